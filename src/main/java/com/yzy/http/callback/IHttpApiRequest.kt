package com.yzy.http.callback

import com.yzy.http.HttpRequestMethod

/**
 * A request under construction: service code, path, method, parameters, headers.
 */
interface IHttpApiRequest {
    val serverType: String?
    val apiPath: String?
    val requestMethod: HttpRequestMethod
    val params: Any?
    val headers: Map<String, Any?>
    val isGzipRequest: Boolean

    fun setServerType(serverType: String?): IHttpApiRequest
    fun setApiPath(apiPath: String?): IHttpApiRequest
    fun setRequestMethod(method: HttpRequestMethod): IHttpApiRequest

    /** Body of POST/PUT/DELETE; the query of GET. */
    fun setParams(params: Any?): IHttpApiRequest
    fun addHeaders(key: String, value: Any?): IHttpApiRequest

    /** Whether the request body goes gzip-compressed. */
    fun useGzipRequest(gzip: Boolean): IHttpApiRequest
}
