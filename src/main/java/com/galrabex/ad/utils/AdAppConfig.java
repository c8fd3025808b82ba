/*
 * Supplies the app and device values sent with ad requests. The channel comes from manifest
 * meta-data, package name and version from PackageUtils, and the MAC address from the wlan0
 * interface. The channel and MAC lookups return fixed constants instead of throwing.
 */
package com.galrabex.ad.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galrabex.lib_base.PackageUtils;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 广告请求与上报所带的应用、设备信息
 */
public class AdAppConfig {

    /** 读不到渠道时的默认渠道，与 ChannelUtils 相同 */
    private static final String DEFAULT_CHANNEL = "zmzjz01";
    /** 系统不给出 MAC 地址时（Android 6 起对应用如此）返回的值 */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    /**
     * 渠道：清单 meta-data UMENG_CHANNEL，没有时为默认渠道
     */
    public static String getChiannl(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data. The two-argument getString
            // returns the default when the key is missing.
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString("UMENG_CHANNEL", DEFAULT_CHANNEL);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package is not found; the default channel is returned
            // below.
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    public static String getPackName(Context context) {
        return PackageUtils.getPackName(context);
    }

    public static String getVersionName(Context context) {
        return PackageUtils.getVersionName(context);
    }

    /**
     * WLAN 网卡的 MAC 地址（小写、冒号分隔），读不到时为 02:00:00:00:00:00
     */
    public static String getMacAddress() {
        try {
            // getByName returns null when no interface has that name, as on a device without
            // wlan0.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            // An empty address array also falls back to the fixed value.
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Puts a colon before every byte except the first.
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x prints a negative byte as unsigned, so -1 becomes "ff" and 10 becomes
                    // "0a".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return UNKNOWN_MAC;
    }
}
