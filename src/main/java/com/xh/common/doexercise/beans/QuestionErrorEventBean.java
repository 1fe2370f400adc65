package com.xh.common.doexercise.beans;

import com.xh.questiontype.bean.QTQuestion;

/**
 * Posted on the event bus when a sub-question of the exercise cannot be shown (not found
 * locally, or its stem is empty), so the screen can report it: the message and the question,
 * which may be null.
 */
public class QuestionErrorEventBean {
    private final String errorMsg;
    private final QTQuestion qtQuestion;

    public QuestionErrorEventBean(String errorMsg, QTQuestion qtQuestion) {
        this.errorMsg = errorMsg;
        this.qtQuestion = qtQuestion;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public QTQuestion getQtQuestion() {
        return qtQuestion;
    }
}
