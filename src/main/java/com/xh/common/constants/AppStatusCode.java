/*
 * Maps numeric app status codes to dialog text. getDialogTitle turns a code into a fixed Chinese
 * title, and getDialogCancelText picks the cancel-button label from string resources through
 * Utils.getString and the given Context. Both methods are static and hold no state, so they can be
 * called in any order.
 */
package com.xh.common.constants;

import android.content.Context;

import com.xh.common.R;
import com.xh.common.util.Utils;

/**
 * app状态码
 */

public class AppStatusCode {
    /**
     * ERROR_CODE, CODE_SUCCESS, CODE_EXERCISE_LIMIT and CODE_FINISH_GOAL have no case in
     * getDialogTitle, so they get no title text.
     */
    public static final int ERROR_CODE = 1070001000;
    public static final int CODE_SUCCESS = 0;
    /**
     * 抽题失败
     */
    public static final int CODE_TOPIC_FAILURE = 101;
    /**
     * 未完成作业
     */
    public static final int CODE_UN_FINISH_HOMEWORK = 102;
    /**
     * 未开通教材的章节
     */
    public static final int CODE_NO_TOPIC = 103;
    /**
     * 作业已完成
     */
    public static final int CODE_FINISH_HOMEWORK = 104;
    /**
     * 体力不足
     */
    public static final int CODE_HYPESTHESIA = 105;
    /**
     * 教辅书未更新
     */
    public static final int CODE_BOOK_NEED_UPDATE = 106;
    /**
     * 自测题数目达到极限
     */
    public static final int CODE_EXERCISE_LIMIT = 10001;
    /**
     * 目标已完成
     */
    public static final int CODE_FINISH_GOAL = 118;
    /**
     * 应用版本低
     */
    public static final int CODE_VERSION_LOW = 119;
    /**
     * 作业异常
     */
    public static final int CODE_HOMEWORK_EXCEPTION = 307;


    public static String getDialogTitle(int appStatus) {
        String title = "";
        // Matching is by exact value. Any code without a case, such as 118, falls to default and
        // returns title as it was initialized.
        switch (appStatus) {
            case CODE_TOPIC_FAILURE:
                title = "抽题失败";
                break;
            case CODE_UN_FINISH_HOMEWORK:
                title = "请先做作业";
                break;
            case CODE_NO_TOPIC:
                title = "未开启章节";
                break;
            // 106 is also BookConst.BOOK_UPDATE_CODE, so a code compared against either constant
            // selects this title.
            case CODE_BOOK_NEED_UPDATE:
                title = "教辅书未更新";
                break;
            case CODE_HOMEWORK_EXCEPTION:
                title = "作业异常";
                break;
            case CODE_VERSION_LOW:
                title = "应用版本低";
                break;
            case CODE_FINISH_HOMEWORK:
                title = "作业已完成";
                break;
            case CODE_HYPESTHESIA:
                title = "糟糕，体力不足...";
                break;
            default:
        }
        return title;
    }

    /**
     * @param appStatus 状态码
     * @return 获取对话框取消按钮文本
     */
    public static String getDialogCancelText(Context context,int appStatus) {
        // Only CODE_UN_FINISH_HOMEWORK gets the go-to-homework label; every other code, success
        // included, gets the acknowledge label.
        if (appStatus == CODE_UN_FINISH_HOMEWORK) {
            return Utils.getString(context,R.string.dialog_text_go_to_do_homework);
        } else {
            return Utils.getString(context,R.string.do_exercise_ok_I_know);
        }
    }
}
