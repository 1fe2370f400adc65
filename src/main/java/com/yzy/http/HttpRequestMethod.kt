package com.yzy.http

/** HTTP method of an [com.yzy.http.callback.IHttpApiRequest]. */
enum class HttpRequestMethod {
    GET, POST, PUT, DELETE
}
