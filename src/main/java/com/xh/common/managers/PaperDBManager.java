/*
 * Keeps small pieces of app state and server configuration in one Paper key-value book named
 * "user_paper", through static save, read and delete methods. The storage methods open the shared
 * book lazily by calling init() whenever the static field is null, so no setup call is needed
 * first. clean() drops the book and the cached class settings, so the next storage call reopens
 * the book. Many values are strings holding JSON, which are either returned raw or parsed with
 * Gson into beans, maps or sets; others are stored directly as Java objects. Readers mostly fall
 * back to a default (empty string, empty list, "[]", 0, -1, false or null) when a key is absent or
 * reading throws.
 */
package com.xh.common.managers;

import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.main.beans.CandidateWordConfig;
import com.xh.abrustu.networkapi.entity.ChooseSubjectBean;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.abrustu.networkapi.entity.RankCacheBean;
import com.xh.abrustu.spelling.bean.DepthStudyConfigDefaultSelectBean;
import com.xh.common.base.AppManager;
import com.xh.common.bean.JusticeConfigBean;
import com.xh.common.bean.MatchContinuousMistakeRecord;
import com.xh.common.bean.PkConfigBean;
import com.xh.common.bean.StudentClassInfoDtoEntity;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.db.FileUtil;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.doexercise.beans.ClassSettingConfigBean;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.interfaces.IClean;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 基于PaperDB的本地缓存管理
 */
public class PaperDBManager implements IClean {

    //选题数据的key前缀
    private static final String KEY_SELECT_QUESTION = "KEY_SELECT_QUESTION_";
    //翻译次数
    private static final String TRANSLATE_NUM = "TRANSLATE_NUM";
    /**
     * Prefix for a per-question HashSet<String>. The full key appends questionId and questionPath
     * directly, with no separator, in the same way TRANSLATE_NUM keys are built.
     */
    private static final String TRANSLATE_STRING_MAP = "TRANSLATE_STRING_MAP";
    //申述时的申述原因数据列表
    private static final String APPEAL_REASON_CONFIG = "APPEAL_REASON_CONFIG";
    //判非选择跳过配置原因选项
    public static final String KEY_JUDGE_SKIP_OPTIONS = "KEY_JUDGE_SKIP_OPTIONS";
    //书城选项缓存 [教材学段][加试]
    public static final String KEY_BOOK_STORE_OPTIONS_CACHE = "KEY_BOOK_STORE_OPTIONS_CACHE";

    /**
     * Holds the raw JSON list that getCandidateWordConfig parses into CandidateWordConfig entries
     * on every call.
     */
    private static final String CANDIDATE_WORD_CONFIG_LIST_CONFIG = "CANDIDATE_WORD_CONFIG_LIST_CONFIG";

    private static final String BOOK_CITY_CONFIG = "BOOK_CITY_CONFIG";
    //上传文件的MD5值
    private static final String UPLOAD_FILE_MD5 = "UPLOAD_FILE_MD5";
    /**
     * For each key constant, Paper stores data under the string value, not the field name.
     * Renaming a field is harmless, but changing a value leaves data written under the old value
     * unreachable.
     */
    private static final String KEY_FIRST_LEVEL_NODE = "KEY_FIRST_LEVEL_NODE";
    private static final String KNOWLEDGE_TREE_CONFIG = "KNOWLEDGE_TREE_CONFIG";
    private static final String KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT = "KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT";
    private static final String WRONG_QUESTION_LIST = "WRONG_QUESTION_LIST";
    //采集错题的本地保存时间戳
    private static final String WRONG_COLLECT_TIME = "WRONG_COLLECT_TIME";
    private static final String KEY_OBJECTIVE_CALCULATE = "KEY_OBJECTIVE_CALCULATE";
    private static final String KEY_ANALYTICCONFIGLIST = "KEY_ANALYTICCONFIGLIST";
    public static final String KEY_COMMENT_OPTIONS = "KEY_COMMENT_OPTIONS";
    public static final String KEY_REST_CONFIG = "KEY_REST_CONFIG";
    public static final String KEY_STUDENT_CLASS_LIST = "KEY_STUDENT_CLASS_LIST";
    public static final String KEY_MICRO_LIST = "KEY_MICRO_LIST";
    public static final String KEY_STRENGTHEN_SOLUTIONS_CACHE = "KEY_STRENGTHEN_SOLUTIONS_CACHE";
    public static final String KEY_SCRIBLE_DIALOG_SHOWED = "KEY_SCRIBBLE_DIALOG_SHOWED";
    public static final String KEY_BATCH_DOWNLOAD_BLACK_LIST = "KEY_BATCH_DOWNLOAD_BLACK_LIST";
    public static final String KEY_STUDENT_SUBJECT_DTO_LIST = "KEY_STUDENT_SUBJECT_DTO_LIST";
    private static final String KEY_DEV_BASE_URL = "KEY_DEV_BASE_URL";
    private static final String KEY_CONFIG_UPDATE_TIME = "KEY_CONFIG_UPDATE_TIME";
    public static final String KEY_ANALYSIS_SUBJECT = "ANALYSIS_SUBJECT";
    public static final String KEY_RANK_CAHE = "KEY_RANK_CAHE";
    private static final String KEY_APPLY_NEW_DOWNLOAD_WAY = "KEY_APPLY_NEW_DOWNLOAD_WAY";
    public static final String KEY_PK_CONFIOG_RES = "KEY_PK_CONFIOG_RES";
    private static final String KEY_PK_SUBJECT_BEAN = "KEY_PK_SUBJECT_BEAN";
    public static final String KEY_PK_HEADER_INFO = "KEY_PK_HEADER_INFO";
    public static final String KEY_JUDGE_REASON_REPORT_CONFIG = "KEY_JUDGE_REASON_REPORT_CONFIG";
    public static final String KEY_PK_SEASON_CACHE = "KEY_PK_SEASON_CACHE";
    public static final String KEY_JUSTICE_CONFIOG_RES = "KEY_JUSTICE_CONFIOG_RES";
    private static final String KEY_DATA_VERSION_CONFIG = "KEY_DATA_VERSION_CONFIG";
    public static final String KEY_ALLOBJ_SUBJECT_LIST = "KEY_ALLOBJ_SUBJECT_LIST";
    public static final String INTO_TIME_BEFORE = "INTO_TIME_BEFORE";
    public static final String KEY_SEA_ELECTION_SELECTED_BOOK = "KEY_SEA_ELECTION_SELECTED_BOOK";
    public static final String KEY_NOTE_SAVE_QUESTION = "KEY_NOTE_SAVE_QUESTION";
    public static final String KEY_MODULE_LIST = "KEY_MODULE_LIST";
    private static final String KEY_MATCH_CONTINUOUS_MISTAKE = "KEY_MATCH_CONTINUOUS_MISTAKE";
    private static final String KEY_SHOW_MATCH_CONGRATULATIONS_DIALOG = "KEY_SHOW_MATCH_CONGRATULATIONS_DIALOG";
    private static final String ADDRESS_DATA = "ADDRESS_DATA";
    public static final String KEY_IS_TIAN_YI = "KEY_IS_TIAN_YI";
    public static final String SUBMIT_WAIT_TIME = "SUBMIT_WAIT_TIME";
    public static final String MATCH_RED_REWARDDTO_LIST = "MATCH_RED_REWARDDTO_LIST";
    private static final String ENGLISH_FAIL = "ENGLISH_FAIL";
    public static final String MATCH_DTO_LIST = "MATCH_DTO_LIST";
    public static final String MATCH_QUALIFICATION_LIST = "MATCH_QUALIFICATION_LIST";
    public static final String MATCH_REWARDDTO_LIST = "MATCH_REWARDDTO_LIST";
    public static final String MATCH_TYPE_LIST = "MATCH_TYPE_LIST";
    public static final String PLAY_TYPE_LIST = "PLAY_TYPE_LIST";
    public static final String TEAM_TYPE_LIST = "TEAM_TYPE_LIST";

    //1：可以翻译 2：相同 3：不能翻译
    public static final int TRANSLATE_TYPE_CAN = 1;
    public static final int TRANSLATE_TYPE_SAME = 2;
    public final static int TRANSLATE_TYPE_CAN_NOT = 3;

    /**
     * The Book that the storage methods read and write. It is null until the first storage call
     * runs init(), and clean() sets it back to null.
     */
    private static Book sBook;
    /**
     * Class settings that chooseAudioTypeByConfig caches after a successful fetch; clean() clears
     * them.
     */
    private static ClassSettingConfigBean classSettingConfigBean;


    /**
     * Private, so the class is used only through its static methods.
     */
    private PaperDBManager() {
    }

    /**
     * Runs whenever sBook is null, which is before the first storage access and again after
     * clean().
     */
    private static void init() {
        // With external storage mounted, the book lives under FileUtil's database path. Otherwise,
        // or when that path cannot be resolved, Paper's default location is used. Both use the
        // book name "user_paper".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                // If the path lookup throws GetUserInfoException, the book opens at Paper's
                // default location. Data written there is kept apart from data written under the
                // external path, because the two are different directories.
                sBook = Paper.bookOn(FileUtil.getPagerDatabasePath(), "user_paper");
            } catch (GetUserInfoException e) {
                e.printStackTrace();
                sBook = Paper.book("user_paper");
            }
        } else {
            sBook = Paper.book("user_paper");
        }

    }


    /**
     * 保存选题数据
     *
     * @param nodeType
     * @param subType
     * @param nodeName
     * @return
     */

    public static Book saveSelectQuestionData(String nodeType, String subType, String nodeName) {
        // Unlike most writers here, this try also covers init(). Any failure is caught, the three
        // arguments are sent to the local log, and null is returned instead of the Book.
        try {
            if (sBook == null) {
                init();
            }

            // This key rule is shared with deleteSelectQuestionData and getSelectQuestionData.
            // nodeType "A" with an empty or null subType gives "KEY_SELECT_QUESTION_A", and
            // subType "B" gives "KEY_SELECT_QUESTION_A_B". The three methods must build the key
            // the same way.
            String key = KEY_SELECT_QUESTION + nodeType;
            if (!TextUtils.isEmpty(subType)) {
                key = key + "_" + subType;
            }
            // Paper's write returns the Book, which the caller receives for chaining.
            return sBook.write(key, nodeName);
        } catch (Exception e) {
            LocalLogManager.getInstance().write("saveSelectQuestionData", nodeType + ";" + subType + ";" + nodeName);
            return null;
        }
    }

    /**
     * 删除选题数据
     *
     * @param nodeType
     * @param subType
     */
    public static void deleteSelectQuestionData(String nodeType, String subType) {
        if (sBook == null) {
            init();
        }
        String key = KEY_SELECT_QUESTION + nodeType;
        if (!TextUtils.isEmpty(subType)) {
            key = key + "_" + subType;
        }
        // The delete runs outside any try, so a Paper failure propagates to the caller.
        sBook.delete(key);
    }

    /**
     * 获取选题数据
     *
     * @param nodeType
     * @param subType
     * @return
     */
    public static String getSelectQuestionData(String nodeType, String subType) {
        if (sBook == null) {
            init();
        }
        String key = KEY_SELECT_QUESTION + nodeType;
        if (!TextUtils.isEmpty(subType)) {
            key = key + "_" + subType;
        }
        try {
            // Returns null if nothing was saved under the key; only a read that throws yields the
            // empty string.
            return sBook.read(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Generic string reader for any key. It returns null when the key is absent and an empty
     * string when the read throws.
     */
    public static String read(String key) {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Failures, including those in init(), are printed and swallowed, so callers cannot tell
     * whether the value was stored.
     */
    public static void writeString(String key, String value) {
        try {
            if (sBook == null) {
                init();
            }
            sBook.write(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lists every key in the book, including the prefixed and composed keys that other methods
     * build. An empty list also stands for a listing that threw.
     */
    public static List<String> readAllKeys() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.getAllKeys();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    //根据作业id获取游戏类型
    public static String gameTypeFromHomeWorkId(int homeWorkId, String gameType) {
        // Pure mapping that touches no storage. The ids -1, 1 and -2 map to fixed tag strings, and
        // the ids 1201, 1202, 1301, 2101, 2102 and 2301 become their own decimal text, so 1301
        // gives "1301". Any other id returns the gameType passed in, so passing null gives null
        // for unlisted ids.
        if (homeWorkId == -1) {
            gameType = "TAG_GAME_TYPE_LEARN";
        } else if (homeWorkId == 1) {
            gameType = "TAG_GAME_TYPE_EXERCISE";
        } else if (homeWorkId == -2) {
            gameType = "TAG_GAME_TYPE_PREPARTION";
        } else if (homeWorkId == 1202 || homeWorkId == 1301 || homeWorkId == 1201) {
            gameType = String.valueOf(homeWorkId);
        } else if (homeWorkId == 2101 || homeWorkId == 2102 || homeWorkId == 2301) {
            gameType = String.valueOf(homeWorkId);
        }
        return gameType;
    }

    public static String getConfigUpdateTime() {
        if (sBook == null) {
            init();
        }
        try {
            // Holds the text last passed to saveConfigUpdateTime, or null before the first save.
            return sBook.read(KEY_CONFIG_UPDATE_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Book saveConfigUpdateTime(String time) {
        if (sBook == null) {
            init();
        }
        // Not wrapped in a try, so write failures reach the caller; the returned Book allows
        // chaining.
        return sBook.write(KEY_CONFIG_UPDATE_TIME, time);
    }

    public static void updateDevBaseUrl(String baseUrl) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_DEV_BASE_URL, baseUrl);
    }

    public static String getDevBaseUrl() {
        // The try also covers init(), so a failure while opening the book gives an empty string
        // too.
        try {
            if (sBook == null) {
                init();
            }
            return sBook.read(KEY_DEV_BASE_URL);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveTranslateNum(String questionId, String questionPath, int nowNum) {
        if (sBook == null) {
            init();
        }
        // The key is TRANSLATE_NUM followed directly by questionId and questionPath: "q5" and "/p"
        // give "TRANSLATE_NUMq5/p". getTranslateNum and deleteTranslateNum build the same string.
        sBook.write(TRANSLATE_NUM + questionId + questionPath, nowNum);

    }

    public static int getTranslateNum(String questionId, String questionPath, int nowNum) {
        if (sBook == null) {
            init();
        }
        try {
            // nowNum is returned when the key is absent. A read that throws returns 0, not nowNum.
            return sBook.read(TRANSLATE_NUM + questionId + questionPath, nowNum);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void deleteTranslateNum(String questionId, String questionPath) {
        if (sBook == null) {
            init();
        }
        sBook.delete(TRANSLATE_NUM + questionId + questionPath);
    }

    public static void saveTranslateStringMap(String questionId, String questionPath, HashSet<String> questionSet) {
        if (sBook == null) {
            init();
        }
        // The set is written as an object. getTranslateStringMap returns null for an absent key
        // and an empty set only when the read throws.
        sBook.write(TRANSLATE_STRING_MAP + questionId + questionPath, questionSet);
    }

    public static HashSet<String> getTranslateStringMap(String questionId, String questionPath) {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(TRANSLATE_STRING_MAP + questionId + questionPath);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashSet<>();
        }
    }

    public static void deleteTranslateMap(String questionId, String questionPath) {
        if (sBook == null) {
            init();
        }
        sBook.delete(TRANSLATE_STRING_MAP + questionId + questionPath);
    }

    public static void updateAppealReasonList(String json) {
        if (sBook == null) {
            init();
        }
        // The appeal reason JSON is stored as given; readers of getAppealReasonList parse it
        // themselves.
        sBook.write(APPEAL_REASON_CONFIG, json);
    }

    public static String getAppealReasonList() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(APPEAL_REASON_CONFIG);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void updateJudgeSkipOptions(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_JUDGE_SKIP_OPTIONS, json);
    }

    public static String getJudgeSkipOptions() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(KEY_JUDGE_SKIP_OPTIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 更新从书城选择后的选项缓存
     *
     * @param bookType 教材学段
     * @param isShiXue 加试
     */
    public static void updateBookStoreOptionsCache(int bookType, int isShiXue) {
        if (sBook == null) {
            init();
        }
        try {
            // Stored as a two-element array: index 0 is bookType and index 1 is isShiXue.
            sBook.write(KEY_BOOK_STORE_OPTIONS_CACHE, new int[]{bookType, isShiXue});
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // When the write fails, the path of this key's .pt file under the user_paper
                // folder is built and passed to the log manager. If resolving the base path also
                // fails, that failure is only printed.
                String path = FileUtil.getPagerDatabasePath() + "user_paper" + File.separator + "KEY_BOOK_STORE_OPTIONS_CACHE.pt";
                LocalLogManager.getInstance().saveFileStatusLog(path);
            } catch (GetUserInfoException getUserInfoException) {
                getUserInfoException.printStackTrace();
            }
        }


    }

    /**
     * 获取从书城选择后的选项缓存
     */
    public static int[] getBookStoreOptionsCache() {
        if (sBook == null) {
            init();
        }
        try {
            // The null default means a never-written key returns null. A read that throws returns
            // new int[1], a single element holding 0, so callers face both a null case and a
            // length-1 case.
            return sBook.read(KEY_BOOK_STORE_OPTIONS_CACHE, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new int[1];
        }
    }


    public static void updateEnglishFailNum(String gameType, int num) {
        if (sBook == null) {
            init();
        }
        // One counter per gameType, keyed as "ENGLISH_FAIL" followed by the gameType text.
        // Counters that were never written read back as 0.
        sBook.write(ENGLISH_FAIL + gameType, num);

    }

    public static int getEnglishFailNum(String gameType) {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(ENGLISH_FAIL + gameType, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void updateKnowledgeTreeConfig(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KNOWLEDGE_TREE_CONFIG, json);
    }

    public static String getKnowledgeTreeConfig() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(KNOWLEDGE_TREE_CONFIG);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void updateKnowledgeTreeConfigDefaultSelect(DepthStudyConfigDefaultSelectBean bean) {
        if (sBook == null) {
            init();
        }
        // The bean is stored as an object. An absent key and a read that throws both give null
        // from the getter.
        sBook.write(KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT, bean);
    }

    public static DepthStudyConfigDefaultSelectBean getKnowledgeTreeConfigDefaultSelect() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void updateBookCityConfig(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(BOOK_CITY_CONFIG, json);
    }

    public static String getBookCityConfig() {
        if (sBook == null) {
            init();
        }
        // This second check returns an empty result if sBook is still null, instead of failing on
        // read.
        if (sBook == null) {
            return "";
        }
        try {
            return sBook.read(BOOK_CITY_CONFIG);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void updateFirstLevelNode(KnowledgeGraphNodeBeanN bean) {
        try {
            if (sBook == null) {
                init();
            }
            // Stored as an object; failures anywhere in the method, including init(), are printed
            // and ignored.
            sBook.write(KEY_FIRST_LEVEL_NODE, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static KnowledgeGraphNodeBeanN getFirstLevelNode() {
        // This fresh bean is returned only when reading throws. If the key was never written,
        // Paper's null replaces it and null is returned.
        KnowledgeGraphNodeBeanN bean = new KnowledgeGraphNodeBeanN();
        try {
            if (sBook == null) {
                init();
            }
            bean = sBook.read(KEY_FIRST_LEVEL_NODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 按班级配置选择发音 1：英音 2：美音 0：使用传入的isEnglish
     *
     * @param isEnglish
     * @return
     */
    public static boolean chooseAudioTypeByConfig(int isEnglish) {
        boolean result;
        // The starting value follows isEnglish alone: 1 gives true and 2 gives false. A cached
        // englishType of 1 or 2 then overrides it, so isEnglish 1 with englishType 2 yields false.
        result = isEnglish == 1;
        try {
            if (classSettingConfigBean == null) {
                // The class settings are fetched once and kept in a static field until clean()
                // resets it, so they are fetched again after that. If fetching throws or yields
                // null, the exception is caught, the isEnglish result stands, and a null field is
                // fetched again on the next call.
                classSettingConfigBean = TopicUtil.getClassSettingParms();
            }
            if (classSettingConfigBean.getEnglishType() != 0) {
                result = classSettingConfigBean.getEnglishType() == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void updateCandidateWordConfig(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(CANDIDATE_WORD_CONFIG_LIST_CONFIG, json);
    }

    public static int getCandidateWordConfig(int questionUserType) {
        if (sBook == null) {
            init();
        }
        // The read runs outside the try, so a Paper failure propagates. Only parsing and lookup
        // errors fall back to the default of 5.
        String json = sBook.read(CANDIDATE_WORD_CONFIG_LIST_CONFIG);
        Gson gson = new Gson();
        int value = 5;
        try {
            // When the stored JSON is absent, Gson returns null, the loop throws
            // NullPointerException, and the catch keeps 5. The first matching entry wins: for
            // entries (type 2, count 8) then (type 2, count 3), questionUserType 2 gives 8, and
            // type 4 gives 5.
            List<CandidateWordConfig> list = gson.fromJson(json, new TypeToken<List<CandidateWordConfig>>() {
            }.getType());
            for (CandidateWordConfig config : list) {
                if (questionUserType == config.getQuestionUserType()) {
                    value = config.getWordCount();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static void updateUploadFileMd5(String md5) {
        if (sBook == null) {
            init();
        }
        // Stores the MD5 text the caller supplies; this class computes no digest itself.
        sBook.write(UPLOAD_FILE_MD5, md5);
    }

    public static String getUploadFileMd5() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(UPLOAD_FILE_MD5);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void updateWrongCollectTime(long time) {
        if (sBook == null) {
            init();
        }
        sBook.write(WRONG_COLLECT_TIME, time);
    }

    public static long getWrongCollectTime() {
        if (sBook == null) {
            init();
        }
        try {
            // The stored value comes back as a Long. If the key is absent, unboxing the null to
            // long throws, and the catch turns that into 0, the same result as a failed read.
            return sBook.read(WRONG_COLLECT_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 是否开启本地客观题自动判分
     *
     * @return
     */
    public static boolean isObjectiveCalculate() {
        try {
            if (sBook == null) {
                init();
            }
            // false both when the flag was never set and when reading fails.
            return sBook.read(KEY_OBJECTIVE_CALCULATE, false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static void updateObjectiveCalculate(boolean isLocalCalculate) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_OBJECTIVE_CALCULATE, isLocalCalculate);
    }

    /**
     * 保存解析配置列表
     */
    public static void updateAnalyticConfigList(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_ANALYTICCONFIGLIST, json);
    }

    public static String getAnalyticConfigList() {
        if (sBook == null) {
            init();
        }
        try {
            // An absent key gives null here, while a read that throws gives an empty string, so
            // callers must handle two different empty values.
            return sBook.read(KEY_ANALYTICCONFIGLIST, null);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void updateCommentOptions(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_COMMENT_OPTIONS, json);
    }

    public static void updateRestConfig(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_REST_CONFIG, json);
    }

    public static String getRestConfig() {
        if (sBook == null) {
            init();
        }
        try {
            // Both an absent key and a read that throws give null.
            return sBook.read(KEY_REST_CONFIG, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String getCommentOptions() {
        if (sBook == null) {
            init();
        }
        try {
            // Same split as getAnalyticConfigList: null when the key is absent, an empty string
            // when the read throws.
            return sBook.read(KEY_COMMENT_OPTIONS, null);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static List<StudentClassInfoDtoEntity> getStudentAllClass() {
        if (sBook == null) {
            init();
        }
        try {
            // An absent key returns the empty list passed as the default.
            return sBook.read(KEY_STUDENT_CLASS_LIST, new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void updateStudentAllClass(List<StudentClassInfoDtoEntity> studentAllClass) {
        if (sBook == null) {
            init();
        }
        // The list is stored as an object, so its entries must be of types that Paper can
        // serialize.
        sBook.write(KEY_STUDENT_CLASS_LIST, studentAllClass);
    }

    public static List<StudentSubjectDto> getStudentSubjectDtoList() {
        try {
            if (sBook == null) {
                init();
            }
            // Reads and writes of this key lock on the current Book instance. This serializes them
            // with the other synchronized blocks on that instance; methods without such a block do
            // not take the lock.
            synchronized (sBook) {
                return sBook.read(KEY_STUDENT_SUBJECT_DTO_LIST, new ArrayList<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void updateStudentSubjectDtoList(List<StudentSubjectDto> studentAllClass) {
        // A list that Utils.isListEmpty reports as empty returns early, so it never overwrites the
        // stored list.
        if (Utils.isListEmpty(studentAllClass)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(KEY_STUDENT_SUBJECT_DTO_LIST, studentAllClass);
        }
    }

    public static void updateMicroList(List<MicroEntity> studentAllClass) {
        try {
            if (sBook == null) {
                init();
            }
            sBook.write(KEY_MICRO_LIST, studentAllClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<MicroEntity> getMicroList() {
        if (sBook == null) {
            init();
        }
        // There is no try here, so a read failure propagates. An absent key gives an empty list.
        return sBook.read(KEY_MICRO_LIST, new ArrayList<>());

    }

    public static void updateStrengthenSolutionCache(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_STRENGTHEN_SOLUTIONS_CACHE, json);
    }

    public static String getStrengthenSolutionCache() {
        if (sBook == null) {
            init();
        }
        // Returns null if the cache was never written; read failures propagate.
        return sBook.read(KEY_STRENGTHEN_SOLUTIONS_CACHE);
    }


    public static void updateHasShownScribbleDialog(boolean isShown) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_SCRIBLE_DIALOG_SHOWED, isShown);
    }

    public static boolean hasShownScribbleDialog() {
        if (sBook == null) {
            init();
        }
        // false until updateHasShownScribbleDialog(true) has been called.
        return sBook.read(KEY_SCRIBLE_DIALOG_SHOWED, false);
    }


    public static Integer getAnalysisSubjectCache() {
        if (sBook == null) {
            init();
        }
        // The return type is a boxed Integer so that null can mean no subject was saved. Unboxing
        // the result without a null check throws.
        return sBook.read(KEY_ANALYSIS_SUBJECT);
    }

    public static void saveAnalysisSubjectId(int subject) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_ANALYSIS_SUBJECT, subject);
    }

    public static RankCacheBean getRankCache(String key) {
        RankCacheBean rankCacheBean = null;
        try {
            if (sBook == null) {
                init();
            }
            // The caller chooses the full key. An absent key and a read that throws both give
            // null.
            rankCacheBean = sBook.read(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rankCacheBean;
    }


    public static void saveRankCache(String key, RankCacheBean rankCacheBean) {
        if (sBook == null) {
            init();
        }
        try {
            sBook.write(key, rankCacheBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updatePkConfigResponse(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_PK_CONFIOG_RES, json);
    }

    public static PkConfigBean getPkConfigResponse() {
        if (sBook == null) {
            init();
        }
        // The default-constructed bean is returned when the stored JSON is empty or absent, or
        // when Gson rejects it. The JSON is parsed again on every call.
        PkConfigBean pkConfigBean = new PkConfigBean();
        if (sBook == null) {
            return pkConfigBean;
        }
        String json = sBook.read(KEY_PK_CONFIOG_RES);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                pkConfigBean = gson.fromJson(json, PkConfigBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return pkConfigBean;
    }

    public static void updatePkSubjectBean(ChooseSubjectBean subjectBean) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_PK_SUBJECT_BEAN, subjectBean);
    }

    public static ChooseSubjectBean getPkSubjectBean() {
        if (sBook == null) {
            init();
        }

        // Returns null if no subject bean was saved; read failures propagate.
        return sBook.read(KEY_PK_SUBJECT_BEAN);
    }

    public static void savePkHeaderInfo(String headerInfo) {
        if (sBook == null) {
            init();
        }
        try {
            // null is turned into an empty string before writing, so getPkHeaderInfo returns ""
            // for it.
            if (headerInfo == null) {
                headerInfo = "";
            }
            sBook.write(KEY_PK_HEADER_INFO, headerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getPkHeaderInfo() {
        if (sBook == null) {
            init();
        }
        try {
            return sBook.read(KEY_PK_HEADER_INFO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the read throws; an absent key has already returned null from inside
        // the try.
        return null;
    }


    public static void updateJudgeReasonReportConfig(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_JUDGE_REASON_REPORT_CONFIG, json);
    }

    public static String getJudgeReasonReportConfig() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_JUDGE_REASON_REPORT_CONFIG);
    }

    public static void updateSeasonCache(String key, int season) {
        if (sBook == null) {
            init();
        }
        // Seasons live in one JSON object under a single book key, mapping each caller key to an
        // int, and the whole object is read, modified and written back. Stored {"a":3} with
        // updateSeasonCache("b", 5) becomes {"a":3,"b":5}, and updateSeasonCache("a", 4) then
        // replaces 3 with 4.
        String jsonSeasonCache = sBook.read(KEY_PK_SEASON_CACHE);
        if (!TextUtils.isEmpty(jsonSeasonCache)) {
            JsonParser jsonParser = new JsonParser();
            try {
                JsonObject jsonObject = jsonParser.parse(jsonSeasonCache).getAsJsonObject();
                jsonObject.addProperty(key, season);
                jsonSeasonCache = jsonObject.toString();
            } catch (Exception e) {
                // If the stored text is not a JSON object, the unchanged text is written back and
                // this season is not recorded.
                e.printStackTrace();
            }

        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(key, season);
            jsonSeasonCache = jsonObject.toString();
        }
        if (jsonSeasonCache == null) {
            jsonSeasonCache = "";
        }
        sBook.write(KEY_PK_SEASON_CACHE, jsonSeasonCache);
    }

    public static int getSeasonCache(String key) {
        if (sBook == null) {
            init();
        }
        String jsonSeasonCache = sBook.read(KEY_PK_SEASON_CACHE);
        // -1 is returned when nothing is stored, when the key is missing from the object (get
        // returns null and the next call throws), or when the value is not a number.
        int season = -1;
        if (!TextUtils.isEmpty(jsonSeasonCache)) {
            JsonParser jsonParser = new JsonParser();
            try {
                JsonObject jsonObject = jsonParser.parse(jsonSeasonCache).getAsJsonObject();
                season = jsonObject.get(key).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return season;
    }

    public static void updateJusticeConfigResponse(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_JUSTICE_CONFIOG_RES, json);
    }

    public static JusticeConfigBean getJusticeConfigResponse() {
        if (sBook == null) {
            init();
        }
        JusticeConfigBean justiceConfigBean = new JusticeConfigBean();
        if (sBook == null) {
            return justiceConfigBean;
        }
        // Same parse-or-default pattern as getPkConfigResponse, here producing a
        // JusticeConfigBean.
        String json = sBook.read(KEY_JUSTICE_CONFIOG_RES);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                justiceConfigBean = gson.fromJson(json, JusticeConfigBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return justiceConfigBean;
    }

    public static void deleteByKey(String key) {
        try {
            if (sBook == null) {
                init();
            }
            // Removes any key the caller names. Failures are printed and also written to the local
            // log with the key and the exception message.
            sBook.delete(key);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLogManager.getInstance().write("deleteByKey", "key:" + key + "，ex:" + e.getMessage());
        }
    }

    public static LinkedHashMap<String, String> getSaveReasonMap(String key) {
        if (sBook == null) {
            init();
        }
        if (sBook == null) {
            return new LinkedHashMap<>();
        }
        // The stored object is returned as the declared map type, or null if the key is absent;
        // read failures propagate.
        return sBook.read(key);
    }

    public static void updateSaveReasonMap(String key, LinkedHashMap<String, String> map) {
        if (sBook == null) {
            init();
        }
        // Writes under a caller-chosen key and pairs with getSaveReasonMap, which must be given
        // the same key.
        sBook.write(key, map);
    }


    public static void updateDataVersionConfig(String json) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_DATA_VERSION_CONFIG, json);
    }

    public static String getDataVersionConfig() {
        if (sBook == null) {
            init();
        }
        // null before the first update; read failures propagate.
        return sBook.read(KEY_DATA_VERSION_CONFIG);
    }

    public static void updateAllObjSubjectList(String json) {
        // Empty JSON is ignored so it cannot wipe a stored list. The getter returns null when the
        // key was never written and "[]" only when the read throws.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(KEY_ALLOBJ_SUBJECT_LIST, json);
        }
    }

    public static String getAllObjSubjectList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(KEY_ALLOBJ_SUBJECT_LIST);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    /**
     * Written and read under the Book lock like the match lists. The getter returns 300 both for
     * an absent key and for a failed read.
     */
    public static void updateIntoTimeBefore(long timeBefore) {
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(INTO_TIME_BEFORE, timeBefore);
        }
    }

    public static long getIntoTimeBefore() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(INTO_TIME_BEFORE, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 300L;
        }
    }

    public static void updateMatchDtoList(String json) {
        // This pair and the five update/get pairs after it share one pattern. Empty input is
        // dropped, writes and reads lock on the Book, and the getter returns "[]" both when the
        // key is absent and when reading fails, so callers can always parse the result as a JSON
        // array.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(MATCH_DTO_LIST, json);
        }
    }

    public static String getMatchDtoList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(MATCH_DTO_LIST, "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    public static void updateMatchQualificationList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(MATCH_QUALIFICATION_LIST, json);
        }
    }

    public static String getMatchQualificationList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(MATCH_QUALIFICATION_LIST, "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    public static void updateMatchRewardDtoList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(MATCH_REWARDDTO_LIST, json);
        }
    }

    public static String getMatchRewardDtoList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(MATCH_REWARDDTO_LIST, "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    public static void updateMatchTypeList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(MATCH_TYPE_LIST, json);
        }
    }

    public static String getMatchTypeList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(MATCH_TYPE_LIST, "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    public static void updatePlayTypeList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(PLAY_TYPE_LIST, json);
        }
    }

    public static String getPlayTypeList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(PLAY_TYPE_LIST, "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    public static void updateTeamTypeList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        synchronized (sBook) {
            sBook.write(TEAM_TYPE_LIST, json);
        }
    }

    public static String getTeamTypeList() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(TEAM_TYPE_LIST, "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    public static void updateSubmitWaitTime(long waitTime) {
        if (sBook == null) {
            init();
        }
        // The getter returns 5 both for an absent key and for a failed read.
        synchronized (sBook) {
            sBook.write(SUBMIT_WAIT_TIME, waitTime);
        }
    }

    public static long getSubmitWaitTime() {
        try {
            if (sBook == null) {
                init();
            }
            synchronized (sBook) {
                return sBook.read(SUBMIT_WAIT_TIME, 5L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 5L;
        }
    }

    public static void updateMatchRedRewardDtoList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (sBook == null) {
            init();
        }
        // Unlike the six match-list pairs above, this write and its getter do not lock on the
        // Book. The getter still returns "[]" when the key is absent or the read fails.
        sBook.write(MATCH_RED_REWARDDTO_LIST, json);
    }

    public static String getMatchRedRewardDtoList() {
        try {
            if (sBook == null) {
                init();
            }
            return sBook.read(MATCH_RED_REWARDDTO_LIST, "[]");
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    /**
     * 通用方法：读取Json字符串
     *
     * @param key
     * @return
     */
    public static String getSelectionsBeanJson(String key) {
        if (sBook == null) {
            init();
        }
        // Generic reader for keys written with saveSelectionsBean. It returns null if the key is
        // absent, and read failures propagate.
        return sBook.read(key);
    }

    public static void saveSelectionsBean(String key, String selectionBean) {
        if (sBook == null) {
            init();
        }
        sBook.write(key, selectionBean);
    }

    public static void saveSeaElectionBookSelectedJson(String selectionBean) {
        try {
            if (sBook == null) {
                init();
            }
            // Failures are logged with LogUtils instead of printed.
            sBook.write(KEY_SEA_ELECTION_SELECTED_BOOK, selectionBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static String getSeaElectionBookSelectedJson() {
        if (sBook == null) {
            init();
        }
        // Returns null if nothing was saved. Read failures propagate here, unlike the save method,
        // which logs them.
        return sBook.read(KEY_SEA_ELECTION_SELECTED_BOOK);
    }

    public static void saveNoteQuestion(String question) {
        try {
            if (sBook == null) {
                init();
            }
            sBook.write(KEY_NOTE_SAVE_QUESTION, question);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static void clearNoteQuestion() {
        try {
            if (sBook == null) {
                init();
            }
            // Writes an empty string instead of deleting the key. getNoteQuestion therefore
            // returns "" after clearing but null if nothing was ever saved.
            sBook.write(KEY_NOTE_SAVE_QUESTION, "");
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static String getNoteQuestion() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_NOTE_SAVE_QUESTION);
    }

    public static void putModuleList(String moudules) {
        try {
            if (sBook == null) {
                init();
            }

            // The JSON array text is parsed first, and the resulting List<String> is what gets
            // stored. On malformed JSON, Gson throws, the catch logs it, and the stored list is
            // left as it was.
            List<String> moduleList = new Gson().fromJson(moudules, new TypeToken<List<String>>() {
            }.getType());
            sBook.write(KEY_MODULE_LIST, moduleList);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static List<String> getModuleList() {
        List<String> moduleList = null;
        try {
            if (sBook == null) {
                init();
            }
            moduleList = sBook.read(KEY_MODULE_LIST);

        } catch (Exception e) {
            // A failed read exits the app through AppManager before the empty list is returned. An
            // absent key instead returns null without exiting.
            AppManager.getAppManager().appExit();
            e.printStackTrace();
            return new ArrayList<>();
        }

        return moduleList;
    }

    /**
     * 获取比赛类型连错信息
     * @return
     */
    public static Map<String, MatchContinuousMistakeRecord> getMatchContinuousMistake() {
        if (sBook == null) {
            init();
        }
        // Records are stored as one JSON object string mapping "matchId_matchType" to a record.
        // Absent or empty text gives a new empty map, and so does malformed JSON.
        String json = sBook.read(KEY_MATCH_CONTINUOUS_MISTAKE);
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        Map<String, MatchContinuousMistakeRecord> result;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<Map<String, MatchContinuousMistakeRecord>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
        return result;
    }
    /**
     * Callers pass the full new mistake count; this method sets it and does not increment.
     */
    public static void updateMatchContinuousMistake(String matchId,int matchType,long containTestId,int mistakeCount,long mistakeTime) {
        Map<String, MatchContinuousMistakeRecord> map = getMatchContinuousMistake();
        // This key format is shared with resetMatchContinuousMistake: matchId "m7" with matchType
        // 2 gives "m7_2". Both methods must use the same pattern and locale so their keys match.
        String key = String.format(Locale.getDefault(), "%s_%d", matchId, matchType);
        MatchContinuousMistakeRecord matchContinuousMistakeRecord = map.get(key);
        // A new record takes all five arguments. An existing record keeps its original
        // containTestId and only receives the new count and time.
        if (matchContinuousMistakeRecord == null) {
            matchContinuousMistakeRecord = new MatchContinuousMistakeRecord(matchId,matchType,containTestId,mistakeCount,mistakeTime);
        } else {
            matchContinuousMistakeRecord.setMistakeCount(mistakeCount);
            matchContinuousMistakeRecord.setMistakeTime(mistakeTime);
        }
        map.put(key, matchContinuousMistakeRecord);
        // The whole map is serialized again and replaces the stored JSON string.
        String json = new Gson().toJson(map);
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_MATCH_CONTINUOUS_MISTAKE, json);
    }


    /**
     * 重置连错信息
     * @param matchId
     * @param matchType
     */
    public static void resetMatchContinuousMistake(String matchId, int matchType) {
        Map<String, MatchContinuousMistakeRecord> map = getMatchContinuousMistake();
        String key = String.format(Locale.getDefault(), "%s_%d", matchId, matchType);
        MatchContinuousMistakeRecord matchContinuousMistakeRecord = map.get(key);
        // Nothing is written when there is no record for the key.
        if (matchContinuousMistakeRecord == null) {
            return;
        }
        map.remove(key);
        String json = new Gson().toJson(map);
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_MATCH_CONTINUOUS_MISTAKE, json);
    }

    public static boolean isMatchCongratulationsDialogShowed(String key) {
        if (sBook == null) {
            init();
        }
        // Keys of dialogs already shown are kept as a JSON array of strings under one book key.
        // Absent, empty or malformed text reads as not shown.
        String json = sBook.read(KEY_SHOW_MATCH_CONGRATULATIONS_DIALOG);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            Gson gson = new Gson();
            Set<String> element = gson.fromJson(json, new TypeToken<Set<String>>() {
            }.getType());
            return element.contains(key);
        } catch (JsonSyntaxException e) {
            LogUtils.e(e);
            return false;
        }
    }

    public static void saveMatchCongratulationsDialogRecord(String key) {
        if (sBook == null) {
            init();
        }
        String json = sBook.read(KEY_SHOW_MATCH_CONGRATULATIONS_DIALOG);
        Set<String> element;
        // Malformed stored text is replaced by a new set that holds only this key, dropping
        // earlier entries. Adding a key that is already present leaves the set unchanged, but it
        // is still written back.
        if (TextUtils.isEmpty(json)) {
            element = new HashSet<>();
        } else {
            try {
                Gson gson = new Gson();
                element = gson.fromJson(json, new TypeToken<Set<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                LogUtils.e(e);
                element = new HashSet<>();
            }
        }
        element.add(key);
        sBook.write(KEY_SHOW_MATCH_CONGRATULATIONS_DIALOG,new Gson().toJson(element));
    }

    public static void saveAddressData(String key, String data) {
        if (sBook == null) {
            init();
        }
        // Caller keys get a prefix: key "k1" is stored as "ADDRESS_DATA_k1", and getAddressData
        // builds the same form.
        key = ADDRESS_DATA + "_" + key;
        sBook.write(key, data);
    }

    public static String getAddressData(String key) {
        if (sBook == null) {
            init();
        }
        key = ADDRESS_DATA + "_" + key;
        return sBook.read(key);
    }

    public static void updateIsTianYi(boolean data) {
        try {
            if (sBook == null) {
                init();
            }
            sBook.write(KEY_IS_TIAN_YI, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean IsTianYi() {
        try {
            if (sBook == null) {
                init();
            }
            // false when the flag is unset or when reading fails.
            return sBook.read(KEY_IS_TIAN_YI, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops only the in-memory references; stored data stays on disk. The next storage call runs
     * init() again and resolves the storage path anew, and the next chooseAudioTypeByConfig call
     * fetches the class settings again.
     */
    @Override
    public void clean() {
        if (sBook != null) {
            sBook = null;
        }
        classSettingConfigBean = null;
    }

}
