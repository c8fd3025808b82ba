/*
 * Wraps the AMap location SDK to get a single position fix and reports the result through
 * OnCallBackListener. Callers chain getInstance().initLocation() and then startLocation(listener).
 * initLocation must come first because startLocation and stopLocation use the client it creates. A
 * result with error code 0 stores longitude and latitude, passes them with the district to the
 * listener, and stops the client. Any other result, or a null location, reports isSuccess false
 * with zero coordinates and an empty city. destroyLocation releases the client so that
 * initLocation can build a new one.
 */
package com.galrabex.jkao.city.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galrabex.jkao.app.BaseApp;

/**
 * 高德定位工具类
 */

public class LocationManager {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    public double longitude = 0.0;
    public double latitude = 0.0;

    private LocationManager.OnCallBackListener mOnCallBackListener = null;

    /**
     * Returns a new object on every call, not a shared instance, so each caller owns its own
     * client and coordinates.
     */
    public static LocationManager getInstance() {
        return new LocationManager();
    }

    public LocationManager initLocation() {
        // Repeat calls on the same object keep the existing client.
        if (locationClient == null) {
            try {
                // The SDK's privacy flags are set before the client is constructed.
                AMapLocationClient.updatePrivacyShow(BaseApp.getAppInstance(), true, true);
                AMapLocationClient.updatePrivacyAgree(BaseApp.getAppInstance(), true);
                locationClient = new AMapLocationClient(BaseApp.getAppInstance());
                locationOption = getDefaultOption();
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                // 设置定位监听
                locationClient.setLocationListener(locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(false);//设置是否gps优先
        // 30000 ms, so each network request may take up to 30 seconds.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(120000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        // This setter is static, so it applies to every client, not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(true);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }


    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            StringBuilder sb = new StringBuilder();
            if (null != location) {
                // An error code of 0 marks a successful fix.
                if (location.getErrorCode() == 0) {
                    longitude = location.getLongitude();//获取经度
                    latitude = location.getLatitude();//获取纬度
                    // The district, not the city, is what reaches the listener as currentCity.
                    String city = location.getDistrict();//区县信息
                    locationSuccess(longitude, latitude, location, city);
                    // Stopping after the first good fix keeps the client from reporting again.
                    stopLocation();//定位成功后就结束定位
                } else {
                    Log.e("---> 定位失败", sb.append("定位失败\n")
                            .append("错误码:" + location.getErrorCode() + "\n")
                            .append("错误信息:" + location.getErrorInfo() + "\n")
                            .append("错误描述:" + location.getLocationDetail() + "\n")
                            .toString());
                    LocationFarile(location);
                }
            } else {
                // A null location is forwarded to the listener as null with isSuccess false.
                LocationFarile(location);
            }
        }
    };

    //定位失败回调
    private void LocationFarile(AMapLocation location) {
        if (mOnCallBackListener != null) {
            // On failure the coordinates are 0, 0, so listeners must check isSuccess rather than
            // the values.
            mOnCallBackListener.onCallBack(0, 0, location, false,"");
        }
    }

    //定位成功回调
    public void locationSuccess(double longitude, double latitude, AMapLocation location, String city) {
        if (mOnCallBackListener != null) {
            mOnCallBackListener.onCallBack(longitude, latitude, location, true, city);
        }
    }

    //开始定位
    public void startLocation(OnCallBackListener onCallBackListener) {
        // The listener is stored before starting so that the first callback can reach it.
        this.mOnCallBackListener = onCallBackListener;
        // 启动定位
        locationClient.startLocation();
    }

    //停止定位
    public void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    //销毁定位
    public void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Clearing the client lets initLocation create a fresh one on this same object.
            locationClient = null;
            locationOption = null;
        }
    }

    public interface OnCallBackListener {
        void onCallBack(double longitude, double latitude, AMapLocation location, boolean isSuccess, String currentCity);
    }

}
