/*
 * Runs one practice game from start to report: it chooses or resumes the game's questions, shows
 * them one at a time, checks and stores each answer, and totals the game when the last question is
 * done. init reads the launch Bundle and picks a science or English model, then readyToSelectTopic
 * loads or creates the StudentGameBean and its question list, and nextTopic moves curIndex
 * forward. submit sends each answer down one of two paths: questions that need no proofreading are
 * judged and finished at once, while the others first enter a self-proofread scene and are
 * finished when that is confirmed. curIndex, curQtQuestion, its son questions and
 * curProofreadResult are shared state that these steps read and overwrite in turn. Subclasses fill
 * in the abstract hooks that run at fixed points of this flow.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.microlecture.LectureCallBack;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.refereearea.bean.BookTypeRespBean;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.doexercise.model.IDoExerciseModel;
import com.xh.common.doexercise.model.impl.DoEnglishExerciseModel;
import com.xh.common.doexercise.model.impl.DoScienceExerciseModel;
import com.xh.common.doexercise.presenter.IDoExercisePresenter;
import com.xh.common.doexercise.ui.IDoExerciseView;
import com.xh.common.doexercise.ui.impl.ContinuousMistakeActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphContinuousMistakeActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.SubscribeAncientReportAct;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.managers.WrongQuestionManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EmojiFilter;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.QuestionExceptionReportUtil;
import com.xh.common.util.SessionMD5;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.common.widget.WrongDialog;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseDoExercisePresenter<T extends IDoExerciseView> extends XhBasePresenter<T> implements IDoExercisePresenter {
    protected final String TAG = BaseDoExercisePresenter.class.getSimpleName();

    /**
     * Texts shown on the view's submit button; the button label marks which stage the current
     * question is in.
     */
    private static final String SCHOOL_REPORT = "成绩单";
    private static final String PROOFREAD = "校对完成";
    private static final String SUBMIT = "提交";
    private static final String NEXT_TOPIC = "下一题";

    /**
     * Cached text and image sizes for the question view; stays null until getQuestionViewTextSize
     * first fills it.
     */
    private float[] mQuestionViewTextAndImgSize;
    /**
     * Taken from SystemClock.elapsedRealtime, so the time spent on a question does not shift when
     * the wall clock is changed.
     */
    private long curDoProblemTime;//做当前题的开始时间
    /**
     * Wall-clock start of the current question, reset in nextTopicIml each time a question is
     * shown.
     */
    long suripriseDoProblemTime;//做惊喜题的开始时间

    protected String bookId, bookName;
    protected String homeworkId;
    protected int homeworkType, homeworkNum;
    protected int gameType;
    protected int subjectId;
    protected int versionId;
    /**
     * Read from KEY_HOMEWORK_WRONG; in a gameType 5 game the continuous-mistake page opens only
     * when this is true.
     */
    protected boolean wrongRest;//是否错就休息
    /**
     * Passed to the model's accuracy rule in place of the book and homework ids when gameType is
     * 5, and shown as the accuracy in the submit reminder.
     */
    protected int correctRate;//正确率

    protected String curQuestionId;
    protected StudentGameBean mStudentGameBean;
    /**
     * Holds only the game's top-level questions; son questions of a composite question are
     * filtered out when a game is resumed and are handled through curQtSonQuestions instead.
     */
    protected List<StudentQuestionBean> questionBeanList = new ArrayList<>();//当前游戏的题目
    protected IDoExerciseModel mModel;
    protected int bookType;

    /**
     * Position in questionBeanList of the question on screen; -1 before the first question, and
     * equal to the list size once the game is finished.
     */
    protected int curIndex;
    protected QTQuestion curQtQuestion;

    /**
     * Subset of curQtSonQuestions that needs proofreading; rebuilt by submitIml on every submit of
     * a composite question and later switched to the proofread scene.
     */
    private List<QTQuestion> curQtSonQuestionsForTmp;
    protected List<QTQuestion> curQtSonQuestions;
    protected boolean isComplexQuestion;

    private double curScore;//当前分
    private double curUpLevelScore;//当前增长分
    /**
     * Result of the last judgement, built by getProofreadResult and copied into the question bean
     * by storeQuestionBeforeNext.
     */
    protected ProofreadResult curProofreadResult;
    private AccessoryPlayer player;
    /**
     * Copied into a new game bean; both this and finishGameCount come from the Bundle only for
     * ancient-subscription books and stay 0 otherwise.
     */
    private long weekTime;
    private int finishGameCount;

    /**
     * 8 while the question is being answered, 9 once it has entered self-proofreading, 10 after it
     * is finished.
     */
    int curDoProblemStatus;//做当前题的状态
    /**
     * Skips the save in onPause while true.
     */
    boolean isBackPre = false;
    private Integer nodeCaptureType;// 节点作业类型
    protected String matchId; //闯关id

    @Override
    public void init(Bundle bundle) {
        // Every launch parameter is read before the model exists, since initModel and the later
        // game bean use them.
        bookId = bundle.getString("KEY_BOOK_ID");
        bookName = bundle.getString("KEY_BOOK_NAME");
        homeworkId = bundle.getString("KEY_HOME_WORK_ID");
        homeworkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        homeworkType = bundle.getInt("KEY_HOME_WORK_TYPE");
        gameType = bundle.getInt("KEY_GAME_TYPE");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
        versionId = bundle.getInt("KEY_BOOK_VERSION");
        wrongRest = bundle.getBoolean("KEY_HOMEWORK_WRONG");
        correctRate = bundle.getInt("KEY_CORRECT_RATE");
        // nodeCaptureType stays null unless the key is present, so a missing key is not stored as
        // 0.
        if (bundle.containsKey("KEY_NODE_CAPTURE_TYPE")) {
            nodeCaptureType = bundle.getInt("KEY_NODE_CAPTURE_TYPE");
        }
        bookType = bundle.getInt("KEY_BOOK_TYPE");

        // A type of 0 means none was passed; the id rule is tried first and the server is asked
        // only if that also yields 0.
        if (bookType == 0) {
            //根据id规则获取bookType
            bookType = BookUtil.getBookType(bookId);
        }
        matchId = bundle.getString("KEY_MATCH_ID");
        if (BookUtil.isAncientSubscription(bookId)) {
            weekTime = bundle.getLong("WeekTime");
            finishGameCount = bundle.getInt("WeekFinishGameCount");
        }
        // Either branch ends in initModel, which calls onPostInit; the server branch does so only
        // after the request returns.
        if (bookType == 0) {
            getBookType();
        } else {
            initModel(bookType);
        }
    }

    /**
     * Science and knowledge books get the science model, English and ancient-subscription books
     * the English model. Any other type shows a toast and returns before onPostInit, so mModel
     * stays null and readyToSelectTopic does nothing.
     */
    private void initModel(int bookType) {
        //create model
        if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            mModel = new DoScienceExerciseModel(bookId);
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            mModel = new DoEnglishExerciseModel(bookId);
        } else {
            CustomToastUtil.showInfoToast("书籍的bookType不正确,类型代码：" + bookType + "请重新点击获取");
            return;
        }
        onPostInit();
    }

    private void getBookType() {
        // The response is only checked for its type; the book type is then derived from bookId
        // once more and passed to initModel.
        QuestionManager.getInstance().getBookType(bookId, new QuestionManager.QuestionCallBack() {
            @Override
            public void success(DataSource dataSource) {
                Object data = dataSource.getData();
                if (data instanceof BookTypeRespBean) {
                    initModel(BookUtil.getBookType(bookId));
                }
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean failBean) {
                CustomToastUtil.showErrorToast("获取书籍bookType失败," + failBean.getTipInfo());
            }

            @Override
            public void exception(String message) {
                CustomToastUtil.showInfoToast(message);
            }
        });
    }

    @Override
    public void readyToSelectTopic() {
        // Needs both a view and a model; with no model (an unknown book type) no questions are
        // chosen.
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Starts at -1 so that nextTopic's increment lands on the first unfinished question.
        curIndex = -1;
        mStudentGameBean = mModel.queryUnFinishGame(bookId, homeworkId);
        // Resume path: reuse the stored unfinished game and its questions rather than picking a
        // new set.
        if (mStudentGameBean != null) {//当前有未完成的游戏
            questionBeanList = mModel.queryUnFinishQuestionListByGameId(mStudentGameBean.getKId());
            List<StudentQuestionBean> tmpStudentQuestionBeans = new ArrayList<>();
            for (StudentQuestionBean questionBean : questionBeanList) {
                if (!TopicUtil.isSonQuestion(questionBean)) {
                    tmpStudentQuestionBeans.add(questionBean);
                }
            }
            // Son questions are dropped so that the counting and indexing below see only top-level
            // questions.
            questionBeanList = tmpStudentQuestionBeans;
            int count = questionBeanList.size();
            // Fewer questions than the model needs makes the view show a tip and close, and the
            // game does not start.
            if (count < mModel.getAvailableNum()) {
                ((IDoExerciseView) mView).showTipDialogAndClose(String.format(Locale.getDefault(), "题目数只有%d题，请将问题反馈给知远老师", count));
                return;
            }

            //初始化curIndex
            for (int i = 0; i < questionBeanList.size(); i++) {
                StudentQuestionBean questionBean = questionBeanList.get(i);
                if (isQuestionFinish(questionBean)) {
                    curIndex++;
                } else if (questionBean.getStatus() == 1) {
                    break;
                }
            }
        } else {//要选题了
            // New-game path: the model chooses the questions, and the game bean is built and saved
            // with them only after the count check passes.
            questionBeanList = mModel.fetchProblemsForOneGame(bookId, homeworkId, homeworkType, gameType);
            int count = questionBeanList.size();
            if (count < mModel.getAvailableNum()) {
                ((IDoExerciseView) mView).showTipDialogAndClose(String.format(Locale.getDefault(), "题目数只有%d题，请将问题反馈给知远老师", count));
                return;
            }

            mStudentGameBean = initStudentGameBean();
            // Runs before save2GameTable, so a subclass can change the new bean before it is
            // written.
            onPostFirstInitGameBean();
            mModel.save2GameTable(mStudentGameBean, questionBeanList);
        }
        ((IDoExerciseView) mView).showProgress();

        // Maps question id to bean so that the micro-lecture reply can flag questions by id; if
        // two beans share an id, only the last one is in the map.
        final Map<String, StudentQuestionBean> questionIdMap = new HashMap<>();
        for (StudentQuestionBean questionBean : questionBeanList) {
            questionIdMap.put(questionBean.getQuestionId(), questionBean);
        }
        TopicUtil.requestQuestionMicroLecture(questionIdMap.keySet(), new LectureCallBack() {
            @Override
            public void onSuccess(List<String> lectureIds) {
                // Ids the map does not hold are ignored.
                for (String questionId : lectureIds) {
                    if (questionIdMap.keySet().contains(questionId)) {
                        questionIdMap.get(questionId).setHasMicroLecture(true);
                    }
                }
            }

            @Override
            public void onFailed(RequestFailBean failBean) {
                if (mView != null) {
                    ((IDoExerciseView) mView).httpFailed(failBean);
                }
            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    ((IDoExerciseView) mView).hideProgress();
                }
                onPostInitGameBean();
                // nextTopic returns true only when a question was shown, and only then are the
                // starting streak counts logged.
                if (nextTopic()) {
                    XHLog.d("连错", "初始连错数：%d, 初始连对数：%d",
                            mStudentGameBean.getContinuousMistakes(), mStudentGameBean.getContinuousRights());
                }
            }
        });
    }

    /**
     * Any status other than 1 counts as finished.
     */
    private boolean isQuestionFinish(StudentQuestionBean questionBean) {
        return questionBean.getStatus() != 1;
    }

    /**
     * Builds the database row for a new game from the launch parameters and the model's class and
     * exercise ids.
     */
    private StudentGameBean initStudentGameBean() {
        StudentGameBean studentGameBean = new StudentGameBean();
        studentGameBean.setBookId(bookId);
        studentGameBean.setCreateTime(System.currentTimeMillis());
        // An empty homework id is stored as null; the field is changed too, so later reads of
        // homeworkId also see null.
        if (TextUtils.isEmpty(homeworkId)) {
            homeworkId = null;
        }
        studentGameBean.setWeekTime(weekTime);
        // Counts this game as one more than the games already finished in the week passed in, e.g.
        // 3 finished gives 4.
        studentGameBean.setFinishGameCount(finishGameCount + 1);
        // The source book is taken from the first question; an empty list leaves it unset.
        if (questionBeanList.size() > 0) {
            studentGameBean.setSourceBookId(questionBeanList.get(0).getSourceBookId());
        }
        studentGameBean.setHomeWorkId(homeworkId);
        studentGameBean.setIsHomeWork(gameType);
        studentGameBean.setUpdateTime(System.currentTimeMillis());
        studentGameBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        studentGameBean.setClassId(mModel.getClassId());
        studentGameBean.setExerciseId(mModel.getExerciseId());
        studentGameBean.setVersionId(versionId);
        studentGameBean.setSubjectId(subjectId);
        studentGameBean.setBookName(bookName);
        studentGameBean.setBookType(String.valueOf(bookType));
        // The redo value is copied only when the homework can be found by id.
        if (!TextUtils.isEmpty(homeworkId)) {
            HomeWorkResBean homeWorkRespBean = TopicUtil.getHomeWork(homeworkId);
            if (homeWorkRespBean != null) {
                studentGameBean.setRedo(homeWorkRespBean.getRedo());
            }
        }
        studentGameBean.setNodeCaptureType(nodeCaptureType);
        studentGameBean.setMatchId(matchId);
        return studentGameBean;
    }

    /**
     * Returns true only when a question is actually displayed; false covers a veto from
     * onPreLastTopicEnd, no view, the game ending, a question that fails validation, or
     * nextTopicIml refusing to show.
     */
    private boolean nextTopic() {
        if (!onPreLastTopicEnd()) {//是否能够进入下一题
            return false;
        }
        if (mView == null) {
            return false;
        }
        // The index moves before the end check, so after the last question it equals the list size
        // and isFinishOneGame ends the game.
        curIndex++;
        ((IDoExerciseView) mView).recoverHeadViewColor();

        if (curIndex < 0) {
            return false;
        }

        if (isFinishOneGame()) {
            operateWhenGameFinish();
            return false;
        }
        // The hook for the end of the previous question is skipped for the first question, which
        // has no predecessor.
        if (curIndex != 0) {
            onPostLastTopicEnd();
        }

        //更新题目
        curQuestionId = questionBeanList.get(curIndex).getQuestionId();
        // Loaded from local storage (the false flag); exeNetForTopic reloads it with true after
        // fetching from the server.
        curQtQuestion = mModel.getOneQuestion(curQuestionId, false);
        saveLog("文科或古文做题, " + mView);
        String errorMessage = TopicUtil.isQuestionWrong(curQtQuestion);
        // A question that fails the basic field check is not shown; it is reported, fetched again
        // from the server, and exeNetForTopic shows it later if the fresh copy is valid.
        if (!TextUtils.isEmpty(errorMessage)) {
            String netErrorMsg = "本地题目基础字段验证异常: " + errorMessage;
            exeNetForTopic(netErrorMsg, curQtQuestion);
            return false;
        }
        String sonIds = curQtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds();
        // A composite question has son question ids; their QTQuestion objects are read for this
        // game so each son's answers stay tied to it.
        isComplexQuestion = !TextUtils.isEmpty(sonIds);
        curQtSonQuestions = mModel.getQTSonQuestionList(mStudentGameBean.getKId(), sonIds);
        boolean shown = nextTopicIml();
        if (!shown) {
            return shown;
        }
        ((IDoExerciseView) mView).setToPen();
        return shown;
    }

    /**
     * 设置题目收藏状态
     */
    public void updateCollectView(String questionId) {
        if (mView == null) {
            return;
        }
        if (WrongQuestionManager.getCollectStatus(subjectId, questionId) == 1) {
            ((IDoExerciseView) mView).setTopicCollectText2Collected();
        } else {
            ((IDoExerciseView) mView).setTopicCollectText2Default();
        }
    }

    /**
     * Shows the question at curIndex without moving the index, so exeNetForTopic can call it again
     * after a server fetch.
     */
    protected boolean nextTopicIml() {
        if (mView == null) {
            return false;
        }

        ((IDoExerciseView) mView).hideResultLayout();
        StudentQuestionBean questionBean = questionBeanList.get(curIndex);
        //处理之前的惊喜题
        if (questionBean.isSurprise() && questionBean.getTimeConsuming() != 0) {
            questionBean.setSurprise(false);
        }
        ((IDoExerciseView) mView).showTopFunctionButtons(questionBean.isSurprise());
        // Returning true from onPreNextTopic stops the display and makes this method report false.
        if (onPreNextTopic()) {
            return false;
        }
        //更新收藏按钮状态
        updateCollectView(questionBean.getQuestionId());
        if (questionBeanList.get(curIndex) != null) {
            StudentQuestionBean bean = questionBeanList.get(curIndex);
            // When the model helper asks for recovery, the stored answer is not restored; the bean
            // is set back to unanswered (status 1) and saved. Otherwise the saved answer is loaded
            // into the question and the bean's question and user types are refreshed.
            boolean isNeedRecover = TopicUtil.judgeLocalStudentAnswer(bean, curQtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList());
            if (isNeedRecover) {
                bean.setStatus(1);
                mModel.updateStudentQuestion(bean);
            } else {
                TopicUtil.recoverStudentAnswerDataWhenDoExercise(curQtQuestion, bean.getStudentAnswer());
                //在恢复之后将type都更新
                int systemType = curQtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
                questionBeanList.get(curIndex).setType(systemType);
                //将用户类型也更新
                questionBeanList.get(curIndex).setUserType(mModel.getQuestionUserType());
            }
        }

        // For a plain question the son list is cleared, so views and answer checks see no son
        // questions.
        if (!isComplexQuestion) {
            curQtSonQuestions = null;
            ((IDoExerciseView) mView).initAndroidBugUtil(curQtQuestion);
        }

        boolean shown = showQuestion();
        if (!shown) {
            return shown;
        }
        // A question with a null answer file list is treated as single-choice; otherwise the
        // helper decides from the system type and the number of answer files.
        boolean isMultiChoice = curQtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList() == null ? false :
                TopicUtil.isMultiChoice(curQtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType(),
                        curQtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList().size());
        showTopicInfo(mModel.getDifficulty(), isMultiChoice);

        // Timers start only once the question is on screen, so the time spent loading it is not
        // counted.
        curDoProblemTime = SystemClock.elapsedRealtime();
        //记录开始做这道题目的时间,用于统计惊喜时间
        suripriseDoProblemTime = System.currentTimeMillis();
        // Status 8 marks the question as being answered; onPause and onResume use it to add time
        // and to reset the start time.
        curDoProblemStatus = 8;
        onPostNextTopic();
        hideLecture();
        return shown;
    }

    protected boolean showQuestion() {
        if (mView != null) {
            return ((IDoExerciseView) mView).showQuestion(curQtQuestion, curQtSonQuestions);
        } else {
            return false;
        }
    }

    /**
     * 判断一局游戏过程是否结束，游戏过程是进入做题到题目全部做完并进入成绩单这个过程
     *
     * @return 当前游戏是否完成
     */
    protected boolean isFinishOneGame() {
        // A null list counts as finished, so nextTopic ends the game instead of reading from it.
        if (questionBeanList == null) {
            return true;
        }
        return curIndex >= questionBeanList.size();
    }

    /**
     * 判断是不是没有下一题了
     */
    protected boolean isHaveNoNextQuestion() {
        // True when the current question is the last one: with 5 questions and curIndex 4, 4 + 1
        // >= 5.
        return curIndex + 1 >= questionBeanList.size();
    }

    private void showTopicInfo(int difficulty, boolean isMultiChoice) {
        if (mView == null) {
            return;
        }
        ((IDoExerciseView) mView).setTopicIndexText(String.format(Locale.getDefault(), "第%d题", curIndex + 1));
        ((IDoExerciseView) mView).setTopicDifficultyText(TopicUtil.getDifficultyTxtFromDifficulty(difficulty), isMultiChoice);
        ((IDoExerciseView) mView).setTopicScoreText(String.format(Locale.getDefault(), "%s分",
                ScoreLevelRule.getSingleProblemScore(bookId)));
    }

    /**
     * Reports the problem, asks the server for this one question, and then shows it. Reached from
     * nextTopic after curIndex has already moved, so the question is shown through nextTopicIml
     * and not through nextTopic.
     */
    public void exeNetForTopic(String msg, QTQuestion cacheQuestion) {
        // In gameType 2 a failed local field check is not reported; every other message is.
        if (gameType != 2 || !msg.contains("本地题目基础字段验证异常")) {
            //强密不上报此异常
            uploadQuestionError(msg, cacheQuestion);
        }
        ArrayList<String> questionIds = new ArrayList<>();
        questionIds.add(curQuestionId);
        if (mView != null) {
            ((IDoExerciseView) mView).showProgress();
        }
        QuestionManager.getInstance().getMergeQuestion(questionIds, new QuestionManager.QuestionCallBack() {
            @Override
            public void success(DataSource dataSource) {
                // An empty server reply means the question does not exist there, and the view
                // shows a tip and closes.
                if (Utils.isListEmpty(dataSource.getDataList())) {
                    if (mView != null) {
                        ((IDoExerciseView) mView).showTipDialogAndClose(String.format(Locale.getDefault(),
                                "当前服务器找不到题目，题目id为：%s，请将问题反馈给知远老师", curQuestionId));
                        ((IDoExerciseView) mView).hideProgress();
                    }
                    return;
                }
                // The re-read from the model runs on an io thread and the result is handled on the
                // main thread, where the view is touched.
                Flowable.just("").map(new Function<String, QTQuestion>() {
                    @Override
                    public QTQuestion apply(String o) throws Exception {
                        // The true flag reads the copy just fetched, and the result replaces
                        // curQtQuestion directly.
                        curQtQuestion = mModel.getOneQuestion(curQuestionId, true);
                        return curQtQuestion;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<QTQuestion>() {
                            @Override
                            public void accept(QTQuestion question) throws Exception {
                                if (mView != null) {
                                    ((IDoExerciseView) mView).hideProgress();
                                }
                                ((NewQTQuestion) curQtQuestion).setFromNet(true);
                                String errorMessage = TopicUtil.isQuestionWrong(curQtQuestion);
                                // If the server copy also fails the check, it is reported and the
                                // view shows a tip and closes; the game does not continue.
                                if (!TextUtils.isEmpty(errorMessage)) {
                                    String netErrorMsg = "服务器返回的题目基础字段验证异常: " + errorMessage;
                                    uploadQuestionError(netErrorMsg, curQtQuestion);
                                    String showTip = String.format(Locale.getDefault(),
                                            "题目加载异常，请将问题反馈给知远老师。题目id为：%s，原因：%s", curQuestionId, errorMessage);
                                    ((IDoExerciseView) mView).showTipDialogAndClose(showTip);
                                    return;
                                }
                                // Same son-question setup as in nextTopic, repeated here because
                                // that method stopped before reaching it.
                                String sonIds = curQtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds();
                                isComplexQuestion = !TextUtils.isEmpty(sonIds);
                                curQtSonQuestions = mModel.getQTSonQuestionList(mStudentGameBean.getKId(), sonIds);
                                boolean shown = nextTopicIml();
                                if (!shown) {
                                    return;
                                }
                                ((IDoExerciseView) mView).setToPen();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CustomToastUtil.showErrorToast(throwable.getMessage());
                                if (mView != null) {
                                    ((IDoExerciseView) mView).hideProgress();
                                    ((IDoExerciseView) mView).showTipDialogAndClose(String.format(Locale.getDefault(),
                                            "获取题目内容失败，题目id为：%s，请将问题反馈给知远老师", curQuestionId));
                                }
                            }
                        });
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean failBean) {
                if (mView != null) {
                    ((IDoExerciseView) mView).hideProgress();
                    ((IDoExerciseView) mView).showTipDialogAndClose(String.format(Locale.getDefault(),
                            "获取题目内容失败，题目id为：%s，请将问题反馈给知远老师", curQuestionId));
                    ((IDoExerciseView) mView).httpFailed(failBean);
                }
            }

            @Override
            public void exception(String message) {
                // On an exception only the progress indicator is hidden; no dialog is shown.
                if (mView != null) {
                    ((IDoExerciseView) mView).hideProgress();
                }
            }
        });
    }

    /*
    上报题目由于基础字段异常无法显示
     */
    public void uploadQuestionError(String msg, QTQuestion cacheQuestion) {
        QuestionErrorReqBean error = new QuestionErrorReqBean();
        error.setCreateTime(System.currentTimeMillis());
        error.setMessage(msg);
        error.setType(cacheQuestion != null && ((NewQTQuestion) cacheQuestion).isFromNet() ? 1 : 0);
        error.setQuestionId(curQuestionId + ", bookId: " + bookId);
        if (cacheQuestion != null && cacheQuestion.getQTQuestionEntity() != null
                && cacheQuestion.getQTQuestionEntity().getQuestionContent() != null) {
            error.setQuestionContent(cacheQuestion.getQTQuestionEntity().getQuestionContent().getStemContent());
        }

        QuestionExceptionReportUtil.uploadQuestionException(msg, bookId, curQuestionId, null, cacheQuestion);
    }

    /**
     * 上报小题由于基础字段异常无法显示
     */
    public void uploadSonQuestionError(String msg, QTQuestion cacheSonQuestion) {
        XHLog.d("QuestionErrorLog", msg);
        QuestionErrorReqBean error = new QuestionErrorReqBean();
        error.setCreateTime(System.currentTimeMillis());
        error.setType(0);
        error.setQuestionId(curQuestionId + ", bookId: " + bookId);
        String interSonQuestionId = "";
        if (cacheSonQuestion != null) {
            if (cacheSonQuestion.getQTQuestionEntity() != null
                    && cacheSonQuestion.getQTQuestionEntity().getQuestionContent() != null) {
                error.setQuestionContent(cacheSonQuestion.getQTQuestionEntity().getQuestionContent().getStemContent());
                interSonQuestionId = cacheSonQuestion.getQTQuestionEntity().getQuestionContent().getQuestionId();
            }
        } else {
            if (curQtQuestion != null && curQtQuestion.getQTQuestionEntity() != null
                    && curQtQuestion.getQTQuestionEntity().getQuestionContent() != null) {
                interSonQuestionId = curQtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds();
            }
        }
        error.setMessage(msg + ", 小题id: " + interSonQuestionId);

        QuestionExceptionReportUtil.uploadQuestionException(msg, bookId, curQuestionId, null, cacheSonQuestion);
    }

    @Override
    public void submit(boolean forceSubmit) {
        if (curQtQuestion == null) {
            return;
        }
        if (Utils.isFastDoubleClickForStartActivity()) {
            return;
        }
        XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
        submitIml(forceSubmit);

    }

    /**
     * Chooses the submit path: a composite question takes the proofread path if any son needs
     * proofreading, otherwise the direct path; a plain question follows its own system type. A son
     * or a question with no content makes it return false without submitting.
     */
    private boolean submitIml(boolean forceSubmit) {
        if (isComplexQuestion()) {
            curQtSonQuestionsForTmp = new ArrayList<>();
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                QTQuestionContent questionContent = curQtSonQuestions.get(i).getQTQuestionEntity().getQuestionContent();
                if (questionContent == null) {
                    return false;
                } else {
                    // Collects the sons that need proofreading; only these are later switched to
                    // the proofread scene.
                    if (!TopicUtil.isNotNeedProofread(questionContent.getQuestionSystemType())) {
                        curQtSonQuestionsForTmp.add(curQtSonQuestions.get(i));
                    }
                }
            }
            if (!Utils.isListEmpty(curQtSonQuestionsForTmp)) {
                try {
                    return submitNeedProofread(forceSubmit);
                } catch (DoExerciseException e) {
                    e.printStackTrace();
                    // Error toasts cast the view to Activity, so the view is expected to be an
                    // Activity.
                    BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                    return false;
                }
            } else {
                return submitNotNeedProofread(forceSubmit);
            }
        } else {
            QTQuestionContent questionContent = curQtQuestion.getQTQuestionEntity().getQuestionContent();
            if (questionContent == null) {
                return false;
            }
            if (TopicUtil.isNotNeedProofread(questionContent.getQuestionSystemType())) {
                return submitNotNeedProofread(forceSubmit);
            } else {
                try {
                    return submitNeedProofread(forceSubmit);
                } catch (DoExerciseException e) {
                    e.printStackTrace();
                    BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                    return false;
                }
            }
        }
    }

    /**
     * Handles questions whose answers are judged without self-proofreading. Returns false when the
     * submit is held back for a dialog or for unanswered parts, true otherwise.
     */
    private boolean submitNotNeedProofread(boolean forceSubmit) {
        if (mView == null) {
            return true;
        }
        QTQuestion tmpQtQuestion = curQtQuestion;
        int sceneType = tmpQtQuestion.getSceneType();
        // Scene 4 means the result is already on screen, so this press moves on to the next
        // question and resets the button to submit.
        if (sceneType == 4) {
            boolean shown = nextTopic();
            if (!shown) {
                return true;
            }
            ((IDoExerciseView) mView).showTopFunctionButtons(questionBeanList.get(curIndex).isSurprise());
            ((IDoExerciseView) mView).hideResultLayout();
            ((IDoExerciseView) mView).setSubmitTxt(SUBMIT);
        } else {
            // Unanswered parts block the submit unless it is forced.
            if (!judgeDoingProblemFinish(tmpQtQuestion) && !forceSubmit) {
                ((IDoExerciseView) mView).showTipDialog("题目还有小题没有做完，请检查");
                return false;
            }
            // A forced submit waits for the cost-time dialog's callback before judging the answer.
            if (forceSubmit) {
                ((IDoExerciseView) mView).showCostTimeEndDialog((which, data) -> {
                    try {
                        submitNotNeedProofreadWhenDoingProblemIml(tmpQtQuestion);
                    } catch (DoExerciseException e) {
                        e.printStackTrace();
                        BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                    }
                });
                return false;
            } else {
                // English and ancient-subscription books first show a reminder with the current
                // accuracy, and judge only from its callback.
                if (isCanShowSubmitRemindDialog()) {
                    ((IDoExerciseView) mView).showSubmitRemindDialog(getEnglishAccuracy(), (which, data) -> {
                        try {
                            submitNotNeedProofreadWhenDoingProblemIml(tmpQtQuestion);
                        } catch (DoExerciseException e) {
                            e.printStackTrace();
                            BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                        }
                    });
                    return false;
                } else {
                    try {
                        submitNotNeedProofreadWhenDoingProblemIml(tmpQtQuestion);
                    } catch (DoExerciseException e) {
                        e.printStackTrace();
                        BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                    }
                }
            }
        }
        return true;
    }

    /**
     * In a gameType 5 game the rate passed at launch is shown; other games ask the model for the
     * accuracy.
     */
    private String getEnglishAccuracy() {
        if (gameType == 5) {
            return correctRate + "";
        }
        return mModel.getEnglishAccuracy(bookId, homeworkId);
    }

    protected boolean isCanShowSubmitRemindDialog() {
        return BookUtil.isEnglish(bookId) || BookUtil.isAncientSubscription(bookId);
    }

    /**
     * Judges and stores the answer, then either shows the result or, for English and ancient
     * books, moves straight on. Stops early when there is no view or the game has already
     * finished.
     */
    private void submitNotNeedProofreadWhenDoingProblemIml(QTQuestion tmpQtQuestion) throws DoExerciseException {
        // 不需要校对题目
        closePlayer();
        cancelCountdown();
        if (mView == null) {
            return;
        }
        if (isFinishOneGame()) {
            return;
        }
        // The question and all its sons enter scene 4, the result scene that
        // submitNotNeedProofread checks on the next press.
        tmpQtQuestion.setSceneType(4);
        if (isComplexQuestion()) {
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                curQtSonQuestions.get(i).setSceneType(4);
            }
        }
        curProofreadResult = getProofreadResult(tmpQtQuestion, curQtSonQuestions);
        // Scores are computed only when curIndex is inside the list; otherwise the previous values
        // remain.
        if (!Utils.isIndexOutOfBoundsForList(curIndex, questionBeanList)) {//防止被索引越届了
            curScore = getCurScore(questionBeanList.get(curIndex), curProofreadResult);
            curUpLevelScore = getCurUpLevelScore(questionBeanList.get(curIndex), curProofreadResult);
        }

        // The status is set before storeQuestionBeforeNext, so the answer is saved with the
        // finished status 10 and the bean's status becomes 2.
        curDoProblemStatus = 10;
        storeQuestionBeforeNext(10, true);

        // For English and ancient books no result is shown: submitNotNeedProofread now sees scene
        // 4 and calls nextTopic at once.
        if (isShowProofreadResultForNotNeedProofread()) {
            submitNotNeedProofread(false);
            return;
        }
        //需要展示校对结果
        ((IDoExerciseView) mView).hideFunctionButtons();
        // On the last question the button reads the report label instead of next question.
        if (isHaveNoNextQuestion()) {
            ((IDoExerciseView) mView).setSubmitTxt(SCHOOL_REPORT);
        } else {
            ((IDoExerciseView) mView).setSubmitTxt(getNextTopic());
        }
        // Scores are cut to int before formatting, e.g. 2.7 is shown as +2.
        String scoreText = getProofreadScoreForShow((int) curScore);
        String upLevelText = getProofreadScoreForShow((int) curUpLevelScore);
        showLecture();
        ((IDoExerciseView) mView).showResultLayout(curProofreadResult.isProofreadResult(), scoreText, upLevelText);
        //处理结果提示文字
        onPostShowResultLayoutForNotNeedProofreadTopic();
        onPostShowResultLayout(curProofreadResult.isProofreadResult());
        ((IDoExerciseView) mView).showQuestionWhenSceneTypeChanged(tmpQtQuestion, curQtSonQuestions);
    }

    /**
     * 判断不需要校对的题需不需要展现面批结果
     */
    protected boolean isShowProofreadResultForNotNeedProofread() {
        return BookUtil.isEnglish(bookId) || BookUtil.isAncientSubscription(bookId);
    }

    /**
     * 由于异常而导致的强制交卷状态只是用于存储状态，并没有改变场景类型
     */
    protected void storeQuestionBeforeNext(int status, boolean isNetError) throws DoExerciseException {
        // An index outside the list, no question id or no loaded question means nothing is saved.
        if (curIndex < 0 || curIndex >= questionBeanList.size()) {
            return;
        }
        if (TextUtils.isEmpty(curQuestionId)) {
            return;
        }
        if (curQtQuestion == null) {
            return;
        }
        StudentQuestionBean questionBean = questionBeanList.get(curIndex);
        if (status == 9 || status == 8) {
            //倒计时结束操作
            QTQuestion tmpQtQuestion = curQtQuestion;
            curProofreadResult = getProofreadResult(tmpQtQuestion, curQtSonQuestions);
            // Overwrites the judgement with zero right parts and a wrong result before the scores
            // are computed from it.
            curProofreadResult.setRightNum(0);
            curProofreadResult.setProofreadResult(false);
            curScore = getCurScore(questionBean, curProofreadResult);
            curUpLevelScore = getCurUpLevelScore(questionBean, curProofreadResult);
        } else if (status == 10) {
            preStoreQuestionWhenFinish();
        }
        if (isNetError) {
            storeStudentAnswer(questionBean, status);
            HashMap<String, String> details = new HashMap<>();
            // The local log pairs the raw result data from the question with the answer string
            // just saved, so the two can be compared.
            details.put("题型组件获取学生的答案", KotlinUtils.Companion.toJsonString(curQtQuestion.getQTQuestionEntity().getResultDataSparse()));
            details.put("保存后当前题学生的答案", questionBean.getStudentAnswer());
            LocalLogManager.getInstance().write(LocalLogManager.getDoExerciseName(homeworkId, gameType),
                    questionBean.getQuestionId(), details);
        }
        questionBean.setCrossheadCount(curProofreadResult.getCount());
        questionBean.setCrossheadRight(curProofreadResult.getRightNum());
        questionBean.setRight(curProofreadResult.isProofreadResult() ? 1 : 0);
        questionBean.setScore(curScore);
        questionBean.setUpLevelScore(curUpLevelScore);

        /**
         * 计算时间，坚决不能有负值
         */
        long timeDiff = SystemClock.elapsedRealtime() - curDoProblemTime;
        // A negative or day-long difference is replaced by exactly one day, e.g. a difference of
        // -500 ms or of 90,000,000 ms is stored as 86,400,000 ms.
        if (timeDiff < 0 || timeDiff >= DateUtils.DAY_IN_MILLIS) {
            timeDiff = DateUtils.DAY_IN_MILLIS;
        }
        questionBean.setTimeConsuming(questionBean.getTimeConsuming() + timeDiff);
        curDoProblemTime = SystemClock.elapsedRealtime();

        // Both the proofreading and finished statuses mark the bean as done (status 2); status 8
        // leaves its status unchanged.
        if (status == 10 || status == 9) {
            questionBean.setStatus(2);
        }
        questionBean.setSpecialQuestionType(TopicUtil.getSpecialQuestionType(isComplexQuestion));
        // The subclass hook runs after the bean has its new values and before the model writes it.
        onPreUpdateDBQuestion(status);
        questionBean.setDifficulty(mModel.getDifficulty());
        mModel.updateStudentQuestion(questionBean);
    }

    /**
     * 存储做到一半的题，在退出的时候
     */
    protected void storeFastQuestion() {
        // Same guards as storeQuestionBeforeNext; with no current question there is nothing to
        // save.
        if (curIndex < 0 || curIndex >= questionBeanList.size()) {
            return;
        }
        if (TextUtils.isEmpty(curQuestionId)) {
            return;
        }
        if (curQtQuestion == null) {
            return;
        }
        StudentQuestionBean questionBean = questionBeanList.get(curIndex);
        try {
            // Saves the answer under the current status; unlike storeQuestionBeforeNext it sets no
            // judgement or score.
            storeStudentAnswer(questionBean, curDoProblemStatus);
        } catch (DoExerciseException e) {
            e.printStackTrace();
            BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
        }
        HashMap<String, String> details = new HashMap<>();
        details.put("题型组件获取学生的答案", KotlinUtils.Companion.toJsonString(curQtQuestion.getQTQuestionEntity().getResultDataSparse()));
        details.put("退出做题保存学生的答案", questionBean.getStudentAnswer());
        LocalLogManager.getInstance().write(LocalLogManager.getDoExerciseName(homeworkId, gameType),
                questionBean.getQuestionId(), details);
        // Time is added only while the question is being answered (status 8); onResume resets the
        // start time so the paused span is not added later.
        if (curDoProblemStatus == 8) {
            /**
             * 计算时间
             */
            long timeDiff = SystemClock.elapsedRealtime() - curDoProblemTime;
            questionBean.setTimeConsuming(questionBean.getTimeConsuming() + timeDiff);
        }
        mModel.updateStudentQuestion(questionBean);
    }

    /**
     * 存储学生的答案
     */
    private void storeStudentAnswer(StudentQuestionBean questionBean, int status) throws DoExerciseException {
        //保存学生的数据答案
        SparseArray<QTResultEntity> resultDataSparse = curQtQuestion.getQTQuestionEntity().getResultDataSparse();
        storeStudentAnswer2StudentQuestionBean(questionBean, resultDataSparse, curDoProblemStatus);

        // For a composite question, each son gets its own bean: the one already stored for this
        // game and parent is reused, or a new one is built from the parent's game, book and
        // catalog.
        if (isComplexQuestion()) {
            List<StudentQuestionBean> studentQuestionBeans = mModel.querySonStudentQuestionByParentQuestionId(questionBean.getGameId(), questionBean.getQuestionId());
            Map<String, StudentQuestionBean> map = new HashMap<>();
            if (!Utils.isListEmpty(studentQuestionBeans)) {
                for (int i = 0; i < studentQuestionBeans.size(); i++) {
                    map.put(studentQuestionBeans.get(i).getQuestionId(), studentQuestionBeans.get(i));
                }
            }

            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                QTQuestion qtQuestion = curQtSonQuestions.get(i);
                QTQuestionEntity qtQuestionEntity = qtQuestion.getQTQuestionEntity();
                StudentQuestionBean sonQuestionBean = map.get(qtQuestionEntity.getQuestionContent().getQuestionId());
                if (sonQuestionBean == null) {
                    sonQuestionBean = new StudentQuestionBean();
                    sonQuestionBean.setGameId(questionBean.getGameId());
                    sonQuestionBean.setQuestionId(qtQuestionEntity.getQuestionContent().getQuestionId());
                    sonQuestionBean.setBookId(questionBean.getBookId());
                    sonQuestionBean.setCatalogId(questionBean.getCatalogId());
                    sonQuestionBean.setParentQuestionId(questionBean.getQuestionId());
                    sonQuestionBean.setType(qtQuestionEntity.getQuestionContent().getQuestionSystemType());
                    sonQuestionBean.setUserType(questionBean.getUserType());
                }
                SparseArray<QTResultEntity> sonResultDataSparse = qtQuestionEntity.getResultDataSparse();
                storeStudentAnswer2StudentQuestionBean(sonQuestionBean, sonResultDataSparse, curDoProblemStatus);
                if (status == 10 || status == 9) {
                    sonQuestionBean.setStatus(2);
                }
                mModel.updateStudentQuestion(sonQuestionBean);
            }
        }
    }

    /**
     * Turns the result data into the answer string kept on the bean. A null result leaves the bean
     * unchanged.
     */
    private void storeStudentAnswer2StudentQuestionBean(StudentQuestionBean questionBean, SparseArray<QTResultEntity> resultDataSparse, int curDoProblemStatus) throws DoExerciseException {
        if (resultDataSparse == null) {
            return;
        }
        // Entries are copied before they are changed, so the question's own result data is not
        // modified here.
        List<QTResultEntity> qtResultEntityList = new ArrayList<>(resultDataSparse.size());
        String answer = "";
        int rightNum = 0;
        int count = 0;
        for (int i = 0; i < resultDataSparse.size(); i++) {
            // Reads by the key at position i, so keys that are not consecutive are still all
            // visited.
            QTResultEntity qtResultEntity = lowCopyNewQTResultEntity(resultDataSparse.get(resultDataSparse.keyAt(i)));
            qtResultEntityList.add(qtResultEntity);
            int index = qtResultEntity.getIndex();
            if (qtResultEntity.getStuReply() == null) {
                qtResultEntity.setStuReply("");
            }

            // In the proofreading status every copied entry's proofread result is set to 2 before
            // counting.
            if (curDoProblemStatus == 9) {
                qtResultEntity.setProofreadResult((byte) 2);
            }

            byte proofreadResult = qtResultEntity.getProofreadResult();
            if (proofreadResult == 1) {
                count++;
            }
            // The red proofread frame is turned on for any entry not marked 1, and for every entry
            // of an English or ancient book or of a son question.
            if (proofreadResult != 1
                    || BookUtil.isEnglish(bookId)
                    || BookUtil.isAncientSubscription(bookId)
                    || TopicUtil.isSonQuestion(questionBean)) {
                //未判对、英语、古文或小题时显示校对红框
                qtResultEntity.setShowProofreadRed(true);
            }
            // Counts every entry, while count above counts only entries marked 1. With 3 entries,
            // one marked 1, the bean gets crosshead count 3 and crosshead right 1.
            rightNum++;
        }
        Gson gson = new Gson();
        String jsonData = gson.toJson(qtResultEntityList);
        // For types that need proofreading the JSON is written to a file through the model, and
        // each stored reply is replaced by that file path before the list is serialized again, so
        // the saved answer holds paths rather than the raw replies.
        if (!TopicUtil.isNotNeedProofread(questionBean.getType())) {
            //答案是笔记时，把答案的json存到文件中
            String filePath = mModel.write2File(questionBean.getBookId(), jsonData);
            for (int i = 0; i < qtResultEntityList.size(); i++) {
                qtResultEntityList.get(i).setStuReply(filePath);
            }
            answer = gson.toJson(qtResultEntityList);
            questionBean.setAnswerType(1);
            LocalLogManager.getInstance().write("笔记问题", "questionId:" +
                    questionBean.getQuestionId() + ",gameId:" + questionBean.getGameId() + ",文件路径:" + filePath);
        } else {
            //如果在大数据内有emoji字符，则干掉
            answer = EmojiFilter.filterEmoji(questionBean, jsonData);
            questionBean.setAnswerType(2);
        }
        questionBean.setCrossheadCount(rightNum);
        questionBean.setCrossheadRight(count);
        questionBean.setStudentAnswer(answer);
    }

    /**
     * Builds a new entry with the listed fields copied one by one, turning a null reply into an
     * empty string.
     */
    private QTResultEntity lowCopyNewQTResultEntity(QTResultEntity qtResultEntity) {
        QTResultEntity newQtResultEntity = new QTResultEntity();
        newQtResultEntity.setIndex(qtResultEntity.getIndex());
        if (qtResultEntity.getStuReply() == null) {
            newQtResultEntity.setStuReply("");
        } else {
            newQtResultEntity.setStuReply(qtResultEntity.getStuReply());
        }
        newQtResultEntity.setStuReviseData(qtResultEntity.getStuReviseData());
        newQtResultEntity.setTchCorrect(qtResultEntity.getTchCorrect());
        newQtResultEntity.setTchCorrectReviseData(qtResultEntity.getTchCorrectReviseData());
        newQtResultEntity.setProofreadResult(qtResultEntity.getProofreadResult());
        newQtResultEntity.setInputType(qtResultEntity.getInputType());
        newQtResultEntity.setShowProofreadRed(qtResultEntity.isShowProofreadRed());
        newQtResultEntity.setRepeatRevise(qtResultEntity.isRepeatRevise());
        newQtResultEntity.setTchRepeatRevise(qtResultEntity.isTchRepeatRevise());
        newQtResultEntity.setShowAnswerImg(qtResultEntity.isShowAnswerImg());
        newQtResultEntity.setSeekHelp(qtResultEntity.isSeekHelp());
        newQtResultEntity.setSectionIndex(qtResultEntity.getSectionIndex());
        newQtResultEntity.setSectionProofreadResult(qtResultEntity.getSectionProofreadResult());
        newQtResultEntity.setAnswerImgLeftMargin(qtResultEntity.getAnswerImgLeftMargin());
        newQtResultEntity.setAnswerImgTopMargin(qtResultEntity.getAnswerImgTopMargin());
        newQtResultEntity.setAnswerImgScale(qtResultEntity.getAnswerImgScale());
        return newQtResultEntity;
    }

    /**
     * Moves a question that needs proofreading through three presses: answering leads into scene 2
     * (self-proofreading), finishing the proofread judges and stores it, and scene 4 moves on.
     */
    private boolean submitNeedProofread(boolean forceSubmit) throws DoExerciseException {
        if (mView == null) {
            return true;
        }
        QTQuestion tmpQtQuestion = curQtQuestion;
        int sceneType = tmpQtQuestion.getSceneType();
        // Scene 4: the result has been handled, so this press advances to the next question.
        if (sceneType == 4) {
            boolean shown = nextTopic();
            if (!shown) {
                return true;
            }
            ((IDoExerciseView) mView).showTopFunctionButtons(questionBeanList.get(curIndex).isSurprise());
            ((IDoExerciseView) mView).hideResultLayout();
            ((IDoExerciseView) mView).setSubmitTxt(SUBMIT);
            return true;
        }

        if (sceneType == 2) {
            // Every part must be marked before the proofread can be finished.
            if (!judgeProofreadProblemFinish(tmpQtQuestion)) {
                ((IDoExerciseView) mView).showTipDialog("题目还有小题没有校对，请检查");
                return false;
            }
            curProofreadResult = getProofreadResult(tmpQtQuestion, curQtSonQuestions);
            curScore = getCurScore(questionBeanList.get(curIndex), curProofreadResult);
            curUpLevelScore = getCurUpLevelScore(questionBeanList.get(curIndex), curProofreadResult);
            // Status 10 is set before saving, so the answer is stored as finished and the bean's
            // status becomes 2.
            curDoProblemStatus = 10;
            storeQuestionBeforeNext(10, true);

            tmpQtQuestion.setSceneType(4);
            if (isComplexQuestion()) {
                for (int j = 0; j < curQtSonQuestions.size(); j++) {
                    curQtSonQuestions.get(j).setSceneType(4);
                }
            }

            // On the last question nextTopic is called directly, and it ends the game.
            if (isHaveNoNextQuestion()) {
                nextTopic();
                return true;
            }
            //需要展示校对结果
            ((IDoExerciseView) mView).showResultLayoutForSelfProofread();
            onPostShowResultLayout(curProofreadResult.isProofreadResult());
            ((IDoExerciseView) mView).setSubmitTxt(getNextTopic());
            // The recursive call sees scene 4, set just above, and calls nextTopic at once; the
            // next question is therefore shown right after the result calls above.
            if (isComplexQuestion()) {
                submitNeedProofread(forceSubmit);
            } else {
                submitNeedProofread(forceSubmit);
            }
        } else {
            // Scene 1 or any other scene other than 2 and 4: the answer is still being written.
            if (!judgeDoingProblemFinish(tmpQtQuestion) && !forceSubmit) {
                ((IDoExerciseView) mView).showTipDialog("题目还有小题没有做完，请检查");
                return false;
            }
            // A forced submit waits for the cost-time dialog and returns false until its callback
            // runs.
            if (forceSubmit) {
                ((IDoExerciseView) mView).showCostTimeEndDialog((which, data) -> {
                    try {
                        submitNeedProofreadWhenDoingProblemIml(tmpQtQuestion);
                    } catch (DoExerciseException e) {
                        e.printStackTrace();
                        BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                    }
                });
                return false;
            }
            if (isCanShowSubmitRemindDialog()) {
                ((IDoExerciseView) mView).showSubmitRemindDialog(getEnglishAccuracy(), (which, data) -> {
                    try {
                        submitNeedProofreadWhenDoingProblemIml(tmpQtQuestion);
                    } catch (DoExerciseException e) {
                        e.printStackTrace();
                        BrushToastUtil.showErrorToast((Activity) mView, e.getMessage());
                    }
                });
            } else {
                submitNeedProofreadWhenDoingProblemIml(tmpQtQuestion);
            }
        }
        return true;
    }


    /**
     * True only when the main question and every son that needs proofreading have no entry left
     * unmarked.
     */
    private boolean judgeProofreadProblemFinish(QTQuestion tmpQtQuestion) {
        //判断题目是不是校对完成，大题或者全部的小题都校对完了。
        SparseArray<QTResultEntity> resultDataSparse = tmpQtQuestion.getQTQuestionEntity().getResultDataSparse();
        if (!judgeProofreadProblemFinishIml(resultDataSparse)) {
            return false;
        }
        if (isComplexQuestion() ) {
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                SparseArray<QTResultEntity> sonResultDataSparse = curQtSonQuestions.get(i).getQTQuestionEntity().getResultDataSparse();
                if (!TopicUtil.isNotNeedProofread(curQtSonQuestions.get(i).getQTQuestionEntity().getQuestionContent().getQuestionSystemType())) {
                    if (!judgeProofreadProblemFinishIml(sonResultDataSparse)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Null result data counts as not proofread and empty data as proofread; any entry with
     * proofread result 0 makes it false.
     */
    private boolean judgeProofreadProblemFinishIml(SparseArray<QTResultEntity> resultDataSparse) {
        if (resultDataSparse == null) {
            return false;
        }
        int resultDataCount = resultDataSparse.size();
        if (resultDataCount == 0) {
            return true;
        }
        int unProofreadCount = 0;
        for (int i = 0; i < resultDataCount; i++) {
            QTResultEntity qtResultEntity = resultDataSparse.valueAt(i);
            if (qtResultEntity.getProofreadResult() == 0) {
                unProofreadCount++;
            }
        }
        return unProofreadCount == 0;
    }

    /**
     * Switches the question into the self-proofread scene instead of judging it now.
     */
    private void submitNeedProofreadWhenDoingProblemIml(QTQuestion tmpQtQuestion) throws DoExerciseException {
        //需要校对题目
        closePlayer();
        cancelCountdown();
        if (mView == null) {
            return;
        }
        //设置值
        tmpQtQuestion.setSceneType(2);
        //处理综合题结果校对
        if (isComplexQuestion() && !Utils.isListEmpty(curQtSonQuestionsForTmp)) {
            for (int j = 0; j < curQtSonQuestionsForTmp.size(); j++) {
                curQtSonQuestionsForTmp.get(j).setSceneType(2);
            }
        }
        // Resets the question's selected index to 0 before the view redraws it for proofreading.
        tmpQtQuestion.getQTQuestionEntity().setSelectedIndex(0);
        ((IDoExerciseView) mView).showQuestionWhenSceneTypeChanged(tmpQtQuestion, curQtSonQuestionsForTmp);
        ((IDoExerciseView) mView).hideFunctionButtons();
        ((IDoExerciseView) mView).showProofreadLayout();
        ((IDoExerciseView) mView).setSubmitTxt(PROOFREAD);

        showProofread();
        // The status is set to 9 before saving, so storeQuestionBeforeNext records a wrong result
        // with no right parts and marks the bean status 2 until the proofread is finished.
        curDoProblemStatus = 9;
        ((IDoExerciseView) mView).getQuestion();
        storeQuestionBeforeNext(curDoProblemStatus, false);
        showLecture();
    }

    private boolean judgeContainEmojiIml(SparseArray<QTResultEntity> resultDataSparse) {
        if (resultDataSparse == null) {
            return false;
        }
        int resultDataCount = resultDataSparse.size();
        if (resultDataCount == 0) {
            return false;
        }
        for (int i = 0; i < resultDataCount; i++) {
            QTResultEntity qtResultEntity = resultDataSparse.get(i);
            String stuReply = qtResultEntity.getStuReply();
            if (stuReply == null) {
                stuReply = "";
                qtResultEntity.setStuReply(stuReply);
            }
            try {
                if (EmojiFilter.newContainsEmoji(stuReply)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean judgeContainEmoji(QTQuestion tmpQtQuestion) {
        //判断题目是否包含Emoji
        SparseArray<QTResultEntity> resultDataSparse = tmpQtQuestion.getQTQuestionEntity().getResultDataSparse();
        if (!judgeContainEmojiIml(resultDataSparse)) {
            return false;
        }
        if (isComplexQuestion()) {
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                SparseArray<QTResultEntity> sonResultDataSparse = curQtSonQuestions.get(i).getQTQuestionEntity().getResultDataSparse();
                if (!judgeContainEmojiIml(sonResultDataSparse)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the main question and every son have a non-empty reply for each entry; the choice
     * helper supplies the result data that is checked.
     */
    private boolean judgeDoingProblemFinish(QTQuestion tmpQtQuestion) {
        //判断题目是不是做完了。
        SparseArray<QTResultEntity> resultDataSparse = TopicUtil.dealChoiceQuestion(tmpQtQuestion);
        if (!judgeDoingProblemFinishIml(resultDataSparse)) {
            return false;
        }
        if (isComplexQuestion()) {
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                resultDataSparse = TopicUtil.dealChoiceQuestion(curQtSonQuestions.get(i));
                if (!judgeDoingProblemFinishIml(resultDataSparse)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Null result data counts as not done and empty data as done. Entries are read by key i, so an
     * entry whose key is not in 0 to size-1 is not found and counts as not done.
     */
    private boolean judgeDoingProblemFinishIml(SparseArray<QTResultEntity> resultDataSparse) {
        if (resultDataSparse == null) {
            return false;
        }
        int resultDataCount = resultDataSparse.size();
        if (resultDataCount == 0) {
            return true;
        }
        int doneCount = 0;
        for (int i = 0; i < resultDataCount; i++) {
            QTResultEntity qtResultEntity = resultDataSparse.get(i);
            if (qtResultEntity != null && !TextUtils.isEmpty(qtResultEntity.getStuReply())) {
                doneCount++;
            }
        }

        return doneCount >= resultDataCount;
    }

    /*****************************
     * 显示校对提示
     *****************************/
    private void showProofread() {
        // The proofread tip dialog is shown only while the preference flag allows it;
        // dismissProofreadDialog updates that flag.
        if (mView == null) {
            return;
        }
        //第一次显示弹框
        if (PreferenceUtil.isShowProofreadDialog()) {
            ((IDoExerciseView) mView).showProofreadDialog();
        }
    }

    @Override
    public void dismissProofreadDialog() {
        //修改自校标志
        PreferenceUtil.updateShowProofreadDialogStatus();
    }

    /*****************************
     * 存储一局游戏的状态
     *****************************/
    protected void operateWhenGameFinish() {

        String stackTraceString = Log.getStackTraceString(new Throwable());
        saveLog(String.format(Locale.getDefault(), "完成一局快速点击检测：action: %s, clickTime2: %d, stackTrace: %s",
                Utils.clickAction, Utils.lastActionClickTime, stackTraceString));
        // Fast repeat calls for this class are ignored, so a game is not totalled twice; the log
        // line above is written either way.
        if (Utils.isFastDoubleClickForSecond(this.getClass().getCanonicalName())) return;

        onPreOperateWhenGameFinish();
        //当前是完成了游戏的时候。
        int hasBeenDoingCount = 0;//需要校对的题目的数量
        int hasBeenRightCount = 0;//答对的题目的数量
        int newHasBeenRightCount = 0;//所有（校对、非校对）答对的题目的数量
        int timeConsuming_second = 0;
        int isRight = 1;//默认是为连对的
        int hasSurprise = 0;//是否有惊喜题 0否1是
        double curScore = 0.0;//当前分数
        double newCurScoreNum = 0.0;//总共的分数
        double newRightScoreNum = 0.0;//获得理科综合题的分数
        double newRightCount = 0;
        double curUpLevelScore = 0;//当前增长分
        double newCurUpLevelScoreNum = 0;//总共增长分
        double surpriseScore = 0;//惊喜题的得分
        for (int i = 0; i < questionBeanList.size(); i++) {
            StudentQuestionBean questionBean = questionBeanList.get(i);
            // Questions with no proofreading, and every question of an English or ancient book,
            // add their score to both totals and count toward both right counts.
            if (TopicUtil.isNotNeedProofread(questionBean.getType())
                    || BookUtil.isEnglish(bookId)
                    || BookUtil.isAncientSubscription(bookId)) {
                //不需要校对的题目
                curScore += questionBean.getScore();
                newCurScoreNum += questionBean.getScore();
                curUpLevelScore += questionBean.getUpLevelScore();
                newCurUpLevelScoreNum += questionBean.getUpLevelScore();
                if (questionBean.getRight() == 1) {
                    hasBeenRightCount++;
                    newHasBeenRightCount++;
                }
                if (questionBean.isSurprise()) {
                    hasSurprise = 1;
                }
            } else {
                //有待校对的题目
                hasBeenDoingCount++;
                newCurScoreNum += questionBean.getScore();
                newCurUpLevelScoreNum += questionBean.getUpLevelScore();
                if (questionBean.getRight() == 0) {
                    //当前题目做错
                    curScore += questionBean.getScore();
                    curUpLevelScore += questionBean.getUpLevelScore();
                } else {
                    //当前题目答对了的时候
                    newRightScoreNum += questionBean.getScore();
                    newRightCount += 1;
                    newHasBeenRightCount++;
                }
                if (questionBean.isContinuity()) {
                    isRight = 0;
                }
            }
            // Milliseconds are cut to whole seconds per question before adding, e.g. 1,999 ms adds
            // 1.
            timeConsuming_second += (int) (questionBean.getTimeConsuming() / 1000);
            // The surprise bonus is looked up once, from the first surprise question met.
            if (questionBean.isSurprise() && surpriseScore == 0) {
                //等于0就是还没有设置惊喜题的分数，需要去设置一次
                surpriseScore = ScoreLevelRule.getSurpriseScore(bookId);
            }
        }

        // Science and knowledge books add the streak bonus when no proofread question broke it,
        // and the surprise bonus when a surprise question was scored on the direct path. The full
        // total always gets both. With question scores 10 and 5, a streak of 2 and a surprise of
        // 3, curScore is 20.
        if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
            double continuScore = mStudentGameBean.getContinuityScore();
            //是否连对获得的分数
            if (isRight != 0) {
                curScore += continuScore;
            }
            //是否有惊喜题获得的分数
            if (hasSurprise != 0) {
                curScore += surpriseScore;
            }
            //增加现在所有（校对，非校对）的分数，用于显示
            newCurScoreNum += continuScore + surpriseScore;
            mStudentGameBean.setSurpriseScore(surpriseScore);
        }
        mStudentGameBean.setScore(curScore);
        mStudentGameBean.setNewScore(newCurScoreNum);
        mStudentGameBean.setPenddingScore(newRightScoreNum);//校对题答对的得分

        mStudentGameBean.setQuestionRight(hasBeenRightCount);
        mStudentGameBean.setNewQuestionRight(newHasBeenRightCount);

        mStudentGameBean.setTimeConsuming(timeConsuming_second);
        mStudentGameBean.setLocalId(getLocalId());
        mStudentGameBean.setUpLevelScore(curUpLevelScore);
        mStudentGameBean.setNewUpLevelScore(newCurUpLevelScoreNum);
        mStudentGameBean.setUpLevelPenddingScore(newRightCount);
        mStudentGameBean.setJudgeCount((int) newRightCount);

        boolean isNeedContinuousMistake = false;
        // English and ancient books are judged by their first question: its accuracy, right flag
        // and user type become the game's.
        if (BookUtil.isEnglish(bookId) || BookUtil.isAncientSubscription(bookId)) {
            boolean isWrong = false;
            if (!Utils.isListEmpty(questionBeanList)) {
                StudentQuestionBean bean = questionBeanList.get(0);
                int accuracy = Utils.getAccuracyInt(bean.getCrossheadRight(), bean.getCrossheadCount());
                mStudentGameBean.setAccuracy(accuracy);
                mStudentGameBean.setRight(bean.getRight());
                mStudentGameBean.setQuestionType(bean.getUserType());
            }

            if (mStudentGameBean.getRight() == 1) {
                //做对了
                isWrong = true;
            } else {
                //做错了，记录连错
                isWrong = false;
            }
            // Status 2 when the first question was right, 8 otherwise; the same flag is passed to
            // the model's select-question cleanup and fail counter.
            mStudentGameBean.setStatus(isWrong ? 2 : 8);
            int failureCount = mModel.deleteSelectQuestionForEnglish(bookId, homeworkId, homeworkType, isWrong);
            mStudentGameBean.setFailCount(failureCount);

            int continuityMistakes = mModel.increaseEnglishFailNum(bookId, isWrong);//连错（完成的）次数
            //每连错三次进入连错页面，闯关只在错就休息时进入
            if (continuityMistakes > 0 && continuityMistakes % 3 == 0) {
                if (gameType == 5) {
                    //闯关
                    if (wrongRest) {
                        mModel.updateContinuousMistakeTimeOfMatch(matchId, subjectId, -1L, 3, System.currentTimeMillis());
                        isNeedContinuousMistake = true;
                    }
                } else {
                    mModel.updateContinuousMistakeTime(String.valueOf(subjectId), -1L, 3, System.currentTimeMillis(), homeworkId);
                    isNeedContinuousMistake = true;
                }
            }
        } else {
            mStudentGameBean.setStatus(2);
            mModel.deleteSelectQuestion(bookId, homeworkId, homeworkType,
                    gameType == 2);
            mStudentGameBean.setQuestionCount(questionBeanList.size());
        }

        mModel.updateGameBean2DB(mStudentGameBean);
        // The model's updateStudentHp is called with the number of proofread questions, and only
        // when there is at least one.
        if (hasBeenDoingCount != 0) {
            mModel.updateStudentHp(hasBeenDoingCount);
        }

        if (mView != null) {
            if (isNeedContinuousMistake) {
                jumpToContinuousMistakeActivityIml(3, System.currentTimeMillis());
            } else {
                ((IDoExerciseView) mView).gameFinish();
            }
        }
    }

    private void saveLog(String extra) {
        StringBuilder questionIds = new StringBuilder();
        for (StudentQuestionBean questionBean : questionBeanList) {
            questionIds.append(questionBean.getQuestionId()).append(",");
        }
        Utils.saveLogOnDoingHomework(bookId, homeworkId, homeworkNum,
                mStudentGameBean.getLocalId(), questionIds.toString(), curIndex, extra);
    }

    /**
     * Builds a game id from an MD5 of the user id followed by the current time.
     */
    private String getLocalId() {
        int userId = (int) UserManager.getInstance().getLongUserId();
        long time = System.currentTimeMillis();
        return SessionMD5.getMD5Str(String.format(Locale.getDefault(), "%s%s", userId, time));
    }

    @Override
    public void setToPen() {
        if (mView == null) {
            return;
        }
        ((IDoExerciseView) mView).setToPen();
    }

    @Override
    public void setToGeometry() {
        if (mView == null) {
            return;
        }
        ((IDoExerciseView) mView).setToGeometry();
    }

    @Override
    public void setToEraser() {
        if (mView == null) {
            return;
        }
        ((IDoExerciseView) mView).setToEraser();
    }

    @Override
    public String getCurQuestionId() {
        return curQuestionId;
    }

    public boolean isComplexQuestion() {
        return isComplexQuestion;
    }

    /**
     * Subclass hooks. onPostFirstInitGameBean runs before a new game is saved, onPostInitGameBean
     * before the first nextTopic, onPreLastTopicEnd can stop advancing, onPreNextTopic can stop a
     * question from showing, and onPreUpdateDBQuestion runs just before a bean is written.
     */
    abstract void onPostFirstInitGameBean();

    abstract void onPostInitGameBean();

    abstract void onPreUpdateDBQuestion(int status);

    abstract void onPreOperateWhenGameFinish();

    abstract boolean onPreNextTopic();

    abstract void onPostNextTopic();

    abstract boolean onPreLastTopicEnd();

    abstract void onPostLastTopicEnd();

    abstract protected void preStoreQuestionWhenFinish();

    abstract void onPostInit();

    abstract void onPostShowResultLayoutForNotNeedProofreadTopic();

    abstract void onPostShowResultLayout(boolean isRight);

    /**
     * Collects the result entries of the question and its sons, counts those marked 1, and lets
     * the model decide if the question is right. With 4 entries and 3 marked 1, the result has
     * right number 3, count 4, and a right flag from the model; gameType 5 uses the launch correct
     * rate instead of the book and homework ids.
     */
    protected ProofreadResult getProofreadResult(QTQuestion tmpQtQuestion, List<QTQuestion> tmpQtSonQuestions) {
        ProofreadResult proofreadResult = new ProofreadResult();
        List<QTResultEntity> qtResultEntityList = new ArrayList<>();
        SparseArray<QTResultEntity> resultDataSparse = TopicUtil.dealChoiceQuestion(tmpQtQuestion);
        if (resultDataSparse != null) {
            for (int i = 0; i < resultDataSparse.size(); i++) {
                QTResultEntity qtResultEntity = resultDataSparse.get(resultDataSparse.keyAt(i));
                qtResultEntityList.add(qtResultEntity);
            }
        }
        if (!Utils.isListEmpty(tmpQtSonQuestions)) {
            for (int i = 0; i < tmpQtSonQuestions.size(); i++) {
                SparseArray<QTResultEntity> sonResultDataSparse = TopicUtil.dealChoiceQuestion(tmpQtSonQuestions.get(i));
                if (sonResultDataSparse != null) {
                    for (int j = 0; j < sonResultDataSparse.size(); j++) {
                        QTResultEntity qtResultEntity = sonResultDataSparse.get(sonResultDataSparse.keyAt(j));
                        qtResultEntityList.add(qtResultEntity);
                    }
                }
            }
        }
        int qtResultEntityListSize = qtResultEntityList.size();
        if (qtResultEntityListSize == 0) {
            // With no entries the default result is returned: wrong, count 1 and right number 0.
            return proofreadResult;
        }
        int count = 0;
        for (int i = 0; i < qtResultEntityListSize; i++) {
            byte proofreadResultValue = qtResultEntityList.get(i).getProofreadResult();
            if (proofreadResultValue == 1) {
                count++;
            }
        }

        boolean isQuestionRight = gameType == 5 ? mModel.isQuestionRight(count, qtResultEntityListSize, correctRate) : mModel.isQuestionRight(bookId, homeworkId, count, qtResultEntityListSize);
        return proofreadResult.setProofreadResult(isQuestionRight)
                .setRightNum(count)
                .setCount(qtResultEntityListSize);
    }

    private double getCurScore(StudentQuestionBean questionBean, ProofreadResult proofreadResult) {
        return mModel.getCurScore(questionBean, proofreadResult);
    }

    private double getCurUpLevelScore(StudentQuestionBean questionBean, ProofreadResult proofreadResult) {
        return mModel.getCurUpLevelScore(questionBean, proofreadResult);
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Zero and positive scores get a plus sign, negatives keep their minus: 5 gives +5, 0 gives
     * +0, -3 gives -3.
     */
    private String getProofreadScoreForShow(int score) {
        String scoreText = "";
        if (score > 0) {
            scoreText = "+" + score;
        } else if (score == 0) {
            scoreText = "+" + score;
        } else if (score < 0) {
            scoreText = score + "";
        }
        return scoreText;
    }

    /**
     * Judgement of one question; the setters return the same object so they can be chained.
     */
    public static class ProofreadResult {
        /** 校对结果 */
        private boolean proofreadResult;
        /** 总题数 */
        private int count = 1;
        /** 对的题目数 */
        private int rightNum;

        public boolean isProofreadResult() {
            return proofreadResult;
        }

        public ProofreadResult setProofreadResult(boolean proofreadResult) {
            this.proofreadResult = proofreadResult;
            return this;
        }

        public int getCount() {
            return count;
        }

        public ProofreadResult setCount(int count) {
            this.count = count;
            return this;
        }

        public int getRightNum() {
            return rightNum;
        }

        public ProofreadResult setRightNum(int rightNum) {
            this.rightNum = rightNum;
            return this;
        }
    }

    @Override
    public void onDestroy() {
        closePlayer();
        cancelCountdown();
    }

    /**
     * Saves the half-done answer when the screen pauses, unless isBackPre is set or no question is
     * on screen; the view's getQuestion is called before storeFastQuestion reads the result data.
     */
    @Override
    public void onPause() {
        //保存当前界面数据到缓存。目的是为了在用户退出当前界面总存住用户已经做的数据
        if (player != null) {
            player.stop();
        }
        if (!isBackPre) {
            if (mView != null && curIndex >= 0 && questionBeanList != null && curIndex < questionBeanList.size()) {
                ((IDoExerciseView) mView).getQuestion();
                storeFastQuestion();
                isBackPre = false;
            }
        }
    }

    @Override
    public void backPre(Activity activity) {
        closePlayer();
    }

    @Override
    public void jumpToSchoolReport(Activity activity) {
        // Ancient subscription games (gameType 6) open their own report; gameType 2 opens the
        // strengthen report and every other type the knowledge-graph report. The current activity
        // is finished in each case.
        if (gameType == 6) {
            // 古文订阅直接进订阅成绩单页面
            SubscribeAncientReportAct.openFromDoQuestion(activity, mStudentGameBean.getKId());
            activity.finish();
            return;
        }

        Intent intent = new Intent(activity, KnowledgeGraphSchoolReportActivity.class);
        if (gameType == 2) {
            intent.setClass(activity, StrengthenSchoolReportActivity.class);
        } else {
            intent.setClass(activity, KnowledgeGraphSchoolReportActivity.class);
        }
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
    public void showPlayer(String accessoryPath, Context context) {
        // One player is created and then reused; each call resets it to the new file and starts
        // playback.
        if (player == null) {
            player = new AccessoryPlayer();
        }
        player.reset().initView(context)
                .setParams(accessoryPath)
                .show();
        player.playOrPause();
    }

    private void closePlayer() {
        if (player != null) {
            player.closePlayer();
        }
    }

    @Override
    public void clickOnReportError(FragmentActivity activity) {
        WrongDialog wrongDialog = new WrongDialog();
        wrongDialog.showWrongDialog(activity, bookId, curQuestionId, null, "wrongReasonType");
    }

    @Override
    public void clickOnListenerPlay() {
        if (curQtQuestion == null) {
            return;
        }
        // A second listening request while audio plays only shows a toast.
        if (player != null && player.isPlaying()) {
            XHToast.showShort("正在播放听力");
            return;
        }
        String fileListeningUrl = curQtQuestion.getQTQuestionEntity().getQuestionContent().getFileListeningUrl();
        if (TextUtils.isEmpty(fileListeningUrl)) {
            return;
        }
        Log.i(TAG, "clickOnListenerPlay: " + fileListeningUrl);
        // The listening file is downloaded for this book first, and the view shows the player with
        // the local path.
        new ResourceDownloadManager().downListenerFile(bookId, fileListeningUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String filePath) {
                if (mView != null) {
                    ((IDoExerciseView) mView).showPlayer(filePath);
                }
            }

            @Override
            public void onShowProgress() {
                if (mView != null) {
                    ((IDoExerciseView) mView).showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    ((IDoExerciseView) mView).hideProgress();
                }
            }

            @Override
            public void onDownloadFailure() {

            }
        });
    }

    @Override
    public void clickOnTopicCollect(Activity activity) {
        if (mView == null) {
            return;
        }
        // Does nothing unless curIndex points into the list.
        if (curIndex < 0 || curIndex >= questionBeanList.size()) {
            return;
        }
        StudentQuestionBean questionBean = questionBeanList.get(curIndex);
        WrongQuestionManager.showCollectDialog(activity, bookId, subjectId, questionBean.getQuestionId());
    }

    public StudentQuestionBean getCurStudentQuestionBean() {
        if (mView == null) {
            return null;
        }
        if (curIndex < 0 || curIndex >= questionBeanList.size()) {
            return null;
        }
        return questionBeanList.get(curIndex);
    }

    /**
     * 收藏题目，收藏状态取反：1，2。
     */
    public void updateCollectStatus(StudentQuestionBean questionBean) {
        if (questionBean == null) {
            return;
        }
        int currentCollectStatus = questionBean.getCollect();
        // Toggles between 1 and 2; any value other than 1, including 0, becomes 1.
        if (currentCollectStatus == 1) {
            currentCollectStatus = 2;
        } else {
            currentCollectStatus = 1;
        }
        questionBean.setCollect(currentCollectStatus);
        //更新收藏状态
        mModel.updateStudentQuestion(questionBean);
    }

    @Override
    public void clickOnShowLecture() {
        closePlayer();
        if (mView == null) {
            return;
        }
        final MicroLectureDialog microLectureDialog = new MicroLectureDialog();
        Bundle arg = new Bundle();
        arg.putString("KEY_QUESTION_ID", curQuestionId);
        microLectureDialog.setArguments(arg);
        // The view is cast to FragmentActivity to show the dialog; the chosen lecture is
        // downloaded and the view then opens its player.
        microLectureDialog.show(((FragmentActivity) mView).getSupportFragmentManager(), "micro_lecture");
        microLectureDialog.setOnLectureClickCallback((lecture, lectureId) -> mModel.downloadLecture(bookId, lecture, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String filePath) {
                if (mView != null) {
                    ((IDoExerciseView) mView).jump2Player(filePath, lectureId);
                }
            }

            @Override
            public void onShowProgress() {
                if (mView != null) {
                    ((IDoExerciseView) mView).showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    ((IDoExerciseView) mView).hideProgress();
                }
            }

            @Override
            public void onDownloadFailure() {

            }
        }));
    }

    /**
     * The lecture entry is shown only when a question is loaded, curIndex is inside the list and
     * that question was flagged by the micro-lecture request.
     */
    private void showLecture() {
        if (curQtQuestion == null || mView == null) {
            return;
        }

        if (TextUtils.isEmpty(curQuestionId)) {
            return;
        }
        if (Utils.isListEmpty(questionBeanList)) {
            return;
        }
        boolean isIndexInBound = curIndex >= 0 && curIndex < questionBeanList.size();
        if (!isIndexInBound) {
            return;
        }
        StudentQuestionBean studentQuestionBean = questionBeanList.get(curIndex);
        if (!studentQuestionBean.isHasMicroLecture()) {
            return;
        }
        ((IDoExerciseView) mView).showLecture();
    }

    private void hideLecture() {
        if (mView == null) {
            return;
        }
        ((IDoExerciseView) mView).hideLecture();
    }

    /**
     * 跳转到连错页面
     */
    protected void jumpToContinuousMistakeActivityIml(final int exerciseSystem, final long continuousMistakes) {
        if (mView == null) {
            return;
        }
        Intent intent;
        if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
            intent = new Intent((Activity)mView, KnowledgeGraphContinuousMistakeActivity.class);
        } else {
            intent = new Intent((Activity)mView, ContinuousMistakeActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_GAME_ID", mStudentGameBean.getKId());
        bundle.putString("KEY_BOOK_ID", bookId);
        bundle.putBoolean("KEY_HOMEWORK_WRONG", wrongRest);
        bundle.putString("KEY_BOOK_NAME", bookName);
        bundle.putString("KEY_HOME_WORK_ID", homeworkId);
        bundle.putInt("KEY_HOME_WORK_NUM", homeworkNum);
        bundle.putInt("KEY_HOME_WORK_TYPE", homeworkType);
        bundle.putInt("KEY_MISTAKE_NUM", exerciseSystem);
        //休息五分钟
        long continuousTimes = continuousMistakes + 300000L;
        bundle.putLong("KEY_CONTINUOUS_MISTAKE", continuousTimes);
        bundle.putInt("KEY_GAME_TYPE", gameType);
        bundle.putInt("KEY_SUBJECT_ID", subjectId);
        intent.putExtras(bundle);
        if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
            ((Activity) mView).startActivity(intent);
            AppManager.getAppManager().finishActivity((Activity) mView);
        } else {
            ((Activity) mView).startActivity(intent);
            AppManager.getAppManager().finishActivity((Activity) mView);
        }
    }

    protected String getNextTopic() {
        return NEXT_TOPIC;
    }

    /**
     * 当前题目下标
     */
    public int getCurIndex() {
        return curIndex;
    }

    public void onResume(Context context) {
        // Resets the start time while a question is being answered, so time spent paused is not
        // counted.
        if (curDoProblemStatus == 8) {
            curDoProblemTime = SystemClock.elapsedRealtime();
        }
        checkIfQuestionViewTextSize(context);

        //刷新收藏状态
        if (TextUtils.isEmpty(curQuestionId)) {
            return;
        }
        WrongQuestionApiImpl.getWrongQuestionApi().getCollectQuestions(new AbstractOnApiListener<List<CollectQuestionBean>>() {
            @Override
            public void onSuccess(List<CollectQuestionBean> bean) {
                if (!Utils.isListEmpty(bean)) {
                    updateCollectView(curQuestionId);
                }
            }

            @Override
            public void onError(RequestFailBean failBean) {

            }
        });
    }

    /**
     * Skips the check before sizes are first computed; only the first value (the text size) is
     * compared when deciding whether the view must redraw.
     */
    private void checkIfQuestionViewTextSize(Context context) {
        if (mQuestionViewTextAndImgSize == null) {
            return;
        }
        float[] textAndImgSizeByType = TopicUtil.getTextAndImgSizeByType(context, mModel.getQuestionViewTextSizeType());
        if (textAndImgSizeByType[0] == mQuestionViewTextAndImgSize[0]) {
            return;
        }
        //结果不一样的时候才更新
        mQuestionViewTextAndImgSize = textAndImgSizeByType;
        if (mView != null) {
            ((IDoExerciseView) mView).onQuestionViewTextSizeChanged();
        }
    }

    /**
     * Computed once from the model's text size type and then reused until
     * onQuestionViewTextSizeChanged or a size change found in onResume.
     */
    public float[] getQuestionViewTextSize(Context context) {
        if (mQuestionViewTextAndImgSize == null) {
            mQuestionViewTextAndImgSize = TopicUtil.getTextAndImgSizeByType(context, mModel.getQuestionViewTextSizeType());
        }
        return mQuestionViewTextAndImgSize;
    }

    public void onQuestionViewTextSizeChanged(Context context) {
        mQuestionViewTextAndImgSize = TopicUtil.getTextAndImgSizeByType(context, mModel.getQuestionViewTextSizeType());
        if (mView != null) {
            ((IDoExerciseView) mView).onQuestionViewTextSizeChanged();
        }
    }

    public void startQuestionViewTextsizeSettingActivity(Activity activity) {
        // Passes the current question and book so the settings page can preview them.
        AppModuleFractory.getMineModule().startTextSizeSettingActivity(activity, curQuestionId, bookId);
    }
}
