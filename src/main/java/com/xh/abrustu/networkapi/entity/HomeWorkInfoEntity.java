/*
 * Holds a homework id and a redo flag as plain mutable fields; redo is a primitive boolean, so it
 * reads false until set.
 */
package com.xh.abrustu.networkapi.entity;

public class HomeWorkInfoEntity {
    private String homeWorkId;
    private boolean redo;

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public boolean isRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }
}
