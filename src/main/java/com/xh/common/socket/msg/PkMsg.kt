package com.xh.common.socket.msg

/**
 * One answer sent over the v1 PK socket; the whole object goes out as the message body.
 */
data class PkMsg(
    var pkId: String = ""
)
