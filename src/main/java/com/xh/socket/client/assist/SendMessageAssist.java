/*
 * Sends client requests on a Netty channel and registers the ones that need an acknowledgement
 * with the shared ACKTask. A request is registered before it is written, so a full ACK queue
 * rejects it through its callback without anything being sent. If a write fails, an acknowledged
 * request goes straight to the ACKTask for resending. sendMsg builds the ACK record from a
 * ClientRequest, while sendMsgFromAck re-queues an existing ClientAckRequest.
 */
package com.xh.socket.client.assist;

import android.util.Log;

import com.xh.socket.client.bean.ClientAckRequest;
import com.xh.socket.client.bean.ClientRequest;
import com.xh.socket.client.task.ACKTask;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/**
 * 主要是依赖netty进行处理
 */
public class SendMessageAssist {
    private static final String TAG = "SendMessageUtil";

    private ACKTask mACKTask;

    public SendMessageAssist(ACKTask task) {
        this.mACKTask = task;
    }

    /**
     * 需要ACK的消息先加入ACK队列，成功后再发送
     */
    public void sendMsg(Channel channel, ClientRequest sendRequest) {
        ClientAckRequest clientACKRequest = null;
        int ackType = sendRequest.getAckType();
        // An ackType of 0 means no acknowledgement is needed, so no record is queued and a failed
        // write is only logged.
        if (ackType != 0) {
            clientACKRequest = new ClientAckRequest();
            clientACKRequest.setAckType(ackType);
            clientACKRequest.setRequestTime(System.currentTimeMillis());
            // A fresh request starts with zero resend attempts.
            clientACKRequest.setReSendTimes(0);
            clientACKRequest.setTask(sendRequest.getTask());
            clientACKRequest.setAckListener(sendRequest.getSocketMsgListener());
            boolean addSuccess = mACKTask.addACKRequest(clientACKRequest);
            if (!addSuccess) {
                //添加失败 ->ACK队列已满
                sendRequest.doSocketMsg(false, "ACK消息队列添加失败");
                return;
            } else {
                sendRequest.setRequestTime(System.currentTimeMillis());
            }
        }
        // The local copy exists because the anonymous listener can capture only an effectively
        // final variable, and clientACKRequest is reassigned above.
        ClientAckRequest lockAckRequest = clientACKRequest;
        ChannelFuture s = channel.writeAndFlush(sendRequest.getTask());
        s.addListener(new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) {
                Log.d(TAG, "sendMsg: isSuccess = " + future.isSuccess() + " s = " + future);
                //发送失败则直接重发
                if (!future.isSuccess() && sendRequest.getAckType() != 0) {
                    mACKTask.directReSend(lockAckRequest);
                }
            }
        });
    }

    /**
     * Used for records that already hold their task, listener and counters; none of their fields
     * are reset here before they are queued again.
     */
    public void sendMsgFromAck(Channel channel, ClientAckRequest clientACKRequest) {
        boolean addSuccess = mACKTask.addACKRequest(clientACKRequest);
        if (!addSuccess) {
            //添加失败 ->ACK队列已满
            clientACKRequest.doACKMsg(false, "当前ack队列超过指定长度");
            return;
        }
        ChannelFuture s = channel.writeAndFlush(clientACKRequest.getTask());
        s.addListener(new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) {
                Log.d(TAG, "sendACKMsg: isSuccess = " + future.isSuccess() + " s = " + future);
                //发送失败则直接重发
                if (!future.isSuccess()) {
                    // Any failed write is handed back for resending, because every request on this
                    // path is in the ACK queue.
                    mACKTask.directReSend(clientACKRequest);
                }
            }
        });
    }


}
