/*
 * Request for driving/subjectData holding kmType and carType through chained setters.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 科目信息接口
 */
public class SubjectDataApi implements IRequestApi {

    /**
     * KM_TYPE_2 holds 1 and KM_TYPE_3 holds 2, so the digit in each name is not the value passed
     * to setKmType.
     */
    public static final int KM_TYPE_2 = 1;
    public static final int KM_TYPE_3 = 2;

    private int kmType;
    private String carType;

    public SubjectDataApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public SubjectDataApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/subjectData?";
    }
}
