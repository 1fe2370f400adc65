/*
 * Looks up the wrong and right proofread icons under the row root, using the same ids as the text
 * binder's holder. A layout lacking either id leaves that field null.
 */
package com.xh.questiontype.correct.holder;

import android.view.View;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;

/**
 * 支持对、错操作
 */
public class QTCorrectWithoutHalfRightHolder extends QTCorrectHolder {
    /**
     * 错误标识
     */
    public ImageView mWrongIv;
    /**
     * 正确标识
     */
    public ImageView mRightIv;

    public QTCorrectWithoutHalfRightHolder(View correctRootView) {
        super(correctRootView);
        AppMethodBeat.i(112340);
        //错
        mWrongIv = correctRootView.findViewById(R.id.qt_proofread_wrong_iv);
        //对
        mRightIv = correctRootView.findViewById(R.id.qt_proofread_right_iv);
        AppMethodBeat.o(112340);
    }
}
