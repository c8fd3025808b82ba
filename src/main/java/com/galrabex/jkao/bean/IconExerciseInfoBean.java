/*
 * Holds one page of icon-exercise entries, each a title and an image string, plus a page object.
 * The page object reports the total page count for paging through the list.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Paged response of driving/iconExerciseInfo.
 */
public class IconExerciseInfoBean {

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
        private String skillInfoTitle;
        private String skillInfoImg;

        public String getSkillInfoTitle() {
            return skillInfoTitle;
        }

        public String getSkillInfoImg() {
            return skillInfoImg;
        }
    }

    /** Page info of a paged list. */
    public static class PageBean {
        /**
         * An int field defaults to 0, so an unfilled page object reports zero pages.
         */
        private int pages;

        public int getPages() {
            return pages;
        }
    }
}
