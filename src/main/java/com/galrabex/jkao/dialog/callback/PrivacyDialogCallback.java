/*
 * Adds two hooks for opening agreement pages to the positive and negative dialog callback.
 */
package com.galrabex.jkao.dialog.callback;

public interface PrivacyDialogCallback extends BaseDialogCallback {
    // 跳转用户协议
    void onUserAgreement();
    // 跳转隐私政策
    void onPrivacyAgreement();
}
