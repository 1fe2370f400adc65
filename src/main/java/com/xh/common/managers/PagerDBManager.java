/*
 * Stores the app's settings, cached server configs and per-homework counters as key/value entries
 * in one Paper book named "user_paper". The book is kept in the static sBook and opened lazily by
 * init the first time any book-backed method runs. Most methods are thin typed wrappers over
 * Book.read, write and delete with a fixed key constant. A few build composite keys, or merge
 * values into a JSON string stored under one key. Some getters parse stored JSON with Gson or
 * org.json and fall back to defaults on failure, and clean() drops the book reference and cached
 * class settings so the next call reopens the book.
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
import com.xh.common.bean.JusticeConfigBean;
import com.xh.common.bean.PkConfigBean;
import com.xh.common.bean.StudentClassInfoDtoEntity;
import com.xh.common.db.FileUtil;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.doexercise.beans.ClassSettingConfigBean;
import com.xh.common.doexercise.beans.SelectQuestionBean;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.interfaces.IClean;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PagerDBManager implements IClean {
    public static final String KEY_RANK_CAHE = "KEY_RANK_CAHE";
    public static final int TRANSLATE_TYPE_CAN = 1;
    public static final int TRANSLATE_TYPE_SAME = 2;
    public static final int TRANSLATE_TYPE_CAN_NOT = 3;
    /**
     * 申诉理由列表配置
     */
    private static final String APPEAL_REASON_CONFIG = "APPEAL_REASON_CONFIG";
    private static final String BOOK_CITY_CONFIG = "BOOK_CITY_CONFIG";
    private static final String CANDIDATE_WORD_CONFIG_LIST_CONFIG = "CANDIDATE_WORD_CONFIG_LIST_CONFIG";
    private static final String KEY_FIRST_LEVEL_NODE = "KEY_FIRST_LEVEL_NODE";
    /**
     * 错题收藏列表刷新时间
     */
    private static final String WRONG_COLLECT_TIME = "WRONG_COLLECT_TIME";
    /**
     * 自己收藏的错题题目列表
     */
    private static final String WRONG_QUESTION_LIST = "WRONG_QUESTION_LIST";
    /**
     * 转译入口点击次数
     */
    private static final String TRANSLATE_NUM = "TRANSLATE_NUM";
    /**
     * 缓存的转译字符串
     */
    private static final String TRANSLATE_STRING_MAP = "TRANSLATE_STRING_MAP";
    /**
     * 上传文件的md5值
     */
    private static final String UPLOAD_FILE_MD5 = "UPLOAD_FILE_MD5";
    /**
     * 客观题计算题目
     */
    private static final String KEY_OBJECTIVE_CALCULATE = "KEY_OBJECTIVE_CALCULATE";
    /**
     * 知识图谱配置
     */
    private static final String KNOWLEDGE_TREE_CONFIG = "KNOWLEDGE_TREE_CONFIG";
    private static final String KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT = "KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT";
    private static final String ENGLISH_FAIL = "ENGLISH_FAIL";
    public static final String KEY_ANALYSIS_SUBJECT = "ANALYSIS_SUBJECT";
    public static final String KEY_COMMENT_OPTIONS = "KEY_COMMENT_OPTIONS";

    /**
     * Cached result of TopicUtil.getClassSettingParms, filled on first use by
     * chooseAudioTypeByConfig and set back to null only by clean().
     */
    private static ClassSettingConfigBean classSettingConfigBean;
    public static final String KEY_BOOK_STORE_OPTIONS_CACHE = "KEY_BOOK_STORE_OPTIONS_CACHE";
    public static final String KEY_MICRO_LIST = "KEY_MICRO_LIST";
    public static final String KEY_PK_SEASON_CACHE = "KEY_PK_SEASON_CACHE";
    private static final String KEY_APPLY_NEW_DOWNLOAD_WAY = "KEY_APPLY_NEW_DOWNLOAD_WAY";
    private static final String KEY_ANALYTICCONFIGLIST = "KEY_ANALYTICCONFIGLIST";
    public static final String KEY_PK_CONFIOG_RES = "KEY_PK_CONFIOG_RES";
    public static final String KEY_JUSTICE_CONFIOG_RES = "KEY_JUSTICE_CONFIOG_RES";
    public static final String KEY_PK_HEADER_INFO = "KEY_PK_HEADER_INFO";
    public static final String KEY_STRENGTHEN_SOLUTIONS_CACHE = "KEY_STRENGTHEN_SOLUTIONS_CACHE";
    public static final String KEY_BATCH_DOWNLOAD_BLACK_LIST = "KEY_BATCH_DOWNLOAD_BLACK_LIST";
    public static final String KEY_SCRIBLE_DIALOG_SHOWED = "KEY_SCRIBBLE_DIALOG_SHOWED";
    //判断题有无理由上报
    public static final String KEY_JUDGE_REASON_REPORT_CONFIG = "KEY_JUDGE_REASON_REPORT_CONFIG";

    /**
     * The single shared Paper book; null until init runs and again after clean(), which is why
     * each book-backed method checks it before use.
     */
    private static Book sBook;
    public static final String KEY_REST_CONFIG = "KEY_REST_CONFIG";
    private static final String KEY_PK_SUBJECT_BEAN = "KEY_PK_SUBJECT_BEAN";

    public static final String KEY_STUDENT_CLASS_LIST = "KEY_STUDENT_CLASS_LIST";
    public static final String KEY_JUDGE_SKIP_OPTIONS = "KEY_JUDGE_SKIP_OPTIONS";
    private PagerDBManager() {
    }

    /**
     * Chooses where the book lives: with external storage mounted, under the directory from
     * FileUtil.getPagerDatabasePath, otherwise in Paper's default location. Both branches use the
     * same book name, so the same keys can exist in two separate locations depending on storage
     * state when the book was opened.
     */
    private static void init() {
        // 外部存储已挂载时使用指定的数据库目录，否则使用默认目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                // If the path lookup throws, Paper's default location is used, as when storage is
                // not mounted.
                sBook = Paper.bookOn(FileUtil.getPagerDatabasePath(), "user_paper");
            } catch (GetUserInfoException e) {
                e.printStackTrace();
                sBook = Paper.book("user_paper");
            }

        } else {
            sBook =  Paper.book( "user_paper");
        }
    }

    /**
     * Writes val under a per-question key and returns the Book. Any exception, including one from
     * init, is logged with the inputs through LocalLogManager, and null is returned instead of
     * throwing. Key example: id "42" with idAssipant "a" gives "KEY_SELECT_QUESTION_42_a"; with
     * null or "" it gives "KEY_SELECT_QUESTION_42".
     */
    public static Book saveSelectQuestionData(String id, String idAssipant, String val) {
        try {
            if (sBook == null) {
                init();
            }
            String key = "KEY_SELECT_QUESTION_" + id;
            //如果有辅助判断字段，则拼在id中保证唯一性
            key += !TextUtils.isEmpty(idAssipant) ? "_" + idAssipant : "";
            return sBook.write(key, val);
        } catch (Exception e) {
            LocalLogManager.getInstance().write("saveSelectQuestionData", id + ";" + idAssipant + ";" + val);
        }
        return null;
    }

    /**
     * Builds the same key as saveSelectQuestionData, so the id and idAssipant pair must match the
     * one used when saving or a different entry is removed. Unlike the save path, exceptions here
     * reach the caller.
     */
    public static void deleteSelectQuestionData(String id, String idAssipant) {
        if (sBook == null) {
            init();
        }
        String key = "KEY_SELECT_QUESTION_" + id;
        //如果有辅助判断字段，则拼在id中保证唯一性
        key += !TextUtils.isEmpty(idAssipant) ? "_" + idAssipant : "";
        sBook.delete(key);
    }

    /**
     * Returns the string saved by saveSelectQuestionData for the same id and idAssipant pair, or
     * null when nothing was saved under that key.
     */
    public static String getSelectQuestionData(String id, String idAssipant) {
        if (sBook == null) {
            init();
        }
        String key = "KEY_SELECT_QUESTION_" + id;
        //如果有辅助判断字段，则拼在id中保证唯一性
        key += !TextUtils.isEmpty(idAssipant) ? "_" + idAssipant : "";
        return sBook.read(key);
    }

    /**
     * Raw access to any key of the shared book. The generic read is inferred as String here, so
     * reading a key that holds another type throws ClassCastException on return.
     */
    public static String read(String key) {
        if (sBook == null) {
            init();
        }
        return sBook.read(key);
    }

    public static void writeString(String key, String tSting) {
        if (sBook == null) {
            init();
        }
        sBook.write(key, tSting);
    }

    /**
     * Lists every key in the book, including the composite keys built by the per-question,
     * translate, English-fail and rank methods.
     */
    public static List<String> readAllKeys() {
        if (sBook == null) {
            init();
        }
        return sBook.getAllKeys();
    }

    /**
     * Maps special homework ids to a game type tag and otherwise returns the caller's gameType
     * unchanged; it never touches the book. Examples: -1 gives "TAG_GAME_TYPE_LEARN", 1 gives
     * "TAG_GAME_TYPE_EXERCISE", -2 gives "TAG_GAME_TYPE_PREPARTION", 1301 gives "1301", and 7
     * returns whatever gameType was passed in.
     */
    public static String gameTypeFromHomeWorkId(int homeWorkId, String gameType) {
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
        return sBook.read("KEY_CONFIG_UPDATE_TIME");
    }

    /**
     * The time string is stored as given; nothing here parses or compares it, and
     * getConfigUpdateTime returns null until it is first saved.
     */
    public static Book saveConfigUpdateTime(String updateTime) {
        if (sBook == null) {
            init();
        }
        return sBook.write("KEY_CONFIG_UPDATE_TIME", updateTime);
    }

    /**
     * Overwrites the saved base URL; getDevBaseUrl returns null until this has been called once.
     */
    public static void updateDevBaseUrl(String url) {
        if (sBook == null) {
            init();
        }
        sBook.write("KEY_DEV_BASE_URL", url);
    }

    public static String getDevBaseUrl() {
        if (sBook == null) {
            init();
        }
        return sBook.read("KEY_DEV_BASE_URL");
    }

    /**
     *
     * @return 获得知识树配置的更新时间
     */
    public static String getKnowledgeGraphUpdateTime() {
        if (sBook == null) {
            init();
        }
        // The value is a JSON object string written by updateKowledgeGraphUpdateTime, mapping each
        // network/bank/subject key to a long time, or null when never written.
        return sBook.read("KEY_KNOWLEDGE_GRAPH_UPDATE_TIME", null);
    }

    /**
     * 更新知识树更新时间
     * @param netWorkType
     * @param bankId
     * @param subId
     * @param updateTime
     */
    public static void updateKowledgeGraphUpdateTime(String netWorkType, int bankId, int subId, long updateTime) {
        if (sBook == null) {
            init();
        }
        // Starts as null so that a stored string that fails to parse leaves nothing to write, and
        // the old stored value is kept.
        JSONObject jsonObject = null;
        String time = getKnowledgeGraphUpdateTime();
        try {
            if (!TextUtils.isEmpty(time)) {
                // A non-empty string that is not a JSON object throws here, before any assignment.
                jsonObject = new JSONObject(time);
            } else {
                jsonObject = new JSONObject();
            }
            // Merges one entry into the map and keeps the others. For example, netWorkType "n",
            // bankId 3 and subId 7 store the time under "n_3_7", replacing only an earlier time
            // for that same triple.
            jsonObject.put(netWorkType + "_" + bankId + "_" + subId, updateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            sBook.write("KEY_KNOWLEDGE_GRAPH_UPDATE_TIME", jsonObject.toString());
        }
    }

    /**
     * 保存点击次数
     *
     * @param homeworkId
     * @param source
     * @param val
     */
    public static void saveTranslateNum(String homeworkId, String source, int val) {
        if (sBook == null) {
            init();
        }
        // The key is plain concatenation with no separator: homeworkId "h1" and source "s" give
        // "TRANSLATE_NUMh1s". getTranslateNum and deleteTranslateNum must receive the same pair.
        sBook.write(TRANSLATE_NUM + homeworkId + source, val);
    }

    /**
     * 获取点击次数
     *
     * @param homeworkId
     * @param source
     * @param defaultVal
     * @return
     */
    public static int getTranslateNum(String homeworkId, String source, int defaultVal) {
        if (sBook == null) {
            init();
        }
        // defaultVal is returned when nothing is stored for this pair.
        return sBook.read(TRANSLATE_NUM + homeworkId + source, defaultVal);
    }

    /**
     * 删除点击次数
     *
     * @param homeworkId
     * @param source
     */
    public static void deleteTranslateNum(String homeworkId, String source) {
        if (sBook == null) {
            init();
        }
        sBook.delete(TRANSLATE_NUM + homeworkId + source);
    }

    /**
     * 保存转译字符串
     *
     * @param homeworkId
     * @param source
     * @param val
     */
    public static void saveTranslateStringMap(String homeworkId, String source, HashSet<String> val) {
        if (sBook == null) {
            init();
        }
        // Stores the whole set under one key; getTranslateStringMap and deleteTranslateMap build
        // the same key from the same two arguments.
        sBook.write(TRANSLATE_STRING_MAP + homeworkId + source, val);
    }

    /**
     * 获取转译字符串
     *
     * @param homeworkId
     * @param source
     * @return
     */
    public static HashSet<String> getTranslateStringMap(String homeworkId, String source) {
        if (sBook == null) {
            init();
        }
        // Null when nothing was saved for this pair.
        return sBook.read(TRANSLATE_STRING_MAP + homeworkId + source);
    }

    /**
     * 删除转译字符串
     *
     * @param homeworkId
     * @param source
     */
    public static void deleteTranslateMap(String homeworkId, String source) {
        if (sBook == null) {
            init();
        }
        sBook.delete(TRANSLATE_STRING_MAP + homeworkId + source);
    }


    public static void updateAppealReasonList(String res) {
        if (sBook == null) {
            init();
        }
        sBook.write(APPEAL_REASON_CONFIG, res);
    }

    public static String getAppealReasonList() {
        if (sBook == null) {
            init();
        }
        return sBook.read(APPEAL_REASON_CONFIG);
    }

    public static void updateJudgeSkipOptions(String res) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_JUDGE_SKIP_OPTIONS, res);
    }

    public static String getJudgeSkipOptions() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_JUDGE_SKIP_OPTIONS);
    }

    public static void updateBookStoreOptionsCache(int subjectId, int cityId) {
        if (sBook == null) {
            init();
        }
        // Stored as a two-element array in the order subjectId, cityId, so readers of
        // getBookStoreOptionsCache take index 0 as subject and index 1 as city.
        sBook.write(KEY_BOOK_STORE_OPTIONS_CACHE, new int[]{subjectId, cityId});
    }

    public static int[] getBookStoreOptionsCache() {
        if (sBook == null) {
            init();
        }
        // Null when the options were never saved.
        return sBook.read(KEY_BOOK_STORE_OPTIONS_CACHE, null);
    }

    public static void updateEnglishFailNum(String homeworkId, int num) {
        if (sBook == null) {
            init();
        }
        // One counter per homework, keyed by ENGLISH_FAIL followed directly by homeworkId; each
        // call replaces the count rather than adding to it.
        sBook.write(ENGLISH_FAIL + homeworkId, num);
    }

    public static int getEnglishFailNum(String homeworkId) {
        if (sBook == null) {
            init();
        }
        // Returns 0 for a homework with no stored count.
        return sBook.read(ENGLISH_FAIL + homeworkId, 0);
    }

    public static void updateKnowledgeTreeConfig(String res) {
        if (sBook == null) {
            init();
        }
        sBook.write(KNOWLEDGE_TREE_CONFIG, res);
    }

    public static String getKnowledgeTreeConfig() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KNOWLEDGE_TREE_CONFIG);
    }

    public static void updateKnowledgeTreeConfigDefaultSelect(DepthStudyConfigDefaultSelectBean res) {
        if (sBook == null) {
            init();
        }
        sBook.write(KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT, res);
    }

    public static DepthStudyConfigDefaultSelectBean getKnowledgeTreeConfigDefaultSelect() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KNOWLEDGE_TREE_CONFIG_DEFAULT_SELECT);
    }

    public static void updateBookCityConfig(String res) {
        if (sBook == null) {
            init();
        }
        sBook.write(BOOK_CITY_CONFIG, res);
    }

    public static String getBookCityConfig() {
        if (sBook == null) {
            init();
        }
        // Returns "" instead of reading when the book is still null after init.
        if (sBook == null) {
            return "";
        }
        return sBook.read(BOOK_CITY_CONFIG);
    }

    /**
     * Write failures, including failures in init, are printed and swallowed, so callers get no
     * signal that the node was not stored.
     */
    public static void updateFirstLevelNode(KnowledgeGraphNodeBeanN knowledgeGraphNodeBeanN) {
        try {
            if (sBook == null) {
                init();
            }
            sBook.write(KEY_FIRST_LEVEL_NODE, knowledgeGraphNodeBeanN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static KnowledgeGraphNodeBeanN getFirstLevelNode() {
        // This fresh bean is returned only if reading throws; when the key is absent Paper returns
        // null, and that null replaces it.
        KnowledgeGraphNodeBeanN knowledgeGraphNodeBeanN = new KnowledgeGraphNodeBeanN();
        try {
            if (sBook == null) {
                init();
            }
            knowledgeGraphNodeBeanN = sBook.read(KEY_FIRST_LEVEL_NODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return knowledgeGraphNodeBeanN;
    }

    /**
     * Decides a boolean from audioType and lets the class setting override it. The default is
     * audioType == 1, and an englishType other than 0 replaces it with englishType == 1. Example:
     * audioType 2 with englishType 0 gives false, with englishType 1 gives true, and with
     * englishType 3 gives false.
     */
    public static boolean chooseAudioTypeByConfig(int audioType) {
        boolean choice = audioType == 1;
        try {
            // The settings are cached in a static field until clean() resets them. If the fetch
            // gives null, the NullPointerException is caught and the fetch is tried again on the
            // next call.
            if (classSettingConfigBean == null) {
                classSettingConfigBean = TopicUtil.getClassSettingParms();
            }
            if (classSettingConfigBean.getEnglishType() != 0) {
                choice = classSettingConfigBean.getEnglishType() == 1;
            }
        } catch (Exception e) {
            // Any failure keeps the audioType-based default computed before the try.
            e.printStackTrace();
        }
        return choice;
    }


    public static void updateCandidateWordConfig(String res) {
        if (sBook == null) {
            init();
        }
        sBook.write(CANDIDATE_WORD_CONFIG_LIST_CONFIG, res);
    }

    /**
     * Looks up the word count for a question user type in the JSON list saved by
     * updateCandidateWordConfig and returns 5 when no entry matches. Example: a stored entry with
     * questionUserType 2 and wordCount 8 gives 8 for input 2 and 5 for input 3. When nothing is
     * stored, Gson yields null, the loop throws, and the caught exception also leaves 5.
     */
    public static int getCandidateWordConfig(int questionUserType) {
        if (sBook == null) {
            init();
        }
        int result = 5;
        String config = sBook.read(CANDIDATE_WORD_CONFIG_LIST_CONFIG);
        Gson gson = new Gson();
        try {
            // The first matching entry wins; later entries for the same type are never reached.
            for (CandidateWordConfig configBean : (List<CandidateWordConfig>) gson.fromJson(config, new TypeToken<List<CandidateWordConfig>>() {
            }.getType())) {
                if (questionUserType == configBean.getQuestionUserType()) {
                    result = configBean.getWordCount();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void updateUploadFileMd5(String key) {
        if (sBook == null) {
            init();
        }
        // Only one hash is kept; each call overwrites the previous value.
        sBook.write(UPLOAD_FILE_MD5, key);
    }

    public static String getUploadFileMd5() {
        if (sBook == null) {
            init();
        }
        return sBook.read(UPLOAD_FILE_MD5);
    }

    public static void updateWrongCollectTime(long updateTime) {
        if (sBook == null) {
            init();
        }
        sBook.write(WRONG_COLLECT_TIME, updateTime);
    }

    public static long getWrongCollectTime() {
        if (sBook == null) {
            init();
        }
        // The stored Long is unboxed here; 0 when the key has never been written.
        return sBook.read(WRONG_COLLECT_TIME, 0L);
    }

    public static void updateWrongQuestionList(List<SelectQuestionBean> wrongQuestionList) {
        if (sBook == null) {
            init();
        }
        // The whole list is replaced on each call, so callers must pass the complete list, not
        // just new items.
        sBook.write(WRONG_QUESTION_LIST, wrongQuestionList);
    }

    public static List<SelectQuestionBean> getWrongQuestionList() {
        // The empty list survives only when reading throws; a key that was never written gives
        // null.
        List<SelectQuestionBean> selectQuestionBeansList = new ArrayList<>();
        try {
            if (sBook == null) {
                init();
            }
            selectQuestionBeansList = sBook.read(WRONG_QUESTION_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectQuestionBeansList;
    }

    public static boolean isDownloadBookWithOKHttp() {
        if (sBook == null) {
            init();
        }
        // Reads false until updateWayofDownloadBook(true) has been called.
        return sBook.read(KEY_APPLY_NEW_DOWNLOAD_WAY, false);
    }

    public static void updateWayofDownloadBook(boolean staus) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_APPLY_NEW_DOWNLOAD_WAY, staus);
    }

    /**
     * 按评阅细则评阅结果
     * @return
     */
    public static boolean isObjectiveCalculate() {
        try {
            if (sBook == null) {
                init();
            }
            // False both when never set and, through the catch, when reading fails.
            return sBook.read(KEY_OBJECTIVE_CALCULATE, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void updateObjectiveCalculate(boolean value) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_OBJECTIVE_CALCULATE, value);
    }

    /**
     * 更新操作记录影音图的基础配置搜索项
     */
    public static void updateAnalyticConfigList(String config) {
        if (sBook == null) {
            init();
        }

        sBook.write(KEY_ANALYTICCONFIGLIST, config);
    }

    /**
     * 获取操作记录影音图的基础配置搜索项
     */
    public static String getAnalyticConfigList() {
        if (sBook == null) {
            init();
        }

        // Null when no config has been saved.
        return sBook.read(KEY_ANALYTICCONFIGLIST, null);
    }

    /**
     * 更新功能点的权限配置
     */
    public static void updateCommentOptions(String options){
        if (sBook == null){
            init();
        }
        sBook.write(KEY_COMMENT_OPTIONS,options);
    }

    /**
     * 更新休息页相关配置
     * @param config
     */
    public static void updateRestConfig(String config) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_REST_CONFIG, config);
    }

    public static String getRestConfig() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_REST_CONFIG, null);
    }

    public static String getCommentOptions(){
        if (sBook == null){
            init();
        }
        return sBook.read(KEY_COMMENT_OPTIONS,null);
    }

    /**
     * 获取所有班级
     * @return
     */
    public static List<StudentClassInfoDtoEntity> getStudentAllClass() {
        if (sBook == null) {
            init();
        }

        // A missing key yields a new empty list instead of null.
        return sBook.read(KEY_STUDENT_CLASS_LIST, new ArrayList<>());
    }

    /**
     * 更新所有班级
     * @param list
     */
    public static void updateStudentAllClass(List<StudentClassInfoDtoEntity> list) {
        if (sBook == null) {
            init();
        }

        sBook.write(KEY_STUDENT_CLASS_LIST, list);
    }

    /**
     * 更新微课记录
     */
    public static void updateMicroList(List<MicroEntity> entity) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_MICRO_LIST,entity);
    }

    public static List<MicroEntity> getMicroList() {
        if (sBook == null) {
            init();
        }
        // A missing key yields a new empty list instead of null.
        return sBook.read(KEY_MICRO_LIST, new ArrayList<>());
    }

    public static void updateBatchDownloadBlackList(String res) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_BATCH_DOWNLOAD_BLACK_LIST, res);
    }

    public static String getBatchDownloadBlackList() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_BATCH_DOWNLOAD_BLACK_LIST);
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
        return sBook.read(KEY_STRENGTHEN_SOLUTIONS_CACHE);
    }

    public static void updateHasShownScribbleDialog(boolean showed) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_SCRIBLE_DIALOG_SHOWED, showed);
    }

    public static boolean hasShownScribbleDialog() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_SCRIBLE_DIALOG_SHOWED, false);
    }

    public static Integer getAnalysisSubjectCache() {
        if (sBook == null) {
            init();
        }
        // Returns a boxed Integer so that a subject never saved by saveAnalysisSubjectId reads as
        // null rather than 0.
        return sBook.read(KEY_ANALYSIS_SUBJECT);
    }

    /**
     * 保存解析上次的解析项目ID
     * @param subjectId
     */
    public static void saveAnalysisSubjectId(int subjectId) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_ANALYSIS_SUBJECT, subjectId);
    }

    /**
     *
     * @param subjectId
     * @return 获得排名缓存
     */
    public static RankCacheBean getRankCache(String subjectId) {
        RankCacheBean rankCacheBean = null;
        try {
            if (sBook == null) {
                init();
            }
            // subjectId is used directly as the book key, with no prefix, so it must equal the key
            // given to saveRankCache. A value of another type under that key makes the cast throw,
            // which is caught and yields null.
            rankCacheBean = (RankCacheBean) sBook.read(subjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rankCacheBean;
    }

    /**
     * 保存排名缓存
     * @param key
     * @param rankCacheBeann
     */
    public static void saveRankCache(String key, RankCacheBean rankCacheBeann) {
        if (sBook == null) {
            init();
        }
        // The key is used as given, so it shares one key space with every other entry in the book.
        sBook.write(key, rankCacheBeann);
    }

    /**
     * 更新PK配置
     * @param pkConfigRes
     */
    public static void updatePkConfigResponse(String pkConfigRes) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_PK_CONFIOG_RES, pkConfigRes);
    }

    /**
     * 获取PK配置
     * @return
     */
    public static PkConfigBean getPkConfigResponse() {
        if (sBook == null) {
            init();
        }
        // Returned unchanged when nothing is stored or the JSON is malformed; otherwise it is
        // replaced by the bean parsed from the string saved by updatePkConfigResponse.
        PkConfigBean pkConfigBean = new PkConfigBean();
        if (sBook == null) {
            return pkConfigBean;
        }
        String pkConfigStr = sBook.read(KEY_PK_CONFIOG_RES);
        if (!TextUtils.isEmpty(pkConfigStr)) {
            Gson gson = new Gson();
            try {
                pkConfigBean = gson.fromJson(pkConfigStr, PkConfigBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return pkConfigBean;
    }

    /**
     * 保存PK选中的科目
     * @param bean
     */
    public static void updatePkSubjectBean(ChooseSubjectBean bean) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_PK_SUBJECT_BEAN, bean);
    }

    /**
     * 获取PK选中的科目
     * @return
     */
    public static ChooseSubjectBean getPkSubjectBean() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_PK_SUBJECT_BEAN);
    }

    /**
     * 保存PK的header信息
     * @param pkHeaderInfo
     */
    public static void savePkHeaderInfo(String pkHeaderInfo) {
        if (sBook == null) {
            init();
        }
        try {
            // A null header is stored as "", so getPkHeaderInfo returns "" rather than null after
            // a null save. Write failures are printed and ignored.
            String info = pkHeaderInfo == null ? "" : pkHeaderInfo;
            sBook.write(KEY_PK_HEADER_INFO, info);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取PK的header信息
     *
     * @return
     */
    public static String getPkHeaderInfo() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_PK_HEADER_INFO);
    }

    /**
     * 更新判断题有无理由上报
     * @param config
     */
    public static void updateJudgeReasonReportConfig(String config) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_JUDGE_REASON_REPORT_CONFIG, config);
    }

    /**
     * 获取判断题有无理由上报
     * @return
     */
    public static String getJudgeReasonReportConfig() {
        if (sBook == null) {
            init();
        }
        return sBook.read(KEY_JUDGE_REASON_REPORT_CONFIG);
    }



    /**
     * Merges one integer into the JSON object string kept under KEY_PK_SEASON_CACHE, adding or
     * replacing the entry for pkEnergySourceType. Example: stored {"a":1} with ("b", 4) becomes
     * {"a":1,"b":4}, and with ("a", 4) it becomes {"a":4}. Nothing stored yet gives {"b":4}.
     */
    public static void updateSeasonCache(@NotNull String pkEnergySourceType, int value) {
        if (sBook == null) {
            init();
        }
        String jsonStr = sBook.read(KEY_PK_SEASON_CACHE);
        if (!TextUtils.isEmpty(jsonStr)) {
            JsonParser jsonParser = new JsonParser();
            try {
                JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
                jsonObject.addProperty(pkEnergySourceType, value);
                jsonStr = jsonObject.toString();
            } catch (Exception e) {
                // When the stored text does not parse as an object, jsonStr keeps the old text and
                // it is written back unchanged, so the new value is not recorded.
                e.printStackTrace();
            }
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(pkEnergySourceType, value);
            jsonStr = jsonObject.toString();
        }
        sBook.write(KEY_PK_SEASON_CACHE, jsonStr == null ? "" : jsonStr);
    }

    /**
     * Reads one entry from the season JSON written by updateSeasonCache. It returns -1 when
     * nothing is stored, when the text does not parse, or when the key is missing. It also returns
     * -1 when the value cannot be read as an int, because get gives null or getAsInt throws and
     * the catch falls through.
     */
    public static int getSeasonCache(String sourceType) {
        if (sBook == null) {
            init();
        }
        String jsonStr = sBook.read(KEY_PK_SEASON_CACHE);
        if (!TextUtils.isEmpty(jsonStr)) {
            JsonParser jsonParser = new JsonParser();
            try {
                JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
                return jsonObject.get(sourceType).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 更新Justice配置
     * @param justiceConfigRes
     */
    public static void updateJusticeConfigResponse(String justiceConfigRes) {
        if (sBook == null) {
            init();
        }
        sBook.write(KEY_JUSTICE_CONFIOG_RES, justiceConfigRes);
    }

    /**
     * 获取Justice配置
     * @return
     */
    public static JusticeConfigBean getJusticeConfigResponse() {
        if (sBook == null) {
            init();
        }
        String justiceConfig = sBook.read(KEY_JUSTICE_CONFIOG_RES);
        // Same fallback as getPkConfigResponse: a default bean when the text is empty or
        // malformed, otherwise the parsed one.
        JusticeConfigBean justiceConfigBean = new JusticeConfigBean();
        if (!TextUtils.isEmpty(justiceConfig)) {
            Gson gson = new Gson();
            try {
                justiceConfigBean = gson.fromJson(justiceConfig, JusticeConfigBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return justiceConfigBean;
    }

    /**
     * Resets shared static state, not per-instance state: the book reference and cached class
     * settings go back to null. The next book access reruns init, and the next
     * chooseAudioTypeByConfig fetches the settings again. Data already written to the book stays
     * on disk.
     */
    @Override
    public void clean(){
        if (sBook != null){
            sBook = null;
        }
        classSettingConfigBean = null;
    }
}
