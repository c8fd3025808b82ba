package com.galrabex.jkao.bean;

/**
 * Response of driving/aliVipPay: data is the order string for the Alipay client.
 */
public class PayAliBean {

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
