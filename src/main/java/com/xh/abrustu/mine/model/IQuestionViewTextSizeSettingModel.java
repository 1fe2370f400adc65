package com.xh.abrustu.mine.model;

import android.app.Activity;

import com.xh.questiontype.bean.QTQuestion;

/**
 * The question text size setting: the stored size type and the question shown as its sample.
 */
public interface IQuestionViewTextSizeSettingModel {

    /**
     * The sample is the given question of the given book; without it, the built-in sample.
     */
    QTQuestion getSampleQuestion(Activity activity, String bookId, String questionId);

    QTQuestion getSampleQuestion(Activity activity);

    int getCachedQuestionViewTextSizeType();

    void saveQuestionViewTextSize(int textSizeType);
}
