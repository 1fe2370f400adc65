package com.xh.abrustu.batchdownload;

/**
 * State of one book in a batch download: chosen or not, progress, status, the text shown while
 * it runs, and whether it ended well or why it failed; isFrequent marks a refused download that
 * was asked for too often.
 */
public class BatchDownloadResult {
    private String bookId;
    private String bookName;
    private boolean downloadSuccess;
    private String failReason;
    private int progress;
    private int status;
    private String downloadInfo;
    private boolean selected;
    public boolean isFrequent;

    public BatchDownloadResult(String bookId, String bookName, boolean downloadSuccess, String failReason, int status) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.downloadSuccess = downloadSuccess;
        this.failReason = failReason;
        this.status = status;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public boolean isDownloadSuccess() {
        return downloadSuccess;
    }

    public void setDownloadSuccess(boolean downloadSuccess) {
        this.downloadSuccess = downloadSuccess;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
