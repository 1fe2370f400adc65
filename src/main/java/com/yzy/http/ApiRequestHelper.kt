package com.yzy.http

import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy
import com.yzy.http.callback.IHttpApiRequest
import com.yzy.http.exception.ApiPathNullException
import com.yzy.http.exception.RequestFailBean
import com.yzy.http.exception.XhNetException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sends an [IHttpApiRequest] through the core's request proxy. */
object ApiRequestHelper {

    /**
     * Sends the request and returns the reply parsed as [type]. A failure throws [XhNetException];
     * a request without a path throws [ApiPathNullException].
     */
    @JvmStatic
    suspend fun <T> sendAsSuspend(request: IHttpApiRequest, type: Type): T {
        val path = request.apiPath
        if (path.isNullOrEmpty()) throw ApiPathNullException()
        return suspendCancellableCoroutine { continuation ->
            val proxy = XHRequestProxy.createOkHttp()
                .setServerType(request.serverType)
                .setUrl(path)
                .setMethod(request.requestMethod.name)
                .setBodyData(request.params)
                .setHeaders(request.headers)
                .setExchangeToMainThread(false)
                .setCallback(object : XHRequestCallBack.HttpCallBack<Any?>() {
                    override fun getResponseType(): Type = type

                    @Suppress("UNCHECKED_CAST")
                    override fun success(t: Any?) {
                        continuation.resume(t as T)
                    }

                    override fun failed(code: Int, msg: String?) {
                        // The server's error body, when there is one, says more than the status.
                        val bean = RequestFailBean(code, businessErrorMsg ?: msg, httpMsg)
                        continuation.resumeWithException(XhNetException(bean))
                    }
                })
            continuation.invokeOnCancellation { proxy.cancel() }
            proxy.request()
        }
    }
}
