/*
 * Holds a shared list of socket message listeners and a single connection timeout. addCallback
 * schedules timeoutRunnable 10 000 ms later and removeCallback cancels it. If it fires, every
 * registered listener gets onDisconnect with a timeout text. OnSocketMsgListener cancels it when a
 * message with action 2 arrives, so a connect attempt should call addCallback and then wait for
 * that message.
 */
package com.xh.common.socket.helper;

import android.os.Handler;

import com.xh.common.socket.listener.OnSocketMsgListener;

import java.util.ArrayList;
import java.util.List;

public class SocketConnectHelper {

    private final static int TIME_OUT = 10000;

    private List<OnSocketMsgListener> onSocketMsgListeners = new ArrayList<>();

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread must have one, and the timeout runs there.
     */
    private Handler handler = new Handler();

    public SocketConnectHelper() {

    }

    private static class ClassHolder {
        private static SocketConnectHelper classHolder = new SocketConnectHelper();
    }

    public static SocketConnectHelper getInstance() {
        return ClassHolder.classHolder;
    }

    public void addSocketMsgListener(OnSocketMsgListener socketMsgListener) {
        // The contains check keeps a listener from being registered twice and so notified twice.
        if (!onSocketMsgListeners.contains(socketMsgListener))
            onSocketMsgListeners.add(socketMsgListener);
    }

    public void removeSocketMsgListener(OnSocketMsgListener socketMsgListener) {
        if (onSocketMsgListeners.contains(socketMsgListener))
            onSocketMsgListeners.remove(socketMsgListener);
    }

    public void clearSocketMsgListeners() {
        onSocketMsgListeners.clear();
    }

    public void addCallback() {
        // Each call posts another run; calling twice without removeCallback fires the timeout
        // twice, though removeCallbacks clears all pending posts at once.
        handler.postDelayed(timeoutRunnable, TIME_OUT);
    }

    public void removeCallback() {
        handler.removeCallbacks(timeoutRunnable);
    }

    private Runnable timeoutRunnable = () -> {
        // Index loop over the live list; a listener that removes itself inside onDisconnect shifts
        // the rest and makes the next one be skipped.
        for (int i = 0; i < onSocketMsgListeners.size(); i++) {
            OnSocketMsgListener msgListener = onSocketMsgListeners.get(i);
            msgListener.onDisconnect("连接超时");
        }
    };
}
