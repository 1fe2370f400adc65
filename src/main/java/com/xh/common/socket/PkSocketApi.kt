/*
 * Declares the five PK requests a socket client sends; reconnect and finish identify the game only
 * by pkId.
 */
package com.xh.common.socket

import com.xh.common.socket.msg.MatchMsg
import com.xh.common.socket.msg.PkMsg

interface PkSocketApi {

    fun heart()

    fun match(matchMsg: MatchMsg)

    fun pk(pkMsg: PkMsg)

    fun reconnect(pkId: String)

    fun finish(pkId: String)
}
