/*
 * Request for the order answer path, filtered by course and vehicle type through two chained
 * setters.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class OrderAnswerHomeApi implements IRequestApi {
    private int kmType;
    private String carType;

    public OrderAnswerHomeApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public OrderAnswerHomeApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ORDER_ANSWER;
    }
}
