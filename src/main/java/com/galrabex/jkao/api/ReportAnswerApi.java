/*
 * Request for driving/reportAnswer with kmType, carType, grade and tjAnswer, the same four fields
 * as the exam report requests. The setters chain and store values unchanged.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 上报答案试卷接口
 */
public class ReportAnswerApi implements IRequestApi {
    private int     kmType;
    private String  carType;
    private int     grade;
    /**
     * Until setTjAnswer is called the field is null, and grade likewise stays 0.
     */
    private String  tjAnswer;

    public ReportAnswerApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public ReportAnswerApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public ReportAnswerApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public ReportAnswerApi setTjAnswer(String tjAnswer) {
        this.tjAnswer = tjAnswer;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/reportAnswer?";
    }
}
