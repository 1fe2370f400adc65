/*
 * Mutable record of one download, holding its source url, local path, state code and modification
 * time, with plain accessors. DaoSession registers a DAO for this class.
 */
package com.xh.module.doquestion.file.download.bean;

/**
 * A file's download record, keyed by its url. state: 0 idle, 1 running, 2 done.
 */
public class DownloadFileBean {
    private String url;
    private String path;
    private int state;
    private long modifyTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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
