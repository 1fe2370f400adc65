package com.xh.response.libcommon.extension

import com.tencent.matrix.trace.core.AppMethodBeat
import com.yzy.http.exception.RequestFailBean

fun RequestFailBean.getFailedContentList(): List<String> {
    AppMethodBeat.i(14406)
    val msg1 = msg
    val httpMsg1 = httpMsg
    val tip1 = tip
    val msg2 = msg1 ?: ""
    val httpMsg2 = httpMsg1 ?: ""
    val tip2 = tip1 ?: ""
    // Null fields become empty strings, so the list always has four entries in the order code,
    // tip, httpMsg, msg.
    val list = arrayOf("$code", tip2, httpMsg2, msg2).toList()
    AppMethodBeat.o(14406)
    return list
}
