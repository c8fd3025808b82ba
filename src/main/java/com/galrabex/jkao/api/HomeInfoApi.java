/*
 * Request for home info, filtered by course and vehicle type through two chained setters.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class HomeInfoApi implements IRequestApi {
    private int kmType;
    private String carType;

    public HomeInfoApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public HomeInfoApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_HOME_INFO;
    }
}
