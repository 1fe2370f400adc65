/*
 * Fills the base scene layout with the correction view for one question. initView adds choice
 * answers when answers are shown, or listening controls, and it throws if the question content is
 * null. Judge questions are laid out later in change, which receives the available height.
 */
package com.xh.questiontype.old;

import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.factor.QTBaseFactor;
import com.xh.questiontype.scene.QTBaseScene;

public class QTCorrectAllSceneOld extends QTBaseScene {

    private LinearLayout mQtCorrectAllLl;
    private QTQuestionContent mQuestionContent;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        mQtCorrectAllLl = mSceneRootParent.findViewById(R.id.qt_base_scene_ll);
        if (mQtCorrectAllLl != null) {
            // Clearing first stops a repeated initView from stacking a second copy of the content.
            mQtCorrectAllLl.removeAllViews();
        }
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if (mQuestionContent == null) {
            throw new IllegalArgumentException("题干信息有误!请检查题目类型!");
        }
        switch (mQuestionContent.getQuestionSystemType()) {
            case 1:
                if (mQTQuestion.isShowAnswer()) {
                    QTBaseFactor.choiceOperation(mQtCorrectAllLl, mCurrentQuestionEntity);
                }
                break;
            case 9:
                listeningOperation(mQtCorrectAllLl);
                break;
            default:
                break;
        }
    }

    @Override
    public void change(int width, int height) {
        super.change(width, height);
        // change can run before initView has set the content, so a null content makes it do
        // nothing.
        if (mQuestionContent == null) {
            return;
        }
        switch (mQuestionContent.getQuestionSystemType()) {
            case 2:
                QTBaseFactor.judgeOperation(mQtCorrectAllLl, mCurrentQuestionEntity, height);
                break;
            default:
                break;
        }
    }
}
