/*
 * Handles the reply of a candidate-word configuration request: on success the raw response text
 * goes unparsed to PaperDBManager.updateCandidateWordConfig, and on failure the failure bean is
 * passed to the view's httpFailed.
 */
package com.xh.abrustu.main.callback;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.IBasicView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.managers.PaperDBManager;

/**
 * 获取候选词配置
 */
public class GetCandidateWordCallback implements RequestCallBack.HttpCallBack {
    private IBasicView mView;

    public GetCandidateWordCallback(IBasicView mView) {
        this.mView = mView;
    }

    @Override
    public void success(String jsonStr) {
        AppMethodBeat.i(144743);
        PaperDBManager.updateCandidateWordConfig(jsonStr);

        AppMethodBeat.o(144743);
    }

    @Override
    public void failed(RequestFailBean requestFailBean) {
        AppMethodBeat.i(144744);
        // The view may be null, and a failure is then dropped without notice.
        if (mView != null) {
            mView.httpFailed(requestFailBean);
        }
        AppMethodBeat.o(144744);
    }
}
