/*
 * Holds one page of the user's orders as a list of base order entries. It also carries a page
 * object with the total page count.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Paged response of driving/userOrderList.
 */
public class OrderListBean {

    private boolean success;
    private List<BaseOrderBean> data;
    private PageBean page;

    public boolean getSuccess() {
        return success;
    }

    public List<BaseOrderBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /** Page info of a paged list. */
    public static class PageBean {
        /**
         * Defaults to 0 when unfilled, so a paging loop bounded by this value stops at once.
         */
        private int pages;

        public int getPages() {
            return pages;
        }
    }
}
