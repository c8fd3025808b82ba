/*
 * An HttpException subclass that also keeps the HttpData response it was raised for. Both
 * constructors set this field, and a handler can read the response through getHttpData after
 * catching the exception.
 */
package com.galrabex.jkao.http.exception;

import com.galrabex.jkao.http.model.HttpData;
import com.hjq.http.exception.HttpException;

/**
 * 携带响应数据的请求异常
 */
public class ResultException extends HttpException {

    private final HttpData<?> mData;

    public ResultException(String msg, HttpData<?> data) {
        super(msg);
        mData = data;
    }

    public ResultException(String msg, Throwable cause, HttpData<?> data) {
        super(msg, cause);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }

}
