/*
 * Holds kmType and carType for driving/realPaperSubmission, with the same chaining setters as the
 * practice submission. Unset fields remain 0 and null.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 提交真实考试试卷接口
 */
public class RealExamPaperSubmitApi implements IRequestApi {

    private int     kmType;
    private String carType;

    public RealExamPaperSubmitApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public RealExamPaperSubmitApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/realPaperSubmission?";
    }
}
