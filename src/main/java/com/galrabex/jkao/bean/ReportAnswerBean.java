/*
 * Holds the reply to an answer report: a success flag and one data object. The data object carries
 * two counts.
 */
package com.galrabex.jkao.bean;

/**
 * Response of an answer report: the user's running totals.
 */
public class ReportAnswerBean {

    private boolean success;
    private DataBean data;

    public boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Plain ints that default to 0, so an unfilled data object reads as no answers either way.
         */
        private int trueCount;
        private int falseCount;

        public int getTrueCount() {
            return trueCount;
        }

        public int getFalseCount() {
            return falseCount;
        }
    }
}
