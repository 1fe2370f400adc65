/*
 * Plain chained-setter holder for a PK status: a pk status code, a game status code, and whether
 * an unfinished match exists.
 */
package com.xh.abrustu.pk.bean;

/**
 * PkStatusBean
 */
public class PkStatusBean {

    /**pk状态*/
    private int pkStatus;

    /**游戏状态*/
    private int gameStatus;

    /**存在未完成游戏*/
    private boolean existMatch;

    public PkStatusBean() {
    }

    public int getPkStatus() {
        return pkStatus;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * PkStatusBean().setPkStatus(1).setExistMatch(true).
     */
    public PkStatusBean setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
        return this;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public PkStatusBean setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
        return this;
    }

    public boolean isExistMatch() {
        return existMatch;
    }

    public PkStatusBean setExistMatch(boolean existMatch) {
        this.existMatch = existMatch;
        return this;
    }
}
