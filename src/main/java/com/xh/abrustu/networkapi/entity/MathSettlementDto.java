package com.xh.abrustu.networkapi.entity;

/** The match a reconnecting student was in, as the connection check returns it. */
public class MathSettlementDto {
    private String matchId;
    private Integer matchType;
    private boolean extend;
    private long sceneEndTime;

    public String getMatchId() {
        return matchId;
    }

    public Integer getMatchType() {
        return matchType;
    }

    public boolean getExtend() {
        return extend;
    }

    public long getSceneEndTime() {
        return sceneEndTime;
    }
}
