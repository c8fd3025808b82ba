/*
 * Paged error-book detail request. It has the same five fields as AnswerFavoritesInfoApi; only the
 * path from getApi differs.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class ErrorBookInfoApi implements IRequestApi {

    private int kmType;
    private String carType;
    private int ctype;
    /**
     * Without setPageNum and setPageSize, both values are sent as 0.
     */
    private int pageNum;
    private int pageSize;

    public ErrorBookInfoApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public ErrorBookInfoApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public ErrorBookInfoApi setCtype(int ctype) {
        this.ctype = ctype;
        return this;
    }

    public ErrorBookInfoApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public ErrorBookInfoApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ERROR_BOOKS_INFO;
    }
}
