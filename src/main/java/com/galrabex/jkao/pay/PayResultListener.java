package com.galrabex.jkao.pay;

/**
 * Outcome of a WeChat or Alipay payment, handed out by PayListenerUtils.
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
