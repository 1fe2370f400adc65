package com.yzy.http.exception

/** A request failed; [failBean] says how. */
class XhNetException(val failBean: RequestFailBean) : Exception(failBean.msg)
