package com.galrabex.jkao.bean;

/**
 * Response of driving/gradeAnswer: one question, or null data past the bank.
 */
public class OrderGradeAnswerBean {

    private String code;
    private boolean success;
    private ExamQuestionBean data;

    public String getCode() {
        return code;
    }

    public boolean getSuccess() {
        return success;
    }

    public ExamQuestionBean getData() {
        return data;
    }
}
