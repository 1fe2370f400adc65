/*
 * Supplies a score-view correction panel for the handwriting correction frame. Its
 * CorrectScoreView is bound with the question's system type, the answer picked by the selected
 * index and the student's result. Each change of text, score and proofread result is then
 * forwarded to the proofread-changed listener.
 */
package com.xh.questiontype.correct.csq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.AppMethodBeat;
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
 * 带分数图的批改
 */
public class QTCorrectStuHWWithScoreBinder extends QTCorrectStuHWFrameBinder {

    @Override
    protected CorrectStuWithScoreHolder onCreateCorrectHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.qt_item_correct_score_csv, parent, false);
        return new CorrectStuWithScoreHolder(view);
    }

    @Override
    protected void onBindCorrectHolder(QTCorrectHolder correctHolder,
                                       QTCorrectStuResultEntity correctStuResultEntity) {
        // The raw superclass hands this hook a QTCorrectHolder; the cast holds because
        // onCreateCorrectHolder here only makes CorrectStuWithScoreHolder.
        onBindCorrectHolder((CorrectStuWithScoreHolder) correctHolder, correctStuResultEntity);
    }

    protected void onBindCorrectHolder(CorrectStuWithScoreHolder holder,
                                       QTCorrectStuResultEntity entity) {
        QTResultEntity resultEntity = entity.getResultEntity();
        // The answer comes from the binder's question entity, not from the student entry, so every
        // student row is scored against the same selected answer.
        QTQuestionEntity questionEntity = getQTQuestionEntity();
        // The selected index must lie within the answer file list of getQuestionContent, or the
        // lookup below fails.
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        // 查找打分所用到的答案
        QTQuestionAnswer questionAnswer = questionContent.getAnswerFileList().get(questionEntity.getSelectedIndex());
        holder.mCsv.onBindData(questionContent.getQuestionSystemType(),
                questionAnswer, resultEntity, (correctText, correctScore, proofreadResult) -> {
                    // 通知分数和批改结果变化
                    ICorrectProofreadChangedListener listener = getProofreadChangedListener();
                    // With no listener set, score and result changes are not reported anywhere.
                    if (null != listener) {
                        listener.onCorrectScoreAndProofreadChanged(
                                correctText, correctScore, proofreadResult, entity);
                    }
                });
    }

    /**
     * 带分数图的批改holder
     */
    static class CorrectStuWithScoreHolder extends QTCorrectHolder {
        // 批改分数图
        CorrectScoreView mCsv;

        /**
         * The inflated layout must hold a CorrectScoreView with the id qt_csv for mCsv to be
         * found.
         */
        CorrectStuWithScoreHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(111197);
            mCsv = itemView.findViewById(R.id.qt_csv);
            AppMethodBeat.o(111197);
        }
    }
}
