/*
 * Defines int codes for exam and practice types, discussion recommendation states and overcome
 * results, plus string keys whose values equal their constant names.
 */
package com.xh.common.constants;

public class ExamConst {


    /**
     * 考试、刷题的类型
     */
    public static final int EXAM_PRACTICE_TYPE_WRONG_QUESTION = 0;
    /**
     * Practice types run 0 to 2, and TYPE_WRONG_QUESTION is 3, so a value of 3 is never one of
     * these three types.
     */
    public static final int EXAM_PRACTICE_TYPE_KNOWLEDGE_NODES = 1;
    public static final int EXAM_PRACTICE_TYPE_SIMULATE_TEST = 2;

    /**
     * 错题类型
     */
    public static final int TYPE_WRONG_QUESTION = 3;

    /**
     * 讨论是否被推荐所含有的状态，0.一般， 1.推荐，2.禁止，3.删除
     */
    public static final int EXCELLENT_ANSWER_STATUS_NOMAL = 0;
    /**
     * Recommendation statuses run 0 to 3 in the order given in the comment above, with 0 as the
     * ordinary state.
     */
    public static final int EXCELLENT_ANSWER_STATUS_RECOMMEND = 1;
    public static final int EXCELLENT_ANSWER_STATUS_FORBIDDEN = 2;
    public static final int EXCELLENT_ANSWER_STATUS_DELETED = 3;


    /**
     * 攻克状态，0.成功，1.继续做题，2.失败，3.等待阅卷
     */
    public static final int OVERCOME_STATUS_SUCCESS = 0;
    /**
     * Overcome results also run 0 to 3, and 0 means success, so an int left at its default 0 reads
     * as success.
     */
    public static final int OVERCOME_STATUS_KEEP_PRACTICE = 1;
    public static final int OVERCOME_STATUS_FAILED = 2;
    public static final int OVERCOME_STATUS_WAIT_FOR_JUDGE = 3;


    public static final String KEY_EXAM_RESPONSE_JSON = "KEY_EXAM_RESPONSE_JSON";
    public static final String KEY_EXAM_NODE_LIST = "KEY_EXAM_NODE_LIST";
    /**
     * 错题ID
     */
    public static final String KEY_EXAM_WRONG_QUESTION_ID = "KEY_EXAM_WRONG_QUESTION_ID";
    /**
     * 考试、刷题的类型
     */
    public static final String KEY_EXAM_PRACTICE_TYPE = "KEY_EXAM_PRACTICE_TYPE";

    /**
     * 考试ID
     */
    public static final String KEY_EXAM_ID = "KEY_EXAM_ID";

    /**
     * 是否攻克成功
     */
    public static final String KEY_EXAM_OVERCOME_SUCCESS = "KEY_EXAM_OVERCOME_SUCCESS";

    /**
     * 题目携带的分数
     */
    public static final String KEY_QUESTION_MARKS = "KEY_QUESTION_MARKS";

    /**
     * 练习ID
     */
    public static final String KEY_EXCERCISEID = "KEY_EXCERCISEID";

    /**
     * 题目难度
     */
    public static final String KEY_SOURCEDIFFICULTY = "KEY_SOURCEDIFFICULTY";
}
