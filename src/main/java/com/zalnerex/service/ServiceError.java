/*
 * Each constant pairs a numeric error code with a fixed message, read through the two getters;
 * NO_SERVER_URL, code -100, is the only one defined.
 */
package com.zalnerex.service;

public enum ServiceError {
    NO_SERVER_URL(-100, "服务地址未设置");

    private final int errorCode;
    private final String errorMsg;

    ServiceError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
