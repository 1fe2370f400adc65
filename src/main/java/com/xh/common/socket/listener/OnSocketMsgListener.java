/*
 * Base socket listener whose onMessage decodes a protobuf SocketMessage.Message, parses its data
 * string as JSON and pulls an int type and action from the header plus an optional body string. It
 * hands these to onParseMessage, which subclasses override; the other callbacks are empty. Any
 * decode or parse failure is printed and written to the PK_SOCKET_LOG log, and that message is
 * then dropped.
 */
package com.xh.common.socket.listener;

import com.xh.abrustu.pk.SocketMessage;
import com.xh.common.socket.helper.SocketConnectHelper;
import com.xh.common.util.LocalLogManager;
import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.listener.OnSocketClientHelper;

import org.json.JSONObject;

public class OnSocketMsgListener extends OnSocketClientHelper.AbstractSocketClientListener {
    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect(String msg) {
    }

    @Override
    public void onMessage(SocketData.MessagePack message) {
        try {
            SocketMessage.Message originMessage = SocketMessage.Message.parseFrom(message.getDataBytes());
            String messageStr = originMessage.getData();
            JSONObject jsonObject = new JSONObject(messageStr);
            // The header arrives as a JSON text inside a string field, so it is parsed a second
            // time.
            String headerString = jsonObject.getString("stwpkHeader");
            JSONObject headerJson = new JSONObject(headerString);
            int type = headerJson.getInt("type");
            int action = headerJson.getInt("action");
            String body = null;
            // Without a body key, body stays null and onParseMessage receives null.
            boolean hasBody = jsonObject.has("body");
            if (hasBody) {
                body = jsonObject.getString("body");
            }
            // This runs before the timeout cancel, so an exception thrown here also skips
            // removeCallback for that message.
            onParseMessage(type, action, body);
            // action 2 cancels the pending connection timeout
            if (action == 2)
                SocketConnectHelper.getInstance().removeCallback();
        } catch (Exception e) {
            e.printStackTrace();
            LocalLogManager.getInstance().write("PK_SOCKET_LOG", "OnSocketMsgListener#onMessage" + e.getMessage());
        }
    }

    public void onParseMessage(int type, int action, String message) {
    }

    @Override
    public void onResponse(SocketData.ResponsePack responsePack) {
    }
}
