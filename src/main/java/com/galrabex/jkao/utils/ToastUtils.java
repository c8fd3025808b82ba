package com.galrabex.jkao.utils;

/**
 * The app's context-free toast: hands on to com.hjq.toast.ToastUtils, which SDKInitManager
 * initialises with the Application.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        com.hjq.toast.ToastUtils.show(text);
    }
}
