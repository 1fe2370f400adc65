/*
 * Gathers keys for passing values between screens, together with mode, role, ranking and status
 * codes, fixed Chinese display labels and a download folder path, for the English and homework
 * features. Every member is static and holds a fixed value. The download path is the only value
 * worked out at run time, and it is built once, when the class is first loaded.
 */
package com.xh.common.chinesebasics.common.constants;

import android.os.Environment;

import com.xh.xhcore.common.util.XHAppUtil;

import java.io.File;

public class ConstantConfig {

    public static final String CONTINUE_TEST = "continue_test";
    /** 实体类：当前轮次的索引 */
    public static final String CURRENT_ROUND_INDEX = "current_round_index";

    /**
     * Pause is 0 and finish is 1 here, while HOME_WORK_DONE_STATUS_FINISH and
     * HOME_WORK_DONE_STATUS_PAUSE use 1 and 2, so the two status sets cannot be mixed: 1 means
     * finished in both, but 0 and 2 differ.
     */
    public static final int STATUS_PAUSE = 0;
    public static final int STATUS_FINISH = 1;
    /** 用户类型(学生) */
    public static final int USER_TYPE_STUDENT = 1;
    /** 用户类型(老师) */
    public static final int USER_TYPE_TEACHER = 4;
    /** 用户学校ID */
    public static final String SCHOOL_ID_KEY = "school_id_key";
    /** 用户ID */
    public static final String USER_ID_KEY = "user_id_key";
    /** 老师查看作业报告跳转传递作业ID */
    public static final String HOME_WORK_ID = "homeworkId";
    /** 老师查看作业报告跳转传递作业类型 */
    public static final String HOME_WORK_MODE = "HOME_WORK_MODE";
    /** 是否是做题前查看作业报告 跳转作业报告 */
    public static final String IS_FROM_WORK_RESULT = "IS_FROM_WORK_RESULT";
    public final static String DO_WORK_MODE = "do_work_mode";
    public static final int MODE_TEST_IMITATE = 1;// 模拟考试
    public static final int MODE_SPECIAL_PRACTICE = 2;// 专项练习
    public static final int MODE_MY_SELF_TEST = 3;// 随堂测试
    public static final int MODE_MY_SELF_PRACTICE = 4;// 自主练习

    public static final String HOME_WORK_PASSED = "home_work_passed";// 通过分数
    public static final String HOME_WORK_BE_STANDARD = "home_work_be_standard";// 是否达标
    public static final String HOME_WORK_PROFICIENCY = "home_work_proficiency";// 熟练度

    /**
     * These hold the same values as the matching fields in ChineseBasicKeyConst, and
     * COMPLETION_QUESTION equals COMPLETION_QUESTION_CHINESE2ENGLISH there, so both copies must be
     * changed together.
     */
    public static final int CHOICE_QUESTION_ENGLISH2CHINESE = 1101;// 选择题英译汉，题型
    public static final int CHOICE_QUESTION_CHINESE2ENGLISH = 1102;// 选择题汉译英，题型
    public static final int COMPLETION_QUESTION = 1201;


    public static final String ARG_PAGE = "ARG_PAGE";

    public static final String[] TYPE_LIST = {"周榜", "月榜", "总榜"};

    public static final String YESTERDAY = "昨天";

    public static final String TODAY = "今天";

    public static final String[] TIME_SELECT_STR = {"本周", "近两周", "本月", "近两月", "近三月"};

    public static final String USER_ID = "userId";
    /** 班級id */
    public static final String CLASSES_ID = "classId";

    /** 英文教材ID */
    public static final String BOOK_ID = "bookId";

    /** 英文教材名称 */
    public static final String BOOK_NAME = "bookName";

    /**
     * Teacher is 1 and student is 2 here, unlike USER_TYPE_STUDENT 1 and USER_TYPE_TEACHER 4
     * above, so a role value must be checked against the set it came from.
     */
    public static final int ROLE_TEA = 1;
    public static final int ROLE_STU = 2;

    /**
     * TYPE_LIST orders its labels week, month, total, while these codes are 5, 3 and 1 for the
     * same boards, so a position in that list is not a rank code.
     */
    public static final int RANK_TOTAL = 1;
    public static final int RANK_MONTH = 3;
    public static final int RANK_WEEK = 5;

    /**
     * Evaluated once at class load, so a later change to storage or package name is not picked up;
     * the path ends in a separator, so a file name can be appended directly.
     */
    public static final String BOOK_DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zalnerex" + File.separator + XHAppUtil.getPackageName() + File.separator;

    public static final String TAG_CONTENT = "content";// map传值key

    /** 教材类型：云帮课（自定义） */
    public static final int CLASS_TYPE_CUS = 1;
    /** 教材类型：系统课（公用课程） */
    public static final int CLASS_TYPE_PUB = 2;
    /** 未完成试题详情：列表的类型 */
    public static final String LIST_TYPE = "list_type";

    /** 布尔值-用过/Yes/1 */
    public static final int USED = 1;
    /** 作业设置：完成度 */
    public static final int COMPLETED = 3;
    /** 作业设置：熟练度 */
    public static final int TOTAL = 100;
    public static final int WRONG_TOTAL = 40;
    /** 删除模式：全部单词 */
    public static final int DELETE_MODE_ALL = 1;
    /** 删除模式：单个单词 */
    public static final int DELETE_MODE_SINGLE = 2;

    public static String TOPIC_UNIT_ID = "unitIds";//英语单元必须参数

    /** 英语：专项练习：练习模式 */
    public final static String USER_TYPE = "usertype";
    /** 英语：作业答题进度详情实体 */
    public final static String HOME_WORK_PROGRESS_BEAN = "homeWorkProgressBean";
    /** 英语：作业：答题结束状态：完成 */
    public final static int HOME_WORK_DONE_STATUS_FINISH = 1;
    /** 英语：作业：答题结束状态：暂停 */
    public final static int HOME_WORK_DONE_STATUS_PAUSE = 2;


    public final static String HOME_WORK_TOPIC_IDS = "topicIds";
    /**
     * Alias with the same value as HOME_WORK_TOPIC_IDS, so both names read and write the same key.
     */
    public final static String TOPIC_IDS = HOME_WORK_TOPIC_IDS;
    public final static String ALL_SCHOOL = "全校";
    public final static String ALL_CLASSES = "全年级";
    public final static String ALL_BOOK_SELECTED = "全部书本";

    public static final int WORK_PERSONAL = 2;
    public static final int WORK_TEST = 1;
    public static final int WORK_STA_UNFINISHED = 2;
    public static final int WORK_STA_FINISHED = 3;

    public static String TAB_ID = "TAB_ID";

    public static final int WORK_STA_COMPLETE = 4;//通过4
    public static final int WORK_STA_PAUSE = 5;//未通过
    public static final int FREE = 2;

}
