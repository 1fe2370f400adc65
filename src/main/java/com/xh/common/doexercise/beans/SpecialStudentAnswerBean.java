package com.xh.common.doexercise.beans;

/**
 * One sub-question's answer in a stored answer list (JSON): the question, the student's answer,
 * the answer's type and whether it was right (1).
 */
public class SpecialStudentAnswerBean {
    private String questionId;
    private String studentAnswer;
    private int answerType;
    private int right;

    public String getQuestionId() {
        return questionId;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public int getRight() {
        return right;
    }
}
