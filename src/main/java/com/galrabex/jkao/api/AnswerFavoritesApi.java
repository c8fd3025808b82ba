/*
 * Request object for the favorites endpoint, filled through two chained setters for course and
 * vehicle type; getApi names the path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class AnswerFavoritesApi implements IRequestApi {
    private int kmType;
    private String carType;

    public AnswerFavoritesApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public AnswerFavoritesApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ANSWER_FAVORITES;
    }
}
