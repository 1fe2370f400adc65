/*
 * Static helpers behind the question, homework and game screens, with no state of their own. They
 * build question objects for each display scene and restore a student's saved answers into them
 * from JSON and handwriting files. They also read class settings from stored preference JSON,
 * matched against the first user row, and count or update game rows in the table chosen by book
 * kind. The rest map codes to labels, colours and flags. A question must be built with one of the
 * getQtQuestion methods before a restore method runs, because restoring writes into the question's
 * main entity.
 */
package com.xh.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.main.beans.ScoreLevelBean;
import com.xh.abrustu.microlecture.LectureCallBack;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.common.R;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.ClassSettingBean;
import com.xh.common.doexercise.beans.ClassSettingConfigBean;
import com.xh.common.doexercise.beans.NewClassSettingConfigBean;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.doexercise.beans.SelectQuestionBean;
import com.xh.common.doexercise.beans.SpecialStudentAnswerBean;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.widget.ExplainDialog;
import com.xh.logutils.LogManager;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.config.XHInputMethodConfig;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicUtil {
    /**
     * Sets both the text and the colour of the view. Difficulty 3 and 2 get their own colours and
     * labels, 0 gets an empty label with the same colour as the default, and every other value,
     * such as 1, 4 or -1, falls to the 易 branch.
     */
    public static void setDifficultyTxt(TextView textView, int difficulty) {
        String difficultyTxt;
        int color;
        if (difficulty == 3) {
            color = Utils.getColor(textView.getContext(), R.color.color_f75555);
            difficultyTxt = "难";
        } else if (difficulty == 2) {
            color = Utils.getColor(textView.getContext(), R.color.color_ffab00);
            difficultyTxt = "中";
        } else if (difficulty == 0) { //未知
            color = Utils.getColor(textView.getContext(), R.color.color_22a863);
            difficultyTxt = "";
        } else {
            color = Utils.getColor(textView.getContext(), R.color.color_22a863);
            difficultyTxt = "易";
        }
        textView.setTextColor(color);
        textView.setText(difficultyTxt);
    }

    /**
     * Uses the same mapping as setDifficultyTxt but resolves colours through the application
     * context and returns (label, colour), so it can be called where no view exists yet.
     */
    public static Pair<String, Integer> getDifficultyText(int difficulty) {
        String difficultyTxt;
        int color;
        XHApplication xhApplication = XHApplication.getXHApplication();
        if (difficulty == 3) {
            color = Utils.getColor(xhApplication, R.color.color_f75555);
            difficultyTxt = "难";
        } else if (difficulty == 2) {
            color = Utils.getColor(xhApplication, R.color.color_ffab00);
            difficultyTxt = "中";
        } else if (difficulty == 0) { //未知
            color = Utils.getColor(xhApplication, R.color.color_22a863);
            difficultyTxt = "";
        } else {
            color = Utils.getColor(xhApplication, R.color.color_22a863);
            difficultyTxt = "易";
        }
        return new Pair<>(difficultyTxt, color);
    }

    /**
     * With no per-book score config the result is a fixed 30. Otherwise difficulty 2 reads the B
     * time, 3 reads the C time, and every other value, 0 included, reads the A time.
     */
    public static int getSurpriseTime(String bookId, int difficulty){
        int surpriseTime;
        ScoreLevelBean scoreLevelBean = ScoreLevelRule.getStudentBookConfig(bookId);
        if(scoreLevelBean == null){
            return 30;
        }
        switch (difficulty){
            case 2:
                surpriseTime = scoreLevelBean.getDifficultyBTime();
                break;
            case 3:
                surpriseTime = scoreLevelBean.getDifficultyCTime();
                break;
            default:
                surpriseTime = scoreLevelBean.getDifficultyATime();
                break;
        }
        return surpriseTime;
    }

    /**
     * Each public builder delegates to getQtQuestion and then sets only the scene type, plus the
     * client type for the browse variants. Callers pick a scene by picking a builder.
     */
    public static QTQuestion getQtQuestionForDoing(QTQuestionContent questionContent, List<QTQuestionEntity> qtQuestionEntityList) {
        QTQuestion qtQuestion = getQtQuestion(questionContent, qtQuestionEntityList);
        qtQuestion.setSceneType(1);
        return qtQuestion;
    }

    public static QTQuestion getQtQuestionForBrowse(QTQuestionContent questionContent, List<QTQuestionEntity> qtQuestionEntityList) {
        QTQuestion qtQuestion = getQtQuestion(questionContent, qtQuestionEntityList);
        qtQuestion.setSceneType(0);
        qtQuestion.setClientType(0);
        return qtQuestion;
    }

    /**
     * The only builder that sets client type 1. The others leave the 0 written by getQtQuestion.
     */
    public static QTQuestion getQtQuestionForTeacherBrowse(QTQuestionContent questionContent, List<QTQuestionEntity> qtQuestionEntityList) {
        QTQuestion qtQuestion = getQtQuestion(questionContent, qtQuestionEntityList);
        qtQuestion.setSceneType(6);
        qtQuestion.setClientType(1);
        return qtQuestion;
    }

    public static QTQuestion getQtQuestionForFinish(QTQuestionContent questionContent, List<QTQuestionEntity> qtQuestionEntityList) {
        QTQuestion qtQuestion = getQtQuestion(questionContent, qtQuestionEntityList);
        qtQuestion.setSceneType(5);
        return qtQuestion;
    }

    /**
     * Wraps the content in a new main entity and attaches the caller's sub-entity list as given.
     * The concrete type is NewQTQuestion, answers are shown by default, and client type starts at
     * 0 for the wrappers to override.
     */
    private static QTQuestion getQtQuestion(QTQuestionContent questionContent, List<QTQuestionEntity> qtQuestionEntityList) {
        NewQTQuestion qtQuestion = new NewQTQuestion();
        qtQuestion.setShowAnswer(true);//默认都显示答案
        QTQuestionEntity mainTopicQuestionEntity = new QTQuestionEntity();
        mainTopicQuestionEntity.setQuestionContent(questionContent);
        qtQuestion.setQTQuestionEntity(mainTopicQuestionEntity);
        qtQuestion.setQTQuestionEntityList(qtQuestionEntityList);
        qtQuestion.setClientType(0);
        return qtQuestion;
    }

    /**
     * Does nothing when there is no activity or no HTML. Otherwise it shows the explanation dialog
     * docked at the bottom with a half-dimmed background, using the activity's support fragment
     * manager.
     */
    public static void showExplanatDialog(FragmentActivity activity, String errorParseHtml) {
        if (activity == null || TextUtils.isEmpty(errorParseHtml)) {
            return;
        }
        ExplainDialog.build(errorParseHtml)
                .setAnimStyle(R.style.DefaultAnimation)
                .setDimAmount(0.5f)
                .setHeight((int) XHDensityUtil.px2dp(300))
                .setShowBottom(true)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Embeds the fragment in a full HTML page that loads jQuery, a helper script, MathQuill and
     * its stylesheet from the app's assets. Long words are allowed to break, and the fragment is
     * drawn in the fixed orange font colour. The fragment is inserted without escaping, so it must
     * already be valid HTML.
     */
    public static String formatExplain(String errorParseHtml) {
        return "<html><head><meta http-equiv=\"Content-Type\" content=\"textml; charset=UTF-8\"/>" +
                "<script src=\"file:///android_asset/jquery.min.js\"></script>" +
                "<script src=\"file:///android_asset/function.js\"></script>" +
                "<script src=\"file:///android_asset/mathquill.min.js\"></script>" +
                "<LINK rel=stylesheet type=text/css href=\"file:///android_asset/mathquill.css\"/>" +
                "</head><body style=\"word-break: break-all;\">" +
                "<font color='#ff7f00' font-size = '16px'>" +
                errorParseHtml +
                "</font></body></html>";
    }

    /**
     * Restores a choice answer only: a null question, entity or content, or any type other than
     * choice, returns without change.
     */
    public static void recoverStudentAnswerDataIml(QTQuestion qtQuestion, List<String> imgPaths, int type, int proofreadType) {
        if (qtQuestion == null || qtQuestion.getQTQuestionEntity() == null || qtQuestion.getQTQuestionEntity().getQuestionContent() == null) {
            return;
        }
        if (!TopicUtil.isChoice(type)) { //非选择题 不需要设置
            return;
        }
        // Builds a single result stored at key 0 and index 0. Its reply is the first image path,
        // or "" when there are none, so the view always gets an entry.
        SparseArray<QTResultEntity> resultEntities = new SparseArray<>();
        QTResultEntity qtResultEntity = new QTResultEntity();
        if (!Utils.isListEmpty(imgPaths)) {
            qtResultEntity.setStuReply(imgPaths.get(0));
        } else {
            qtResultEntity.setStuReply("");
        }
        // proofreadType 1 maps to result 1, and every other value maps to 2.
        if (proofreadType == 1) {
            qtResultEntity.setProofreadResult((byte) 1);
        } else {
            qtResultEntity.setProofreadResult((byte) 2);
        }
        qtResultEntity.setShowProofreadRed(true);
        qtResultEntity.setInputType(1);
        qtResultEntity.setIndex(0);
        resultEntities.put(0, qtResultEntity);
        //设置结果
        qtQuestion.getQTQuestionEntity().setResultDataSparse(resultEntities);
    }

    //恢复试卷里面已经保存的数据 历史学生答案
    public static void recoverStudentAnswerDataWhenDoExercise(QTQuestion qtQuestion, String jsonResultList) {
        // Passes a null book id, so the book-kind check below runs with null.
        recoverStudentAnswerDataIml(null, qtQuestion, jsonResultList);
    }

    //恢复试卷里面已经保存的数据
    public static void recoverStudentAnswerDataIml(String bookId, QTQuestion qtQuestion, String jsonResultList) {
        // Restores without the referee adjustment.
        recoverStudentAnswerDataIml(bookId, qtQuestion, jsonResultList, false);
    }

    /**
     * The question and its main entity must be non-null, because there is no null check before the
     * final write. An empty string, or JSON that parses to no results, leaves the question
     * unchanged.
     */
    public static void recoverStudentAnswerDataIml(String bookId, QTQuestion qtQuestion, String jsonResultList, boolean ifFromReferee) {
        if (TextUtils.isEmpty(jsonResultList)) {
            return;
        }
        List<QTResultEntity> qtResultEntityList = getRecoverStudentAnswerData(jsonResultList);
        if (Utils.isListEmpty(qtResultEntityList)) {
            return;
        }
        //刚答完 包含本地路径，老师待复核 可能包含服务器路径数据
        String stuReply = qtResultEntityList.get(0).getStuReply();
        // For every book that is not Chinese basic, the first result's reply is treated as a path
        // to a file holding the full result JSON. The replies are taken from that file rather than
        // from the string passed in.
        if (!BookUtil.isChineseBasic(bookId)) {
            // With no reply path the method returns before writing any results, so those questions
            // show nothing restored.
            if (TextUtils.isEmpty(stuReply)) {
                return;
            }
            //本地文件不存在时，按服务器路径换算出本地路径再读取
            String localAnswer = null;
            File stuReplyFile = new File(stuReply);
            if (stuReplyFile.exists()) {
                localAnswer = FileUtil.readFromFile(stuReplyFile);
            } else {
                String localPathByServerPath = FileUtil.getLocalPathByServerPath(stuReply);
                File localPathStuReplyFile = new File(localPathByServerPath);
                if (localPathStuReplyFile.exists()) {
                    localAnswer = FileUtil.readFromFile(localPathStuReplyFile);
                }
            }
            // Falls back to the passed-in JSON itself when no file content was read. The loop
            // below then copies each entry's own reply back onto it, unless that reply is empty or
            // starts with http.
            String answer = jsonResultList;
            if (!TextUtils.isEmpty(localAnswer)) {
                answer = localAnswer;
            }
            List<QTResultEntity> qtResultEntityListForWrite = getRecoverStudentAnswerData(answer);
            if (Utils.isListEmpty(qtResultEntityListForWrite)) {
                return;
            }
            // Pairs entries by position and copies replies only where the file has an entry. An
            // original result beyond the file's length keeps its own reply. Empty or http replies
            // are written as null, so no remote address is kept as the reply.
            for (int i = 0; i < qtResultEntityList.size(); i++) {
                if (qtResultEntityListForWrite.size() > i) {
                    QTResultEntity qtResultEntityForWrite = qtResultEntityListForWrite.get(i);
                    String stuReplyForWrite = qtResultEntityForWrite.getStuReply();
                    if (TextUtils.isEmpty(stuReplyForWrite) || stuReplyForWrite.startsWith("http")) {//不允许http开头
                        stuReplyForWrite = null;
                    }
                    qtResultEntityList.get(i).setStuReply(stuReplyForWrite);
                }
            }
        }
        // Keys are taken from each result's own index, not its list position. A repeated index
        // therefore keeps the later entry.
        int resultSize = qtResultEntityList.size();
        SparseArray<QTResultEntity> qtResultEntitySparseArray = new SparseArray<>(resultSize);
        for (int i = 0; i < resultSize; i++) {
            QTResultEntity qtResultEntity = qtResultEntityList.get(i);
            // In referee mode a result with proofread value 1 is reset to 0 and its red mark
            // hidden, while every other value passes through unchanged.
            if (ifFromReferee) {
                if (qtResultEntity.getProofreadResult() == 1) {
                    qtResultEntity.setProofreadResult((byte) 0);
                    qtResultEntity.setShowProofreadRed(false);
                }
            }
            qtResultEntitySparseArray.put(qtResultEntity.getIndex(), qtResultEntity);
        }
        //设置结果
        qtQuestion.getQTQuestionEntity().setResultDataSparse(qtResultEntitySparseArray);
    }

    /**
     * The referee-area variant. It is the only caller here that passes true.
     */
    public static void recoverStudentAnswerDataForRefereeArea(String bookId, QTQuestion qtQuestion, String jsonResultList) {
        recoverStudentAnswerDataIml(bookId, qtQuestion, jsonResultList, true);
    }

    /**
     * Never returns null: empty input, unparsable input and a Gson null all give an empty list.
     */
    public static List<QTResultEntity> getRecoverStudentAnswerData(String jsonResultList) {
        List<QTResultEntity> qtResultEntityList = null;
        if (!TextUtils.isEmpty(jsonResultList)) {
            try {
                // First pass with org.json: each object missing isShowAnswerImg gets it set to
                // true, and the string is re-serialised from the edited array. An empty array
                // leaves the string as it was.
                JSONArray jsonArray = new JSONArray(jsonResultList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    if (!jsonObject.has("isShowAnswerImg")) {
                        jsonObject.put("isShowAnswerImg", true);
                    }
                    jsonResultList = jsonArray.toString();
                    Log.e("TAG", jsonResultList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            // A Gson failure is reported through the log uploader with the answer text and the
            // exception message. The null guard only keeps the formatted message from printing a
            // bare null.
            try {
                qtResultEntityList = gson.fromJson(jsonResultList, new TypeToken<List<QTResultEntity>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                if (null == jsonResultList) {
                    jsonResultList = "self:null";
                }
                LogManager.getInstance().uploadLog("笔记问题----" + (String.format("studentAnswer=%s,exception=%s", jsonResultList, e.getMessage())));
            }
        }
        if (qtResultEntityList == null) {
            qtResultEntityList = new ArrayList<>();
        }
        return qtResultEntityList;
    }

    /**
     * Maps question id to answer text. A repeated id keeps the last entry. A parse or iteration
     * failure is caught and returns whatever was already put, which is empty when parsing itself
     * failed.
     */
    public static HashMap<String, String> getRecoverSpecialStudentAnswerData(String jsonSpecialResultList) {
        List<SpecialStudentAnswerBean> qtResultEntityList;
        HashMap<String, String> specialStudentAnswerHashMap = new HashMap<>();
        if (!TextUtils.isEmpty(jsonSpecialResultList)) {
            Gson gson = new Gson();
            try {
                qtResultEntityList = gson.fromJson(jsonSpecialResultList, new TypeToken<List<SpecialStudentAnswerBean>>() {
                }.getType());
                for (SpecialStudentAnswerBean specialStudentAnswerBean : qtResultEntityList) {
                    specialStudentAnswerHashMap.put(specialStudentAnswerBean.getQuestionId(), specialStudentAnswerBean.getStudentAnswer());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return specialStudentAnswerHashMap;
    }

    /**
     * Same parse as getRecoverSpecialStudentAnswerData, but it keeps the whole bean per question
     * id.
     */
    public static HashMap<String, SpecialStudentAnswerBean> getRecoverSpecialStudentAnswerDataList(String jsonSpecialResultList) {
        List<SpecialStudentAnswerBean> qtResultEntityList;
        HashMap<String, SpecialStudentAnswerBean> specialStudentAnswerHashMap = new HashMap<>();
        if (!TextUtils.isEmpty(jsonSpecialResultList)) {
            Gson gson = new Gson();
            try {
                qtResultEntityList = gson.fromJson(jsonSpecialResultList, new TypeToken<List<SpecialStudentAnswerBean>>() {
                }.getType());
                for (SpecialStudentAnswerBean specialStudentAnswerBean : qtResultEntityList) {
                    specialStudentAnswerHashMap.put(specialStudentAnswerBean.getQuestionId(), specialStudentAnswerBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return specialStudentAnswerHashMap;
    }

    //把数据获取出来 为了取出类型 非大题目 从属于大题目的小题目
    public static List<AnswerTypeContent> getAnswerTypeContentList(String jsonSpecialResultList, int answerType) {
        // Returns one entry per answer when the JSON is a list whose first answer is non-empty,
        // each with that bean's own answer type. Otherwise the whole input string becomes a single
        // entry with the caller's answer type.
        List<AnswerTypeContent> answerTypeContentList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(jsonSpecialResultList)) {
                return answerTypeContentList;
            }
            List<SpecialStudentAnswerBean> specialStudentAnswerBeanList = new Gson().fromJson(jsonSpecialResultList,
                    new TypeToken<List<SpecialStudentAnswerBean>>() {
                    }.getType());
            // An empty first answer marks the sub-question case. An empty parsed list makes get(0)
            // throw, and the catch below also wraps the whole string, so both cases give one
            // entry.
            if (TextUtils.isEmpty(specialStudentAnswerBeanList.get(0).getStudentAnswer())) { //从属于大题目的小题目
                answerTypeContentList.add(new AnswerTypeContent(jsonSpecialResultList, answerType));
                return answerTypeContentList;
            }
            for (SpecialStudentAnswerBean specialStudentAnswerBean : specialStudentAnswerBeanList) {
                answerTypeContentList.add(new AnswerTypeContent(specialStudentAnswerBean.getStudentAnswer(), specialStudentAnswerBean.getAnswerType()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            answerTypeContentList.add(new AnswerTypeContent(jsonSpecialResultList, answerType));
        }
        return answerTypeContentList;
    }

    /**
     * Always a new empty mutable list, which callers can fill.
     */
    public static List<QTQuestionEntity> getQTQuestionEntityList() {
        return new ArrayList<>();
    }

    //根据数据判断是否是子题目
    public static boolean isSonQuestion(QuestionBean questionBean) {
        // A parent id counts only when it is non-empty, not "0" and at least two characters long.
        // So "5" gives false and "12" gives true.
        if (questionBean == null) {
            return false;
        }
        String parentQuestionId = questionBean.getParentQuestionId();
        return !(TextUtils.isEmpty(parentQuestionId) || "0".equals(parentQuestionId) || parentQuestionId.length() <= 1);
    }

    //根据数据判断是否是子题目
    public static boolean isSonQuestion(StudentQuestionBean studentQuestionBean) {
        if (studentQuestionBean == null) {
            return false;
        }
        String parentQuestionId = studentQuestionBean.getParentQuestionId();
        return !(TextUtils.isEmpty(parentQuestionId) || "0".equals(parentQuestionId) || parentQuestionId.length() <= 1);
    }

    /**
     * String form of the same rule, for callers that hold only the parent id.
     */
    public static boolean isSonQuestion(String parentQuestionId) {
        return !(TextUtils.isEmpty(parentQuestionId) || "0".equals(parentQuestionId) || parentQuestionId.length() <= 1);
    }

    public static void recoverStudentAnswerDataIml(String bookId, String draftId, HandWritingView handWritingView) {
        // Restores a handwriting draft into the view. An empty book id, an unresolved path, or a
        // missing or empty file returns without touching the view.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        String draftPath = getStudentDraftPath(bookId, draftId);
        if (TextUtils.isEmpty(draftPath)) {
            return;
        }
        File draftFile = new File(draftPath);
        String jsonResultList = null;
        if (draftFile.exists()) {
            jsonResultList = FileUtil.readFromFile(draftFile);
        }
        if (TextUtils.isEmpty(jsonResultList)) {
            return;
        }
        handWritingView.restoreToImage(jsonResultList);
    }

    public static String getStudentDraftPath(String bookId, String draftId){
        try {
            // The name is the book's temp handwriting directory plus "tmp", the draft id and
            // ".hw". For draft id 7 the file is tmp7.hw in that directory. Returns null when user
            // info cannot be resolved for the path.
            return FileUtil.getLocalTmpHandWritePath(bookId) + "tmp" + draftId + ".hw";
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean ifExistsUnUploadGames() {
        // Sums rows with status 2, 3 or 4 across all four game tables, without a book filter. One
        // such row anywhere makes the result true.
        long commonCount = DBUtil.getStudentSpellWordGameTable().queryBuilder().
                where(StudentSpellWordGameBeanDao.Properties.Status.in(2, 3, 4)).buildCount().count();
        commonCount += (DBUtil.getStudentEnglishGameTable().queryBuilder().
                where(StudentEnglishGameBeanDao.Properties.Status.in(2, 3, 4)).buildCount().count());
        commonCount += DBUtil.getStudentGameTable().queryBuilder().
                where(StudentGameBeanDao.Properties.Status.in(2, 3, 4)).buildCount().count();
        commonCount += (DBUtil.getStudentChineseBasicGameTable().queryBuilder().
                where(StudentChineseBasicGameBeanDao.Properties.Status.in(2, 3, 4)).buildCount().count());
        return commonCount >= 1;
    }

    /**
     * Picks the table by book kind, loads the row whose key is the bean's KId, sets status 5 and
     * writes it back. Books that are not Chinese basic, English, ancient-text or spell-words use
     * the general game table.
     */
    public static void updateUnUploadGame(StudentGameBean studentGameBean) {
        try {
            String bookId = studentGameBean.getBookId();
            if (BookUtil.isChineseBasic(bookId)) {
                StudentChineseBasicGameBean chineseBasicGameBean = DBUtil.getStudentChineseBasicGameTable().
                        query(studentGameBean.getKId());
                chineseBasicGameBean.setStatus(5);
                DBUtil.getStudentChineseBasicGameTable().update(chineseBasicGameBean);
            } else if (BookUtil.isEnglish(bookId) || BookUtil.isAncientSubscription(bookId)) {
                StudentEnglishGameBean studentEnglishGameBean = DBUtil.getStudentEnglishGameTable().
                        query(studentGameBean.getKId());
                studentEnglishGameBean.setStatus(5);
                DBUtil.getStudentEnglishGameTable().update(studentEnglishGameBean);
            } else if (BookUtil.isSpellWords(bookId)) {
                StudentSpellWordGameBean studentSpellWordGameBean = DBUtil.getStudentSpellWordGameTable().
                        query(studentGameBean.getKId());
                studentSpellWordGameBean.setStatus(5);
                DBUtil.getStudentSpellWordGameTable().update(studentSpellWordGameBean);
            } else {
                StudentGameBean gameBean = DBUtil.getStudentGameTable().
                        query(studentGameBean.getKId());
                gameBean.setStatus(5);
                DBUtil.getStudentGameTable().update(gameBean);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sends the error report asynchronously and only logs the outcome. Callers get no result and
     * no retry.
     */
    public static void uploadQuestionError(QuestionErrorReqBean questionErrorReqBean) {
        TopicRequest.uploadQuestionError(questionErrorReqBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String response) {
                XHLog.i(TopicUtil.class.getSimpleName(), "题目错误信息上报成功");
            }

            @Override
            public void failed(RequestFailBean bean) {
                XHLog.e(TopicUtil.class.getSimpleName(), "题目错误信息上报失败");
            }
        });
    }

    /**
     * Returns the first problem found, checking question, entity, content, stem and then answers
     * in that order, or null when none is found. A non-null message is also logged under a fixed
     * tag.
     */
    public static String isQuestionWrong(QTQuestion qtQuestion) {
        String msg = null;
        if (qtQuestion == null) {
            msg = "题目为空(QtQuestion)";
        } else if (qtQuestion.getQTQuestionEntity() == null) {
            msg = "题目实体为空(QTQuestionEntity)";
        } else if (qtQuestion.getQTQuestionEntity().getQuestionContent() == null) {
            msg = "题目未找到(QTQuestion#QTQuestionEntity#QuestionContent)";
        } else if (TextUtils.isEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getStemContent())) {
            msg = "题干内容为空(QTQuestion#QTQuestionEntity#QuestionContent#StemContent)";
        } else if (TextUtils.isEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds()) &&
                Utils.isListEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList())) {
            msg = "答案列表为空(QtQuestion#QTQuestionEntity#QuestionContent#AnswerFileList)";
        }
        if (!TextUtils.isEmpty(msg)) {
            XHLog.d("QuestionErrorLog", msg);
        }
        return msg;
    }

    /**
     * Per-book form of the count above. It queries only the table matching the book kind with a
     * book id filter, and books of no listed kind count as 0. Unlike updateUnUploadGame, only
     * science, knowledge and exam-science books use the general table.
     */
    public static boolean ifExistsUnUploadGames(String bookId) {
        long commonCount;
        if (BookUtil.isChineseBasic(bookId)) {
            commonCount = DBUtil.getStudentChineseBasicGameTable().queryBuilder().
                    where(StudentChineseBasicGameBeanDao.Properties.Status.in(2, 3, 4), StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId)).buildCount().count();
        } else if (BookUtil.isEnglish(bookId) || BookUtil.isAncientSubscription(bookId)) {
            commonCount = DBUtil.getStudentEnglishGameTable().queryBuilder().
                    where(StudentEnglishGameBeanDao.Properties.Status.in(2, 3, 4), StudentEnglishGameBeanDao.Properties.BookId.eq(bookId)).buildCount().count();
        } else if (BookUtil.isSpellWords(bookId)) {
            commonCount = DBUtil.getStudentSpellWordGameTable().queryBuilder().
                    where(StudentSpellWordGameBeanDao.Properties.Status.in(2, 3, 4), StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId)).buildCount().count();
        } else if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId) || BookUtil.isExamScience(bookId)) {
            commonCount = DBUtil.getStudentGameTable().queryBuilder().
                    where(StudentGameBeanDao.Properties.Status.in(2, 3, 4), StudentGameBeanDao.Properties.BookId.eq(bookId)).buildCount().count();
        } else {
            commonCount = 0;
        }
        return commonCount >= 1;
    }

    /**
     * Returns a default bean when the stored preference is unparsable or empty, has no subject
     * list, or no user row exists.
     */
    public static ClassSettingConfigBean getClassSettingParms() {
        ClassSettingConfigBean classSettingConfigBean = new ClassSettingConfigBean();
        ClassSettingBean classSettingBean = null;
        String classSettingConfig = PreferenceUtil.getClassSettingConfig();
        Gson gson = new Gson();
        try {
            classSettingBean = gson.fromJson(classSettingConfig, ClassSettingBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (classSettingBean == null) {
            return classSettingConfigBean;
        }
        List<ClassSettingBean.ClassSettingConfigListBean> classConfigSubjectDtoList = classSettingBean.getClassConfigSubjectDtoList();
        if (Utils.isListEmpty(classConfigSubjectDtoList)) {
            return classSettingConfigBean;
        }
        // Only the first user row is read for the class id. Config entries for other classes are
        // skipped.
        List<UserInfoBean> userInfoBeanList = DBUtil.getUserInfoTable().queryBuilder().limit(1).list();
        if (Utils.isListEmpty(userInfoBeanList)) {
            return classSettingConfigBean;
        }
        int classId = userInfoBeanList.get(0).getClassId();
        for (ClassSettingBean.ClassSettingConfigListBean classSettingConfigListBean : classConfigSubjectDtoList) {
            if (classSettingConfigListBean.getClassId() != classId) {
                continue;
            }
            // Type 1 fills the classical Chinese fields and type 3 the English ones, and other
            // types are ignored. If several matching entries share a type, the last one wins.
            if (classSettingConfigListBean.getType() == 1) {
                classSettingConfigBean.setClassicalTranslateCount(classSettingConfigListBean.getTranslateCount());
                classSettingConfigBean.setClassicalChineseAccuracy(classSettingConfigListBean.getAccuracy());
                classSettingConfigBean.setExerciseTimeChinese(classSettingConfigListBean.getExerciseTimeChinese());
            } else if (classSettingConfigListBean.getType() == 3) {
                classSettingConfigBean.setEnglishAccuracy(classSettingConfigListBean.getAccuracy());
                classSettingConfigBean.setEnglishType(classSettingConfigListBean.getEnglishType());
                classSettingConfigBean.setShowChToEnAudio(classSettingConfigListBean.isVoice());
                classSettingConfigBean.setExerciseTimeEnglish(classSettingConfigListBean.getExerciseTimeEnglish());
            }
        }
        return classSettingConfigBean;
    }

    /**
     * Same preference and user lookup as getClassSettingParms, but it reads the newer config key
     * and keeps only entries whose type equals classType.
     */
    public static NewClassSettingConfigBean getNewClassSettingParms(int classType) {
        NewClassSettingConfigBean newClassSettingConfigBean = new NewClassSettingConfigBean();
        ClassSettingBean classSettingBean = null;
        String newClassSettingConfig = PreferenceUtil.getNewClassSettingConfig();
        Gson gson = new Gson();
        try {
            classSettingBean = gson.fromJson(newClassSettingConfig, ClassSettingBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (classSettingBean == null) {
            return newClassSettingConfigBean;
        }
        List<ClassSettingBean.ClassSettingConfigListBean> classConfigSubjectDtoList = classSettingBean.getClassConfigSubjectDtoList();
        if (Utils.isListEmpty(classConfigSubjectDtoList)) {
            return newClassSettingConfigBean;
        }
        List<UserInfoBean> userInfoBeanList = DBUtil.getUserInfoTable().queryBuilder().limit(1).list();
        if (Utils.isListEmpty(userInfoBeanList)) {
            return newClassSettingConfigBean;
        }
        int classId = userInfoBeanList.get(0).getClassId();
        for (ClassSettingBean.ClassSettingConfigListBean classSettingConfigListBean : classConfigSubjectDtoList) {
            if (classSettingConfigListBean.getClassId() != classId) {
                continue;
            }
            if (classType == classSettingConfigListBean.getType()) {
                // Keys are the subject codes that the code pairs with each getter. Codes 11 and 12
                // are never put, so lookups for them return null and callers fall back to their
                // defaults.
                Map<Integer, Boolean> restMap = new HashMap<>();
                restMap.put(1, classSettingConfigListBean.isRestChinese());
                restMap.put(2, classSettingConfigListBean.isRestMath());
                restMap.put(3, classSettingConfigListBean.isRestEnglish());
                restMap.put(4, classSettingConfigListBean.isRestScience());
                restMap.put(5, classSettingConfigListBean.isRestHistoryAndSociety());
                restMap.put(6, classSettingConfigListBean.isRestMoral());
                restMap.put(7, classSettingConfigListBean.isRestPhysical());
                restMap.put(8, classSettingConfigListBean.isRestChemical());
                restMap.put(9, classSettingConfigListBean.isRestBiological());
                restMap.put(10, classSettingConfigListBean.isRestGeographic());
                restMap.put(13, classSettingConfigListBean.isRestGeneral());
                restMap.put(14, classSettingConfigListBean.isRestPolitical());
                restMap.put(15, classSettingConfigListBean.isRestInformation());
                restMap.put(16, classSettingConfigListBean.isRestHistory());
                restMap.put(17, classSettingConfigListBean.isRestArts());
                restMap.put(18, classSettingConfigListBean.isRestMusic());
                restMap.put(19, classSettingConfigListBean.isRestComprehensive());
                restMap.put(20, classSettingConfigListBean.isRestJapanese());
                restMap.put(21, classSettingConfigListBean.isRestMentalHealth());
                newClassSettingConfigBean.setRestMap(restMap);

                Map<Integer, Boolean> wrongBookMap = new HashMap<>();
                wrongBookMap.put(1, classSettingConfigListBean.isWrongBookChinese());
                wrongBookMap.put(2, classSettingConfigListBean.isWrongBookMath());
                wrongBookMap.put(3, classSettingConfigListBean.isWrongBookEnglish());
                wrongBookMap.put(4, classSettingConfigListBean.isWrongBookScience());
                wrongBookMap.put(5, classSettingConfigListBean.isWrongBookHistoryAndSociety());
                wrongBookMap.put(6, classSettingConfigListBean.isWrongBookMoral());
                wrongBookMap.put(7, classSettingConfigListBean.isWrongBookPhysical());
                wrongBookMap.put(8, classSettingConfigListBean.isWrongBookChemical());
                wrongBookMap.put(9, classSettingConfigListBean.isWrongBookBiological());
                wrongBookMap.put(10, classSettingConfigListBean.isWrongBookGeographic());
                wrongBookMap.put(13, classSettingConfigListBean.isWrongBookGeneral());
                wrongBookMap.put(14, classSettingConfigListBean.isWrongBookPolitical());
                wrongBookMap.put(15, classSettingConfigListBean.isWrongBookInformation());
                wrongBookMap.put(16, classSettingConfigListBean.isWrongBookHistory());
                wrongBookMap.put(17, classSettingConfigListBean.isWrongBookArts());
                wrongBookMap.put(18, classSettingConfigListBean.isWrongBookMusic());
                wrongBookMap.put(19, classSettingConfigListBean.isWrongBookComprehensive());
                wrongBookMap.put(20, classSettingConfigListBean.isWrongBookJapanese());
                wrongBookMap.put(21, classSettingConfigListBean.isWrongBookMentalHealth());
                newClassSettingConfigBean.setWrongBookMap(wrongBookMap);
            }
        }
        return newClassSettingConfigBean;
    }

    /**
     * Builds the settings for bookClassType and then looks up that same code in the wrong-book
     * map. An absent map or key gives false.
     */
    public static boolean isWrongBook(int bookClassType) {
        boolean isWrongBook = false;
        Map<Integer, Boolean> wrongBookMap = TopicUtil.getNewClassSettingParms(bookClassType).getWrongBookMap();
        if (wrongBookMap != null && wrongBookMap.size() > 0) {
            Boolean bool = wrongBookMap.get(bookClassType);
            if (bool != null) {
                isWrongBook = bool;
            }
        }
        return isWrongBook;
    }

    /**
     * Returns the negation of the stored rest flag for the code. When there is no config or key,
     * the result is false rather than true.
     */
    public static boolean isNotReset(int bookClassType) {
        boolean isRest = false;
        Map<Integer, Boolean> restMap = TopicUtil.getNewClassSettingParms(bookClassType).getRestMap();
        if (restMap != null && restMap.size() > 0) {
            Boolean bool = restMap.get(bookClassType);
            if (bool != null) {
                isRest = !bool;
            }
        }
        return isRest;
    }

    /**
     * Proofreading builder: scene type 2, with the defaults from getQtQuestion.
     */
    public static QTQuestion getQtQuestionForProofred(QTQuestionContent questionContent, List<QTQuestionEntity> qtQuestionEntityList) {
        QTQuestion qtQuestion = getQtQuestion(questionContent, qtQuestionEntityList);
        qtQuestion.setSceneType(2);
        return qtQuestion;
    }

    /**
     * @Description 构建书籍对应的修正关系列表
     */
    public static HashMap<String, String> buildRevisedQuestionMap(String bookId) {
        // Returns an empty map when the book's question file is not present, so callers never get
        // null.
        if (!DBForQuestionUtil.checkBookFileExist(bookId)) {
            return new HashMap<>();
        }
        List<QuestionBean> revisedQuestionBeanList = DBForQuestionUtil.getTQuestionHelper(bookId).queryRevisedQuestions();
        HashMap<String, String> revisedQuestionMap = new HashMap<>();
        if (!Utils.isListEmpty(revisedQuestionBeanList)) {
            for (QuestionBean questionBean : revisedQuestionBeanList) {
                List<String> oldQuestionIdList = questionBean.getOldQuestionIdList();
                if (Utils.isListEmpty(oldQuestionIdList)) {
                    continue;
                }
                // Maps each old id to the revised question's id. An old id listed under two
                // revised questions keeps the later one.
                for (String oldQuestionId : oldQuestionIdList) {
                    revisedQuestionMap.put(oldQuestionId, questionBean.getQuestionId());
                }

            }
        }
        return revisedQuestionMap;
    }

    /**
     * @Description 矫正过的题目列表
     */
    public static List<StudentQuestionBean> dealCorrectQuestionList(List<StudentQuestionBean> stuQuestionBeanList) {
        // Marks the given beans in place and returns the same list instance rather than a copy.
        for (StudentQuestionBean studentQuestionBean : stuQuestionBeanList) {
            studentQuestionBean.setIsCorrelation(1);
        }
        return stuQuestionBeanList;
    }

    /**
     * @param stuQuestionBean
     * @param questionBean
     * @return
     * @Description 判断一个修正的题, 是否展示过修正后的题目id,如果展示过修正后的题目id, 不再展示原始的题目id
     */
    public static boolean isShowOriginRevised(StudentQuestionBean stuQuestionBean, QuestionBean questionBean) {
        // With an original id on the student record, the result is true only when that id differs
        // from the correlation id and the question has a new id different from its own. Without
        // one, only the question's condition applies. For example, new id B on question A gives
        // true, and new id equal to A gives false.
        if (stuQuestionBean != null && !TextUtils.isEmpty(stuQuestionBean.getOriginalQuestionId())) {
            return !TextUtils.equals(stuQuestionBean.getOriginalQuestionId(), stuQuestionBean.getCorrelationQuestionId())
                    && !TextUtils.isEmpty(questionBean.getNewQuestionId())
                    && !TextUtils.equals(questionBean.getNewQuestionId(), questionBean.getQuestionId());
        }
        //新增的修正题,不查询过原始题目
        return !TextUtils.isEmpty(questionBean.getNewQuestionId())
                && !TextUtils.equals(questionBean.getNewQuestionId(), questionBean.getQuestionId());

    }

    /*选择题只保留第一个作答结果*/
    public static SparseArray<QTResultEntity> dealChoiceQuestion(QTQuestion question) {
        // For a choice question with results, returns a new array holding only the entry with the
        // smallest key, because SparseArray keeps its keys sorted. For keys {2, 0}, only key 0 is
        // kept. Other questions get their own array back unchanged, which may be null.
        SparseArray<QTResultEntity> result = null;
        SparseArray<QTResultEntity> resultArray = new SparseArray<>();
        try {
            result = question.getQTQuestionEntity().getResultDataSparse();
            boolean isChoiceQuestion = isChoice(question.getQTQuestionEntity().getQuestionContent().getQuestionSystemType());
            if (isChoiceQuestion && result != null && result.size() > 0) {
                int index = result.keyAt(0);
                QTResultEntity value = result.get(index);
                resultArray.append(index, value);
                result = resultArray;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtil.showErrorToast(e.getMessage());
        }
        return result;
    }

    public static void correctQuestionAnswer(StudentQuestionBean studentQuestionBean, QuestionBean questionBean) {
        try {
            // The student record's type wins when it is non-zero and differs, so the question is
            // shown as the student answered it. Zero means unset and leaves the question's type
            // alone.
            int questionBeanType = questionBean.getQuestionSystemType();
            if (questionBeanType != studentQuestionBean.getType() && studentQuestionBean.getType() != 0) {
                questionBean.setQuestionSystemType(studentQuestionBean.getType());
            }

            int questionBeanUserType = questionBean.getQuestionUserType();
            if (questionBeanUserType != studentQuestionBean.getUserType() && studentQuestionBean.getUserType() != 0) {
                questionBean.setQuestionUserType(studentQuestionBean.getUserType());
            }

            List<QTResultEntity> resultEntities = getRecoverStudentAnswerData(studentQuestionBean.getStudentAnswer());
            if (Utils.isListEmpty(resultEntities)) {
                return;
            }
            List<QTQuestionAnswer> answerList = questionBean.getAnswerFileList();
            if (Utils.isListEmpty(answerList)) {
                return;
            }
            // Results and standard answers are paired by index. Blanks whose input type already
            // matches are skipped, and every other blank takes the result's type. An index error
            // when there are more results than answers is absorbed by the outer catch.
            for (int i = 0; i < resultEntities.size(); i++) {
                QTResultEntity resultEntity = resultEntities.get(i);
                QTQuestionAnswer questionAnswer = answerList.get(i);
                int resultInputType = resultEntity.getInputType();
                if (resultInputType == questionAnswer.getInputType()) {
                    continue;
                }
                questionAnswer.setInputType(resultInputType);
            }

            // A first-blank input type of 3 turns system type 4 into 3, keeping the question type
            // consistent with the blanks just updated.
            int type = resultEntities.get(0).getInputType();
            if (type == 3 && questionBean.getQuestionSystemType() == 4) {
                questionBean.setQuestionSystemType(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*根据配置 更改候选词数量*/
    public static void updateCandidateWordCount(QuestionBean questionBean) {
        // Changes the shared input-method config only for a positive count that differs from the
        // current one. Zero or a negative value keeps the current size.
        if (questionBean != null) {
            int candidateWordCount = PaperDBManager.getCandidateWordConfig(questionBean.getQuestionUserType());
            if (candidateWordCount > 0 && XHInputMethodConfig.getInstance().getCandidateWordsSize() != candidateWordCount) {
                XHInputMethodConfig.getInstance().setCandidateWordsSize(candidateWordCount);
            }
        }
    }

    //把选择题id放到hashSet中
    public static void addShieldResponseList(List<SelectQuestionBean> selectQuestionBeans, HashSet<String> shieldResponseSet) {
        // A null set is ignored. Otherwise every question id is added, and the set removes
        // duplicates.
        if (shieldResponseSet == null) {
            return;
        }
        for (SelectQuestionBean selectQuestionBean : selectQuestionBeans) {
            shieldResponseSet.add(selectQuestionBean.getQuestionId());
        }
    }

    /*是否是客观题*/
    public static boolean isObjectiveCalculate(int questionType, int type) {
        // True for a system type in the no-proofread set whose other type is not 2. For example,
        // (1, 0) gives true and (1, 2) gives false.
        return isNotNeedProofread(questionType) && type != 2;
    }

    //请求伴学微课状态
    public static void requestQuestionMicroLecture(Set<String> idList, LectureCallBack callBack) {
        // With no ids or no callback no request is sent, so no callback method runs at all.
        if (idList == null || idList.size() == 0) {
            return;
        }
        if (callBack == null) {
            return;
        }
        // After a request is sent, onFinish runs on every path, after onSuccess or onFailed where
        // those run.
        TopicRequest.getQuestionsMicLectureStatus(idList, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String response) {
                // An empty body only shows a toast. An unparsable body calls neither onSuccess nor
                // onFailed, only onFinish.
                if (TextUtils.isEmpty(response)) {
                    CustomToastUtil.showErrorToast("微课查询失败");
                } else {
                    List<String> haveLectureQuestion = null;
                    try {
                        haveLectureQuestion = new Gson().fromJson(response, new TypeToken<List<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (haveLectureQuestion != null) {
                        callBack.onSuccess(haveLectureQuestion);
                    }
                }
                callBack.onFinish();
            }

            @Override
            public void failed(RequestFailBean bean) {
                callBack.onFailed(bean);
                callBack.onFinish();
            }
        });
    }

    public static boolean isSkipRest(String bookId) {
        //过滤中高考科学
        if (BookUtil.isExamScience(bookId)) {
            return true;
        }
        // The config is read as a JSON array of book id strings. For ["a","b"] and bookId "b" the
        // result is true. A missing or unparsable config gives false.
        String restConfig = PaperDBManager.getRestConfig();
        boolean skip = false;
        if (restConfig != null) {
            try {
                skip = new JsonParser().parse(restConfig).getAsJsonArray().contains(new JsonPrimitive(bookId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return skip;
    }

    /*计算子题目index*/
    public static void setSonQuestionIndex(QuestionBean question, List<QuestionBean> sonQuestions) {
        // Numbers the sub-questions 1, 2, 3 in list order and records the parent's index on each,
        // which is the link that saveQuestion later filters on.
        for (int i = 0; i < sonQuestions.size(); i++) {
            QuestionBean sonQuestion = sonQuestions.get(i);
            sonQuestion.setIndex(i + 1);
            sonQuestion.setParentIndex(question.getIndex());
        }
    }

    //是否展示学生的答案
    public static boolean isShowStudentAnswer(ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto, int questionType) {
        // True only with a non-null info object, at least one answer URL and a non-choice type.
        return questionInfoDto != null &&
                !Utils.isListEmpty(questionInfoDto.getAnswerUrlList()) &&
                !TopicUtil.isChoice(questionType);
    }

    /*获取验证的正确率*/
    public static int getTmpAccuracy(String accuracyStr) {
        // Strips percent signs and truncates toward zero, so "87.6%" gives 87. Empty input, "-",
        // unparsable text and a parsed value of exactly -1 all return 0.
        int accuracy = -1;
        if (!TextUtils.isEmpty(accuracyStr) && !TextUtils.equals(accuracyStr, "-")) {
            try {
                accuracy = new BigDecimal(accuracyStr.replace("%", "")).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (accuracy == -1) {
            accuracy = 0;
        }
        return accuracy;
    }

    /*通过id获取作业*/
    public static HomeWorkResBean getHomeWork(String id) {
        // unique() gives null when no row has this id, and limit(1) keeps it from seeing more than
        // one row.
        return (HomeWorkResBean) DBUtil.getHomeWorkResBeanTable().queryBuilder()
                .where(HomeWorkResBeanDao.Properties.Id.eq(id)).limit(1).unique();
    }

    /*数据库更新作业*/
    public static void updateHomeWork(HomeWorkResBean homeWorkResBean) {
        // A null bean is ignored. Otherwise the row is updated by its key.
        if (homeWorkResBean != null) {
            DBUtil.getHomeWorkResBeanTable().update(homeWorkResBean);
        }
    }

    /*判断本地答案是否损坏 重新渲染笔记*/
    public static boolean judgeLocalStudentAnswer(StudentQuestionBean studentQuestionBean, List<QTQuestionAnswer> answerList) {
        // Clears the answer on the bean in memory when the first reply's local file is gone, when
        // the number of results differs from the number of answers, or when any input type differs
        // at the same position. It does not save the bean, and it returns whether it cleared.
        boolean needClear = false;
        try {
            List<QTResultEntity> resultEntities = getRecoverStudentAnswerData(studentQuestionBean.getStudentAnswer());
            // No results or no standard answers returns false without clearing, so the caller
            // keeps the answer.
            if (Utils.isListEmpty(resultEntities)) {
                return false;
            }
            if (Utils.isListEmpty(answerList)) {
                return false;
            }
            String resultEntityPath = resultEntities.get(0).getStuReply();
            if (FileUtil.isLocalPath(resultEntityPath)) {
                if (!new File(resultEntityPath).exists()) {
                    needClear = true;
                    LocalLogManager.uploadLogToKibana("judgeLocalStudentAnswer", "题目答案的本地路径文件不存在");
                }
            }
            if (resultEntities.size() != answerList.size()) {
                needClear = true;
                LocalLogManager.uploadLogToKibana("judgeLocalStudentAnswer", String.format(Locale.getDefault(),
                        "学生笔迹答案与标准答案小空不一致，questionId: %s, gameId: %s", studentQuestionBean.getQuestionId(), studentQuestionBean.getGameId()));
            } else {
                for (int i = 0; i < resultEntities.size(); i++) {
                    QTResultEntity resultEntity = resultEntities.get(i);
                    QTQuestionAnswer questionAnswer = answerList.get(i);
                    if (resultEntity.getInputType() != questionAnswer.getInputType()) {
                        needClear = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (needClear) {
            studentQuestionBean.setStudentAnswer("");
        }
        return needClear;
    }

    /*获取信用分状态提示*/
    public static String getCredit() {
        // Only the first user row is checked. An empty table, or a credit of 0 or more, keeps the
        // default message.
        String msg = "未到开启时间";
        List<UserInfoBean> userInfoBeans = DBUtil.getUserInfoTable().queryAll();
        if (!Utils.isListEmpty(userInfoBeans)) {
            if (userInfoBeans.get(0).getCredit() < 0) {
                msg = "诚信分过低";
            }
        }
        return msg;
    }

    public static int getTmpAccuracy(StudentGameBean studentGameBean, int bookType) {
        int accuracy = -1;
        // First tries the shown accuracy string, such as "80%" giving 80. "--", empty text or
        // unparsable text leave -1, which triggers the fallback for the book type.
        if (!TextUtils.isEmpty(studentGameBean.getShowAccuracy()) && !TextUtils.equals(studentGameBean.getShowAccuracy(), "--")) {
            try {
                accuracy = new BigDecimal(studentGameBean.getShowAccuracy().replace("%", "")).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (BookUtil.isEnglish(bookType)) {
            if (accuracy == -1) {
                accuracy = studentGameBean.getAccuracy();
            }
        } else {
            // Fallback is right answers times 100 divided by the question count, with integer
            // division. For 7 right of 20 this gives 35. A count of 0 is replaced by 10, so 7
            // right then gives 70.
            if (accuracy == -1) {
                int total = studentGameBean.getQuestionCount();
                if (total == 0) {
                    total = 10;
                }
                accuracy = studentGameBean.getNewQuestionRight() * 100 / total;
            }
        }
        return accuracy;
    }

    public static Bitmap getCacheBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            // Copies the cached bitmap before the cache is disabled, because disabling releases
            // the cache and the bitmap it returned.
            Bitmap result = Bitmap.createBitmap(bitmap);
            // 销毁图片
            view.setDrawingCacheEnabled(false);
            return result;
        }
        return null;
    }

    public static void saveQuestion(QuestionBean parentQuestion, List<QuestionBean> questionBeans) {
        // Clears the stored note question first, so the save below replaces it instead of adding
        // to it.
        PaperDBManager.clearNoteQuestion();
        List<QuestionBean> selectQuestionBeanList = new ArrayList<>();
        selectQuestionBeanList.add(parentQuestion);
        // Stores the parent first, then only the children whose parent index matches the parent's
        // index, in list order, as one JSON array.
        for (int i = 0; i < questionBeans.size(); i++) {
            QuestionBean childQuestion = questionBeans.get(i);
            if (childQuestion.getParentIndex() != parentQuestion.getIndex()) {
                continue;
            }
            selectQuestionBeanList.add(childQuestion);
        }
        PaperDBManager.saveNoteQuestion(new Gson().toJson(selectQuestionBeanList));
    }

    /**
     * Bracketed labels with the same mapping as setDifficultyTxt: 0 gives an empty string, and any
     * value other than 2 or 3 gives (易).
     */
    public static String getDifficultyTxtFromDifficulty(int difficulty) {
        if (difficulty == 3) {
            return "(难)";
        } else if (difficulty == 2) {
            return "(中)";
        } else if (difficulty == 0) {
            return "";
        } else {
            return "(易)";
        }
    }

    /**
     * Maps 1, 0, 2, -1 and -2 to their labels, and every other game type to 其他.
     */
    public static String getGameNameByGameType(int gameType) {
        if (gameType == 1) {
            return "自练";
        } else if (gameType == 0) {
            return "作业";
        } else if (gameType == 2) {
            return "强化";
        } else if (gameType == -1) {
            return "自学";
        } else if (gameType == -2) {
            return "预习";
        } else {
            return "其他";
        }
    }

    /**
     * Converts the flag to 1 for special questions and 0 otherwise.
     */
    public static int getSpecialQuestionType(boolean isSpecial) {
        return isSpecial ? 1 : 0;
    }

    /*根据题型获取文本尺寸与图片缩放比例*/
    public static float[] getTextAndImgSizeByType(Context context, int questionSystemType) {
        // Returns {text size, image scale}. Type 26 gives {26, 1.4}, type 23 gives {23, 1.2}, and
        // every other type gives {19, 1}.
        float[] textAndImgSize = new float[2];
        switch (questionSystemType) {
            case 26:
                textAndImgSize[0] = 26;
                textAndImgSize[1] = 1.4f;
                break;
            case 23:
                textAndImgSize[0] = 23;
                textAndImgSize[1] = 1.2f;
                break;
            default:
                textAndImgSize[0] = 19;
                textAndImgSize[1] = 1;
                break;
        }
        return textAndImgSize;
    }

    /*获取试题类型*/
    public static String getTopicType(int questionType) {
        // 1 and 2 get their own labels, while 0 and every unknown value give 新.
        if (questionType == 0) {
            return "新";
        } else if (questionType == 1) {
            return "错";
        } else if (questionType == 2) {
            return "老";
        } else {
            return "新";
        }
    }

    public static boolean isAnswerUrl(int score) {
        return score == 1;
    }

    /**
     * Type 1 is the only choice type. Restoring, single-answer trimming and showing student
     * answers all depend on this check.
     */
    public static boolean isChoice(int questionSystemType) {
        return questionSystemType == 1;
    }

    //多选题
    public static boolean isMultiChoice(int questionSystemType, int qtResultEntityListSize) {
        // Requires more than one result entity, so a choice question with a single result is not
        // treated as multiple choice.
        return questionSystemType == 1 && qtResultEntityListSize > 1;
    }

    public static boolean isNotNeedProofread(int questionSystemType) {
        // True for system types 1, 2, 4, 7, 9, 10, 11 and 12.
        return 1 == questionSystemType || 2 == questionSystemType || 4 == questionSystemType ||
                7 == questionSystemType || 9 == questionSystemType || 10 == questionSystemType ||
                11 == questionSystemType || 12 == questionSystemType; //不需要批改
    }

    //不需要批改
    public static boolean isNotNewNeedProofread(int questionSystemType) {
        // The same set as isNotNeedProofread without 7 and 9.
        return 1 == questionSystemType || 2 == questionSystemType || 4 == questionSystemType ||
                10 == questionSystemType || 11 == questionSystemType || 12 == questionSystemType;
    }
}
