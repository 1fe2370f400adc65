/*
 * Collects string keys for values passed or stored by name, event name strings, and int codes for
 * game types, sources and statuses, operation modules, question, collect and classify states, text
 * sizes, PK states, and book subjects and categories. Most key and event strings equal their
 * constant's name, so any two places using the same constant agree on the text. Codes of different
 * families often share values, such as 1 for HISTORY, GAME_SOURCE_FROM_HISTORY and
 * STATUS_COLLECT_CREATE, so a number's meaning depends on which family its reader expects.
 * STW_TYPE and the flag behind isKnowGraph are the only non-final static fields.
 */
package com.xh.common.constants;

public class KeyConst {
    /**
     * 记录用户选择的年级
     */
    public static final String KEY_GRADE_POS = "KEY_GRADE_POS";
    /**
     * 记录用户选择的年级
     */
    public static final String KEY_STUDENT_GRADE = "KEY_STUDENT_GRADE";
    /**
     * 记录用户选择的班级名字
     */
    public static final String KEY_CLASS_NAME = "KEY_CLASS_NAME";
    /**
     * 记录用户选择的班级id
     */
    public static final String KEY_CLASS_ID = "KEY_CLASS_ID";
    /**
     * 记录用户选择的教材类型
     */
    public static final String KEY_TOPIC_TYPE = "KEY_TOPIC_TYPE";
    /**
     * 记录用户选择的学期
     */
    public static final String KEY_TERM = "KEY_TERM";
    /**
     * KEY_USER_NAME and KEY_STUDENT_NAME, like KEY_GRADE_POS and KEY_STUDENT_GRADE above, are
     * distinct strings, so a value stored under one is never found under the other.
     */
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    public static final String KEY_STUDENT_NAME = "KEY_STUDENT_NAME";
    public static final String KEY_STUDENT_ID = "KEY_STUDENT_ID";
    /**
     * 头像存放的路径
     */
    public static final String KEY_HEAD_PORTRAIT = "KEY_HEAD_PORTRAIT";
    /**
     * 等级
     */
    public static final String KEY_HEAD_BADGE = "KEY_HEAD_BADGE";

    public static final String KEY_SUBJECT_ID = "KEY_SUBJECT_ID";
    public static final String KEY_SUBJECT_NAME = "KEY_SUBJECT_NAME";
    public static final String KEY_HOME_SOURCE = "KEY_HOME_SOURCE";
    public static final String KEY_NODE_ID = "KEY_NODE_ID";
    public static final String KEY_HOME_WORK_NUM = "KEY_HOME_WORK_NUM";
    public static final String KEY_QUESTION_ID = "KEY_QUESTION_ID";
    public static final String KEY_QUESTION_RATE = "KEY_QUESTION_RATE";
    public static final String KEY_QUESTION_COUNT = "KEY_QUESTION_COUNT";
    public static final String KEY_QUESTION_INDEX = "KEY_QUESTION_INDEX";
    public static final String KEY_GET_USER_INFO = "KEY_GET_USER_INFO";
    public static final String KEY_FINISH_HOME_WORK = "KEY_FINISH_HOME_WORK";
    public static final String KEY_CORRECT_RATE = "KEY_CORRECT_RATE";

    /**
     * The PK keys are plain names. KEY_PK_SEASON and KEY_PK_SEASON_LIST differ only by suffix, so
     * values under both can be present at once without clashing.
     */
    public static final String KEY_PK_TYPE = "KEY_PK_TYPE";
    public static final String KEY_PK_HIDE_SCORE = "KEY_PK_HIDE_SCORE";
    public static final String KEY_PK_TITLE_NAME = "KEY_PK_TITLE_NAME";
    public static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    public static final String KEY_MATCH_HISTORY = "KEY_MATCH_HISTORY";
    public static final String KEY_PK_SEASON = "KEY_PK_SEASON";
    public static final String KEY_PK_SEASON_LIST = "KEY_PK_SEASON_LIST";
    public static final String KEY_EXIST_MATCH = "KEY_EXIST_MATCH";
    public static final String KEY_GAME_TYPE = "KEY_GAME_TYPE";
    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";
    public static final String KEY_BOOK_NAME = "KEY_BOOK_NAME";
    public static final String KEY_BOOK_VERSION_POS = "KEY_BOOK_VERSION_POS";
    public static final String KEY_GAME_ID = "KEY_GAME_ID";
    public static final String KEY_GAME_SERVER_ID = "KEY_GAME_SERVER_ID";
    public static final String KEY_GAME_SOURCE = "KEY_GAME_SOURCE";
    public static final String KEY_IS_FINISHED = "KEY_IS_FINISHED";
    public static final String KEY_NODE_CAPTURE_TYPE = "KEY_NODE_CAPTURE_TYPE";
    /**
     * These two keys break the pattern: their values are WeekFinishGameCount and WeekTime, not the
     * constant names, so a lookup by the literal text KEY_WEEK_TIME would miss.
     */
    public static final String KEY_WEEK_FINISH_GAME_COUNT = "WeekFinishGameCount";
    public static final String KEY_WEEK_TIME = "WeekTime";
    public static final String KEY_FINISH_STRENGTHEN_GAME = "KEY_FINISH_STRENGTHEN_GAME";
    public static final String KEY_QUESTIONS_HAS_LECTURE = "KEY_QUESTIONS_HAS_LECTURE";
    public static final String KEY_QUESTIONS_REVISED_MAP = "KEY_QUESTIONS_REVISED_MAP";
    public static final String KEY_SURPRISE_ENABLED = "KEY_SURPRISE_ENABLED";
    public static final String KEY_CONTINUOUS_HOMEWORK_ID = "KEY_CONTINUOUS_HOMEWORK_ID";
    public static final String KEY_HOME_WORK_TYPE = "KEY_HOME_WORK_TYPE";
    public static final String KEY_SPELL_TOTAL_WORDS = "KEY_SPELL_TOTAL_WORDS";
    public static final String KEY_FIRST_LEVEL_NODE = "KEY_FIRST_LEVEL_NODE";
    public static final String KEY_WRONG_QUESTION_CORRECT = "KEY_WRONG_QUESTION_CORRECT";
    public static final String KEY_WRONG_QUESTIONS_SWITCH = "KEY_WRONG_QUESTIONS_SWITCH";
    /**
     * KEY_CONTINUOUS_MISTAKE_LIMIT, KEY_MISTAKE_NUM and KEY_CONTINUOUS_MISTAKE are three separate
     * keys, so a limit, a count and a run must each be written and read under its own name.
     */
    public static final String KEY_CONTINUOUS_MISTAKE_LIMIT = "KEY_CONTINUOUS_MISTAKE_LIMIT";
    public static final String KEY_MISTAKE_NUM = "KEY_MISTAKE_NUM";
    public static final String KEY_CONTINUOUS_MISTAKE = "KEY_CONTINUOUS_MISTAKE";
    public static final String KEY_HOMEWORK_WRONG = "KEY_HOMEWORK_WRONG";
    public static final String KEY_CONTINUOUS_RIGHTS_ENABLED = "KEY_CONTINUOUS_RIGHTS_ENABLED";

    /**
     * 来源页面
     */
    public static final String ORIGIN_PAGE = "ORIGIN_PAGE";
    /**
     * 跳转到原卷修正界面
     */
    public static final int ORIGIN_CORRECT_LIST = 1;
    /**
     * 查看原卷
     */
    public static final String ORIGIN_PAGE_LOOK_ORIGIN = "ORIGIN_PAGE_LOOK_ORIGIN";
    /**
     * 原卷修正
     */
    public static final String ORIGIN_PAGE_CORRECT = "ORIGIN_PAGE_CORRECT";


    /**
     * 更新收藏状态的action
     */
    public static final String EVENT_COLLECT_UPDATE = "EVENT_COLLECT_UPDATE";
    /**
     * 收藏集合数据替换
     */
    public static final String EVENT_COLLECT_TOPIC_REPLACE = "EVENT_COLLECT_TOPIC_REPLACE";
    /**
     * 错题集合数据替换
     */
    public static final String EVENT_WRONG_TOPIC_REPLACE = "EVENT_WRONG_TOPIC_REPLACE";

    /**
     * 题目列表数据替换
     */
    public static final String EVENT_TOPIC_LIST_REPLACE = "EVENT_TOPIC_LIST_REPLACE";

    /**
     * Unlike its neighbours it has no doc comment, but like the other EVENT_ names its value
     * equals its name, so two places using the constant agree on the exact event text.
     */
    public static final String EVENT_TOPIC_LIST_ON_PAUSE = "EVENT_TOPIC_LIST_ON_PAUSE";


    /**
     * 进入推荐页面
     */
    public static final String EVENT_JUMP_TO_REFEREE_AREA = "EVENT_JUMP_TO_REFEREE_AREA";
    /**
     * 进入作业页面
     */
    public static final String EVENT_JUMP_TO_HOME_WORK = "EVENT_JUMP_TO_HOME_WORK";
    /**
     * 进入主页
     */
    public static final String EVENT_JUMP_TO_HOME_PAGE = "EVENT_JUMP_TO_HOME_PAGE";
    /**
     * 刷新排行榜
     */
    public static final String EVENT_REFRESH_RANK = "EVENT_REFRESH_RANK";
    /**
     * 进入排行榜
     */
    public static final String EVENT_JUMP_TO_RANK = "EVENT_JUMP_TO_RANK";

    /**
     * 全部
     */
    public static final int GAME_TYPE_ALL = -1;
    /**
     * 练习
     */
    public static final int GAME_TYPE_EXERCISE = 1;
    /**
     * 强化
     */
    public static final int GAME_TYPE_STRENGTHEN = 2;
    /**
     * 作业
     */
    public static final int GAME_TYPE_HOMEWORK = 0;
    /**
     * 历史
     */
    public static final int GAME_SOURCE_FROM_HISTORY = 1;
    /**
     * 学校报告
     */
    public static final int GAME_SOURCE_FROM_SCHOOL_REPORT = 2;
    /**
     * 作业
     */
    public static final int GAME_SOURCE_FROM_HOMEWROK = 3;
    /**
     * 上传单场game
     */
    public static final int GAME_SOURCE_FROM_UPLOAD_ONE_GAME = 4;
    /**
     * 尚未上传的game
     */
    public static final int GAME_SOURCE_FROM_NOTYET_UPLOAD = 5;
    /**
     * 海选
     */
    public static final int GAME_TYPE_SEA_ELECTION = 5;
    /**
     * 错题
     */
    public static final int GAME_TYPE_ERRORS = 4;
    /**
     * 古诗文
     */
    public static final int GAME_TYPE_ANCIENT_SUBSCRIPTION = 6;

    /**
     * 错题攻克类型
     */
    public static final int GAME_WRONG_CAPTURE_TYPE = 1;
    /**
     * Pairs with GAME_WRONG_CAPTURE_TYPE at 1. Game codes reuse small ints across families:
     * GAME_TYPE_* spans -1, 0, 1, 2, 4, 5 and 6, and GAME_SOURCE_* spans 1 to 5.
     * GAME_TYPE_SEA_ELECTION and GAME_SOURCE_FROM_NOTYET_UPLOAD are both 5, so a stored 5 means
     * different things under KEY_GAME_TYPE and KEY_GAME_SOURCE.
     */
    public static final int GAME_WRONG_RE_ANSWER_TYPE = 2;

    /**
     * 拿不到题文件的错误标识
     */
    public static final String GET_QUESTION_FROM_NET_ERROR = "GET_QUESTION_FROM_NET_ERROR";

    /**
     * 已完成
     */
    public static final int GAME_STATUS_DONE = 2;
    /**
     * 上传失败
     */
    public static final int GAME_STATUS_UPLOAD_FAILURE = 3;
    /**
     * 正在上传中
     */
    public static final int GAME_STATUS_UPLOADING = 4;
    /**
     * 已经上传
     */
    public static final int GAME_STATUS_UPLOADED = 5;
    /**
     * 从服务器拿取字段，服务器迁移过来的兼容
     */
    public static final int GAME_STATUS_FROM_SERVER = 6;
    /**
     * 从服务器拿取字段，服务器迁移过来的兼容，来源作业
     */
    public static final int GAME_STATUS_FROM_SERVER_HOMEWORK = 7;
    /**
     * 英语游戏错误
     */
    public static final int GAME_STATUS_ENGLISH_GAME_FAILURE = 8;
    /**
     * 未完成
     */
    public static final int GAME_STATUS_UN_DONE = 1;
    /**
     * 尚未产生game
     */
    public static final int GAME_STATUS_NONE = 0;
    /**
     * 已存在replace记录
     */
    public static final int EXIST_REPLACE_RECORD = 1;

    /**
     * 申诉原因类型
     */
    public static final int APPEAL_REASON_TYPE_WRONG = 0;
    /**
     * Appeal reasons are only 0 and 1, so an int left at its default 0 reads as
     * APPEAL_REASON_TYPE_WRONG.
     */
    public static final int APPEAL_REASON_TYPE_RIGHT = 1;

    /**
     * 作业已删除
     */
    public static final int HOMEWORK_DELETED = 1;

    /**
     * 习题收藏模块
     */
    public static final int TYPE_OPERATE_COLLECT = 2;
    /**
     * 习题讲解模块
     */
    public static final int TYPE_OPERATE_EXPLAIN = 0;
    /**
     * 报告错误模块
     */
    public static final int TYPE_OPERATE_REPORT_ERROR = 1;
    /**
     * 老师讲解模块
     */
    public static final int TYPE_OPERATE_LECTURE = 3;
    /**
     * 听写模块
     */
    public static final int TYPE_OPERATE_LISTENING = 4;
    /**
     * 反对模块
     */
    public static final int TYPE_OPERATE_OBJECTION = 5;
    /**
     * 错题备注
     */
    public static final int TYPE_OPERATE_TAG = 6;
    /**
     * 错题草稿
     */
    public static final int TYPE_OPERATE_DRAFT = 7;
    /**
     * 吐槽
     */
    public static final int TYPE_OPERATE_COMPLAIN = 8;
    /**
     * 纠正错误
     */
    public static final int TYPE_OPERATE_CORRECTED = 9;
    /**
     * 查看原卷
     */
    public static final int TYPE_OPERATE_LOOK_ORIGIN = 10;
    /**
     * 语文默写
     */
    public static final int TYPE_CHINESE_OPERATE_LISTENING = 11;
    /**
     * 攻克操作
     */
    public static final int TYPE_OPERATE_OVERCOME = 12;
    /**
     * 记笔记操作
     */
    public static final int TYPE_OPERATE_NOTE = 13;
    /**
     * TYPE_TO_ARESPUNC takes 14, one past TYPE_OPERATE_NOTE, so the operation codes from
     * TYPE_OPERATE_EXPLAIN at 0 up to here cover 0 to 14 with no gaps or repeats. A new module
     * needs 15 or above to stay unique.
     */
    public static final int TYPE_TO_ARESPUNC = 14;
    /**
     * 老题库
     */
    public static final int QUESTION_TYPE_OLD = 2;
    /**
     * 错题习题
     */
    public static final int QUESTION_TYPE_WRONG = 1;
    /**
     * 新题库
     */
    public static final int QUESTION_TYPE_NEW = 0;
    /**
     * 新建收藏状态
     */
    public static final int STATUS_COLLECT_CREATE = 1;
    /**
     * 更新收藏状态
     */
    public static final int STATUS_COLLECT_UPDATE = 2;
    /**
     * 取消收藏状态
     */
    public static final int STATUS_COLLECT_CANCEL = 3;
    /**
     * 新建分类状态
     */
    public static final int STATUS_CLASSIFY_CREATE = 1;
    /**
     * 更新分类状态
     */
    public static final int STATUS_CLASSIFY_UPDATE = 2;
    /**
     * 删除分类状态
     */
    public static final int STATUS_CLASSIFY_DELETE = 3;
    /**
     * 做题状态
     */
    public static final int STATUS_DO_PROBLEM = 8;
    /**
     * 批改练习状态
     */
    public static final int STATUS_PROOFREAD_PROBLEM = 9;
    /**
     * 做完练习状态
     */
    public static final int STATUS_FINISH_PROBLEM = 10;
    /**
     * 听写完成状态
     */
    public static final int STATUS_LISTEN_WRITE_END_PROBLEM = 11;

    /**
     * 大字体
     */
    public static final int TEXT_SIZE_BIG = 23;
    /**
     * 普通字体
     */
    public static final int TEXT_SIZE_NORMAL = 19;
    /**
     * 特大号字体
     */
    public static final int TEXT_SIZE_BIGGEST = 26;


    //作业页
    /**
     * 精确举证
     */
    public static final int SINGLE_PROOF_MODEL = 1;
    /**
     * 整体举证
     */
    public static final int TOTAL_PROOF_MODEL = 0;

    /**
     * 历史作业
     */
    public static final int HISTORY = 1;

    /**
     * 学校作业
     */
    public static final int COMMON = 2;
    /**
     * 非学校作业
     */
    public static final int NOCOMMON = 3;

    //游戏结果页

    public static final int TAG_SUCCESS = 1;

    /**
     * TAG_SUCCESS is 1 and TAG_FAILURE is 2, so an int left at its default 0 matches neither tag.
     */
    public static final int TAG_FAILURE = 2;


    /**
     * The spell question types 1201, 1202 and 1301 match no other int code in this class, so they
     * cannot be mistaken for an operation, status or game code.
     */
    public static final int SPELL_QUESTION_TYPE_TRANSLATE_CN_TO_EN = 1201;

    public static final int SPELL_QUESTION_TYPE_DICTATION = 1202;

    public static final int SPELL_QUESTION_TYPE_READ = 1301;

    //书籍版本显示
    public static final int BOOK_WRONG_TYPE = 101;

    //古诗文设置
    public static final int CLASSICAL_CHINESE_SETTING_TYPE = 1;
    /**
     * The setting types are 1 and 3; no setting constant here has the value 2.
     */
    public static final int ENGLISH_SETTING_TYPE = 3;

    /**
     * 教材知识图谱
     */
    public static final String DEFAULT_KNOWLEDGE_GRAPH_BOOK_ID = "DEFAULT_BOOK_ID";

    /**
     * 是否启用知识图谱
     */
    private static boolean KNOWLEDGE_GRAPH = true;

    /**
     * 草稿本
     */
    public static final String DEFAULT_DRAFT_BOOK_ID = "DEFAULT_DRAFT_BOOK_ID";


    /**
     * 记录教材的选中状态
     */
    public static final String BOOK_STATUS_RECORD = "BOOK_STATUS_RECORD";

    /**
     * These counts are strings, not ints. equals on "30" matches only that exact text, and
     * comparing them as text orders "30" before "4", so numeric checks must parse them first.
     */
    public static final String REFEREE_COUNT_GET = "0";
    public static final String REFEREE_COUNT_ENOUGH = "30";
    public static final String EVENT_CLASSIFY_UPDATE = "EVENT_CLASSIFY_UPDATE";
    /**
     * Despite the STATUS_ prefix this is a String whose value is its name, unrelated to the int
     * STATUS_COLLECT_* codes 1 to 3.
     */
    public static final String STATUS_COLLECT_CREATE_UPDATE = "STATUS_COLLECT_CREATE_UPDATE";
    public static final String EVENT_OPEN_DRAFT_BOOK = "EVENT_OPEN_DRAFT_BOOK";
    public static final String EVENT_TEXT_SIZE_CHANGED = "EVENT_TEXT_SIZE_CHANGED";
    public static final String EVENT_CORRECT_HOME_WORK = "EVENT_CORRECT_HOME_WORK";
    /**
     * PK game statuses run 0 to 3 with done as 1, while GAME_STATUS_DONE is 2 and
     * GAME_STATUS_UN_DONE is 1, so the two families cannot be compared number to number.
     */
    public static final int PK_GAME_STATUS_UN_DONE = 0;
    public static final int PK_GAME_STATUS_DONE = 1;
    public static final int PK_GAME_STATUS_UPLOADED = 2;
    public static final int PK_GAME_STATUS_DISCARD = 3;
    /**
     * A question is either 0, not done, or 1, done, so an int left at its default 0 reads as not
     * done.
     */
    public static final int PK_QUESTION_UN_DONE = 0;
    public static final int PK_QUESTION_DONE = 1;
    /**
     * Unlike most values here, the text is QuestionErrorLog rather than the constant's name.
     */
    public static final String QUESTION_ERROR_LOG_TAG = "QuestionErrorLog";
    public static final String EVENT_ACTION_JUMP_TO_BOOK_STORE = "EVENT_ACTION_JUMP_TO_BOOK_STORE";

    public static final String EVENT_BOOK_BACK_TO_DESKTOP = "EVENT_BOOK_BACK_TO_DESKTOP";

    public static final String EVENT_QUESTION_ERROR = "EVENT_QUESTION_ERROR";
    public static final String KEY_HOME_WORK_ID = "KEY_HOME_WORK_ID";
    public static final String NEW_MODE_KNOWLEDGE_GRAPH_CLICK = "NEW_MODE_KNOWLEDGE_GRAPH_CLICK";
    public static final String EVENT_HOMEWORK_COUNT = "EVENT_HOMEWORK_COUNT";
    /**
     * EVENT_HOMEWORK_COUNT2 is a separate event text from EVENT_HOMEWORK_COUNT, so a match on one
     * never matches the other.
     */
    public static final String EVENT_HOMEWORK_COUNT2 = "EVENT_HOMEWORK_COUNT2";
    public static final String EVENT_ACTION_GO_TO_DOWNLOAD = "EVENT_ACTION_GO_TO_DOWNLOAD";
    public static final String EVENT_ACTION_DO_EXERCISE = "EVENT_ACTION_DO_EXERCISE";
    public static final String EVENT_ACTION_JUMP_TO_BOOK_DETAIL = "EVENT_ACTION_JUMP_TO_BOOK_DETAIL";
    /**
     * Public and not final, so any code may reassign it at run time. Its starting value 1 equals
     * STW_SCHOOL, and readers get whatever value was last written.
     */
    public static int STW_TYPE = 1;// 0 作为预备， 1为校内 ，2为运营，3为兼容

    /**
     * The named STW_ codes cover 1 to 3; the 0 listed in the note on STW_TYPE has no constant.
     */
    public static final int STW_COMPATIBILITY = 3;
    public static final int STW_OPERATION = 2;
    public static final int STW_SCHOOL = 1;
    public static final int VERSION_CODE_OF_NEW_REFEREE_MODE = 151;

    //------------  书籍分类相关 START ----------------
    //科目
    public static final int BOOK_SUBJECT_CHINESE = 1;
    /**
     * Subject ids run 1 to 10, then 13 to 19, then 21; 11, 12 and 20 have no constant here.
     */
    public static final int BOOK_SUBJECT_MATH = 2;
    public static final int BOOK_SUBJECT_ENGLISH = 3;
    public static final int BOOK_SUBJECT_SCIENCE = 4;
    public static final int BOOK_SUBJECT_HISTORYANDSOCIETY = 5;
    public static final int BOOK_SUBJECT_MORA = 6;
    public static final int BOOK_SUBJECT_PHYSICAL = 7;
    public static final int BOOK_SUBJECT_CHEMICAL = 8;
    public static final int BOOK_SUBJECT_BIOLOGICAL = 9;
    public static final int BOOK_SUBJECT_GEOGRAPHIC = 10;
    public static final int BOOK_SUBJECT_GENERAL = 13;
    public static final int BOOK_SUBJECT_POLITICAL = 14;
    public static final int BOOK_SUBJECT_INFORMATION = 15;
    public static final int BOOK_SUBJECT_HISTORY = 16;
    public static final int BOOK_SUBJECT_ARTS = 17;
    public static final int BOOK_SUBJECT_MUSIC = 18;
    public static final int BOOK_SUBJECT_COMPREHENSIVE = 19;
    public static final int BOOK_SUBJECT_MENTALHEALTH = 21;

    //教辅分类
    public static final int BOOK_TYPE_SCIENCE = 1;
    /**
     * Book category codes 1 to 8 share the BOOK_TYPE_ prefix with BookConst, where 1 to 3 mean
     * other book kinds, so a BOOK_TYPE_ value has to be read against the class it came from.
     */
    public static final int BOOK_TYPE_ENGLISH = 2;
    public static final int BOOK_TYPE_SCIENCE_SERIES = 3;
    public static final int BOOK_TYPE_SPELL_WORDS = 4;
    public static final int BOOK_TYPE_ART_SERIES = 5;
    public static final int BOOK_TYPE_CHINESE_BASIC = 6;
    public static final int BOOK_TYPE_KNOWLEDGE = 7;
    /**
     * BOOK_TYPE_ANCIENT_SUBSCRIPTION is 8 but GAME_TYPE_ANCIENT_SUBSCRIPTION is 6, so the two
     * cannot stand in for each other.
     */
    public static final int BOOK_TYPE_ANCIENT_SUBSCRIPTION = 8;
    //------------  书籍分类相关 END ----------------
    // 收藏操作
    public static final int ACTION_COLLECT_DELETE = 100;
    /**
     * Collect actions use 100 to 103, clear of STATUS_COLLECT_* at 1 to 3, so an action code is
     * never taken for a collect status.
     */
    public static final int ACTION_COLLECT_CREATE = 101;
    public static final int ACTION_COLLECT_UPDATE = 102;
    public static final int ACTION_COLLECT_CLICK = 103;
    /**
     * These keys differ from KEY_BOOK_ID, KEY_BOOK_NAME and KEY_BOOK_VERSION_POS above;
     * KEY_BOOK_VERSION and KEY_BOOK_VERSION_POS are distinct texts.
     */
    public static final String KEY_BOOK_TYPE = "KEY_BOOK_TYPE";
    public static final String KEY_BOOK_VERSION = "KEY_BOOK_VERSION";

    /**
     * Topic list types are -1, 0, 1, 2 and 4, and 3 has no constant. 0 is the wrong-topic list, so
     * an int left at its default 0 selects that list.
     */
    public static final int TYPE_TOPIC_REFEREE = -1;
    public static final int TYPE_TOPIC_WRONG = 0;
    public static final int TYPE_TOPIC_COLLECT = 1;
    public static final int TYPE_TOPIC_HISTORY = 2;
    //古诗文的错题重做
    public static final int TYPE_TOPIC_DONG_TOPIC_WRONG = 4;

    /**
     * Returns the private KNOWLEDGE_GRAPH flag, which starts true and is not final. No code in
     * this class assigns it, so in the code here the result is always true.
     */
    public static boolean isKnowGraph() {
        return KNOWLEDGE_GRAPH;
    }
}
