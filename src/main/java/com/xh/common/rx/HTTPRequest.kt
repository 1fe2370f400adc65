/*
 * Builds HTTP requests with chained calls and runs them as RxJava Singles. A companion factory
 * fixes the method and formats the URL. The setters, each returning this, add server type, body
 * and timeout. create turns the stored values into an XHRequestOkHttpProxy. send passes that to
 * RxNetHelper together with a reflection Type that describes the response type.
 */
package com.xh.common.rx

import com.google.gson.reflect.TypeToken
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.Locale

/**
 * Http工具
 */
class HTTPRequest private constructor(private val method: String, private val url: String) {
    private var data: Any? = null
    /**
     * Used unless setServerType is called before create.
     */
    private var serverType: String = "SA101010"
    /**
     * When null, create never calls setTimeout on the proxy.
     */
    private var timeout: Long? = null

    fun setServerType(serverType: String): HTTPRequest {
        this.serverType = serverType
        return this
    }

    fun setTimeout(timeout: Long): HTTPRequest {
        this.timeout = timeout
        return this
    }

    fun setData(data: Any): HTTPRequest {
        this.data = data
        return this
    }

    fun create(): XHRequestOkHttpProxy {
        val mRequest = XHRequestOkHttpProxy.createOkHttp()
            .setServerType(serverType)
            .setUrl(url)
            .setMethod(method)
            .setBodyData(data)
        // timeout is a mutable property, so it cannot be smart-cast and needs the explicit !!.
        if (timeout != null) mRequest.setTimeout(timeout!!)
        return mRequest
    }

    inline fun <reified T : Any> send(): Single<T> {
        // The anonymous TypeToken subclass keeps T's generic arguments, so send<List<Foo>>()
        // passes the full list type rather than a bare List.
        return RxNetHelper.convertRxRequest(create(), object : TypeToken<T>() {}.type)
    }

    /**
     * Variant for callers that cannot use reified generics, such as Java, or that already hold a
     * Type.
     */
    fun <T : Any> send(type: Type): Single<T> {
        return RxNetHelper.convertRxRequest(create(), type)
    }

    inline fun <reified T : Any> sendTest(mockData: Any): Single<T> {
        // Never calls create, so none of the stored method, URL or body is used.
        return RxNetHelper.test(mockData, object : TypeToken<T>() {}.type)
    }

    companion object {
        @JvmStatic
        fun sendGet(urlOrFormat: String, vararg args: Any?): HTTPRequest {
            return HTTPRequest("GET", autoUrl(urlOrFormat, *args))
        }

        @JvmStatic
        fun sendPost(urlOrFormat: String, vararg args: Any?): HTTPRequest {
            return HTTPRequest("POST", autoUrl(urlOrFormat, *args))
        }

        @JvmStatic
        fun sendPut(urlOrFormat: String, vararg args: Any?): HTTPRequest {
            return HTTPRequest("PUT", autoUrl(urlOrFormat, *args))
        }

        @JvmStatic
        fun sendPatch(urlOrFormat: String, vararg args: Any?): HTTPRequest {
            return HTTPRequest("PATCH", autoUrl(urlOrFormat, *args))
        }

        @JvmStatic
        fun sendDelete(urlOrFormat: String, vararg args: Any?): HTTPRequest {
            return HTTPRequest("DELETE", autoUrl(urlOrFormat, *args))
        }

        /**
         * With no args the string is returned unchanged, so a literal '%' is never parsed. With
         * args, sendGet("/user/%d", 5) gives "/user/5". Locale.ROOT keeps the number formatting
         * independent of the device locale.
         */
        private fun autoUrl(urlOrFormat: String, vararg args: Any?): String {
            return when {
                args.isEmpty() -> urlOrFormat//不带参数直接返回值即可
                else -> String.format(Locale.ROOT, urlOrFormat, *args)
            }
        }

    }
}
