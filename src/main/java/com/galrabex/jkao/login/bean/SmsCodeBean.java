/*
 * Carries only the send-code reply's success flag and message, with getters and no setters.
 */
package com.galrabex.jkao.login.bean;

/**
 * Response of user/sendCode.
 */
public class SmsCodeBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
