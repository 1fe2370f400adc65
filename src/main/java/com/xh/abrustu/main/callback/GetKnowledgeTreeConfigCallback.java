/*
 * Handles a configuration reply whose JSON body may hold two sections, depthStudyConfigResponse
 * and bookCityConfigResponse. Each section that is present and not null is re-serialized and
 * stored through PaperDBManager, apart from the other. A failure hides the view's progress and
 * shows the failure tip as an error toast.
 */
package com.xh.abrustu.main.callback;

import android.text.TextUtils;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.IBasicView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.CustomToastUtil;

public class GetKnowledgeTreeConfigCallback implements RequestCallBack.HttpCallBack {
    private IBasicView mView;

    public GetKnowledgeTreeConfigCallback(IBasicView mView) {
        this.mView = mView;
    }

    @Override
    public void success(String jsonStr) {
        AppMethodBeat.i(124135);

        // An empty or null body returns before parsing, so neither stored config is touched.
        if (TextUtils.isEmpty(jsonStr)) {
            AppMethodBeat.o(124135);
            return;
        }
        JsonObject jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();

        // A missing key and an explicit JSON null both skip the update, so a reply that has only
        // one section leaves the other stored config as it was.
        if (jsonObject.get("depthStudyConfigResponse") != null && !(jsonObject.get("depthStudyConfigResponse") instanceof JsonNull)) {
            PaperDBManager.updateKnowledgeTreeConfig(jsonObject.get("depthStudyConfigResponse").getAsJsonObject().toString());
        }

        if (jsonObject.get("bookCityConfigResponse") != null && !(jsonObject.get("bookCityConfigResponse") instanceof JsonNull)) {
            PaperDBManager.updateBookCityConfig(jsonObject.get("bookCityConfigResponse").getAsJsonObject().toString());
        }
        AppMethodBeat.o(124135);

    }

    @Override
    public void failed(RequestFailBean requestFailBean) {
        AppMethodBeat.i(124137);

        // Without a view there is no progress to hide, so the failure is ignored and no toast is
        // shown.
        if (mView == null) {
            AppMethodBeat.o(124137);
            return;
        }
        mView.hideProgress();
        CustomToastUtil.showErrorToast(requestFailBean.getTipInfo());
        AppMethodBeat.o(124137);

    }
}
