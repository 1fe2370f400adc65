/*
 * Static logging helpers for socket connection and PK game events. Each method builds one tagged
 * line, starting with a "#name#" marker, and writes it to LocalLogManager under SOCKET_LOG. Many
 * methods also echo the same text to LogUtils.e, but only while logEnable is true. The methods
 * answerAdapterPosition and lookRightValue also report to CrashReport. The only shared state is
 * the static label map and the logEnable flag; no method depends on another having been called
 * first, so callers may invoke them in any order.
 */
package com.xh.common.socketv2.utils;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.xh.abrustu.networkapi.entity.ServerIdEntity;
import com.xh.common.http.RequestFailBean;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.socketv2.SocketNetworkConfigV2;
import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.util.LocalLogManager;
import com.xh.socket.client.bean.SocketData;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SocketLogUtils {

    /**
     * One tag serves both sinks, so the file log and the console output can be filtered by the
     * same string.
     */
    public static final String SOCKET_LOG = "SOCKET_LOG";
    /**
     * Integer codes mapped to readable labels, read only by onParseMessage. The same map resolves
     * both sender codes and message codes, so the two share one key space. A code missing from the
     * map makes get return null.
     */
    public static Map<Integer, String> map = new HashMap<>();
    /**
     * Gates only the LogUtils console echo. The LocalLogManager write always happens, so turning
     * this off keeps the file log complete.
     */
    public static boolean logEnable = true;

    static {
        map.put(7, "做题消息");
        map.put(2, "服务器响应");
        map.put(1, "服务器请求");
        map.put(16, "结束消息");
        map.put(11, "重连消息");
    }

    /**
     * 断开连接
     *
     * @param cause 原因
     */
    public static void onDisconnect(String cause) {
        // Written before the flag check, so a disconnect reason is always recorded in the file.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onDisconnect#,断开连接,理由是：" + cause);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onDisconnect#,断开连接,理由是：" + cause);
        }
    }


    /**
     * 网络切换
     *
     * @param isNetworkEnable 是否切换后有网络
     */
    public static void networkChange(boolean isNetworkEnable) {
        // File log only. The boolean chooses between two fixed markers, and nothing else about the
        // network is recorded.
        LocalLogManager.getInstance()
                .write(SOCKET_LOG, isNetworkEnable ? "#networkChangeEnable#" : "networkChangeDisEnable");
    }


    /**
     * 连接socket
     */
    public static void socketConnect() {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#socketConnect#，开始准备连接");
    }

    /**
     * next数据
     */
    public static void next(JSONObject jsoBody) {
        // Calls toString on the body, so a null body throws NullPointerException before anything
        // is written.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#next#" + jsoBody.toString());
    }

    /**
     * 音频地址为空
     */
    public static void audioUrlEmpty(String url) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#audioUrlEmpty#" + url);
    }

    /**
     * 初始化SocketMsgListener
     *
     * @param isSuccess 是否成功
     * @param msg       消息
     */
    public static void onSocketMsgListener(boolean isSuccess, String msg) {
        LocalLogManager.getInstance()
                .write(SOCKET_LOG, "#onSocketMsgListener#isSuccess:" + isSuccess + " msg:" + msg);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onSocketMsgListener#isSuccess:" + isSuccess + " msg:" + msg);
        }

    }

    /**
     * 发送请求数据
     *
     * @param requestData 请求数据
     * @param toUserId    toUserId
     */
    public static void sendRequestData(String requestData, String toUserId) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#sendRequestData#" + requestData + "  toUserId:" + toUserId);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#sendRequestData#" + requestData + "  toUserId:" + toUserId);
        }

    }

    /**
     * 连接成功
     */
    public static void onConnect() {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onConnect#,连接成功");
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onConnect#,连接成功");
        }

    }

    /**
     * 收到数据
     *
     * @param data 收到的数据
     */
    public static void onMessage(String data) {
        // The file line carries an extra "data" after the marker that the console line does not,
        // so the two outputs differ slightly for the same message.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onMessage#data" + data);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onMessage#" + data);
        }

    }

    /**
     * 收到响应数据
     *
     * @param data 收到的数据
     */
    public static void onResponse(SocketData.ResponsePack data) {
        // Only the marker is recorded. The contents of the response pack are never serialized.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onResponse#");
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onResponse#");
        }

    }

    /**
     * 收到异常
     *
     * @param e 异常信息
     */
    public static void onMessage(Exception e) {
        // A null exception throws here. An exception without a message is logged as the text
        // "null".
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onMessage#" + e.getMessage());
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onMessage#Exception" + e.getMessage());
        }

    }

    /**
     * 初始化cpt数据
     *
     * @param isConnect 是否连接
     */
    public static void cptInitData(boolean isConnect) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#cptInitData#connect:" + isConnect);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#cptInitData#connect:" + isConnect);
        }

    }

    /**
     * 存储server_id
     */
    public static void saveSererIdData(ServerIdEntity data) {
        // Builds a fresh Gson on each call. Gson serializes a null entity as the text "null", so a
        // null argument still produces a line.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#saveSererIdData#" + new Gson().toJson(data));
    }

    /**
     * 场景结束时间
     *
     * @param endTime endTime
     */
    public static void sceneEndTime(Long endTime) {
        // A new formatter is created per call, so no formatter state is shared between threads. It
        // formats in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The Long is unboxed here, so a null endTime throws NullPointerException before any log
        // is written.
        Date dateEED = new Date(endTime);
        String standTimeEED = dateFormat.format(dateEED);
        //当前时间字符串
        Date dateCur = new Date();
        String standTimeCur = dateFormat.format(dateCur);
        LocalLogManager.getInstance()
                .write(SOCKET_LOG, "#sceneEndTime#endTime:" + standTimeEED + " curTime:" + standTimeCur);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#sceneEndTime#endTime:" + standTimeEED + " curTime:" + standTimeCur);
        }

    }

    /**
     * 连接socket
     *
     * @param config 连接参数
     */
    public static void connect(SocketNetworkConfigV2 config) {
        // With logEnable on, the config is serialized twice, once for each sink.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#connect#" + new Gson().toJson(config));
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#connect#" + new Gson().toJson(config));
        }

    }

    /**
     * 上传结果
     *
     * @param data 数据
     */
    public static void uploadPkGame(String data) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#uploadPkGame#" + data);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#uploadPkGame#" + data);
        }

    }

    /**
     * 题目的正确错误判断
     *
     * @param isRight isRight
     */
    public static void isRight(boolean isRight) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#isRight#" + isRight);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#isRight#" + isRight);
        }

    }

    /**
     * 下一题数据
     *
     * @param pkId         pkId
     * @param sceneType    模式
     * @param matchId      matchId
     * @param sceneEndTime 场景结束时间
     */
    public static void nextCptExercise(String pkId, int sceneType, String matchId, long sceneEndTime) {
        // The end time is logged as raw milliseconds here, unlike sceneEndTime, which formats it.
        // The sceneType value appears under the label "pattern".
        LocalLogManager.getInstance()
                .write(SOCKET_LOG, "#nextCptExercise#pkId:" + pkId + " pattern:" + sceneType + " matchId:" + matchId
                        + " sceneEndTime:" + sceneEndTime);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#nextCptExercise#pkId:" + pkId + " pattern:" + sceneType + " matchId:" + matchId
                    + " sceneEndTime:" + sceneEndTime);
        }

    }

    /**
     * 结算页面的next
     *
     * @param data 数据
     */
    public static void nextCptSettlement(Bundle data) {
        // Relies on Bundle.toString for the content, so a null Bundle throws.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#nextCptSettlement#" + data.toString());
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#nextCptSettlement#" + data.toString());
        }

    }

    /**
     * 隐藏弹窗
     */
    public static void dismissDialog() {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#dismissDialog#");
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#dismissDialog#");
        }

    }

    /**
     * 显示弹窗
     */
    public static void showDialog() {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#showDialog#");
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#showDialog#");
        }

    }

    /**
     * 监听网络变化，状态回调
     *
     * @param state 回调状态
     */
    public static void netStateChangeReceiver(boolean state) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#netStateChangeReceiver#" + state);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#netStateChangeReceiver#" + state);
        }

    }

    /**
     * 监听HOME键
     */
    public static void onHomeKeyPressed() {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onHomeKeyPressed#");
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#onHomeKeyPressed#");
        }

    }

    /**
     * 对手的next数据
     *
     * @param userId userId
     * @param index  index
     */
    public static void rivalNext(String userId, Integer index) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#rivalNext#userId:" + userId + " index:" + index);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#rivalNext#userId:" + userId + " index:" + index);
        }

    }

    /**
     * 更新用户数据
     *
     * @param users 用户数据
     */
    public static void updateUsers(Map<String, Integer> users) {
        // Complex map key serialization only changes the output when a key serializes to a JSON
        // object or array. With String keys the result is a plain object, for example {"u1":3}.
        String usersLog = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(users);
        LocalLogManager.getInstance().write(SOCKET_LOG, "#updateUsers#" + usersLog);
        if (logEnable) {
            LogUtils.e(SOCKET_LOG, "#updateUsers#" + usersLog);
        }

    }

    /**
     * 标记一局开始
     *
     * @param robot 是否是人机
     */
    public static void start(boolean robot, String pkId) {
        // The file line records the mode and the pkId.
        LocalLogManager.getInstance()
                .write(SOCKET_LOG, "#start# 一局开始," + (robot ? "人机" : "人人") + " pkId:" + pkId);
        if (logEnable) {
            // The console line carries only the marker, without the robot flag or the pkId.
            LogUtils.e(SOCKET_LOG, "#start# 一局开始,");
        }

    }

    /**
     * 解析数据
     *
     * @param messageType 类型
     * @param senderType 发送者
     * @param content 内容
     */
    public static void onParseMessage(int messageType, int senderType, String content) {
        // Both codes are looked up in the same map. For example, (7, 1, "x") produces the sender's
        // label, then the message label, then "x". An unmapped code such as 3 is printed as "null"
        // by String.format.
        String message = String
                .format("#onParseMessage#,%s的%s body是：%s", map.get(senderType), map.get(messageType), content);
        LocalLogManager.getInstance().write(SOCKET_LOG, message);
    }

    /**
     * 进入连接流程
     *
     * @param content 内容
     */
    public static void connectionCheck(String content) {
        // This method and the ones after it write to the file only and ignore logEnable.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#connectionCheck#，" + content);
    }

    /**
     * 结束
     *
     * @param isRollback 是否回滚
     */
    public static void onFinish(boolean isRollback) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#onFinish#，是否回滚" + isRollback);
    }

    /**
     * 发送pk消息
     *
     * @param roomRequest pk消息请求
     */
    public static void sendPkMsg(PkSocketMsgRequest roomRequest) {
        // The whole request object is serialized, so every field Gson can reach appears in the
        // file.
        String content = new Gson().toJson(roomRequest);
        LocalLogManager.getInstance().write(SOCKET_LOG, "#sendPkMsg#，消息内容：" + content);
    }

    /**
     * 开始重连
     *
     * @param pkId pkId
     */
    public static void reconnect(String pkId) {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#reconnect#，开始重连，pkId：" + pkId);

    }

    /**
     * 提交结果
     *
     * @param dialogType 弹窗类型
     */
    public static void submitGameOnSuccess(int dialogType, String pkId) {
        // There is no separator between the two values. For example, dialogType 2 and pkId "p1"
        // give "dialogType:2pkId：p1".
        LocalLogManager.getInstance()
                .write(SOCKET_LOG, "#submitGameOnSuccess#，dialogType:" + dialogType + "pkId：" + pkId);

    }

    /**
     * 提交结果错误
     *
     * @param requestFailBean 提交结果错误
     */
    public static void submitGameOnError(RequestFailBean requestFailBean) {
        // The whole failure bean is serialized to JSON, so the log holds every field the bean
        // exposes to Gson.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#submitGameOnError#，" + new Gson().toJson(requestFailBean));

    }

    /**
     * 捕获到java异常
     * @param throwable 异常信息
     */
    public static void catchPkException(Throwable throwable) {
        // Only the message is kept, not the stack trace. A null throwable throws
        // NullPointerException here.
        LocalLogManager.getInstance().write(SOCKET_LOG, "#catchPkException#，"+ throwable.getMessage());
    }

    /**
     * 请求pk报告页面
     *
     */
    public static void nextPkSchoolReport() {
        LocalLogManager.getInstance().write(SOCKET_LOG, "#nextPkSchoolReport#");
    }

    /**
     * The content is appended as is. A null value becomes the text "null".
     */
    public static void answerAdapterClick(String content){
        LocalLogManager.getInstance().write(SOCKET_LOG, "#answerAdapterClick#"+content);
    }

    public static void answerAdapterPosition(int position){
        LocalLogManager.getInstance().write(SOCKET_LOG, "#answerAdapterPosition#"+position);
        // Also sends a new Throwable to CrashReport as a caught exception. Its stack trace is
        // captured in this method rather than at the caller.
        CrashReport.postCatchedException(new Throwable("#answerAdapterPosition#"+position));
    }

    public static void lookRightValue(Integer rightValue){
        LocalLogManager.getInstance().write(SOCKET_LOG, "#lookRightValue#"+rightValue);
        // A null Integer concatenates as "null" in both the file line and the CrashReport message.
        CrashReport.postCatchedException(new Throwable("#lookRightValue#"+rightValue));
    }

    public static void onButtonClick(PkQuestionBean data){
        // The null check chooses between two markers, so the log tells a missing bean apart from a
        // serialized one.
        if (data != null) {
            LocalLogManager.getInstance().write(SOCKET_LOG, "#onButtonClick#" + new Gson().toJson(data));
        } else {
            LocalLogManager.getInstance().write(SOCKET_LOG, "#onButtonClick#data=null");
        }
    }

    public static void matchInfo(String data){
        // Writes the data string or a fixed null marker under the same label, so both cases can be
        // searched with one label.
        if (data != null) {
            LocalLogManager.getInstance().write(SOCKET_LOG, "#匹配页面#" + data);
        } else {
            LocalLogManager.getInstance().write(SOCKET_LOG, "#匹配页面#null");
        }
    }
}
