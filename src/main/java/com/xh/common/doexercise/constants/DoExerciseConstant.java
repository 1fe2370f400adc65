package com.xh.common.doexercise.constants;

/**
 * 做题相关的常量。如广播，和表相关的常量
 */

public class DoExerciseConstant {
    /**
     * 任务更新主页的接收广播
     */
    public final static String ACTION_TASK_UPDATE_HOME_PAGE = "ACTION_TASK_UPDATE_HOME_PAGE";

    /**
     * 一个题目的最大耗时时间（毫秒）
     */
    public final static int ONE_TOPIC_MAX_CONSUMING_TIME = 1000 * 60 * 60 * 24;

    /**
     * 一个题目最大失败数
     */
    public final static int SUBSCRIBE_ANCIENT_MAX_FAIL_NUM = 5;

    /**
     * 一个游戏的题目数
     */
    public final static int TOPIC_NUM_FOR_ONE_GAME = 1;

    /**
     * 每一个题目最多失败n次
     */
    public final static int ENGLISH_BOOK_MAX_FAIL_NUM = 2;
}
