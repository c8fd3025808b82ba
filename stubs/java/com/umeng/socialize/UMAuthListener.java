// Stand-in for Umeng share (com.umeng.socialize), a sign-in service that can't be had here: every sign-in reports a cancel.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Outcome of a platform sign-in, delivered on the main thread.
 */
public interface UMAuthListener {
    /**
     * @param data the user's profile: "uid", "name", "gender", "iconurl"
     */
    void onComplete(SHARE_MEDIA platform, Map<String, String> data);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
