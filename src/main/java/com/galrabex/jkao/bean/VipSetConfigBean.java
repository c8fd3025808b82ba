/*
 * Holds the VIP plans on offer: a code, a success flag and a list of plans. Each plan has text for
 * its id, name, price and description. Each plan also has a transient selected flag that only the
 * client sets.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/vipConfig.
 */
public class VipSetConfigBean {

    private String code;
    private boolean success;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String vipName;
        /**
         * The price is kept as text. Any sum or formatting needs a parse that can fail on
         * non-numeric values.
         */
        private String money;
        private String vipInfo;
        // Picked plan; client side only.
        private transient boolean selected;

        public String getId() {
            return id;
        }

        public String getVipName() {
            return vipName;
        }

        public String getMoney() {
            return money;
        }

        public String getVipInfo() {
            return vipInfo;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Sets only this entry. Keeping a single plan picked means the caller clears the flag on
         * every other entry.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
