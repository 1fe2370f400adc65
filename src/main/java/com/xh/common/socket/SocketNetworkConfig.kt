/*
 * Mutable, chainable config for the PK socket. PkSocketManager.init keeps a reference to it.
 * connect reads the app key, user id, classroom id, host and port once, while sendMsg reads
 * toUserId on every message, so later setter calls change the receiver but not a running
 * connection.
 */
package com.xh.common.socket

/**
 * Socket配置
 */
class SocketNetworkConfig {

    /**
     * AppKey
     */
    private var appKey: String? = null

    /**
     * 用户id
     */
    private var userId: String? = null

    /**
     * 教室id
     */
    private var classRoomId: String? = null

    /**
     * socket主机
     */
    private var host: String? = null

    /**
     * 端口
     */
    private var port: Int = 0

    /**
     * 接收者
     */
    private var toUserId: String? = null

    /**
     * Each setter returns this, so a config can be built in one chain, such as
     * SocketNetworkConfig().setHost(h).setPort(p).
     */
    fun setAppKey(appKey: String): SocketNetworkConfig {
        this.appKey = appKey
        return this
    }

    fun setUserId(userId: String): SocketNetworkConfig {
        this.userId = userId
        return this
    }

    fun setClassRoomId(classRoomId: String): SocketNetworkConfig {
        this.classRoomId = classRoomId
        return this
    }

    fun setHost(host: String): SocketNetworkConfig {
        this.host = host
        return this
    }

    fun setPort(port: Int): SocketNetworkConfig {
        this.port = port
        return this
    }

    fun setToUserId(toUserId: String): SocketNetworkConfig {
        this.toUserId = toUserId
        return this
    }


    fun getAppKey(): String? {
        return appKey
    }

    fun getUserId(): String? {
        return userId
    }

    fun getClassRoomId(): String? {
        return classRoomId
    }

    fun getHost(): String? {
        return host
    }

    /**
     * Returns 0 when setPort was never called, and connect passes that value on unchanged.
     */
    fun getPort(): Int {
        return port
    }

    /**
     * Read on every send, so changing it redirects later messages without calling init again.
     */
    fun getToUserId(): String? {
        return toUserId
    }
}
