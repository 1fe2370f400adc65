/*
 * Bridges a handwriting view's area-action callbacks to the question component. On save it stores
 * the view's changed strokes against the captured result entity and flags, then reports the change
 * to whichever question-change listener QTHelper finds for that view. The view, entity, flags and
 * student array are all fixed at construction, so one instance serves one entity.
 */
package com.xh.questiontype.listener;

import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 *    desc   : 批注监听器
 */
public class QuestionTypeAreaOperationInnerListener implements HandWritingView.IAreaActionListener {

    private final HandWritingView mHw;
    private final QTResultEntity mChangedEntity;
    private final int mFlags;
    private final QTStuInfo[] mStuInfoArr;

    public QuestionTypeAreaOperationInnerListener(HandWritingView hw, QTResultEntity changedEntity, int flags, QTStuInfo... stuInfoArr) {
        mHw = hw;
        mChangedEntity = changedEntity;
        mFlags = flags;
        mStuInfoArr = stuInfoArr;
    }

    @Override
    public void onSave(RectF oriArea, int action, float xGap, float yGap) {
        AppMethodBeat.i(120091);

        // Saving runs before notification, so onChange is called only after saveChangedStrokes has
        // returned.
        QTHandWriteViewFactor.saveChangedStrokes(mHw, mChangedEntity, mFlags);

        // The change listener is looked up from the view on each save and may be absent; the
        // strokes are then still saved, but nobody is told.
        QTQuestionView.IQtQuestionChangeListener qtQuestionChangeListener = QTHelper.getQtQuestionChangeListener(mHw);
        if (null != qtQuestionChangeListener) {
            qtQuestionChangeListener.onChange(QTHelper.getQtQuestion(mHw), mFlags, mChangedEntity, mStuInfoArr);
        }

        AppMethodBeat.o(120091);
    }

    /**
     * Cancelling an area action saves nothing and notifies nobody.
     */
    @Override
    public void onCancel(int action) {

    }
}
