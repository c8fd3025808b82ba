/*
 * Request for the error book, filtered by course and vehicle type through two chained setters.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class ErrorBookApi implements IRequestApi {
    private int kmType;
    private String carType;

    public ErrorBookApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public ErrorBookApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ERROR_BOOKS;
    }
}
