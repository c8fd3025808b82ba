/*
 * Holds the parsed ad config reply: a success flag, code and message, plus a data block. The data
 * block names the first ad platform, its slot ID and the execution ID, and may carry a second
 * platform for fill. The class has only getters, so whatever parses the JSON sets the fields.
 */
package com.galrabex.ad.bean;

/**
 * 广告配置（/ad/adConfig 的返回，/follow/* 上报也用它读结果）
 * {"success":true,"code":"200","message":"","data":{"dspType":3,"dspId":"..","adId":"..","fillData":{"dspType":2,"dspId":".."}}}
 */
public class AdConfigBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Stays null when the reply has no data object, so read getData before dspType or dspId.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 首位广告平台类型：1 百度，2 广点通（优量汇），3 穿山甲 */
        private int dspType;
        /** 首位广告平台的广告位ID */
        private String dspId;
        /** 执行ID */
        private String adId;
        /** 补位广告，可为空 */
        private FillDataBean fillData;

        public int getDspType() {
            return dspType;
        }

        public String getDspId() {
            return dspId;
        }

        public String getAdId() {
            return adId;
        }

        public FillDataBean getFillData() {
            return fillData;
        }

        /**
         * Has the same two fields as the first platform but no adId; a reply without fillData
         * leaves getFillData null.
         */
        public static class FillDataBean {
            private int dspType;
            private String dspId;

            public int getDspType() {
                return dspType;
            }

            public String getDspId() {
                return dspId;
            }
        }
    }
}
