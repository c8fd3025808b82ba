/*
 * Holds the user/userInfo reply: a code string, a success flag and a nested user record. All
 * fields are read-only, with getters and no setters.
 */
package com.galrabex.jkao.login.bean;

/**
 * Response of user/userInfo. Code "201" clears the session.
 */
public class UserInfoBean {

    private String code;
    private boolean success;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The user record under data. Strings left unset by the reply stay null and staus stays 0, by
     * Java defaults.
     */
    public static class DataBean {
        private String userName;
        private String headImg;
        // Stored as the int MMKV "status"; 3 means account destruction pending.
        private int staus;
        private String mobilePhone;
        private String wechatOpenid;
        private String qqOpenid;
        private String userKey;

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getStaus() {
            return staus;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getWechatOpenid() {
            return wechatOpenid;
        }

        public String getQqOpenid() {
            return qqOpenid;
        }

        public String getUserKey() {
            return userKey;
        }
    }
}
