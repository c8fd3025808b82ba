/*
 * Holds a success flag and a data object: two counts and the grades of the questions to practise.
 * Each grade is then fetched one at a time.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/practiceTopic.
 */
public class StrengthenGenerateBean {

    private boolean success;
    private DataBean data;

    public boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int trueCount;
        private int falseCount;
        // Grades as text, each fetched later with driving/gradeAnswer.
        private List<String> dataList;

        public int getTrueCount() {
            return trueCount;
        }

        public int getFalseCount() {
            return falseCount;
        }

        /**
         * The grades are text, so each must be parsed before use. Integer.parseInt throws
         * NumberFormatException on an entry that is not a number.
         */
        public List<String> getDataList() {
            return dataList;
        }
    }
}
