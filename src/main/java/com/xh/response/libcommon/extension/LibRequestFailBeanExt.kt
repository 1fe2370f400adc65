/*
 * Turns a RequestFailBean into a four-item list in the order code, tip, httpMsg, msg, with null
 * texts as empty strings.
 */
package com.xh.response.libcommon.extension

import com.tencent.matrix.trace.core.AppMethodBeat
import com.yzy.http.exception.RequestFailBean

fun RequestFailBean.getFailedContentList(): List<String> {
    AppMethodBeat.i(14406)
    val msgText = msg ?: ""
    val httpMsgText = httpMsg ?: ""
    val tipText = tip ?: ""
    val list = arrayOf("$code", tipText, httpMsgText, msgText).toList()
    AppMethodBeat.o(14406)
    return list
}
