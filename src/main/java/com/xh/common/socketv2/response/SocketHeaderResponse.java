package com.xh.common.socketv2.response;

/**
 * The stwpkHeader of a message the server sends: its type, whether it is a request (1) or a
 * response (2), and the PK and session it belongs to.
 */
public class SocketHeaderResponse {
    private Integer type;
    private Integer action;

    public Integer getType() {
        return type;
    }

    public Integer getAction() {
        return action;
    }
}
