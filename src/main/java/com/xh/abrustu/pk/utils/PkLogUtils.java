/*
 * Writes one-line PK battle trace entries to the local log under the shared tag PK_SOCKET_LOG.
 * Each entry starts with a #method# marker so it can be searched by event. Each static method
 * formats its own text and calls LocalLogManager.getInstance().write. The only state is the
 * message-type label map that onParseMessage reads. Message objects and request failures are
 * turned into JSON with Gson before logging, and the two answer-position methods also report a
 * Throwable to Bugly.
 */
package com.xh.abrustu.pk.utils;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.xh.abrustu.pk.exception.PkException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.socket.msg.PkMsg;
import com.xh.common.util.LocalLogManager;

import java.util.HashMap;
import java.util.Map;

/**
 * PK 对战的本地日志
 */
public class PkLogUtils {

    /**
     * 对战开始
     *
     * @param isRobot true 人机，false 人人
     */
    public static void start(boolean isRobot) {
        // The flag only picks the label: true appends the robot match text (人机), false the
        // player-versus-player text (人人).
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#start# 一局开始," + (isRobot ? "人机" : "人人"));
    }

    // 消息类型 -> 日志描述
    public static Map<Integer, String> map = new HashMap<>();

    static {
        map.put(7, "做题消息");
        map.put(2, "服务器响应");
        map.put(1, "服务器请求");
        map.put(16, "结束消息");
        map.put(11, "重连消息");

    }

    /**
     * 处理服务器消息
     *
     * @param type       消息类型
     * @param sourceType 来源类型
     * @param content    消息内容
     */
    public static void onParseMessage(int type, int sourceType, String content) {
        // Example: sourceType 2 and type 7 log the server-response label followed by the
        // answer-message label. An unknown value such as 5 puts "null" in that place instead of
        // failing.
        String logText = String.format("#onParseMessage#,%s的%s body是：%s", map.get(sourceType), map.get(type), content);
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", logText);
    }

    /**
     * 网络切换
     */
    public static void networkChange(boolean isBackground) {
        // True writes the #networkChangeEnable# marker and false writes the other text.
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", isBackground ? "#networkChangeEnable#" : "networkChangeDisEnable");
    }

    /**
     * 开始建立连接
     */
    public static void socketConnect() {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#socketConnect#，开始准备连接");
    }

    /**
     * 检测连接
     */
    public static void connectionCheck(String s) {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#connectionCheck#，" + s);
    }

    /**
     * @param isRollback 是否回滚
     */
    public static void onFinish(boolean isRollback) {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#onFinish#，是否回滚" + isRollback);
    }

    // 消息内容是 json 格式的 msg
    public static void sendPkMsg(PkMsg msg) {
        // A new Gson is built on each call, and the PkMsg is serialized to JSON so its fields
        // appear in the entry.
        Gson gson = new Gson();
        String json = gson.toJson(msg);
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#sendPkMsg#，消息内容：" + json);
    }

    /**
     * 连接成功
     */
    public static void onConnect() {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#onConnect#,连接成功");
    }

    /**
     * 开始重连
     *
     * @param pkId
     */
    public static void reconnect(String pkId) {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#reconnect#，开始重连，pkId：" + pkId);
    }

    /**
     * 提交成功
     */
    public static void submitGameOnSuccess(int code, String pkId) {
        // Only codes 2, 3 and 4 have a description. Any other code leaves reason null, so the entry
        // reads "null" right before "pkId：".
        String reason = null;
        if (code == 2) {
            reason = "对手已做完";
        } else if (code == 3) {
            reason = "自己先做完";
        } else if (code == 4) {
            reason = "做题倒计时完成";
        }
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#submitGameOnSuccess#，" + reason + "pkId：" + pkId);
    }

    /**
     * 提交失败
     */
    public static void submitGameOnError(RequestFailBean requestFailBean) {
        // The failure bean is logged as its JSON form through a fresh Gson instance.
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#submitGameOnError#，" + new Gson().toJson(requestFailBean));
    }

    public static void catchPkException(PkException e) {
        // Only the exception message is written, not its stack trace.
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#catchPkException#，" + e.getMessage());
    }

    // 点击按钮进入班级报告
    public static void nextPkSchoolReport() {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#nextPkSchoolReport#");
    }

    public static void answerAdapterClick(String tag) {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#answerAdapterClick#" + tag);
    }

    /**
     * 重要的错误日志
     *
     * @param position 点击答案的position
     */
    public static void answerAdapterPosition(int position) {
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#answerAdapterPosition#" + position);
        // Besides the local entry, the position is posted to Bugly as a caught Throwable. This
        // records the event remotely without throwing or stopping the app.
        CrashReport.postCatchedException(new Throwable("#answerAdapterPosition#" + position));
    }

    /**
     * 重要的错误日志
     *
     * @param position 点击答案的position
     */
    public static void lookRightValue(Integer position) {
        // position is a boxed Integer, so a null value is concatenated as "null" in both the local
        // entry and the reported Throwable.
        LocalLogManager.getInstance().write("PK_SOCKET_LOG", "#lookRightValue#" + position);
        CrashReport.postCatchedException(new Throwable("#lookRightValue#" + position));
    }
}
