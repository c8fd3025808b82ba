/*
 * Request for driving/rankingTens carrying kmType and carType. The two chained setters fill them,
 * and the fields otherwise default to 0 and null.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 排行榜接口
 */
public class RankingTensApi implements IRequestApi {

    private int kmType;
    private String carType;

    public RankingTensApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public RankingTensApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/rankingTens?";
    }
}
