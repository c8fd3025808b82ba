// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: the failure handed to onFail (network error, HTTP error status, unreadable answer).
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
