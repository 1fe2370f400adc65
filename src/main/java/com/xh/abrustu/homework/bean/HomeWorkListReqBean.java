/*
 * Request body for a page of the homework list: page size, creation and update times, a type and a
 * finish flag. Only type can be read back; the rest is write-only.
 */
package com.xh.abrustu.homework.bean;

public class HomeWorkListReqBean {
    private int pageSize;
    private long createTime;
    private long updateTime;
    private int type;
    private int isFinish;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
