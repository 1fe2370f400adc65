/*
 * Holds one sent message that is waiting for an acknowledgement, together with when it was sent,
 * how many times it has been resent, its ack type and the listener to notify. The fields are
 * filled through plain setters and read back through getters, and doACKMsg hands the final outcome
 * to the listener.
 */
package com.xh.socket.client.bean;

import com.xh.socket.client.listener.OnSendMsgListener;

/**
 * ACK消息缓存包
 */
public class ClientAckRequest {

    private long requestTime;//请求时间

    private int reSendTimes;//重发次数

    private SocketData.Task mTask;//发送的消息

    private OnSendMsgListener ackListener;//响应监听

    private int ackType;//应答类型

    /**
     * 透传消息应答
     */
    public void doACKMsg(boolean isSuccess,String msg){
        // Without a listener the result is dropped, so a request built without one can still be
        // completed without error.
        if (ackListener!=null){
            ackListener.onResult(isSuccess,msg);
        }
    }


    public OnSendMsgListener getAckListener() {
        return ackListener;
    }

    public int getAckType() {
        return ackType;
    }

    public int getReSendTimes() {
        return reSendTimes;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public SocketData.Task getTask() {
        return mTask;
    }

    public void setAckListener(OnSendMsgListener ackListener) {
        this.ackListener = ackListener;
    }

    public void setAckType(int ackType) {
        this.ackType = ackType;
    }

    public void setReSendTimes(int reSendTimes) {
        this.reSendTimes = reSendTimes;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setTask(SocketData.Task task) {
        mTask = task;
    }

    @Override
    public String toString() {
        return "ClientAckRequest{" +
                "ackListener=" + ackListener +
                ", ackType=" + ackType +
                ", requestTime=" + requestTime +
                ", mTask=" + mTask +
                ", reSendTimes=" + reSendTimes +
                '}';
    }
}
