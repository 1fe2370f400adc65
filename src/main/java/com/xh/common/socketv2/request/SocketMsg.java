/*
 * Outgoing envelope that pairs a SocketMsgHeader with a body of type T. Both fields stay null
 * until set, and it mirrors SocketResponse.
 */
package com.xh.common.socketv2.request;

public class SocketMsg<T> {

    /**
     * 请求头
     */
    private SocketMsgHeader stwpkHeader;

    /**
     * 请求体
     */
    private T body;

    public SocketMsgHeader getStwpkHeader() {
        return stwpkHeader;
    }

    public void setStwpkHeader(SocketMsgHeader stwpkHeader) {
        this.stwpkHeader = stwpkHeader;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
