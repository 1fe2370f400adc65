/*
 * Carries one outgoing message and its delivery settings: the protobuf payload, sender, receiver,
 * whether the sender also receives it, users to skip, ack type, send time, command, the built task
 * and the resend count. Most setters return this, so a request can be assembled in one chained
 * expression, and doSocketMsg reports the send result to the attached listener.
 */
package com.xh.socket.client.bean;

import com.google.protobuf.ByteString;
import com.xh.socket.client.listener.OnSendMsgListener;

import java.util.Arrays;

/**
 * -------消息缓存
 */
public class ClientRequest {

    private ByteString byteString;//消息内容

    private String fromUserId;//发送用户

    private String toUserId;//接收用户

    private boolean includeSelf;//消息是否发送给自己

    private String[] excludeUserIds;//发送的时候排除的用户

    private OnSendMsgListener mSocketMsgListener;//返回码回调监听

    private int ackType;//应答类型
    private long requestTime;//请求的时间

    /**
     * Defaults to -1 instead of the zero that the other int fields start with, so an unset command
     * differs from command 0.
     */
    private int requestCmd=-1;//请求Cmd

    private SocketData.Task mTask;//发送的消息

    /**
     * 重发次数
     */
    private int reSendTimes;

    public void doSocketMsg(boolean isSuccess,String msg){
        // With no listener attached the result is ignored.
        if (mSocketMsgListener!=null)
            mSocketMsgListener.onResult(isSuccess,msg);
    }

    public int getAckType() {
        return ackType;
    }

    public ByteString getByteString() {
        return byteString;
    }

    public String[] getExcludeUserIds() {
        return excludeUserIds;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public int getReSendTimes() {
        return reSendTimes;
    }

    public int getRequestCmd() {
        return requestCmd;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public OnSendMsgListener getSocketMsgListener() {
        return mSocketMsgListener;
    }

    public SocketData.Task getTask() {
        return mTask;
    }

    public String getToUserId() {
        return toUserId;
    }

    public boolean isIncludeSelf() {
        return includeSelf;
    }

    public ClientRequest setAckType(int ackType) {
        this.ackType = ackType;
        return this;
    }

    public ClientRequest setByteString(ByteString byteString) {
        this.byteString = byteString;
        return this;
    }

    /**
     * The array reference is stored as given, so later changes to the caller's array show through
     * getExcludeUserIds.
     */
    public ClientRequest setExcludeUserIds(String[] excludeUserIds) {
        this.excludeUserIds = excludeUserIds;
        return this;
    }

    public ClientRequest setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
        return this;
    }

    public ClientRequest setIncludeSelf(boolean includeSelf) {
        this.includeSelf = includeSelf;
        return this;
    }

    public ClientRequest setReSendTimes(int reSendTimes) {
        this.reSendTimes = reSendTimes;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain and must
     * be called as its own statement.
     */
    public void setRequestCmd(int requestCmd) {
        this.requestCmd = requestCmd;
    }

    public ClientRequest setRequestTime(long requestTime) {
        this.requestTime = requestTime;
        return this;
    }

    public ClientRequest setSocketMsgListener(OnSendMsgListener socketMsgListener) {
        mSocketMsgListener = socketMsgListener;
        return this;
    }

    public ClientRequest setTask(SocketData.Task task) {
        mTask = task;
        return this;
    }

    public ClientRequest setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    @Override
    public String toString() {
        // Uses Arrays.toString for the exclude list so its elements are printed rather than the
        // array's identity hash.
        return "ClientRequest{" +
                "byteString=" + byteString +
                ", fromUserId='" + fromUserId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", includeSelf=" + includeSelf +
                ", excludeUserIds=" + Arrays.toString(excludeUserIds) +
                ", mSocketMsgListener=" + mSocketMsgListener +
                ", ackType=" + ackType +
                ", requestTime=" + requestTime +
                ", requestCmd=" + requestCmd +
                ", mTask=" + mTask +
                ", reSendTimes=" + reSendTimes +
                '}';
    }
}
