/*
 * Answer of a connection check: a status, a code and a PK id, read through getters only.
 */
package com.xh.abrustu.networkapi.entity;

public class ConnectionCheckResponse {
    private int status;
    private int code;
    private String pkId;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getPkId() {
        return pkId;
    }
}
