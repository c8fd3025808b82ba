/*
 * Gson model of a carousel response: an envelope with code, success, message, page and token, and
 * a list of DataBean items. Each item holds a carousel URL and name plus a nested ParamBean of ad
 * and link settings. Gson fills the private fields by reflection, so the accessors add no logic.
 */
package com.galrabex.jkao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope for a list of DataBean entries; keys missing from the JSON leave fields null
 * or false.
 */
public class HomeBannerBean {

    /**
     * code and page are Strings even when the JSON value is a number, because Gson reads a JSON
     * number into a String field as its text.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("page")
    private String page;
    @SerializedName("token")
    private String token;
    @SerializedName("data")
    private List<DataBean> data;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are also seen
     * through this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create instances without an enclosing HomeBannerBean.
     */
    public static class DataBean {
        @SerializedName("carouselUrl")
        private String carouselUrl;
        @SerializedName("carouselName")
        private String carouselName;
        /**
         * param is a nested JSON object, and getParam returns null when it is absent, so callers
         * must check it before reading the ad fields.
         */
        @SerializedName("param")
        private ParamBean param;

        public ParamBean getParam() {
            return param;
        }

        public void setParam(ParamBean param) {
            this.param = param;
        }

        public String getCarouselUrl() {
            return carouselUrl;
        }

        public void setCarouselUrl(String carouselUrl) {
            this.carouselUrl = carouselUrl;
        }

        public String getCarouselName() {
            return carouselName;
        }

        public void setCarouselName(String carouselName) {
            this.carouselName = carouselName;
        }


        /**
         * Every ad setting is a String, including type and id values. This class does not
         * interpret adType, adPattern or funcidType; callers compare the raw strings.
         */
        public static class ParamBean {
            @SerializedName("adType")
            private String adType;
            @SerializedName("funcidType")
            private String funcidType;
            @SerializedName("adId")
            private String adId;
            @SerializedName("searchTerms")
            private String searchTerms;
            /**
             * Gson matches keys case-sensitively, so the JSON must spell appDownloadurl with this
             * exact casing or the field stays null.
             */
            @SerializedName("appDownloadurl")
            private String appDownloadurl;
            @SerializedName("adPattern")
            private String adPattern;
            @SerializedName("funcid")
            private String funcid;
            @SerializedName("zhikeUrl")
            private String zhikeUrl;

            public String getAdType() {
                return adType;
            }

            public void setAdType(String adType) {
                this.adType = adType;
            }

            public String getFuncidType() {
                return funcidType;
            }

            public void setFuncidType(String funcidType) {
                this.funcidType = funcidType;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getSearchTerms() {
                return searchTerms;
            }

            public void setSearchTerms(String searchTerms) {
                this.searchTerms = searchTerms;
            }

            public String getAppDownloadurl() {
                return appDownloadurl;
            }

            public void setAppDownloadurl(String appDownloadurl) {
                this.appDownloadurl = appDownloadurl;
            }

            public String getAdPattern() {
                return adPattern;
            }

            public void setAdPattern(String adPattern) {
                this.adPattern = adPattern;
            }

            public String getFuncid() {
                return funcid;
            }

            public void setFuncid(String funcid) {
                this.funcid = funcid;
            }

            public String getZhikeUrl() {
                return zhikeUrl;
            }

            public void setZhikeUrl(String zhikeUrl) {
                this.zhikeUrl = zhikeUrl;
            }

        }
    }
}
