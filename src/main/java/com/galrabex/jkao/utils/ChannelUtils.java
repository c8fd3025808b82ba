/*
 * Reads the UMENG_CHANNEL meta-data value from the app's manifest and logs it; the fixed fallback
 * id is returned only when the package lookup throws NameNotFoundException.
 */
package com.galrabex.jkao.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /**
     * 获取渠道号
     * @param context
     * @return
     */
    public static String getChannelId(Context context) {
        String temp = "zmzjz01";
        String result ;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The value is returned as stored; Bundle.getString gives null when the key is absent.
            if (info != null) { result = info.metaData.getString("UMENG_CHANNEL");
                System.out.println("UMENG_CHANNEL:" + result);
                LogUtils.d("UMENG_CHANNEL",result);
                return result;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
