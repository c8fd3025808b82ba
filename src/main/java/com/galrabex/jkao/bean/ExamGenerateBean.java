/*
 * Holds a success flag and the questions that make up the paper, readable only.
 */
package com.galrabex.jkao.bean;

import java.util.List;

/**
 * A generated exam paper.
 */
public class ExamGenerateBean {

    private boolean success;
    private List<ExamQuestionBean> data;

    public boolean getSuccess() {
        return success;
    }

    public List<ExamQuestionBean> getData() {
        return data;
    }
}
