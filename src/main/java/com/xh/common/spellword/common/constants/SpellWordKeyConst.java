/*
 * Shared int and String constants for the spell-word feature. They cover finish and catalog
 * states, word add and eliminate kinds, answer input and content types, question type codes, audio
 * styles, game types with matching tag strings, operate codes, upload modes and a few limits.
 * Being static final primitives and strings, they are inlined into callers at compile time, so
 * changing a value needs every user recompiled.
 */
package com.xh.common.spellword.common.constants;

public class SpellWordKeyConst {

    public static final int FINISH_STATUS_UN_DONE = 0;
    public static final int FINISH_STATUS_DONE = 1;
    public static final int CATALOG_OFF = 0;
    public static final int CATALOG_ON = 1;
    public static final int NEW_ADD_WORD = 1;
    public static final int ELIMINATE_WORD = 2;
    public static final int ORIGIN_ELIMINATE_WORD = 3;
    public static final String CHECKOUT_SINGLE = "CHECKOUT_SINGLE";
    public static final String CHECKOUT_ALL = "CHECKOUT_ALL";
    public static final String CHECKOUT_NO = "CHECKOUT_NO";
    public static final String SPELL_WORD_ANSWER_LIST_NEW = "/";
    public static final String SPELL_WORD_ANSWER_LIST_ORIGIN = "$$";
    public static final String ORIGIN_RENEW_WRONG_QUESTION = "ORIGIN_RENEW_WRONG_QUESTION";
    public static final int WRONG_RWNEW_ANSWER_NO = 0;
    public static final int WRONG_RWNEW_ANSWER_YES = 1;
    public static final int ANSWER_WRONG = 0;
    public static final int ANSWER_RIGHT = 1;

    //手动输入是2，在线mp3下载是1。
    public static final int ANSWER_TYPE_URL = 1;
    public static final int ANSWER_TYPE_ST = 2;
    /**
     * QuestionAnswer starts answerContentType at ANSWER_CONTENT_TYPE_TEXT, so 2 is the value an
     * answer carries when none is set.
     */
    public static final int ANSWER_CONTENT_TYPE_TEXT = 2;
    public static final int ANSWER_CONTENT_TYPE_JSON = 3;
    public static final int ANSWER_CONTENT_TYPE_NUMBER = 4;
    /**
     * Question type codes group by hundreds: 11xx for choice, 12xx for completion and 1301 for
     * reading; note that 1202 is declared ahead of 1201.
     */
    public static final int CHOICE_QUESTION_ENGLISH2CHINESE = 1101;
    public static final int CHOICE_QUESTION_CHINESE2ENGLISH = 1102;
    public static final int COMPLETION_QUESTION_WORD_LISTEN = 1202;
    public static final int COMPLETION_QUESTION_CHINESE2ENGLISH = 1201;
    public static final int READ_QUESTION = 1301;
    public static final int AUDIO_TYPE_NONE = 0; //没有音源
    public static final int AUDIO_TYPE_AMERICA_STYLE = 1; //美式
    public static final int AUDIO_TYPE_ENGLISH_STYLE = 2; //英式

    /**
     * Game types run from -2 to 1, and each has a TAG_ string below with the same suffix.
     */
    public static final int GAME_TYPE_PREPARTION = -2; //课前拼单词
    public static final int GAME_TYPE_LEARN = -1; //课中拼单词
    public static final int GAME_TYPE_HOMEWORK = 0; //作业拼单词
    public static final int GAME_TYPE_EXERCISE = 1; //自主训练拼单词

    public static final String TAG_GAME_TYPE_PREPARTION = "TAG_GAME_TYPE_PREPARTION";
    public static final String TAG_GAME_TYPE_LEARN = "TAG_GAME_TYPE_LEARN";
    public static final String TAG_GAME_TYPE_HOMEWORK = "TAG_GAME_TYPE_HOMEWORK";
    public static final String TAG_GAME_TYPE_EXERCISE = "TAG_GAME_TYPE_EXERCISE";

    /**
     * BACK and SURE are both negative, which keeps them apart from the 0 to 4 range of the other
     * operate codes.
     */
    public static final int TYPE_OPERATE_BACK = -1; //没选择，隐藏
    public static final int TYPE_OPERATE_SURE = -2; //确认按钮
    public static final int TYPE_OPERATE_EXPLAIN = 0; //讲解显示
    public static final int TYPE_OPERATE_REPORT_ERROR = 1; //报错
    public static final int TYPE_OPERATE_COLLECT = 2;   //收藏
    public static final int TYPE_OPERATE_LECTURE = 3;   //题目重听
    public static final int TYPE_OPERATE_LISTENING = 4; //听课程

    public static final int READ_QUESTION_PASS_SCORE = 60; //朗读及格分数
    public static final int DO_QUESTION_TYPE_LOCAL = 0;//本地答题，不上传
    public static final int DO_QUESTION_TYPE_SERVER = 1;//正常上传
    public static final int DO_QUESTION_TYPE_UNUPLOAD = 2;//上次失败没上传

    public static final int SPELL_WORD_TEXT_SIZE = 30;
    public static final int SPELL_WORD_DEFAULT_COST_TIME = 5;

    /**
     * The count 9999 is paired with the display text 不限 (unlimited) for the same case.
     */
    public static final String HOMEWORK_TYPE_ADVANCED_TASK_MAX_GAME_COUNT_TEXT = "不限";
    public static final int HOMEWORK_TYPE_ADVANCED_TASK_MAX_GAME_COUNT = 9999;

    /**
     * These two values mark the range of continuous-right counts, 1 to 5 inclusive.
     */
    public static final int MIN_CONTINUOUS_RIGHTS = 1;//最小连对数
    public static final int MAX_CONTINUOUS_RIGHTS = 5;//最大连对数


}
