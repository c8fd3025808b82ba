package com.galrabex.umeng;

public final class CallBack {

    /**
     * The user picked QQ or WeChat sign-in.
     */
    public interface ThreePartLogin {
        void QQLogin();

        void WechatLogin();
    }
}
