// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.comm.managers;

import android.content.Context;

import adplaceholder.Placeholders;

public class GDTAdSdk {

    /** Starts the SDK for the app; before it, every load fails ("未初始化"). */
    public static void init(Context context, String appId) {
        Placeholders.start("广点通", context);
    }
}
