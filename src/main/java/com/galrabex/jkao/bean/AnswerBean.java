/*
 * Answer state for one question; status holds one of the three STATUS constants, and a new
 * instance starts at 0, which is STATUS_NOT_DONE.
 */
package com.galrabex.jkao.bean;

public class AnswerBean {

    /**
     * 用户答题正确
     */
    public static final int STATUS_CORRECT = 1;

    /**
     * 用户答题错误
     */
    public static final int STATUS_ERRORS = 2;

    /**
     * 用户未答题
     */
    public static final int STATUS_NOT_DONE = 0;

    //用于标识用户的答题情况
    public int status;

    //用户实际点击的答案
    public String answer;

    //用户当前题目所在题库中的位置
    public int position;

    public String tjAnswer;
}
