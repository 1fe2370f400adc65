/*
 * Base listener for the socket client. It logs connect, disconnect and response events, and turns
 * incoming packets into SocketResponse objects that subclasses handle in onParseMessage. A
 * packet's bytes are read as a SocketMessage.Message, its data string is logged, and Gson parses
 * it on the main thread. Any message with a header is passed on. If that header's action equals
 * ACTION_RESP, the message also cancels the shared connect timeout in SocketConnectHelperV2.
 */
package com.xh.common.socketv2.listener;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.pk.SocketMessage;
import com.xh.common.socketv2.constant.SocketConstant;
import com.xh.common.socketv2.helper.SocketConnectHelperV2;
import com.xh.common.socketv2.response.SocketHeaderResponse;
import com.xh.common.socketv2.response.SocketResponse;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.listener.OnSocketClientHelper;

public class SimpleOnSocketMsgListener<T> extends OnSocketClientHelper.AbstractSocketClientListener {
    /**
     * This Handler is tied to the main Looper, so parsing and onParseMessage always run on the UI
     * thread.
     */
    public Handler handler;

    public SimpleOnSocketMsgListener() {
        AppMethodBeat.i(144504);
        handler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(144504);
    }

    @Override
    public void onConnect() {
        AppMethodBeat.i(144505);
        SocketLogUtils.onConnect();
        AppMethodBeat.o(144505);
    }

    @Override
    public void onDisconnect(String reason) {
        AppMethodBeat.i(144506);
        SocketLogUtils.onDisconnect(reason);
        AppMethodBeat.o(144506);
    }

    @Override
    public void onMessage(SocketData.MessagePack messagePack) {
        AppMethodBeat.i(144508);
        // Only the raw pack is captured here. Decoding happens later, when the posted task runs.
        handler.post(() -> {
            AppMethodBeat.i(144513);
            try {
                String dataString = SocketMessage.Message.parseFrom(messagePack.getDataBytes()).getData();
                SocketLogUtils.onMessage(dataString);
                SocketResponse<T> socketResponse = new Gson().fromJson(dataString, SocketResponse.class);
                SocketHeaderResponse socketMsgHeader = socketResponse.getStwpkHeader();
                // Messages with no header are dropped silently and do not cancel the timeout.
                if (socketMsgHeader != null) {
                    // The subclass sees the message before the timeout is cancelled. If it throws,
                    // the catch below skips removeCallback.
                    onParseMessage(socketResponse);
                    if (socketMsgHeader.getAction() == SocketConstant.ACTION_RESP) {
                        SocketConnectHelperV2.getInstance().removeCallback();
                    }
                }
            } catch (Exception e) {
                // Decode and parse failures are logged and swallowed, so one bad packet does not
                // stop later ones.
                e.printStackTrace();
                SocketLogUtils.onMessage(e);
            }
            AppMethodBeat.o(144513);
        });
        AppMethodBeat.o(144508);
    }

    @Override
    public void onResponse(SocketData.ResponsePack responsePack) {
        AppMethodBeat.i(144509);
        SocketLogUtils.onResponse(responsePack);
        AppMethodBeat.o(144509);
    }

    /**
     * Empty by default; subclasses override it to act on parsed messages.
     */
    public void onParseMessage(SocketResponse<T> socketResponse) {
    }
}
