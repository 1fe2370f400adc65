/*
 * Handles geometry-drawing callbacks from a handwriting view for one result entity. Saving stores
 * the view's changed strokes with the captured flags, reports the change to the question-change
 * listener that QTHelper finds for the view, and then forwards the save to the view's own geometry
 * listener. Cancelling only forwards. Unlike the area listener, it keeps no view and works on the
 * one passed to each callback.
 */
package com.xh.questiontype.listener;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 *    desc   : 几何图形监听器
 */
public class QuestionTypeGeometryInnerListener implements HandWritingView.IGeometryViewListener {

    private final QTResultEntity mChangedEntity;
    private final int mFlags;
    private final QTStuInfo[] mStuInfoArr;

    public QuestionTypeGeometryInnerListener(QTResultEntity changedEntity, int flags, QTStuInfo... stuInfoArr) {
        mChangedEntity = changedEntity;
        mFlags = flags;
        mStuInfoArr = stuInfoArr;
    }

    @Override
    public void onCancelGeometry(HandWritingView Hw) {
        AppMethodBeat.i(120095);
        // The forwarded listener is looked up on each call and may be null, in which case
        // cancelling has no effect.
        HandWritingView.IGeometryViewListener geometryViewListener = QTHelper.getGeometryListener(Hw);
        if (null != geometryViewListener) {
            geometryViewListener.onCancelGeometry(Hw);
        }
        AppMethodBeat.o(120095);
    }

    @Override
    public void onSaveGeometry(HandWritingView hw) {
        AppMethodBeat.i(120097);
        // Strokes are saved first, so both listeners below see the entity only after
        // saveChangedStrokes returns.
        QTHandWriteViewFactor.saveChangedStrokes(hw, mChangedEntity, mFlags);

        QTQuestionView.IQtQuestionChangeListener qtQuestionChangeListener = QTHelper.getQtQuestionChangeListener(hw);
        if (null != qtQuestionChangeListener) {
            qtQuestionChangeListener.onChange(QTHelper.getQtQuestion(hw), mFlags, mChangedEntity, mStuInfoArr);
        }

        // The view's geometry listener hears of the save last, after the question-change listener.
        HandWritingView.IGeometryViewListener geometryViewListener = QTHelper.getGeometryListener(hw);
        if (null != geometryViewListener) {
            geometryViewListener.onSaveGeometry(hw);
        }
        AppMethodBeat.o(120097);
    }
}
