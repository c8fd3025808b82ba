// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry of the SDK. Placeholder ads need no registration: init accepts the config and the manager
 * serves loads whether or not init ran.
 */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
