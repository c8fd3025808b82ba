/*
 * Request for driving/moniReport with four fields: kmType, carType, an integer grade and a
 * tjAnswer string. The setters are independent and chain in any order, and none of them validates
 * its value.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 模拟考试试卷 answer 试题答案报告接口
 */
public class PracticeExamReportApi implements IRequestApi {
    private int     kmType;
    private String  carType;
    private int     grade;
    /**
     * tjAnswer is held as one string whose layout is whatever the caller builds.
     */
    private String  tjAnswer;

    public PracticeExamReportApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public PracticeExamReportApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public PracticeExamReportApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public PracticeExamReportApi setTjAnswer(String tjAnswer) {
        this.tjAnswer = tjAnswer;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/moniReport?";
    }
}
