/*
 * Holds what an asynchronous correct-status load needs. It keeps a CorrectConfig built from the
 * question at construction, the callback, and a listener assigned afterwards.
 */
package com.xh.questiontype.worker.cs;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.listener.ICSQAsyncCallback;

/**
 * description: 订正任务请求包装
 */
public class CSQReq {

    public final CorrectConfig correctConfig;

    /**
     * Package-private so that CSQRes can copy it from the request.
     */
    ICSQAsyncCallback callback;

    public QTQuestionView.ICorrectAsyncLoadListener listener;

    public CSQReq(QTQuestion question, ICSQAsyncCallback response) {
        AppMethodBeat.i(126398);
        this.correctConfig = new CorrectConfig(question);
        this.callback = response;
        AppMethodBeat.o(126398);
    }
}
