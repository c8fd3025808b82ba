/*
 * Each photo-size entry implements the adapter library's MultiItemEntity. A multi-type adapter
 * asks getItemType which layout to use, so entries of type 1 and type 2 can share one list.
 */
package com.galrabex.jkao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Photo size list; only its entries are used.
 */
public class PhotoClassDetailBean {

    /** itemType: 1 size entry, 2 self-defined entry. */
    public static class DataBean implements MultiItemEntity {
        private String formName;
        /**
         * The five size values are plain ints with no checks, so zero or negative values pass
         * through unchanged.
         */
        private int formWeight;
        private int formHight;
        private int formWmm;
        private int formHmm;
        private int itemType;

        public String getFormName() {
            return formName;
        }

        public int getFormWeight() {
            return formWeight;
        }

        public int getFormHight() {
            return formHight;
        }

        public int getFormWmm() {
            return formWmm;
        }

        public int getFormHmm() {
            return formHmm;
        }

        /**
         * Returns the stored itemType unchanged. An entry whose value is neither 1 nor 2 has no
         * matching layout.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
