package com.xh.common.bean;

/**
 * A match push message as MainReceiver reads it: type 0 needs no handling; otherwise a match
 * exists, and one that starts later (startTime, ms) is announced with its name and opened by its id
 * and type.
 */
public class PKMessage {

    private int type;
    private String matchId;
    private String matchName;
    private Integer matchType;
    private Long startTime;

    public int getType() {
        return type;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public Integer getMatchType() {
        return matchType;
    }

    public Long getStartTime() {
        return startTime;
    }
}
