/*
 * Result of a load started from a CRAReq. It shares that request's config and callback, and data
 * stays null until it is assigned.
 */
package com.xh.questiontype.worker.cr;

import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.listener.ICRAAsyncCallback;

import java.util.List;

public class CRARes {

    public final CorrectReviseConfig correctReviseConfig;

    public ICRAAsyncCallback callback;

    public List<QTStuInfo> data;

    public CRARes(CRAReq req) {
        correctReviseConfig = req.correctReviseConfig;
        callback = req.callback;
    }
}
