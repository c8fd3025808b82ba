package com.galrabex.umeng;

import android.app.Activity;

import com.galrabex.umeng.login.UmengLogin;
import com.umeng.socialize.UMShareAPI;

public final class UmengClient {

    /**
     * Signs in on the platform and hands the user's profile (or the error or cancel) to the
     * listener on the main thread.
     */
    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.getThirdParty(),
                new UmengLogin.LoginListenerWrapper(platform, listener));
    }
}
