/*
 * One right answer of a question, with its input type and score.
 */
package com.synevia.format;

public interface IQTQuestionAnswer {

    int getInputType();

    String getAnswerContent();

    int getAnswerContentType();

    double getScore();
}
