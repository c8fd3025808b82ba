// Stand-in for AMap location (com.amap.api.location), a location service that cannot be had here (the served
// package needs its ARM native library, a device and the provider's servers): the location comes from the setting
// jkao.location ("city,cityCode", e.g. "上海市,021"); unset, every location fails.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Answers one location on the main thread for each startLocation, unless stopped before. */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(answer);
    }

    public void stopLocation() {
        handler.removeCallbacks(answer);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private final Runnable answer = () -> {
        if (listener == null) {
            return;
        }
        String[] place = System.getProperty("jkao.location", "").split(",");
        if (place.length < 2 || place[0].trim().isEmpty()) {
            listener.onLocationChanged(new AMapLocation(1, "定位失败：没有设置 jkao.location", "", ""));
        } else if (!option.needAddress) {
            listener.onLocationChanged(new AMapLocation(0, "", "", ""));
        } else {
            listener.onLocationChanged(new AMapLocation(0, "", place[0].trim(), place[1].trim()));
        }
    };
}
