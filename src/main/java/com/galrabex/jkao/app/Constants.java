/*
 * App-wide values: two car data type codes, one mutable flag, and the Bugly app id.
 */
package com.galrabex.jkao.app;

public class Constants {
    /**
     * 行车数据类型1
     */
    public static final int CAR_KM_TYPE_1 = 1;
    /**
     * 行车数据类型4
     */
    public static final int CAR_KM_TYPE_4 = 4;
    public static boolean isShow = false;
    /**
     * bugly的 appid
     */
    public static final String APP_ID_BUGLY = "YOUR_BUGLY_APP_ID";
}
