/*
 * Wraps a single game request string; its setter returns this so it can be chained.
 */
package com.xh.common.http.requestBean;

public class UploadOneGameReqBean {
    private String gameRequest;


    public String getGameRequest() {
        return gameRequest;
    }

    public UploadOneGameReqBean setGameRequest(String gameRequest) {
        this.gameRequest = gameRequest;
        return this;
    }

}
