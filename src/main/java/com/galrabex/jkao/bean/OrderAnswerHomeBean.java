/*
 * Gson model of one answer-statistics result: wrongAnswerCount, numAnswerCount, notAnswerCount and
 * trueAnswerCount as ints, a grade, and two rates kept as strings, wrapped in a code, success and
 * message envelope. The accessors only read and write fields.
 */
package com.galrabex.jkao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Same envelope shape as the banner response, but data holds a single DataBean object rather than
 * a list.
 */
public class OrderAnswerHomeBean {

    @SerializedName("code")
    private String code;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a string as String, a number as
     * Double, an object as a map and an array as a list. Callers must check the type before use.
     */
    @SerializedName("page")
    private Object page;
    @SerializedName("token")
    private Object token;
    @SerializedName("data")
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Passing null throws a NullPointerException when the value is unboxed into the primitive
     * field.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }


    /**
     * Static nested, so Gson can create instances without an enclosing OrderAnswerHomeBean.
     */
    public static class DataBean {
        @SerializedName("userKey")
        private String userKey;
        /**
         * Counts are primitive ints, so a missing key reads as 0, and a fractional or out-of-range
         * JSON number makes Gson's parsing fail.
         */
        @SerializedName("wrongAnswerCount")
        private int wrongAnswerCount;
        @SerializedName("numAnswerCount")
        private int numAnswerCount;
        @SerializedName("notAnswerCount")
        private int notAnswerCount;
        @SerializedName("trueAnswerCount")
        private int trueAnswerCount;
        /**
         * Rates stay as strings, so any formatting such as a percent sign is kept exactly as
         * received.
         */
        @SerializedName("wrongAnswerRate")
        private String wrongAnswerRate;
        @SerializedName("grade")
        private int grade;
        @SerializedName("passRate")
        private String passRate;

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public int getNumAnswerCount() {
            return numAnswerCount;
        }

        public void setNumAnswerCount(int numAnswerCount) {
            this.numAnswerCount = numAnswerCount;
        }

        public int getNotAnswerCount() {
            return notAnswerCount;
        }

        public void setNotAnswerCount(int notAnswerCount) {
            this.notAnswerCount = notAnswerCount;
        }

        public int getWrongAnswerCount() {
            return wrongAnswerCount;
        }

        public void setWrongAnswerCount(int wrongAnswerCount) {
            this.wrongAnswerCount = wrongAnswerCount;
        }

        public int getTrueAnswerCount() {
            return trueAnswerCount;
        }

        public void setTrueAnswerCount(int trueAnswerCount) {
            this.trueAnswerCount = trueAnswerCount;
        }

        public String getWrongAnswerRate() {
            return wrongAnswerRate;
        }

        public void setWrongAnswerRate(String wrongAnswerRate) {
            this.wrongAnswerRate = wrongAnswerRate;
        }

        public String getPassRate() {
            return passRate;
        }

        public void setPassRate(String passRate) {
            this.passRate = passRate;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

    }
}
