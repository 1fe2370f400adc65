/*
 * Routes packets from the server by pack type: ACK packs go to the shared ACKTask, heartbeat packs
 * to a HeatBeatTask, response packs to a ResponseTask, and MESSAGE packs go to the
 * OnAddChannelListener once each. A NettyClientHandler is expected to get the handler from
 * getMessageListener(), and connect() must be called with the live channel so the heartbeat task
 * has a channel to use. When the heartbeat task reports a restart, the report is passed on to the
 * same listener's onRestart. A bounded list of recent message ids drops repeated MESSAGE
 * deliveries.
 */
package com.xh.socket.client.assist;

import android.text.TextUtils;
import android.util.Log;

import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.handler.NettyClientHandler;
import com.xh.socket.client.task.ACKTask;
import com.xh.socket.client.task.HeatBeatTask;
import com.xh.socket.client.task.ResponseTask;
import com.xh.socket.client.utils.GenMessageUtil;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.LinkedList;

public class ReceiveMsgAssist {

    private static final String TAG = "ReceiveMsgAssist";

    /**
     * Size of the duplicate-detection window: how many of the most recent message ids are
     * remembered.
     */
    public static final int MAX_MESSAGE_ID_NUM = 200;
    private HeatBeatTask mHeatBeatTask;
    private ACKTask mACKTask;
    private OnAddChannelListener mAddChannelListener;

    private HeatBeatTask.OnHeatBeatListener mHeatBeatListener;
    private ResponseTask mResponseTask;

    /**
     * Created lazily on the first MESSAGE pack; oldest ids sit at the head, newest at the tail.
     */
    private LinkedList<String> messageIdList;

    public ReceiveMsgAssist(OnAddChannelListener listener, ACKTask task, ResponseTask.OnResponseListener responseListener) {
        // The anonymous listener reads mAddChannelListener when the restart happens, not when it
        // is built, so assigning the field afterwards still works.
        this.mHeatBeatListener = new HeatBeatTask.OnHeatBeatListener() {
            @Override
            public void onReStart() {
                if (mAddChannelListener != null) {
                    mAddChannelListener.onRestart();
                }
            }
        };
        this.mAddChannelListener = listener;
        this.mACKTask = task;
        mHeatBeatTask = new HeatBeatTask(this.mHeatBeatListener);
        mResponseTask = new ResponseTask(responseListener);
    }

    /**
     * Writes an ACK for the given id straight to the context's channel; the result is only logged
     * and a failed write is not retried.
     */
    private void sendACKMsg(String messageId, ChannelHandlerContext ctx) {
        ChannelFuture s = ctx.channel().writeAndFlush(GenMessageUtil.genACKMessage(messageId));
        s.addListener(new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) {
                Log.d("SendMessageUtil", "unicast: isSuccess = " + future.isSuccess() + " s = " + future);
            }
        });
    }

    public void clearAll() {
        Log.d(TAG, "clearAll: ");
        mHeatBeatTask.clearAll();
    }

    /**
     * 连接成功
     */
    public void connect(Channel channel) {
        mHeatBeatTask.startHeart(channel);
    }

    public NettyClientHandler.OnMessageListener getMessageListener() {
        return mMessageListener;
    }

    //收到服务端消息
    private NettyClientHandler.OnMessageListener mMessageListener = new NettyClientHandler.OnMessageListener() {
        @Override
        public void onMessage(ChannelHandlerContext ctx, SocketData.Task task) {
            Log.d(TAG, "onMessage: task = " + task);
            switch (task.getPackType()) {
                case Login:
                    Log.d(TAG, "onMessage: Login");
                    break;
                case EXIT:
                    Log.d(TAG, "onMessage: EXIT");
                    break;
                case ACK:
                    Log.d(TAG, "onMessage: ACK");
                    mACKTask.receiveAckMessage(task.getAckPack());
                    break;
                case MESSAGE:
                    Log.d(TAG, "onMessage: message");
                    String messageId = task.getMessagePack().getMessageId();
                    // A message with no id can be neither acknowledged nor de-duplicated, so it is
                    // dropped before either step.
                    if (TextUtils.isEmpty(messageId)) {
                        Log.e(TAG, "onMessage: messageId为null 不处理");
                        return;
                    }
                    int ackType = task.getMessagePack().getAckType();
                    // The ACK is sent before the duplicate check, so a repeated message is
                    // acknowledged again but is not delivered a second time.
                    if (ackType != 0) {
                        Log.d(TAG, "onMessage: 返回ACK messageId = " + messageId);
                        sendACKMsg(messageId, ctx);
                    }
                    if (messageIdList == null) {
                        messageIdList = new LinkedList<>();
                    }
                    // The list is searched linearly, which is bounded by MAX_MESSAGE_ID_NUM.
                    if (!TextUtils.isEmpty(messageId) && !messageIdList.contains(messageId)) {
                        if (mAddChannelListener != null) {
                            mAddChannelListener.onReceiveMsg(task.getMessagePack());
                        }
                        messageIdList.addLast(messageId);
                        int size = messageIdList.size();
                        // Trims from the head until at most 200 ids remain. For example, size 201
                        // gives del = -1, so exactly one oldest id is removed.
                        int del = MAX_MESSAGE_ID_NUM - size;
                        while (del < 0) {
                            messageIdList.removeFirst();
                            del++;
                        }
                    } else {
                        Log.e(TAG, "onMessage: 重复消息不处理 messageId = " + messageId);
                        return;
                    }
                    break;
                case HEARTBEAT:
                    Log.d(TAG, "onMessage: HEARTBEAT");
                    // Passes the heartbeat pack to the heartbeat task.
                    mHeatBeatTask.requestPong(task.getHeartBeatPack());
                    break;
                case RESPONSE:
                    // The context is passed along as well, so the response task has the channel.
                    mResponseTask.getResponseMessage(task.getResponsePack(), ctx);
                    Log.d(TAG, "onMessage: RESPONSE");
                    break;
                case UNRECOGNIZED:
                    Log.d(TAG, "onMessage: UNRECOGNIZED");
                    break;
                default:
                    Log.d(TAG, "onMessage: 未识别的消息类型");
                    break;
            }
        }
    };

    public interface OnAddChannelListener {
        void onReceiveMsg(SocketData.MessagePack messagePack);

        void onRestart();
    }
}
