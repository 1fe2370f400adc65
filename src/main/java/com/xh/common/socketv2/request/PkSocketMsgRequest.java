/*
 * Extends SocketMsgRequest with two nullable timestamps, one for when a message was sent and one
 * for when it was received. Both stay null until their setters are called.
 */
package com.xh.common.socketv2.request;

public class PkSocketMsgRequest extends SocketMsgRequest {

    /**
     * 发送消息时间
     */
    private Long sendMsgTime;
    /**
     * 接受消息时间
     */
    private Long receivedMsgTime;

    public Long getSendMsgTime() {
        return sendMsgTime;
    }

    public void setSendMsgTime(Long sendMsgTime) {
        this.sendMsgTime = sendMsgTime;
    }

    public Long getReceivedMsgTime() {
        return receivedMsgTime;
    }

    public void setReceivedMsgTime(Long receivedMsgTime) {
        this.receivedMsgTime = receivedMsgTime;
    }
}
