/*
 * Unchecked exception that carries the details of a failed call: server error code and message,
 * request id, a numeric httpCode and an error message, each filled in through setters after
 * no-argument construction. httpCode holds either a real HTTP status or a small category number
 * chosen by ExceptionMapper. The RuntimeException message is never set, so getMessage returns null
 * and toString is the readable form.
 */
package com.tencent.taisdkinner.http;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class ApiException extends RuntimeException {
    private String serverCode;
    private String serverMsg;

    /**
     * HTTP status from an HttpException, or 2, 3 or 4 as assigned in ExceptionMapper.
     */
    private int httpCode;

    private String errorMsg;

    private String requestId;


    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getServerMsg() {
        return serverMsg;
    }

    /**
     * Unset string fields appear as "null" and an unset httpCode as 0.
     */
    @Override
    public String toString() {
    	AppMethodBeat.i(48837);
        String ret = "TAIOralApiException{" +
                "serverCode='" + serverCode + '\'' +
                ", serverMsg='" + serverMsg + '\'' +
                ", httpCode=" + httpCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
        AppMethodBeat.o(48837);
        return ret;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getHttpCode(){
        return httpCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setServerMsg(String serverMsg) {
        this.serverMsg = serverMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
