/*
 * Uses the same kmType and carType pair as the exam-generation request but is sent to
 * driving/paperSubmission. The setters chain, and unset values keep the defaults 0 and null.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 提交模拟考试试卷接口
 */
public class PracticeExamPaperSubmitApi implements IRequestApi {

    private int     kmType;
    private String carType;

    public PracticeExamPaperSubmitApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public PracticeExamPaperSubmitApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/paperSubmission?";
    }
}
