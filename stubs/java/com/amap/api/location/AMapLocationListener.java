// Stand-in for AMap location (com.amap.api.location), a location service that cannot be had here (the served
// package needs its ARM native library, a device and the provider's servers): the location comes from the setting
// jkao.location ("city,cityCode", e.g. "上海市,021"); unset, every location fails.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
