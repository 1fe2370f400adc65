package com.yzy.http.exception

/**
 * A failed request: failure code, message, what the HTTP layer saw, and the tip the screen shows.
 */
class RequestFailBean @JvmOverloads constructor(
    var code: Int,
    var msg: String?,
    var httpMsg: String?,
    var tip: String? = null
)
