/*
 * Carries one evaluation-list reply: a code, a success flag and the list of entries. Each entry
 * holds an avatar link, an int star count, an app name, an info text and two code strings. The
 * class has getters only, so nothing in it changes a value once the fields are filled.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/evaluationList.
 */
public class EvaluationListBean {

    private String code;
    private boolean success;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** timeType "1"-"7" and vipType "1"-"3" are codes the adapter turns into labels. */
    public static class DataBean {
        private String headImg;
        /**
         * A plain int with no range check, so any number the reply carries is kept as it is.
         */
        private int star;
        private String appName;
        private String timeType;
        private String info;
        private String vipType;

        public String getHeadImg() {
            return headImg;
        }

        public int getStar() {
            return star;
        }

        public String getAppName() {
            return appName;
        }

        public String getTimeType() {
            return timeType;
        }

        public String getInfo() {
            return info;
        }

        public String getVipType() {
            return vipType;
        }
    }
}
