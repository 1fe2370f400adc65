/*
 * Decides whether a student may start an exercise for a book and, if so, opens the matching
 * exercise screen. selectQuestion copies the request from a SelectQuestionJudgeBean into fields,
 * fixes the game type and book id, and learns the book type, asking QuestionManager when BookUtil
 * reports 0. refreshHomework, checkInPlatformControl and nextStep then run in turn, and each can
 * stop the flow with a toast or dialog or wait for an asynchronous callback that resumes it.
 * nextStep picks the ISelectQuestionJudgeModel for the book type and runs a fixed chain of gate
 * checks before readyToSelect reuses stored questions or fetches new ones, whose reply is parsed
 * on an IO thread and judged on the main thread. Every later step reads the fields set in
 * selectQuestion, and the model-dependent methods need mModel, which only nextStep assigns, before
 * jump2DoExercisePage builds the intent for the chosen screen.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.model.HomeworkCommonModel;
import com.xh.abrustu.main.callback.GetKnowledgeTreeConfigCallback;
import com.xh.abrustu.main.callback.GetTeatchIdsCallback;
import com.xh.abrustu.main.model.IWelcomeModel;
import com.xh.abrustu.main.model.impl.WelcomeModel;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.IBasicView;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.model.impl.SelectChineseBasicQuestionJudgeModel;
import com.xh.common.chinesebasics.ui.impl.DoChinesBasicPreparationActivity;
import com.xh.common.chinesebasics.ui.impl.DoChineseBasicExerciseActivity;
import com.xh.common.chinesebasics.ui.impl.StartChineseBasicExerciseActivity;
import com.xh.common.constants.AppStatusCode;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.model.ISelectQuestionJudgeModel;
import com.xh.common.doexercise.model.impl.SelectEnglishQuestionJudgeModel;
import com.xh.common.doexercise.model.impl.SelectQuestionJudgeModel;
import com.xh.common.doexercise.ui.impl.DoAncientExerciseActivity;
import com.xh.common.doexercise.ui.impl.DoExerciseActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphContinuousMistakeActivity;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.GetHomeworkCallback;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.model.impl.SelectSpellWordExerciseModel;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;
import com.xh.common.spellword.ui.impl.StartSpellWordExerciseActivity;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellExercisePreHintDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 抽题-判断逻辑
 */
public class SelectQuestionJudgePresenter {
    /**
     * Host screen used for dialogs, string resources and starting the next activity; it is
     * replaced on each selectQuestion call and by the public showUnDownloadBookDialog.
     */
    Activity mActivity;
    /**
     * Book id of the request; for strengthening (gameType 2) it is replaced by
     * BookUtil.getBookIdOfStrengthen before any check runs.
     */
    String bookId;
    private String bookName;
    /**
     * An empty or null id means practice outside homework; it also selects the stored
     * continuous-mistake record and is sent with every homework query.
     */
    String homeWorkId;
    /**
     * Target number of homework sets. When the server marks the homework as redo it becomes the
     * remaining count, and judgeHomeWorkValid compares the model's drawn count against it.
     */
    private int homeworkNum;
    /**
     * Inside a homework, false lets the student bypass the continuous-mistake block; it is also
     * forwarded to the exercise screen as KEY_HOMEWORK_WRONG.
     */
    private boolean wrongRest;
    /**
     * Passed to model queries and the exercise screen; a homework id with type 0 is only logged,
     * not rejected.
     */
    int homeworkType;
    /**
     * Game mode: 2 is strengthening and is kept as given; otherwise selectQuestion overwrites it
     * with 0 when a homework id is present, 1 when absent, and 6 for ancient-subscription books.
     */
    int gameType;
    /**
     * When 0 on a non-strengthen request it is looked up from the book; it selects the subject
     * entry in the continuous-mistake record and is sent with the strengthen request.
     */
    private int subjectId;
    /**
     * 强化抽题时需要
     */
    private int termId;
    /**
     * Sent with the strengthen request, logged before it, and forwarded to the exercise screen.
     */
    private int bookVersion;
    /**
     * Nodes for the strengthen request; a null or empty list gives the exercise screen node
     * capture type 2 instead of 1.
     */
    private List<String> nodeList;
    /**
     * When an unfinished strengthen set exists, true skips the prompt and opens that set at once,
     * as directlyDoExercise does.
     */
    private boolean mistakeOnContinue;
    /**
     * 是否直接做练习
     */
    private boolean directlyDoExercise;
    /**
     * 书籍的类型,0表示本地未知,需要请求获取
     */
    private int bookType;
    /**
     * 直接做练习时使用的游戏类型
     */
    private int studyRecordGameType;
    /**
     * Only forwarded to the network question request in exeNetSelectQuestion.
     */
    private int homeworkSonType;
    /**
     * 监听器
     */
    OnJump2DoExercisePageListener mListener;
    /**
     * 按照不同类型的书抽题的实现类
     */
    ISelectQuestionJudgeModel mModel;
    /**
     * 拉取配置信息
     */
    private IWelcomeModel mWelcomeModel;
    /**
     * 抽题返回的提示信息
     */
    String message;
    /**
     * 用于取消请求
     */
    Disposable subscribe;
    /**
     * 是否在抽完题跳转做题页面后就关闭当前调用的页面
     */
    private boolean isFinishAfterJump;
    /**
     * 周赛时间和周赛已做题数量
     */
    private long weekTime;
    /**
     * Sent together with weekTime only to the ancient exercise screen.
     */
    private int finishGameCount;

    /**
     * Nullable caller tag; KEY_HOME_SOURCE is added to the intent only when it is not null.
     */
    private Integer source;

    /**
     * Every use of the listener checks for null, so setting one is optional; returning this allows
     * chaining with setFinishAfterJump and selectQuestion.
     */
    public SelectQuestionJudgePresenter setOnListener(OnJump2DoExercisePageListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Copies the request, normalises gameType and bookId, then resolves the book type and
     * continues the chain. It returns this even while work continues asynchronously, so the return
     * value says nothing about whether an exercise will open.
     */
    public SelectQuestionJudgePresenter selectQuestion(Activity activity, SelectQuestionJudgeBean bean) {
        // A repeated tap inside the guard window returns before the progress indicator is shown,
        // so there is nothing to hide on this path.
        if (Utils.isFastDoubleClickForSecond()) { return this; }

        if (mListener != null) {
            mListener.onShowProgress();
        }

        mActivity = activity;

        bookId = bean.getBookId();
        bookName = bean.getBookName();
        homeWorkId = bean.getHomeWorkId();
        homeworkNum = bean.getHomeworkNum();
        homeworkType = bean.getHomeworkType();
        gameType = bean.getType();
        subjectId = bean.getSubjectId();
        nodeList = bean.getNodeList();
        termId = bean.getTermId();
        bookVersion = bean.getBookVersion();
        mistakeOnContinue = bean.isMistakeOnContinue();
        wrongRest = bean.isWrongRest();
        directlyDoExercise = bean.directlyDoExercise;
        studyRecordGameType = bean.studyRecordGameType;
        homeworkSonType = bean.homeworkSonType;
        weekTime = bean.getWeekTime();
        finishGameCount = bean.getFinishGameCount();
        source = bean.getSource();
        //强化直接获取bookID
        if (gameType == 2) {
            // Strengthening ignores the bean's book id and skips the subject lookup and game-type
            // normalisation below.
            bookId = BookUtil.getBookIdOfStrengthen();
        } else {
            if (subjectId == 0) {

                // Subject 0 means the caller gave none, so the book proxy supplies it.
                subjectId = BookProxyManager.getInstance().getBookSubject(bookId);
            }
            //无作业为1,有作业为0
            gameType = TextUtils.isEmpty(homeWorkId) ? 1 : 0;

            //古文订阅
            if (BookUtil.isAncientSubscription(bookId)) {
                // Overrides the homework or practice mode; this value later routes the exercise to
                // the ancient screen.
                gameType = 6;
            }
        }
        //存在作业但是homeworkType为0的问题检查
        if (!TextUtils.isEmpty(homeWorkId) && homeworkType == 0) {
            // Only records the call stack for diagnosis; the flow continues with homeworkType 0.
            LocalLogManager.getInstance()
                    .write("HomeWorkTypeExceptionLog",
                            "homeWorkId:" + homeWorkId + "," + "stackTrace" + Log.getStackTraceString(new Throwable())
                    );
        }
        // Checked after the strengthen substitution, so an empty id from BookUtil stops here as
        // well; progress is hidden because it was shown above.
        if (TextUtils.isEmpty(bookId)) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            CustomToastUtil.showInfoToast("书籍Id为空");
            return this;
        }

        // When the type is unknown, getBookType fetches it and resumes from its success callback,
        // so this returns before any gate check has run.
        bookType = BookUtil.getBookType(bookId);
        if (bookType == 0) {
            getBookType();
            return this;
        }
        return refreshHomework();
    }

    private void getBookType() {
        // Both failure callbacks hide progress and end the flow; only success continues the chain.
        QuestionManager.getInstance().getBookType(bookId, new QuestionManager.QuestionCallBack() {

            @Override
            public void exception(String msg) {
                if (mListener != null) {
                    mListener.onHideProgress();
                }
                CustomToastUtil.showInfoToast(msg);
            }

            @Override
            public void failed(DataSource source, RequestFailBean bean) {
                if (mListener != null) {
                    mListener.onHideProgress();
                }
                if (mActivity instanceof BaseActivity) {
                    ((IBasicView) mActivity).httpFailed(bean);
                }
            }

            @Override
            public void success(DataSource source) {
                // Re-reads the type through BookUtil once the request succeeds, then resumes with
                // refreshHomework; a type that is still unrecognised is rejected in nextStep with
                // a toast.
                bookType = BookUtil.getBookType(bookId);

                refreshHomework();
            }
        });
    }

    /**
     * 判断是否在连续错题屏蔽中
     */
    private boolean checkIfInContinuousMistakePeriod(final Activity activity, int subjectId) {
        // Returns true only after it has shown a blocking screen or dialog; books for which
        // TopicUtil.isSkipRest is true are never blocked. The stored record is a JSON object keyed
        // by subject id, and each entry holds a game id, a mistake count and the block start time.
        if (TopicUtil.isSkipRest(bookId)) { return false; }
        //是否有单科屏蔽
        String continuousMistake = PreferenceUtil.getContinuousMistakeTime(homeWorkId);
        if (!TextUtils.isEmpty(continuousMistake)) {
            long continuousMistakeGameId = 0;
            int continuousMistakeNum = 0;
            long continuousMistakeTime = 0;
            try {
                JSONObject mistakesBySubject = new JSONObject(continuousMistake);
                // No entry for this subject means no block.
                if (!mistakesBySubject.has(String.valueOf(subjectId))) {
                    return false;
                }
                JSONObject json = mistakesBySubject.getJSONObject(String.valueOf(subjectId));

                continuousMistakeGameId = NumberUtil.toLong(json.get("KEY_GAME_ID").toString());
                continuousMistakeNum = NumberUtil.toInt(json.get("KEY_MISTAKE_NUM").toString());
                continuousMistakeTime = NumberUtil.toLong(json.get("KEY_CONTINUOUS_MISTAKE").toString());
            } catch (Exception e) {
                // If parsing fails the three values stay 0, so the window runs from 0 to 300000 ms
                // after the epoch, the current time is never inside it, and the method returns
                // false.
                e.printStackTrace();
            }
            // 屏蔽时长为5分钟
            long otherMistakeTime = continuousMistakeTime + 300000L;
            // The block lasts 300000 ms (5 minutes) after the recorded time, with both ends
            // excluded. Example: a record at 1,000,000 blocks while the clock reads 1,000,001 to
            // 1,299,999.
            long currentTimeMillis = System.currentTimeMillis();
            boolean isValid =
                    currentTimeMillis > continuousMistakeTime &&
                            currentTimeMillis < otherMistakeTime;
            if (isValid) {

                // Inside the window the block can still be waived: outside homework by the
                // subject's TopicUtil.isNotReset setting, inside homework when wrongRest is false.
                if (TextUtils.isEmpty(homeWorkId)) {
                    if (TopicUtil.isNotReset(subjectId)) {
                        // 不需要判断直接进入做题
                        return false;
                    }
                } else {
                    if (!wrongRest) {
                        return false;
                    }
                }

                // Science and knowledge-graph books get a dedicated screen that receives the block
                // end time and the request fields; other books get a countdown dialog that ends at
                // the same time.
                if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
                    Intent intent = new Intent(activity, KnowledgeGraphContinuousMistakeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("KEY_GAME_ID", continuousMistakeGameId);
                    bundle.putString("KEY_BOOK_ID", bookId);
                    bundle.putString("KEY_BOOK_NAME", bookName);
                    bundle.putString("KEY_HOME_WORK_ID", homeWorkId);
                    bundle.putInt("KEY_HOME_WORK_NUM", homeworkNum);
                    bundle.putInt("KEY_HOME_WORK_TYPE", homeworkType);
                    bundle.putInt("KEY_MISTAKE_NUM", continuousMistakeNum);
                    bundle.putLong("KEY_CONTINUOUS_MISTAKE", otherMistakeTime);
                    bundle.putInt("KEY_GAME_TYPE", gameType);
                    bundle.putInt("KEY_SUBJECT_ID", subjectId);
                    bundle.putBoolean("KEY_HOMEWORK_WRONG", wrongRest);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    // 【判断是否在屏蔽中】
                    SelectQuestionJudgeDialog.showCustomCenterDialogWithCountdownTimeMessage(
                            activity,
                            activity.getString(R.string.do_exercise_title_can_not_do_exercise),
                            otherMistakeTime,
                            bookId,
                            activity.getString(R.string.judge_sure_btn_energy_enough), null
                    );
                }
                // The caller hides progress and stops after this true result.
                return true;
            }
        }
        return false;
    }

    /**
     * With a homework id it asks HomeworkCommonModel for the homework and continues from the
     * callback, so it returns this at once; without one it goes straight to the control check.
     */
    private SelectQuestionJudgePresenter refreshHomework() {
        if (!TextUtils.isEmpty(homeWorkId)) {
            new HomeworkCommonModel().getHomeworkById(homeWorkId, new GetHomeworkCallback() {
                @Override
                public void onSuccess(HomeWorkResBean bean) {
                    // A finished homework stops the flow with a toast asking the student to
                    // refresh the homework list.
                    if (bean.getIsFinish() == 1) {
                        //作业已完成
                        if (mListener != null) {
                            mListener.onHideProgress();
                        }
                        CustomToastUtil.showInfoToast("作业已完成，请刷新作业列表");
                        return;
                    }
                    if (bean.getRedo()) {
                        // Redo homework shortens the target to what is left. Example: gameCount 20
                        // and finishCount 15 give homeworkNum 5.
                        homeworkNum = bean.getGameCount() - bean.getFinishCount();
                    }
                    checkInPlatformControl();
                }

                @Override
                public void onSkip() {
                    // onSkip continues with the homework target unchanged.
                    checkInPlatformControl();
                }
            });
        } else {
            return checkInPlatformControl();
        }

        return this;
    }

    /**
     * 控制服务显示
     */
    private SelectQuestionJudgePresenter checkInPlatformControl() {
        //控制服务校验
        if (ControlServer.getInstance()
                .checkControlAndShow(
                        mActivity,
                        XHApplication.sPackageName,
                        new ControlDialog.ControlCallBack() {

                            @Override
                            public void onSure() {

                                nextStep();
                            }

                            @Override
                            public void onExit() {
                                if (mListener != null) {
                                    mListener.onHideProgress();
                                }
                                AppManager.getAppManager().appExit();
                            }
                        }
                )) {
            // When the control service shows its dialog the flow waits: onSure resumes with
            // nextStep, and onExit hides progress and exits the app. Otherwise nextStep runs now.
            return this;
        }
        return nextStep();
    }

    private SelectQuestionJudgePresenter nextStep() {
        // Picks the question model from the book type; English and ancient-subscription books
        // share one model. Any other type ends the flow with a toast that includes the type code,
        // so each supported type needs a branch here.
        if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            mModel = new SelectEnglishQuestionJudgeModel();
        } else if (BookUtil.isSpellWords(bookType)) {
            mModel = new SelectSpellWordExerciseModel();
        } else if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            mModel = new SelectQuestionJudgeModel();
        } else if (BookUtil.isChineseBasic(bookType)) {
            mModel = new SelectChineseBasicQuestionJudgeModel();
        } else {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            CustomToastUtil.showInfoToast("书籍的bookType不正确,类型代码：" + bookType + "请重新点击获取");
            return this;
        }
        // Created on every pass; exeNetGetConfigInfo needs it when the book config is missing.
        mWelcomeModel = new WelcomeModel();

        // 【判断是否强制检测更新】
        if (Utils.isForceUpdate(mActivity)) {
            // The gates run in this order and each stopping branch hides progress; for the
            // force-update and usable-time checks the presenter itself shows nothing.
            if (mListener != null) {
                mListener.onHideProgress();
            }
            return this;
        }
        // 【判断是否在可做题时段内】
        if (!Utils.checkIfInUsableTimePeriod(mActivity)) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            return this;
        }

        // 【判断是否在屏蔽中】
        if (checkIfInContinuousMistakePeriod(mActivity, subjectId)) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            return this;
        }

        // 【判断体力点】
        if (!judgePhysicalPower()) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            // Energy is checked before the book checks, so a student with no energy sees this
            // dialog even when the book is also missing.
            showHPNotEnoughDialog();
            return this;
        }

        // 【强化不需要判断书籍】
        if (gameType == 2) {
            // Strengthening skips the book, config, unfinished-set and homework-limit checks, but
            // unuploaded local answers still come before a new strengthen fetch.
            if (mModel.judgeExistLocalUnUploadNum()) {
                doExerciseWithCacheTopic();
                return this;
            } else {
                selectQuestionForStrengthen();
                return this;
            }
        }

        // Knowledge, wrong-question repository and ancient-subscription books are not checked for
        // a downloaded book.
        boolean notCheckBook = BookUtil.isKnowledge(bookId) || BookUtil.isWrongRepository(bookId) ||
                BookUtil.isAncientSubscription(bookId);
        // 【自动跳转书籍相关流程确保存在书籍】
        if (!judgeBookLocalExist(bookId) && !notCheckBook) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            // A stored download version above 0 means an older copy exists, so the update dialog
            // is shown instead of the download dialog; both lead to the book store.
            long downloadBookVersion = new FileDownloadStatusDaoHelper().loadBookVersion(bookId);
            if (downloadBookVersion > 0) {
                showUnUpdateDownloadBookDialog();
            } else {
                showUnDownloadBookDialog();
            }
            return this;
        }

        // 【判断书籍配置是否存在】
        if (!judgeBookConfigExist()) {
            // A missing config starts a fetch whose completion runs nextStep again from the top,
            // repeating every earlier gate and recreating the model.
            getConfigInfo();
            return this;
        }

        // 【判断是否本地有正在做的作业】
        if (judgeLocalUnFinishGame(bookId, homeWorkId)) {
            // 还有未做完的题,去做吧
            if (mListener != null) {
                mListener.onHideProgress();
            }
            // 如果是有听力题才显示此原因不能做题弹框
            if (gameType == 0) {
                // Only for homework: spelling and Chinese-basic books whose pending set holds
                // listening questions show a hint dialog whose callback opens the exercise; other
                // unfinished sets open directly.
                if (BookUtil.isSpellWords(bookId) &&
                        SpellWordTopicUtil.isExistListenQuestion(bookId, homeWorkId, homeworkType, gameType)) {
                    showCanNotDoExerciseDialog4(true);
                    return this;
                } else if (BookUtil.isChineseBasic(bookId) &&
                        ChineseBasicTopicUtil.isExistListenQuestion(bookId, homeWorkId, homeworkType, gameType)) {
                    showCanNotDoExerciseDialog4(false);
                    return this;
                }
            }
            jump2DoExercisePage();
            return this;
        }

        // 【判断抽题次数是否超上限】
        if (!judgeHomeWorkValid()) {
            // Reaching the homework draw target is reported with the unuploaded-answers dialog.
            if (mListener != null) {
                mListener.onHideProgress();
            }
            // 答案未上传
            showCanNotDoExerciseDialog3();
            return this;
        }


        // 准备套题
        readyToSelect();

        // Returns this whether or not readyToSelect finishes synchronously.
        return this;
    }

    /**
     * 本地是否存在缓存的题目,否则从网络抽题
     */
    private void readyToSelect() {
        // 拼写单词和语文基础书籍
        boolean isCheckFullEnglish = BookUtil.isSpellWords(bookType) || BookUtil.isChineseBasic(bookType);
        // 使用本地缓存的题目
        if (mModel.judgeUseCacheTopic(bookId, homeWorkId, homeworkType)) {
            // Priority order: reusable cached questions open at once; then unuploaded answers are
            // handled; then a network fetch runs for homework or for books other than spelling and
            // Chinese basic.
            if (mListener != null) {
                mListener.onHideProgress();
            }
            jump2DoExercisePage();
            return;
        }
        if (mModel.judgeExistLocalUnUploadNum()) {
            // 要优先查看本地是否存在未上传的答案
            doExerciseWithCacheTopic();
            return;
        }
        // 作业或其他类型书籍从网络抽题
        if (gameType == 0 || !isCheckFullEnglish) {
            // 网络请求抽题
            exeNetSelectQuestion();
            return;
        }
        // 非作业的拼写单词和语文基础书籍直接进入
        if (mListener != null) {
            mListener.onHideProgress();
        }
        jump2DoExercisePage();
    }

    /**
     * 存在本地未上传的答案
     */
    private void doExerciseWithCacheTopic() {
        // Online, the student is sent to upload answers first; offline, judgeQuestions(2) lets the
        // student play only if enough questions are stored and otherwise shows the same upload
        // dialog.
        if (NetWorkUtil.isNetworkAvailable()) {
            //有网络时提示先上传答案
            if (mListener != null) {
                mListener.onHideProgress();
            }
            //答案未上传
            showCanNotDoExerciseDialog3();
        } else {
            // 无网络时判断本地题目
            judgeQuestions(2);
        }
    }

    /**
     * 本地是否存在书籍配置
     */
    private boolean judgeBookConfigExist() {
        // The config counts as present when ScoreLevelRule returns a non-null renewed config for
        // the book.
        return ScoreLevelRule.getRenewStudentBookConfig(bookId) != null;
    }

    /**
     * 作业已抽题数是否小于作业题数
     */
    private boolean judgeHomeWorkValid() {
        // Practice outside homework has no draw limit.
        if (TextUtils.isEmpty(homeWorkId)) {
            return true;
        }
        long num = mModel.getHomeWorkNumById(bookId, homeWorkId);
        // 【抽题日志】8
        String msg = String.format(
                Locale.getDefault(),
                "抽题检测8：model: %s, num: %d, homeworkNum: %d",
                mModel.getClass().getSimpleName(),
                num,
                homeworkNum
        );
        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", msg);
        // Valid only while drawn sets stay below the target. Example: num 9 with homeworkNum 10
        // passes; num 10 fails and the attempt is logged first.
        return !(num >= homeworkNum);
    }

    /**
     * Shortcut for callers with only a book id and name; every other bean field keeps its default,
     * so the request is treated as practice (gameType 1) unless the book is an ancient
     * subscription.
     */
    public SelectQuestionJudgePresenter selectQuestion(
            Activity activity,
            String bookId,
            String name
    ) {
        SelectQuestionJudgeBean bean = new SelectQuestionJudgeBean();
        bean.setBookId(bookId);
        bean.setBookName(name);
        return selectQuestion(activity, bean);
    }

    /**
     * 判断体力点是否充足
     */
    private boolean judgePhysicalPower() {
        // High-school users skip the energy check entirely.
        if (UserManager.getInstance().isHighSchool()) {
            return true;
        }
        // Books for which BookUtil.isObject is true, the wrong-question repository, and setups
        // with the referee module closed are also exempt.
        boolean isObject = BookUtil.isObject(bookId, bookType);
        boolean isWrongBook = BookUtil.isWrongRepository(bookId);
        boolean hasOpenReferee = ModuleConfigManager.getInstance().isRefereeOpen();
        // 以下情况不判断体力值
        if (isWrongBook || isObject || !hasOpenReferee) {
            return true;
        }
        // Otherwise at least one energy point from the model is required; 0 blocks.
        return mModel.getPhysicalPower() > 0;
    }

    /**
     * 本地是否存在未做完的题
     */
    private boolean judgeLocalUnFinishGame(String bookId, String homeworkId) {
        // A non-null result from the model means a started but unfinished set exists for this book
        // and homework.
        return mModel.queryUnFinishGame(bookId, homeworkId) != null;
    }

    /**
     * 本地是否存在该书籍
     */
    public boolean judgeBookLocalExist(String bookId) {
        // Public so callers can test for a downloaded book without running the chain.
        return DBForQuestionUtil.checkBookExist(bookId);
    }


    /**
     * 抽题-请求网络获取数据分流处理
     */
    private void exeNetSelectQuestion() {
        // Sends only book, homework, homework type, game type and homework sub-type; subject,
        // nodes and term belong to the strengthen request.
        SelectQuestionJudgeBean bean = new SelectQuestionJudgeBean();
        bean.setBookId(bookId);
        bean.setHomeWorkId(homeWorkId);
        bean.setHomeworkType(homeworkType);
        bean.setType(gameType);
        bean.setHomeworkSonType(homeworkSonType);
        mModel.getSelectQuestionFromNet(bean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(final String result) {
                // An empty or "[]" reply is not treated as an error: progress is hidden and the
                // exercise screen opens without further checks.
                if (TextUtils.isEmpty(result) || "[]".equals(result)) {
                    if (mListener != null) {
                        mListener.onHideProgress();
                    }
                    // 无抽题数据直接进入做题
                    jump2DoExercisePage();
                } else {
                    // The raw reply is logged only for homework draws.
                    if (!TextUtils.isEmpty(homeWorkId)) {
                        LocalLogManager.getInstance()
                                .write("KEY_LOG_BEFORE_DO_EXERCISE", "服务器抽题数据：" + result + "\n");
                    }
                    // parseContent stores the reply through the model on an IO thread, and the
                    // code it returns is handled on the main thread. The Disposable is kept in
                    // subscribe and replaced by each later request.
                    subscribe = Flowable.just(result)
                            .map(s -> parseContent(s))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    integer -> {
                                        if (mListener != null) {
                                            mListener.onHideProgress();
                                        }
                                        // Code 0 means the reply was stored and judgeQuestions(1)
                                        // decides from the saved count. Code 103 offers to open
                                        // the chapter using the message set by parseContent, and
                                        // 10001 shows the limit dialog with an empty callback.
                                        if (integer == 0) {
                                            judgeQuestions(1);
                                        } else {
                                            if (integer == 103) {
                                                // 章节未开启
                                                goToOpenTopic(message);
                                            } else if (integer == 10001) { // 限制做题
                                                SelectQuestionJudgeDialog.showLimitExerciseDialog(
                                                        mActivity, (type, model) -> {
                                                        }
                                                );
                                            } else {
                                                // 其他错误码提示
                                                SelectQuestionJudgeDialog.showCustomNoCancelDialog(mActivity,
                                                        AppStatusCode.getDialogTitle(integer),
                                                        message, AppStatusCode.getDialogCancelText(
                                                                mActivity, integer
                                                        ),
                                                        new DialogUtil.CallBack() {
                                                            @Override
                                                            public void back(
                                                                    int operation, Object obj
                                                            ) {
                                                                // Only code 102 posts EVENT_JUMP_TO_HOME_WORK when
                                                                // the dialog is closed; other codes just close it.
                                                                if (
                                                                        integer == 102
                                                                ) {
                                                                    EventBusUtil.sendMsg(
                                                                            new EventMsg(
                                                                                    "EVENT_JUMP_TO_HOME_WORK"
                                                                            )
                                                                    );
                                                                }
                                                            }
                                                        }
                                                );
                                            }
                                        }
                                    }
                            );
                }
            }

            @Override
            public void failed(RequestFailBean bean) {
                if (mListener != null) {
                    mListener.onHideProgress();
                }
                // Codes from 0 to 1070001000 are reported through the activity's httpFailed when
                // it is a BaseActivity, or as an optional toast. Any other code, including a
                // negative one, takes the network-failure path, where judgeQuestions(0) falls back
                // to stored questions.
                if (bean.getErrorCode() >= 0 &&
                        bean.getErrorCode() <= 1070001000) {
                    if (mActivity instanceof BaseActivity) {
                        ((IBasicView) mActivity).httpFailed(bean);
                    } else {
                        boolean isShowToast =
                                Utils.isShowTipDialogWhenHttpFail(mActivity, bean);
                        if (isShowToast) {
                            CustomToastUtil.showErrorToast(bean.getTipInfo());
                        }
                    }
                } else {
                    // 网络异常对话框
                    judgeQuestions(0);
                }
            }
        });
    }

    /**
     * 判断选题是否有效
     */
    final void judgeQuestions(int type) {
        // Playable when the number of questions saved for this book, homework, type and game
        // reaches the model's available number; the type argument only picks the failure dialog: 0
        // network, 1 no server data, 2 unuploaded answers. Example: 8 saved, 10 available and type
        // 1 shows the no-data dialog.
        if (
                mModel.getSelectQuestionNumFromSP(bookId,
                        homeWorkId,
                        homeworkType,
                        gameType
                ) >= mModel.getAvailableNum()
        ) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            // Same listening-question hint as in nextStep, shown before homework spelling or
            // Chinese-basic exercises.
            if (gameType == 0) {
                if (BookUtil.isSpellWords(bookId)) {
                    if (SpellWordTopicUtil.isExistListenQuestion(bookId, homeWorkId, homeworkType, gameType)) {
                        showCanNotDoExerciseDialog4(true);
                        return;
                    }
                } else if (BookUtil.isChineseBasic(bookId) &&
                        ChineseBasicTopicUtil.isExistListenQuestion(bookId, homeWorkId, homeworkType, gameType)) {
                    showCanNotDoExerciseDialog4(false);
                    return;
                }
            }
            jump2DoExercisePage();
        } else {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            if (type == 0) {
                // 网络异常对话框
                showCanNotDoExerciseDialog();
            } else if (type == 1) {
                // 服务器无数据对话框
                showCanNotDoExerciseDialog2();
            } else if (type == 2) {
                // 答案未上传对话框
                showCanNotDoExerciseDialog3();
            }
        }
    }

    /**
     * Lets the model parse and store the reply, then keeps its message in the field before
     * returning the code, so the main-thread handler reads the message that belongs to this reply.
     */
    final Integer parseContent(String result) {
        BaseCodeBean baseBean = mModel.parseContentAndSaveSelectQuestionBean2SP(
                result,
                bookId,
                homeWorkId,
                homeworkType,
                gameType
        );
        message = baseBean.getMessage();
        return baseBean.getCode();
    }

    // 【跳转开启章节】
    final void goToOpenTopic(String content) {
        // Confirming sends the student to the home-page module to open the chapter of the current
        // book.
        SelectQuestionJudgeDialog.showCustomCenterDialog(
                mActivity,
                "章节未开启",
                content,
                "好的，去开启",
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {
                        AppModuleFractory.getHomePageModule().goToOpenTopic(mActivity, bookId, bookName);
                    }
                }
        );
    }

    /**
     * 强化抽题
     */
    private void selectQuestionForStrengthen() {

        // 判断本地是否存在未做完的题
        if (judgeLocalUnFinishGame(bookId, homeWorkId)) {
            // 还有未做完的题,去做吧
            if (mListener != null) {
                // Strengthening is refused while an unfinished set exists; unless the request is
                // direct or continues after mistakes, a prompt is shown whose button opens that
                // unfinished set.
                mListener.onHideProgress();
            }
            if (!directlyDoExercise && !mistakeOnContinue){
                SelectQuestionJudgeDialog.showCustomCenterDialog(
                        mActivity,
                        "提示",
                        "当前还有未做完的题，请做完后再进行强化",
                        "前往做题",
                        new DialogUtil.CallBack() {
                            @Override
                            public void back(int operation, Object obj) {
                                jump2DoExercisePage();
                            }
                        }
                );
            } else {
                jump2DoExercisePage();
            }
            return;
        }

        LocalLogManager.getInstance()
                .write(
                        "bookVersion",
                        "SelectQuestionJudgePresenter->bookVersion:" +
                                bookVersion +
                                " bookId:" +
                                bookId
                );

        // Requests a strengthen set by subject, nodes, term and book version rather than by book
        // and homework.
        mModel.getSelectQuestionForStrengthenFromNet(
                subjectId,
                nodeList,
                termId,
                bookVersion,
                new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(final String result) {
                        // An empty reply only hides progress; no dialog or exercise follows.
                        if (TextUtils.isEmpty(result) || "[]".equals(result)) {
                            if (mListener != null) {
                                mListener.onHideProgress();
                            }
                            return;
                        }
                        subscribe = Flowable.just(result)
                                .map(s -> parseContent(s))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        integer -> {
                                            if (mListener != null) {
                                                mListener.onHideProgress();
                                            }
                                            // Code 0 opens the exercise only when the saved count
                                            // reaches the available number, otherwise it shows the
                                            // no-data dialog; there is no 10001 branch here, so
                                            // that code gets the generic dialog.
                                            if (integer == 0) {
                                                if (
                                                        mModel.getSelectQuestionNumFromSP(bookId,
                                                                homeWorkId,
                                                                homeworkType,
                                                                gameType
                                                        ) >=
                                                                mModel.getAvailableNum()
                                                ) {
                                                    jump2DoExercisePage();
                                                } else {
                                                    // 服务器无数据对话框
                                                    showCanNotDoExerciseDialog2();
                                                }
                                            } else {
                                                if (integer == 103) {
                                                    // 章节未开启
                                                    goToOpenTopic(message);
                                                } else {
                                                    SelectQuestionJudgeDialog.showCustomNoCancelDialog(
                                                            mActivity,
                                                            AppStatusCode.getDialogTitle(integer),
                                                            message,
                                                            AppStatusCode.getDialogCancelText(
                                                                    mActivity,
                                                                    integer
                                                            ),
                                                            new DialogUtil.CallBack() {
                                                                @Override
                                                                public void back(
                                                                        int operation, Object obj
                                                                ) {
                                                                    if (
                                                                            integer == 102
                                                                    ) {
                                                                        EventBusUtil.sendMsg(
                                                                                new EventMsg(
                                                                                        "EVENT_JUMP_TO_HOME_WORK"
                                                                                )
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                    );
                                                }
                                            }
                                        }
                                );
                    }

                    @Override
                    public void failed(RequestFailBean bean) {
                        if (mListener != null) {
                            mListener.onHideProgress();
                        }
                        // Same error split as exeNetSelectQuestion; on a network-type failure the
                        // saved strengthen questions are used when there are enough, otherwise the
                        // network dialog is shown.
                        if (bean.getErrorCode() >= 0 &&
                                bean.getErrorCode() <= 1070001000) {
                            if (mActivity instanceof BaseActivity) {
                                ((BaseActivity) mActivity).httpFailed(bean);
                            } else {
                                boolean isShowToast =
                                        Utils.isShowTipDialogWhenHttpFail(mActivity, bean);
                                if (isShowToast) {
                                    CustomToastUtil.showErrorToast(bean.getTipInfo());
                                }
                            }
                        } else {
                            //如果是网络异常则根据本地是否有题做处理
                            if (
                                    mModel.getSelectQuestionNumFromSP(bookId,
                                            homeWorkId,
                                            homeworkType,
                                            gameType
                                    ) >=
                                            mModel.getAvailableNum()
                            ) {
                                // 本地有参与强化的题,直接做题即可
                                jump2DoExercisePage();
                            } else {
                                // 网络异常对话框
                                showCanNotDoExerciseDialog();
                            }
                        }
                    }
                }
        );
    }

    /**
     * 拉取配置信息
     */
    private void getConfigInfo() {

        // Fetches the remote config and, when the request completes, checks again whether the book
        // config was saved; an error or a config that is still missing shows the config dialog.
        if (mWelcomeModel == null) {
            if (mListener != null) {
                mListener.onHideProgress();
            }
            showBookConfigDialog();
        }
        // The merged stream has one source, so its error and completion are those of the config
        // request.
        List<Observable<String>> observables = new ArrayList<>();
        // 拉取配置信息
        observables.add(exeNetGetConfigInfo());

        subscribe = Observable.merge(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                        },
                        e -> {
                            if (mListener != null) {
                                mListener.onHideProgress();
                            }
                            // 配置信息不存在对话框
                            showBookConfigDialog();
                        },
                        () -> {
                            // Success is judged from the saved config, not from the reply, since
                            // exeNetGetConfigInfo only prints its parse errors.
                            if (judgeBookConfigExist()) {
                                nextStep();
                            } else {
                                if (mListener != null) {
                                    mListener.onHideProgress();
                                }
                                // 配置信息不存在对话框
                                showBookConfigDialog();
                            }
                        }
                );
    }

    private Observable<String> exeNetGetConfigInfo() {
        // The callback stores the reply through PreferenceUtil and hands the dynamic config and
        // teacher ids to their callbacks; a failed request is ignored here, and the returned
        // observable is what getConfigInfo subscribes to.
        return mWelcomeModel.getConfigInfo(new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {

                JsonParser parser = new JsonParser();
                try {
                    PreferenceUtil.exeNetGetConfigInfoIml(result, parser);

                    JsonObject asJsonObject = parser.parse(result).getAsJsonObject();
                    //知识图谱配置信息返回
                    if (!(asJsonObject.get("dynamicConfigResponse") instanceof JsonNull)) {
                        // A JsonNull value is skipped; otherwise its JSON text goes to a
                        // knowledge-tree callback constructed with null.
                        new GetKnowledgeTreeConfigCallback(null).success(
                                asJsonObject.get("dynamicConfigResponse").toString()
                        );
                    }
                    if (!(asJsonObject.get("teacherIds") instanceof JsonNull)) {
                        new GetTeatchIdsCallback(null).success(asJsonObject.get("teacherIds").toString());
                    }
                } catch (Exception e) {
                    // Exceptions are only printed; getConfigInfo still decides by checking whether
                    // the config now exists.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(RequestFailBean bean) {

            }
        });
    }

    // 【配置信息不存在对话框】
    private void showBookConfigDialog() {
        // Information only; the button's callback does nothing.
        SelectQuestionJudgeDialog.showCustomDialog(
                mActivity,
                mActivity.getString(R.string.do_exercise_title_book_config_exist),
                mActivity.getString(R.string.do_exercise_info_book_config_exist),
                mActivity.getString(R.string.do_exercise_ok_I_know),
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {

                    }
                }
        );
    }

    // 【体力点不足对话框】
    private void showHPNotEnoughDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(
                mActivity,
                mActivity.getString(R.string.do_exercise_title_hp_not_enough),
                mActivity.getString(R.string.do_exercise_info_hp_not_enough),
                mActivity.getString(R.string.do_exercise_sure_btn_hp_not_enough),
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {
                        // Confirming hands the host activity to the main module's low-energy
                        // handler.
                        AppModuleFractory.getMainModule().showHPNotEnoughDialogBack(mActivity);
                    }
                }
        );
    }

    /**
     * 书籍未下载的对话框
     */
    public void showUnDownloadBookDialog(Activity activity, String bookId) {
        // Sets the activity and book id first, because the private dialogs and their book-store
        // callbacks read these fields.
        this.mActivity = activity;
        this.bookId = bookId;
        FileDownloadStatusDaoHelper helper = new FileDownloadStatusDaoHelper();
        long downloadBookVersion = helper.loadBookVersion(bookId);
        if (downloadBookVersion > 0) {
            //version>0证明该书籍未更新到最新版
            showUnUpdateDownloadBookDialog();
        } else {
            showUnDownloadBookDialog();
        }
    }

    // 【书籍不存在对话框】
    private void showUnDownloadBookDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(
                mActivity,
                mActivity.getString(R.string.do_exercise_title_book_not_exist),
                mActivity.getString(R.string.do_exercise_info_book_not_exist),
                mActivity.getString(R.string.do_exercise_sure_btn_book_not_exist),
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {
                        // Opens the book store for this book, passing 0 as the last argument.
                        AppModuleFractory.getBookStoreModule().startBookStore(mActivity, bookId, 0);
                    }
                }
        );
    }

    // 【书籍未更新对话框】
    private void showUnUpdateDownloadBookDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(
                mActivity,
                mActivity.getString(R.string.do_exercise_title_book_not_update),
                mActivity.getString(R.string.do_exercise_info_book_not_update),
                mActivity.getString(R.string.do_exercise_sure_btn_book_not_update),
                (operation, obj) -> AppModuleFractory.getBookStoreModule().startBookStore(mActivity, bookId, 0)
        );
    }

    // 【网络异常对话框】
    final void showCanNotDoExerciseDialog() {
        // Information only; shown after a network-type failure when too few questions are saved.
        SelectQuestionJudgeDialog.showCustomDialog(
                mActivity,
                mActivity.getString(R.string.do_exercise_title_can_not_do_exercise),
                mActivity.getString(R.string.do_exercise_info_can_not_do_exercise),
                mActivity.getString(R.string.do_exercise_ok_I_know),
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {

                    }
                }
        );
    }

    // 【服务器无数据对话框】
    final void showCanNotDoExerciseDialog2() {
        // Shown when the reply parsed with code 0 but too few questions were saved.
        SelectQuestionJudgeDialog.showCustomCenterDialog(
                mActivity,
                mActivity.getString(R.string.do_exercise_title_can_not_do_exercise),
                "抱歉，抽不到题，请将问题反馈给云帆老师",
                mActivity.getString(R.string.do_exercise_ok_I_know),
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {

                    }
                }
        );
    }

    // 【答案未上传】
    private void showCanNotDoExerciseDialog3() {

        // Used both for the homework draw limit and for unuploaded local answers; confirming opens
        // the upload screen and then finishes the host if setFinishAfterJump was called.
        SelectQuestionJudgeDialog.showCustomDialog(
                mActivity,
                mActivity.getString(R.string.has_not_yet_upload_game),
                mActivity.getString(R.string.has_not_yet_upload_game_msg),
                mActivity.getString(R.string.go_to_upload),
                new DialogUtil.CallBack() {
                    @Override
                    public void back(int operation, Object obj) {
                        turnToNotYetUploadActivity();
                        if (isFinishAfterJump && mActivity != null) {
                            mActivity.finish();
                        }
                    }
                }
        );
    }

    private void showCanNotDoExerciseDialog4(boolean isSpellWords) {
        // The callback opens the exercise and then finishes the host when setFinishAfterJump was
        // called.
        DoSpellExercisePreHintDialog.show(mActivity, isSpellWords, () -> {
            jump2DoExercisePage();
            if (isFinishAfterJump && mActivity != null) {
                mActivity.finish();
            }
        });
    }

    private void turnToNotYetUploadActivity() {
        // Skipped when no host activity has been set.
        if (mActivity != null) {
            AppModuleFractory.getRefereeAreaModule().turnToNotYetUploadActivity(mActivity, false);
        }
    }

    /**
     * 跳转到做题页面
     */
    final void jump2DoExercisePage() {
        // Starts from the generic exercise screen and replaces it by book kind, checked in this
        // order: spelling, ancient pattern or subscription, Chinese basic, then science or
        // knowledge graph.
        Intent intent = new Intent(mActivity, DoExerciseActivity.class);
        if (BookUtil.isSpellWords(bookId)) {
            // Homework or direct requests open the spelling exercise itself; other modes open its
            // start screen.
            Class<?> spellWordExerciseActivity = directlyDoExercise || gameType == 0
                    ? DoSpellWordExerciseActivity.class
                    : StartSpellWordExerciseActivity.class;
            intent = new Intent(mActivity, spellWordExerciseActivity);
        } else if (BookUtil.isUseAncientPattern(bookId) || BookUtil.isAncientSubscription(bookId)) {
            // The week extras go on the existing intent and setClass keeps them, while the other
            // branches build a new Intent, so shared extras must be added after this chain.
            intent.putExtra("WeekTime", weekTime);
            intent.putExtra("WeekFinishGameCount", finishGameCount);
            intent.setClass(mActivity, DoAncientExerciseActivity.class);
        } else if (BookUtil.isChineseBasic(bookId)) {
            Class<?> cls;
            // Direct or homework requests open the Chinese-basic exercise, game type -2 opens the
            // preparation screen, and anything else opens the start screen.
            if (directlyDoExercise || gameType == 0) {
                cls = DoChineseBasicExerciseActivity.class;
            } else if (gameType == -2) {
                cls = DoChinesBasicPreparationActivity.class;
            } else {
                cls = StartChineseBasicExerciseActivity.class;
            }
            intent = new Intent(mActivity, cls);
        } else if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
            // 【科学/知识图谱书籍】
            intent = new Intent(mActivity, DoExerciseScienceActivity.class);
        }
        intent.putExtra("KEY_HOMEWORK_WRONG", wrongRest);
        intent.putExtra("KEY_MATCH_ID", "");
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        // Wrong-question repository books switch off the surprise and continuous-right features on
        // the exercise screen.
        if (BookUtil.isWrongRepository(bookId)) {
            intent.putExtra("KEY_SURPRISE_ENABLED", false);
            intent.putExtra("KEY_CONTINUOUS_RIGHTS_ENABLED", false);
        }
        intent.putExtra("KEY_HOME_WORK_ID", homeWorkId);
        intent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);
        // Direct requests report studyRecordGameType instead of the normalised gameType.
        intent.putExtra("KEY_GAME_TYPE", directlyDoExercise ? studyRecordGameType : gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("KEY_BOOK_VERSION", bookVersion);
        if (source != null) {
            intent.putExtra("KEY_HOME_SOURCE", source);
        }
        //强化时传入节点抓取类型
        if (gameType == 2) {
            // Strengthening passes 2 when no nodes were given and 1 when nodes were given.
            intent.putExtra(
                    "KEY_NODE_CAPTURE_TYPE",
                    Utils.isListEmpty(nodeList)
                            ? 2
                            : 1
            );
        }
        mActivity.startActivity(intent);
        // 如果配置了跳转后关闭本页面
        if (isFinishAfterJump) {
            // Finishing after startActivity leaves the new screen on top.
            mActivity.finish();
        }
        // Sent after each start, whether or not the host was finished.
        EventBusUtil.sendMsg(new EventMsg("EVENT_HOMEWORK_COUNT"));
    }

    /**
     * 是否在抽完题跳转做题页面后就关闭当前调用的页面
     */
    public SelectQuestionJudgePresenter setFinishAfterJump() {
        // Only sets the flag; nothing clears it, so it holds for all later jumps and upload
        // dialogs from this presenter.
        isFinishAfterJump = true;
        return this;
    }

    /**
     * Request handed to selectQuestion; most setters return the bean for chaining. The presenter
     * reads directlyDoExercise and studyRecordGameType straight from the fields, since they have
     * no getters.
     */
    public static class SelectQuestionJudgeBean {

        private String bookId;
        private String bookName;
        private String homeWorkId;
        private int homeworkNum;
        private int homeworkType;
        private int subjectId;
        private int termId;
        /**
         * Only 2 survives normalisation in selectQuestion; other values are replaced there.
         */
        private int type;
        private List<String> nodeList;
        private int bookVersion;
        private boolean mistakeOnContinue;
        private boolean wrongRest;

        private boolean directlyDoExercise;
        private int studyRecordGameType;
        private int homeworkSonType;
        private List<Integer> questionTypeList;
        // 上次周赛的时间
        private long weekTime;
        // 上次周赛已做题
        private int finishGameCount;

        /**
         * 调用来源
         */
        private Integer source;

        public boolean isWrongRest() {
            return wrongRest;
        }

        public void setWrongRest(boolean wrongRest) {
            this.wrongRest = wrongRest;
        }

        public int getType() { return type; }

        public boolean isMistakeOnContinue() {
            return mistakeOnContinue;
        }

        public void setMistakeOnContinue(boolean mistakeOnContinue) {
            this.mistakeOnContinue = mistakeOnContinue;
        }

        public SelectQuestionJudgeBean setType(int type) {
            this.type = type;
            return this;
        }

        public List<String> getNodeList() {
            return nodeList;
        }

        public SelectQuestionJudgeBean setNodeList(List<String> nodeList) {
            this.nodeList = nodeList;
            return this;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public SelectQuestionJudgeBean setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
            return this;
        }

        public String getBookId() {
            return bookId;
        }

        public SelectQuestionJudgeBean setBookId(String bookId) {
            this.bookId = bookId;
            return this;
        }

        public String getBookName() {
            return bookName;
        }

        public SelectQuestionJudgeBean setBookName(String bookName) {
            this.bookName = bookName;
            return this;
        }

        public String getHomeWorkId() {
            return homeWorkId;
        }

        public SelectQuestionJudgeBean setHomeWorkId(String homeWorkId) {
            this.homeWorkId = homeWorkId;
            return this;
        }

        public int getHomeworkNum() {
            return homeworkNum;
        }

        public SelectQuestionJudgeBean setHomeworkNum(int homeworkNum) {
            this.homeworkNum = homeworkNum;
            return this;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public SelectQuestionJudgeBean setSubjectId(int subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public int getTermId() {
            return termId;
        }

        public SelectQuestionJudgeBean setTermId(int termId) {
            this.termId = termId;
            return this;
        }

        public int getBookVersion() {
            return bookVersion;
        }

        public SelectQuestionJudgeBean setBookVersion(int bookVersion) {
            this.bookVersion = bookVersion;
            return this;
        }

        public List<Integer> getQuestionTypeList() {
            // A null list yields a fresh empty list on each call, so items added to it are not
            // kept in the bean.
            if (questionTypeList == null) { return new ArrayList<>(); }
            return questionTypeList;
        }

        public void setQuestionTypeList(List<Integer> questionTypeList) {
            this.questionTypeList = questionTypeList;
        }

        public void setDirectlyDoExercise(boolean directlyDoExercise) {
            this.directlyDoExercise = directlyDoExercise;

        }

        public void setStudyRecordGameType(int studyRecordGameType) {
            this.studyRecordGameType = studyRecordGameType;
        }

        public int getHomeworkSonType() {
            return homeworkSonType;
        }

        public void setHomeworkSonType(int homeworkSonType) {
            this.homeworkSonType = homeworkSonType;
        }

        public long getWeekTime() { return weekTime; }

        public void setWeekTime(long weekTime) { this.weekTime = weekTime; }

        public int getFinishGameCount() { return finishGameCount; }

        public void setFinishGameCount(int finishGameCount) { this.finishGameCount = finishGameCount; }

        /**
         * Null by default, which leaves KEY_HOME_SOURCE off the intent.
         */
        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }
    }
}
