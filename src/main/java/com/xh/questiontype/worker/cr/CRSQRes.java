/*
 * Result of a CRSQReq load. It reuses the request's config and callback, and flattenData stays
 * null until it is assigned.
 */
package com.xh.questiontype.worker.cr;

import com.xh.questiontype.listener.ICRSQAsyncCallback;

import java.util.List;

public class CRSQRes {
    public final CorrectReviseConfig correctReviseConfig;

    public ICRSQAsyncCallback callback;

    public List<Object> flattenData;

    public CRSQRes(CRSQReq req) {
        correctReviseConfig = req.correctReviseConfig;
        callback = req.callback;
    }
}
