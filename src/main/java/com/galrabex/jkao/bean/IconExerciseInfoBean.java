package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Paged response of driving/iconExerciseInfo.
 */
public class IconExerciseInfoBean {

    private boolean success;
    private List<DataCoin> data;
    private PageCoin page;

    public boolean getSuccess() {
        return success;
    }

    public List<DataCoin> getData() {
        return data;
    }

    public PageCoin getPage() {
        return page;
    }

    public static class DataCoin {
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
    public static class PageCoin {
        private int pages;

        public int getPages() {
            return pages;
        }
    }
}
