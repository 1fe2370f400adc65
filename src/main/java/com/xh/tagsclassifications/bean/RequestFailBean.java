/*
 * Plain holder for the details of a failed request: a custom message, a numeric error code, a tip,
 * extra and upload information, and a business error message.
 */
package com.xh.tagsclassifications.bean;

public class RequestFailBean {
    private String customMsg;//自定义错误信息
    /**
     * requestSync copies this code into its result on failure.
     */
    private int errorCode;
    private String tipInfo;
    private String appendInfo;
    private String uploadInfo;
    /**
     * requestSync uses this message, not customMsg or tipInfo, as the failure text of its result.
     */
    private String businessErrorMsg;

    public String getCustomMsg() {
        return customMsg;
    }

    public void setCustomMsg(String customMsg) {
        this.customMsg = customMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(String tipInfo) {
        this.tipInfo = tipInfo;
    }

    public String getAppendInfo() {
        return appendInfo;
    }

    public void setAppendInfo(String appendInfo) {
        this.appendInfo = appendInfo;
    }

    public String getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(String uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public String getBusinessErrorMsg() {
        return businessErrorMsg;
    }

    public void setBusinessErrorMsg(String businessErrorMsg) {
        this.businessErrorMsg = businessErrorMsg;
    }

}
