/*
 * Records one download: an id, the path the file is saved at, an int status code and a long
 * version. It can be built with all four values or empty and filled through setters.
 */
package com.xh.abrustu.bookstore.bean;

/**
 * Row of table FILE_DOWNLOAD_STATUS (columns as FileDownloadStatusDao gives them).
 */
public class FileDownloadStatus {
    private String id;
    private String downloadPath;
    private int downloadStatus;
    private long version;

    /**
     * Takes the four values in field order with no checks, so a null id or path is stored as
     * given.
     */
    public FileDownloadStatus(String id, String downloadPath, int downloadStatus, long version) {
        this.id = id;
        this.downloadPath = downloadPath;
        this.downloadStatus = downloadStatus;
        this.version = version;
    }

    public FileDownloadStatus() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
