package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/rotationList.
 */
public class BannerBean {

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
        private String img;
        // Put in the router map and cast back with (Integer), so it must be a JSON int.
        private int functionId;
        private String clickUrl;

        public String getImg() {
            return img;
        }

        public int getFunctionId() {
            return functionId;
        }

        public String getClickUrl() {
            return clickUrl;
        }
    }
}
