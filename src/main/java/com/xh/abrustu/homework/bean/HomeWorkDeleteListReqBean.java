/*
 * Request parameter carrying one deletion timestamp, with a plain getter and setter.
 */
package com.xh.abrustu.homework.bean;

/**
 *  作业删除记录的请求参数
 */
public class HomeWorkDeleteListReqBean {

    private long deleteTime;//作业删除时间

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }
}
