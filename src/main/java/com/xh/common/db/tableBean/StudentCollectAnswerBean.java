/*
 * Holds a collected answer as text, an answer type and a scene. scene starts at 2 unless setScene
 * changes it, and getStudentAnswer turns null into an empty string.
 */
package com.xh.common.db.tableBean;

public class StudentCollectAnswerBean {
    private String studentAnswer;
    private int answerType;
    private int scene = 2;

    public String getStudentAnswer() {
        return studentAnswer == null ? "" : studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
