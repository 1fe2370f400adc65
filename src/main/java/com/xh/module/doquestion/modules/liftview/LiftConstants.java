/*
 * Shared constants for the lift feature: the default grid span count and three groups of int
 * codes, for scenes, list item kinds and answer states. Each group is declared with @IntDef, so
 * lint can flag an int passed where one of these codes is expected if it is not among the listed
 * values.
 */
package com.xh.module.doquestion.modules.liftview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提分会使用到的常量类
 */
public interface LiftConstants {
  /**
   * 默认spanCount
   */
  int DEFAULT_SPAN_COUNT = 5;

  /**
   * 提分场景
   */
  @IntDef({
      // The order of this list does not matter to @IntDef. This annotation has no @Retention, so
      // it gets Java's default CLASS retention, unlike the two below, which are SOURCE-only.
      LIFT_SCENE.OFFLINE_LIFT,
      LIFT_SCENE.WORK_DETAILS,
      LIFT_SCENE.SUBMIT_WORK_REVISE_DIALOG,
      LIFT_SCENE.TCH_ALL_CORRECT_ANSWER_POP,
      LIFT_SCENE.TCH_EXAM_ANSWER_DETAIL,
      LIFT_SCENE.TCH_SHEET_ANSWER_DETAIL,
      LIFT_SCENE.STU_DO_WORK_ANSWER_DETAIL,
      LIFT_SCENE.STU_SUBMIT_WORK_ANSWER_DETAIL,
      LIFT_SCENE.STU_SUBMIT_SHEET_WORK_ANSWER_DETAIL,
      LIFT_SCENE.TCH_NO_PROOF_ALL_CORRECT,
      LIFT_SCENE.TCH_SHEET_EXAM_ANSWER_DETAIL,
      LIFT_SCENE.STU_DO_REVISE_WORK
  })
  @interface LIFT_SCENE {
    /**
     * 0-老师布置全对题订正框
     */
    int TCH_ALL_CORRECT_ANSWER_POP = 0;

    /**
     * 1-老师布置考试单科
     */
    int TCH_EXAM_ANSWER_DETAIL = 1;

    /**
     * 2-老师布置sheet订正
     */
    int TCH_SHEET_ANSWER_DETAIL = 2;

    /**
     * 3-学生布置sheet订正
     */
    int STU_DO_WORK_ANSWER_DETAIL = 3;

    /**
     * 4-学生提交sheet非考试且必须提交（提交单科）
     */
    int STU_SUBMIT_WORK_ANSWER_DETAIL = 4;

    /**
     * 5-学生提交sheet考试（提交sheet）
     */
    int STU_SUBMIT_SHEET_WORK_ANSWER_DETAIL = 5;

    /**
     * 6-学生报名试卷（无需证明该试卷的全对题）
     */
    int TCH_NO_PROOF_ALL_CORRECT = 6;

    /**
     * 7-老师考试（学生报名试卷）提交多科
     */
    int TCH_SHEET_EXAM_ANSWER_DETAIL = 7;

    /**
     * 8-学生作业本订正
     */
    int STU_DO_REVISE_WORK = 8;

    /**
     * 9-提分作业详情
     */
    int WORK_DETAILS = 9;

    /**
     * 10 - 提交作业 订正弹窗
     */
    int SUBMIT_WORK_REVISE_DIALOG = 10;

    /**
     * 11 - 本地离线类提分
     */
    int OFFLINE_LIFT = 11;
  }

  /**
   * item类型
   */
  @IntDef({
      // These codes match the three kinds of row a list can show: title, question content and
      // footer.
      LIFT_ITEM_TYPE.ITEM_TITLE,
      LIFT_ITEM_TYPE.ITEM_CONTENT,
      LIFT_ITEM_TYPE.ITEM_FOOTER
  })
  @Retention(RetentionPolicy.SOURCE)
  @interface LIFT_ITEM_TYPE {

    /**
     * title
     */
    int ITEM_TITLE = 0;

    /**
     * 提分内容，主观题、客观题、类客观题
     */
    int ITEM_CONTENT = 1;

    /**
     * footer
     */
    int ITEM_FOOTER = 2;

  }

  /**
   * 题目作答状态
   */
  @IntDef({
      // The values run 0 to 4 in order, from not started to all correct.
      QuestionState.NO_DO,
      QuestionState.DO_HALF,
      QuestionState.FINISH,
      QuestionState.DO_WRONG,
      QuestionState.DO_RIGHT
  })
  @Retention(RetentionPolicy.SOURCE)
  @interface QuestionState {

    /**
     * 没有做
     */
    int NO_DO = 0;

    /**
     * 做了一半
     */
    int DO_HALF = 1;


    /**
     * 完成
     */
    int FINISH = 2;

    /**
     * 有错 半对/错误
     */
    int DO_WRONG = 3;

    /**
     * 都对
     */
    int DO_RIGHT = 4;

  }
}
