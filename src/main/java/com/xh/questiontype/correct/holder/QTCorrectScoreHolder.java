/*
 * Adds the scoring widget to the base holder. It is looked up by qt_csv under the given root, so a
 * root without that id leaves mCsv null.
 */
package com.xh.questiontype.correct.holder;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.score.CorrectScoreView;

/**
 * 带打分控件的批改holder
 */
public class QTCorrectScoreHolder extends QTCorrectHolder {
    public CorrectScoreView mCsv;

    public QTCorrectScoreHolder(View correctRootView) {
        super(correctRootView);
        AppMethodBeat.i(112329);
        mCsv = correctRootView.findViewById(R.id.qt_csv);
        AppMethodBeat.o(112329);
    }
}
