/*
 * An HttpException subtype that adds no state and gives callers a separate type to catch, with or
 * without a cause.
 */
package com.galrabex.jkao.http.exception;

import com.hjq.http.exception.HttpException;

public class TokenException extends HttpException {

    public TokenException(String detailMessage) {
        super(detailMessage);
    }

    public TokenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
