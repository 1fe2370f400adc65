/*
 * Keeps a list of socket client listeners and fans out connect, disconnect, incoming message and
 * server response events to each of them in the order they were added. Each dispatch iterates over
 * a copy of the list, so a listener may add or remove listeners, itself included, during its
 * callback without breaking the loop. Such changes take effect from the next event.
 */
package com.xh.socket.client.listener;

import com.xh.socket.client.bean.SocketData;

import java.util.ArrayList;
import java.util.List;

/**
 *  SOCKET链接监听器
 */

public class OnSocketClientHelper {

    /**
     * Stays null until the first add and returns to null after clearListenerList, so every method
     * checks for null first.
     */
    private List<AbstractSocketClientListener> onSocketClientListenerList;

    /**
     * 连接
     */
    public void doConnect(){
        if (onSocketClientListenerList!=null){
            for (AbstractSocketClientListener listener : new ArrayList<>(onSocketClientListenerList)) {
                listener.onConnect();
            }
        }
    }

    /**
     * 断开
     */
    public void doDisconnect(String msg){
        if (onSocketClientListenerList!=null){
            for (AbstractSocketClientListener listener : new ArrayList<>(onSocketClientListenerList)) {
                listener.onDisconnect(msg);
            }
        }
    }

    /**
     * 接收到消息
     */
    public void doMessage(SocketData.MessagePack msg){
        if (onSocketClientListenerList!=null){
            for (AbstractSocketClientListener listener : new ArrayList<>(onSocketClientListenerList)) {
                listener.onMessage(msg);
            }
        }
    }

    /**
     * 应答
     */
    public void doResponse(SocketData.ResponsePack msg){
        if (onSocketClientListenerList!=null){
            for (AbstractSocketClientListener listener : new ArrayList<>(onSocketClientListenerList)) {
                listener.onResponse(msg);
            }
        }
    }


    public abstract static class AbstractSocketClientListener {

        /**
         * 连接回调
         */
        public abstract void onConnect();

        /**
         * 断开连接回调
         */
        public abstract void onDisconnect(String msg);

        /**
         * @param msg 服务器中转消息
         */
        public abstract void onMessage(SocketData.MessagePack msg);

        /**
         * @param msg 服务器应答
         */
        public abstract void onResponse(SocketData.ResponsePack msg);


    }

    public void addSocketClientListener(AbstractSocketClientListener onSocketClientListener) {
        // Created lazily, so clearing and then adding again starts with a fresh list.
        if (onSocketClientListenerList == null) {
            onSocketClientListenerList = new ArrayList<>();
        }
        // Null listeners are ignored, and because contains compares with equals, the same listener
        // registered twice is kept only once.
        if (onSocketClientListener != null && !onSocketClientListenerList.contains(onSocketClientListener)) {
            onSocketClientListenerList.add(onSocketClientListener);
        }
    }

    /**
     * 删除某个监听
     */
    public void removeSocketClientListener(AbstractSocketClientListener onSocketClientListener) {
        if (onSocketClientListenerList != null && onSocketClientListener != null) {
            // Removes only the first equal entry, and a listener that was never added is ignored.
            onSocketClientListenerList.remove(onSocketClientListener);
        }
    }

    /**
     * 清空
     */
    public void clearListenerList() {
        onSocketClientListenerList = null;
    }


}
