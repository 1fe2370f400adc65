package com.synevia.format;

import java.util.List;

/**
 * The content of a question: its HTML stem, its system type and its right answers.
 */
public interface IQTQuestionContent {

    String getStemContent();

    /**
     * 1 choice, 2 judge, 3 subjective, 4 objective blank, 5 arts, 6 science, 7 reading,
     * 9 listening, 10 sectioned, 21 word spell, 22 sentence spell, 23 word listening spell
     */
    int getQuestionSystemType();

    <T extends IQTQuestionAnswer> List<T> getAnswerFileList();
}
