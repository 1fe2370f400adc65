/*
 * Marking binder that grades a photographed handwritten answer through a score view. On each bind
 * it gives the score view the question's system type, the standard answer chosen by the question's
 * selected index, and the student's result. Every change the teacher makes in the score view is
 * passed on, with the row's item, to the proofread-changed listener.
 */
package com.xh.questiontype.correct.csq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.holder.QTCorrectHolder;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;
import com.xh.questiontype.score.CorrectScoreView;

/**
 * @desc 教师批改 - 拍照手写题目 - 支持与评分结合的拍照手写题目
 * 
 */
public class QTCorrectStuPhotoHWWithScoreBinder extends QTCorrectStuPhotoHWFrameBinder<QTCorrectStuPhotoHWWithScoreBinder.CorrectStuPhotoWithScoreHolder> {


    @Override
    protected CorrectStuPhotoWithScoreHolder onCreateCorrectPhotoHolder(LayoutInflater inflater, ViewGroup parent) {

        // This layout must contain the score view with id qt_csv, which the holder looks up.
        View rootView = inflater.inflate(R.layout.qt_item_correct_score_csv, parent, false);
        return new CorrectStuPhotoWithScoreHolder(rootView);
    }

    @Override
    protected void onBindCorrectPhotoHolder(CorrectStuPhotoWithScoreHolder correctHolder, QTCorrectStuResultEntity item) {

        QTResultEntity qtResultEntity = item.getResultEntity();
        // The question entity belongs to the binder, not the row, so every student row is scored
        // against the same standard answer.
        QTQuestionEntity qtQuestionEntity = getQTQuestionEntity();
        QTQuestionContent questionContent = qtQuestionEntity.getQuestionContent();
        // The answer list must contain an element at the selected index. Otherwise this throws.
        QTQuestionAnswer stdQuestionAnswer = questionContent.getAnswerFileList().get(qtQuestionEntity.getSelectedIndex());
        // The callback delivers the score, the correctness degree and the half-right flag as a
        // group, and all three are forwarded unchanged.
        correctHolder.mCsv.onBindData(questionContent.getQuestionSystemType(), 
                stdQuestionAnswer, qtResultEntity, (score, correctDegreeEnum, isHalfRight) -> {

                    // Fetched when the callback fires, so a listener set after binding still
                    // receives changes; if none is set, the change is not reported.
                    ICorrectProofreadChangedListener proofreadChangedListener = getProofreadChangedListener();
                    if (proofreadChangedListener != null) {
                        proofreadChangedListener.onCorrectScoreAndProofreadChanged(score, correctDegreeEnum, isHalfRight, item);
                    }
                });
    }

    static class CorrectStuPhotoWithScoreHolder extends QTCorrectHolder {

        CorrectScoreView mCsv;

        CorrectStuPhotoWithScoreHolder(View itemView) {
            super(itemView);
            mCsv = itemView.findViewById(R.id.qt_csv);
        }
    }
}
