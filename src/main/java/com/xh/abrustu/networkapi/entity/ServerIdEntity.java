package com.xh.abrustu.networkapi.entity;

public class ServerIdEntity {
    private String appId;
    private String roomId;
    private Integer userId;

    public String getAppId() {
        return appId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** The server's user id, to which the PK messages are addressed. */
    public Integer getUserId() {
        return userId;
    }
}
