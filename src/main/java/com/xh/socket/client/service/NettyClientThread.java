/*
 * Runs one Netty TCP client connection on its own daemon thread. run builds an NIO event loop
 * group and a bootstrap with the given handler, connects to host and port, and then blocks until
 * the channel closes. If connecting or waiting throws, the exception text goes to the listener's
 * onStop, and the finally block shuts the group down. close can be called from another thread to
 * close the channel, shut the group down and interrupt the thread, and it drops the listener at
 * the end.
 */
package com.xh.socket.client.service;

import android.util.Log;

import com.xh.socket.client.handler.NettyClientHandler;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * @Desc : Socket 连接服务端线程
 */
public class NettyClientThread extends Thread {

    /**
     * Connect timeout in milliseconds (3000 ms = 3 s) for CONNECT_TIMEOUT_MILLIS; a slower connect
     * makes the sync in run throw and land in the catch.
     */
    private static final int TIME_OUT_LIMIT = 3000;

    /**
     * Stays null until connect has succeeded, so close called before that skips the channel close
     * and only shuts the group down.
     */
    private ChannelFuture mChannelFuture;
    private EventLoopGroup group;

    private int port;
    private String host;

    private NettyClientHandler mConfigClientHandler;
    private OnSocketStatusListener onNettySocketThreadListener;

    public NettyClientThread(String host, int port, NettyClientHandler configClientHandler, OnSocketStatusListener onNettySocketThreadListener) {
        this.port = port;
        this.host = host;
        this.mConfigClientHandler = configClientHandler;
        this.onNettySocketThreadListener = onNettySocketThreadListener;
        // As a daemon, this thread does not keep the JVM alive on its own.
        this.setDaemon(true);
    }

    public void close() {
        Log.d("NettyClientThread", "close: ");
        try {
            if (mChannelFuture != null) {
                try {
                    //关闭通道
                    mChannelFuture.channel().close().sync();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if(group != null){
                // Stops the event loops; run's finally also calls shutdownGracefully, so the group
                // can be shut down twice.
                group.shutdownGracefully();
            }
            if(isAlive()){
                // Interrupting wakes run if it is still blocked in a sync call, which then throws
                // into run's catch.
                interrupt();
            }
        } catch (Exception e) {
            Log.e("NettyClientThread", "close: e = " + e);
        }
        // A failure that run reports after this point finds no listener and is only logged.
        onNettySocketThreadListener = null;
    }

    @Override
    public void run() {
        super.run();
        // The group is created inside run, so close before run starts finds it null and skips it.
        group = new NioEventLoopGroup();
        try {
            Bootstrap bootstrap = new Bootstrap();
            // TCP_NODELAY sends small messages at once without Nagle batching; SO_KEEPALIVE turns
            // on TCP keep-alive probes.
            bootstrap.option(ChannelOption.TCP_NODELAY, true);
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
            bootstrap.option(ChannelOption.RCVBUF_ALLOCATOR, AdaptiveRecvByteBufAllocator.DEFAULT);
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, TIME_OUT_LIMIT);
            bootstrap.group(group).channel(NioSocketChannel.class).handler(mConfigClientHandler);
            Log.d("NettyClientThread", "connect: host = " + host + " port = " + port);
            // sync blocks until the connect finishes and throws if it failed or timed out.
            mChannelFuture = bootstrap.connect(host, port).sync();
            // Blocks for the whole life of the connection; run returns only after the channel is
            // closed.
            mChannelFuture.channel().closeFuture().sync();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("NettyClientThread", "run: e = " + e);
            if(onNettySocketThreadListener != null){
                // Only a thrown exception reaches onStop; a normal close that lets closeFuture
                // return does not call it.
                onNettySocketThreadListener.onStop("关闭通道 e = " + e);
            }
        } finally {
            try {
                group.shutdownGracefully();
            }catch (Exception e){
                Log.e("NettyClientThread", "run: e = " + e);
            }
        }
    }

    public interface OnSocketStatusListener {
        void onStop(String stopTips);
    }
}
