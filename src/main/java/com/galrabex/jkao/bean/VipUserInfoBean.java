/*
 * Holds the user's VIP reply: a code, a success flag and one data object. The data object holds a
 * status flag, start and end time strings, and a key string.
 */
package com.galrabex.jkao.bean;

/**
 * Response of driving/userVip.
 */
public class VipUserInfoBean {

    private String code;
    private boolean success;
    private DataCoin data;

    public String getCode() {
        return code;
    }

    public boolean getSuccess() {
        return success;
    }

    public DataCoin getData() {
        return data;
    }

    public static class DataCoin {
        private boolean vipStatus;
        /**
         * The times are kept as raw strings and are never parsed here.
         */
        private String drivingVipStartTime;
        private String drivingVipEndTime;
        private String userKey;

        /**
         * A separate flag. Nothing in this class checks it against the start and end times.
         */
        public boolean getVipStatus() {
            return vipStatus;
        }

        public String getDrivingVipStartTime() {
            return drivingVipStartTime;
        }

        public String getDrivingVipEndTime() {
            return drivingVipEndTime;
        }

        public String getUserKey() {
            return userKey;
        }
    }
}
