/*
 * A success and failure callback with no arguments, so neither method passes a result or an error.
 */
package com.galrabex.jkao.http;

public interface CallBack {

    public void onSuccess();

    public void onFailed();
}
