/*
 * Supplies a right, half-right and wrong correction panel for the handwriting correction frame. It
 * inflates the three-button layout, and on bind sets the buttons up from the student's result and
 * registers a listener. That listener recolours the buttons and reports each new result to the
 * binder's proofread-changed listener.
 */
package com.xh.questiontype.correct.csq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.holder.QTCorrectHolder;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;

/**
 * 包含半对样式的学生答案批改
 */
public class QTCorrectStuHWWithHalfRightBinder extends QTCorrectStuHWFrameBinder {

    @Override
    protected CorrectStuWithHalfRightHolder onCreateCorrectHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.qt_layout_proofread_teacher_with_half_right, parent, false);
        return new CorrectStuWithHalfRightHolder(view);
    }

    @Override
    protected void onBindCorrectHolder(QTCorrectHolder correctHolder,
                                       QTCorrectStuResultEntity correctStuResultEntity) {
        // The frame binder is extended without a type argument, so this hook receives a
        // QTCorrectHolder; the cast holds because onCreateCorrectHolder here only returns
        // CorrectStuWithHalfRightHolder.
        onBindCorrectHolder((CorrectStuWithHalfRightHolder) correctHolder, correctStuResultEntity);
    }

    protected void onBindCorrectHolder(CorrectStuWithHalfRightHolder holder,
                                       QTCorrectStuResultEntity correctStuResultEntity) {
        QTResultEntity resultEntity = correctStuResultEntity.getResultEntity();

        // All three buttons are passed here, while the variant without half-right passes null in
        // the middle slot.
        QTProofreadFactor.initTeacherProofreadLayout(
                holder.mWrongIv, holder.mHalfRightIv, holder.mRightIv, resultEntity);

        // 监听并实现批改后的显示效果
        QTProofreadFactor.initProofreadListener(resultEntity,
                (correctResult, qtExtendInfo) -> {
                    // At most one icon turns red: 2 reddens the wrong icon, 3 the half-right icon
                    // and 1 the right icon, greying the other two; any other value leaves the
                    // icons untouched but still reaches the listener below.
                    switch (correctResult) {
                        case 2:
                            QTProofreadFactor.initIvBackground(holder.mWrongIv,
                                    R.mipmap.qt_ic_proofread_wrong_red);
                            QTProofreadFactor.initIvBackground(holder.mHalfRightIv,
                                    R.mipmap.qt_ic_proofread_half_right_gray);
                            QTProofreadFactor.initIvBackground(holder.mRightIv,
                                    R.mipmap.qt_ic_proofread_right_gray);
                            break;
                        case 3:
                            QTProofreadFactor.initIvBackground(holder.mWrongIv,
                                    R.mipmap.qt_ic_proofread_wrong_gray);
                            QTProofreadFactor.initIvBackground(holder.mHalfRightIv,
                                    R.mipmap.qt_ic_proofread_half_right_red);
                            QTProofreadFactor.initIvBackground(holder.mRightIv,
                                    R.mipmap.qt_ic_proofread_right_gray);
                            break;
                        case 1:
                            QTProofreadFactor.initIvBackground(holder.mWrongIv,
                                    R.mipmap.qt_ic_proofread_wrong_gray);
                            QTProofreadFactor.initIvBackground(holder.mHalfRightIv,
                                    R.mipmap.qt_ic_proofread_half_right_gray);
                            QTProofreadFactor.initIvBackground(holder.mRightIv,
                                    R.mipmap.qt_ic_proofread_right_red);
                            break;
                        default:
                    }
                    // 通知批改结果变化
                    ICorrectProofreadChangedListener listener = getProofreadChangedListener();
                    // The listener is fetched on each change rather than captured at bind, so one
                    // set after binding is still reached; with none set, only the icons change.
                    if (null != listener) {
                        listener.onProofreadChanged(correctResult, correctStuResultEntity);
                    }
                }, holder.mWrongIv, holder.mHalfRightIv, holder.mRightIv);
    }

    /**
     * 带半对按钮的批改holder
     */
    static class CorrectStuWithHalfRightHolder extends QTCorrectStuHWWithoutHalfRightBinder.CorrectStuWithoutHalfRightHolder {
        // 半对图片
        ImageView mHalfRightIv;

        /**
         * The wrong and right image lookups are inherited from the parent constructor, so this
         * layout must also contain the qt_proofread_wrong_iv and qt_proofread_right_iv ids.
         */
        CorrectStuWithHalfRightHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(111151);
            mHalfRightIv = itemView.findViewById(R.id.qt_proofread_half_right_iv);
            AppMethodBeat.o(111151);
        }
    }
}
