/*
 * Tracks sent messages that still wait for an acknowledgement and resends those that time out.
 * Requests enter a list through addACKRequest; a Timer thread checks every 100 ms, removes entries
 * older than 1000 ms under lockObject, and outside the lock passes each to doReSend. doReSend
 * either raises the resend count and hands the request to the OnReSendListener, or reports failure
 * through doACKMsg. receiveAckMessage matches an incoming ACK by messageId, removes it and reports
 * success; directReSend skips the wait for a send that failed at once.
 */
package com.xh.socket.client.task;

import android.text.TextUtils;
import android.util.Log;

import com.xh.socket.client.bean.ClientAckRequest;
import com.xh.socket.client.bean.SocketData;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Desc : ACK 检测任务 - 进行消息是否发送成功处理
 */
public class ACKTask {

    /**
     * Milliseconds.
     */
    private final static int ACK_OVER_TIME = 1000;   //接收 ack 超时 1 单位秒
    private final static int CHECK_ACK_TIME = 100;   //定时 ACK 检测时间
    /**
     * With 2, a request goes to the listener at most twice (count 0 to 1, then 1 to 2); the next
     * timeout reports failure.
     */
    private final static int MAX_RESEND_TIMES = 2;   //最大重发次数
    /**
     * addACKRequest refuses new requests once this many are pending.
     */
    private final static int MAX_ACK_NUM = 500;

    /**
     * Guards mAckRequestList, which both the timer thread and callers' threads touch.
     */
    private final Object lockObject = new Object();

    private Timer mTimer;

    /**
     * LinkedList is not thread-safe by itself; every access in this class goes through lockObject.
     */
    private List<ClientAckRequest> mAckRequestList;
    private OnReSendListener mReSendListener;   //重新发送接口

    public ACKTask(OnReSendListener onReSendListener) {
        //1。初始化ACK 集合 用于保存 未获取到 ACK 消息的任务
        //2。定时任务回调后通过 判断 当前消息是否超时，然后在当前线程中发送消息重发
        this.mReSendListener = onReSendListener;
        mAckRequestList = new LinkedList<>();
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
            // new Timer() starts a background thread that runs the check until clearAll cancels
            // it.
            mTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    //定时任务执行 ACK 相关操作
                    List<ClientAckRequest> removeAckTask = new LinkedList<>();
                    try {
                        synchronized (lockObject){
                            long nowTime = System.currentTimeMillis();
                            for (ClientAckRequest ackRequest : mAckRequestList) {
                                // Example: request time 5000, now 6050 gives 1050 > 1000, so it
                                // expires; at exactly 1000 it waits for the next tick.
                                if ((nowTime - ackRequest.getRequestTime()) > ACK_OVER_TIME) {
                                    removeAckTask.add(ackRequest);
                                }
                            }
                            // Expired requests leave the list under the lock, but are resent
                            // outside it, so listener callbacks never run while holding
                            // lockObject.
                            mAckRequestList.removeAll(removeAckTask);
                        }
                        //进行定时超时 重发 逻辑处理
                        for (ClientAckRequest ackRequest : removeAckTask) {
                            Log.d("ACKTask", "Client run: ackRequest = " + ackRequest);
                            doReSend(ackRequest);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // First check 100 ms after construction, then every 100 ms, so a request can wait up
            // to about 1100 ms before its resend.
            mTimer.schedule(timerTask, CHECK_ACK_TIME, CHECK_ACK_TIME);
        } catch (Exception | Error e) {
            Log.e("ACKTask", "Client ACKTask: e = " + e);
        }

    }

    /**
     * 处理消息重发逻辑 - 通知监听者再次发送，超过最大重发次数则回调失败
     *
     * @param ackRequest ACK 请求参数
     */
    private void doReSend(ClientAckRequest ackRequest) {
        // Checked before incrementing, so the count records resends already done.
        if (ackRequest.getReSendTimes() >= MAX_RESEND_TIMES) {
            ackRequest.doACKMsg(false, "重发多次，依然发送失败");
            Log.d("ACKTask", "doReSend: Client 重发多次，依然发送失败 ackRequest = " + ackRequest);
        } else {
            ackRequest.setReSendTimes(ackRequest.getReSendTimes() + 1);
            // Fresh request time, so if the request is added back it is timed from this resend.
            ackRequest.setRequestTime(System.currentTimeMillis());
            if(mReSendListener != null) {
                mReSendListener.onResend(ackRequest);
            }
        }

    }

    /**
     * 添加 进入 ACK 队列中
     *
     * @param ackRequest 请求数据
     * @return 队列已满时返回 false
     */
    public boolean addACKRequest(ClientAckRequest ackRequest) {
        synchronized (lockObject){
            // A request lacking its task or message pack is not queued but still returns true.
            if (ackRequest != null && ackRequest.getTask() != null && ackRequest.getTask().getMessagePack() != null) {
                Log.d("ACKTask", "Client addACKRequest: messageId = " + ackRequest.getTask().getMessagePack().getMessageId());
                // Example: with 500 pending, the 501st call returns false and the request is not
                // stored.
                if (mAckRequestList.size() >= MAX_ACK_NUM) {
                    Log.d("ACKTask", "Client addACKRequest: 当前ack队列超过指定长度： " + MAX_ACK_NUM);
                    return false;
                }
                mAckRequestList.add(ackRequest);
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Only cancels the timer; pending requests stay in the list and no further timeouts are
     * handled, and this instance has no way to start a new timer.
     */
    public void clearAll() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception | Error e) {
            Log.e("ACKTask", "Client clearAll: e = " + e);
        }
    }

    /**
     * 处理信息立即失败的情况 - 立即又重发任务
     *
     * @param ackRequest          ack请求数据
     */
    public void directReSend(ClientAckRequest ackRequest) {
        Log.d("ACKTask", "Client directReSend: 消息直接发送失败，进入重发");
        if (ackRequest != null) {
            synchronized (lockObject){
                // Removed first so the timer cannot also resend the same request; doReSend then
                // counts it like a timeout.
                mAckRequestList.remove(ackRequest);
            }
            doReSend(ackRequest);
        }
    }

    public void receiveAckMessage(SocketData.ACKPack ackPack) {
        //根据 messageId 查找指定 ACK 集合 没有找到则丢弃，否则 移除 ACK 集合，并进行 sendACKMsg.
        ClientAckRequest request = null;
        synchronized (lockObject){
            for (ClientAckRequest matchAckRequest : mAckRequestList) {
                // The first request with an equal messageId wins; a repeated ACK finds nothing the
                // second time and is logged as invalid.
                if (TextUtils.equals(ackPack.getMessageId(), matchAckRequest.getTask().getMessagePack().getMessageId())) {
                    request = matchAckRequest;
                    break;
                }
            }
            if (request != null) {
                Log.d("ACKTask", "Client receiveAckMessage: messageId = " + ackPack.getMessageId());
                mAckRequestList.remove(request);
            } else {
                Log.d("ACKTask", "Client receiveAckMessage: ACK 无效回调 messageId = " + ackPack.getMessageId());
            }
        }
        if (request != null) {
            // Success is reported outside the lock, like the resends.
            request.doACKMsg(true, "发送成功");
        }
    }

    public interface OnReSendListener {
        void onResend(ClientAckRequest ackRequest);
    }
}
