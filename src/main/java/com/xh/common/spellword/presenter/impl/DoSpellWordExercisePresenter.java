/*
 * Runs one spelling-word exercise session. It resumes or creates a stored game, steps through
 * questionBeanList by curIndex and loads each question, fetching it from the server when the local
 * copy fails validation. It then times and grades the answer and saves the result through
 * DoSpellWordExerciseModel. readyToSelectTopic starts the flow and nextTopic advances; submit
 * leads through checkAnswer, verifyAnswer and storeQuestionBeforeNext to the right/wrong handlers,
 * which call nextTopic again. After the first pass, wrong questions are replayed while the model
 * returns enough of them, and then statisticsAndShowGradePage settles the game. initExtra must run
 * first, because it creates the model and the extras that almost every method reads.
 */
package com.xh.common.spellword.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.main.event.UploadStuReplyEvent;
import com.xh.abrustu.networkapi.CommonApiImpl;
import com.xh.abrustu.networkapi.entity.SpellWrongRequest;
import com.xh.abrustu.spelling.widget.MediaPlayerManager;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.aspectj.DoSpellWordExtraFields;
import com.xh.common.aspectj.annotation.Operation;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.doexercise.beans.ClassSettingConfigBean;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.OptionContentFile;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.util.VoiceEngineUtils;
import com.xh.common.spellword.model.impl.DoSpellWordExerciseModel;
import com.xh.common.spellword.presenter.IDoSpellWordExercisePresenter;
import com.xh.common.spellword.ui.IDoSpellWordExerciseView;
import com.xh.common.spellword.ui.impl.SpellWordLearnSchoolReportActivity;
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity;
import com.xh.common.spellword.ui.impl.WrongQuestionsToAnswerActivity;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.SessionMD5;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 拼单词做题Presenter
 */
public class DoSpellWordExercisePresenter extends XhBasePresenter<IDoSpellWordExerciseView> implements IDoSpellWordExercisePresenter {

    public static final String GET_REMOTE_QUESTION_ERROR = "GET_REMOTE_QUESTION_ERROR";
    private final String TAG = "DoSpellWordTopic";

    /**
     * 看读题答错达到该次数后，不再计入重做错题
     */
    private static final int MAX_WRONG_TIMES = 4;

    /**
     * Per-session extras shared with the view: proof model, homework accuracy goal, right and
     * wrong streaks, wrong-word count and the countdown Disposable. onPostInit replaces it with a
     * fresh instance.
     */
    private DoSpellWordExtraFields mExtraFields;
    /**
     * Question currently shown. nextTopic replaces it, and so does getRemoteQuestion when the
     * local copy fails validation. Grading, timing and read-question checks all read it.
     */
    protected QuestionInfoBean curQtQuestion;
    protected double curScore;
    protected double curUpLevelScore;
    /**
     * Stored game row for this session, either resumed by readyToSelectTopic or built by
     * initStudentGameBean. Its finishQuestionStatus is 0 during the first pass and 1 during the
     * wrong-question pass.
     */
    protected StudentSpellWordGameBean mStudentGameBean;
    protected BaseDoExercisePresenter.ProofreadResult curProofreadResult;
    protected int bookType;
    /**
     * Stage of the current question as set here: 8 after loading, 11 once the countdown starts
     * after the word audio, 9 after the input passes checkAnswer, and 10 after grading.
     * saveTimeConsumed only adds time in stages 8 and 11.
     */
    protected int curDoProblemStatus;
    /**
     * SystemClock.elapsedRealtime value from which the current question's time is measured. It is
     * reset on resume, on load and after each stored answer, so no interval is counted twice.
     */
    protected long curDoProblemTime;

    private Long mGameId;
    protected String bookName;
    protected String bookId;
    protected int gameType;
    /**
     * Index into questionBeanList. It is -1 before the first question, so the increment in
     * nextTopic lands on 0, and it equals the list size once the pass is over.
     */
    protected int curIndex;
    /**
     * Question rows of the current pass. The wrong-question list replaces it for the replay pass,
     * and the game's full query result replaces it during settlement.
     */
    protected List<StudentSpellWordQuestionBean> questionBeanList;
    protected String curQuestionId;
    protected String homeworkId;
    protected int homeworkNum;
    protected int homeworkType;
    /**
     * Homework settings loaded in onPostInitGameBean. When this is set and homeworkId is
     * non-empty, its time length replaces the default base in getCostTime.
     */
    private HomeWorkResBean homeWorkResBean;
    protected int versionId;
    protected int subjectId;
    private boolean showChToEnAudio;
    private DoSpellWordExerciseModel mModel;
    MediaPlayerManager mMediaPlayer = new MediaPlayerManager();
    private boolean isShowGradePage;
    private int exerciseTimeEnglish;
    private boolean isOnEvaluating;
    /**
     * Countdown progress saved by saveCurProgress when read evaluation pauses the timer.
     * restoreCountDown uses it to resume from the same point.
     */
    private int curProgress;
    /**
     * Compared with the fixed renew marker in operaGteWhenGameFinish. Only when it matches does
     * the homework's wrong-question switch end the game there.
     */
    private String originWrongQuestion;
    /**
     * Set once the user confirms leaving, so onPause does not add time to a question that has
     * already been stored as an exit.
     */
    private boolean isBackPre;
    // 最新录制的音频
    private ChosenAnswer readAnswer;
    /**
     * Voice database path for the current read question, passed to evaluation. It is reset to
     * empty when the path cannot be resolved.
     */
    private String sayFileActualPath = "";
    private int costTime;//倒计时总时长

    /**
     * Counter exposed to the view through its accessors. showQuestion resets it to 0 for each new
     * question.
     */
    private int beginCount = 0;

    public DoSpellWordExercisePresenter() {
    }

    public DoSpellWordExtraFields getmExtraFields() {
        return mExtraFields;
    }

    public void setmExtraFields(DoSpellWordExtraFields mExtraFields) {
        this.mExtraFields = mExtraFields;
    }

    @Override
    public void initExtra(Bundle extras) {
        // Only the renew marker has a default, so a missing int becomes 0 and a missing string
        // becomes null. bookType is derived from bookId rather than passed in.
        bookId = extras.getString("KEY_BOOK_ID");
        bookName = extras.getString("KEY_BOOK_NAME");
        homeworkId = extras.getString("KEY_HOME_WORK_ID");
        homeworkNum = extras.getInt("KEY_HOME_WORK_NUM");
        homeworkType = extras.getInt("KEY_HOME_WORK_TYPE");
        gameType = extras.getInt("KEY_GAME_TYPE");
        subjectId = extras.getInt("KEY_SUBJECT_ID");
        versionId = extras.getInt("KEY_BOOK_VERSION");
        bookType = BookUtil.getBookType(bookId);
        originWrongQuestion = extras.getString("ORIGIN_RENEW_WRONG_QUESTION", "");

        // The model is bound to this bookId, and every later query goes through it, so initExtra
        // must come before readyToSelectTopic.
        mModel = new DoSpellWordExerciseModel(bookId);

        onPostInit();
    }

    @Override
    public void onResume() {
        // onPause has already stored the time spent so far, so restarting the clock here keeps
        // time spent in the background out of the question's total.
        curDoProblemTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        // id is 1 only when a view is attached and curIndex points into the list. This stops
        // saveTimeConsumed from indexing out of range while curIndex is still -1, or when it
        // equals the list size after the last question.
        int id = mView != null && curIndex >= 0 && questionBeanList != null && curIndex < questionBeanList.size() ? 1 : 0;
        if (isBackPre || id == 0) {
            //已经退出了页面
            return;
        }
        saveTimeConsumed();
    }

    /**
     * 保存当前题目的作答耗时
     */
    private void saveTimeConsumed() {
        // Only stages 8 and 11, with the question shown and not yet graded, add time. After
        // grading, storeQuestion has already added the time and reset the clock.
        if (curDoProblemStatus == 8 || curDoProblemStatus == 11) {
            long timeConsuming = SystemClock.elapsedRealtime() - curDoProblemTime;
            StudentSpellWordQuestionBean questionBean = questionBeanList.get(curIndex);
            long newCost = questionBean.getTimeConsuming() + timeConsuming;
            questionBean.setTimeConsuming(newCost);
            mModel.updateStudentQuestion(questionBean);
        }
    }

    private void onPostInit() {
        this.mExtraFields = new DoSpellWordExtraFields();
        ClassSettingConfigBean classSettingParms = TopicUtil.getClassSettingParms();
        // Class settings are read once per session. exerciseTimeEnglish feeds the per-letter base
        // time in getCostTime.
        showChToEnAudio = classSettingParms.isShowChToEnAudio();
        exerciseTimeEnglish = classSettingParms.getExerciseTimeEnglish();
    }

    public String getTitleText() {
        // One-based position over the list size; for example, curIndex 2 with 10 questions gives
        // 3/10.
        return ((curIndex + 1) + "/" + questionBeanList.size());
    }

    //入口
    @Override
    public void readyToSelectTopic() {
        if (mView == null) {
            return;
        }
        // A book that is not a spelling-word book is logged with the current stack trace and the
        // page is closed, before any game data is read or written.
        if (!BookUtil.isSpellWords(bookId)) {
            String stackTraceString = Log.getStackTraceString(new Throwable());
            LocalLogManager.getInstance().write(this.getClass().getSimpleName(), "bookId:" + bookId + ",bookType:" + bookType + "," + stackTraceString);
            mView.showTipDialogAndClose("书籍类型不正确,重新进入");
            return;
        }

        curIndex = -1;//无效值
        // An existing unfinished game for the same book, game type and homework is resumed.
        // Otherwise a new question set is fetched and saved.
        mStudentGameBean = mModel.queryUnFinishGame(bookId, gameType, homeworkId);
        if (mStudentGameBean != null) {   // 该游戏已经存在
            // A resumed game past its first round (finishQuestionStatus not 0) continues with its
            // wrong questions. gameType -1 and -2 instead reload through
            // queryUnFinishQuestionListByGameId.
            if (gameType != -1 && gameType != -2 && mStudentGameBean.getFinishQuestionStatus() != 0) {
                if (!TextUtils.isEmpty(homeworkId)) {
                    HomeWorkResBean mHomeWorkResBean = mModel.getHomeWork(homeworkId);
                    if (mExtraFields != null && mHomeWorkResBean != null) {
                        mExtraFields.setHomeworkAccuracy(mHomeWorkResBean.getAccuracy());
                    }
                    // For homework, the first pass must reach the accuracy goal. When it does not,
                    // checkIfAccuracyReachGoal has already dropped the game and shown the failure
                    // dialog, so this method just stops.
                    boolean isReachGoal = checkIfAccuracyReachGoal();
                    if (!isReachGoal) {
                        return;//退出
                    }

                    // When the homework's wrong-question switch is off, there is no replay and the
                    // game is settled straight away.
                    if (mHomeWorkResBean != null && !mHomeWorkResBean.getWrongQuestionsSwitch()) {
                        statisticsAndShowGradePage();
                        return;
                    }
                }

                questionBeanList = mModel.queryErrorQuestionListByGameId(mStudentGameBean.getKId());
                // Fewer wrong questions than the model's available number means there is nothing
                // to replay, so the game is settled.
                if (questionBeanList.size() < mModel.getAvailableNum()) {
                    statisticsAndShowGradePage();
                    return;
                }
            } else {
                questionBeanList = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
            }

            // Any remaining list shorter than the available number closes the page and shows the
            // actual count, for example 3 questions when more are required.
            if (questionBeanList.size() < mModel.getAvailableNum()) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "题目数只有%d题，请将问题反馈给云帆老师",
                        questionBeanList.size()));
                return;
            }

            // Resume point for the first pass. The scan stops at the first unanswered row (status
            // 1) and leaves curIndex on the answered row before it. Example: statuses 2, 2, 1, 2
            // give curIndex 1, and nextTopic then loads index 2.
            if (mStudentGameBean.getFinishQuestionStatus() == 0) {
                // 定位到最后一道已完成的题目，从下一题继续
                for (int i = 0; i < questionBeanList.size(); i++) {
                    StudentSpellWordQuestionBean questionBean = questionBeanList.get(i);
                    if (isQuestionFinish(questionBean)) {
                        curIndex = i;
                    } else if (questionBean.getStatus() == 1) {
                        break;
                    }
                }
            } else if (mStudentGameBean.getFinishQuestionStatus() == 1) {
                // In the wrong-question pass, the replay starts again from the first wrong
                // question.
                curIndex = -1;
            }
        } else {
            questionBeanList = mModel.fetchProblemsForOneGame(bookId, homeworkId, homeworkType, gameType);
            // For homework types other than 7 and game types other than -2, when
            // SpellWordTopicUtil.checkSelectedQuestion returns true for the fetched set, selection
            // restarts through clickOnPlayAgain and no new game is saved.
            if (homeworkType != 7 && gameType != -2) {
                boolean select = SpellWordTopicUtil.checkSelectedQuestion(questionBeanList);
                if (select) {
                    clickOnPlayAgain();
                    return;
                }
            }

            if (questionBeanList.size() < mModel.getAvailableNum()) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "题目数只有%d题，请将问题反馈给云帆老师",
                        questionBeanList.size()));
                return;
            }
            // The game row and its questions are saved together before play starts, so a later
            // resume finds both.
            mStudentGameBean = initStudentGameBean();
            mModel.save2GameTable(mStudentGameBean, questionBeanList);
        }

        // mGameId is kept for showWrongTopics, which runs after the first pass.
        mGameId = mStudentGameBean.getKId();

        // The extras are filled before nextTopic because loading the first question reads the
        // proof model and the homework settings from them.
        onPostInitGameBean();
        nextTopic();
    }

    /**
     * Rebuilds the selection request from the current session and hands it to
     * StartSpellWordExercisePresenter, which finishes this page after the jump. mView is cast to
     * Activity here, so the view must be an Activity.
     */
    public void clickOnPlayAgain() {
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        bean.setBookId(bookId);
        bean.setBookName(bookName);
        bean.setType(gameType);
        bean.setHomeWorkId(homeworkId);
        bean.setHomeworkNum(homeworkNum);
        bean.setHomeworkType(homeworkType);

        new StartSpellWordExercisePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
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
                })
                .setFinishAfterJump()
                .selectQuestion((Activity) mView, bean);

    }

    /**
     * Copies session state into mExtraFields and resets both streaks to 0. Homework sessions take
     * the accuracy goal and proof model from the homework record and leave them unchanged when the
     * record is missing. Non-homework sessions always use proof model 1.
     */
    @Operation(operationName = "进入做题")
    private void onPostInitGameBean() {
        mExtraFields.setFinishQuestionStatus(mStudentGameBean.getFinishQuestionStatus());
        mExtraFields.setHomeWorkId(homeworkId);
        mExtraFields.setGameType(gameType);
        mExtraFields.setBookId(bookId);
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

    private boolean isQuestionFinish(StudentSpellWordQuestionBean questionBean) {
        // Status 1 marks a question not yet answered in the first pass. storeQuestionBeforeNext
        // moves it to 2 on the first answer, right or wrong.
        return questionBean.getStatus() != 1;
    }

    private boolean isUnQuestionFinish(StudentSpellWordQuestionBean questionBean) {
        return questionBean.getStatus() == 1;
    }

    private StudentSpellWordGameBean initStudentGameBean() {
        // Builds the game row but does not save it; readyToSelectTopic saves it with the
        // questions. For gameType -2, the book's previous game record is deleted first.
        if (gameType == -2) { //重做模考删除以前保存得记录
            mModel.deleteGameBean(bookId);
        }

        StudentSpellWordGameBean studentSpellWordGameBean = new StudentSpellWordGameBean();
        studentSpellWordGameBean.setBookId(bookId);
        studentSpellWordGameBean.setCreateTime(System.currentTimeMillis());
        // An empty homeworkId becomes null, both in this field and in the saved row, so later
        // isEmpty checks treat the session as having no homework.
        if (TextUtils.isEmpty(homeworkId)) {
            homeworkId = null;
        }
        studentSpellWordGameBean.setHomeWorkId(homeworkId);
        // The game type is stored in the isHomeWork column as it is, negative values included.
        studentSpellWordGameBean.setIsHomeWork(gameType);
        studentSpellWordGameBean.setUpdateTime(System.currentTimeMillis());
        studentSpellWordGameBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        studentSpellWordGameBean.setClassId(mModel.getClassId());
        studentSpellWordGameBean.setVersionId(versionId);
        studentSpellWordGameBean.setSubjectId(subjectId);
        studentSpellWordGameBean.setBookName(bookName);
        studentSpellWordGameBean.setBookType(String.valueOf(bookType));
        if (!TextUtils.isEmpty(homeworkId)) {
            HomeWorkResBean homeWorkResBean = mModel.getHomeWork(homeworkId);
            if (homeWorkResBean != null) {
                studentSpellWordGameBean.setRedo(homeWorkResBean.getRedo());
            }
        }

        return studentSpellWordGameBean;
    }


    /**
     * Advances to the next question. It returns true only when that question was shown
     * synchronously; false covers a missing view, a finished pass, a remote reload in progress and
     * a skipped question.
     */
    public boolean nextTopic() {
        if (mView == null) {
            return false;
        }
        curIndex++;
        if (curIndex < 0) {  // 异常情况
            return false;
        }
        // This runs before curQuestionId and curQtQuestion are replaced, so the pending recording
        // is uploaded under the id of the question just left.
        uploadReadQuestionFile();
        // Past the last index the pass ends, and operaGteWhenGameFinish chooses between replaying
        // wrong questions and settling.
        if (isFinishOneGame()) {
            operaGteWhenGameFinish();
            return false;
        }
        curQuestionId = questionBeanList.get(curIndex).getQuestionId();
        curQtQuestion = mModel.getOneQuestion(curQuestionId, questionBeanList.get(curIndex).getTagCode());
        // Outside gameType -2, a local question that fails SpellWordTopicUtil.isQuestionWrong is
        // reported and fetched from the server. That path calls nextTopicIml itself when it
        // succeeds.
        if (gameType != -2) {
            String errorMessage = SpellWordTopicUtil.isQuestionWrong(curQtQuestion);
            if (!TextUtils.isEmpty(errorMessage)) {
                getRemoteQuestion(errorMessage);
                return false;
            }
        }
        return nextTopicIml();
    }

    private void getRemoteQuestion(String errorMessage) {
        // Reports the bad local copy first, then fetches the word and the question content in
        // parallel and combines them with zip.
        uploadQuestionError("拼单词本地题目异常: " + errorMessage, curQtQuestion);
        if (mView != null) {
            mView.showProgress();
        }
        String wordId = questionBeanList.get(curIndex).getTagCode();
        List<String> questionIdLists = new ArrayList<>();
        questionIdLists.add(curQuestionId);
        // The zipper runs once both results arrive. It checks, in order, the question fetch error,
        // the word fetch error, a missing word and an empty question list; each of these closes
        // the page and yields false. Only when all pass is the question rebuilt from the server
        // word and true emitted.
        Observable.zip(QuestionManager.getInstance().getRemoteWordObservable(wordId).observeOn(AndroidSchedulers.mainThread()),
                QuestionManager.getInstance().getMergeQuestionContent(questionIdLists).observeOn(AndroidSchedulers.mainThread()), (wordResult, questionResult) -> {
            if (mView != null) {
                mView.hideProgress();
            }
            String questionId = curQuestionId;
            if (TextUtils.equals(questionResult.getNetWorkStatus(), "GET_QUESTION_FROM_NET_ERROR")) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "获取题目内容失败，题目id为：%s，请将问题反馈给云帆老师", questionId));
                mView.httpFailed(questionResult.getRequestFailBean());
                return false;
            } else if (TextUtils.equals(wordResult.getNetWorkStatus(), "GET_QUESTION_FROM_NET_ERROR")) {
                mView.showTipDialogAndClose(String.format(Locale.getDefault(), "获取单词失败，单词id为：%s，请将问题反馈给云帆老师", wordId));
                mView.httpFailed(wordResult.getRequestFailBean());
                return false;
            } else if (wordResult.getData() == null) {
                onGetWordFromNetFailed();
                return false;
            } else if (Utils.isListEmpty(questionResult.getDataList())) {
                onGetRemoteQuestionError();
                return false;
            } else {
                curQtQuestion = mModel.getOneRemoteQuestion(curQuestionId, questionBeanList.get(curIndex).getTagCode(), wordResult.getData());
                return true;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    // The server copy is validated again. If it still fails, it is marked as
                    // coming from the network, reported, and the page is closed; otherwise it is
                    // shown without moving curIndex.
                    if (isSuccess) {
                        String errorInfo = SpellWordTopicUtil.isQuestionWrong(curQtQuestion);
                        if (!TextUtils.isEmpty(errorInfo)) {
                            curQtQuestion.setFromNet(true);
                            uploadQuestionError("服务器返回的题目基础字段验证异常: " + errorInfo, curQtQuestion);
                            mView.showTipDialogAndClose(String.format(Locale.getDefault(), "题目加载异常，请将问题反馈给云帆老师。题目id为：%s，原因：%s", curQuestionId, errorInfo));
                            return;
                        }

                        nextTopicIml();
                    }
                }, throwable -> {
                    // An error from either source shows its message, hides the progress and closes
                    // the page.
                    CustomToastUtil.showErrorToast(throwable.getMessage());
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showTipDialogAndClose(String.format(Locale.getDefault(), "获取题目内容失败，题目id为：%s，请将问题反馈给云帆老师", curQuestionId));
                    }
                });
    }

    private void onGetWordFromNetFailed() {
        if (mView != null) {
            mView.hideProgress();
            mView.showTipDialogAndClose(String.format(Locale.getDefault(), "当前服务器找不到单词，单词id为：%s，请将问题反馈给云帆老师",
                    questionBeanList.get(curIndex).getTagCode()));
        }
    }

    private void onGetRemoteQuestionError() {
        if (mView != null) {
            mView.showTipDialogAndClose(String.format(Locale.getDefault(), "当前服务器找不到题目，题目id为：%s，请将问题反馈给云帆老师", curQuestionId));
            mView.hideProgress();
        }
    }

    public void uploadQuestionError(String errorText, QuestionInfoBean questionInfoBean) {
        // Builds the error report. A null question is reported with a fixed not-found-locally
        // message, and the question id field also carries the tag code and the book id.
        QuestionErrorReqBean reqBean = new QuestionErrorReqBean();
        reqBean.setCreateTime(System.currentTimeMillis());
        reqBean.setMessage(questionInfoBean == null ? "拼单词本地无该题" : errorText);
        // This reads curIndex, so callers must keep it inside the list whenever the list is
        // non-empty.
        String tag_code = !Utils.isListEmpty(questionBeanList) ? questionBeanList.get(curIndex).getTagCode() : "";
        reqBean.setQuestionId(curQuestionId + ", tagCode: " + tag_code + ", bookId: " + bookId);
        // 是否来自网络问题（0否、1是）
        reqBean.setType(questionInfoBean != null && questionInfoBean.isFromNet() ? 1 : 0);
        if (questionInfoBean != null && questionInfoBean.getQuestionBean() != null) {
            reqBean.setQuestionContent(questionInfoBean.getQuestionBean().getStemContent());
        }

        TopicUtil.uploadQuestionError(reqBean);
    }

    private void operaGteWhenGameFinish() {
        // Called when a pass ends. gameType -1 and -2 settle at once; the other types reload their
        // wrong questions and either settle or start another round.
        if (gameType == -1 || gameType == -2) {
            statisticsAndShowGradePage();
            return;
        }

        // Only when the page was opened with the renew marker can the homework's wrong-question
        // switch end the game here.
        if (!TextUtils.isEmpty(homeworkId) && TextUtils.equals("ORIGIN_RENEW_WRONG_QUESTION", originWrongQuestion)) {
            HomeWorkResBean homeWork = mModel.getHomeWork(homeworkId);
            if (homeWork != null && !homeWork.getWrongQuestionsSwitch()) {
                statisticsAndShowGradePage();
                return;
            }
        }

        questionBeanList = mModel.queryErrorQuestionListByGameId(mStudentGameBean.getKId());
        if (questionBeanList.size() < mModel.getAvailableNum()) {
            statisticsAndShowGradePage();
            return;
        }

        // Already in the replay pass, so the reloaded wrong list restarts from its first item.
        // Each round reloads the list, and the rounds continue while the model returns at least
        // the available number of wrong questions.
        if (mStudentGameBean.getFinishQuestionStatus() == 1) {
            curIndex = -1;
            nextTopic();
        } else {
            // End of the first pass: the game is marked as in replay and saved, and the view shows
            // the wrong questions before the replay begins.
            mStudentGameBean.setFinishQuestionStatus(1);
            mModel.updateGameBean2DB(mStudentGameBean);
            if (mView != null) {
                mView.showWrongTopics(mGameId);
            }
        }
    }

    private boolean isFinishOneGame() {
        return curIndex >= questionBeanList.size();
    }

    private String getLocalId() {
        // MD5 of the user id followed by the current millis; for example, user 42 at millis 1000
        // hashes the string 421000. Two calls in the same millisecond give the same id.
        int userId = (int) UserManager.getInstance().getLongUserId();
        long currentMillis = System.currentTimeMillis();
        return SessionMD5.getMD5Str(String.format(Locale.getDefault(), "%s%s", userId, currentMillis));
    }

    /**
     * Settles the game only once per presenter. It reloads the game's questions, counts right and
     * wrong answers among the answered rows, stores the counts, accuracy, time and a new local id,
     * marks the game with status 2 and shows the grade page.
     */
    @Operation(operationName = "结算做题")
    private void statisticsAndShowGradePage() {
        // 不让外面点击事件重复调用
        if (isShowGradePage) {
            return;
        }
        isShowGradePage = true;
        questionBeanList = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
        int questionCount = questionBeanList.size();
        int rightCount = 0;
        int wrongCount = 0;
        int timeConsuming = 0;
        // Unanswered rows (status 1) count toward questionCount but are neither right nor wrong.
        // Time is summed in whole seconds per question; for example, 1500 ms and 2700 ms add 1 + 2
        // = 3.
        for (int i = 0; i < questionCount; i++) {
            StudentSpellWordQuestionBean questionBean = questionBeanList.get(i);
            if ((questionBean.getRight() == 1) && (questionBean.getStatus() != 1)) {
                rightCount++;
            } else if ((questionBean.getRight() == 0) && (questionBean.getStatus() != 1)) {
                wrongCount++;
            }
            timeConsuming += questionBean.getTimeConsuming() / 1000;
        }
        mStudentGameBean.setQuestionWrong(wrongCount);
        mStudentGameBean.setQuestionRight(rightCount);
        mStudentGameBean.setQuestionCount(questionCount);
        // Accuracy uses all questions as its base; for example, 6 right and 2 wrong out of 10,
        // with 2 unanswered, passes 6 and 10.
        mStudentGameBean.setAccuracy(Utils.getAccuracyInt(rightCount, questionCount));
        mStudentGameBean.setTimeConsuming(timeConsuming);
        mStudentGameBean.setLocalId(getLocalId());

        // The book's selected-question record is removed before the game row is closed.
        mModel.deleteSelectQuestionForSpellWord(bookId, PaperDBManager.gameTypeFromHomeWorkId(gameType, homeworkId), gameType, homeworkType, false);

        mStudentGameBean.setStatus(2);
        mModel.updateGameBean2DB(mStudentGameBean);

        if (mView != null) {
            mView.showGradePage();
        }
    }

    public boolean checkIfAccuracyReachGoal() {
        // Non-homework sessions always pass. A failed homework goal drops the stored game and
        // shows the failure dialog, so callers only need to stop when this returns false.
        boolean isReachHomeWorkGoal = false;
        if (!TextUtils.isEmpty(homeworkId)) {
            isReachHomeWorkGoal = isAccuracyReachGoal();
        } else {
            isReachHomeWorkGoal = true;
        }

        if (!isReachHomeWorkGoal) {
            if (mStudentGameBean != null) {
                mModel.dropGameById(mStudentGameBean.getKId());
            }

            if (mView != null) {
                mView.showAccuracyFailDialog();
            }
        }
        return isReachHomeWorkGoal;
    }

    private boolean isAccuracyReachGoal() {
        // Compares the share of right answered questions among all questions with the homework
        // accuracy, which is a percentage. Example: 8 right out of 10 gives 0.8, which meets a
        // goal of 80. An empty list always fails, and missing extras give a goal of 0.
        double homeworkAccuracy = mExtraFields != null ? mExtraFields.getHomeworkAccuracy() : 0;
        List<StudentSpellWordQuestionBean> questionList = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
        if (!Utils.isListEmpty(questionList)) {
            int rightQuestion = 0;
            for (StudentSpellWordQuestionBean bean : questionList) {
                if ((bean.getRight() == 1) && (bean.getStatus() != 1)) {
                    rightQuestion++;
                }
            }
            double accuracy = rightQuestion * 1.0 / questionList.size();
            if (accuracy >= homeworkAccuracy / 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the question at curIndex and restarts its clock. It returns the view's showQuestion
     * result, or false when the question is skipped or there is no view.
     */
    @Operation(operationName = "加载题目")
    private boolean nextTopicIml() {
        if (mView == null) {
            return false;
        }

        curDoProblemTime = SystemClock.elapsedRealtime();
        StudentSpellWordQuestionBean topic = questionBeanList.get(curIndex);
        // A row that has recorded time but is still at status 1 was left during an earlier visit.
        // It is graded through verifyAnswer as an exit, and the next question is loaded instead.
        if ((topic.getTimeConsuming() != 0) && isUnQuestionFinish(topic)) { //已有耗时但未完成的题目按退出处理
            ChosenAnswer result = new ChosenAnswer();
            boolean isExit = true;
            result.setExit(isExit);
            verifyAnswer(result);
            nextTopic();
            return false;
        }
        // Stage 8 tells onPause and the audio callback that the question is on screen.
        curDoProblemStatus = 8;
        // onPreNextTopic returns false on every path, so showQuestion always follows it.
        if (onPreNextTopic()) {
            return false;
        }

        return showQuestion();
    }

    private boolean onPreNextTopic() {
        // In the replay pass, the proof model is forced to 1 before anything else reads it.
        if (mStudentGameBean.getFinishQuestionStatus() == 1 &&
                mExtraFields.getProofModel() != 1) {
            mExtraFields.setProofModel(1);
        }
        costTime = getCostTime();
        QuestionBean questionBean = curQtQuestion.getQuestionBean();
        CatalogTagBean catalogTagBean = curQtQuestion.getCatalogTagBean();
        // A voice file path is resolved only for read questions or gameType -2. On failure the
        // path is cleared and loading continues, so nextTopicIml still shows the question.
        boolean isVoiceQueue = (questionBean != null) && (isReadQuestion() || gameType == -2);
        if (isVoiceQueue) {
            String voicesFileName = VoiceEngineUtils.getVoicesFileName(questionBean.getQuestionId());
            try {
                sayFileActualPath = VoiceEngineUtils.getVoicesDbActualPath(bookId, voicesFileName);
            } catch (GetUserInfoException e) {
                e.printStackTrace();
                sayFileActualPath = "";
            }
        }

        // Type 1202 plays the word audio first; the countdown and the next-question control wait
        // until playback finishes. Other types start the countdown at once when it is positive.
        if (questionBean != null && questionBean.getQuestionUserType() == 1202) {
            //获取单词读音
            String audioUrl = SpellWordTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());
            //没有读音 报错
            if (audioUrl == null) {
                // A missing audio URL is reported to the server as a word error (type 1). The
                // result is only logged and exceptions are swallowed, so loading continues without
                // audio, and no countdown starts for this question.
                try {
                    SpellWrongRequest request = new SpellWrongRequest();
                    request.setTagDescription(catalogTagBean.getTagDescription());
                    request.setTagName(catalogTagBean.getTagName());
                    request.setTagCode(catalogTagBean.getTagCode());
                    request.setType(1); //1.单词报错 2.题目报错
                    request.setId(bookId);

                    CommonApiImpl.getCommonApi().wrongTag(request, new AbstractOnApiListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            Log.e("TAG", "单词报错成功");
                        }

                        @Override
                        public void onError(RequestFailBean sourceResponse) {
                            Log.e("TAG", "单词报错失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(audioUrl)) {
                if (mView != null) {
                    // The next-question control stays disabled until the audio callback re-enables
                    // it.
                    mView.isClickNextTopicLayout(false);
                }

                mMediaPlayer.startPlaySound(bookId, audioUrl, 2, 1000L, new MediaPlayerManager.MediaPlayerCallback() {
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
                        // 读音播放完后开始倒计时
                        if (costTime > 0 && curDoProblemStatus == 8) {
                            // The countdown starts only if the question is still at stage 8, so a
                            // callback that arrives after the answer was submitted does not
                            // restart it. The stage then moves to 11.
                            beginCostTimeCountdown(0, costTime);
                            curDoProblemStatus = 11;
                            if (mView != null) {
                                mView.isClickNextTopicLayout(true);
                            }
                        }
                    }
                });

            }
        } else {
            if (costTime > 0) {
                beginCostTimeCountdown(0, costTime);
            }
        }
        return false;
    }

    private int getCostTime() {
        // The time limit scales with word length. The base is exerciseTimeEnglish (3 when it is
        // 0), or the homework time length for homework; it is multiplied by the tag name's length
        // (1 when empty), with a floor of 5. Example: base 3 with apple gives 15, and base 1 with
        // go gives 2, which is raised to 5. Missing question or tag data also gives 5.
        if (curQtQuestion == null) {
            return 5;
        }

        int costTime = exerciseTimeEnglish == 0 ? 3 : exerciseTimeEnglish;
        CatalogTagBean catalogTagBean = curQtQuestion.getCatalogTagBean();
        if (catalogTagBean == null) {
            return 5;
        }

        String wordTxt = catalogTagBean.getTagName();
        int step = TextUtils.isEmpty(wordTxt) ? 1 : wordTxt.length();
        if (!TextUtils.isEmpty(homeworkId) && homeWorkResBean != null) {
            costTime = homeWorkResBean.getTimeLong();
        }
        costTime *= step;
        return costTime > 5 ? costTime : 5;
    }

    // 加载题目计算
    protected boolean showQuestion() {
        // Before the view renders, the correct answer may be shown and the counter is reset.
        if (mView != null) {
            showCorrectAnswer();
            setBeginCount(0);
            return mView.showQuestion(getTitleText(), curQtQuestion);
        }
        return false;
    }


    /**
     * 判断展示正确答案
     */
    public void showCorrectAnswer() {
        // 指定学校展示正确答案
        if (("2747").equals(UserManager.getInstance().getSchoolId() + "")) {
            if (mView != null) {
                mView.showCorrectAnswer(curQtQuestion);
            }
        }
    }

    private void checkAnswer(ChosenAnswer context) {
        // The input checks below apply only before time runs out; a timed-out answer is graded as
        // it stands.
        if (mView == null) {
            return;
        }
        if (curQtQuestion == null) {
            return;
        }
        if (!context.isTimeOver()) {
            // A read question needs a recording path. Outside gameType -1 and -2, a typed answer
            // must be non-empty and, after trimming, at most twice the tag name's length, for
            // example up to 10 characters for apple.
            if (isReadQuestion()) {
                if (TextUtils.isEmpty(context.getSayFilePath())) {
                    mView.checkAnswerText("请录制音频！");
                    return;
                }
            } else {
                String lengthStr = curQtQuestion.getCatalogTagBean().getTagName();
                if (gameType != -1 && gameType != -2) {
                    if (TextUtils.isEmpty(context.getAnswerContext())) {
                        mView.checkAnswerText("请输入答案！");
                        return;
                    }

                    if (context.getAnswerContext().trim().length() > lengthStr.length() * 2) {
                        mView.checkAnswerText("输入字符超出限定字符数！");
                        return;
                    }
                }
            }
        }
        curDoProblemStatus = 9;
        verifyAnswer(context);
    }

    private void verifyAnswer(ChosenAnswer context) {
        // Stops the countdown and audio first, so nothing fires while the answer is graded. An
        // out-of-range curIndex returns silently.
        cancelCountdown();
        if (curIndex < 0 || curIndex >= questionBeanList.size()) {
            return;
        }

        CheckOutBean result = new CheckOutBean();
        context = answerIsRight(context);
        boolean storeStatus = storeQuestionBeforeNext(context.isResult(), context);
        result.setSaveStatus(storeStatus);
        result.setGameType(gameType);
        // An exit stores the answer but shows no result. In gameType -1 and -2,
        // deleteOthersQuestion also removes every row still at status 1, so settlement counts only
        // the questions that were done.
        if (context.isExit()) {   // 退出做题
            deleteOthersQuestion();
            return;
        }
        curDoProblemStatus = 10;
        doViewWrongOrRight(result, context);
    }

    private void deleteOthersQuestion() {
        if (Utils.isListEmpty(questionBeanList)) {
            return;
        }
        if (gameType == -1 || gameType == -2) {
            List<StudentSpellWordQuestionBean> deleteBeanList = new ArrayList<>();
            for (StudentSpellWordQuestionBean bean : questionBeanList) {
                if (bean.getStatus() == 1) {
                    deleteBeanList.add(bean);
                }
            }

            if (Utils.isListEmpty(deleteBeanList)) {
                return;
            }
            mModel.deleteStudentQuestion(deleteBeanList);
        }
    }


    private void doViewWrongOrRight(CheckOutBean result, ChosenAnswer context) {
        if (mView == null) {
            return;
        }
        result.setChosenAnswer(context);
        // The view shows the verdict first; the right or wrong branch then decides when to
        // advance.
        mView.judgeRightOrWrong(result);
        if (context.isResult()) {
            ifRightAnswer();
        } else {
            ifWrongAnswer();
        }
    }

    private void ifRightAnswer() {
        // gameType -1 and -2 advance after a fixed 1000 ms. Games for which isOwnExerciseQuestion
        // is true, or type 0, show the streak UI in proof model 1; on every fifth right answer in
        // a row, such as 5 or 10, advancing waits for the dialog's code -1. All other cases
        // re-enable input and advance at once.
        if (mView == null) {
            return;
        }
        mView.setAnswerAndUnableKnowClick(false);
        if (gameType == -2 || gameType == -1) {
            new Handler().postDelayed(() -> nextTopic(), 1000);
            return;
        }

        if (SpellWordTopicUtil.isOwnExerciseQuestion(gameType) || gameType == 0) {
            if (mExtraFields.getProofModel() == 1) {
                int rounds = mExtraFields.getContinuousRights();
                if (rounds >= 1) {
                    mView.showNormalPerfectUI(rounds);
                    if (rounds % 5 == 0) {
                        mView.showAboveFivePerfectUI(rounds, (code, data) -> {
                            if (code != -1) {
                                return;
                            }
                            mView.setAnswerAndUnableKnowClick(true);
                            nextTopic();
                        });
                        return;
                    }
                }
            }
        }

        mView.setAnswerAndUnableKnowClick(true);
        nextTopic();
    }

    private void ifWrongAnswer() {
        // gameType -1 and -2 always show the answer dialog. Code -1 continues, reshuffling the
        // same question for -1 and advancing for -2, and code 4 plays the audio URL passed as
        // data.
        if (mView == null) {
            return;
        }
        DoSpellWordDialog.DialogBean answerDialogBean = new DoSpellWordDialog.DialogBean();
        answerDialogBean.setTitle("Miss");
        mView.isShowNormalPerfect(4, mExtraFields.getContinuousMistakes());
        if (gameType == -2 || gameType == -1) {
            mView.setAnswerAndUnableKnowClick(false);

            // The last question gets a confirm label instead of a continue label.
            if (questionBeanList != null && curIndex >= questionBeanList.size() - 1) {   // 最后一个
                answerDialogBean.setConfirmText("确定");
            } else {
                answerDialogBean.setConfirmText("继续做题");
            }

            mView.showAnswerErrorDialog(curQtQuestion.getCatalogTagBean(), answerDialogBean, (code, data) -> {
                if (code == -1) {
                    SoundManager.getInstance().stop((String) data, bookId);
                    if (gameType == -1) {  // 答错后需要更换相同题目的答案
                        reNewAnswer();
                    } else {
                        nextTopic();
                    }
                } else if (code == 4) {
                    if (data instanceof String) {
                        playSound((String) data);
                    }
                }
            });
            return;
        }

        // Proof model 1 shows the dialog after 1000 ms when the mistake flag is set and after 1 ms
        // otherwise. Proof model 0 advances at once, and other proof models do nothing here.
        if (mExtraFields.getProofModel() == 1) {
            mView.setAnswerAndUnableKnowClick(false);

            if (questionBeanList != null && curIndex >= questionBeanList.size() - 1) {   // 最后一个
                answerDialogBean.setConfirmText("确定");
            } else {
                answerDialogBean.setConfirmText("下一题");
            }

            new Handler().postDelayed(() -> {
                if (mView == null) {
                    return;
                }
                mView.showAnswerErrorDialog(curQtQuestion.getCatalogTagBean(), answerDialogBean, (code, data) -> {
                    if (code == -1) {
                        mView.setAnswerAndUnableKnowClick(true);
                        SoundManager.getInstance().stop((String) data, bookId);
                        nextTopic();
                    } else if (code == 4) {
                        if (data instanceof String) {
                            playSound((String) data);
                        }
                    }
                });
            }, mExtraFields.getContinuousMistakes() > 0 ? 1000 : 1);
        } else if (mExtraFields.getProofModel() == 0) {
            nextTopic();
        }
    }

    private void reNewAnswer() {
        // Shuffles the options in place, then finds the previously correct option by reference and
        // updates the answer index. Example: if the correct option moves from index 2 to 0, the
        // answer content becomes 0. The same question is then shown again without moving curIndex.
        QuestionAnswer questionAnswer = curQtQuestion.getQuestionAnswer();
        if (questionAnswer != null) {
            // The answer content must parse as an integer index into the option list.
            int oldAnswerIndex = Integer.valueOf(curQtQuestion.getQuestionAnswer().getAnswerContent());
            List<OptionContentFile> optionContentFiles = questionAnswer.getOptionContentFileList();

            OptionContentFile oldOptionContent = optionContentFiles.get(oldAnswerIndex);
            Collections.shuffle(optionContentFiles);

            int newAnswerIndex = oldAnswerIndex;
            for (int i = 0; i < optionContentFiles.size(); i++) {
                if (optionContentFiles.get(i) == oldOptionContent) {
                    newAnswerIndex = i;
                    break;
                }
            }

            questionAnswer.setAnswerContent(String.valueOf(newAnswerIndex));
            nextTopicIml();
        }
    }

    /**
     * Sets the result flag for the current question type and returns the same ChosenAnswer. When
     * question data is missing, or in gameType -2, the flag is left as it came.
     */
    @Operation(operationName = "提交")
    public ChosenAnswer answerIsRight(ChosenAnswer result) {
        if (curQtQuestion == null) {
            return result;
        }

        QuestionBean questionBean = curQtQuestion.getQuestionBean();
        QuestionAnswer questionAnswer = curQtQuestion.getQuestionAnswer();
        if (questionBean == null || questionAnswer == null) {
            return result;
        }

        if (gameType == -2) {
            return result;
        }

        int questionUserType = questionBean.getQuestionUserType();
        // Spelling types compare token lists from SpellWordTopicUtil. Each user token must match a
        // distinct correct token, which is then removed. Example: correct tokens a, b against user
        // tokens a, a fail on the second a. An empty user list counts as wrong.
        if (questionUserType == 1202 || questionUserType == 1201) {
            String userEnterStr = result.getAnswerContext().trim();
            List<String> rightAnswerStrList = SpellWordTopicUtil.dealAnswerContext(questionAnswer.getAnswerContent());
            List<String> userEnterStrList = SpellWordTopicUtil.dealUserAnswer(userEnterStr);

            // 未作答视为答错
            boolean isRight = false;
            if (!Utils.isListEmpty(userEnterStrList)) {
                isRight = true;
                for (String item : userEnterStrList) {
                    if (rightAnswerStrList.contains(item)) {
                        rightAnswerStrList.remove(item);
                        continue;
                    }
                    isRight = false;
                    break;
                }
            }

            result.setResult(isRight);
            return result;
        }

        boolean isRight = false;
        // Choice types compare the selected index with the stored answer index. Read type 1301
        // passes when the score reaches the row's pass score from getCurPassScore, which is 60 by
        // default.
        if (questionUserType == 1102) {
            int selectIndex = result.getSelectedIndex();
            int rightAnswerIndex = NumberUtil.toInt(questionAnswer.getAnswerContent());
            if (selectIndex == rightAnswerIndex) {
                isRight = true;
            }
        } else if (questionUserType == 1101) {
            int selectIndex = result.getSelectedIndex();
            int rightAnswerIndex = NumberUtil.toInt(questionAnswer.getAnswerContent());
            if (selectIndex == rightAnswerIndex) {
                isRight = true;
            }
        } else if (questionUserType == 1301) {
            int passScore = getCurPassScore();
            if (result.getScore() >= passScore) {
                isRight = true;
            }
        }
        result.setResult(isRight);
        return result;
    }

    private void updateContinuousMistakesAndRights(StudentSpellWordQuestionBean beforeBean, boolean isRight) {
        // Streaks change only on a question's first answer (status 1). A right answer extends the
        // right streak and saves it as the game's best when it beats the stored perfect count. A
        // wrong answer in the first pass sets the mistake flag to 1 only if it broke a streak,
        // then clears the right streak.
        if (beforeBean.getStatus() == 1 && isRight) {
            mExtraFields.setContinuousRights(mExtraFields.getContinuousRights() + 1);

            if (mExtraFields.getContinuousRights() > mStudentGameBean.getPerfect()) {
                mStudentGameBean.setPerfect(mExtraFields.getContinuousRights());
                mModel.updateGameBean2DB(mStudentGameBean);
            }
        } else if (beforeBean.getStatus() == 1 && !isRight &&
                mStudentGameBean.getFinishQuestionStatus() == 0) {
            //只有第一次提交的时候，才会有错题记录
            if (mExtraFields.getContinuousRights() > 0) {
                mExtraFields.setContinuousMistakes(1);
            } else {
                mExtraFields.setContinuousMistakes(0);
            }
            mExtraFields.setContinuousRights(0);
        }
    }

    private boolean storeQuestionBeforeNext(boolean isRight, ChosenAnswer result) {
        // Updates the row for the current question and saves it, returning true when the model
        // returns a positive key.
        if (TextUtils.isEmpty(curQuestionId)) {
            return false;
        }

        if (curQtQuestion == null) {
            return false;
        }

        QuestionBean questionBean = curQtQuestion.getQuestionBean();
        CatalogTagBean catalogTagBean = curQtQuestion.getCatalogTagBean();
        StudentSpellWordQuestionBean newDBBean = questionBeanList.get(curIndex);
        // Streaks are updated before the status changes below, because they read the old status.
        updateContinuousMistakesAndRights(newDBBean, result.isResult());

        newDBBean.setTagName(SpellWordTopicUtil.replaceAllMoreAnswer(catalogTagBean.getTagName()));
        newDBBean.setCollect(2);
        newDBBean.setType(questionBean.getQuestionSystemType());

        if (isRight) {
            // First answer right: the row is marked right with status 2, the wrong-word flag is
            // cleared in gameType -1 and -2, and the result and time are stored.
            if (newDBBean.getStatus() == 1) {
                newDBBean.setRight(1);
                newDBBean.setStatus(2);
                if (gameType == -1 || gameType == -2) {
                    if (newDBBean.isWrongWord()) {
                        newDBBean.setWrongWord(false);
                        newDBBean.setWordType(2);
                    }
                }
                newDBBean = storeQuestion(newDBBean, true, result);
            } else if (newDBBean.getStatus() != 1) {   // 重做答对，不再计入重做错题
                newDBBean.setReNewAnswerWrong(0);
            }
        } else {
            // First answer wrong: the row is marked wrong with status 2 and flagged in
            // reNewAnswerWrong. In gameType -1 and -2 it is also counted as a new wrong word.
            if (newDBBean.getStatus() == 1) {
                newDBBean.setRight(0);
                newDBBean.setStatus(2);
                newDBBean.setReNewAnswerWrong(1);
                if (gameType == -1 || gameType == -2) {
                    if (!newDBBean.isWrongWord()) {
                        newDBBean.setWrongWord(true);
                        newDBBean.setWordType(1);
                    }
                    if (mExtraFields != null) {
                        mExtraFields.setWrongWordCount(mExtraFields.getWrongWordCount() + 1);
                    }
                }
                newDBBean = storeQuestion(newDBBean, false, result);
            }
            // Every wrong answer raises failCount, including answers in the replay pass. For read
            // questions, the flag is cleared from the fourth failure on.
            newDBBean.setFailCount(newDBBean.getFailCount() + 1);
            if (newDBBean.getFailCount() >= MAX_WRONG_TIMES && isReadQuestion()) {
                newDBBean.setReNewAnswerWrong(0);
            }
        }
        XHLog.d(TAG, "questionId:" + curQtQuestion.getQuestionId() + ",status:" + newDBBean.getStatus()
        + ",right:" + isRight + ",reNewAnswerWrong:" + newDBBean.getReNewAnswerWrong());
        long retKid = mModel.updateStudentQuestion(newDBBean);
        return retKid > 0;
    }

    /***
     * 记录作答结果与耗时
     *
     * @param bean      数据源
     * @param resultVal 答题结果
     * @param result    作答内容
     * @return 更新后的数据源
     */
    private StudentSpellWordQuestionBean storeQuestion(StudentSpellWordQuestionBean bean, boolean resultVal, ChosenAnswer result) {
        // Elapsed time that is negative, or one day or more, becomes exactly one day (86,400,000
        // ms). The clock is then restarted so saveTimeConsumed does not count the same interval
        // again.
        StudentSpellWordQuestionBean newDbBean = setQtResultEntity(bean, result, resultVal);
        long costMillisecond = SystemClock.elapsedRealtime() - curDoProblemTime;
        if (costMillisecond < 0 || costMillisecond >= 60 * 60 * 24 * 1000) {
            costMillisecond = 86400000L;
        }

        long costTime = newDbBean.getTimeConsuming() + costMillisecond;
        newDbBean.setTimeConsuming(costTime);
        curDoProblemTime = SystemClock.elapsedRealtime();
        if (isReadQuestion()) {
            newDbBean.setScore(result.getScore());
        }
        return newDbBean;
    }

    public int getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(int beginCount) {
        this.beginCount = beginCount;
    }

    private void beginCostTimeCountdown(int curProgress, int costTime) {
        // Ticks every 20 ms and reports curProgress plus the wall-clock ms since the start against
        // costTime. A countdown that is already running is left alone, so cancelCountdown must
        // dispose it before a restart takes effect.
        final long[] startTime = {System.currentTimeMillis()};
        if (mExtraFields.getDisposable() == null || mExtraFields.getDisposable().isDisposed()) {
            mExtraFields.setDisposable(
                    Observable.interval(0, 20L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                if (mView != null) {
                                    int progress = (int) (System.currentTimeMillis() - startTime[0]);
                                    mView.updateCostTimeCountdown(progress + curProgress, costTime, 20);
                                }
                            })
            );
        }
    }

    public StudentSpellWordQuestionBean setQtResultEntity(StudentSpellWordQuestionBean bean, ChosenAnswer context, boolean resultVal) {
        // Serializes a one-item QTResultEntity list into studentAnswer: proofread 1 or 0, input
        // type 2, and either the typed answer for types 1102, 1202 and 1201 or the recording path
        // for 1301. Any other type, or a null reply, stores an empty string.
        List<QTResultEntity> entityList = new ArrayList<>();
        QTResultEntity entity = new QTResultEntity();
        entity.setProofreadResult(resultVal ? (byte) 1 : 0);
        entity.setInputType(2);

        if (bean.getUserType() == 1102 ||
                bean.getUserType() == 1202 ||
                bean.getUserType() == 1201) {  // 拼写和选择问题
            entity.setStuReply(context.getAnswerContext());
            bean.setAnswerType(2);
        } else if (bean.getUserType() == 1301) {
            entity.setStuReply(context.getSayFilePath());
            bean.setAnswerType(1);
        }
        if (entity.getStuReply() == null) {
            entity.setStuReply("");
        }
        entityList.add(entity);
        String result = new Gson().toJson(entityList);
        bean.setStudentAnswer(result);
        return bean;
    }


    public void onDestroy() {
        // Stops the countdown and releases the player. For homework, the index at exit is also
        // written to the local log.
        cancelCountdown();

        if (mMediaPlayer != null) {// 释放播放器
            mMediaPlayer.destroy();
        }
        if (!TextUtils.isEmpty(homeworkId)) {
            String logContent = String.format(Locale.getDefault(), "拼单词退出做题页面，当前题目索引：%s, homeworkId: %s", curIndex, homeworkId);
            LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", logContent);
        }
    }

    /**
     * Asks for confirmation before leaving. Ordinary games grade the current question as an exit
     * and finish the page, resuming later from the next question. gameType -1 and -2 also grade it
     * as an exit, then settle at once using the answered questions.
     */
    @Operation(operationName = "退出做题")
    public void backPre(Activity activity) {
        if (gameType != -2 && gameType != -1) {
            String title = "是否确认退出？";
            String message = "确认退出后，本题作为答错处理，下次进入将从下一题继续做题";
            String continueText = "继续做题";
            String quiteText = "唔，确认退出";

            DoSpellWordDialog.showCustomCenterDialog(activity, title, message, continueText, quiteText, (code, data) -> {
                if (code == -2) {
                    //确定退出
                    if (mView != null) {
                        ChosenAnswer result = new ChosenAnswer();
                        boolean isExit = true;
                        result.setExit(isExit);
                        verifyAnswer(result);
                    }

                    isBackPre = true;
                    activity.finish();
                }
            });
            return;
        }
        String title = "是否确认退出？";
        String message = "确认退出后，将根据已做完的题目计算成绩，确认退出？";
        String continueText = "继续做题";
        String quiteText = "确认退出";

        DoSpellWordDialog.showCustomCenterDialog(activity, title, message, continueText, quiteText, (code, data) -> {
            if (code == -2) {
                //确定退出
                isBackPre = true;
                ChosenAnswer result = new ChosenAnswer();
                result.setSelectedIndex(-1);//单选类题默认值
                boolean isExit = true;
                result.setExit(isExit);
                verifyAnswer(result);
                statisticsAndShowGradePage();//退出结算
            }
        });
    }

    public void cancelCountdown() {
        // Also stops audio playback. It does nothing until onPostInit has created the extras.
        if (mExtraFields == null) {
            return;
        }

        if (mMediaPlayer != null) {//退出的时候，结束播放
            mMediaPlayer.stop();
        }

        if (mExtraFields.getDisposable() != null) {
            mExtraFields.getDisposable().dispose();
        }
    }


    public void playSound(String audioUrl) {
        // Plays a remote audio URL through the shared SoundManager while the view shows progress.
        // The wrong-answer dialogs call it on code 4.
        SoundManager.getInstance().startPlaySound(bookId, audioUrl, new OnJump2DoExercisePageListener() {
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

    public void playLocalSound(String filePath) {
        SoundManager.getInstance().startLocalPlaySound(filePath);
    }

    public void jumpToSchoolReport(Activity activity) {
        // gameType -1 and -2 open the learn report and every other type opens the others report.
        // The page is finished after the report starts.
        Intent reportIntent = new Intent(activity, SpellWordLearnSchoolReportActivity.class);
        if (gameType != -1 && gameType != -2) {
            reportIntent.setClass(activity, SpellWordOthersSchoolReportActivity.class);
        }
        reportIntent.putExtra("KEY_GAME_SOURCE", 4);
        reportIntent.putExtra("KEY_GAME_TYPE", gameType);
        reportIntent.putExtra("KEY_SUBJECT_ID", subjectId);
        reportIntent.putExtra("KEY_GAME_ID", mStudentGameBean.getKId());
        reportIntent.putExtra("KEY_BOOK_ID", mStudentGameBean.getBookId());
        reportIntent.putExtra("KEY_BOOK_NAME", bookName);
        reportIntent.putExtra("KEY_HOME_WORK_ID", homeworkId);
        reportIntent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
        reportIntent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);
        activity.startActivity(reportIntent);
        activity.finish();
    }

    public void jumpToWrongQuestionAnswer(Activity activity) {
        Intent reportIntent = new Intent(activity, WrongQuestionsToAnswerActivity.class);
        reportIntent.putExtra("KEY_GAME_TYPE", gameType);
        reportIntent.putExtra("KEY_SUBJECT_ID", subjectId);
        reportIntent.putExtra("KEY_GAME_ID", mStudentGameBean.getKId());
        reportIntent.putExtra("KEY_BOOK_ID", mStudentGameBean.getBookId());
        reportIntent.putExtra("KEY_BOOK_NAME", bookName);
        reportIntent.putExtra("KEY_HOME_WORK_ID", homeworkId);
        reportIntent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
        reportIntent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);
        activity.startActivity(reportIntent);
        activity.finish();
    }

    /**
     * 上传音频文件
     *
     * @param pathId     书籍ID
     * @param questionId 题目ID
     */
    @Override
    public void uploadAudioFile(String pathId, String questionId) {
        // Runs only for a non-empty question id and a student user. It posts an
        // UploadStuReplyEvent on the default EventBus, and that event's subscribers perform the
        // upload.
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        if (!XHApplication.isStudent()) {
            return;
        }

        UploadStuReplyEvent uploadSub = new UploadStuReplyEvent();

        uploadSub.setBookType(bookType);
        uploadSub.setGameId(mStudentGameBean.getKId());
        uploadSub.setQuestionId(questionId);
        uploadSub.setBookId(pathId);
        EventBus.getDefault().post(uploadSub);
    }

    @Override
    public void submit(ChosenAnswer result) {
        if (curQtQuestion == null) {
            return;
        }

        checkAnswer(result);
    }

    private void uploadReadQuestionFile() {
        // Consumes the saved recording once. It is uploaded when it has a path and the pass has
        // not ended, and it is cleared in every case.
        if (isReadQuestion()) {
            if (readAnswer == null) {
                return;
            }

            if (isFinishOneGame()) {
                readAnswer = null;
                return;
            }

            if (!TextUtils.isEmpty(readAnswer.getSayFilePath())) {
                uploadAudioFile(bookId, curQuestionId);
            }
            readAnswer = null;
        }
    }

    @Override
    public String getCurQuestionId() {
        return curQuestionId;
    }

    @Override
    public void saveReadAnswer(ChosenAnswer answer) {
        readAnswer = answer;
    }

    @Override
    public ChosenAnswer getReadAnswer() {
        // Returns a new empty ChosenAnswer when nothing is saved, so callers never get null.
        if (readAnswer == null) {
            return new ChosenAnswer();
        }
        return readAnswer;
    }

    @Override
    public boolean isReadQuestion() {
        // This reads curQtQuestion, so inside nextTopic it still describes the previous question
        // until the new one is loaded.
        if (curQtQuestion == null) {
            return false;
        }
        return SpellWordTopicUtil.isReadQuestion(curQtQuestion.getQuestionBean().getQuestionUserType());
    }

    @Override
    public void startEvaluateByReadQuestion() {
        // The expected text is the tag name for gameType -2 and the stored answer otherwise.
        // Without an answer, the paused countdown resumes and no evaluation starts.
        if (mView == null) {
            return;
        }
        String answerTxt;
        if (gameType == -2) {
            answerTxt = SpellWordTopicUtil.replaceAllMoreAnswer(curQtQuestion.getCatalogTagBean().getTagName());
        } else {
            QuestionAnswer questionAnswer = curQtQuestion.getQuestionAnswer();
            if (questionAnswer == null) {
                restoreCountDown();
                return;
            }
            String rightAnswerContent = questionAnswer.getAnswerContent();
            answerTxt = SpellWordTopicUtil.getQuestionAnswerByReadQuestion(rightAnswerContent);
        }

        List<String> answers = SpellWordTopicUtil.dealAnswerContext(answerTxt);
        isOnEvaluating = true;
        mView.startEvaluateByReadQuestion(answers, sayFileActualPath);
    }

    /**
     * 停止看读评测的时候记录当前进度
     *
     * @param curProgress 当前进度
     */
    public void saveCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    public void restoreCountDown() {
        // Resumes from the progress saved when evaluation paused; restCountDown instead resets the
        // bar and starts from 0.
        beginCostTimeCountdown(curProgress, costTime);
    }

    public void restCountDown() {
        if (mView != null) {
            mView.resetProgressBar();
        }
        beginCostTimeCountdown(0, costTime);
    }

    public boolean isOnEvaluating() {
        return isOnEvaluating;
    }

    public void setOnEvaluating(boolean onEvaluating) {
        isOnEvaluating = onEvaluating;
    }

    public String getWrongWordCount() {
        // Returns the wrong-word label with the count appended, so a count of 3 ends in +3. It
        // returns an empty string when the extras are missing or the count is 0 or less.
        if (mExtraFields == null) {
            XHLog.d("getWrongWordCount", "null");
            return "";
        }
        String wordCounts = "生词+" + mExtraFields.getWrongWordCount();

        int wrongWordCount = mExtraFields.getWrongWordCount();
        if (wrongWordCount <= 0) {
            XHLog.d("getWrongWordCount", wrongWordCount + "");
            return "";
        }
        XHLog.d("getWrongWordCount", wordCounts);
        return wordCounts;
    }

    public int getCurPassScore() {
        // Pass score for read questions, taken from the current row. A null readAloud is written
        // back to the row as 60, so later reads and saves see 60. Returns 0 once the pass has
        // ended.
        if (isFinishOneGame()) {
            return 0;
        }
        StudentSpellWordQuestionBean question = questionBeanList.get(curIndex);
        Integer readAloud = question.getReadAloud();
        if (readAloud == null) {
            question.setReadAloud(60);
        }
        return question.getReadAloud();
    }

    public int getExerciseTimeEnglish() {
        return exerciseTimeEnglish;
    }

    public void setExerciseTimeEnglish(int exerciseTimeEnglish) {
        this.exerciseTimeEnglish = exerciseTimeEnglish;
    }

    public boolean isShowChToEnAudio() {
        return showChToEnAudio;
    }

    public void setShowChToEnAudio(boolean showChToEnAudio) {
        this.showChToEnAudio = showChToEnAudio;
    }

    public void checkIfInPlatformControl(Activity context) {
        // When control applies, the control dialog decides: sure starts selection and exit closes
        // the whole app. Without control, selection starts at once.
        boolean isControl = ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                selectQuestions(context);
            }

            @Override
            public void onExit() {
                AppManager.getAppManager().appExit();
            }
        });

        if (!isControl) {
            selectQuestions(context);
        }
    }

    private void selectQuestions(Activity activity) {
        // Builds the same request as clickOnPlayAgain, but uses the given activity and does not
        // finish this page after the jump.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        bean.setBookId(bookId);
        bean.setBookName(bookName);
        bean.setType(gameType);
        bean.setHomeWorkId(homeworkId);
        bean.setHomeworkNum(homeworkNum);
        bean.setHomeworkType(homeworkType);

        new StartSpellWordExercisePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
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
                })
                .selectQuestion(activity, bean);
    }
}
