/*
 * Wraps a question's content; the validator requires it to be non-null.
 */
package com.synevia.format;

public interface IQTQuestionEntity {

    IQTQuestionContent getQuestionContent();
}
