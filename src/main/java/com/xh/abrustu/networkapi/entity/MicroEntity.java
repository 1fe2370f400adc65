/*
 * One url from the server, read through its getter.
 */
package com.xh.abrustu.networkapi.entity;

public class MicroEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
