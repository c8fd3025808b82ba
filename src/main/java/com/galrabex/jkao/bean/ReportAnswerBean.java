package com.galrabex.jkao.bean;

/**
 * Response of an answer report: the user's running totals.
 */
public class ReportAnswerBean {

    private boolean success;
    private DataCoin data;

    public boolean getSuccess() {
        return success;
    }

    public DataCoin getData() {
        return data;
    }

    public static class DataCoin {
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
