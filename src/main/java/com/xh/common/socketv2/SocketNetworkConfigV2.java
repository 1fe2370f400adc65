/*
 * Holds the settings SocketManager needs to start a connection and address messages: app key, user
 * id, classroom id, host, port and recipient user id. Every setter returns this, so a config can
 * be built in one chained expression, as SocketManager.connect does.
 */
package com.xh.common.socketv2;

public class SocketNetworkConfigV2 {
    private String appKey;
    private String userId;
    private String classRoomId;
    private String host;
    /**
     * Boxed, so it stays null until setPort is called.
     */
    private Integer port;
    /**
     * SocketManager copies this into its own field and uses it as the recipient of outgoing
     * messages.
     */
    private String toUserId;

    public String getAppKey() {
        return appKey;
    }

    public SocketNetworkConfigV2 setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public SocketNetworkConfigV2 setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public SocketNetworkConfigV2 setClassRoomId(String classRoomId) {
        this.classRoomId = classRoomId;
        return this;
    }

    public String getHost() {
        return host;
    }

    public SocketNetworkConfigV2 setHost(String host) {
        this.host = host;
        return this;
    }

    public Integer getPort() {
        return port;
    }

    public SocketNetworkConfigV2 setPort(Integer port) {
        this.port = port;
        return this;
    }

    public String getToUserId() {
        return toUserId;
    }

    public SocketNetworkConfigV2 setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }
}
