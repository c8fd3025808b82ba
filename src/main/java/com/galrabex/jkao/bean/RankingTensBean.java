package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Exam scores: the last ten, or a page of the history.
 */
public class RankingTensBean {

    private boolean success;
    private List<DataBean> data;
    private PageBean page;

    public boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        private int fraction;
        private String duration;
        private String createTime;
        // 1 passed, anything else failed
        private int qualified;

        public int getFraction() {
            return fraction;
        }

        public String getDuration() {
            return duration;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQualified() {
            return qualified;
        }
    }

    /** Page info of a paged list. */
    public static class PageBean {
        private int pages;

        public int getPages() {
            return pages;
        }
    }
}
