/*
 * Base result that copies the request's config and callback, so subclasses add only their payload.
 */
package com.xh.questiontype.worker.cs;

import com.xh.questiontype.listener.ICSQAsyncCallback;

public class CSQRes {
    public final CorrectConfig correctConfig;

    public ICSQAsyncCallback callback;

    public CSQRes(CSQReq req) {
        correctConfig = req.correctConfig;
        callback = req.callback;
    }
}
