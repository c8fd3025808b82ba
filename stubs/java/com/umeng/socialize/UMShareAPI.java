// Stand-in for Umeng share (com.umeng.socialize), a sign-in service that can't be had here: every sign-in reports a cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /**
     * Umeng's common SDK (served) takes a share SDK without this field for one older than it
     * supports, and then logs and toasts an error on UMConfigure.init.
     */
    private static boolean isZyb;

    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Signs in on the platform and fetches the user's profile. No platform client can be reached
     * here, so the listener is told, on the main thread, that the user cancelled.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mHandler.post(() -> listener.onCancel(platform));
    }

    /**
     * Results of a platform client's sign-in screen. No such screen is ever opened here, so there
     * is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
