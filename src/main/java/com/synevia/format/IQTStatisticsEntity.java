package com.synevia.format;

/**
 * Counts of the answers of a class to a question.
 */
public interface IQTStatisticsEntity {

    int getTotalAnswerCount();

    int getRightAnswerCount();

    int getWrongAnswerCount();

    int getUnCorrectCount();

    int getBlankCount();

    int getNoReviseCount();

    int getNoCorrectReviseCount();
}
