/*
 * Decides from a JSON reply whether to start UploadService. The service starts only when the view
 * is an Activity, the body is a JSON object and its status field reads as true. Every other case
 * returns with no side effects. A failure is passed to the view's httpFailed when a view exists.
 */
package com.xh.abrustu.main.callback;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.IBasicView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.service.UploadService;

public class GetStudentLogConfigResponseCallback implements RequestCallBack.HttpCallBack {
    private IBasicView mView;

    public GetStudentLogConfigResponseCallback(IBasicView mView) {
        this.mView = mView;
    }

    @Override
    public void success(String jsonStr) {
        AppMethodBeat.i(140244);
        // The view also serves as the Context for the Intent and for startService, so a view that
        // is not an Activity ends here before any parsing.
        if (!(mView instanceof Activity)) {
            AppMethodBeat.o(140244);
            return;
        }

        JsonElement rootElement = new JsonParser().parse(jsonStr);
        // A top-level array or primitive, for example a bare true, is ignored rather than read as
        // a status.
        if (!rootElement.isJsonObject()) {
            AppMethodBeat.o(140244);
            return;
        }
        JsonObject jsonObject = rootElement.getAsJsonObject();
        JsonElement jsonElement = jsonObject.get("status");
        // A missing or JSON null status counts as "no upload"; so does false.
        if (jsonElement == null || jsonElement instanceof JsonNull) {
            AppMethodBeat.o(140244);
            return;
        }
        // A string status such as "true" also passes here, because Gson parses a primitive string
        // as a boolean.
        boolean uploadLogTag = jsonElement.getAsBoolean();
        if (!uploadLogTag) {
            AppMethodBeat.o(140244);
            return;
        }
        Intent intent = new Intent((Activity) mView, UploadService.class);
        ((Activity) mView).startService(intent);

        AppMethodBeat.o(140244);

    }

    @Override
    public void failed(RequestFailBean requestFailBean) {
        AppMethodBeat.i(140245);

        if (mView != null) {
            mView.httpFailed(requestFailBean);
        }
        AppMethodBeat.o(140245);
    }
}
