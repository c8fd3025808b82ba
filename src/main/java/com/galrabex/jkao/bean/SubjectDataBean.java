/*
 * Holds a success flag and a data object with two lists of subject entries. Both lists, titleList
 * and dataList, hold the same entry type.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/subjectData.
 */
public class SubjectDataBean {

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
         * Both lists are returned as held and are not created here. Either one is null unless
         * filled.
         */
        private List<SubjectDataDetailBean> titleList;
        private List<SubjectDataDetailBean> dataList;

        public List<SubjectDataDetailBean> getTitleList() {
            return titleList;
        }

        public List<SubjectDataDetailBean> getDataList() {
            return dataList;
        }
    }
}
