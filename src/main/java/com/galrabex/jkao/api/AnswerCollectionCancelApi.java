/*
 * Request object with the same four chained setters as AnswerCollectionApi; only getApi differs,
 * returning the cancel-collection path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class AnswerCollectionCancelApi implements IRequestApi {
    /**
     * Changing a field name or type here changes what the cancel request carries, so keep it in
     * step with AnswerCollectionApi.
     */
    private int kmType;
    private String carType;
    private int grade;
    private int gradeType;

    public AnswerCollectionCancelApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public AnswerCollectionCancelApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public AnswerCollectionCancelApi setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public AnswerCollectionCancelApi setGradeType(int gradeType) {
        this.gradeType = gradeType;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_CANCEL_ANSWER_COLLECTION;
    }
}
