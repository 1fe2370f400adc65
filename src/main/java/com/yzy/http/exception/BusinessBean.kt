package com.yzy.http.exception

/** The server's error body of a business failure: its code and message. */
open class BusinessBean {
    var code: Long = 0
    var msg: String? = null
}
