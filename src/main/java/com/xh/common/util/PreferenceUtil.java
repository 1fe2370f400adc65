/*
 * Keeps per-user app state and server-sent configuration in Android SharedPreferences, all through
 * static accessors. Every accessor first calls initSharedPreference, which builds one instance for
 * the current user id. That instance opens a file named after the user, plus one shared file that
 * only the dev base URL uses. Without a user id the exception is printed and the accessor returns
 * its fallback value. The instance registers with StaticCleanManager, whose clean() drops it, so
 * the next call reopens the files for whichever user is current. exeNetGetConfigInfoIml splits a
 * config response into sections and routes each through the matching update methods, which store
 * JSON text and an update time.
 */
package com.xh.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.common.base.XHApplication;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.interfaces.IClean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.managers.StaticCleanManager;
import com.xh.common.user.UserManager;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存SharePreference的工具类
 */
public class PreferenceUtil implements IClean {

    /**
     * The one lazily built instance; null until the first accessor succeeds and again after
     * clean(), so it stays tied to the user id that was current when it was built.
     */
    private static PreferenceUtil instance;
    /**
     * Per-user file that holds almost every entry in this class; user id 1001 gives the file
     * "shared_preferences_1001", so each user's flags and configs are kept apart.
     */
    private SharedPreferences sharedPreferences;
    /**
     * The unsuffixed "shared_preferences" file, shared by every user; in this class only
     * updateDevBaseUrl and getDevBaseUrl read or write it.
     */
    private SharedPreferences sharedPreferencesForDev;

    /**
     * Base file name: the constructor appends "_" and the user id for the per-user file and uses
     * it unchanged for the shared file. The key strings below are the stored names, so changing
     * one leaves earlier entries unreadable.
     */
    private static final String SHARED_PREFERENCES = "shared_preferences";
    /**
     * Key of a string set of user ids, kept inside the per-user file and written by putUserId,
     * read by hasUserId.
     */
    private static final String KEY_USER_ID = "KEY_USER_ID";
    /**
     * Lives in the shared file, so the value is the same whichever user is logged in.
     */
    public static final String KEY_DEV_BASE_URL = "KEY_DEV_BASE_URL"; //给开发使用存储_base_url
    public static final String REFEREEAREA_DOT_RED = "REFEREEAREA_DOT_RED"; //评审区红点
    public static final String KEY_QUESTION_VIEW_TEXT_SIZE_TYPE = "KEY_QUESTION_VIEW_TEXT_SIZE_TYPE";

    /**
     * Prefix for per-homework continuous-mistake records; the homework id is appended with no
     * separator, so homework "88" is stored under "KEY_CONTINUOUS_MISTAKE_TIME88".
     */
    private static final String KEY_CONTINUOUS_MISTAKE_TIME = "KEY_CONTINUOUS_MISTAKE_TIME";
    /**
     * Key for the continuous-mistake record used whenever the homework id is null or empty.
     */
    private static final String KEY_CONTINUOUS_MISTAKE_TIME_GAME_TYPE_EXERCISE = "KEY_CONTINUOUS_MISTAKE_TIME_GAME_TYPE_EXERCISE";
    /**
     * Filled from the bookLimitResponse section by exeNetGetConfigInfoIml, with its update time
     * under KEY_USABLE_TIME_PERIOD_UPDATE_TIME.
     */
    private static final String KEY_USABLE_TIME_PERIOD = "KEY_USABLE_TIME_PERIOD";
    private static final String KEY_UNUSABLE_TIME_PERIOD = "KEY_UNUSABLE_TIME_PERIOD";
    public static final String KEY_QUESTION_PATTERN = "KEY_QUESTION_PATTERN";
    private static final String KEY_VERSION_TIPS = "KEY_VERSION_TIPS";
    /**
     * Teacher id text, stored and returned as-is by updateTeacherIds and getTeacherIds.
     */
    private static final String KEY_USER_TEACHER_IDS = "KEY_USER_TEACHER_IDS";
    /**
     * Read as a string by getConfigUpdateTime; no method in this class writes it.
     */
    public static final String KEY_CONFIG_UPDATE_TIME = "KEY_CONFIG_UPDATE_TIME";
    /**
     * Prefix for per-question selection data; updateSelectQuestionData appends the question id
     * and, when present, the homework id.
     */
    public static final String KEY_SELECT_QUESTION = "KEY_SELECT_QUESTION";
    /**
     * Each *_UPDATE_TIME key here holds the long "updateTime" of the config section it pairs with,
     * or 0 when the server sent JSON null.
     */
    private static final String KEY_GET_STUDENT_BOOK_RULE_UPDATE_TIME = "KEY_GET_STUDENT_BOOK_RULE_UPDATE_TIME";
    private static final String KEY_GET_STUDENT_BOOK_RULE = "KEY_GET_STUDENT_BOOK_RULE";
    private static final String KEY_GET_STUDENT_BOOK_CONFIG_UPDATE_TIME = "KEY_GET_STUDENT_BOOK_CONFIG_UPDATE_TIME";
    private static final String KEY_GET_STUDENT_BOOK_CONFIG = "KEY_GET_STUDENT_BOOK_CONFIG";
    private static final String KEY_INTEGRITY_SCORE_RULE_UPDATE_TIME = "KEY_INTEGRITY_SCORE_RULE_UPDATE_TIME";
    private static final String KEY_INTEGRITY_SCORE_RULE = "KEY_INTEGRITY_SCORE_RULE";
    private static final String KEY_USABLE_TIME_PERIOD_UPDATE_TIME = "KEY_USABLE_TIME_PERIOD_UPDATE_TIME";
    public static final String KEY_QUESTION_PATTERN_UPDATETIME = "KEY_QUESTION_PATTERN_UPDATETIME";
    /**
     * Holds the JSON text of the response's classConfigDto object; only exeNetGetConfigInfoIml
     * writes it, through the private updateClassSettingConfig.
     */
    public static final String KEY_CLASS_SETTING_CONFIG = "KEY_CLASS_SETTING_CONFIG";
    /**
     * Holds the JSON text of newClassConfigDto, written only when the response contains that field
     * as an object.
     */
    public static final String KEY_NEW_CLASS_SETTING_CONFIG = "KEY_NEW_CLASS_SETTING_CONFIG";
    /**
     * Serialized judgeReportConfigDtos array; may be replaced by an empty list when the field is
     * not an array.
     */
    public static final String KEY_JUDGE_REPORT_CONFIG = "KEY_JUDGE_REPORT_CONFIG";
    public static final String KEY_APPEAL_CONFIG = "KEY_APPEAL_CONFIG";
    /**
     * Int keyboard type; getInputKeyboardType falls back to XHApplication.getKeyboardType() when
     * it is unset.
     */
    public static final String KEY_INPUTKEYBOARD_TYPE = "KEY_INPUTKEYBOARD_TYPE";

    //知识图谱更新的地方
    public static final String KEY_KNOWLEDGE_GRAPH_UPDATE_TIME = "KEY_KNOWLEDGE_GRAPH_UPDATE_TIME";
    //标记是否显示批改弹窗
    private static final String KEY_IS_SHOW_PROOFREAD_DIALOG = "KEY_IS_SHOW_PROOFREAD_DIALOG";
    /**
     * Used only by the deprecated blank-subject methods.
     */
    private static final String KEY_BLANK_SUBJECT = "KEY_BLANK_SUBJECT";
    //首次升级到新的评审模式
    public static final String KEY_FIRST_UPDATE_TO_NEW_REFEREE_MODE = "KEY_FIRST_UPDATE_TO_NEW_REFEREE_MODE";
    // 评审闯关结果
    private static final String KEY_REFEREE_TIME = "KEY_REFEREE_TIME";
    /**
     * Int read by getRefereeNextHp, which returns 0 when it is unset.
     */
    private static final String KEY_REFEREE_NEXT_HP = "KEY_REFEREE_NEXT_HP";
    public static final String KEY_REFEREE_SKIP_ENABLED = "KEY_REFEREE_SKIP_ENABLED";
    //显示划题提示
    public static final String KEY_SHOW_SCRIBBLE_DIALOG = "KEY_SHOW_SCRIBBLE_DIALOG";

    /**
     * Boolean that reads true until updateShowNews writes false.
     */
    public static final String KEY_UPDATE_TASK_NEWS = "KEY_UPDATE_TASK_NEWS";
    /**
     * Holds the day string of the last sign-in update, which isShowSignIn compares with today's.
     */
    public static final String KEY_UPDATE_TASK_SIGN_IN = "KEY_UPDATE_TASK_SIGN_IN_2";

    /**
     * Holds the day string of the last rank dialog, which isCptRankDialog compares with today's.
     */
    public static final String KEY_UPDATE_CPTRANKDIALOG = "KEY_UPDATE_CPTRANKDIALOG";
    //标记是否显示过全部作业已消去
    public static final String KEY_ALL_HOMEWORK_HAS_CLEARED = "KEY_ALL_HOMEWORK_HAS_CLEARED";
    /**
     * The flag that is actually read and written; setAllHomeworkCleared deletes any entry under
     * KEY_ALL_HOMEWORK_HAS_CLEARED when it sets this one.
     */
    public static final String KEY_ALL_HOMEWORK_HAS_CLEARED_373 = "KEY_ALL_HOMEWORK_HAS_CLEARED_373"; //全部作业已消去
    //显示选择题最新赛季弹框
    public static final String KEY_NEW_SEASON_DIALOG = "KEY_NEW_SEASON_DIALOG";
    // 是否招募成功弹框已经显示过 Url是否已经显示过
    public static final String KEY_RECRUITED_DIALOG_SHOWED_URL = "KEY_RECRUITED_DIALOG_SHOWED_URL";
    /**
     * Boolean read by hasShownRecruitedStatusDialog; false until
     * updateHasShownRecruitedStatusDialog stores otherwise.
     */
    public static final String KEY_RECRUITED_STATUS_DIALOG_SHOWED = "KEY_RECRUITED_STATUS_DIALOG_SHOWED2";
    /**
     * Boolean read by hasPKScenePrompt, true by default.
     */
    public static final String KEY_PKSCENE_PROMPT = "KEY_PKSCENE_PROMPT";

    /**
     * Throws before opening anything when the id is null or empty, so no instance ever exists
     * without a user id.
     */
    private PreferenceUtil() throws GetUserInfoException {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            throw new GetUserInfoException("用户信息获取失败");
        }
        // User id "1001" gives the name "shared_preferences_1001"; the shared file below keeps the
        // bare base name.
        String preferences = SHARED_PREFERENCES + "_" + userId;
        sharedPreferences = XHApplication.getXHApplication().getSharedPreferences(preferences, Context.MODE_PRIVATE);
        sharedPreferencesForDev = XHApplication.getXHApplication().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance only when none exists. If the constructor throws, instance stays null
     * and the exception reaches the caller's catch, so a later call simply tries again.
     */
    private static void initSharedPreference() throws GetUserInfoException {
        if (instance == null) {
            instance = new PreferenceUtil();
            // Registration lets StaticCleanManager later call clean(), which clears the static
            // reference.
            StaticCleanManager.getInstance().add(instance);
        }
    }

    /**
     * 是否彈出了批改弹窗
     *
     * @return true：弹窗还没弹出　false：已经弹出過了
     */
    public static boolean isShowProofreadDialog() {
        // Starts as true, so a missing user also reports the dialog as not yet shown.
        boolean showProofreadDialog = true;
        try {
            initSharedPreference();
            showProofreadDialog = instance.sharedPreferences.getBoolean(KEY_IS_SHOW_PROOFREAD_DIALOG, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return showProofreadDialog;
    }

    /**
     * 更新是否彈出了批改弹窗
     */
    public static void updateShowProofreadDialogStatus() {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Only ever writes false; nothing in this class sets the flag back to true.
            editor.putBoolean(KEY_IS_SHOW_PROOFREAD_DIALOG, false);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储诚信分规则
     */
    public static String getIntegrityScoreRule() {
        try {
            initSharedPreference();
            // Null when nothing is stored yet or when there is no user.
            return instance.sharedPreferences.getString(KEY_INTEGRITY_SCORE_RULE, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新诚信分规则
     *
     * @param integrityScoreRule
     */
    public static void updateIntegrityScoreRule(String integrityScoreRule) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_INTEGRITY_SCORE_RULE, integrityScoreRule);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a non-empty rule string is stored; with no user, the getter's null makes this
     * false.
     */
    public static boolean existIntegrityScoreRule() {
        return !TextUtils.isEmpty(getIntegrityScoreRule());
    }

    /**
     * 学生本配置
     *
     * @return 学生本配置json串
     */
    public static String getStudentBookConfig() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getString(KEY_GET_STUDENT_BOOK_CONFIG, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新学生本配置
     *
     * @param studentBookConfig 学生本配置json串
     */
    public static void updateStudentBookConfig(String studentBookConfig) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_GET_STUDENT_BOOK_CONFIG, studentBookConfig);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same test as existIntegrityScoreRule, applied to the student book config text.
     */
    public static boolean existStudentBookConfig() {
        return !TextUtils.isEmpty(getStudentBookConfig());
    }

    /**
     * 学生本规则
     *
     * @return 学生本规则json串
     */
    public static String getStudentBookRule() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getString(KEY_GET_STUDENT_BOOK_RULE, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新学生本规则
     *
     * @param studentBookRule 学生本规则json串
     */
    public static void updateStudentBookRule(String studentBookRule) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_GET_STUDENT_BOOK_RULE, studentBookRule);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same test applied to the student book rule text.
     */
    public static boolean existStudentBookRule() {
        return !TextUtils.isEmpty(getStudentBookRule());
    }

    /**
     * 更新选择题数据
     *
     * @param questionId 题目id
     * @param homeId     作业id
     * @param json       选择题返回json串
     */
    public static void updateSelectQuestionData(String questionId, String homeId, String json) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // For question "42" and homework "7" the key becomes "KEY_SELECT_QUESTION_42_7"; a
            // null question id becomes the text "null" through string concatenation.
            String key = KEY_SELECT_QUESTION + "_" + questionId;
            // An empty or null homeId leaves off the suffix, so the question's entry outside
            // homework is "KEY_SELECT_QUESTION_42".
            if (!TextUtils.isEmpty(homeId)) {
                key = key + "_" + homeId;
            }
            editor.putString(key, json);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取选择题数据
     *
     * @param questionId 题目id
     * @param homeId     作业id
     * @return 选择题数据 json串
     */
    public static String getSelectQuestionData(String questionId, String homeId) {
        try {
            initSharedPreference();
            // Must build the key exactly as updateSelectQuestionData does, or the stored data is
            // never found.
            String key = KEY_SELECT_QUESTION + "_" + questionId;
            if (!TextUtils.isEmpty(homeId)) {
                key = key + "_" + homeId;
            }
            return instance.sharedPreferences.getString(key, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 评审区开始时间
     *
     * @param time
     */
    public static void updateRefereeTime(long time) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Read back by getRefereeTime, which returns 0 while nothing is stored or there is no
            // user.
            editor.putLong(KEY_REFEREE_TIME, time);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评审区开始时间
     */
    public static long getRefereeTime() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getLong(KEY_REFEREE_TIME, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 更新评审区进入下一关的血量
     *
     * @param hp
     */
    public static void updateRefereeNextHp(int hp) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Read back by getRefereeNextHp, which returns 0 when unset.
            editor.putInt(KEY_REFEREE_NEXT_HP, hp);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评审区进入下一关的血量
     */
    public static int getRefereeNextHp() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getInt(KEY_REFEREE_NEXT_HP, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 是否可跳过 <br>
     * true-跳过开启，false-跳过关闭
     */
    public static void updateRefereeSkipEnabled(boolean enabled) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Read back by isRefereeSkipEnabled, which returns false when unset.
            editor.putBoolean(KEY_REFEREE_SKIP_ENABLED, enabled);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户输入键盘类型
     *
     * @param enabled
     */
    public static void updateInputKeyboardType(int enabled) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // The parameter named enabled carries the keyboard type value stored as an int.
            editor.putInt(KEY_INPUTKEYBOARD_TYPE, enabled);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取传统还是笔记键盘Key Key
     *
     * @return
     */
    public static int getInputKeyboardType() {
        // On failure the method returns early with the application's keyboard type, and the same
        // value is the default for an unset key, so both paths agree.
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return XHApplication.getKeyboardType();
        }
        return instance.sharedPreferences.getInt(KEY_INPUTKEYBOARD_TYPE, XHApplication.getKeyboardType());
    }

    /**
     * 是否可跳过 <br>
     * true-跳过开启，false-跳过关闭
     */
    public static boolean isRefereeSkipEnabled() {
        try {
            initSharedPreference();
            // False when unset, matching the fallback for a missing user.
            return instance.sharedPreferences.getBoolean(KEY_REFEREE_SKIP_ENABLED, false);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示/隐藏评审划题提示弹框
     *
     * @param isShow
     */
    public static void updateShowScribbleDialog(boolean isShow) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Read back by isShowScribbleDialog, which is false until true is stored here.
            editor.putBoolean(KEY_SHOW_SCRIBBLE_DIALOG, isShow);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示/隐藏评审划题提示弹框
     *
     * @see #updateShowScribbleDialog(boolean)
     */
    public static boolean isShowScribbleDialog() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getBoolean(KEY_SHOW_SCRIBBLE_DIALOG, false);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否可以弹出打分弹窗
     */
    public static boolean isCptRankDialog() {
        try {
            initSharedPreference();
            // Reads the day last recorded by updateCptRankDialog and returns true whenever it
            // differs from today's string from TimeUtil.getYea2DayFromDate. After a write on a
            // given day this reads false until the day string changes.
            String time = instance.sharedPreferences.getString(KEY_UPDATE_CPTRANKDIALOG, "");
            String toTime = TimeUtil.getYea2DayFromDate(new Date());
            return !toTime.equals(time);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        // With no user the dialog is never allowed.
        return false;
    }

    /**
     * 更新是否可以弹出打分弹窗
     */
    public static void updateCptRankDialog() {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Records today's day string, which switches isCptRankDialog to false for the rest of
            // that day.
            editor.putString(KEY_UPDATE_CPTRANKDIALOG, TimeUtil.getYea2DayFromDate(new Date()));
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否显示任务-新闻红点显示
     */
    public static boolean isShowNews() {
        try {
            initSharedPreference();
            // Reads true until updateShowNews writes false; updateShowNews is the only writer of
            // this key here.
            return instance.sharedPreferences.getBoolean(KEY_UPDATE_TASK_NEWS, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新任务-新闻红点显示
     */
    public static void updateShowNews() {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putBoolean(KEY_UPDATE_TASK_NEWS, false);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否显示任务-签到
     */
    public static boolean isShowSignIn() {
        try {
            initSharedPreference();
            // Same once-per-day rule as isCptRankDialog, using the day stored by updateShowSignIn.
            String time = instance.sharedPreferences.getString(KEY_UPDATE_TASK_SIGN_IN, "");
            String toTime = TimeUtil.getYea2DayFromDate(new Date());
            return !toTime.equals(time);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新任务-签到
     */
    public static void updateShowSignIn() {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Stores today's day string, so isShowSignIn reads false until the day string changes.
            editor.putString(KEY_UPDATE_TASK_SIGN_IN, TimeUtil.getYea2DayFromDate(new Date()));
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clean() {
        // Only the static reference is dropped; both files keep their data, and the next accessor
        // builds a new instance for the then-current user id.
        instance = null;
    }

    public static void updateDevBaseUrl(String url) {
        try {
            // initSharedPreference runs first, so with no user id the URL is not saved, even
            // though the dev file does not depend on the user.
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferencesForDev.edit();
            editor.putString(KEY_DEV_BASE_URL, url);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getDevBaseUrl() {
        try {
            initSharedPreference();
            // Null when never set or when no user id is available.
            return instance.sharedPreferencesForDev.getString(KEY_DEV_BASE_URL, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updateUsableTimePeriod(String string) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_USABLE_TIME_PERIOD, string);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getUsableTimePeriod() {
        try {
            initSharedPreference();
            // Null until exeNetGetConfigInfoIml has stored a bookLimitResponse.
            return instance.sharedPreferences.getString(KEY_USABLE_TIME_PERIOD, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updateUnUsableTimePeriod(String string) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_UNUSABLE_TIME_PERIOD, string);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getUnUsableTimePeriod() {
        try {
            initSharedPreference();
            // Null until exeNetGetConfigInfoIml has stored a bookLimitResponse.
            return instance.sharedPreferences.getString(KEY_UNUSABLE_TIME_PERIOD, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 重置连击
     *
     * @param finish     0没有做完，1做完了
     * @param homeworkId 作业id
     */
    public static void resetContinuousMistakeTime(String finish, String homeworkId) {
        // The stored record is a JSON object keyed by the finish flag; with nothing stored there
        // is nothing to clear.
        String json = getContinuousMistakeTime(homeworkId);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // Putting null into an org.json object removes that name, so {"0":{…},"1":{…}} reset
            // with finish "1" becomes {"0":{…}}.
            jsonObject.put(finish, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            initSharedPreference();
            if (jsonObject != null) {
                SharedPreferences.Editor editor = instance.sharedPreferences.edit();
                // The key choice must match getContinuousMistakeTime and
                // updateContinuousMistakeTime, or the reset writes a different entry than the one
                // read.
                String key = TextUtils.isEmpty(homeworkId) ? KEY_CONTINUOUS_MISTAKE_TIME_GAME_TYPE_EXERCISE : KEY_CONTINUOUS_MISTAKE_TIME+homeworkId;
                editor.putString(key, jsonObject.toString());
                editor.apply();
            }

        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 作业id和手打key的记录save
     *
     * @param finish               0没有做完，1做完了
     * @param gameId
     * @param errorNumber
     * @param continuousMistake
     * @param homeworkId           作业id
     */
    public static void updateContinuousMistakeTime(String finish, long gameId, int errorNumber, long continuousMistake,
                                                   String homeworkId) {
        // Read-merge-write: the record for the other finish value is kept and only the entry for
        // finish is replaced.
        String json = getContinuousMistakeTime(homeworkId);
        JSONObject jsonObject = null;
        try {
            // No stored record starts a fresh object, so the first update for a homework creates
            // the record.
            if (TextUtils.isEmpty(json)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(json);
            }

            // Each entry holds the game id, mistake count, continuous-mistake value and homework
            // id. For example, finish "0" with game 3 and 2 mistakes yields
            // {"0":{"KEY_GAME_ID":3,"KEY_MISTAKE_NUM":2,…}}.
            JSONObject innerJson = new JSONObject();
            innerJson.put("KEY_GAME_ID", gameId);
            innerJson.put("KEY_MISTAKE_NUM", errorNumber);
            innerJson.put("KEY_CONTINUOUS_MISTAKE", continuousMistake);
            innerJson.put("KEY_CONTINUOUS_HOMEWORK_ID", homeworkId);
            jsonObject.put(finish, innerJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            initSharedPreference();
            // When the stored text was unreadable, jsonObject is null and nothing is written, so a
            // corrupt record is left as it is.
            if (jsonObject != null) {
                SharedPreferences.Editor editor = instance.sharedPreferences.edit();
                String key = TextUtils.isEmpty(homeworkId) ? KEY_CONTINUOUS_MISTAKE_TIME_GAME_TYPE_EXERCISE : KEY_CONTINUOUS_MISTAKE_TIME+homeworkId;
                editor.putString(key, jsonObject.toString());
                editor.apply();
            }
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是否有作业id 来读取不同的key
     *
     * @param homeworkId
     * @return
     */
    public static String getContinuousMistakeTime(String homeworkId) {
        try {
            initSharedPreference();
            // Empty or null homework id reads the exercise key; homework "88" reads
            // "KEY_CONTINUOUS_MISTAKE_TIME88".
            String key = TextUtils.isEmpty(homeworkId) ? KEY_CONTINUOUS_MISTAKE_TIME_GAME_TYPE_EXERCISE : KEY_CONTINUOUS_MISTAKE_TIME+homeworkId;
            return instance.sharedPreferences.getString(key, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updateQuestionPattern(String string) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_QUESTION_PATTERN, string);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getQuestionPattern() {
        try {
            initSharedPreference();
            // Null until exeNetGetConfigInfoIml has stored a questionPatternList.
            return instance.sharedPreferences.getString(KEY_QUESTION_PATTERN, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getTeacherIds() {
        try {
            initSharedPreference();
            // Null when updateTeacherIds has not stored anything for this user.
            return instance.sharedPreferences.getString(KEY_USER_TEACHER_IDS, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updateTeacherIds(String string) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_USER_TEACHER_IDS, string);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getConfigUpdateTime() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getString(KEY_CONFIG_UPDATE_TIME, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads its time from PaperDBManager, not from the KEY_CONFIG_UPDATE_TIME entry that
     * getConfigUpdateTime returns; true means the config is due for a refresh.
     */
    public static boolean existConfigUpdateTime() {
        String configUpdateTime = "";
        try {
            // Any exception is printed and leaves the empty string, which the next check treats as
            // missing.
            configUpdateTime = PaperDBManager.getConfigUpdateTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable time counts as due, so a fresh install refreshes the config.
        if (TextUtils.isEmpty(configUpdateTime)) {
            return true;
        }
        // True when the stored day parses to a date before today, so the config is refreshed at
        // most once per day.
        return TimeUtil.isBeforeToday(TimeUtil.getDayDateFromStr(configUpdateTime));
    }

    public static void updateStudentBookRuleUpdateTime(long cTime) {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Paired with the student book rule text; written by exeNetGetConfigInfoIml from the
            // first rule's updateTime.
            editor.putLong(KEY_GET_STUDENT_BOOK_RULE_UPDATE_TIME, cTime);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static long getStudentBookRuleUpdateTime() {
        try {
            initSharedPreference();
            // 0 when nothing is stored or there is no user.
            return instance.sharedPreferences.getLong(KEY_GET_STUDENT_BOOK_RULE_UPDATE_TIME, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void updateStudentBookConfigUpdateTime(long cTime) {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Paired with the student book config text; written from the first config element's
            // updateTime.
            editor.putLong(KEY_GET_STUDENT_BOOK_CONFIG_UPDATE_TIME, cTime);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static long getStudentBookConfigUpdateTime() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getLong(KEY_GET_STUDENT_BOOK_CONFIG_UPDATE_TIME, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void updateIntegrityScoreRuleUpdateTime(long cTime) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Taken from creditRule's own updateTime, or 0 when that is JSON null.
            editor.putLong(KEY_INTEGRITY_SCORE_RULE_UPDATE_TIME, cTime);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasUserId() {
        try {
            initSharedPreference();
            // The empty default set makes the answer false before putUserId has ever run.
            Set<String> ids = new HashSet<>();
            ids = instance.sharedPreferences.getStringSet(KEY_USER_ID, ids);
            // The set lives in the current user's own file, so it is checked against the same id
            // the file is named after.
            return ids.contains(UserManager.getInstance().getUserId());
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void putUserId() {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            Set<String> ids = new HashSet<>();
            // The set returned by getStringSet must not be modified in place, so it is copied
            // before the id is added.
            ids = new HashSet<>(instance.sharedPreferences.getStringSet(KEY_USER_ID, ids));
            // Adding an id that is already present leaves the set unchanged.
            ids.add(UserManager.getInstance().getUserId());
            editor.putStringSet(KEY_USER_ID, ids);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

    }

    public static boolean hasVersionTips() {

        try {
            initSharedPreference();
            // True until putVersionTips writes false; the fallback for a missing user is also
            // true.
            return instance.sharedPreferences.getBoolean(KEY_VERSION_TIPS, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void putShowImgesTips() {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // KEY_SHOW_IMAGES_TIPS is declared further down; as a compile-time constant it can be
            // used here before its declaration.
            editor.putBoolean(KEY_SHOW_IMAGES_TIPS, false);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasShowImgesTips() {

        try {
            initSharedPreference();
            // True until putShowImgesTips writes false, and also true with no user.
            return instance.sharedPreferences.getBoolean(KEY_SHOW_IMAGES_TIPS, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return true;
    }

    private static final String KEY_SHOW_IMAGES_TIPS = "KEY_SHOW_IMAGES_TIPS";

    /**
     * The key is supplied by the caller and shares the per-user file with the constants above, so
     * a key equal to one of their strings would overwrite that entry.
     */
    public static void moduleConfigOpen(String key ,boolean isNoteReview) {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putBoolean(key, isNoteReview);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static boolean isModuleConfigOpen(String key) {

        try {
            initSharedPreference();
            // A key that was never set reads false.
            return instance.sharedPreferences.getBoolean(key, false);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Caller-supplied key; once this writes false, hasShowNoteTips returns false for that key.
     */
    public static void putShowNoteTips(String key) {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putBoolean(key, false);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasShowNoteTips(String key) {

        try {
            initSharedPreference();
            // True until putShowNoteTips has written false for this key.
            return instance.sharedPreferences.getBoolean(key, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return true;
    }
    public static void putVersionTips() {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Switches hasVersionTips to false; nothing in this class writes true back.
            editor.putBoolean(KEY_VERSION_TIPS, false);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

    }

    public static long getIntegrityScoreRuleUpdateTime() {
        try {
            initSharedPreference();
            // 0 when unset, as with the other update-time getters.
            return instance.sharedPreferences.getLong(KEY_INTEGRITY_SCORE_RULE_UPDATE_TIME, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void updateUsableTimePeriodUpdateTime(long cTime) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putLong(KEY_USABLE_TIME_PERIOD_UPDATE_TIME, cTime);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static long getUsableTimePeriodUpdateTime() {
        try {
            initSharedPreference();
            // Written by exeNetGetConfigInfoIml from bookLimitResponse's updateTime.
            return instance.sharedPreferences.getLong(KEY_USABLE_TIME_PERIOD_UPDATE_TIME, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void updateQuestionPatternUpdateTime(long cTime) {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Taken from the first questionPattern element's updateTime, or 0 for an empty list.
            editor.putLong(KEY_QUESTION_PATTERN_UPDATETIME, cTime);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static long getQuestionPatternUpdateTime() {
        try {
            initSharedPreference();
            return instance.sharedPreferences.getLong(KEY_QUESTION_PATTERN_UPDATETIME, 0);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Private: only exeNetGetConfigInfoIml writes this key, with the JSON text of classConfigDto.
     */
    private static void updateClassSettingConfig(String configStr) {

        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_CLASS_SETTING_CONFIG, configStr);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Private: written only when the response has newClassConfigDto as an object.
     */
    private static void updateNewClassSettingConfig(String configStr) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_NEW_CLASS_SETTING_CONFIG, configStr);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新升级的课程设置
     * @return
     */
    public static String getNewClassSettingConfig() {
        try {
            initSharedPreference();
            // Null until a response carrying newClassConfigDto has been processed for this user.
            return instance.sharedPreferences.getString(KEY_NEW_CLASS_SETTING_CONFIG, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getClassSettingConfig() {
        try {
            initSharedPreference();
            // Null until a response with classConfigDto as an object has been processed.
            return instance.sharedPreferences.getString(KEY_CLASS_SETTING_CONFIG, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The "updateTime" of a config list's first element; an empty list counts as JSON null.
     */
    private static JsonElement firstUpdateTime(JsonArray list) {
        // Only index 0 is read, so later elements' times are ignored; a non-object first element
        // makes getAsJsonObject throw IllegalStateException.
        return list.size() == 0 ? JsonNull.INSTANCE : list.get(0).getAsJsonObject().get("updateTime");
    }

    /**
     * Stores each config section of a response on its own. Nothing here catches errors from parse,
     * so text that is not a JSON object fails before any section is stored.
     */
    public static void exeNetGetConfigInfoIml(String result, JsonParser parser) {

        JsonObject configJson = parser.parse(result).getAsJsonObject();
        // A section sent as JSON null is skipped, so its stored text and time keep their previous
        // values.
        if (!(configJson.get("bookRuleList") instanceof JsonNull)) {
            JsonArray ruleJson = configJson.get("bookRuleList").getAsJsonArray();
            JsonElement updateTime = firstUpdateTime(ruleJson);
            // The text is stored before its update time, so a failure while reading the time
            // leaves new text paired with the old time.
            PreferenceUtil.updateStudentBookRule(StringUtils.objectConvertToString(ruleJson));
            // A first element with updateTime 5 stores 5; an empty list or a JSON null time stores
            // 0.
            PreferenceUtil.updateStudentBookRuleUpdateTime(updateTime instanceof JsonNull ? 0 : updateTime.getAsLong());
        }

        if (!(configJson.get("bookConfigResponseList") instanceof JsonNull)) {
            JsonArray bookConfigResponseList = configJson.get("bookConfigResponseList").getAsJsonArray();
            JsonElement updateTime = firstUpdateTime(bookConfigResponseList);
            PreferenceUtil.updateStudentBookConfig(StringUtils.objectConvertToString(bookConfigResponseList));
            // Same rule as the book rules: the time of the first config element, else 0.
            PreferenceUtil.updateStudentBookConfigUpdateTime(updateTime instanceof JsonNull ? 0 : updateTime.getAsLong());

        }

        if (!(configJson.get("creditRule") instanceof JsonNull)) {
            JsonObject creditRule = configJson.get("creditRule").getAsJsonObject();
            PreferenceUtil.updateIntegrityScoreRule(StringUtils.objectConvertToString(creditRule));
            // For this single object the time is its own updateTime field, with 0 for JSON null.
            PreferenceUtil.updateIntegrityScoreRuleUpdateTime((creditRule.get("updateTime") instanceof JsonNull ? 0 : creditRule
                    .get("updateTime").getAsLong()));

        }
        if (!(configJson.get("bookLimitResponse") instanceof JsonNull)) {
            JsonObject bookLimitResponse = configJson.get("bookLimitResponse").getAsJsonObject();

            // The whole bookLimitResponse object is stored as text, and callers parse the periods
            // from it.
            PreferenceUtil.updateUsableTimePeriod(StringUtils.objectConvertToString(bookLimitResponse));
            PreferenceUtil
                    .updateUsableTimePeriodUpdateTime((bookLimitResponse.get("updateTime") instanceof JsonNull ? 0 : bookLimitResponse
                            .get("updateTime").getAsLong()));

            //不可用时间
            PreferenceUtil.updateUnUsableTimePeriod(StringUtils.objectConvertToString(bookLimitResponse));
        }

        if (!(configJson.get("questionPatternList") instanceof JsonNull)) {
            JsonArray questionPatternList = configJson.get("questionPatternList").getAsJsonArray();

            // The list's time comes from its first element, so an empty pattern list is stored
            // with time 0.
            JsonElement updateTime = firstUpdateTime(questionPatternList);
            /**
             * 知识点列表：便于判断哪些知识点要有自动识别
             */
            PreferenceUtil.updateQuestionPattern(StringUtils.objectConvertToString(questionPatternList));
            PreferenceUtil.updateQuestionPatternUpdateTime(updateTime instanceof JsonNull ? 0 : updateTime.getAsLong());
        }

        if (!(configJson.get("classConfigDto") instanceof JsonNull)) {
            JsonObject classConfigDto = null;
            try {
                // getAsJsonObject throws IllegalStateException when the field is not an object;
                // the catch leaves classConfigDto null, so the stored config is kept.
                classConfigDto = configJson.get("classConfigDto").getAsJsonObject();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (null != classConfigDto) {
                updateClassSettingConfig(classConfigDto.toString());
            }

        }
        // The has() check lets a response leave this field out entirely without reaching
        // getAsJsonObject.
        if (configJson.has("newClassConfigDto") && !(configJson.get("newClassConfigDto") instanceof JsonNull)) {
            JsonObject classConfigDto = null;
            try {
                classConfigDto = configJson.get("newClassConfigDto").getAsJsonObject();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (null != classConfigDto) {
                updateNewClassSettingConfig(classConfigDto.toString());
            }
        }
        if (!(configJson.get("judgeReportConfigDtos") instanceof JsonNull)) {
            JsonArray judgeReportConfigDtos = null;
            try {
                // A non-array value is caught and replaced with an empty JsonArray, so the stored
                // report config is overwritten with an empty list rather than kept.
                judgeReportConfigDtos = configJson.get("judgeReportConfigDtos").getAsJsonArray();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                judgeReportConfigDtos = new JsonArray();
            }
            if (null != judgeReportConfigDtos) {
                updateJudgeReportConfig(StringUtils.objectConvertToString(judgeReportConfigDtos));
            }
        }

        if (!(configJson.get("questionAppealDtos") instanceof JsonNull)) {
            JsonArray appealDtosArray = null;
            try {
                // Same handling as judgeReportConfigDtos: a non-array value stores an empty list.
                appealDtosArray = configJson.get("questionAppealDtos").getAsJsonArray();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                appealDtosArray = new JsonArray();
            }
            if (null != appealDtosArray) {
                updateQuestionAppealDtos(StringUtils.objectConvertToString(appealDtosArray));
            }
        }
    }

    /**
     * 更新申诉配置
     * @param appeals
     */
    private static void updateQuestionAppealDtos(String appeals) {
        // Private: only exeNetGetConfigInfoIml writes the appeal config, from questionAppealDtos.
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_APPEAL_CONFIG, appeals);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getQuestionAppealDtos() {
        try {
            initSharedPreference();
            // Null until a response with questionAppealDtos has been processed.
            return instance.sharedPreferences.getString(KEY_APPEAL_CONFIG, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void updateJudgeReportConfig(String reportConfig) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            editor.putString(KEY_JUDGE_REPORT_CONFIG, reportConfig);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    public static String getJudgeReportConfig() {
        try {
            initSharedPreference();
            // Null until a response with judgeReportConfigDtos has been processed.
            return instance.sharedPreferences.getString(KEY_JUDGE_REPORT_CONFIG, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public static String getBlankSubject() {
        try {
            initSharedPreference();
            // Deprecated; returns null when no blank subject was stored.
            return instance.sharedPreferences.getString(KEY_BLANK_SUBJECT, null);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public static void updateBlankSubject(String subject) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Deprecated; written only through this method in this class.
            editor.putString(KEY_BLANK_SUBJECT, subject);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static boolean isExistBlankSubject() {
        // Deprecated; true only for a stored non-empty subject.
        return !TextUtils.isEmpty(getBlankSubject());
    }

    /**
     * 首次从旧的批改模式升级到新的评审模式 <br>
     *
     * @param isFirst true第一次，false非第一次
     */
    public static void updateFirstUpgradeToSinQuesJudgeMode(boolean isFirst) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Read back by isFirstUpgradeToSinQuesJudgeMode, which is true until false is stored
            // here.
            editor.putBoolean(KEY_FIRST_UPDATE_TO_NEW_REFEREE_MODE, isFirst);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首次从旧的批改模式升级到新的评审模式<br>
     *
     * @see #updateFirstUpgradeToSinQuesJudgeMode(boolean)
     */
    public static boolean isFirstUpgradeToSinQuesJudgeMode() {
        try {
            initSharedPreference();
            // Unset reads true, and so does the missing-user fallback, so the first-upgrade path
            // runs whenever nothing was recorded.
            return instance.sharedPreferences.getBoolean(KEY_FIRST_UPDATE_TO_NEW_REFEREE_MODE, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 评审区是否有新内容，需要显示红点 true有新内容 false无新内容
     *
     * @param isShowRedDot
     */
    public static void setShowRedDot(boolean isShowRedDot) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Read back by isShowRedDot, which is true when unset.
            editor.putBoolean(REFEREEAREA_DOT_RED, isShowRedDot);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评审区是否有新内容，需要显示红点 true有新内容 false无新内容
     */
    public static boolean isShowRedDot() {
        try {
            initSharedPreference();
            // True both when unset and when there is no user.
            return instance.sharedPreferences.getBoolean(REFEREEAREA_DOT_RED, true);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 设置答题页面的字体大小
     *
     * @param textSize 字体大小
     */
    public static void setQuestionViewTextSizeType(int textSize) {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Stored as an int under KEY_QUESTION_VIEW_TEXT_SIZE_TYPE, which
            // getQuestionViewTextSizeType reads.
            editor.putInt(KEY_QUESTION_VIEW_TEXT_SIZE_TYPE, textSize);
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取答题页面的字体大小
     *
     * @return 字体大小
     */
    public static int getQuestionViewTextSizeType() {
        try {
            initSharedPreference();
            // 19 is used both when nothing is stored and when there is no user.
            return instance.sharedPreferences.getInt(KEY_QUESTION_VIEW_TEXT_SIZE_TYPE, 19);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return 19;
    }

    /**
     * 设置全部作业已消去
     */
    public static void setAllHomeworkCleared() {
        try {
            initSharedPreference();
            SharedPreferences.Editor editor = instance.sharedPreferences.edit();
            // Setting the flag and removing the old key go through one editor, so a single apply
            // commits both together.
            editor.putBoolean(KEY_ALL_HOMEWORK_HAS_CLEARED_373, true);
            editor.remove(KEY_ALL_HOMEWORK_HAS_CLEARED);//去掉老字段
            editor.apply();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查全部作业已消去
     */
    public static boolean isAllHomeworkCleared() {
        try {
            initSharedPreference();
            // False until setAllHomeworkCleared runs for this user; the old key is never read.
            return instance.sharedPreferences.getBoolean(KEY_ALL_HOMEWORK_HAS_CLEARED_373, false);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新新赛季弹框
     */
    public static void updateNewSeasonDialog() {
        try {
            initSharedPreference();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        SharedPreferences.Editor editor = instance.sharedPreferences.edit();
        // Only ever writes true; nothing in this class resets the new-season flag.
        editor.putBoolean(KEY_NEW_SEASON_DIALOG, true);
        editor.apply();
    }

    /**
     * 显示选择题最新赛季弹框
     *
     * @return
     */
    public static boolean getNewSeasonDialog() {
        try {
            initSharedPreference();
            // False until updateNewSeasonDialog has run for this user.
            return instance.sharedPreferences.getBoolean(KEY_NEW_SEASON_DIALOG, false);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示选择题最新赛季排名弹框
     *
     * @return
     */
    public static boolean getSeasonEndDialog(String key) {
        try {
            initSharedPreference();
            // Caller-supplied key, false until updateEndSeasonDialog writes true under the same
            // key.
            return instance.sharedPreferences.getBoolean(key, false);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新选择题最新赛季排名弹框
     *
     * @param key
     */
    public static void updateEndSeasonDialog(String key) {
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return;
        }
        SharedPreferences.Editor editor = instance.sharedPreferences.edit();
        // Marks this key as shown; each key is tracked on its own, so separate keys keep separate
        // flags.
        editor.putBoolean(key, true);
        editor.apply();
    }

    /**
     * 更新是否招募成功弹框已显示过的 URL
     *
     * @param url 压缩包地址
     */
    public static void updateHasShownRecruitedDialog(String url) {
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return;
        }
        SharedPreferences.Editor editor = instance.sharedPreferences.edit();
        // Only the latest url is kept; storing a new one replaces the previous one.
        editor.putString(KEY_RECRUITED_DIALOG_SHOWED_URL, url);
        editor.apply();
    }

    /**
     * 是否显示过是否招募成功弹框
     * 
     * @param url 压缩包地址
     * @return
     */
    public static boolean hasShownRecruitedDialog(String url) {
        // An empty or null url returns false without touching the preferences.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return false;
        }
        // True whenever url differs from the one last stored by updateHasShownRecruitedDialog,
        // including when none is stored; false only for that same url.
        return !TextUtils.equals(url, instance.sharedPreferences.getString(KEY_RECRUITED_DIALOG_SHOWED_URL, null));
    }

    /**
     * 更新第一次结束判题任务显示是否招募成功弹框已显示过
     */
    public static void updateHasShownRecruitedStatusDialog(boolean isSh) {
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return;
        }
        SharedPreferences.Editor editor = instance.sharedPreferences.edit();
        editor.putBoolean(KEY_RECRUITED_STATUS_DIALOG_SHOWED, isSh);
        editor.apply();
    }

    /**
     * 第一次结束判题任务显示是否招募成功弹框已显示过
     * 
     * @return
     */
    public static boolean hasShownRecruitedStatusDialog() {
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            // With no user this reads as already shown.
            return true;
        }
        // False until updateHasShownRecruitedStatusDialog stores true.
        return instance.sharedPreferences.getBoolean(KEY_RECRUITED_STATUS_DIALOG_SHOWED, false);
    }

    public static void updatePKScenePrompt(boolean isShow) {
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return;
        }
        SharedPreferences.Editor editor = instance.sharedPreferences.edit();
        // Read by hasPKScenePrompt; storing false turns it off for this user.
        editor.putBoolean(KEY_PKSCENE_PROMPT, isShow);
        editor.apply();
    }

    public static boolean hasPKScenePrompt() {
        try {
            initSharedPreference();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return true;
        }
        // True when unset, matching the missing-user fallback above.
        return instance.sharedPreferences.getBoolean(KEY_PKSCENE_PROMPT, true);
    }
}
