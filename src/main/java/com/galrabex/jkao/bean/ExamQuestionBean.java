/*
 * Holds one question as it is read: its text, optional picture, four option texts, the correct
 * answer and the explanation. The client writes two kinds of value back onto it. It records the
 * user's answer in tjAnswer and flips the collection flag. It also keeps one flag per option, so a
 * multiple-choice pick can be built from several taps. Those four flags are transient, so
 * serializers that honour the modifier leave them out, and they are never sent with the question.
 * Only tjAnswer, collection and the option flags have setters.
 */
package com.galrabex.jkao.bean;

/**
 * One question, identified by its grade (1-based position in the bank).
 * answer: "A".."D", letters joined by "、" for multiple choice, or "对"/"错"; tjAnswer: the user's answer.
 */
public class ExamQuestionBean {

    private int grade;
    // 1 single choice, 2 multiple choice, 3 true/false
    private int gradeType;
    private String question;
    private String pic;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String answer;
    private String texplain;
    private String tjAnswer;
    private boolean collection;
    // Options picked on a multiple-choice question; client side only.
    private transient boolean optionA;
    private transient boolean optionB;
    private transient boolean optionC;
    private transient boolean optionD;

    public int getGrade() {
        return grade;
    }

    public int getGradeType() {
        return gradeType;
    }

    public String getQuestion() {
        return question;
    }

    public String getPic() {
        return pic;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTexplain() {
        return texplain;
    }

    public String getTjAnswer() {
        return tjAnswer;
    }

    /**
     * Stores the text as given; nothing checks it against the letter or 对/错 forms that answer
     * uses.
     */
    public void setTjAnswer(String tjAnswer) {
        this.tjAnswer = tjAnswer;
    }

    public boolean getCollection() {
        return collection;
    }

    /**
     * The only way to change collection here, so toggling a favourite locally goes through this
     * setter.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isOptionA() {
        return optionA;
    }

    /**
     * Each option setter is independent of the others. Nothing here limits how many are set, or
     * clears them when gradeType is not 2.
     */
    public void setOptionA(boolean optionA) {
        this.optionA = optionA;
    }

    public boolean isOptionB() {
        return optionB;
    }

    public void setOptionB(boolean optionB) {
        this.optionB = optionB;
    }

    public boolean isOptionC() {
        return optionC;
    }

    public void setOptionC(boolean optionC) {
        this.optionC = optionC;
    }

    public boolean isOptionD() {
        return optionD;
    }

    public void setOptionD(boolean optionD) {
        this.optionD = optionD;
    }
}
