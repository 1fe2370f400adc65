package com.yzy.http

import com.yzy.http.callback.IHttpApiRequest

/** Base of the request models: hands out a fresh request to fill in. */
open class BaseHttpRequest {
    open fun getApiRequest(): IHttpApiRequest = HttpApiRequest()
}
