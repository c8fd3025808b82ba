/*
 * The fields are read only through getters. appStatus is text, so compare it as a string, and
 * getData is null when the reply has no data object.
 */
package com.galrabex.jkao.bean;

/**
 * Response of app/status. Only appStatus "1" turns ads on.
 */
public class AppStatusBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appStatus;

        public String getAppStatus() {
            return appStatus;
        }
    }
}
