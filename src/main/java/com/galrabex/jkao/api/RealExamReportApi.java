/*
 * Carries kmType, carType, an integer grade and a tjAnswer string to driving/realReport. Each
 * setter returns this, so the four may be chained in any order. No value is checked on the client.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 真实考试试卷 answer 试题答案报告接口
 */
public class RealExamReportApi implements IRequestApi {
    private int     kmType;
    private String  carType;
    private int     grade;
    /**
     * The answer payload is one caller-built string and is not parsed here.
     */
    private String  tjAnswer;

    public RealExamReportApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public RealExamReportApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public RealExamReportApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public RealExamReportApi setTjAnswer(String tjAnswer) {
        this.tjAnswer = tjAnswer;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/realReport?";
    }
}
