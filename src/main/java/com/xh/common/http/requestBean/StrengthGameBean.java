/*
 * Holds one game id; getGameId returns an empty string instead of null when none is set.
 */
package com.xh.common.http.requestBean;

public class StrengthGameBean {
    private String gameId;

    public String getGameId() {
        String str = gameId;
        if (gameId == null) {
            str = "";
        }
        return str;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
