/*
 * Mutable request model behind IHttpApiRequest. Anyone can read its properties, but they change
 * only through the chainable setters, each returning this same object via apply, so
 * setApiPath(...).setParams(...) builds one request in place. Defaults are GET, no path, no
 * params, no gzip.
 */
package com.yzy.http

import com.yzy.http.callback.IHttpApiRequest

/** The plain [IHttpApiRequest] that [BaseHttpRequest.getApiRequest] hands out. */
class HttpApiRequest : IHttpApiRequest {
    override var serverType: String? = null
        private set
    override var apiPath: String? = null
        private set
    override var requestMethod: HttpRequestMethod = HttpRequestMethod.GET
        private set
    override var params: Any? = null
        private set
    /**
     * Insertion-ordered; adding an existing key again replaces its value and keeps its original
     * position.
     */
    override val headers: MutableMap<String, Any?> = LinkedHashMap()
    override var isGzipRequest: Boolean = false
        private set

    override fun setServerType(serverType: String?) = apply { this.serverType = serverType }
    override fun setApiPath(apiPath: String?) = apply { this.apiPath = apiPath }
    override fun setRequestMethod(method: HttpRequestMethod) = apply { this.requestMethod = method }
    override fun setParams(params: Any?) = apply { this.params = params }
    override fun addHeaders(key: String, value: Any?) = apply { headers[key] = value }
    override fun useGzipRequest(gzip: Boolean) = apply { isGzipRequest = gzip }
}
