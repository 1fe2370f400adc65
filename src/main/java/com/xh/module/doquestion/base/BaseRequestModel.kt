/*
 * Request model base that routes every API path through the do-question-cpt base-URL key. It adds
 * a VersionCode header to each request and offers helpers that tag a request with one of two
 * micro-service IDs. Each method brackets its work with AppMethodBeat.i and AppMethodBeat.o using
 * a matching id. This means an exception in super would leave the trace unclosed.
 */
package com.xh.module.doquestion.base

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.base.LibBaseRequestModel
import com.xh.xhcore.common.util.XHAppUtil
import com.yzy.http.HttpRequestMethod
import com.yzy.http.callback.IHttpApiRequest

open class BaseRequestModel : LibBaseRequestModel() {

    companion object {
        const val KEY_BASE_URL = "do-question-cpt"
        //业务服务
        const val MICRO_APP_SERVICE_ID = "SA101010"
        //题库服务
        const val MICRO_SERVER_APP_ID = "SB103007"
    }

    /**
     * The incoming key is ignored, and KEY_BASE_URL is always passed to the superclass instead.
     */
    override fun warpApiPath(key: String, url: String, apiRequest: IHttpApiRequest): String {
        AppMethodBeat.i(101249)
        val IHttpApiRequest = super.warpApiPath(KEY_BASE_URL, url, apiRequest)
        AppMethodBeat.o(101249)
        return IHttpApiRequest
    }

    override fun getRequest(
        requestMethod: HttpRequestMethod,
        url: String
    ): IHttpApiRequest {
        AppMethodBeat.i(101250)
        val IHttpApiRequest = super.getRequest(requestMethod, url)
        AppMethodBeat.o(101250)
        return IHttpApiRequest
    }

    override fun getApiRequest(): IHttpApiRequest {
        AppMethodBeat.i(101251)
        // Every request built from getApiRequest carries the app version code as the VersionCode
        // header.
        val addHeaders = super.getApiRequest()
                .addHeaders("VersionCode", XHAppUtil.getVersionCode())
        AppMethodBeat.o(101251)
        return addHeaders
    }

    /**
     * 业务服务端口地址请求
     */
    fun getApiRequestWithAppService(requestMethod: HttpRequestMethod, url: String): IHttpApiRequest {
        AppMethodBeat.i(101252)
        // Builds the request through getRequest, then sets the server type to the business service
        // ID.
        val setServerType = getRequest(requestMethod, url).setServerType(MICRO_APP_SERVICE_ID)
        AppMethodBeat.o(101252)
        return setServerType
    }

    /**
     * 题库服务端口地址请求
     */
    fun getApiRequestWithTiKuService(requestMethod: HttpRequestMethod, url: String): IHttpApiRequest {
        AppMethodBeat.i(101254)
        // Same path as the business helper, but it targets the question-bank service ID.
        val setServerType = getRequest(requestMethod, url).setServerType(MICRO_SERVER_APP_ID)
        AppMethodBeat.o(101254)
        return setServerType
    }

}
