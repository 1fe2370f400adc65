package com.xh.common.platform;

import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * Starts the micro services of the launcher's user: asks the app's service (SA101010) for the
 * user's micro-service list and hands the reply on as it came.
 */
public class MicroServiceUtil {

    private static final String SERVER_CODE = "SA101010";

    public static void startMicroService(CPVDUser user, XHRequestCallBack.HttpCallBack<String> callBack) {
        XHRequestProxy.createOkHttp()
                .setServerType(SERVER_CODE)
                .setUrl(String.format("/api/v1/users/%s/microService", user.getUserId()))
                .setMethod("GET")
                .setCallback(callBack)
                .request();
    }
}
