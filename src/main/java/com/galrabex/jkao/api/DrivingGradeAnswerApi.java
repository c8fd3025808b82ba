/*
 * Request for grade answers, built from course, vehicle and grade values through three chained
 * setters, each returning this.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class DrivingGradeAnswerApi implements IRequestApi {
    /**
     * Unset ints stay 0 and carType stays null until its setter runs.
     */
    private int kmType;
    private String carType;
    private int grade;

    public DrivingGradeAnswerApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public DrivingGradeAnswerApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public DrivingGradeAnswerApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_GRADE_ANSWER;
    }
}
