/*
 * Carries the icon-exercise classes: a success flag and a list of classes. Each class holds an id,
 * a name, a count and a list of image strings.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/iconExerciseClass.
 */
public class IconExerciseClassBean {

    private boolean success;
    private List<DataBean> data;

    public boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        // Passed on as the int extra classId.
        private int id;
        private String skillName;
        private int skillCount;
        /**
         * The list is not created in this class, so it stays null unless filled. A reader should
         * check for null before looping over it.
         */
        private List<String> imgs;

        public int getId() {
            return id;
        }

        public String getSkillName() {
            return skillName;
        }

        public int getSkillCount() {
            return skillCount;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
