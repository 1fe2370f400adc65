/*
 * Holds the integer and string codes shared by the Chinese-basics exercise screens: answer and
 * content types, finish and right/wrong flags, word-elimination states, game and answer-source
 * types, operation types, question-type codes and play limits. Nothing here computes anything;
 * every member is a compile-time constant, so other classes inline the values and a change reaches
 * them only after they are rebuilt.
 */
package com.xh.common.chinesebasics.common.constants;

/**
 * Codes are unique only within one group, not across groups: ANSWER_TYPE_ST,
 * ANSWER_CONTENT_TYPE_TEXT, ELIMINATE_WORD, DO_QUESTION_TYPE_UNUPLOAD and TYPE_OPERATE_COLLECT all
 * equal 2, so a value must be read against the field it came from. Negative values mark special
 * cases inside a group: the learning-plan game types are -1 and -2, as are the back and confirm
 * operations. Question-type codes follow the grouping in their comments: 11xx choice, 12xx
 * completion, 1301 reading, 21xx word dictation, 22xx sentence dictation, 2301 extended dictation;
 * 1101, 1102 and 1201 also appear with the same values in ConstantConfig.
 */
public class ChineseBasicKeyConst {
    /** 拼写单词的文字大小 */
    public static final int SPELL_WORD_TEXT_SIZE = 30;
    /** 习题回答类型：访问URL */
    public static final int ANSWER_TYPE_URL = 1;
    /** 习题回答类型：ST */
    public static final int ANSWER_TYPE_ST = 2;

    /** 习题回答的内容类型：文本 */
    public static final int ANSWER_CONTENT_TYPE_TEXT = 2;
    /** 习题回答的内容类型：JSON */
    public static final int ANSWER_CONTENT_TYPE_JSON = 3;
    /** 习题回答的内容类型：数字（仅仅代表正误，即对错） */
    public static final int ANSWER_CONTENT_TYPE_NUMBER = 4;

    /** 章节习题状态：未完成 */
    public static final int FINISH_STATUS_UN_DONE = 0;
    /** 章节习题状态：完成 */
    public static final int FINISH_STATUS_DONE = 1;
    /** 拼写填空答案内容分隔符：原始答案分隔符 */
    public static final String SPELL_WORD_ANSWER_LIST_ORIGIN = "$$";
    /** 拼写填空答案内容分隔符：新生成的答案分隔符 */
    public static final String SPELL_WORD_ANSWER_LIST_NEW = "/";
    /** 重做错题类型：原始的 */
    public static final String ORIGIN_RENEW_WRONG_QUESTION = "ORIGIN_RENEW_WRONG_QUESTION";
    /** 重做错题标记：不是重做错题得到的 */
    public static final int WRONG_RWNEW_ANSWER_NO = 0;
    /** 重做错题标记：是重做错题得到的 */
    public static final int WRONG_RWNEW_ANSWER_YES = 1;
    /** 消灭单词：单词类型：新添加的 */
    public static final int NEW_ADD_WORD = 1;
    /** 消灭单词：单词类型：已消灭的 */
    public static final int ELIMINATE_WORD = 2;
    /** 消灭单词：单词类型：原始的 */
    public static final int ORIGIN_ELIMINATE_WORD = 3;
    /** 智能试卷答题信息：游戏类型：作业 */
    public static final int GAME_TYPE_HOMEWORK = 0;
    /** 智能试卷答题信息：游戏类型：练习单元 */
    public static final int GAME_TYPE_EXERCISE = 1;
    /** 智能试卷答题信息：游戏类型：学习计划-学习 */
    public static final int GAME_TYPE_LEARN = -1;
    /** 智能试卷答题信息：游戏类型：学习计划-预习 */
    public static final int GAME_TYPE_PREPARTION = -2;
    /** 智能试卷答题信息：答题类型：本地 */
    public static final int DO_QUESTION_TYPE_LOCAL = 0;
    /** 智能试卷答题信息：答题类型：服务器 */
    public static final int DO_QUESTION_TYPE_SERVER = 1;
    /** 智能试卷答题信息：答题类型：未上传 */
    public static final int DO_QUESTION_TYPE_UNUPLOAD = 2;
    /** 智能试卷答题信息：游戏类型：作业 */
    public final static String TAG_GAME_TYPE_HOMEWORK = "TAG_GAME_TYPE_HOMEWORK";
    /** 智能试卷答题信息：游戏类型：学习 */
    public final static String TAG_GAME_TYPE_LEARN = "TAG_GAME_TYPE_LEARN";
    /** 智能试卷答题信息：游戏类型：练习 */
    public final static String TAG_GAME_TYPE_EXERCISE = "TAG_GAME_TYPE_EXERCISE";
    /** 作答操作的类型：巩固 */
    public static final int TYPE_OPERATE_EXPLAIN = 0;
    /** 作答操作的类型：上报 */
    public static final int TYPE_OPERATE_REPORT_ERROR = 1;
    /** 作答操作的类型：收藏 */
    public static final int TYPE_OPERATE_COLLECT = 2;
    /** 作答操作的类型：讲题 */
    public static final int TYPE_OPERATE_LECTURE = 3;
    /** 作答操作的类型：听题 */
    public static final int TYPE_OPERATE_LISTENING = 4;
    /** 作答操作的类型：返回 */
    public static final int TYPE_OPERATE_BACK = -1;
    /** 作答操作的类型：确定 */
    public static final int TYPE_OPERATE_SURE = -2;
    /** 英语书本课时方法注入类型：选择默认 */
    public static final String CHECKOUT_NO = "CHECKOUT_NO";
    /** 英语书本课时方法注入类型：选择全部 */
    public static final String CHECKOUT_ALL = "CHECKOUT_ALL";
    /** 英语书本课时方法注入类型：选择单个 */
    public static final String CHECKOUT_SINGLE = "CHECKOUT_SINGLE";
    /** 在组合题中哪个类型代表读题 */
    public static final int READ_QUESTION = 1301;
    /** 读题通过参考分数 */
    public static final int READ_QUESTION_PASS_SCORE = 60;
    /** 英语书本课时数：显示方式：关闭 */
    public static final int CATALOG_OFF = 0;
    /** 英语书本课时数：显示方式：打开 */
    public static final int CATALOG_ON = 1;
    /** 答案是否是对的：正确 */
    public final static int ANSWER_RIGHT = 1;
    /** 答案是否是对的：错误 */
    public static final int ANSWER_WRONG = 0;
    /** 选择题英译汉，题型 */
    public static final int CHOICE_QUESTION_ENGLISH2CHINESE = 1101;
    /** 选择题汉译英，题型 */
    public static final int CHOICE_QUESTION_CHINESE2ENGLISH = 1102;
    /** 完形填空汉译英，题型 */
    public static final int COMPLETION_QUESTION_CHINESE2ENGLISH = 1201;
    /** 完形填空单词听写，题型 */
    public static final int COMPLETION_QUESTION_WORD_LISTEN = 1202;
    /** 获取习题类型-字词-听写拼写 */
    public static final int CHINESE_BASIC_QUESTION_TYPE_SPELLING = 2101;
    /** 获取习题类型-字词-听写书写 */
    public static final int CHINESE_BASIC_QUESTION_TYPE_WRITE = 2102;
    /** 获取习题类型-延伸-听写 */
    public static final int CHINESE_BASIC_QUESTION_TYPE_DICTATION = 2301;
    /** 获取习题类型-句子-听写拼写 */
    public static final int CHINESE_BASIC_SENTENCE_SPELLING = 2201;
    /** 获取习题类型-句子-听写书写 */
    public static final int CHINESE_BASIC_SENTENCE_WRITE = 2202;

    /** 自学高级任务：最多做题次数 */
    public static final int HOMEWORK_TYPE_ADVANCED_TASK_MAX_GAME_COUNT = 9999;
    /**
     * Text reading "unlimited", named as the display counterpart of
     * HOMEWORK_TYPE_ADVANCED_TASK_MAX_GAME_COUNT; 9999 is the cap value and this string is its
     * label.
     */
    public static final String HOMEWORK_TYPE_ADVANCED_TASK_MAX_GAME_COUNT_TEXT = "不限";

    /** 最大连对 */
    public static final int MAX_CONTINUOUS_RIGHTS = 5;
    /** 最小连对 */
    public static final int MIN_CONTINUOUS_RIGHTS = 1;
    /** 最小游戏时间 */
    public static final int MIN_TIME = 15;
}
