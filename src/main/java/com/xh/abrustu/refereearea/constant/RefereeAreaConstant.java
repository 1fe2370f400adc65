/*
 * Defines the response codes the referee area checks for, plus action ids. Each of the three
 * actions is BASE_ACTION (100) plus 1, 2 or 3.
 */
package com.xh.abrustu.refereearea.constant;

public interface RefereeAreaConstant {
    /**
     * 大额红包
     */
    int CODE_JUDGE_HP_BONUS    = 508;
    /**
     * 没有更多裁判题
     */
    int CODE_NO_JUDGE_QUESTION = 509;

    /**
     * 检查子线程中的数据库是否存在裁判未做的题目BaseAction为100
     */
    interface Action {

        /**
         * 检查黑名单的Action
         */
        int ACTION_CREDIT = 101;
        /**
         * 检裁判去的Action
         */
        int ACTION_REFEREEAREA = 102;
        /**
         * 检查是否存在裁判题目的Action
         */
        int ACTION_JUDGEINFO = 103;

        int BASE_ACTION = 100;
    }
}
