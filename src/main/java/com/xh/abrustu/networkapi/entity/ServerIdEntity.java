package com.xh.abrustu.networkapi.entity;

public class ServerIdEntity {
    private String appId;
    private String roomId;

    public String getAppId() {
        return appId;
    }

    public String getRoomId() {
        return roomId;
    }
}
