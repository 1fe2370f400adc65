/*
 * Implements SocketApi as a lazily created singleton. Each method builds a SocketMsgHeader with
 * its own type number, action 1, the current user's numeric id and a session id, then wraps it in
 * a SocketMsg. pk and cpt also attach the request as a JSON body. Every message goes out through
 * SocketManager.sendRequest with its default action, so delivery depends on SocketManager already
 * having a recipient.
 */
package com.xh.common.socketv2.api;

import com.google.gson.Gson;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.socketv2.request.SocketMsg;
import com.xh.common.socketv2.request.SocketMsgHeader;
import com.xh.common.socketv2.request.SocketMsgRequest;
import com.xh.common.user.UserManager;

public class SocketApiImpl implements SocketApi {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile SocketApiImpl socketApi;

    private SocketApiImpl() {
    }

    /**
     * Returns the interface type, so callers see only SocketApi methods.
     */
    public static SocketApi getInstance() {
        if (socketApi == null) {
            synchronized (SocketApiImpl.class) {
                if (socketApi == null) {
                    socketApi = new SocketApiImpl();
                }
            }
        }
        return socketApi;
    }

    /**
     * 发送心跳
     */
    @Override
    public void heart() {
        // The session id is the user id followed directly by the current milliseconds as text,
        // with no separator. For example, user 42 at millisecond 1000 gives "421000", and two
        // calls in the same millisecond get the same id. A heartbeat carries no PK id and no body.
        SocketMsgHeader header = new SocketMsgHeader().setType(5).setAction(1).setUserId(UserManager.getInstance().getLongUserId()).setSessionId(UserManager.getInstance().getLongUserId() + "" + System.currentTimeMillis());
        SocketMsg<String> socketMsg = new SocketMsg<>();
        socketMsg.setStwpkHeader(header);
        SocketManager.getInstance().sendRequest(socketMsg);
    }

    @Override
    public void pk(PkSocketMsgRequest request) {
        SocketMsgHeader header = new SocketMsgHeader()
                .setPkId(request.getPkId())
                .setType(7)
                .setAction(1)
                .setUserId(UserManager.getInstance().getLongUserId())
                .setSessionId(UserManager.getInstance().getLongUserId() + "" + System.currentTimeMillis());
        SocketMsg<String> socketMsg = new SocketMsg<>();
        socketMsg.setStwpkHeader(header);
        // The request is turned into a JSON string here, and sendRequest serializes the whole
        // SocketMsg again. The body therefore travels as an escaped JSON string inside the outer
        // JSON.
        socketMsg.setBody(new Gson().toJson(request));
        SocketManager.getInstance().sendRequest(socketMsg);
    }

    /**
     * @param pattern 写入消息头的 pattern
     */
    @Override
    public void cpt(int pattern, SocketMsgRequest request) {
        // Same type and body as pk, plus the caller's pattern in the header.
        SocketMsgHeader header = new SocketMsgHeader()
                .setPkId(request.getPkId())
                .setType(7)
                .setPattern(pattern)
                .setAction(1)
                .setUserId(UserManager.getInstance().getLongUserId())
                .setSessionId(UserManager.getInstance().getLongUserId() + "" + System.currentTimeMillis());
        SocketMsg<String> socketMsg = new SocketMsg<>();
        socketMsg.setStwpkHeader(header);
        socketMsg.setBody(new Gson().toJson(request));
        SocketManager.getInstance().sendRequest(socketMsg);
    }

    /**
     * 重连
     */
    @Override
    public void reconnect(String pkId) {
        // Only the PK id in the header identifies what to reconnect, and no body is sent.
        SocketMsgHeader header = new SocketMsgHeader()
                .setPkId(pkId)
                .setType(11)
                .setAction(1)
                .setUserId(UserManager.getInstance().getLongUserId())
                .setSessionId(UserManager.getInstance().getLongUserId() + "" + System.currentTimeMillis());
        SocketMsg<String> socketMsg = new SocketMsg<>();
        socketMsg.setStwpkHeader(header);
        SocketManager.getInstance().sendRequest(socketMsg);
    }

    @Override
    public void finish(String pkId) {
        // Same shape as reconnect, differing only in the type number.
        SocketMsgHeader header = new SocketMsgHeader()
                .setPkId(pkId)
                .setType(16)
                .setAction(1)
                .setUserId(UserManager.getInstance().getLongUserId())
                .setSessionId(UserManager.getInstance().getLongUserId() + "" + System.currentTimeMillis());
        SocketMsg<String> socketMsg = new SocketMsg<>();
        socketMsg.setStwpkHeader(header);
        SocketManager.getInstance().sendRequest(socketMsg);
    }
}
