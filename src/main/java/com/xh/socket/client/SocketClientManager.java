/*
 * Runs a Netty socket client. start saves the login fields, wires an ACK task, receive and send
 * helpers, a channel handler and a client thread, then starts the thread. When the handler reports
 * a connection, the channel is kept only while running, a login message goes out and the receive
 * helper takes the channel. Disconnect, thread stop and a receive-side restart all go through
 * stop, which clears the helpers and closes the channel and thread. Events reach outside listeners
 * through one shared helper object, and start, stop and the send methods lock this instance.
 */
package com.xh.socket.client;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.socket.client.assist.ReceiveMsgAssist;
import com.xh.socket.client.assist.SendMessageAssist;
import com.xh.socket.client.bean.ClientAckRequest;
import com.xh.socket.client.bean.ClientRequest;
import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.handler.NettyClientHandler;
import com.xh.socket.client.listener.OnSocketClientHelper;
import com.xh.socket.client.service.NettyClientThread;
import com.xh.socket.client.task.ACKTask;
import com.xh.socket.client.task.ResponseTask;
import com.xh.socket.client.utils.GenMessageUtil;

import io.netty.channel.Channel;

public class SocketClientManager {
    /**
     * Written only inside the locked start and stop.
     */
    private boolean isRun;
    private OnSocketClientHelper mSocketClientHelper = new OnSocketClientHelper();
    /**
     * Volatile so isConnect can read it without the lock; non-null only between a connect that
     * arrives while running and the next stop.
     */
    private volatile Channel mChannel;
    private NettyClientThread mNettyClientThread;
    private NettyClientHandler mClientHandler;
    private ReceiveMsgAssist mReceiveMsgAssist;
    private SendMessageAssist mSendMessageAssist;
    private ACKTask mACKTask;

    private String host;
    private int port;
    private String appKey;
    private String userId;
    private String classroomId;
    private int userType;

    private NettyClientHandler.OnConnectListener mConnectListener = new NettyClientHandler.OnConnectListener() {
        @Override
        public void onConnect(Channel channel) {
            Log.d("SocketClientManager", "onConnect: 建立通道连接");
            // A connect that arrives after stop has cleared isRun leaves mChannel null, so the
            // login send below sends nothing.
            synchronized (SocketClientManager.this) {
                if (isRun) {
                    mChannel = channel;
                }
            }
            // Login is sent before the receive helper gets the channel and before listeners hear
            // of the connect.
            sendLoginMsg();
            if (mReceiveMsgAssist != null) {
                mReceiveMsgAssist.connect(channel);
            }
            mSocketClientHelper.doConnect();

        }

        @Override
        public void onDisconnect() {
            Log.d("SocketClientManager", "onDisconnect: 退出通道连接");
            // The client is torn down first, so listeners are told of the disconnect only after
            // its state is cleared.
            stop();
            mSocketClientHelper.doDisconnect("连接断开");

        }
    };

    private ReceiveMsgAssist.OnAddChannelListener mAddChannelListener = new ReceiveMsgAssist.OnAddChannelListener() {
        @Override
        public void onReceiveMsg(SocketData.MessagePack messagePack) {

            mSocketClientHelper.doMessage(messagePack);
        }

        @Override
        public void onRestart() {
            // Restart reuses the values saved by the last start; stop must run first because start
            // ignores calls while isRun is true.
            stop();
            Log.d("SocketClientManager", "onRestart: ");
            start(appKey, userId, classroomId, userType, host, port);
        }
    };

    private NettyClientThread.OnSocketStatusListener mSocketStatusListener = new NettyClientThread.OnSocketStatusListener() {
        @Override
        public void onStop(String hintMessage) {
            stop();
            mSocketClientHelper.doDisconnect(hintMessage);
        }
    };

    private ACKTask.OnReSendListener mReSendListener = new ACKTask.OnReSendListener() {
        @Override
        public void onResend(ClientAckRequest ackRequest) {
            sendMsgFromAck(ackRequest);
        }
    };

    private ResponseTask.OnResponseListener mResponseListener = new ResponseTask.OnResponseListener() {
        @Override
        public void doResponse(SocketData.ResponsePack responsePack) {
            mSocketClientHelper.doResponse(responsePack);
        }
    };

    /**
     * 开启服务
     */
    public synchronized void start(String appKey, String userId, String classroomId, int userType, String host, int port) {
        // A second start while running is ignored, even with a different host, port or user.
        if (!isRun) {
            isRun = true;
            Log.d("SocketClientManager", "start: ");
            this.appKey = appKey;
            this.userId = userId;
            this.classroomId = classroomId;
            this.userType = userType;
            this.host = host;
            this.port = port;
            // Built in dependency order: the ACK task feeds both helpers, the receive helper's
            // message listener feeds the handler, and the handler feeds the client thread.
            mACKTask = new ACKTask(mReSendListener);
            mReceiveMsgAssist = new ReceiveMsgAssist(mAddChannelListener, mACKTask, mResponseListener);
            mSendMessageAssist = new SendMessageAssist(mACKTask);
            mClientHandler = new NettyClientHandler(mReceiveMsgAssist.getMessageListener(), mConnectListener);
            mNettyClientThread = new NettyClientThread(host, port, mClientHandler, mSocketStatusListener);
            mNettyClientThread.start();
        }
    }

    /**
     * 发送登录信息
     */
    private synchronized void sendLoginMsg() {
        Log.d("SocketClientManager", "sendLoginMsg: ");
        Channel channel = mChannel;
        SendMessageAssist sendMessageAssist = mSendMessageAssist;
        if (channel != null && sendMessageAssist != null) {
            ClientRequest clientRequest = new ClientRequest();
            clientRequest.setTask(GenMessageUtil.genLoginMessage(appKey, userId, classroomId, userType));
            sendMessageAssist.sendMsg(channel, clientRequest);
        }

    }

    /**
     * 停止服务
     */
    public synchronized void stop() {
        // Repeated calls do nothing once isRun is false; the send helper is kept, so later sends
        // are skipped only because mChannel is null.
        if (isRun) {
            isRun = false;
            Log.d("SocketClientManager", "stop: ");
            mACKTask.clearAll();
            if (mClientHandler != null) {
                mClientHandler.clearAll();
            }
            if (mReceiveMsgAssist != null) {
                mReceiveMsgAssist.clearAll();
            }
            if (mChannel != null) {
                mChannel.close();
            }
            mChannel = null;
            if (mNettyClientThread != null) {
                mNettyClientThread.close();
                mNettyClientThread = null;
            }
            mClientHandler = null;
        }
    }

    public synchronized void sendMsg(ClientRequest requestSend) {
        Log.d("SocketClientManager", "sendMsg: requestSend = " + requestSend);
        // Every outgoing request from a caller gets ack type 0; resends from the ACK task take the
        // sendMsgFromAck path instead.
        requestSend.setAckType(0);
        Channel channel = mChannel;
        SendMessageAssist sendMessageAssist = mSendMessageAssist;
        if (channel != null && sendMessageAssist != null) {
            // A task already set on the request is sent as it is; otherwise one is built from the
            // request and the userId saved by start.
            if (requestSend.getTask() == null) {
                requestSend.setTask(GenMessageUtil.genMessage(requestSend, userId));
            }
            Log.d("SocketClientManager", "sendMsg: index = " + requestSend.getTask().getMessagePack().getMessage());
            sendMessageAssist.sendMsg(channel, requestSend);
        }

    }

    private synchronized void sendMsgFromAck(ClientAckRequest ackRequest) {
        Log.d("SocketServerManager", "sendMsg: ackRequest = " + ackRequest);
        Channel channel = mChannel;
        SendMessageAssist sendMessageAssist = mSendMessageAssist;
        // Resends that fire after stop are dropped, since the channel is null then.
        if (channel != null && sendMessageAssist != null) {
            sendMessageAssist.sendMsgFromAck(channel, ackRequest);
        }
    }

    /**
     * Listeners are removed before stop, so they get no events caused by the shutdown.
     */
    public void clearAll() {
        mSocketClientHelper.clearListenerList();
        stop();
    }


    /**
     * Added listeners get the connect, disconnect, message and response events passed on by the
     * callbacks above.
     */
    public void addSocketServerListener(OnSocketClientHelper.AbstractSocketClientListener l) {
        mSocketClientHelper.addSocketClientListener(l);
    }

    public void removeSocketServerListener(OnSocketClientHelper.AbstractSocketClientListener l) {
        mSocketClientHelper.removeSocketClientListener(l);
    }

    public boolean isRun() {
        Log.d("SocketClientManager", "isRun = " + isRun);
        return isRun;
    }

    /**
     * True from a connect made while running until stop clears the channel.
     */
    public boolean isConnect() {
        return mChannel != null;
    }

}
