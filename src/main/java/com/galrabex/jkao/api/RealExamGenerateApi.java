/*
 * Real-exam counterpart of the practice generation request: the same kmType and carType fields,
 * sent to driving/realGrabTopic.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class RealExamGenerateApi implements IRequestApi {

    private int kmType;
    private String carType;

    public RealExamGenerateApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public RealExamGenerateApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/realGrabTopic?";
    }
}
