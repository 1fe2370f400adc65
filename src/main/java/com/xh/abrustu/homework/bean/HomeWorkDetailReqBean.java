/*
 * Request body for one homework's detail: its id and an update time, write-only through setters.
 */
package com.xh.abrustu.homework.bean;

public class HomeWorkDetailReqBean {
    private String homeWorkId;
    private long updateTime;

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
