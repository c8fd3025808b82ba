/*
 * Request for driving/moniGrabTopic holding kmType and carType. These are filled through chained
 * setters, and unset fields stay 0 and null.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class PracticeExamGenerateApi implements IRequestApi {

    private int kmType;
    private String carType;

    public PracticeExamGenerateApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public PracticeExamGenerateApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/moniGrabTopic?";
    }
}
