package com.zalnerex.service;

public enum ServiceError {
    NO_SERVER_URL(-100, "no server address for the service");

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
