package com.galrabex.ad.csj.config;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 的初始化与 TTAdManager 入口
 */
public class TTAdManagerHolder {

    /** The app the SDK was started for; each app starts it once. */
    private static Application sInitApp;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * @param appId    穿山甲应用ID
     * @param packName 包名，作为应用名登记
     */
    public static synchronized void init(Application context, String appId, String packName) {
        if (sInitApp == context) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName(packName)
                .build());
        sInitApp = context;
    }
}
