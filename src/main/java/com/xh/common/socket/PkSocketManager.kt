/*
 * Singleton that owns the socket config and the SocketClientManager and turns a SocketMsg into a
 * client request. The calls must run in order: init stores the config, connect starts the client
 * from it, and sendMsg reads toUserId from it on every message. Listeners are registered with both
 * SocketConnectHelper and the client manager, so adding, removing and clearing each touch both.
 */
package com.xh.common.socket

import android.util.Log
import com.google.gson.Gson
import com.xh.abrustu.pk.SocketMessage
import com.xh.common.socket.helper.SocketConnectHelper
import com.xh.common.socket.listener.OnSocketMsgListener
import com.xh.common.user.UserManager
import com.xh.socket.client.SocketClientManager
import com.xh.socket.client.bean.ClientRequest
import com.xh.socket.client.listener.OnSendMsgListener

class PkSocketManager private constructor() {

    companion object {
        val instance: PkSocketManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PkSocketManager() }
    }

    /**
     * Socket配置信息
     */
    private var networkConfig: SocketNetworkConfig? = null


    /**
     * 客户端管理类
     */
    private var socketClientManager: SocketClientManager = SocketClientManager()


    /*===========================================业务方法=========================================*/


    /**
     * 发送消息
     *
     * @param action
     * @param socketMsg
     */
    fun sendMsg(action: Int, socketMsg: SocketMsg<*>) {
        // The whole SocketMsg becomes JSON, which is set as the data of a protobuf Message tagged
        // with the action and then sent as its byte string.
        val messageBuilder: SocketMessage.Message.Builder = SocketMessage.Message.newBuilder()
            .setData(Gson().toJson(socketMsg))
            .setAction(action)
        // Throws a NullPointerException here if init was never called. Because the config is held
        // by reference, the receiver is whatever toUserId holds at the time of sending.
        val clientRequest = ClientRequest()
            .setAckType(2)
            .setIncludeSelf(false)
            .setToUserId(networkConfig!!.getToUserId())
            .setFromUserId(UserManager.getInstance().getUserId())
            .setByteString(messageBuilder.build().toByteString())
            .setSocketMsgListener(object : OnSendMsgListener {
                // The send result is only logged; a failure is neither retried nor reported to the
                // caller.
                override fun onResult(isSuccess: Boolean, msg: String?) {
                    Log.d("StartServiceHelper", "sendSocketMsgStudentToTeacher: isSuccess = $isSuccess msg = $msg")
                }
            })

        socketClientManager.sendMsg(clientRequest)

        SocketConnectHelper.getInstance().addCallback()
    }


    /*===========================================初始化方法=========================================*/


    /**
     * 初始化配置，默认使用系统本身的socket客户端管理类
     *
     * @param networkConfig socket配置
     */
    fun init(networkConfig: SocketNetworkConfig) {
        this.networkConfig = networkConfig
    }


    /**
     * 初始化配置，可以传输自己的SocketClientManager
     *
     * @param networkConfig
     * @param socketClientManager 自己的SocketClientManager
     */
    fun init(networkConfig: SocketNetworkConfig, socketClientManager: SocketClientManager) {
        this.networkConfig = networkConfig
        // Only the reference is swapped, so listeners added earlier stay on the old manager; call
        // this overload before addOnSocketMsgListener.
        this.socketClientManager = socketClientManager
    }


    /**
     * 连接
     */
    fun connect() {
        // Unlike sendMsg, a missing config fails here with an IllegalArgumentException carrying a
        // message.
        val socketConfig = networkConfig
            ?: throw IllegalArgumentException("未初始化Socket配置")

        socketClientManager.run {
            // Any config value left unset is passed on as null, or as 0 for the port.
            start(
                socketConfig.getAppKey(),
                socketConfig.getUserId(),
                socketConfig.getClassRoomId(),
                2,
                socketConfig.getHost(),
                socketConfig.getPort()
            )
        }
    }


    /**
     * 是否连接
     *
     * @return true连接/false未连接
     */
    fun isConnect(): Boolean {
        return socketClientManager.isConnect
    }

    /**
     * 断开socket连接
     */
    @Deprecated(message = "过时，直接调用clearAll即可")
    fun disconnect() {
        socketClientManager.stop()
    }


    /*===========================================添加和移除相关方法=========================================*/


    /**
     * 添加socket回调
     *
     * @param onSocketMsgListener
     */
    fun addOnSocketMsgListener(onSocketMsgListener: OnSocketMsgListener) {
        // Registers the same listener in two places; removeOnSocketMsgListener mirrors this.
        SocketConnectHelper.getInstance().addSocketMsgListener(onSocketMsgListener)
        socketClientManager.addSocketServerListener(onSocketMsgListener)
    }


    /**
     * 移除socket回调
     *
     * @param onSocketMsgListener
     */
    fun removeOnSocketMsgListener(onSocketMsgListener: OnSocketMsgListener) {
        SocketConnectHelper.getInstance().removeSocketMsgListener(onSocketMsgListener)
        socketClientManager.removeSocketServerListener(onSocketMsgListener)
    }

    /**
     * 清除所有回调
     */
    fun clearAll() {
        // Clears both the helper and the client manager, as addOnSocketMsgListener registers with
        // both.
        SocketConnectHelper.getInstance().clearSocketMsgListeners()
        socketClientManager.clearAll()
    }

}
