/*
 * Adds a half-right icon to its parent's right and wrong icons. Its own mRightIv and mWrongIv hide
 * the parent's fields of the same names.
 */
package com.xh.questiontype.correct.holder;

import android.view.View;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;

/**
 * 支持半对操作
 */
public class QTCorrectWithHalfRightHolder extends QTCorrectWithoutHalfRightHolder {
    public ImageView mRightIv;
    public ImageView mWrongIv;
    /**
     * 半对
     */
    public ImageView mHalfRightIv;

    public QTCorrectWithHalfRightHolder(View correctRootView) {
        super(correctRootView);
        AppMethodBeat.i(112335);
        // Without these copies, the fields seen through this type would stay null while the
        // parent's hold the views.
        mRightIv = super.mRightIv;
        mWrongIv = super.mWrongIv;
        //半对标识
        mHalfRightIv = correctRootView.findViewById(R.id.qt_proofread_half_right_iv);
        AppMethodBeat.o(112335);
    }
}
