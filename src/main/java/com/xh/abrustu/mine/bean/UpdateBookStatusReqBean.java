package com.xh.abrustu.mine.bean;

public class UpdateBookStatusReqBean {
    private int status;
    private int type;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
