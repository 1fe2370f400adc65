/*
 * Runs one Chinese-basics exercise session. It reads the launch extras. Then it either resumes an
 * unfinished game from the local model or fetches a new problem set and saves it. It steps through
 * the question list one index at a time: it shows each question, runs a countdown, grades the
 * filled blanks, stores each result and, at the end, computes totals for a grade page. The steps
 * share curIndex, questionBeanList, curQtQuestion, mStudentGameBean, curDoProblemStatus and
 * curDoProblemTime. initExtra must run before readyToSelectTopic, because it builds mModel and
 * mExtraFields. A submission then flows through submit, checkAnswer, verifyAnswer,
 * storeQuestionBeforeNext and doViewWrongOrRight, and then nextTopic runs again.
 */
package com.xh.common.chinesebasics.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.main.event.UploadStuReplyEvent;
import com.xh.abrustu.spelling.widget.MediaPlayerManager;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.bean.ChosenAnswer;
import com.xh.common.chinesebasics.common.manager.BookWordsManager;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.model.impl.DoChineseBasicExerciseModel;
import com.xh.common.chinesebasics.presenter.IDoChineseBasicExercisePresenter;
import com.xh.common.chinesebasics.ui.IDoChineseBasicExerciseView;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicLearnSchoolReportActivity;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicOthersSchoolReportActivity;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicWrongQuestionsToAnswerActivity;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.doexercise.beans.DoExerciseExtraFields;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.QuestionExceptionReportUtil;
import com.xh.common.util.SessionMD5;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Every call on mView is guarded against null, because network callbacks, media callbacks and
 * delayed handler posts can run after the view reference has been cleared.
 */
public class DoChineseBasicExercisePresenter extends XhBasePresenter<IDoChineseBasicExerciseView> implements IDoChineseBasicExercisePresenter {

    private static final int MAX_WRONG_TIMES = 4;
    private DoChineseBasicExerciseModel mModel;
    /**
     * Log tag used only by the per-question debug line written in storeQuestionBeforeNext.
     */
    private final String TAG = "DoSpellWordTopic";
    /**
     * Reset to 0 each time showQuestion runs; the view reads and writes it through getBeginCount
     * and setBeginCount.
     */
    private int beginCount = 0;
    protected QTQuestion curQtQuestion;
    private DoExerciseExtraFields mExtraFields;
    private Long mGameId;
    protected int gameType;
    protected int subjectId;
    /**
     * The list being worked through. It holds the whole game on the first pass, is replaced by the
     * wrong-question list for a review round, and is reloaded as the whole game again when totals
     * are computed.
     */
    protected List<StudentChineseBasicQuestionBean> questionBeanList;
    /**
     * Starts at -1 so that the increment in nextTopic lands on index 0; any value at or past the
     * list size means the current pass is over.
     */
    protected int curIndex;
    protected String curQuestionId;
    /**
     * Values set here: 8 when a question is shown, 11 once listening audio has ended and the
     * countdown has started, 9 from submit until a verdict, and 10 after the verdict. Only 8 and
     * 11 let saveTimeConsumed record time.
     */
    protected int curDoProblemStatus;
    /**
     * Baseline from SystemClock.elapsedRealtime(). Elapsed time on the current question is
     * measured from here, and it is reset on resume, on each new question and after each stored
     * answer.
     */
    protected long curDoProblemTime;
    private ChosenAnswer readAnswer;
    private CatalogTagBean catalogTagBean;
    private QuestionBean questionBean;
    protected String bookId;
    protected String bookName;
    protected int bookType;
    protected String homeworkId;
    private HomeWorkResBean homeWorkResBean;
    protected int homeworkNum;
    protected int homeworkType;
    private boolean isShowGradePage;
    protected StudentChineseBasicGameBean mStudentGameBean;
    /**
     * Countdown length in seconds for the current question, as computed by getCostTime; it is
     * never below 15.
     */
    private int costTime;
    private boolean isOnEvaluating;
    private BookWordsManager.BookWordsManagerBean bookWordsManagerBean;
    private String originWrongQuestion;//原始错词再练
    MediaPlayerManager mMediaPlayer = new MediaPlayerManager(); // 听写题的语音播放
    protected int versionId;
    /**
     * Class-wide default seconds per answer box, read once in onPostInit; 0 means the fallback of
     * 15 is used.
     */
    private int exerciseTimeChinese;
    /**
     * Countdown progress handed back by the view, used by restoreCountDown as the start offset.
     */
    private int curProgress;
    /**
     * Once an exit is confirmed in backPre, this stays true, so onPause stops saving time for the
     * abandoned question.
     */
    private boolean isBackPre;//是否点击返回钮
    protected double curUpLevelScore;//主观题等级
    protected double curScore;//分数
    protected BaseDoExercisePresenter.ProofreadResult curProofreadResult;//用户存储批改结果

    /**
     * Copies the launch extras into fields. Missing ints read as 0 and missing strings as null,
     * except the wrong-words marker, which defaults to an empty string. The model is created with
     * bookId here, so every later database call depends on this running first.
     */
    @Override
    public void initExtra(Bundle b) {
        bookId = b.getString("KEY_BOOK_ID");
        bookName = b.getString("KEY_BOOK_NAME");
        homeworkId = b.getString("KEY_HOME_WORK_ID");
        homeworkNum = b.getInt("KEY_HOME_WORK_NUM");
        homeworkType = b.getInt("KEY_HOME_WORK_TYPE");
        gameType = b.getInt("KEY_GAME_TYPE");
        subjectId = b.getInt("KEY_SUBJECT_ID");
        versionId = b.getInt("KEY_BOOK_VERSION");
        bookType = BookUtil.getBookType(bookId);
        originWrongQuestion = b.getString("ORIGIN_RENEW_WRONG_QUESTION", "");
        mModel = new DoChineseBasicExerciseModel(bookId);
        onPostInit();
    }

    /**
     * Restarts the time baseline so that time spent in the background is not added when the
     * question is later stored.
     */
    @Override
    public void onResume() {
        curDoProblemTime = SystemClock.elapsedRealtime();
    }

    /**
     * Saves progress only when the user has not confirmed an exit and curIndex points at a real
     * question. The view is asked for its question state first, as the other save paths in this
     * class do.
     */
    @Override
    public void onPause() {
        if (!isBackPre && mView != null) {
            if (curIndex >= 0 && questionBeanList != null && curIndex < questionBeanList.size()) {
                mView.getQuestion();
                saveTimeConsumed();
            }
        }
    }

    /**
     * 暂停保存花费时间，这里比较特殊；判断在游戏开始或倒计时状态时才保存
     */
    private void saveTimeConsumed() {
        // Only statuses 8 and 11 (question shown or countdown running) add time. For example, a
        // question shown at 10,000 ms and paused at 25,000 ms adds 15,000 ms. The answers are
        // stored with isExit true, so each stored blank copy gets proofread result 2. The
        // question's status is left as it was, which is how nextTopicIml later spots a question
        // that was left halfway.
        if ((curDoProblemStatus == 8)
                || (curDoProblemStatus == 11)) {
            long endTime = SystemClock.elapsedRealtime();
            long timeConsumed = endTime - curDoProblemTime;
            StudentChineseBasicQuestionBean questionBean = questionBeanList.get(curIndex);
            questionBean.setTimeConsuming(questionBean.getTimeConsuming() + timeConsumed);
            storeStudentAnswer2StudentQuestionBean(questionBean, curQtQuestion.getQTQuestionEntity().getResultDataSparse(), true);
            mModel.updateStudentQuestion(questionBean);
        }
    }

    private void onPostInit() {
        // mExtraFields must exist before readyToSelectTopic, onPostInitGameBean and
        // cancelCountdown run, because all of them read it.
        mExtraFields = new DoExerciseExtraFields();
        exerciseTimeChinese = TopicUtil.getClassSettingParms().getExerciseTimeChinese();
    }

    public String getTitleText() {
        // One-based position over the list size; for example, curIndex 2 in a list of 10 gives
        // "3/10".
        return (curIndex + 1) + "/" + questionBeanList.size();
    }

    /**
     * Chooses which question list to work through and where in it to start, then shows the first
     * question through nextTopic.
     */
    @Override
    public void readyToSelectTopic() {
        if (mView == null) {
            return;
        }
        // Reset so that nextTopic's increment starts at 0 unless the resume scan below moves it
        // forward.
        curIndex = -1;


        mStudentGameBean = mModel.queryUnFinishGame(bookId, gameType, homeworkId);//查找未完成的题目
        if (mStudentGameBean != null) {
            // Type -2 and games still on their first pass reload the game's full question list.
            if (gameType == -2 || mStudentGameBean.getFinishQuestionStatus() == 0) {//未完成第一次答题
                questionBeanList = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
            } else {//已完成第一次做题
                // For a homework whose first pass is done, the accuracy goal is checked first. If
                // it fails, the saved game is dropped and a dialog is shown. If repeat practice is
                // switched off, the session goes straight to the summary.
                if (!TextUtils.isEmpty(homeworkId)) {
                    HomeWorkResBean homeWorkResBean = mModel.getHomeWork(homeworkId);
                    if (null != mExtraFields && null != homeWorkResBean) {
                        mExtraFields.setHomeworkAccuracy(homeWorkResBean.getAccuracy());
                    }
                    //判断作业完成状态
                    if (!checkIfAccuracyReachGoal()) return;
                    if (null != homeWorkResBean) {
                        if (!homeWorkResBean.getWrongQuestionsSwitch()) {//关闭重复练习
                            statisticsAndShowGradePage();
                            return;
                        }
                    }
                }
                // The review round works on the game's wrong questions; when fewer than
                // getAvailableNum() remain, there is nothing to review and the summary is shown.
                questionBeanList = mModel.queryErrorQuestionListByGameId(mStudentGameBean.getKId());
                if (questionBeanList.size() < mModel.getAvailableNum()) {
                    statisticsAndShowGradePage();
                    return;
                }
            }

            // Repeats the minimum-size check for every resumed list, so a list that is too short
            // ends the session with a tip dialog instead of running.
            int totalCount = questionBeanList.size();
            if (totalCount < mModel.getAvailableNum()) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "题目数只有%d题，请将问题反馈给云舟老师", totalCount));
                return;
            }

            // The loop leaves curIndex on the last finished question before the first unfinished
            // one, because every unfinished row has status 1 and breaks the loop. For example,
            // statuses [2, 2, 1, 1] give 1, so nextTopic resumes at index 2; a first status of 1
            // leaves -1.
            if (mStudentGameBean.getFinishQuestionStatus() == 0) {
                for (int i = 0; i < questionBeanList.size(); i++) {
                    StudentChineseBasicQuestionBean chineseBasicQuestionBean = questionBeanList.get(i);
                    if (isQuestionFinish(chineseBasicQuestionBean)) {
                        curIndex = i;
                    } else {
                        if (chineseBasicQuestionBean.getStatus() == 1) {
                            break;
                        }
                    }
                }
            } else if (mStudentGameBean.getFinishQuestionStatus() == 1) {
                curIndex = -1;
            }

        } else {
            // No unfinished game exists, so a new problem set is fetched and saved together with a
            // new game row; initStudentGameBean may first delete the book's old game when the type
            // is -2.
            questionBeanList = mModel.fetchProblemsForOneGame(bookId, homeworkId, homeworkType, gameType);
            int totalCount = questionBeanList.size();
            if (totalCount < mModel.getAvailableNum()) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "题目数只有%d题，请将问题反馈给云舟老师", totalCount));
                return;
            }

            mStudentGameBean = initStudentGameBean();
            mModel.save2GameTable(mStudentGameBean, questionBeanList);
        }

        // mGameId is cached for showWrongTopics. Streaks and proof model must be set before the
        // first question is graded.
        mGameId = mStudentGameBean.getKId();
        onPostInitGameBean();
        nextTopic();
    }

    /**
     * Resets both streak counters and picks the proof model: it comes from the homework when there
     * is one, and it is 1 for practice. The homework loaded here is kept in a field and later read
     * by getCostTime. The proof model decides in ifWrongAnswer whether a wrong answer shows a
     * dialog (1) or moves on at once (0).
     */
    private void onPostInitGameBean() {

        mExtraFields.setContinuousMistakes(0);
        mExtraFields.setContinuousRights(0);

        if (!TextUtils.isEmpty(homeworkId)) {
            homeWorkResBean = mModel.getHomeWork(homeworkId);
            if (homeWorkResBean != null) {
                mExtraFields.setHomeworkAccuracy(homeWorkResBean.getAccuracy());

                mExtraFields.setProofModel(homeWorkResBean.getProofModel());
            }
        } else {
            mExtraFields.setProofModel(1);
        }
    }

    private boolean isQuestionFinish(StudentChineseBasicQuestionBean chineseBasicQuestionBean) {
        // Any status other than 1 counts as finished, including statuses reached during review
        // rounds.
        return chineseBasicQuestionBean.getStatus() != 1;//非未做题即为做题完成
    }

    /**
     * 判断作业的正确率是否达到要求
     */
    public boolean checkIfAccuracyReachGoal() {
        // Returns true at once when there is no homework. Otherwise a miss drops the whole saved
        // game from the database and shows the failure dialog, and readyToSelectTopic stops there.
        boolean isAccuracyReachGoal = true;
        if (!TextUtils.isEmpty(homeworkId) && !isAccuracyReachGoal()) {
            //不达标，清空答案，重新回到作业页面并弹框提示
            isAccuracyReachGoal = false;
            if (null != mStudentGameBean) {  //清空学生答案
                mModel.dropGameById(mStudentGameBean.getKId());
            }
            if (null != mView) {
                mView.showAccuracyFailDialog();
            }
        }
        return isAccuracyReachGoal;
    }

    /**
     * 判断作业正确率是否达成目标要求
     */
    private boolean isAccuracyReachGoal() {
        // The goal is a percentage and the student's accuracy is a fraction of the full game list.
        // For example, 7 right out of 10 gives 0.7, which misses a goal of 80 (0.8). Questions
        // still at status 1 count in the total but never as right. An empty list always misses the
        // goal, and a null mExtraFields makes the goal 0.
        boolean isAccuracyReachGoal = false;
        double accuracy = mExtraFields != null ? mExtraFields.getHomeworkAccuracy() : 0;
        List<StudentChineseBasicQuestionBean> unSpellQuestionListByGameId = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
        if (!Utils.isListEmpty(unSpellQuestionListByGameId)) {
            int rightCount = 0;
            for (StudentChineseBasicQuestionBean questionBean : unSpellQuestionListByGameId) {
                if (questionBean.getRight() == 1 && questionBean.getStatus() != 1) {
                    rightCount++;
                }
            }

            double studentAccuracy = rightCount * 1.0 / unSpellQuestionListByGameId.size();
            if (studentAccuracy >= accuracy / 100.0) {
                isAccuracyReachGoal = true;
            }
        }

        return isAccuracyReachGoal;
    }

    /**
     * The opposite of isQuestionFinish: status 1 marks a question not yet answered.
     */
    private boolean isUnQuestionFinish(StudentChineseBasicQuestionBean chineseBasicQuestionBean) {
        return chineseBasicQuestionBean.getStatus() == 1;//未做题
    }

    /**
     * 初始化单个的学生游戏类
     */
    private StudentChineseBasicGameBean initStudentGameBean() {

        // For type -2, the book's previous game is deleted before the new one is built. An empty
        // homework id is turned into null in both the field and the row, so later
        // TextUtils.isEmpty checks behave the same. The redo flag is copied only when the homework
        // can be loaded.
        if (gameType == -2) {
            //清空数据库数据
            mModel.deleteGameBean(bookId);
        }

        StudentChineseBasicGameBean studentGameBean = new StudentChineseBasicGameBean();
        studentGameBean.setBookId(bookId);
        studentGameBean.setCreateTime(System.currentTimeMillis());
        if (TextUtils.isEmpty(homeworkId)) {
            homeworkId = null;
        }
        studentGameBean.setHomeWorkId(homeworkId);
        studentGameBean.setIsHomeWork(gameType);
        studentGameBean.setUpdateTime(System.currentTimeMillis());
        studentGameBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        studentGameBean.setClassId(mModel.getClassId());
        studentGameBean.setVersionId(versionId);
        studentGameBean.setSubjectId(subjectId);
        studentGameBean.setBookName(bookName);

        //设置书籍类型
        studentGameBean.setBookType(String.valueOf(bookType));

        //先查询作业，再设置是否重做
        if (!TextUtils.isEmpty(homeworkId)) {
            HomeWorkResBean homeWorkResBean = mModel.getHomeWork(homeworkId);
            if (homeWorkResBean != null) {
                studentGameBean.setRedo(homeWorkResBean.getRedo());//是否重做
            }
        }
        return studentGameBean;
    }

    //返回是否显示了下一道题目
    public boolean nextTopic() {
        // Moves curIndex forward and either ends the pass or loads the question at the new index.
        // It returns true only when a question was shown in this call. When the local copy fails
        // validation, it returns false and the question may appear later, once the remote fetch
        // completes.
        if (mView == null) {
            return false;
        }

        curIndex++;
        if (curIndex < 0) {
            return false;
        }
        // Running past the end hands control to operaGteWhenGameFinish, which may start a review
        // round or show the summary.
        if (isFinishOneGame()) {
            operaGteWhenGameFinish();
            return false;
        }

        curQuestionId = questionBeanList.get(curIndex).getQuestionId();
        // The lookup bean is kept in a field because getRemoteQuestion reuses it to build the
        // question from server data.
        bookWordsManagerBean = new BookWordsManager.BookWordsManagerBean();
        bookWordsManagerBean.setQuestionId(curQuestionId);
        bookWordsManagerBean.setTagCode(questionBeanList.get(curIndex).getTagCode());
        curQtQuestion = mModel.getOneQuestion(bookWordsManagerBean, false);
        // Type -2 skips validation and uses the local question as loaded.
        if (gameType != -2) {//非原来错词再练
            String errMsg = ChineseBasicTopicUtil.isQuestionWrong(curQtQuestion);
            if (!TextUtils.isEmpty(errMsg)) {
                getRemoteQuestion(errMsg);//本地题目不对时获取远端题目内容
                return false;
            }
        }
        return nextTopicIml();
    }

    private void getRemoteQuestion(String errMsg) {
        // The local problem is reported before the fetch starts, so it is recorded even if the
        // fetch fails.
        uploadQuestionError("语基本地题目异常: " + errMsg, curQtQuestion);
        if (mView != null) {
            mView.showProgress();
        }

        String tagCode = questionBeanList.get(curIndex).getTagCode();
        List<String> questionList = new ArrayList<>();
        questionList.add(curQuestionId);
        // zip waits for both the word and the question content before the combiner runs. The
        // combiner returns false after showing its own dialog, or true after replacing
        // curQtQuestion with a question built from the server's word data.
        Observable.zip(QuestionManager.getInstance().getRemoteWordObservable(tagCode).observeOn(AndroidSchedulers.mainThread()),
                QuestionManager.getInstance().getMergeQuestionContent(questionList).observeOn(AndroidSchedulers.mainThread()), (wordInfoWrap, mergeQuestionContentWrap) -> {
            if (mView != null) {
                mView.hideProgress();
            }

            String questionId = curQuestionId;
            // Checks run in a fixed order: question-content network error, then word network
            // error, then missing word, then missing question. Only the first failure is reported.
            if (TextUtils.equals(mergeQuestionContentWrap.getNetWorkStatus(), "GET_QUESTION_FROM_NET_ERROR")) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "获取题目内容失败，题目id为：%s，请将问题反馈给云舟老师", questionId));
                mView.httpFailed(mergeQuestionContentWrap.getRequestFailBean());
                return false;
            }

            if (TextUtils.equals(wordInfoWrap.getNetWorkStatus(), "GET_QUESTION_FROM_NET_ERROR")) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "获取单词失败，单词id为：%s，请将问题反馈给云舟老师", tagCode));
                mView.httpFailed(wordInfoWrap.getRequestFailBean());
                return false;
            }

            if (wordInfoWrap.getData() == null) {//服务器没有这个单词
                onGetWordFromNetFailed();
                return false;
            }

            if (Utils.isListEmpty(mergeQuestionContentWrap.getDataList())) {//服务器没有这个题目
                onGetRemoteQuestionError();
                return false;
            }

            // The true flag and the fetched word data make the model build the question from the
            // server copy rather than from local storage.
            curQtQuestion = mModel.getOneRemoteQuestion(bookWordsManagerBean, true, wordInfoWrap.getData());
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isOk -> {
                    if (mView != null) {
                        mView.hideProgress();
                    }

                    if (!isOk) {
                        return;
                    }

                    // The server copy is validated again with the same rule as the local one. A
                    // failure is flagged as coming from the network, so the report type becomes 1,
                    // and the session is closed with a dialog.
                    String wrongMsg = ChineseBasicTopicUtil.isQuestionWrong(curQtQuestion);
                    if (!TextUtils.isEmpty(wrongMsg)) {
                        //提交数据验证异常消息
                        ((NewQTQuestion) curQtQuestion).setFromNet(true);
                        uploadQuestionError("服务器返回的题目基础字段验证异常: " + wrongMsg, curQtQuestion);

                        mView.showTipDialogAndClose(String.format(Locale.getDefault(), "题目加载异常，请将问题反馈给云舟老师。题目id为：%s，原因：%s", curQuestionId, wrongMsg));
                        return;
                    }

                    nextTopicIml();
                }, e -> {
                    CustomToastUtil.showErrorToast(e.getMessage());
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showTipDialogAndClose(String.format(Locale.getDefault(), "获取题目内容失败，题目id为：%s，请将问题反馈给云舟老师", curQuestionId));
                    }
                });
    }

    private void onGetWordFromNetFailed() {
        if (mView != null) {
            mView.hideProgress();

            // The word id in the message is the tag code at curIndex.
            mView.showTipDialogAndClose(String.format(Locale.getDefault(), "当前服务器找不到单词，单词id为：%s，请将问题反馈给云舟老师", questionBeanList.get(curIndex).getTagCode()));
        }
    }

    private void onGetRemoteQuestionError() {
        if (mView != null) {
            mView.showTipDialogAndClose(String.format(Locale.getDefault(), "当前服务器找不到题目，题目id为：%s，请将问题反馈给云舟老师", curQuestionId));
            mView.hideProgress();
        }
    }

    /**
     * Reports a bad question. A null question changes the message to the "not found locally" text.
     */
    public void uploadQuestionError(String msg, QTQuestion qtQuestion) {
        QuestionErrorReqBean questionErrorsReqBean = new QuestionErrorReqBean();
        questionErrorsReqBean.setCreateTime(System.currentTimeMillis());
        String errMsg = qtQuestion == null ? "拼单词本地无该题" : msg;
        questionErrorsReqBean.setMessage(errMsg);
        // 1：服务器返回的题目有问题；0：本地题目有问题
        int type = qtQuestion != null && ((NewQTQuestion) qtQuestion).isFromNet() ? 1 : 0;
        questionErrorsReqBean.setType(type);
        String tagCode = "";
        // The tag code comes from the current index and stays empty when no list is loaded.
        if (!Utils.isListEmpty(questionBeanList)) {
            tagCode = questionBeanList.get(curIndex).getTagCode();
        }
        questionErrorsReqBean.setQuestionId(curQuestionId + ", tagCode: " + tagCode + ", bookId: " + bookId);
        if (qtQuestion != null && qtQuestion.getQTQuestionEntity() != null && qtQuestion.getQTQuestionEntity().getQuestionContent() != null) {
            questionErrorsReqBean.setQuestionContent(qtQuestion.getQTQuestionEntity().getQuestionContent().getStemContent());
        }

        // The report carries the caller's message, the book, question id, tag code and the
        // question object itself.
        QuestionExceptionReportUtil.uploadQuestionException(msg, bookId, curQuestionId, tagCode, qtQuestion);
    }

    /**
     * 游戏完成后的操作
     */
    private void operaGteWhenGameFinish() {
        // Runs when curIndex passes the end of the list. Type -2 goes straight to the summary.
        // Other types may start a review round on wrong questions, restart that round, or, after
        // the first pass, mark the game as first-pass-done and let the view show the wrong topics.
        if (gameType == -2) {
            statisticsAndShowGradePage();
        } else {
            // For a homework opened from the wrong-words entry, a homework with repeat practice
            // switched off ends at the summary.
            if (!TextUtils.isEmpty(homeworkId) && TextUtils.equals("ORIGIN_RENEW_WRONG_QUESTION", originWrongQuestion)) {
                //判断作业完成状态
                HomeWorkResBean homeWorkResBean = mModel.getHomeWork(homeworkId);
                if (null != homeWorkResBean) {
                    if (!homeWorkResBean.getWrongQuestionsSwitch()) {//关闭重复练习
                        statisticsAndShowGradePage();
                        return;
                    }
                }
            }

            //重试错题复盘
            questionBeanList = mModel.queryErrorQuestionListByGameId(mStudentGameBean.getKId());
            // The wrong-question list is queried again at the end of every pass, so review rounds
            // repeat until it holds fewer than getAvailableNum() items.
            if (questionBeanList.size() < mModel.getAvailableNum()) {
                statisticsAndShowGradePage();
            } else {
                if (mStudentGameBean.getFinishQuestionStatus() == 1) {//做完错题复盘
                    curIndex = -1;
                    nextTopic();
                } else {//做完第一遍
                    // The first-pass flag is written to the database before the view is told, so a
                    // restart lands in the review branch of readyToSelectTopic.
                    mStudentGameBean.setFinishQuestionStatus(1);
                    mModel.updateGameBean2DB(mStudentGameBean);
                    if (mView != null) {
                        mView.showWrongTopics(mGameId);
                    }
                }
            }
        }
    }

    private boolean isFinishOneGame() {
        // True once curIndex is at or past the list size, for example index 10 in a list of 10.
        return curIndex >= questionBeanList.size();
    }

    private String getLocalId() {
        String studentId = UserManager.getInstance().getUserId();
        long curTime = System.currentTimeMillis();
        // MD5 of the user id joined with the current milliseconds, so each call gives a new id.
        return SessionMD5.getMD5Str(String.format(Locale.getDefault(), "%s%s", studentId, curTime));
    }

    //统计数据并显示总结页面
    private void statisticsAndShowGradePage() {
        // The flag lets the summary run once per presenter, even when several paths reach it, such
        // as a confirmed exit followed by the end of a pass.
        if (isShowGradePage) return;
        isShowGradePage = true;
        // The full game list is reloaded, so questions from earlier review rounds count too.
        questionBeanList = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
        int right = 0;
        int wrong = 0;
        int timeConsuming = 0;

        int questionCount = questionBeanList.size();
        for (int i = 0; i < questionCount; i++) {
            StudentChineseBasicQuestionBean bean = questionBeanList.get(i);
            // Only answered questions (status other than 1) count as right or wrong; unanswered
            // ones still add to questionCount and lower the accuracy.
            if (bean.getRight() == 1 && bean.getStatus() != 1) {
                right++;
            } else if (bean.getRight() == 0 && bean.getStatus() != 1) {
                wrong++;
            }

            // Each question's milliseconds are cut to whole seconds before summing. For example,
            // 1,900 ms and 2,900 ms give 1 + 2 = 3 seconds, not 4.
            timeConsuming += bean.getTimeConsuming() / 1000;
        }

        mStudentGameBean.setQuestionWrong(wrong);
        mStudentGameBean.setQuestionRight(right);
        mStudentGameBean.setQuestionCount(questionCount);
        int accuracy = Utils.getAccuracyInt(right, questionCount);
        mStudentGameBean.setAccuracy(accuracy);
        mStudentGameBean.setTimeConsuming(timeConsuming);
        mStudentGameBean.setLocalId(getLocalId());

        String gameTypeFromHomeWorkId = PaperDBManager.gameTypeFromHomeWorkId(gameType, homeworkId);
        mModel.deleteSelectQuestionForSpellWord(bookId, gameTypeFromHomeWorkId, gameType, homeworkType, false);


        // The game is marked with status 2 and saved before the view is asked for the grade page.
        mStudentGameBean.setStatus(2);//游戏完成
        mModel.updateGameBean2DB(mStudentGameBean);
        if (mView != null) {
            mView.showGradePage();
        }
    }

    private boolean nextTopicIml() {
        // Shows the question already loaded into curQtQuestion at curIndex, unless that question
        // was left halfway earlier.
        if (mView == null) {
            return false;
        }

        // The time baseline is reset before any work, so the time counted for this question starts
        // here.
        curDoProblemTime = SystemClock.elapsedRealtime();
        try {
            questionBean = (QuestionBean) this.curQtQuestion.getQTQuestionEntity().getQuestionContent();
            catalogTagBean = questionBean.getCatalogTagBean();
            costTime = getCostTime();
        } catch (Exception e) {
            e.printStackTrace();
            questionBean = new QuestionBean();
            catalogTagBean = new CatalogTagBean();
        }
        StudentChineseBasicQuestionBean chineseBasicQuestionBean = questionBeanList.get(curIndex);

        // Recorded time on a question that is still unanswered means it was left halfway, for
        // example by pausing. The question is auto-submitted as an exit, which records it as wrong
        // without overwriting its saved answer, and nextTopic moves on.
        if (chineseBasicQuestionBean.getTimeConsuming() != 0 && isUnQuestionFinish(chineseBasicQuestionBean)) { // 中途退出了
            mView.getQuestion();
            ChosenAnswer chosenAnswer = new ChosenAnswer();
            chosenAnswer.setExit(true);
            chosenAnswer.setUnSaveAnswer(true);
            verifyAnswer(chosenAnswer);
            nextTopic();
            return false;
        }

        // Status 8 lets saveTimeConsumed record time and lets the audio-finished callback start
        // the countdown.
        curDoProblemStatus = 8;
        // onPreNextTopic returns false on every branch, so showQuestion always follows.
        if (onPreNextTopic()) return false;
        return showQuestion();
    }

    private boolean onPreNextTopic() {
        // 允许批阅后再改为单题批阅了
        if (mStudentGameBean.getFinishQuestionStatus() == 1 && mExtraFields.getProofModel() != 1) {
            mExtraFields.setProofModel(1);
        }

        // 语音播放
        if (questionBean.getQuestionUserType() == 2301) {//听写
            String tagAudioUrl = ChineseBasicTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());
            // With no audio URL, a listening question starts no countdown at all.
            if (!TextUtils.isEmpty(tagAudioUrl)) {
                if (mView != null) {
                    mView.isClickNextTopicLayout(false);
                }
                // While the audio plays, the next-topic layout is disabled. When playback ends,
                // the countdown starts only if the question is still at status 8 (not yet
                // submitted) and has a positive time; the status then moves to 11.
                mMediaPlayer.startPlaySound(bookId, tagAudioUrl, 2, 1000, new MediaPlayerManager.MediaPlayerCallback() {
                    @Override
                    public void onShowProgress() {
                        if (mView != null) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onHideProgress() {
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (costTime > 0 && curDoProblemStatus == 8) {
                            beginCostTimeCountdown(0, costTime);
                            curDoProblemStatus = 11;
                            if (mView != null) {
                                mView.isClickNextTopicLayout(true);
                            }
                        }
                    }
                });
            }
        } else if (costTime > 0) {
            beginCostTimeCountdown(0, costTime);
        }
        return false;
    }

    /**
     * 获取花费时间
     */
    private int getCostTime() {
        // With no question, the result is the 15-second fallback. Otherwise seconds per box times
        // the number of boxes: with a default of 15 and 2 boxes, that gives 30. For a homework,
        // the teacher's time per box is used instead; for example, 5 × 2 = 10 is raised to the
        // 15-second minimum. The homework branch expects homeWorkResBean to have been loaded by
        // onPostInitGameBean.
        if(null == curQtQuestion){
            return 15;
        }
        int costTime = 15;
        //后台设置的默认批改时间
        int defaultTime = exerciseTimeChinese == 0 ? 15 : exerciseTimeChinese;
        //每个格子的花费时间
        int perBoxTime = ChineseBasicTopicUtil.getWordsSpellTime(curQtQuestion);
        costTime = defaultTime * perBoxTime;
        if (!TextUtils.isEmpty(homeworkId)) {
            costTime = homeWorkResBean.getTimeLong() * perBoxTime;//以老师设置的时间为准；默认按格子的时间给
        }
        if (costTime <= 15) {
            costTime = 15;//不能小于15秒
        }
        return costTime;
    }


    protected boolean showQuestion() {
        // Resets beginCount before handing the title and the question to the view; the return
        // value is the view's own result.
        if (mView != null) {
            setBeginCount(0);
            return mView.showQuestion(getTitleText(), curQtQuestion);
        }
        return false;
    }

    @Override
    public void startEvaluateByReadQuestion() {
    }

    private void checkAnswer(ChosenAnswer answer) {
        // Submissions that arrive after the pass has ended, after the view is gone or before a
        // question is loaded are ignored.
        if (isFinishOneGame()) {
            return;
        }
        if (mView == null) {
            return;
        }
        if (curQtQuestion == null) {
            return;
        }
        // Status 9 covers the time from a submit until a verdict is reached. It is outside the
        // states that saveTimeConsumed() records.
        // A timeout, type -1 and type -2 all submit even with empty blanks.
        if (!answer.isTimeOver() && gameType != -1 && gameType != -2) {//未超时且非-1、-2类型时需检查是否做完
            if (!judgeDoingProblemFinish(curQtQuestion)) {
                mView.checkAnswerText("题目还没有做完，请检查");
                return;
            }
        }
        curDoProblemStatus = 9;
        verifyAnswer(answer);
    }

    private boolean judgeDoingProblemFinish(QTQuestion curQtQuestion0) {

        // Completion is judged from the question's per-blank result entities.
        return judgeDoingProblemFinishIml(curQtQuestion0.getQTQuestionEntity().getResultDataSparse());
    }

    /**
     * 判断是否所有的小题都做完了
     */
    private boolean judgeDoingProblemFinishIml(SparseArray<QTResultEntity> resultDataSparse) {

        // A null result set counts as not done, which blocks the submit. An empty one counts as
        // done, so a question with no blanks can always be submitted. Null replies are replaced
        // with "" on the live entities. For example, 3 blanks with 2 filled gives 2 >= 3, which is
        // false.
        if (resultDataSparse == null) {
            return false;
        }

        int size = resultDataSparse.size();
        if (size == 0) {
            return true;
        }
        int doingCount = 0;
        //遍历所有小题
        for (int i = 0; i < size; i++) {
            QTResultEntity value = resultDataSparse.valueAt(i);

            String stuReply = value.getStuReply();
            if (stuReply == null) {
                value.setStuReply("");
                stuReply = "";
            }
            //判断学生答案是否为空，空即为未做完
            if (!TextUtils.isEmpty(stuReply)) {
                doingCount++;
            }
        }
        return doingCount >= size;
    }


    private void verifyAnswer(ChosenAnswer answer) {
        //首先停止计时器
        cancelCountdown();

        if (curQtQuestion == null) {
            return;
        }
        // The scene type is set on the question before its blanks are read for grading.
        curQtQuestion.setSceneType(4);

        curProofreadResult = getProofreadResult(curQtQuestion);

        CheckOutBean checkOutBean = new CheckOutBean();

        // Grading, then storage: the streak counters are updated inside storeQuestionBeforeNext,
        // before doViewWrongOrRight reads them.
        ChosenAnswer chosenAnswer = answerIsRight(answer, curProofreadResult);
        boolean saveRightOrWrong = storeQuestionBeforeNext(chosenAnswer.isResult(), chosenAnswer);
        checkOutBean.setSaveStatus(saveRightOrWrong);
        checkOutBean.setGameType(gameType);
        // On exit paths no verdict is shown; for type -2, the still-unanswered rows are deleted so
        // the summary counts only attempted questions.
        if (!chosenAnswer.isExit()) {
            curDoProblemStatus = 10;
        } else {
            // 退出时不展示对错
            deleteOthersQuestion();
            return;
        }
        doViewWrongOrRight(checkOutBean, chosenAnswer);
    }

    /**
     * The question is right only when every blank has proofread result 1. For example, 4 blanks
     * with 3 right gives false, rightNum 3 and count 4. With no blanks, the returned result object
     * keeps its defaults.
     */
    private BaseDoExercisePresenter.ProofreadResult getProofreadResult(QTQuestion quest) {
        BaseDoExercisePresenter.ProofreadResult proofreadResult = new BaseDoExercisePresenter.ProofreadResult();
        List<QTResultEntity> result = new ArrayList<>();
        SparseArray<QTResultEntity> qtResultSparseArray = quest.getQTQuestionEntity().getResultDataSparse();
        if (qtResultSparseArray != null) {
            for (int i = 0; i < qtResultSparseArray.size(); i++) {
                result.add(qtResultSparseArray.get(qtResultSparseArray.keyAt(i)));
            }
        }
        int spaceCount = result.size();

        if (spaceCount == 0) {
            return proofreadResult;
        }

        int rightCount = 0;
        for (int index = 0; index < spaceCount; index++) {
            QTResultEntity qtResultEntity = result.get(index);
            int proofreadResultInt = qtResultEntity.getProofreadResult();
            if (proofreadResultInt == 1) {
                rightCount++;
            }
        }

        proofreadResult.setProofreadResult(rightCount >= spaceCount);
        proofreadResult.setRightNum(rightCount);
        proofreadResult.setCount(spaceCount);
        return proofreadResult;
    }

    private void reNewAnswer() {
    }

    /**
     * Only type -2 deletes rows. The current question has already been moved off status 1 by
     * storeQuestionBeforeNext, so it is kept while the untouched rows are deleted.
     */
    private void deleteOthersQuestion() {
        if (Utils.isListEmpty(questionBeanList)) {
            return;
        }

        if (gameType == -2) {//原来错词再练中删除未做的题目
            List<StudentChineseBasicQuestionBean> needDeleteQuestionBeanList = new ArrayList<>();
            for (StudentChineseBasicQuestionBean questionBean : questionBeanList) {
                if (questionBean.getStatus() == 1) {//已做题的和正做的不能删除
                    needDeleteQuestionBeanList.add(questionBean);
                }
            }
            if (Utils.isListEmpty(needDeleteQuestionBeanList)) {
                return;
            }
            mModel.deleteStudentQuestion(needDeleteQuestionBeanList);
        }
    }

    /**
     * The verdict is attached to the check bean before the view shows it; the follow-up then
     * depends on right or wrong.
     */
    private void doViewWrongOrRight(CheckOutBean checkOutBean, ChosenAnswer answer) {
        if (mView == null) {
            return;
        }
        checkOutBean.setChosenAnswer(answer);
        mView.judgeRightOrWrong(checkOutBean);
        if (answer.isResult()) {
            ifRightAnswer();
        } else {
            ifWrongAnswer();
        }
    }

    /**
     * Type -2 locks the answer and moves on after one second. For types 0 and 1 in proof model 1,
     * any streak of at least 1 shows praise. Streaks of 5, 10, 15 and so on wait for the praise
     * dialog's positive button before moving on. Every other case moves on at once.
     */
    private void ifRightAnswer() {
        if (mView == null) {
            return;
        }
        if (gameType == -2) {
            mView.setAnswerAndUnableKnowClick(false);
            new Handler().postDelayed(this::nextTopic, 1000);
            return;
        }
        if (gameType == 1 || gameType == 0) {
            if (mExtraFields.getProofModel() == 1) {
                int continuousRights = mExtraFields.getContinuousRights();
                // The streak was already raised for this answer in
                // updateContinuousMistakesAndRights, so the first right answer in a row shows 1.
                if(continuousRights >= 1){
                    mView.showNormalPerfectUI(continuousRights);
                    if (continuousRights % 5 == 0) {
                        // 显示5的倍数的语音表扬效果
                        mView.showAboveFivePerfectUI(continuousRights, (which, passParams) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                nextTopic();
                            }
                        });
                        return;
                    }
                }
            }
        }
        nextTopic();
    }

    /**
     * Hides the streak display. Type -2 and proof model 1 show the error dialog; proof model 0
     * moves on with no dialog.
     */
    private void ifWrongAnswer() {
        if (mView == null) {
            return;
        }
        DoSpellWordDialog.DialogBean tips = new DoSpellWordDialog.DialogBean();
        tips.setTitle("答错啦");
        mView.isShowNormalPerfect(View.GONE, mExtraFields.getContinuousMistakes());
        if (gameType == -2) {
            mView.setAnswerAndUnableKnowClick(false);
            List<StudentChineseBasicQuestionBean> questionBeanList = this.questionBeanList;
            // The confirm label changes on the last question, for example index 9 of 10.
            if (questionBeanList != null && curIndex >= questionBeanList.size() - 1) {
                tips.setConfirmText("确定");
            } else {
                tips.setConfirmText("继续做题");
            }
            mView.showAnswerErrorDialog(catalogTagBean, tips, (which, passParams) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    SoundManager.getInstance().stop((String) passParams, bookId);
                    nextTopic();
                } else if ((which == 4) && (passParams instanceof String)) {
                    playSound((String) passParams);
                }
            });
        } else {
            if (mExtraFields.getProofModel() == 0) {
                nextTopic();
            } else if (mExtraFields.getProofModel() == 1) {
                mView.setAnswerAndUnableKnowClick(false);
                List<StudentChineseBasicQuestionBean> questionBeanList = this.questionBeanList;
                if (questionBeanList != null && curIndex >= questionBeanList.size() - 1) {
                    tips.setConfirmText("确定");
                } else {
                    tips.setConfirmText("下一题");
                }
                // The dialog is delayed 1000 ms right after a streak breaks (continuousMistakes 1)
                // and 1 ms otherwise.
                new Handler().postDelayed(() -> {
                    if (mView == null) {
                        return;
                    }
                    mView.showAnswerErrorDialog(catalogTagBean, tips, (which, passParams) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (mView == null) {
                                return;
                            }
                            mView.setAnswerAndUnableKnowClick(true);
                            SoundManager.getInstance().stop((String) passParams, bookId);
                            nextTopic();
                        } else if ((which == 4) && (passParams instanceof String)) {
                            playSound((String) passParams);
                        }
                    });
                }, mExtraFields.getContinuousMistakes() > 0 ? 1000 : 1);
            }
        }
    }

    /**
     * Type -2 keeps whatever result the caller set on the answer. Other types take the proofread
     * verdict, except that an exit is always wrong. The same object is changed and returned, and
     * the guards return it unchanged.
     */
    public ChosenAnswer answerIsRight(ChosenAnswer chosenAnswer, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        if (curQtQuestion == null) {
            return chosenAnswer;
        }
        if (questionBean == null) {
            return chosenAnswer;
        }
        boolean result;
        if (gameType == -2) {
            result = chosenAnswer.isResult();
        } else {
            // 此处判断作答结果
            if (!chosenAnswer.isExit()) {
                result = proofreadResult.isProofreadResult();
            } else {
                result = false;
            }
        }
        chosenAnswer.setResult(result);
        return chosenAnswer;
    }

    private void updateContinuousMistakesAndRights(StudentChineseBasicQuestionBean spellWordQuestionBean, boolean right) {
        // Counts only first answers, while the row is still at status 1. A right answer raises the
        // streak and saves a new best as the game's perfect value. A wrong first-pass answer
        // resets the streak and sets mistakes to 1 only if a streak was broken. For example, 3
        // right then a wrong gives mistakes 1; a second wrong gives 0.
        if (spellWordQuestionBean.getStatus() == 1 && right) {
            mExtraFields.setContinuousRights(mExtraFields.getContinuousRights() + 1);
            if (mExtraFields.getContinuousRights() > mStudentGameBean.getPerfect()) {
                mStudentGameBean.setPerfect(mExtraFields.getContinuousRights());
                mModel.updateGameBean2DB(mStudentGameBean);
            }
        } else if (spellWordQuestionBean.getStatus() == 1 && !right && mStudentGameBean.getFinishQuestionStatus() == 0) {
            if (mExtraFields.getContinuousRights() > 0) {
                mExtraFields.setContinuousMistakes(1);
            } else {
                mExtraFields.setContinuousMistakes(0);
            }
            mExtraFields.setContinuousRights(0);
        }
    }

    private boolean storeQuestionBeforeNext(boolean immediateCorrect, ChosenAnswer answer) {
        // Nothing is stored without a valid index, question id and loaded question; the false
        // result marks the save as failed in the check bean.
        if (curIndex < 0 || curIndex >= questionBeanList.size()) {
            return false;
        }
        if (TextUtils.isEmpty(curQuestionId)) {
            return false;
        }
        if (curQtQuestion == null) {
            return false;
        }
        StudentChineseBasicQuestionBean questionBean = questionBeanList.get(curIndex);
        // This must run before the status changes below, because it only counts rows still at
        // status 1.
        updateContinuousMistakesAndRights(questionBean, answer.isResult());
        String tagName = catalogTagBean.getTagName();
        tagName = ChineseBasicTopicUtil.replaceAllMoreAnswer(tagName);
        questionBean.setTagName(tagName);
        questionBean.setCollect(2); //1:已收藏  2:未收藏
        questionBean.setType(this.questionBean.getQuestionSystemType());

        // A right first answer marks the row right and done. For type -2 it also clears the
        // wrong-word flag, and the answer and time are saved. A right answer in a later round only
        // clears reNewAnswerWrong and adds no time.
        if (immediateCorrect) {
            if (questionBean.getStatus() == 1) {
                questionBean.setRight(1);
                questionBean.setStatus(2);//已做

                if (gameType == -2 && questionBean.isWrongWord()) {
                    questionBean.setWrongWord(false);
                    questionBean.setWordType(2);
                }
                questionBean = storeQuestion(questionBean, true, answer);
            } else if (questionBean.getStatus() != 1) {
                questionBean.setReNewAnswerWrong(0);
            }
        } else {
            // A wrong first answer marks the row wrong and done and sets reNewAnswerWrong. For
            // type -2 it also marks a new wrong word and raises the wrong-word count shown by
            // getWrongWordCount.
            if (questionBean.getStatus() == 1) {
                questionBean.setRight(0);
                questionBean.setStatus(2);//已做

                //设置重新练习题目是否做错
                questionBean.setReNewAnswerWrong(1);
                if (gameType == -2) {
                    if (!questionBean.isWrongWord()) {//此状态只有刚做完，题目出错时调用，所以只需设置为true
                        questionBean.setWrongWord(true);
                        questionBean.setWordType(1);
                        if (mExtraFields != null) {
                            mExtraFields.setWrongWordCount(mExtraFields.getWrongWordCount() + 1);
                        }
                    }
                }
                questionBean = storeQuestion(questionBean, false, answer);
            }

            // The fail count grows on every wrong submission, including review rounds, where the
            // status stays unchanged.
            questionBean.setFailCount(questionBean.getFailCount() + 1);//答错次数
        }
        XHLog.d(TAG, "questionId:" + this.questionBean.getQuestionId() + ",status:" + questionBean.getStatus() + ",right:" + immediateCorrect + ",reNewAnswerWrong:" + questionBean.getReNewAnswerWrong());
        // True only when the database update touched at least one row.
        return mModel.updateStudentQuestion(questionBean) > 0;
    }


    private StudentChineseBasicQuestionBean storeQuestion(StudentChineseBasicQuestionBean questionBean, boolean immediateCorrect, ChosenAnswer answer) {
        // The resume path in nextTopicIml sets unSaveAnswer, so the answer saved earlier is not
        // overwritten by an empty one.
        if (!answer.isUnSaveAnswer()) {
            //将答案存入做题表中
            storeStudentAnswer2StudentQuestionBean(questionBean, curQtQuestion.getQTQuestionEntity().getResultDataSparse(), answer.isExit());
        }

        long curTime = SystemClock.elapsedRealtime();
        long timeConsuming = curTime - curDoProblemTime;
        // A negative or day-long elapsed value is stored as exactly 24 hours (86,400,000 ms);
        // normally, for example, 12,345 ms is simply added.
        if (timeConsuming < 0 || timeConsuming >= 24 * 60 * 60 * 1000) {
            timeConsuming = 24 * 60 * 60 * 1000;
        }
        questionBean.setTimeConsuming(questionBean.getTimeConsuming() + timeConsuming);//累加
        // The baseline is reset so a second store of the same question adds only new time.
        curDoProblemTime = SystemClock.elapsedRealtime();//重置

        return questionBean;
    }

    public int getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(int beginCount) {
        this.beginCount = beginCount;
    }

    /**
     * 开始倒计时
     */
    private void beginCostTimeCountdown(int startIndex, int totalSeconds) {
        // The start time sits in a one-element array so the lambda can read it. A timer that is
        // still running is kept, with its original start, so repeated calls do not stack timers.
        // Every 20 ms, startIndex plus the elapsed milliseconds is sent to the view, which draws
        // and ends the countdown. For example, startIndex 3000 plus 500 ms gives 3500.
        final long[] costTimeCountdown = {System.currentTimeMillis()};
        if (mExtraFields.getDisposable() == null || mExtraFields.getDisposable().isDisposed()) {//未打开过或者已被取消
            // The subscription is kept in mExtraFields so cancelCountdown can dispose it.
            mExtraFields.setDisposable(Observable.interval(0, 20L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(time -> {
                        if (mView == null) {
                            return;
                        }
                        int useTime = (int) (System.currentTimeMillis() - costTimeCountdown[0]);
                        XHLog.d("倒计时", "updateCostTimeCountdown:" + String.valueOf(useTime));
                        mView.updateCostTimeCountdown(startIndex + useTime, totalSeconds, 20);
                    }));
        }
    }

    /**
     * 将答案存入做题表中
     */
    private void storeStudentAnswer2StudentQuestionBean(StudentChineseBasicQuestionBean questionBean, SparseArray<QTResultEntity> resultDataSparse, boolean isExit) {
        // Each blank is copied, so setting the exit mark does not change the live entities. The
        // correct count uses the proofread value read before that mark, so it still reflects
        // grading on exit. The copies are stored as Gson JSON, together with the blank count and
        // the right count.
        if (resultDataSparse == null) {
            return;
        }

        List<QTResultEntity> list = new ArrayList<>(resultDataSparse.size());
        int answerCount = 0;
        int correctCount = 0;
        for (int index = 0; index < resultDataSparse.size(); index++) {
            QTResultEntity qtResultEntity = resultDataSparse.get(resultDataSparse.keyAt(index));
            qtResultEntity = lowCopyNewQTResultEntity(qtResultEntity);
            if (qtResultEntity.getStuReply() == null) {
                qtResultEntity.setStuReply("");
            }
            list.add(qtResultEntity);

            int proofRead = qtResultEntity.getProofreadResult();
            qtResultEntity.getInputType();
            if (isExit) {
                qtResultEntity.setProofreadResult((byte) 2);
            }

            if (proofRead == 1) {
                correctCount++;
            }
            answerCount++;
        }
        Gson gson = new Gson();
        String subAnwers = gson.toJson(list);
        questionBean.setAnswerType(2);
        questionBean.setCrossheadCount(answerCount);
        questionBean.setCrossheadRight(correctCount);
        questionBean.setStudentAnswer(subAnwers);

    }

    private QTResultEntity lowCopyNewQTResultEntity(QTResultEntity newQtResultEntity) {

        // A new entity receives each listed field. Object-valued fields such as the revise data
        // are passed on as returned by the source getters. A null reply becomes "".
        QTResultEntity qtResultEntity = new QTResultEntity();
        qtResultEntity.setIndex(newQtResultEntity.getIndex());

        if (newQtResultEntity.getStuReply() == null) {
            qtResultEntity.setStuReply("");
        } else {
            qtResultEntity.setStuReply(newQtResultEntity.getStuReply());
        }

        qtResultEntity.setStuReviseData(newQtResultEntity.getStuReviseData());//学生修改数据
        qtResultEntity.setTchCorrect(newQtResultEntity.getTchCorrect());//老师批阅
        qtResultEntity.setTchCorrectReviseData(newQtResultEntity.getTchCorrectReviseData());//修改批阅数据
        qtResultEntity.setProofreadResult(newQtResultEntity.getProofreadResult());
        qtResultEntity.setInputType(newQtResultEntity.getInputType());
        qtResultEntity.setShowProofreadRed(newQtResultEntity.isShowProofreadRed());//是否显示批阅颜色
        qtResultEntity.setRepeatRevise(newQtResultEntity.isRepeatRevise());//是否修改第二次
        qtResultEntity.setTchRepeatRevise(newQtResultEntity.isTchRepeatRevise());//老师是否修改第二次
        qtResultEntity.setShowAnswerImg(newQtResultEntity.isShowAnswerImg());
        qtResultEntity.setSeekHelp(newQtResultEntity.isSeekHelp());
        qtResultEntity.setSectionIndex(newQtResultEntity.getSectionIndex());
        qtResultEntity.setSectionProofreadResult(newQtResultEntity.getSectionProofreadResult());

        qtResultEntity.setAnswerImgLeftMargin(newQtResultEntity.getAnswerImgLeftMargin());
        qtResultEntity.setAnswerImgTopMargin(newQtResultEntity.getAnswerImgTopMargin());
        qtResultEntity.setAnswerImgScale(newQtResultEntity.getAnswerImgScale());

        return qtResultEntity;
    }

    public void onDestroy() {
        // Stops the countdown and audio, releases the player, and for a homework writes a local
        // log line with the current index.
        cancelCountdown();
        if (mMediaPlayer != null) {
            mMediaPlayer.destroy();
        }
        if (!TextUtils.isEmpty(homeworkId)) {
            String recordContent = String.format(Locale.getDefault(), "语基退出做题页面，当前题目索引：%s, homeworkId: %s", curIndex + "", homeworkId);
            LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", recordContent);
        }
    }

    /**
     * 弹出确认退出的对话框
     */
    public void backPre(Activity context) {
        // Type -2: the negative button exits after storing the current question as an exit answer
        // and showing the summary from what was done. Other types: the positive button toggles the
        // soft keyboard; the negative button stores the current question as a wrong exit and
        // finishes the activity. isBackPre is set before the activity finishes, so the following
        // onPause adds no time.
        if (gameType == -2) {
            DoSpellWordDialog.showCustomCenterDialog(context, "是否确认退出？", "确认退出后，将根据已做完的题目计算成绩，确认退出？", "继续做题", "确认退出", (which, passParams) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    isBackPre = true;
                    ChosenAnswer chosenAnswer = new ChosenAnswer();
                    chosenAnswer.setSelectedIndex(-1);
                    chosenAnswer.setExit(true);
                    verifyAnswer(chosenAnswer);
                    statisticsAndShowGradePage();
                }
            });
        } else {
            DoSpellWordDialog.showCustomCenterDialog(context, "是否确认退出？", "确认退出后，本题作为答错处理，下次进入将从下一题继续做题", "继续做题", "唔，确认退出", (which, passParams) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Utils.toggleSoftInput(context);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (mView != null) {
                        mView.getQuestion();
                        ChosenAnswer chosenAnswer = new ChosenAnswer();
                        chosenAnswer.setExit(true);
                        verifyAnswer(chosenAnswer);
                    }
                    isBackPre = true;
                    context.finish();
                }
            });
        }
    }

    /**
     * 停止语音播放并取消倒计时
     */
    public void cancelCountdown() {

        // A null mExtraFields means initExtra has not run, so there is nothing to cancel.
        // Disposing the timer lets the next beginCostTimeCountdown start a fresh one.
        if (mExtraFields == null) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (mExtraFields.getDisposable() != null) {
            mExtraFields.getDisposable().dispose();
        }
    }

    public void playSound(String tagCode) {
        // Plays the audio for a tag code through SoundManager and forwards its loading state to
        // the view.
        SoundManager.getInstance().startPlaySound(bookId, tagCode, new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }

    public void playLocalSound(String path) {
        SoundManager.getInstance().startLocalPlaySound(path);
    }

    /**
     * 跳转到总结页面
     */
    public void jumpToSchoolReport(Activity activity) {
        // Type -2 opens the learn report and other types open the other report. The game id and
        // book id come from the saved game row, and this activity is finished.
        Intent intent = new Intent(activity, ChineseBasicLearnSchoolReportActivity.class);
        if (gameType != -2) {
            intent.setClass(activity, ChineseBasicOthersSchoolReportActivity.class);
        }
        intent.putExtra("KEY_GAME_SOURCE", 4);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);

        intent.putExtra("KEY_GAME_ID", mStudentGameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", mStudentGameBean.getBookId());
        intent.putExtra("KEY_BOOK_NAME", bookName);

        intent.putExtra("KEY_HOME_WORK_ID", homeworkId);
        intent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);

        activity.startActivity(intent);
        activity.finish();
    }

    public void jumpToWrongQuestionAnswer(Activity activity) {
        // Opens the wrong-questions page for the same game with the same homework extras, then
        // finishes this activity.
        Intent intent = new Intent(activity, ChineseBasicWrongQuestionsToAnswerActivity.class);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("KEY_GAME_ID", mStudentGameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", mStudentGameBean.getBookId());
        intent.putExtra("KEY_BOOK_NAME", bookName);


        intent.putExtra("KEY_HOME_WORK_ID", homeworkId);
        intent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);

        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void uploadAudioFile(String bookId, String questionId) {
        // Does nothing without a question id or for non-student users. Otherwise it posts an
        // upload event on the default EventBus, using the bookId parameter rather than the field;
        // mStudentGameBean must already be set.
        if (TextUtils.isEmpty(questionId)) {
            return;
        }

        if (!XHApplication.isStudent()) {
            return;
        }

        UploadStuReplyEvent pushByComingRightEvent = new UploadStuReplyEvent();
        pushByComingRightEvent.setBookType(bookType);
        pushByComingRightEvent.setGameId(mStudentGameBean.getKId());
        pushByComingRightEvent.setQuestionId(questionId);
        pushByComingRightEvent.setBookId(bookId);
        EventBus.getDefault().post(pushByComingRightEvent);
    }

    @Override
    public void submit(ChosenAnswer chosenAnswer) {
        // Without a loaded question, the submit is dropped before any checks run.
        if (curQtQuestion == null) {
            return;
        }
        checkAnswer(chosenAnswer);
    }

    @Override
    public String getCurQuestionId() {
        return curQuestionId;
    }

    @Override
    public void saveReadAnswer(ChosenAnswer readAnswer) {
        this.readAnswer = readAnswer;
    }

    @Override
    public ChosenAnswer getReadAnswer() {
        // A fresh empty answer is returned, but not stored, when none has been saved.
        if (readAnswer == null) {
            return new ChosenAnswer();
        }
        return readAnswer;
    }

    public CatalogTagBean getCatalogTagBean() {
        // Returns a new empty bean on every call while the field is null, so callers never get
        // null.
        if (catalogTagBean == null) {
            return new CatalogTagBean();
        }
        return catalogTagBean;
    }

    public QuestionBean getQuestionBean() {
        if (questionBean == null) {
            return new QuestionBean();
        }
        return questionBean;
    }

    @Override
    public boolean isListeningWriteQuestion() {
        // False before any question has been loaded; otherwise the decision is left to
        // ChineseBasicTopicUtil.
        if (questionBean == null) {
            return false;
        }
        return ChineseBasicTopicUtil.isListeningWriteQuestion(questionBean.getQuestionUserType());
    }

    /**
     * Returns the prefix plus the count, for example 3 gives "生词+3", and "" when the count is zero
     * or less.
     */
    public String getWrongWordCount() {
        String wrongWordCount = "生词+" + mExtraFields.getWrongWordCount();
        if (mExtraFields == null) {
            XHLog.d("getWrongWordCount", "null");
            return "";
        }
        int wordWrong = mExtraFields.getWrongWordCount();
        if (wordWrong <= 0) {
            XHLog.d("getWrongWordCount", "" + wordWrong);
            return "";
        }
        XHLog.d("getWrongWordCount", wrongWordCount);
        return wrongWordCount;
    }

    public void saveCurProgress(int progress) {
        curProgress = progress;
    }

    public void restoreCountDown() {
        // Restarts the countdown from the progress the view saved, with the same costTime. This
        // has no effect while a timer is still running.
        beginCostTimeCountdown(curProgress, costTime);
    }

    public void checkIfInPlatformControl(Activity context) {
        // When the control server shows its dialog, question selection waits for onSure, and
        // onExit closes the app. When no dialog is shown, selection starts at once.
        if (!ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                //调用选题传递方法
                selectQuestions(context);
            }

            @Override
            public void onExit() {
                AppManager.getAppManager().appExit();
            }
        })) {
            //调用选题传递方法
            selectQuestions(context);
        }
    }

    private void selectQuestions(Activity activity) {
        // Builds the selection request from this session's book and homework fields and hands it
        // to a new StartChineseBasicExercisePresenter, whose progress events are forwarded to this
        // view.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionJudgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        selectQuestionJudgeBean.setBookId(bookId);
        selectQuestionJudgeBean.setBookName(bookName);
        selectQuestionJudgeBean.setType(gameType);

        selectQuestionJudgeBean.setHomeWorkId(homeworkId);
        selectQuestionJudgeBean.setHomeworkNum(homeworkNum);
        selectQuestionJudgeBean.setHomeworkType(homeworkType);
        new StartChineseBasicExercisePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        }).selectQuestion(activity, selectQuestionJudgeBean);
    }
}
