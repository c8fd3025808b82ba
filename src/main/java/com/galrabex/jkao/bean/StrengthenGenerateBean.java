package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/practiceTopic.
 */
public class StrengthenGenerateBean {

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
        // Grades as text, each fetched later with driving/gradeAnswer.
        private List<String> dataList;

        public int getTrueCount() {
            return trueCount;
        }

        public int getFalseCount() {
            return falseCount;
        }

        public List<String> getDataList() {
            return dataList;
        }
    }
}
