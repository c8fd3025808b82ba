package com.galrabex.jkao.bean;

/**
 * Response of driving/vipPay: data is the payment string for the WeChat client.
 */
public class PayWxBean {

    private boolean success;
    private String message;
    private String data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
