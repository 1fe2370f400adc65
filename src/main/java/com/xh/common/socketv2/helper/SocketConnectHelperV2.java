/*
 * Keeps one shared list of socket message listeners and a ten-second connect timeout. If the
 * timeout is not cancelled, it calls onDisconnect on every listener registered at that moment. A
 * caller starts the countdown with addCallback. A SimpleOnSocketMsgListener cancels it through
 * removeCallback when it receives a message whose header action is ACTION_RESP.
 */
package com.xh.common.socketv2.helper;

import android.os.Handler;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.socketv2.listener.SimpleOnSocketMsgListener;

import java.util.ArrayList;
import java.util.List;

public class SocketConnectHelperV2 {
    private List<SimpleOnSocketMsgListener> onSocketMsgListeners;
    private Handler handler;
    private static final int TIME_OUT = 10 * 1000;
    private Runnable timeoutRunnable;

    public SocketConnectHelperV2() {
        AppMethodBeat.i(144926);
        onSocketMsgListeners = new ArrayList<>();
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // because construction happens there. That thread must already have a Looper, or
        // construction throws.
        handler = new Handler();
        // Runs on that Handler's thread and walks the list as it stands when the timeout fires.
        timeoutRunnable = () -> {
            AppMethodBeat.i(144936);
            for (int i = 0; i < onSocketMsgListeners.size(); i++) {
                onSocketMsgListeners.get(i).onDisconnect("连接超时");
            }
            AppMethodBeat.o(144936);
        };
        AppMethodBeat.o(144926);
    }

    /**
     * The nested holder creates the instance on first access to getInstance and never replaces it.
     */
    private static class ClassHolder {
        private static SocketConnectHelperV2 classHolder;

        static {
            AppMethodBeat.i(146065);
            classHolder = new SocketConnectHelperV2();
            AppMethodBeat.o(146065);
        }
    }

    public static SocketConnectHelperV2 getInstance() {
        AppMethodBeat.i(144927);
        SocketConnectHelperV2 classHolder = SocketConnectHelperV2.ClassHolder.classHolder;
        AppMethodBeat.o(144927);
        return classHolder;
    }

    /**
     * Duplicates are ignored, so a listener is never notified twice per event.
     */
    public void addSocketMsgListener(SimpleOnSocketMsgListener onSocketMsgListener) {
        AppMethodBeat.i(144930);
        if (!onSocketMsgListeners.contains(onSocketMsgListener)) {
            onSocketMsgListeners.add(onSocketMsgListener);
        }
        AppMethodBeat.o(144930);
    }

    public void removeSocketMsgListener(SimpleOnSocketMsgListener onSocketMsgListener) {
        AppMethodBeat.i(144932);
        if (onSocketMsgListeners.contains(onSocketMsgListener)) {
            onSocketMsgListeners.remove(onSocketMsgListener);
        }
        AppMethodBeat.o(144932);
    }

    public void clearSocketMsgListeners() {
        onSocketMsgListeners.clear();
    }

    public void addCallback() {
        AppMethodBeat.i(144933);
        // Each call queues another run. Two calls without removeCallback in between fire the
        // timeout twice.
        handler.postDelayed(timeoutRunnable, TIME_OUT);
        AppMethodBeat.o(144933);
    }

    public void removeCallback() {
        AppMethodBeat.i(144934);
        // This drops every pending post of the shared runnable, not just the latest one.
        handler.removeCallbacks(timeoutRunnable);
        AppMethodBeat.o(144934);
    }


}
