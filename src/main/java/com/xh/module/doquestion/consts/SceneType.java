/*
 * Numbers the scenes where questions are shown, each chained from the one before, so BROWSE
 * through SINGLE_PERSON_CORRECT_REVISE run from 0 to 10.
 */
package com.xh.module.doquestion.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The two wrong-book codes are pinned at 15 and 16 rather than chained, so adding a constant
 * earlier in the chain shifts codes 1 to 10 but leaves these two unchanged.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SceneType {
    /**
     * 预览场景
     */
    int BROWSE = 0;

    /**
     * 答题场景
     */
    int DOING = BROWSE + 1;

    /**
     * 添加求助
     */
    int HELP = DOING + 1;

    /**
     * 批改场景，支持打分
     */
    int PROOFREAD = HELP + 1;

    /**
     * 订正场景，支持批改和订正,用于订正
     */
    int REVISE = PROOFREAD + 1;

    /**
     * 提交场景，使用于已作答的情况下(不包括没有提交填空题)，可作答
     */
    int SUBMIT = REVISE + 1;

    /**
     * 错题本
     */
    int DETAILS = SUBMIT + 1;
    /**
     * 作业点评
     */
    int EXCELLENT = DETAILS + 1;
    /**
     * 泛用题库
     */
    int QUESTION_BANK = EXCELLENT + 1;

    /**
     * 主动订正
     */
    int ACTIVE_REVISE = QUESTION_BANK + 1;

    /**
     * 个人错题订正
     */

    int SINGLE_PERSON_CORRECT_REVISE = ACTIVE_REVISE + 1;

    /**
     * 错题本
     */
    int SCENE_WRONG_BOOK = 15;

    /**
     * 错题本详情
     */
    int SCENE_BOOK_DETAILS = SCENE_WRONG_BOOK + 1;
}
