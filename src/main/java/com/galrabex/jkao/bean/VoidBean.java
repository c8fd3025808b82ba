/*
 * Carries only a code, a success flag and a message. Unlike the other beans, success is read
 * through isSuccess.
 */
package com.galrabex.jkao.bean;

/**
 * Response whose data is not read.
 */
public class VoidBean {

    private String code;
    private boolean success;
    private String message;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
