package com.xh.abrustu.mine.model.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.xh.abrustu.mine.model.IQuestionViewTextSizeSettingModel;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.TopicUtil;
import com.xh.questiontype.bean.QTQuestion;

/**
 * The size type lives in the preferences (PreferenceUtil's question text size); the sample is a
 * question of the open book, or a short built-in question when there is none.
 */
public class QuestionViewTextSizeSettingModel implements IQuestionViewTextSizeSettingModel {
    private static final String SAMPLE_STEM = "<p>示例题目：小明有5个苹果，吃掉2个，又买来3个，现在小明有几个苹果？</p>";

    @Override
    public QTQuestion getSampleQuestion(Activity activity, String bookId, String questionId) {
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(questionId) && DBForQuestionUtil.checkBookFileExist(bookId)) {
            TQuestionHelper helper = DBForQuestionUtil.getTQuestionHelper(bookId);
            QuestionBean question = helper == null ? null : helper.queryByQuestionId(questionId);
            if (question != null && !TextUtils.isEmpty(question.getStemContent())) {
                return TopicUtil.getQtQuestionForBrowse(question, TopicUtil.getQTQuestionEntityList());
            }
        }
        return getSampleQuestion(activity);
    }

    @Override
    public QTQuestion getSampleQuestion(Activity activity) {
        QuestionBean sample = new QuestionBean();
        sample.setQuestionId("text_size_sample");
        sample.setStemContent(SAMPLE_STEM);
        // A question without answer files: a type the format accepts without answers and the browse scene shows without a player.
        sample.setQuestionSystemType(7);
        return TopicUtil.getQtQuestionForBrowse(sample, TopicUtil.getQTQuestionEntityList());
    }

    @Override
    public int getCachedQuestionViewTextSizeType() {
        return PreferenceUtil.getQuestionViewTextSizeType();
    }

    @Override
    public void saveQuestionViewTextSize(int textSizeType) {
        PreferenceUtil.setQuestionViewTextSizeType(textSizeType);
    }
}
