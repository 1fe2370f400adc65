/*
 * Sends a heartbeat ping on a channel every 3 s and asks its listener to restart when the link
 * looks dead. startHeart resets both counters and schedules HeartTimerTask on a new Timer. Each
 * write result updates the counters: a failed write raises missPingTimes, a successful one clears
 * it and raises missPongTimes, which requestPong clears when a PONG arrives. Reaching 4 failed
 * writes or 5 unanswered successful pings calls onReStart; clearAll resets the counters and
 * cancels the timer.
 */
package com.xh.socket.client.task;

import android.util.Log;

import com.xh.socket.client.bean.SocketData;
import com.xh.socket.client.utils.GenMessageUtil;

import io.netty.channel.Channel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.Timer;
import java.util.TimerTask;

public class HeatBeatTask {

    /**
     * Both the initial delay and the period of the ping timer, in milliseconds.
     */
    private final static int TIME = 3000;  //3 sec
    private final static int MAX_MISS_PING_TIMES = 4;  //最大miss 次数
    /**
     * Example: 5 pings written with no PONG in between, about 15 s, trigger a restart.
     */
    private final static int MAX_MISS_PONG_TIMES = 5;

    private Timer mTimer;
    /**
     * Written by the write-completion callback and by requestPong, startHeart and clearAll on
     * their callers' threads.
     */
    private int missPingTimes = 0;
    private int missPongTimes = 0;
    private OnHeatBeatListener  onHeatBeatListener;

    public HeatBeatTask(OnHeatBeatListener onHeatBeatListener) {
        this.onHeatBeatListener = onHeatBeatListener;
    }

    class HeartTimerTask extends TimerTask {
        Channel mChannel;

        @Override
        public void run() {
            try {
                // mChannel must be set before the task runs; a null channel throws here and is
                // caught below.
                Log.d("HeatBeatTask", "run: 心跳包在发送 channel = " + mChannel.isActive());
                mChannel.writeAndFlush(GenMessageUtil.genHeartPingMessage()).addListener(new GenericFutureListener<Future<? super Void>>() {
                    @Override
                    public void operationComplete(Future<? super Void> future) {
                        if (future.isSuccess()) {
                            missPingTimes = 0;
                            // Every successful write counts as unanswered until a PONG resets the
                            // count.
                            missPongTimes++;
                            checkPongStatus();
                        } else {
                            missPingTimes++;
                            checkPingStatus();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setChannel(Channel channel) {
            mChannel = channel;
        }
    }

    private void checkPingStatus() {
        // No reset happens here, so onReStart fires again on each further failure while the count
        // stays at or above the limit.
        if (missPingTimes >= MAX_MISS_PING_TIMES) {
            Log.d("HeatBeatTask", "checkPongStatus: 多次发送心跳失败，当前通道需要重启！");
            if(onHeatBeatListener != null){
                onHeatBeatListener.onReStart();
            }
        }
    }

    private void checkPongStatus() {
        if (missPongTimes >= MAX_MISS_PONG_TIMES) {
            Log.d("HeatBeatTask", "checkPongStatus: 成功发送，但多次未收到心跳回调，当前通道需要重启！");
            if(onHeatBeatListener != null){
                onHeatBeatListener.onReStart();
            }
        }
    }

    public void clearAll() {
        Log.d("HeatBeatTask", "clearAll: 清除心跳包");
        missPingTimes = 0;
        missPongTimes = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void requestPong(SocketData.HeartBeatPack heartBeatPack) {
        Log.d("HeatBeatTask", "requestPong: 收到心跳包回调 heartBeatPack = " + heartBeatPack);
        // Only a PONG resets the count; a PING or a null pack is ignored.
        if (heartBeatPack != null && heartBeatPack.getPingOrPong() == SocketData.HeartBeat.PONG) {
            missPongTimes = 0;
        }
    }

    public void startHeart(Channel channel) {
        Log.d("HeatBeatTask", "startHeart: 开启心跳包");
        missPingTimes = 0;
        missPongTimes = 0;
        try {
            // Cancels a previous timer so two ping timers never run for the same task.
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            HeartTimerTask heartTimerTask = new HeartTimerTask();
            heartTimerTask.setChannel(channel);
            mTimer.schedule(heartTimerTask, TIME, TIME);
        } catch (Exception | Error e) {
            Log.e("HeatBeatTask", "startHeart: e = " + e);
        }
    }

    public interface OnHeatBeatListener{
        void onReStart();
    }
}
