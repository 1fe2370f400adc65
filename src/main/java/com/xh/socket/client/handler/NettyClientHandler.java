/*
 * Sets up each new Netty channel for length-prefixed protobuf Task messages and turns channel
 * events into callbacks. Inbound bytes are split into frames by their varint32 length, parsed as
 * Task and passed to the message listener, while outbound Task objects are serialized and prefixed
 * with their length. Connect and disconnect are reported through the connect listener, and idle
 * events either send a heartbeat ping or close the channel. clearAll detaches both listeners,
 * after which events are still handled but no longer reported.
 */
package com.xh.socket.client.handler;

import android.util.Log;

import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.utils.GenMessageUtil;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class NettyClientHandler extends ChannelInitializer<Channel>{

    private OnMessageListener mMessageListener;

    private OnConnectListener mConnectListener;

    public interface OnMessageListener{
        void onMessage(ChannelHandlerContext ctx,SocketData.Task msg);
    }

    public interface OnConnectListener{
        void onConnect(Channel channel);
        void onDisconnect();
    }

    public NettyClientHandler(OnMessageListener messageListener, OnConnectListener connectListener) {
        mMessageListener = messageListener;
        mConnectListener = connectListener;
    }

    @Override
    protected void initChannel(Channel ch) {
        Log.d("NettyClientHandler", "initChannel: 创建渠道handler");
        // Inbound data flows through these handlers in the order added and outbound data in
        // reverse, so a written Task is serialized by ProtobufEncoder first and then gets its
        // length prefix. The frame decoder must come before ProtobufDecoder so that only whole
        // messages are parsed.
        ch.pipeline()
                //解码器
                .addLast(new ProtobufVarint32FrameDecoder())
                //解码器：用 Protobuf 反序列化，还原
                .addLast(new ProtobufDecoder(SocketData.Task.getDefaultInstance()))
                //编码器
                .addLast(new ProtobufVarint32LengthFieldPrepender())
                //编码器：用 Protobuf 序列化
                .addLast(new ProtobufEncoder())
                .addLast(new ChannelClientHandler());
    }

    class ChannelClientHandler extends SimpleChannelInboundHandler<SocketData.Task> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, SocketData.Task msg) {
            Log.d("NettyClientHandler", "channelRead0: msg = " + msg);
            if (mMessageListener!=null){
                mMessageListener.onMessage(ctx,msg);
            }
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            Log.d("NettyClientHandler", "channelActive: 连接到服务器");
            if (mConnectListener!=null){
                mConnectListener.onConnect(ctx.channel());
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            Log.d("NettyClientHandler", "channelInactive: 断开连接");
            // Passes the event on down the pipeline before notifying the listener.
            super.channelInactive(ctx);

            if (mConnectListener!=null){
                mConnectListener.onDisconnect();
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof IdleStateEvent) {
                IdleStateEvent idleStateEvent = (IdleStateEvent) evt;
                // A write-idle state means nothing was sent for the configured period, so a
                // heartbeat ping is written to keep the connection alive.
                if (idleStateEvent.state() == IdleState.WRITER_IDLE) {
                    Log.d("NettyClientHandler", "userEventTriggered: 已经 10 秒没有发送信息！");
                    ctx.channel().writeAndFlush(GenMessageUtil.genHeartPingMessage());
                }
                if (idleStateEvent.state() == IdleState.READER_IDLE) {
                    Log.d("NettyClientHandler", "userEventTriggered: 已经 60 秒没有收到信息！");
                    // Closing here triggers channelInactive, which reports the disconnect to the
                    // connect listener.
                    ctx.channel().close();
                }
            }
            // Forwards every event, idle or not, to the next handler.
            super.userEventTriggered(ctx, evt);
        }
    }

    public void clearAll() {
        Log.d("NettyClientHandler", "clearAll: ");
        mMessageListener=null;
        mConnectListener=null;
    }
}
