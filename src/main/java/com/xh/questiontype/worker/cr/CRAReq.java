/*
 * Holds what an asynchronous load of all correct-revise data for one question needs. It keeps a
 * config read from the question, the callback, and a listener that is assigned after construction.
 */
package com.xh.questiontype.worker.cr;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.listener.ICRAAsyncCallback;

public class CRAReq {

    public final CorrectReviseConfig correctReviseConfig;

    /**
     * Package-private so that CRARes, in the same package, can copy it from the request.
     */
    ICRAAsyncCallback callback;

    public QTQuestionView.ICorrectReviseAllAsyncLoadListener listener;

    public CRAReq(QTQuestion qtQuestion, ICRAAsyncCallback callback) {
        AppMethodBeat.i(126308);
        correctReviseConfig = new CorrectReviseConfig(qtQuestion);
        this.callback = callback;
        AppMethodBeat.o(126308);
    }
}
