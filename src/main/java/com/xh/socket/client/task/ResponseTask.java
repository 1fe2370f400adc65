/*
 * Passes a received response packet to its OnResponseListener. getResponseMessage forwards the
 * pack when a listener is set and does not use ctx. sendResponseBackMsg writes a reply message
 * built by GenMessageUtil to the context's channel and logs whether the write succeeded.
 */
package com.xh.socket.client.task;

import android.util.Log;

import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.utils.GenMessageUtil;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public class ResponseTask {

    private OnResponseListener onResponseListener;

    public ResponseTask(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    private void sendResponseBackMsg(String responseBackMsg,ChannelHandlerContext ctx){
        ChannelFuture s = ctx.channel().writeAndFlush(GenMessageUtil.genResponseBackMessage(responseBackMsg));
        s.addListener(new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) {
                // The write result is only logged; a failed reply is not retried.
                Log.d("SendMessageUtil", "unicast: isSuccess = " + future.isSuccess() + " s = " + future);
            }
        });
    }

    public interface OnResponseListener{
        void doResponse(SocketData.ResponsePack responsePack);
    }

    public void getResponseMessage(SocketData.ResponsePack responsePack,ChannelHandlerContext ctx){
        // With no listener the response is dropped silently.
        if(onResponseListener != null){
            onResponseListener.doResponse(responsePack);
        }
    }
}
