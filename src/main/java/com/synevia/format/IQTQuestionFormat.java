package com.synevia.format;

/**
 * Checks a question's format and prepares its stem for display.
 */
public interface IQTQuestionFormat<Q extends IQTQuestion> {

    /**
     * @throws Exception when the question is malformed
     */
    void formatQuestion(Q question) throws Exception;

    CharSequence getFormatStemContent();
}
