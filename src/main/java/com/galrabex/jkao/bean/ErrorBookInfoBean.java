package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Paged questions of the error book or the favourites.
 */
public class ErrorBookInfoBean {

    private boolean success;
    private List<ExamQuestionBean> data;
    private PageCoin page;

    public boolean getSuccess() {
        return success;
    }

    public List<ExamQuestionBean> getData() {
        return data;
    }

    public PageCoin getPage() {
        return page;
    }

    /** Page info of a paged list. */
    public static class PageCoin {
        private int pages;

        public int getPages() {
            return pages;
        }
    }
}
