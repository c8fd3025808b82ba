/*
 * Reads the distribution channel name from the app's own manifest meta-data under the
 * UMENG_CHANNEL key, printing it to stdout and logging it through LogUtils.
 */
package com.galrabex.umeng.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galrabex.lib_base.LogUtils;

public class ChannelUtils {

    /**
     * @desc 获取 channleId
     */
    public static String getChannelId(Context context) {
        //获取渠道包 id
        String channelId = "zmzjz01";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo;
            // GET_META_DATA is required here, since without that flag the returned ApplicationInfo
            // carries no metaData bundle.
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo) {
                // On success the manifest value replaces the built-in default. The default is
                // returned only when NameNotFoundException is thrown.
                channelId = appInfo.metaData.getString("UMENG_CHANNEL");
                System.out.println("UMENG_CHANNEL:" + channelId);
                LogUtils.d("UMENG_CHANNEL", channelId);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelId;
    }

}
