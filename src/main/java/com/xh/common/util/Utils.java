/*
 * Static helpers for an Android learning app: resource and view shortcuts, click debouncing,
 * number, time and size formatting, question-bean conversion, HTTP-failure messaging, local
 * diagnostic logging and assorted system checks. The methods share no instance state. The only
 * mutable state is a few static fields: the click timestamps and last action used by the debounce
 * checks, and the counter used while counting leaves. Every method except the last two wraps its
 * body in AppMethodBeat.i and .o calls that carry the same number, and each return path calls .o
 * before leaving. httpFailed builds on isActivityDestroyed and isShowTipDialogWhenHttpFail, and
 * the converters copy database beans into display beans field by field.
 */
package com.xh.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.FileUtil;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.beans.UniversalErrorBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.logutils.LogManager;
import com.xh.module.doquestion.helper.TopicHelper;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.utils.AndroidBug5497Workaround;
import com.xh.view.TipDialogHelper;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHTipView;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * The context is dereferenced directly, so it must be non-null here, unlike in getColor.
     */
    public static String getString(Context context, int id) {
        AppMethodBeat.i(129477);
        String text = context.getString(id);
        AppMethodBeat.o(129477);
        return text;
    }

    /**
     * A null context gives -1, which is the same int as opaque white (0xFFFFFFFF), so callers
     * cannot tell this fallback from a real white resource.
     */
    public static int getColor(Context context, int id) {
        AppMethodBeat.i(129479);
        if (context == null) {
            AppMethodBeat.o(129479);
            return -1;
        } else {
            int color = ContextCompat.getColor(context, id);
            AppMethodBeat.o(129479);
            return color;
        }
    }

    /**
     * There is no null check on the context here, unlike getColor.
     */
    public static Drawable getDrawable(Context context, int id) {
        AppMethodBeat.i(129481);
        Drawable drawable = ContextCompat.getDrawable(context, id);
        AppMethodBeat.o(129481);
        return drawable;
    }

    public static void setBackground(View view, Resources resources, Bitmap bitmap) {
        AppMethodBeat.i(129483);
        // The bitmap is wrapped in a BitmapDrawable tied to the given resources; below API 16 the
        // older setBackgroundDrawable call is used because setBackground does not exist there.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(bitmapDrawable);
        } else {
            view.setBackground(bitmapDrawable);
        }
        AppMethodBeat.o(129483);
    }

    /**
     * Time in milliseconds of the last tap accepted by isFastDoubleClickForStartActivity; it stays
     * 0 until the first one.
     */
    private static long lastClickTime;
    /**
     * Time of the last accepted tap for the action held in clickAction; it is reset to 0 whenever
     * the action changes.
     */
    public static long lastActionClickTime;
    /**
     * Action key of the last accepted tap; the no-argument overload passes this same
     * "default_action" value, so its taps share a window with explicit calls that use that key.
     */
    public static String clickAction = "default_action";

    /**
     * 判断double click
     */
    public static boolean isFastDoubleClickForStartActivity() {
        AppMethodBeat.i(129485);
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A tap within 600 ms of the last accepted one is rejected without updating lastClickTime,
        // so the window always runs from the last accepted tap: taps at t, t+500 and t+700 give
        // false, true, false. A zero or negative gap, as after a clock change, counts as not fast.
        if (0 < timeD && timeD < 600) {
            AppMethodBeat.o(129485);
            return true;
        }
        lastClickTime = time;
        AppMethodBeat.o(129485);
        return false;
    }

    public static boolean isFastDoubleClickForSecond() {
        AppMethodBeat.i(129486);
        // Uses the shared "default_action" key with the 2000 ms window of the overload below.
        boolean fastDoubleClickForSecond = isFastDoubleClickForSecond("default_action");
        AppMethodBeat.o(129486);
        return fastDoubleClickForSecond;
    }

    public static boolean isFastDoubleClickForSecond(String action) {
        AppMethodBeat.i(129490);
        // Switching to another action clears the timestamp, so the first tap on a new action
        // always passes: "a" at t, "a" at t+1500 gives true, then "b" at t+1600 gives false and
        // makes "b" the tracked action.
        if (!Utils.clickAction.equals(action)) {
            lastActionClickTime = 0;
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastActionClickTime;
        System.out.println("timeD: " + timeD);
        // Same rule as the 600 ms check but with a 2000 ms window; only accepted taps move
        // lastActionClickTime and clickAction.
        if (0 < timeD && timeD < 2000) {
            AppMethodBeat.o(129490);
            return true;
        }
        lastActionClickTime = time;
        Utils.clickAction = action;
        AppMethodBeat.o(129490);
        return false;
    }

    public static boolean isListEmpty(List list) {
        AppMethodBeat.i(129493);
        // A null list counts as empty, so callers need no separate null check.
        boolean isEmpty = list == null || list.size() <= 0;
        AppMethodBeat.o(129493);
        return isEmpty;
    }

    /**
     * 判断index是否越界
     */
    public static boolean isIndexOutOfBoundsForList(int index, List list) {
        AppMethodBeat.i(129495);
        // isListEmpty is evaluated first, so a null list never reaches size(), and every index on
        // an empty list counts as out of bounds.
        boolean outOfBounds = isListEmpty(list) || index < 0 || index >= list.size();
        AppMethodBeat.o(129495);
        return outOfBounds;
    }

    /**
     * 关闭弹框
     */
    public static void dismissDialog(Dialog dialogContainer) {
        AppMethodBeat.i(129498);
        if (dialogContainer != null) {
            // Errors from isShowing or dismiss are printed and swallowed, so they never reach the
            // caller.
            try {
                if (dialogContainer.isShowing()) {
                    dialogContainer.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(129498);
    }

    public static void dismissPopupWindow(PopupWindow popupWindow) {
        AppMethodBeat.i(129500);
        // Unlike dismissDialog, exceptions from dismiss are not caught here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        AppMethodBeat.o(129500);
    }

    /**
     * 复制内容到剪切板
     *
     * @param content 文本内容
     * @param context 上下文
     */
    public static void copy(String content, Context context) {
        AppMethodBeat.i(129503);
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text also serves as the clip's label.
        ClipData clip = ClipData.newPlainText(content, content);
        cmb.setPrimaryClip(clip);
        AppMethodBeat.o(129503);
    }

    /**
     * 屏幕高度（DisplayMetrics.heightPixels）
     */
    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(129506);
        // Values are in pixels, taken from the display metrics of the context's resources.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        AppMethodBeat.o(129506);
        return heightPixels;
    }

    /**
     * 屏幕宽度（DisplayMetrics.widthPixels）
     */
    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(129508);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        AppMethodBeat.o(129508);
        return widthPixels;
    }

    public static void toggleSoftInput(Context context) {
        AppMethodBeat.i(129511);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passes 0 as the show flags and HIDE_NOT_ALWAYS as the hide flags, so the same call opens
        // the keyboard when it is hidden and closes it when it is open, unless it was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        AppMethodBeat.o(129511);
    }

    public static void hideKeyBoard(Activity activity) {
        AppMethodBeat.i(129513);
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE) ;
        // Hiding needs the window token of the focused view, so nothing happens when no view has
        // focus or the focused view has no token.
        if(imm.isActive() && activity.getCurrentFocus()!=null && activity.getCurrentFocus().getWindowToken()!=null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS) ;
        }
        AppMethodBeat.o(129513);
    }

    /**
     * Compiled once; with matches() the whole input must be exactly one digit from 0 to 9.
     */
    private static Pattern isNumberPattern = Pattern.compile("[0-9]");

    /**
     * 判断是否为单个数字字符
     *
     * @param string 字符串
     * @return boolean
     */
    public static boolean isNumber(String string) {
        AppMethodBeat.i(129516);
        // "7" gives true, while "12", "" and "a" give false.
        boolean matches = isNumberPattern.matcher(string).matches();
        AppMethodBeat.o(129516);
        return matches;
    }

    /**
     * 计算正确率，保留一位小数
     */
    public static String calculateAccuracy(Integer rightAnswerNum, Integer questionNum) {
        AppMethodBeat.i(129523);
        // Both Integers are unboxed here, so neither may be null; a zero or negative count gives
        // "0%".
        if (rightAnswerNum > 0 && questionNum > 0) {
            // A right count at or above the total is capped at "100%".
            if (rightAnswerNum >= questionNum) {
                AppMethodBeat.o(129523);
                return "100%";
            }
            // The percentage is rounded to one decimal by scaling by 10, adding 0.5 and
            // truncating. For 2 of 3: 66.666… becomes 667.16, then 667, then 66.7, giving "66.7%".
            // For 1 of 2 the result is "50.0%", because float printing keeps one decimal.
            float accuracy = (rightAnswerNum.intValue() / (float) questionNum.intValue()) * 100;
            accuracy = (int) (accuracy * 10 + 0.5) / (float) 10;
            String accuracyStr = accuracy + "%";
            AppMethodBeat.o(129523);
            return accuracyStr;
        } else {
            AppMethodBeat.o(129523);
            return "0%";
        }
    }

    /**
     * 美术正确率，保留一位小数
     */
    public static String calculateArtsAccuracy(Integer rightAnswerNum, Integer questionNum) {
        AppMethodBeat.i(129528);
        if (rightAnswerNum > 0 && questionNum > 0) {
            // Same one-decimal rounding as calculateAccuracy but without the 100% cap, so 5 of 4
            // gives "125.0%".
            float accuracy = (rightAnswerNum.intValue() / (float) questionNum.intValue()) * 100;
            accuracy = (int) (accuracy * 10 + 0.5) / (float) 10;
            String accuracyStr = accuracy + "%";
            AppMethodBeat.o(129528);
            return accuracyStr;
        } else {
            AppMethodBeat.o(129528);
            return "0%";
        }
    }

    public static String getFormatTime(int seconds) {
        AppMethodBeat.i(129532);
        String time;
        // Under a minute only seconds are shown with a '' suffix, so 45 gives "45''". From 60 up,
        // minutes and leftover seconds are shown without zero padding, so 125 gives "2'5''".
        if (seconds < 60) {
            time = String.format(Locale.getDefault(), "%d\'\'", seconds);
        } else {
            int minute = seconds / 60;
            time = String.format(Locale.getDefault(), "%d\'%d\'\'", minute, seconds - minute * 60);
        }
        AppMethodBeat.o(129532);
        return time;
    }

    /**
     * Joins with commas and no spaces, so [a, b, c] gives "a,b,c"; a null or empty list gives "",
     * and null elements appear as "null".
     */
    public static String list2String(List<String> list) {
        AppMethodBeat.i(129534);
        if (isListEmpty(list)) {
            AppMethodBeat.o(129534);
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(list.get(i));
        }
        String result = stringBuilder.toString();
        AppMethodBeat.o(129534);
        return result;
    }

    /**
     * Same as the comma version but with a caller-chosen separator, which goes only between items:
     * [a, b] with " | " gives "a | b".
     */
    public static String list2String(List<String> list, String split) {
        AppMethodBeat.i(129537);
        if (isListEmpty(list)) {
            AppMethodBeat.o(129537);
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                stringBuilder.append(split);
            }
            stringBuilder.append(list.get(i));
        }
        String result = stringBuilder.toString();
        AppMethodBeat.o(129537);
        return result;
    }

    public static String getExternalFilesDir(Context context) throws GetUserInfoException {
        AppMethodBeat.i(129539);
        // Returns FileUtil.getBaseFilePath() unchanged; a GetUserInfoException from it passes
        // through to the caller.
        String unitPath = FileUtil.getBaseFilePath();
        AppMethodBeat.o(129539);
        return unitPath;
    }

    public static String getExternalCacheDir(Context context) throws GetUserInfoException {
        AppMethodBeat.i(129543);
        String unitPath = FileUtil.getBaseFilePath();
        // An empty base path yields null rather than a bare "cache" path; otherwise the result is
        // the base path, the platform separator and "cache".
        if (TextUtils.isEmpty(unitPath)) {
            AppMethodBeat.o(129543);
            return null;
        } else {
            String fileDir =  unitPath + File.separator + "cache";
            AppMethodBeat.o(129543);
            return fileDir;
        }
    }

    public static String[] list2Strings(ArrayList<String> urlLists) {
        AppMethodBeat.i(129547);
        // A null or empty list gives a one-element array holding null, never a zero-length array.
        if (isListEmpty(urlLists)) {
            String[] strings = new String[1];
            AppMethodBeat.o(129547);
            return strings;
        } else {
            // Elements are copied one by one in list order.
            String[] strings = new String[urlLists.size()];
            for (int i = 0; i < urlLists.size(); i++) {
                strings[i] = urlLists.get(i);
            }
            AppMethodBeat.o(129547);
            return strings;
        }
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        AppMethodBeat.i(129550);
        String versionName = "";
        String packname = context.getPackageName();
        try {
            // Flag 0 asks for no extra package data; on NameNotFoundException the stack trace is
            // printed and "" is returned.
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(packname, 0);
            versionName = packInfo.versionName ;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(129550);
        return versionName;
    }

    /**
     * 获取VersionCode
     *
     * @return VersionCode
     */
    public static int getVersionCode(Context context) {
        AppMethodBeat.i(129554);
        int versionCode = 0;
        String packname = context.getPackageName();
        try {
            // On NameNotFoundException the stack trace is printed and 0 is returned.
            versionCode = context.getPackageManager().getPackageInfo(packname, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(129554);
        return versionCode;
    }

    public static QuestionBean toQuestionBean(JudgeQuestion judgeQuestion) {
        AppMethodBeat.i(129558);
        // The bean is filled by convertToQuestionBean; the generic form of that method lets
        // callers fill a QuestionBean subclass instead.
        QuestionBean questionBean = new QuestionBean();
        convertToQuestionBean(judgeQuestion, questionBean);
        AppMethodBeat.o(129558);
        return questionBean;
    }

    public static <T extends QuestionBean> void convertToQuestionBean(JudgeQuestion judgeQuestion, T questionBean) {
        AppMethodBeat.i(129571);
        // Identifiers, URLs and the extra-field string are copied unchanged.
        questionBean.setSourceBookId(judgeQuestion.getSourceBookId());
        questionBean.setQuestionId(judgeQuestion.getQuestionId());
        questionBean.setParentQuestionId(judgeQuestion.getParentQuestionId());
        questionBean.setQuestionSystemType(judgeQuestion.getQuestionSystemType());
        questionBean.setFileListeningUrl(judgeQuestion.getListeningUrl());
        questionBean.setFileDrawingUrl(judgeQuestion.getDrawingUrl());
        questionBean.setExtra(judgeQuestion.getOtherFieldStr());
        String stemContent = judgeQuestion.getStemContent();
        // Only non-empty stem text goes through TopicHelper.decrypt; null or "" is stored as it
        // is.
        if (!TextUtils.isEmpty(stemContent)) {
            stemContent = TopicHelper.decrypt(stemContent);
        }
        questionBean.setStemContent(stemContent);
        int type = judgeQuestion.getStemContentType();
        // A content type of 0 is stored as 2, and any other value, such as 1, is kept; the explain
        // content type below follows the same rule.
        questionBean.setStemContentType(type == 0 ? 2 : type);
        questionBean.setExplainContent(judgeQuestion.getExplainContent());
        type = judgeQuestion.getExplainContentType();
        questionBean.setExplainContentType(type == 0 ? 2 : type);
        questionBean.setProofreadType(judgeQuestion.getCheckType());
        questionBean.setSonQuestionIds(judgeQuestion.getSonQuestionIds());
        questionBean.setDifficulty(judgeQuestion.getDifficulty());

        List<JudgeQuestion.AnswerFilesBean> answerFilesBeans = null;
        // The JSON string from getAnswerFile2Db takes precedence, and getAnswerFiles is used only
        // when that string is null or empty. Malformed JSON is printed and leaves the list null,
        // so no answer list is set.
        if (!TextUtils.isEmpty(judgeQuestion.getAnswerFile2Db())) {
            Gson gson = new Gson();
            try {
                answerFilesBeans = gson.fromJson(judgeQuestion.getAnswerFile2Db(), new TypeToken<List<JudgeQuestion.AnswerFilesBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            answerFilesBeans = judgeQuestion.getAnswerFiles();
        }
        if (!isListEmpty(answerFilesBeans)) {
            List<QTQuestionAnswer> answerFileList = new ArrayList<>();
            JudgeQuestion.AnswerFilesBean answerFilesBean = null;
            for (int i = 0; i < answerFilesBeans.size(); i++) {
                answerFilesBean = answerFilesBeans.get(i);
                QTQuestionAnswer answer = new QTQuestionAnswer();
                // The option number and keyboard type are copied only when non-null, so the new
                // answer keeps its own default otherwise.
                if (answerFilesBean.getOptionNum() != null) {
                    answer.setOptionsNum(answerFilesBean.getOptionNum());
                }
                answer.setAnswerContent(answerFilesBean.getAnswerContent());
                answer.setAnswerContentType(answerFilesBean.getAnswerContentType());
                answer.setIndex(answerFilesBean.getIndex());
                answer.setInputType(answerFilesBean.getInputType());
                if (judgeQuestion != null) {
                    if (answerFilesBean.getmKeyboardType() != null) {
                        answer.setKeyboardType(answerFilesBean.getmKeyboardType());
                    }
                }
                answerFileList.add(answer);
            }
            // setAnswerFileList is called only for a non-empty list; otherwise the bean's answer
            // list is left as it was.
            questionBean.setAnswerFileList(answerFileList);
        }
        int costTime = 0;
        // A null cost time is stored as 0.
        if (judgeQuestion.getCostTime() != null) {
            costTime = judgeQuestion.getCostTime().intValue();
        }
        questionBean.setCostTime(costTime);

        questionBean.setIntroduction(judgeQuestion.getDescription());
        questionBean.setQuestionUserType(judgeQuestion.getQuestionUserType());
        questionBean.setNewQuestionId(judgeQuestion.getNewQuestionId());
        AppMethodBeat.o(129571);
    }

    public static boolean isShowTipDialogWhenHttpFail(Activity activity, RequestFailBean failBean) {
        AppMethodBeat.i(129572);
        // TipDialogHelper receives the error code plus the append and upload info, and its result
        // is negated. httpFailed goes on to its own toast or dialog only when this method returns
        // true, that is, when showTipDialog returned false.
        boolean tipDialog = TipDialogHelper.showTipDialog(activity, failBean.getErrorCode(), failBean.getAppendInfo(), failBean.getUploadInfo());
        AppMethodBeat.o(129572);
        return !tipDialog;
    }

    /**
     * @return true, 强制升级 false  否则
     */
    public static boolean isForceUpdate(Activity activity) {
        AppMethodBeat.i(129573);
        // The result of XHTipView.tipUpdateDialog is returned as it is; the listener passed in
        // exits the app through AppManager when it is called.
        boolean isForceUpdate = XHTipView.tipUpdateDialog(activity, dialog -> {
            AppMethodBeat.i(129653);
            AppManager.getAppManager().appExit();
            AppMethodBeat.o(129653);
        });
        AppMethodBeat.o(129573);
        return isForceUpdate;
    }

    public static ExecutorService newSingleThreadExecutor() {
        AppMethodBeat.i(129576);
        // One core thread and one maximum thread run tasks in order from a bounded queue of 1024.
        // Once that queue is full, further tasks are dropped without any exception because of
        // DiscardPolicy. The one-minute keep-alive does not apply to the core thread, since core
        // timeout is not enabled.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                1, 1,
                1, TimeUnit.MINUTES,
                new ArrayBlockingQueue(1024),
                new ThreadPoolExecutor.DiscardPolicy()
        );
        AppMethodBeat.o(129576);
        return threadPoolExecutor;
    }

    public static void initAndroidBugUtil(Activity activity, QTQuestion qtQuestion) {
        AppMethodBeat.i(129579);
        // Only scene type 1 questions of system type 3, 4 or 5 whose first answer file has input
        // type 2 attach the workaround to the activity. Other scene or system types, and a first
        // answer of another input type, pass null. A type 3 to 5 question with no answer files
        // makes no call at all.
        if (qtQuestion.getSceneType() == 1) {
            int inputType = qtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
            if (inputType == 3 || inputType == 4 || inputType == 5) {
                if (qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList() != null && qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList().size() > 0) {
                    if (((QTQuestionAnswer) qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(0)).getInputType() == 2) {
                        AndroidBug5497Workaround.assistActivity(activity);
                    } else {
                        AndroidBug5497Workaround.assistActivity(null);
                    }
                }
            } else {
                AndroidBug5497Workaround.assistActivity(null);
            }
        } else {
            AndroidBug5497Workaround.assistActivity(null);
        }
        AppMethodBeat.o(129579);
    }


    public static boolean checkIfInUsableTimePeriod(Activity activity) {
        AppMethodBeat.i(129586);
        // The stored period is a JSON object with banStartTime and banEndTime. An empty value, bad
        // JSON or a missing key leaves at least one of the two null, and the app then counts as
        // usable.
        String timePeriod = PreferenceUtil.getUnUsableTimePeriod();
        String banStartTime = null;
        String banEndTime = null;
        if (!TextUtils.isEmpty(timePeriod)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(timePeriod);
                banStartTime = jsonObject.getString("banStartTime");
                banEndTime = jsonObject.getString("banEndTime");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (banStartTime == null || banEndTime == null) {
            AppMethodBeat.o(129586);
            return true;
        } else {
            // Both hour strings are turned into millisecond times by TimeUtil.getTimeMillByHour
            // and compared with the current time; the range is inclusive at both ends.
            long starTimeMill = TimeUtil.getTimeMillByHour(banStartTime);
            long endTimeMill = TimeUtil.getTimeMillByHour(banEndTime);
            long sysCurrentTimeMill = System.currentTimeMillis();

            // 在现在的时间在禁止的时间段范围内
            if (sysCurrentTimeMill >= starTimeMill && sysCurrentTimeMill <= endTimeMill) {
                // Inside the banned range a dialog naming the end time is shown and the method
                // returns false.
                SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity,
                        null,
                        String.format(Locale.getDefault(), "现在是午休时间，请在%s后使用应用，休息好才有精力学习哦~", banEndTime),
                        activity.getString(R.string.use_limit_ok_I_know),
                        null);
                AppMethodBeat.o(129586);
                return false;
            }
        }

        AppMethodBeat.o(129586);
        return true;
    }

    /**
     * Running total shared by the leaf-count recursion; it is reset at each getLeafNodeCount call,
     * so one count must finish before another starts.
     */
    private static int tempCount = 0;

    public static int getLeafNodeCount(Node parentNode) {
        AppMethodBeat.i(129588);
        // Example: a root whose children X and Y are not leaves, X having 2 leaf children and Y
        // having 3, adds 0 at the root, then 2 and 3, for a result of 5.
        tempCount = 0;
        int result = calculateNodeLeafCount(parentNode);
        AppMethodBeat.o(129588);
        return result;
    }

    private static int calculateNodeLeafCount(Node parentNode) {
        AppMethodBeat.i(129590);
        List<Node> children = parentNode.getChildren();
        // A node without children adds nothing and just returns the running total.
        if (isListEmpty(children)) {
            int result = tempCount;
            AppMethodBeat.o(129590);
            return result;
        }
        Node oneNode = children.get(0);
        // Only the first child's isLeaf is checked; when it is a leaf, all siblings are counted at
        // once through children.size().
        boolean isLeafNode = oneNode.isLeaf();
        if (isLeafNode) {
            tempCount = tempCount + children.size();
        }

        // Each child is then visited; the returned values are ignored because the total
        // accumulates in tempCount.
        for (Node node : children) {
            calculateNodeLeafCount(node);
        }
        int result = tempCount;
        AppMethodBeat.o(129590);
        return result;
    }

    /**
     * 将文件大小格式化为规定的显示方式
     *
     * @return 按照规定的格式显示的字符串，类似于“23.12KB”
     */
    public static String getFileFormatSize(long sizeByte) {
        AppMethodBeat.i(129593);
        String result = "";
        // Sizes under 1024 bytes are printed as whole bytes, so 1023 gives "1023B".
        if (sizeByte < 1024) {
            result = String.format(Locale.getDefault(), "%dB", sizeByte);
            AppMethodBeat.o(129593);
            return result;
        }

        // Each step divides by 1024 and prints two decimals in the default locale: 1536 gives
        // "1.50KB" ("1,50KB" where a comma is the decimal mark) and 5242880 gives "5.00MB". From
        // 1024 MB on the unit stays GB, so very large sizes show as thousands of GB.
        float sizeKB = sizeByte / (float) 1024;
        if (sizeKB < 1024.0f) {
            result = String.format(Locale.getDefault(), "%.2fKB", sizeKB);
            AppMethodBeat.o(129593);
            return result;
        }

        float sizeMB = sizeKB / (float) 1024;
        if (sizeMB < 1024.0f) {
            result = String.format(Locale.getDefault(), "%.2fMB", sizeMB);
            AppMethodBeat.o(129593);
            return result;
        }

        float sizeGB = sizeMB / (float) 1024;
        result = String.format(Locale.getDefault(), "%.2fGB", sizeGB);
        AppMethodBeat.o(129593);
        return result;
    }

    /**
     * Static field through which clearTextLineCache reaches a static array; the static block below
     * assigns it null.
     */
    private final static Field TEXT_LINE_CACHED;
    static {
        AppMethodBeat.i(129656);
        TEXT_LINE_CACHED = null;
        AppMethodBeat.o(129656);
    }

    /**
     * 清空 TEXT_LINE_CACHED 指向的静态数组内的缓存项
     */
    public static void clearTextLineCache() {
        AppMethodBeat.i(129596);
        // With no field set, the method returns without touching anything.
        if (TEXT_LINE_CACHED == null) {
            AppMethodBeat.o(129596);
            return;
        }

        Object cachedLines = null;
        try {
            // The field is static, so get receives null as the instance; any reflection error is
            // printed and leaves cachedLines null.
            cachedLines = TEXT_LINE_CACHED.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cachedLines != null) {
            // java.lang.reflect.Array is used so that any array type works; every slot is set to
            // null while the array itself stays in place.
            int n = Array.getLength(cachedLines);
            for (int i = 0; i < n; ++i) {
                Array.set(cachedLines, i, null);
            }
        }
        AppMethodBeat.o(129596);
    }

    /**
     * 处理Http请求失败
     *
     * @param activity 界面
     */
    public static void httpFailed(Activity activity, RequestFailBean failBean) {
        AppMethodBeat.i(129600);
        // isActivityDestroyed also covers a null activity, so no dialog or toast is attempted for
        // one.
        if (isActivityDestroyed(activity))  {
            AppMethodBeat.o(129600);
            return;
        }
        try {
            // The generic tip dialog comes first; the message parsing below runs only when
            // isShowTipDialogWhenHttpFail returns true.
            if (isShowTipDialogWhenHttpFail(activity, failBean)) {
                String businessErrorMsg = failBean.getBusinessErrorMsg();
                String realErrorMsg = null;
                JsonParser jsonParser = new JsonParser();
                try {
                    // The business error text is parsed as JSON and its "msg" member is taken as
                    // text. Non-JSON, a non-object or a missing member leaves realErrorMsg null
                    // and falls through to the tip-info toast.
                    JsonElement realErrorMsgJsonFirst = jsonParser.parse(businessErrorMsg);
                    if (realErrorMsgJsonFirst != null) {
                        JsonObject realErrorMsgJsonLast = realErrorMsgJsonFirst.getAsJsonObject();
                        JsonElement msgElement = realErrorMsgJsonLast.get("msg");
                        if (msgElement != null) {
                            realErrorMsg = msgElement.getAsString();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(realErrorMsg)) {
                    UniversalErrorBean universalErrorBean;
                    Gson gson = new Gson();
                    try {
                        // The msg text is read again as a UniversalErrorBean; if that throws or
                        // gives null, the raw msg text is toasted instead.
                        universalErrorBean = gson.fromJson(realErrorMsg, UniversalErrorBean.class);
                    } catch (Exception e) {
                        universalErrorBean = null;
                        e.printStackTrace();
                    }
                    if (universalErrorBean == null) {
                        CustomToast.show(Toast.LENGTH_LONG, realErrorMsg);
                    } else {
                        // 提示对话框
                        if (universalErrorBean.getType() == 0) {
                            // Type 0 shows a dialog with the bean's title and message. The button
                            // text comes from the first click event, or from a fixed default when
                            // there is none. When that event's isEvent flag is set the button gets
                            // an empty listener, otherwise null.
                            List<UniversalErrorBean.MessageClickEvent> messageClicks = universalErrorBean.getMessageClicks();
                            UniversalErrorBean.MessageClickEvent messageClickEvent = null;
                            if (!isListEmpty(messageClicks)) {
                                messageClickEvent = messageClicks.get(0);
                            }
                            SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity,
                                    universalErrorBean.getTitle(),
                                    universalErrorBean.getMsg(),
                                    messageClickEvent == null ? "好的，我知道" : messageClickEvent.getMsg(),
                                    messageClickEvent != null && messageClickEvent.isEvent() ? (dialog, which) -> {
                                    } : null);
                        } else { // Toast 提示
                            // Every type other than 0 ends in a long toast of the bean's message.
                            CustomToast.show(Toast.LENGTH_LONG, universalErrorBean.getMsg());
                        }
                    }
                } else {
                    // Without a usable msg, the request's own tip info is shown.
                    CustomToast.show(Toast.LENGTH_LONG, failBean.getTipInfo());
                }
            }
        } catch (Exception e) {
            // Any other exception in this flow, including from the dialog and toast helpers, is
            // printed and swallowed.
            e.printStackTrace();
        }
        AppMethodBeat.o(129600);
    }

    public static String getHttpFailedMsg(RequestFailBean failBean) {
        AppMethodBeat.i(129604);
        // A null bean gives null rather than the tip info.
        if (failBean == null) {
            AppMethodBeat.o(129604);
            return null;
        }
        String businessErrorMsg = failBean.getBusinessErrorMsg();
        String realErrorMsg = null;
        JsonParser jsonParser = new JsonParser();
        try {
            JsonElement realErrorMsgJsonFirst = jsonParser.parse(businessErrorMsg);
            // Two nested levels are read: the outer msg is itself JSON, and its own msg is the
            // final text, as in the example below. A single-level message makes the second step
            // throw. That, like any missing member, is caught and leads to getTipInfo.
            String firstErrorMsg = realErrorMsgJsonFirst.getAsJsonObject().get("msg").getAsString();
            // msg 内还嵌套一层 JSON：{"msg":"{\"msg\":\"请稍后重试\",\"type\":1}"}
            realErrorMsg = jsonParser.parse(firstErrorMsg).getAsJsonObject().get("msg").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or unparsed result falls back to the bean's tip info.
        String result = TextUtils.isEmpty(realErrorMsg) ? failBean.getTipInfo() : realErrorMsg;
        AppMethodBeat.o(129604);
        return result;
    }

    public static StudentQuestionBean toStudentQuestionBean(JudgeStudentBean judgeStudentBean) {
        AppMethodBeat.i(129605);
        StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
        // A null source yields an empty bean rather than null; only the student answer is copied.
        if (judgeStudentBean == null) {
            AppMethodBeat.o(129605);
            return studentQuestionBean;
        }
        studentQuestionBean.setStudentAnswer(judgeStudentBean.getStudentAnswer());
        AppMethodBeat.o(129605);
        return studentQuestionBean;
    }

    public static void saveLogBeforeDoHomework(String positionTag, String bookId, String homeworkId, Integer netCacheAmount, int residueAmount, String others) {
        AppMethodBeat.i(129609);
        // Builds a multi-line record of the position tag, network state, counts, user presence,
        // ids and the current drawn-question data from PaperDBManager, then writes it through
        // LocalLogManager. The two methods below write under the same key.
        StringBuilder message = new StringBuilder();
        message.append("位置：").append(positionTag).append("\n");
        message.append("在线：").append(NetWorkUtil.isNetworkAvailable()).append("\n");
        // The cache count is omitted when null, and it ends with ", " so it shares one line with
        // the remaining-count entry.
        if (netCacheAmount != null) {
            message.append("本地缓存局数：").append(netCacheAmount).append(", ");
        }
        message.append("作业剩余局数：").append(residueAmount).append("\n");
        message.append("用户信息是否为空：").append(UserManager.getInstance().getUser() == null).append("\n");
        message.append("bookId: ").append(bookId).append("\n");
        message.append("homeworkId: ").append(homeworkId).append("\n");
        message.append("其他信息：").append(others).append("\n");
        String questionData = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        message.append("当前抽题数据：").append(questionData).append("\n");
        message.append("----------------");
        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", message.toString());
        AppMethodBeat.o(129609);
    }

    public static void saveLogOnDoingHomework(String bookId, String homeworkId, int residueAmount, String paperLocalId, String viewIds, int currentIndex, String others) {
        AppMethodBeat.i(129613);
        // Same layout with a fixed position label, plus the local paper id, the question view ids
        // and the index of the question in progress; no drawn-question data is added.
        StringBuilder message = new StringBuilder();
        message.append("位置：").append("做题页面").append("\n");
        message.append("在线：").append(NetWorkUtil.isNetworkAvailable()).append("\n");
        message.append("作业剩余局数：").append(residueAmount).append("\n");
        message.append("用户信息是否为空：").append(UserManager.getInstance().getUser() == null).append("\n");
        message.append("bookId: ").append(bookId).append("\n");
        message.append("homeworkId: ").append(homeworkId).append("\n");
        message.append("localId: ").append(paperLocalId).append("\n");
        message.append("questions: ").append(viewIds).append("\n");
        message.append("当前正在做第").append(currentIndex).append("题\n");
        message.append("其他信息：").append(others).append("\n");
        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", message.toString());
        AppMethodBeat.o(129613);
    }

    public static void saveLogOnUploading(String positionTag, Integer netCacheAmount, String bookId, String homeworkId, String paperLocalId, String others) {
        AppMethodBeat.i(129615);
        StringBuilder message = new StringBuilder();
        message.append("位置：").append(positionTag).append("\n");
        message.append("在线：").append(NetWorkUtil.isNetworkAvailable()).append("\n");
        // Here netCacheAmount fills the remaining-count line, and a null value prints as "null".
        message.append("作业剩余局数：").append(netCacheAmount).append("\n");
        message.append("用户信息是否为空：").append(UserManager.getInstance().getUser() == null).append("\n");
        message.append("bookId: ").append(bookId).append("\n");
        message.append("homeworkId: ").append(homeworkId).append("\n");
        message.append("localId: ").append(paperLocalId).append("\n");
        message.append("其他信息：").append(others).append("\n");
        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", message.toString());
        AppMethodBeat.o(129615);
    }

    public static void startLecturePlayer(String path, String lectureId, int contentType, Activity activity) {
        AppMethodBeat.i(129622);
        Intent intent = new Intent("com.zalnerex.cwpplayer");
        // The player is found by this intent action: queryIntentActivities on the application's
        // package manager checks that some activity handles it, and an empty result shows a
        // not-installed toast and stops.
        List<ResolveInfo> infoList = XHApplication.getXHApplication().getPackageManager().queryIntentActivities(intent,0);
        if(infoList.isEmpty()){
            CustomToastUtil.showInfoToast("播放器还未安装！");
            AppMethodBeat.o(129622);
            return;
        }
        intent.putExtra("path", path);
        // bury 所需的数据
        JsonObject property = new JsonObject();
        try {
            // The activity's package name, the lecture id and the content type go into a JSON
            // object, passed as the play_bury_extras string extra next to path.
            property.addProperty("packageName", activity.getPackageName());
            property.addProperty("lectureId", lectureId);
            property.addProperty("lectureType", contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("play_bury_extras", property.toString());

        try {
            // startActivity can still fail after the check above; in that case an error toast is
            // shown instead of crashing.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtil.showErrorToast("未找到播放器或者播放器正在更新！");
        }
        AppMethodBeat.o(129622);
    }

    public static boolean isServiceRunning(String serviceName) {
        AppMethodBeat.i(129629);
        // An empty name and an unavailable ActivityManager both give false.
        if (TextUtils.isEmpty(serviceName)) {
            AppMethodBeat.o(129629);
            return false;
        } else {
            ActivityManager myManager = (ActivityManager)XHApplication.getXHApplication().getSystemService(Context.ACTIVITY_SERVICE);
            if (myManager == null) {
                AppMethodBeat.o(129629);
                return false;
            } else {
                try {
                    // The full class name of each running service reported by getRunningServices
                    // is compared with serviceName. An exception is printed, uploaded through
                    // LogManager when it has a message, and ends in false.
                    ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(Integer.MAX_VALUE);
                    for (int i = 0; i < runningService.size(); i++) {
                        if (runningService.get(i).service.getClassName().equals(serviceName)) {
                            AppMethodBeat.o(129629);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e.getMessage() != null) {
                        LogManager.getInstance().uploadLog("Utils----isServiceRunning----" + e.getMessage());
                    }
                }
                AppMethodBeat.o(129629);
                return false;
            }
        }
    }

    public static String createBookDownLoadCachePath(String bookId) throws GetUserInfoException {
        AppMethodBeat.i(129631);
        // The path is built as the cache dir, then "books", then bookId, joined with the platform
        // separator; a GetUserInfoException from the base path lookup passes through.
        String path =  Utils.getExternalCacheDir(XhBaseApplication.mContext) + File.separator + "books" + File.separator + bookId;
        AppMethodBeat.o(129631);
        return path;
    }

    public static boolean isMainThread() {
        AppMethodBeat.i(129634);
        // True only when the calling thread's looper is the main looper; a thread without a looper
        // gets null from myLooper and so false.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        AppMethodBeat.o(129634);
        return isMainThread;
	}

	public static boolean isMicroList(String url) {
		AppMethodBeat.i(129638);
		List<MicroEntity> microEntityList = PaperDBManager.getMicroList();
		// An empty list from PaperDBManager accepts every URL.
		if (microEntityList.isEmpty()) {
            AppMethodBeat.o(129638);
            return true;
		}
		// Only the host part of the URL is compared, by exact case-sensitive equality with each
		// entry's getUrl value, so scheme, port and path do not matter. A rejected URL is written
		// to the local log under "targetUrl".
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		for (int i = 0; i < microEntityList.size(); i++) {
			if (host.equals(microEntityList.get(i).getUrl())) {
				AppMethodBeat.o(129638);
				return true;
			}
		}
		LocalLogManager.getInstance().write("targetUrl",url);
        AppMethodBeat.o(129638);
		return false;
	}
	public static Bitmap drawableToBitmap(Drawable drawable) {
        AppMethodBeat.i(129641);
		// A BitmapDrawable hands back its own bitmap without any drawing.
		if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            AppMethodBeat.o(129641);
            return bitmap;
		}

		// Other drawables are drawn onto a new ARGB_8888 bitmap of their intrinsic size.
		// createBitmap throws if either size is not positive, as for drawables with no intrinsic
		// size. Drawing uses the drawable's current bounds.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		drawable.draw(canvas);
        AppMethodBeat.o(129641);
		return bitmap;
	}

	/**
     * An {@link Activity} is considered destroyed if any of the following are true:
     * <p>
     * The {@link Activity} is {@code null}.
     * <p>
     * The {@link Activity#isDestroyed()} returns {@code true}.
     * <p>
     * The {@link Activity#isFinishing()} returns {@code true}.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        AppMethodBeat.i(129644);
        if (activity != null) {
            // isDestroyed exists only from API 17, so on older devices the check relies on
            // isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                AppMethodBeat.o(129644);
                return true;
            }
            if (activity.isFinishing()) {
                AppMethodBeat.o(129644);
                return true;
            }
            AppMethodBeat.o(129644);
            return false;
        }
        AppMethodBeat.o(129644);
        return true;
    }

    public static boolean isScreenOn(Context context) {
        AppMethodBeat.i(129646);
        // The screen state is read from the POWER_SERVICE system manager.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        AppMethodBeat.o(129646);
        return isScreenOn;
    }

    /**
     * 是否重做错题
     */
    public static boolean isReanswerWrongQuestion(StudentGameBean gameBean) {
        AppMethodBeat.i(129650);
        // A null bean or a null capture type counts as 0; only the value 2 returns true.
        int wrongCaptureType = 0;
        if (gameBean != null && gameBean.getWrongCaptureType() != null) {
            wrongCaptureType = gameBean.getWrongCaptureType();
        }
        boolean isReanswerWrongQuestion = wrongCaptureType == 2;
        AppMethodBeat.o(129650);
        return isReanswerWrongQuestion;
    }

    /**
     * 根据正确数量和总数量，计算正确率
     */
    public static int getAccuracyInt(int rightNum, int judgeNum) {
        int accuracy = 0;
        if (judgeNum != 0) {
            // The percentage is truncated toward zero, so 2 of 3 gives 66, not 67; a zero total
            // gives 0.
            accuracy = (int) (((double) rightNum / (double) judgeNum) * 100);
        }
        return accuracy;
    }

    public static int getProgressForPB(int progress, int total) {
        // Rounds half up to a whole percent, so 2 of 3 gives 66.67 + 0.5, then 67. With a zero
        // total, float division gives NaN for zero progress, which casts to 0. For positive
        // progress it gives Infinity, which casts to Integer.MAX_VALUE.
        float percent = progress * 1.0f / total;
        return (int) (percent * 100 + 0.5f);
    }

}
