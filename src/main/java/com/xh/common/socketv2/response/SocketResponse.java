/*
 * Incoming envelope that Gson fills in SimpleOnSocketMsgListener. If stwpkHeader comes back null,
 * the listener ignores the message entirely.
 */
package com.xh.common.socketv2.response;

public class SocketResponse<T> {

    /**
     * 响应头
     */
    private SocketHeaderResponse stwpkHeader;

    /**
     * 响应体
     */
    private T body;

    public SocketHeaderResponse getStwpkHeader() {
        return stwpkHeader;
    }

    public void setStwpkHeader(SocketHeaderResponse stwpkHeader) {
        this.stwpkHeader = stwpkHeader;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
