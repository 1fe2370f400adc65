/*
 * Integer codes for homework types, 0 through 7, plus one subtype code. The value 1 is used both
 * by HOMEWORK_TYPE_DAILY and by HOMEWORK_SON_TYPE_WRONG_REPOSITORY, which belong to separate
 * categories.
 */
package com.xh.abrustu.homework.constants;

/**
 * Constants only, so a type code must be compared against the matching category's constant.
 */
public class HomeworkConst {

    /**
     * 作业类型： 0、默认类型
     */
    public static final int HOMEWORK_TYPE_DEFAULT = 0;
    /**
     * 作业类型： 1、做题(课后巩固)
     */
    public static final int HOMEWORK_TYPE_DAILY = 1;
    /**
     * 作业类型：2、考题
     */
    public static final int HOMEWORK_TYPE_PICK_QUESTION_TEST = 2;
    /**
     * 作业类型：3、闹钟
     */
    public static final int HOMEWORK_TYPE_ALARM_TASK = 3;
    /**
     * 作业类型：4、高阶任务(rte)
     */
    public static final int HOMEWORK_TYPE_ADVANCED_TASK = 4;
    /**
     * 作业类型：5、教师错题集作业(口算游戏，年级专送)
     */
    public static final int HOMEWORK_TYPE_WRONG_QUESTION_TASK = 5;

    /**
     * 作业类型：6、选择错题内容
     */
    public static final int HOMEWORK_TYPE_PICK_WRONG_QUESTION = 6;


    /**
     * 作业子类型：错题
     */
    public static final int HOMEWORK_SON_TYPE_WRONG_REPOSITORY = 1;

    /**
     * 改错子类型&加录音
     */
    public static final int HOMEWORK_TYPE_WORK_WRONG_CORRECT = 7;

}
