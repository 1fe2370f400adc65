/*
 * Holds string constants whose names mark them as log keys, so entries of one kind can share a
 * key. Most values repeat the constant's name, but KEY_LOG_BATCH_DOWNLOAD, KEY_LOG_HAND_WRITE and
 * KEY_EMOJI carry different text, so searching logs needs the value, not the name.
 */
package com.xh.common.constants;

public class LogKeyConst {
    /**
     * 用于批量下载
     */
    public static final String KEY_LOG_BATCH_DOWNLOAD = "dataForDebug";

    /**
     * 下载书籍
     */
    public static final String KEY_LOG_DOWNLOAD_BOOK = "KEY_LOG_DOWNLOAD_BOOK";

    /**
     * 作业完成数更新
     */
    public static final String KEY_LOG_HOMEWORK_FINISH_COUNT_UPDATE = "KEY_LOG_HOMEWORK_FINISH_COUNT_UPDATE";
    /**
     * 做题之前
     */
    public static final String KEY_LOG_BEFORE_DO_EXERCISE = "KEY_LOG_BEFORE_DO_EXERCISE";
    /**
     * 笔记问题
     */
    public static final String KEY_LOG_HAND_WRITE = "笔记问题";
    /**
     * 表情异常
     */
    public static final String KEY_EMOJI = "表情异常";

    /**
     * 记录推荐区域的流程节点
     */
    public static final String KEY_LOG_REFEREE_STEP = "KEY_LOG_REFEREE_STEP";

    /**
     * 从服务器拿到的请求日志，做排查错误所用
     */
    public static final String KEY_GET_REQUEST_LOG = "KEY_GET_REQUEST_LOG";

    /**
     * PK与PVE的日志
     */
    public final static String KEY_PK_PVE_LOG = "KEY_PK_PVE_LOG";
}
