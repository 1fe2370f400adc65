/*
 * Builds and sends the PK requests over the socket. Each method fills a StwpkHeaderMsg with its
 * type code, ACTION_REQ, the current user's ids and a fresh session id, and wraps it in a
 * SocketMsg whose body is either null or the Gson JSON of the request object. The result always
 * goes to PkSocketManager.instance.sendMsg under ACTION_110. PkSocketManager.init must have run
 * first, because sendMsg dereferences its config with !!.
 */
package com.xh.common.socket

import com.google.gson.Gson
import com.xh.common.socket.SocketConstant.Action.Companion.ACTION_110
import com.xh.common.socket.SocketConstant.Code.Companion.ACTION_REQ
import com.xh.common.socket.SocketConstant.Code.Companion.CHONG_LIAN
import com.xh.common.socket.SocketConstant.Code.Companion.FINISH
import com.xh.common.socket.SocketConstant.Code.Companion.PI_PEI
import com.xh.common.socket.SocketConstant.Code.Companion.XIN_TIAO
import com.xh.common.socket.SocketConstant.Code.Companion.ZUO_TI
import com.xh.common.socket.msg.MatchMsg
import com.xh.common.socket.msg.PkMsg
import com.xh.common.socket.msg.StwpkHeaderMsg
import com.xh.common.user.UserManager

/**
 * Socket的Api实现类
 */
class PkSocketApiImpl private constructor(): PkSocketApi {

    companion object {
        /**
         * The private constructor makes this lazily built, synchronized instance the only one.
         */
        val pkSocketApi: PkSocketApiImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PkSocketApiImpl() }
    }

    /**
     * 心跳
     */
    override fun heart() {
        // The session id is the user id string with the current millis appended, so user "42" at
        // millis 5000 gives "425000".
        val stwpkHeaderMsg: StwpkHeaderMsg = StwpkHeaderMsg()
            .setType(XIN_TIAO)
            .setAction(ACTION_REQ)
            .setUserId(UserManager.getInstance().getLongUserId())
            .setSessionId(UserManager.getInstance().getUserId() + System.currentTimeMillis())

        // The heartbeat carries no body, and Gson drops null fields by default, so the sent JSON
        // holds only the header.
        val socketMsg: SocketMsg<Any?> = SocketMsg(stwpkHeaderMsg, null)

        PkSocketManager.instance.sendMsg(ACTION_110, socketMsg)
    }

    /**
     * 匹配
     */
    override fun match(matchMsg: MatchMsg) {
        val stwpkHeaderMsg: StwpkHeaderMsg = StwpkHeaderMsg()
            .setType(PI_PEI)
            .setAction(ACTION_REQ)
            .setUserId(UserManager.getInstance().getLongUserId())
            .setSessionId(UserManager.getInstance().getUserId() + System.currentTimeMillis())

        // The body is already a JSON string, so when sendMsg serializes the whole SocketMsg again
        // it arrives as an escaped string, not a nested object.
        val strMsg = Gson().toJson(matchMsg)
        val socketMsg: SocketMsg<String?> = SocketMsg(stwpkHeaderMsg, strMsg)

        PkSocketManager.instance.sendMsg(ACTION_110, socketMsg)
    }

    /**
     * 答题
     */
    override fun pk(pkMsg: PkMsg) {
        // The pkId goes into the header as well as into the serialized body.
        val stwpkHeaderMsg: StwpkHeaderMsg = StwpkHeaderMsg()
            .setPkId(pkMsg.pkId)
            .setType(ZUO_TI)
            .setAction(ACTION_REQ)
            .setUserId(UserManager.getInstance().getLongUserId())
            .setSessionId(UserManager.getInstance().getUserId() + System.currentTimeMillis())
        val strMsg = Gson().toJson(pkMsg)
        val socketMsg: SocketMsg<String?> = SocketMsg(stwpkHeaderMsg, strMsg)

        PkSocketManager.instance.sendMsg(ACTION_110, socketMsg)
    }

    /**
     * 重连
     */
    override fun reconnect(pkId: String) {
        val stwpkHeaderMsg: StwpkHeaderMsg = StwpkHeaderMsg()
            .setPkId(pkId)
            .setType(CHONG_LIAN)
            .setAction(ACTION_REQ)
            .setUserId(UserManager.getInstance().getLongUserId())
            .setSessionId(UserManager.getInstance().getUserId() + System.currentTimeMillis())
        // Like the heartbeat, reconnect sends only the header, which carries the pkId.
        val socketMsg: SocketMsg<Nothing> = SocketMsg(stwpkHeaderMsg, null)
        PkSocketManager.instance.sendMsg(ACTION_110, socketMsg)
    }

    /**
     * 结束
     */
    override fun finish(pkId: String) {
        val stwpkHeaderMsg: StwpkHeaderMsg = StwpkHeaderMsg()
            .setPkId(pkId)
            .setType(FINISH)
            .setAction(ACTION_REQ)
            .setUserId(UserManager.getInstance().getLongUserId())
            .setSessionId(UserManager.getInstance().getUserId() + System.currentTimeMillis())
        val socketMsg: SocketMsg<Nothing> = SocketMsg(stwpkHeaderMsg, null)
        PkSocketManager.instance.sendMsg(ACTION_110, socketMsg)
    }
}
