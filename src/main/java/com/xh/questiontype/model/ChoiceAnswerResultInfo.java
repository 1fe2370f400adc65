/*
 * Choice-question answer result; it adds no fields and only fixes the system type.
 */
package com.xh.questiontype.model;

public class ChoiceAnswerResultInfo extends AnswerResultInfo {
    public ChoiceAnswerResultInfo(int questionSystemType) {
        super(questionSystemType);
    }
}
