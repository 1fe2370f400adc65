package com.yzy.http.exception

/** A request was sent without an API path. */
class ApiPathNullException(message: String = "请求地址为空") : Exception(message)
