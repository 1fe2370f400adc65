/*
 * Posts file permission settings to the file server's setAcl endpoint, serializing the item list
 * to JSON and reporting the outcome through the caller's callback.
 */
package com.xh.xhcore.common.http.strategy.xh.security

import com.xh.xhcore.common.constant.BASE_URL_FILE_SERVER
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy

object SecuritySetApi {


    /** 权限设置接口  */
    val SECURITY_SET_URL_SERVER = BASE_URL_FILE_SERVER + "/XHFileServer/file/setAcl"

    @JvmStatic
    fun <T> request(securitySetRequestBodyItems: List<SecuritySetRequestBodyItem>, httpCallback: XHRequestCallBack.HttpCallBack<T>) {
        // Each call builds a new request, so calls share no request state.
        XHRequestProxy.createOkHttp()
                .setUrl(SECURITY_SET_URL_SERVER)
                .setMethod("POST")
                .setRequestBody(ConstSecurity.listToJsonStr(securitySetRequestBodyItems))
                .setCallback(httpCallback)
                .request()
    }


}
