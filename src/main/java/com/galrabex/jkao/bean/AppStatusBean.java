package com.galrabex.jkao.bean;

/**
 * Response of app/status. Only appStatus "1" turns ads on.
 */
public class AppStatusBean {

    private boolean success;
    private DataCoin data;

    public boolean isSuccess() {
        return success;
    }

    public DataCoin getData() {
        return data;
    }

    public static class DataCoin {
        private String appStatus;

        public String getAppStatus() {
            return appStatus;
        }
    }
}
