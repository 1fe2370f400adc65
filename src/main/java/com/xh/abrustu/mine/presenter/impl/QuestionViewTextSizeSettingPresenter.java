/*
 * Lets the user preview a sample question at each text size type and save the choice. init loads
 * the sample and the cached type. onTextSizeChanged re-renders the sample with the text size and
 * image scale for the chosen type. Saving persists the type, broadcasts EVENT_TEXT_SIZE_CHANGED
 * and closes the page. mView is cast to Activity throughout, so the view must be an Activity.
 */
package com.xh.abrustu.mine.presenter.impl;

import android.app.Activity;
import android.os.Bundle;

import com.xh.abrustu.mine.model.IQuestionViewTextSizeSettingModel;
import com.xh.abrustu.mine.model.impl.QuestionViewTextSizeSettingModel;
import com.xh.abrustu.mine.presenter.IQuestionViewTextSizeSettingPresenter;
import com.xh.abrustu.mine.ui.IQuestionViewTextSizeSettingView;
import com.xh.common.base.AppManager;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.TopicUtil;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.base.XhBasePresenter;

public class QuestionViewTextSizeSettingPresenter
        extends XhBasePresenter<IQuestionViewTextSizeSettingView>
        implements IQuestionViewTextSizeSettingPresenter {
    private IQuestionViewTextSizeSettingModel mModel;
    /**
     * The previewed type, which is persisted only when saveQuestionViewTextsize runs.
     */
    private int currentTextSizeType;
    private QTQuestion sampleQuestion;

    public QuestionViewTextSizeSettingPresenter() {
        mModel = new QuestionViewTextSizeSettingModel();

    }

    @Override
    public void init(Bundle bundle) {
        if (mView != null) {
            // A bundle selects a sample by its book and question ids. Without a bundle, the
            // default sample is used.
            if (bundle != null) {
                String bookId = bundle.getString("KEY_BOOK_ID");
                String questionId = bundle.getString("KEY_QUESTION_ID");
                sampleQuestion = mModel.getSampleQuestion((Activity) mView, bookId, questionId);

            } else {
                sampleQuestion = mModel.getSampleQuestion((Activity) mView);
            }
            currentTextSizeType = mModel.getCachedQuestionViewTextSizeType();
            mView.initUI(currentTextSizeType);
        }

    }

    @Override
    public void onTextSizeChanged(int textSizeType) {
        // Calls are ignored until a sample question has been loaded.
        if (sampleQuestion == null) {
            return;
        }
        if (mView != null) {
            this.currentTextSizeType = textSizeType;
            // Element 0 is the text size, truncated to int. Element 1 is the image scale.
            float[] textAndImgSizeByType = TopicUtil.getTextAndImgSizeByType((Activity) mView, currentTextSizeType);
            sampleQuestion.setTextSize((int) textAndImgSizeByType[0]);
            sampleQuestion.setImgScale(textAndImgSizeByType[1]);
            mView.showQuestion(sampleQuestion);
        }
    }

    @Override
    public void saveQuestionViewTextsize() {
        // Persists first and then broadcasts, then finishes the page only if a view is attached.
        mModel.saveQuestionViewTextSize(currentTextSizeType);
        // 通知字号已更改
        EventBusUtil.sendMsg(new EventMsg("EVENT_TEXT_SIZE_CHANGED"));

        if (mView != null) {
            AppManager.getAppManager()
                    .finishActivity((Activity) mView);
        }
    }

    @Override
    public void getQuestionExample() {
        if (mView != null) {
            sampleQuestion = mModel.getSampleQuestion((Activity) mView);
            float[] textAndImgSizeByType = TopicUtil.getTextAndImgSizeByType((Activity) mView, currentTextSizeType);
            sampleQuestion.setTextSize((int) textAndImgSizeByType[0]);
            sampleQuestion.setImgScale(textAndImgSizeByType[1]);
            mView.showQuestion(sampleQuestion);
        }
    }
}
