// Stand-in for AMap location (com.amap.api.location), a location service that cannot be had here (the served
// package needs its ARM native library, a device and the provider's servers): the location comes from the setting
// jkao.location ("city,cityCode", e.g. "上海市,021"); unset, every location fails.
package com.amap.api.location;

/** How the client locates. Only needAddress changes an answer here (without it the place is left empty). */
public class AMapLocationClientOption {
    boolean needAddress;

    public enum AMapLocationMode { Battery_Saving }

    public enum AMapLocationProtocol { HTTP }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setHttpTimeOut(long millis) {
    }

    public void setInterval(long millis) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean once) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setSensorEnable(boolean enable) {
    }

    public void setWifiScan(boolean scan) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }
}
