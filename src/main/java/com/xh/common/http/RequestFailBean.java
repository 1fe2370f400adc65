/*
 * Failure details handed to RequestCallBack.HttpCallBack.failed: the transport error code and tip,
 * plus optional appended, upload and business error text. Every setter returns this so calls can
 * be chained.
 */
package com.xh.common.http;

/**
 * 错误信息实体
 */
public class RequestFailBean {

    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误信息
     */
    private String tipInfo;
    /**
     * 追加信息
     */
    private String appendInfo;

    /**
     * 上报信息
     */
    private String uploadInfo;

    /**
     * 业务异常信息
     */
    private String businessErrorMsg;

    public String getBusinessErrorMsg() {
        return businessErrorMsg;
    }

    /**
     * Returning this lets HttpBaseReq chain setUploadInfo and setBusinessErrorMsg on a fresh
     * instance.
     */
    public RequestFailBean setBusinessErrorMsg(String businessErrorMsg) {
        this.businessErrorMsg = businessErrorMsg;
        return this;
    }



    /**
     * Only code and tip are set here; appendInfo, uploadInfo and businessErrorMsg stay null until
     * their setters run.
     */
    public RequestFailBean(int errorCode, String tipInfo) {
        this.errorCode = errorCode;
        this.tipInfo = tipInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public RequestFailBean setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getTipInfo() {
        return tipInfo;
    }

    public RequestFailBean setTipInfo(String tipInfo) {
        this.tipInfo = tipInfo;
        return this;
    }

    public String getAppendInfo() {
        return appendInfo;
    }

    public RequestFailBean setAppendInfo(String appendInfo) {
        this.appendInfo = appendInfo;
        return this;
    }

    public String getUploadInfo() {
        return uploadInfo;
    }

    public RequestFailBean setUploadInfo(String uploadInfo) {
        this.uploadInfo = uploadInfo;
        return this;
    }
}
