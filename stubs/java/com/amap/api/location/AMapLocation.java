// Stand-in for AMap location (com.amap.api.location), a location service that cannot be had here (the served
// package needs its ARM native library, a device and the provider's servers): the location comes from the setting
// jkao.location ("city,cityCode", e.g. "上海市,021"); unset, every location fails.
package com.amap.api.location;

/** One answer of the location service: errorCode 0 with the place, or a failure with its reason. */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String cityCode;

    AMapLocation(int errorCode, String errorInfo, String city, String cityCode) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.cityCode = cityCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    /** The setting names a city only, so the coordinates are 0. */
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The setting names no district: the city stands for it. */
    public String getDistrict() {
        return city;
    }
}
