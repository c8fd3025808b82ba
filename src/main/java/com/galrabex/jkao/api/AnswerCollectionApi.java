/*
 * Request object for the answer-collection endpoint. Callers chain the four setters, each of which
 * returns this, to fill course, vehicle and grade values, and getApi supplies the path from
 * HttpConstants.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class AnswerCollectionApi implements IRequestApi {
    /**
     * Nothing in this class reads these fields; they reach the server only through the HTTP
     * library's handling of this object. Unset ints stay 0.
     */
    private int kmType;
    private String carType;
    private int grade;
    private int gradeType;

    public AnswerCollectionApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public AnswerCollectionApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public AnswerCollectionApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public AnswerCollectionApi setGradeType(int gradeType) {
        this.gradeType = gradeType;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ANSWER_COLLECTION;
    }
}
