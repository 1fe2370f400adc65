/*
 * Supplies a right-or-wrong correction panel for the handwriting correction frame, without a
 * half-right button. On bind it sets the two buttons up from the student's result. It then
 * registers a listener that reddens the chosen button, greys the other and reports the result to
 * the proofread-changed listener. Its holder is also the parent of the half-right holder.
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
 * 不包含半对样式的学生答案批改
 */
public class QTCorrectStuHWWithoutHalfRightBinder extends QTCorrectStuHWFrameBinder {

    @Override
    protected CorrectStuWithoutHalfRightHolder onCreateCorrectHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.qt_layout_proofread_teacher_without_half_right, parent, false);
        return new CorrectStuWithoutHalfRightHolder(view);
    }

    @Override
    protected void onBindCorrectHolder(QTCorrectHolder correctHolder,
                                       QTCorrectStuResultEntity correctStuResultEntity) {
        // The raw superclass hands this hook a QTCorrectHolder; the cast holds because
        // onCreateCorrectHolder here only returns CorrectStuWithoutHalfRightHolder.
        onBindCorrectHolder((CorrectStuWithoutHalfRightHolder) correctHolder, correctStuResultEntity);
    }

    protected void onBindCorrectHolder(CorrectStuWithoutHalfRightHolder holder,
                                       QTCorrectStuResultEntity correctStuResultEntity) {
        QTResultEntity resultEntity = correctStuResultEntity.getResultEntity();
        // null is passed in the half-right slot because this layout has no such button.
        QTProofreadFactor.initTeacherProofreadLayout(
                holder.mWrongIv, null, holder.mRightIv, resultEntity);

        // 监听并实现批改后的显示效果
        QTProofreadFactor.initProofreadListener(resultEntity,
                (correctResult, qtExtendInfo) -> {
                    // Result 2 reddens the wrong icon and 1 reddens the right icon; 3, which the
                    // half-right panel shows as half right, or any other value changes no icon
                    // here yet is still reported below.
                    switch (correctResult) {
                        case 2:
                            QTProofreadFactor.initIvBackground(holder.mWrongIv,
                                    R.mipmap.qt_ic_proofread_wrong_red);
                            QTProofreadFactor.initIvBackground(holder.mRightIv,
                                    R.mipmap.qt_ic_proofread_right_gray);
                            break;
                        case 1:
                            QTProofreadFactor.initIvBackground(holder.mWrongIv,
                                    R.mipmap.qt_ic_proofread_wrong_gray);
                            QTProofreadFactor.initIvBackground(holder.mRightIv,
                                    R.mipmap.qt_ic_proofread_right_red);
                            break;
                        default:
                    }
                    // The listener is looked up on each change, so one set after binding is still
                    // reached; with none set, only the icons change.
                    ICorrectProofreadChangedListener listener = getProofreadChangedListener();
                    if (null != listener) {
                        listener.onProofreadChanged(correctResult, correctStuResultEntity);
                    }
                }, holder.mWrongIv, holder.mRightIv);
    }

    /**
     * 带对错按钮的批改holder
     */
    static class CorrectStuWithoutHalfRightHolder extends QTCorrectHolder {
        // 对错图片
        ImageView mWrongIv;
        ImageView mRightIv;

        /**
         * These two lookups are shared by the half-right holder, which runs this constructor
         * before finding its own button.
         */
        CorrectStuWithoutHalfRightHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(111248);
            mWrongIv = itemView.findViewById(R.id.qt_proofread_wrong_iv);
            mRightIv = itemView.findViewById(R.id.qt_proofread_right_iv);
            AppMethodBeat.o(111248);
        }
    }
}
