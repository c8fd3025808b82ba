package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Summary of the error book or the favourites.
 */
public class ErrorBookBean {

    private boolean success;
    private DataBean data;

    public boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int dayCount;
        private int numCount;
        private List<AnswerInfoBean> answerInfo;

        public int getDayCount() {
            return dayCount;
        }

        public int getNumCount() {
            return numCount;
        }

        public List<AnswerInfoBean> getAnswerInfo() {
            return answerInfo;
        }

        /** One category row; type is sent back as cType (0 and 99 are taken by all and today). */
        public static class AnswerInfoBean {
            private int type;
            private int count;
            private String name;

            public int getType() {
                return type;
            }

            public int getCount() {
                return count;
            }

            public String getName() {
                return name;
            }
        }
    }
}
