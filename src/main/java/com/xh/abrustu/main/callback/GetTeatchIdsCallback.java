/*
 * Handles the teacher-id reply: the raw response string is stored as it is through
 * PreferenceUtil.updateTeacherIds, with no parsing here, and a failure goes to the view's
 * httpFailed when a view was given.
 */
package com.xh.abrustu.main.callback;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.IBasicView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.PreferenceUtil;

/**
 * 获取该学生所有老师的id
 */
public class GetTeatchIdsCallback implements RequestCallBack.HttpCallBack {
    private IBasicView mView;

    public GetTeatchIdsCallback(IBasicView mView) {
        this.mView = mView;
    }

    @Override
    public void success(String res) {
        AppMethodBeat.i(134576);

        PreferenceUtil.updateTeacherIds(res);
        AppMethodBeat.o(134576);
    }

    @Override
    public void failed(RequestFailBean requestFailBean) {
        AppMethodBeat.i(134579);

        if (mView != null) {
            mView.httpFailed(requestFailBean);
        }
        AppMethodBeat.o(134579);
    }



}
