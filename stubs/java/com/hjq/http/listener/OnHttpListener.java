// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: receives a request's answer on the main thread.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    /** Called before the request is sent. */
    default void onStart(Call call) {
    }

    /** The answer, parsed into T (the raw text when T is String). */
    void onSucceed(T result);

    /** Network failure, HTTP error status or an answer that could not be parsed. */
    void onFail(Exception e);

    /** Called last, after onSucceed or onFail. */
    default void onEnd(Call call) {
    }
}
