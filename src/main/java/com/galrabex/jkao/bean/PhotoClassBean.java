/*
 * The outer class declares no fields of its own. Each entry holds a normal image, a selected
 * image, a name and a selected flag.
 */
package com.galrabex.jkao.bean;

/**
 * Photo type list; only its entries are used.
 */
public class PhotoClassBean {

    public static class DataBean {
        private String classImg;
        private String classSelImg;
        private String className;
        /**
         * Has a getter only, so an entry keeps whatever value it was filled with. Nothing in this
         * class can change it.
         */
        private boolean selected;

        public String getClassImg() {
            return classImg;
        }

        public String getClassSelImg() {
            return classSelImg;
        }

        public String getClassName() {
            return className;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
