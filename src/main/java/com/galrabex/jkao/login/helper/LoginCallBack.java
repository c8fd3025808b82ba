/*
 * touristLogin calls loginSuccess straight away when a user is already signed in.
 */
package com.galrabex.jkao.login.helper;

/**
 * Outcome of LoginHelper.touristLogin.
 */
public interface LoginCallBack {

    void loginSuccess();

    void loginFailed();
}
