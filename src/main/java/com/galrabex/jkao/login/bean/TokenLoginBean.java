package com.galrabex.jkao.login.bean;

/**
 * Response of the code login; the token comes in the envelope, not in data.
 */
public class TokenLoginBean {

    private boolean success;
    private String message;
    private String token;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobilePhone;
        private String userName;
        // Stored as the int MMKV "status"; 3 means account destruction pending.
        private int staus;
        private String userKey;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getUserName() {
            return userName;
        }

        public int getStaus() {
            return staus;
        }

        public String getUserKey() {
            return userKey;
        }
    }
}
