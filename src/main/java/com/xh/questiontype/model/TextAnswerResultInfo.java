/*
 * Text-question answer result; it adds no fields and only fixes the system type.
 */
package com.xh.questiontype.model;

public class TextAnswerResultInfo extends AnswerResultInfo {
    public TextAnswerResultInfo(int questionSystemType) {
        super(questionSystemType);
    }

}
