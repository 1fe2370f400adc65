/*
 * Shared PK constants grouped in nested interfaces: page action codes, dialog type codes, an event
 * message key, an intent extra key, a socket log tag, four sentinel time values and two business
 * result codes.
 */
package com.xh.abrustu.pk.constant;

/**
 * PkConstant
 */
public interface PkConstant {

    /**
     * 页面Action
     */
    interface Action {

        /**
         * base
         */
        int ACTION_BASE = 100;

        /**
         * 更多
         */
        int ACTION_HOME_MORE = 101;

        /**
         * pw
         */
        int ACTION_HOME_PW = 102;

        /**
         * 排行榜
         */
        int ACTION_HOME_RANK = 103;

        /**
         * 历史
         */
        int ACTION_HOME_HISTORY = 104;

        /**
         * 荣誉成就
         */
        int ACTION_HOME_RONGYUSHI = 105;

        /**
         * 背包
         */
        int ACTION_HOME__BEIBAO = 106;

        /**
         * 倒计时
         */
        int ACTION_NOTIFY_TIMER = 107;

        /**
         * 播放音频
         */
        int ACTION_PLAY_AUDIO = 108;

        /**
         * 提交
         */
        int DO_EXERCISE_SUBMIT = 109;

        /**
         * 匹配
         */
        int ACTION_MATCH = 110;
    }

    /**
     * Callers should compare against these constants rather than rely on the names, because TYPE_5
     * holds 3 and TYPE_A holds 5.
     */
    interface DialogType {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_5 = 3;
        int TYPE_4 = 4;
        int TYPE_A = 5;
    }

    /**
     * EventMsgAction
     */
    interface EventMsgAction {
        /**
         * The value equals the constant's name, so senders and receivers only need to agree on
         * this string.
         */
        String UPDATE_HOME = "UPDATE_HOME";
    }

    interface IntentKey {
        /**
         * Intent extra key under which a PK id is passed between screens.
         */
        String PK_ID = "PK_ID";
    }

    String PK_SOCKET_LOG = "PK_SOCKET_LOG";

    /**
     * Four distinct consecutive negative sentinels, from -10086 down to -10089; compare against
     * these constants rather than the literal numbers.
     */
    long PK_IS_IN_TIME = -10086;
    long PK_IS_NOT_IN_TIME = -10087;
    long PK_TIME_END = -10088;
    long PK_NOT_USERD = -10089;

    /** 作业未完成 **/
    int UN_FINISH_HOMEWORK = 20001;

    //门票不足
    int UN_NO_TICKTES = 20003;
}
