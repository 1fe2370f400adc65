/*
 * Mutable record of one upload, holding its local path, resulting url, state code and modification
 * time, with plain accessors. DaoSession registers a DAO for this class.
 */
package com.xh.module.doquestion.file.upload.bean;

/**
 * A file's upload record, keyed by its path. state: 0 idle, 1 running, 2 done.
 */
public class UploadFileBean {
    private String path;
    private String url;
    private int state;
    private long modifyTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted; nothing restricts it to 0, 1 or 2.
     */
    public void setState(int state) {
        this.state = state;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
