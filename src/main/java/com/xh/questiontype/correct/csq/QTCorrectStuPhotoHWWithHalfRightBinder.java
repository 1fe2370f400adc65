/*
 * Marking binder that grades a photographed handwritten answer with three icons: wrong, half right
 * and right. Each bind first sets the icons from the saved result. It then registers a selection
 * listener that highlights the chosen icon in red, turns the other two gray, and reports the
 * choice together with the row's item to the proofread-changed listener.
 */
package com.xh.questiontype.correct.csq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.holder.QTCorrectHolder;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;

/**
 * @desc 教师批改 - 拍照手写题型 - 老师手动添加"半对"
 * 
 */
public class QTCorrectStuPhotoHWWithHalfRightBinder extends QTCorrectStuPhotoHWFrameBinder<QTCorrectStuPhotoHWWithHalfRightBinder.CorrectStuWithHalfRightHolder> {

    @Override
    protected CorrectStuWithHalfRightHolder onCreateCorrectPhotoHolder(LayoutInflater inflater, ViewGroup parent) {

        // Only the marking area is inflated here; the frame binder adds it into its own content
        // container.
        View rootView = inflater.inflate(R.layout.qt_layout_proofread_teacher_with_half_right, parent, false);
        return new CorrectStuWithHalfRightHolder(rootView);
    }

    protected void onBindCorrectPhotoHolder(CorrectStuWithHalfRightHolder correctHolder, QTCorrectStuResultEntity item) {
        QTResultEntity qtResultEntity = item.getResultEntity();

        // Sets the icons from the saved result on every bind, so a recycled row never shows the
        // previous student's marking.
        QTProofreadFactor.initTeacherProofreadLayout(correctHolder.mWrongIv, correctHolder.mHalfRightIv,
                correctHolder.mRightIv, qtResultEntity);
        // Registered again on each bind. The lambda captures this bind's holder and item, so a
        // click always reports the student currently shown in the row.
        QTProofreadFactor.initProofreadListener(qtResultEntity, (itemsPosition, originBean) -> {

            // 1: right, 2: wrong, 3: half right
            switch (itemsPosition) {

                case 2:
                    QTProofreadFactor.initIvBackground(correctHolder.mWrongIv, R.mipmap.qt_ic_proofread_wrong_red);
                    QTProofreadFactor.initIvBackground(correctHolder.mHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);
                    QTProofreadFactor.initIvBackground(correctHolder.mRightIv, R.mipmap.qt_ic_proofread_right_gray);
                    break;

                case 1:
                    QTProofreadFactor.initIvBackground(correctHolder.mWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                    QTProofreadFactor.initIvBackground(correctHolder.mHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);
                    QTProofreadFactor.initIvBackground(correctHolder.mRightIv, R.mipmap.qt_ic_proofread_right_red);
                    break;

                case 3:
                    QTProofreadFactor.initIvBackground(correctHolder.mWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                    QTProofreadFactor.initIvBackground(correctHolder.mHalfRightIv, R.mipmap.qt_ic_proofread_half_right_red);
                    QTProofreadFactor.initIvBackground(correctHolder.mRightIv, R.mipmap.qt_ic_proofread_right_gray);
                    break;

                // Any other position changes no icon but still falls through to the listener call
                // below.
                default:
                    break;
                }
                // The listener is fetched when the click happens, not at bind time. If none is
                // set, the icons still change but nothing is reported.
                ICorrectProofreadChangedListener proofreadChangedListener = getProofreadChangedListener();
                if (proofreadChangedListener != null) {
                    proofreadChangedListener.onProofreadChanged(itemsPosition, item);
                }
            }, correctHolder.mWrongIv, correctHolder.mHalfRightIv, correctHolder.mRightIv);
    }

    /**
     * Holds the three marking icons that are looked up in the inflated proofread layout.
     */
    static class CorrectStuWithHalfRightHolder extends QTCorrectHolder {

        ImageView mWrongIv;
        ImageView mRightIv;
        ImageView mHalfRightIv;

        CorrectStuWithHalfRightHolder(View itemView) {
            super(itemView);

            mWrongIv = itemView.findViewById(R.id.qt_proofread_wrong_iv);
            mRightIv = itemView.findViewById(R.id.qt_proofread_right_iv);
            mHalfRightIv = itemView.findViewById(R.id.qt_proofread_half_right_iv);
        }
    }
}
