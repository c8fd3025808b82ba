/*
 * Request for driving/reportGrade holding kmType, carType and an integer grade with no answer
 * string. The three chained setters fill it, and any field left unset keeps its Java default.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 成绩上报接口
 */
public class ReportGradeApi implements IRequestApi {

    private int     kmType;
    private String  carType;
    private int     grade;

    public ReportGradeApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public ReportGradeApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public ReportGradeApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/reportGrade?";
    }
}
