/*
 * Holds the home-screen reply: a code, a success flag and one data object with three values. All
 * three values are sent as text rather than numbers.
 */
package com.galrabex.jkao.bean;

/**
 * Response of driving/homeInfo.
 */
public class HomeInfoBean {

    private String code;
    private boolean success;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /** Numbers sent as text; the home screen parses them. */
    public static class DataBean {
        /**
         * Kept as String, so a reader that parses it with a call such as Integer.parseInt fails on
         * null or non-numeric text.
         */
        private String totalNumber;
        private String userTotalNumber;
        private String maxFraction;

        public String getTotalNumber() {
            return totalNumber;
        }

        public String getUserTotalNumber() {
            return userTotalNumber;
        }

        public String getMaxFraction() {
            return maxFraction;
        }
    }
}
