/*
 * Keeps one shared socket connection manager that drives the socket client held by
 * BrushSocketManager. A caller either hands in a ready config through init, or lets connect fetch
 * server-id data through the PK API, parse host and port from a micro-server address, build the
 * config itself and then start the client. Listeners are registered on both SocketConnectHelperV2
 * and the socket client, and clearAll empties both. sendRequest turns a SocketMsg into JSON, wraps
 * it in a protobuf-style Message with an action code and sends it to the stored toUserId. For that
 * reason init or a successful connect must run before messages have a recipient.
 */
package com.xh.common.socketv2;

import com.google.gson.Gson;
import com.xh.abrustu.networkapi.PkHomeApiImpl;
import com.xh.abrustu.networkapi.entity.ServerIdEntity;
import com.xh.abrustu.pk.BrushSocketManager;
import com.xh.abrustu.pk.SocketMessage;
import com.xh.common.base.BrushActivityLifecycleManager;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.socketv2.helper.SocketConnectHelperV2;
import com.xh.common.socketv2.listener.SimpleOnSocketMsgListener;
import com.xh.common.socketv2.request.SocketMsg;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.socket.client.SocketClientManager;
import com.xh.socket.client.bean.ClientRequest;
import com.xh.xhcore.common.http.XHMicroServerV2;

public class SocketManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile SocketManager socketManager;
    private SocketNetworkConfigV2 networkConfig;
    private SocketClientManager socketClientManager;
    /**
     * Recipient for every sendRequest. It is copied from the config in init or connect and is null
     * before either has run.
     */
    private String toUserId;
    /**
     * Host and port start with the constructor defaults. Connect overwrites them only when the
     * address parses, so on failure the defaults go into the new config.
     */
    private String host;
    private int port;

    private SocketManager() {
        // Shares BrushSocketManager's client, so start, listeners and clearAll here act on that
        // same client.
        socketClientManager = BrushSocketManager.Companion.getInstance().getMSocketClientManager();
        host = "203.0.113.10";
        port = 8888;
    }

    public static SocketManager getInstance() {
        if (socketManager == null) {
            synchronized (SocketManager.class) {
                if (socketManager == null) {
                    socketManager = new SocketManager();
                }
            }
        }
        return socketManager;
    }

    /**
     * Only stores the config and its recipient without connecting. A later connect then skips the
     * server-id request and starts straight from this config.
     */
    public void init(SocketNetworkConfigV2 networkConfig) {
        this.networkConfig = networkConfig;
        this.toUserId = networkConfig.getToUserId();
    }

    /**
     * With no config, connection happens asynchronously after the server-id request succeeds.
     * Otherwise the existing config is used at once.
     */
    public void connect() {
        if (networkConfig == null) {
            PkHomeApiImpl.getPkApi().serverId(new AbstractOnApiListener<ServerIdEntity>() {
                @Override
                public void onSuccess(ServerIdEntity bean) {
                    try {
                        // 地址形如 scheme://host:port，解析出 host 和 port
                        String ip = XHMicroServerV2.getInstance().getActualIp("SB104006");
                        int start = ip.indexOf("//");
                        int end = ip.lastIndexOf(":");
                        // If either marker is missing, the defaults stay. A null address or a
                        // non-numeric port throws and is caught below, with the same effect.
                        if (start != -1 && end != -1) {
                            host = ip.substring(start + 2, end);
                            port = Integer.parseInt(ip.substring(end + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The recipient comes from the server response's user id, while the sender id
                    // comes from the logged-in user.
                    networkConfig = new SocketNetworkConfigV2()
                            .setAppKey(bean.getAppId())
                            .setClassRoomId(bean.getRoomId())
                            .setToUserId(String.valueOf(bean.getUserId()))
                            .setUserId(UserManager.getInstance().getUserId())
                            .setHost(host)
                            .setPort(port);
                    if (networkConfig == null) {
                        SocketLogUtils.saveSererIdData(bean);
                        return;
                    }
                    // Updated before start so that sends after connecting go to the user named by
                    // the server.
                    toUserId = networkConfig.getToUserId();
                    SocketLogUtils.connect(networkConfig);
                    socketClientManager.start(
                            networkConfig.getAppKey(),
                            networkConfig.getUserId(),
                            networkConfig.getClassRoomId(),
                            2,
                            networkConfig.getHost(),
                            networkConfig.getPort()
                    );
                }

                @Override
                public void onError(RequestFailBean failBean) {
                    // No config is stored on error, so a later connect call repeats the server-id
                    // request.
                    Utils.httpFailed(BrushActivityLifecycleManager.getInstance().getCurrentActivity(), failBean);
                }
            });
        } else {
            SocketLogUtils.connect(networkConfig);
            socketClientManager.start(
                    networkConfig.getAppKey(),
                    networkConfig.getUserId(),
                    networkConfig.getClassRoomId(),
                    2,
                    networkConfig.getHost(),
                    networkConfig.getPort()
            );
        }
    }

    public boolean isConnect() {
        return socketClientManager.isConnect();
    }

    /**
     * Registered in both places so the helper and the socket client each deliver to this listener.
     * Remove and clearAll undo both together.
     */
    public void addOnSocketMsgListener(SimpleOnSocketMsgListener listener) {
        SocketConnectHelperV2.getInstance().addSocketMsgListener(listener);
        socketClientManager.addSocketServerListener(listener);
    }

    public void removeOnSocketMsgListener(SimpleOnSocketMsgListener listener) {
        SocketConnectHelperV2.getInstance().removeSocketMsgListener(listener);
        socketClientManager.removeSocketServerListener(listener);
    }

    public void clearAll() {
        SocketConnectHelperV2.getInstance().clearSocketMsgListeners();
        socketClientManager.clearAll();
    }

    /**
     * Sends with action 110.
     */
    public void sendRequest(SocketMsg msg) {
        sendRequest(110, msg);
    }

    public void sendRequest(Integer action, SocketMsg msg) {
        SocketMessage.Message.Builder builder = SocketMessage.Message.newBuilder();
        // Serializes the whole SocketMsg, header and body, into the JSON that becomes the Message
        // data.
        String socketMsg = new Gson().toJson(msg);
        SocketLogUtils.sendRequestData(socketMsg, toUserId);
        builder.setData(socketMsg);
        builder.setAction(action);
        // Sender is the logged-in user and recipient is toUserId. The send result is only logged.
        socketClientManager.sendMsg(new ClientRequest().setIncludeSelf(false).setToUserId(toUserId).setFromUserId(UserManager.getInstance().getUserId()).setByteString(builder.build().toByteString()).setSocketMsgListener((bool, msg1) -> SocketLogUtils.onSocketMsgListener(bool, msg1)));
        SocketConnectHelperV2.getInstance().addCallback();
    }

    /**
     * Null until init is called or connect's server-id request succeeds.
     */
    public SocketNetworkConfigV2 getNetworkConfig() {
        return networkConfig;
    }

}
