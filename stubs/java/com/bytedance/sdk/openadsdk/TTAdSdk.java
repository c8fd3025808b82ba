// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adplaceholder.Placeholders;

/** Entry of the SDK. Loads fail ("未初始化") until init ran for the app. */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        Placeholders.start("穿山甲", context);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
