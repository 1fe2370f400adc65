package com.synevia.format;

/**
 * A question as the format checker and the question views read it.
 */
public interface IQTQuestion {

    int getSceneType();

    int getClientType();

    IQTQuestionEntity getQTQuestionEntity();

    boolean isScoreStyle();
}
