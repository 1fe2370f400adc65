/*
 * Holds what an asynchronous correct-revise load for a single question needs. It keeps a config
 * read from the question, the callback, and a listener that is assigned after construction.
 */
package com.xh.questiontype.worker.cr;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.listener.ICRSQAsyncCallback;

public class CRSQReq {
    public final CorrectReviseConfig correctReviseConfig;

    /**
     * Package-private so that CRSQRes, in the same package, can copy it from the request.
     */
    ICRSQAsyncCallback callback;

    public QTQuestionView.ICorrectReviseAsyncLoadListener listener;

    public CRSQReq(QTQuestion question, ICRSQAsyncCallback callback) {
        AppMethodBeat.i(126340);
        correctReviseConfig = new CorrectReviseConfig(question);
        this.callback = callback;
        AppMethodBeat.o(126340);
    }
}
