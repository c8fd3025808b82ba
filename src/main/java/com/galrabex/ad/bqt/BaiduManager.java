/*
 * Initializes the Baidu ad SDK with the given app id, then enables the SDK's device-ID and
 * app-list permission settings.
 */
package com.galrabex.ad.bqt;

import android.app.Application;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

/**
 * 百度广告入口
 */
public class BaiduManager {
    /**
     * The builder needs the Application to produce the config, and init runs before the permission
     * flags are set.
     */
    public static void initSdk(Application application, String appid) {
        // 通过build模式获取config实例，参数为app id
        BDAdConfig bdAdConfig = new BDAdConfig.Builder().setAppsid(appid).build(application);
        // 使用config实例初始化SDK
        bdAdConfig.init();
        // 设置隐私权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
    }
}
