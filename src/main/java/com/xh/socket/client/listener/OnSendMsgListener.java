/*
 * Callback receiving whether a message send succeeded, plus a message text.
 */
package com.xh.socket.client.listener;

/**
 * 发送消息的回调（包括服务或者Socket链接发送出去后，服务发起的回调）
 */
public interface OnSendMsgListener {


    void onResult(boolean isSuccess,String msg);


}
