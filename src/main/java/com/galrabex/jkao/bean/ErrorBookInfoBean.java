package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Paged questions of the error book or the favourites.
 */
public class ErrorBookInfoBean {

    private boolean success;
    private List<ExamQuestionBean> data;
    private PageBean page;

    public boolean getSuccess() {
        return success;
    }

    public List<ExamQuestionBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /** Page info of a paged list. */
    public static class PageBean {
        private int pages;

        public int getPages() {
            return pages;
        }
    }
}
