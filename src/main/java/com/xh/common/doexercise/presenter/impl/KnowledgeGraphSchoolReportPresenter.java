/*
 * Presents the score report shown after a game: it loads the game record from the local database
 * by id and fills the view with scores, bonus scores, accuracy warnings and two lists of
 * knowledge-point tags. init must run first, because every other method reads the fields it sets,
 * above all mStudentGameBean, bookId, bookType and gameType. From init there are two paths: with
 * gameSource 1 the game's topic list is fetched from the server, parsed on an io thread, saved and
 * then used to refresh the tags; otherwise the locally finished game is checked and uploaded
 * through the main service, whose result refreshes the tags and posts event-bus messages. The
 * click handlers start another game through SelectQuestionJudgePresenter or jump to other module
 * pages with the same ids, and onDestroy disposes the pending parse and logs the exit. View calls
 * are guarded by mView null checks, since request callbacks may run when no view is attached.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.homepage.bean.GetTopicListResponseBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.main.model.impl.MainServerModel;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.microlecture.LectureCallBack;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.bean.CorrectStatusMsg;
import com.xh.common.constants.KeyConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.adapter.TagAdapter;
import com.xh.common.doexercise.beans.GameQuestionCorrectBean;
import com.xh.common.doexercise.model.ISchoolReportModel;
import com.xh.common.doexercise.model.impl.SchoolReportModel;
import com.xh.common.doexercise.presenter.IKnowledgeGraphSchoolReportPresenter;
import com.xh.common.doexercise.ui.IKnowledgeGraphSchoolReportView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 成绩单页面主持者
 *
 */

public class KnowledgeGraphSchoolReportPresenter extends XhBasePresenter<IKnowledgeGraphSchoolReportView> implements IKnowledgeGraphSchoolReportPresenter {
    /**
     * Built in init from the final bookId, so it is null until init has run.
     */
    private ISchoolReportModel mModel;

    /**
     * Local game id read from the bundle; it is used both to look up the game record and to query
     * that game's questions.
     */
    private long gameId;
    private String bookId;
    private String bookName;
    /**
     * Set to the view's toString() in init and appended to every upload log line, so all log
     * entries written by one page instance can be matched to each other.
     */
    private String activitySignal;

    /**
     * Holds the nodes whose mastery fell or stayed below full; it is created on the first
     * non-empty list, and clickOnPlayKnowledgeGraph sends its nodes to weak-point training.
     */
    private TagAdapter mTagAdapter;
    /**
     * Holds the nodes whose mastery rose or stayed at full; it is created and refilled the same
     * way as mTagAdapter.
     */
    private TagAdapter mTagAdapter2;
    private StudentGameBean mStudentGameBean;
    /**
     * homeWorkNum starts as the bundle value, is compared with the locally finished count to hide
     * the play-again button, and is decreased by one after each successful upload tied to a
     * homework. newBookType is the raw bundle value, and bookType is the type actually used.
     */
    private int homeWorkNum, homeWorkType, newBookType, bookType;
    private String homeWorkId;
    private int subjectId, studentId;
    private String studentName;
    private int gameSource, gameType;
    /**
     * Result of the server parse pipeline in exeNetForGameTopicList; onDestroy disposes it so the
     * main-thread consumer does not run after the page is gone.
     */
    private Disposable subscribe;
    //有微课的题目id
    private List<String> questionIdsHasLecture;
    /**
     * Starts as an empty list and is replaced by the server's question list once that response is
     * parsed; uploadCorrectGameQuestion reads it afterwards.
     */
    private List<StudentQuestionBean> questionBeans;

    public KnowledgeGraphSchoolReportPresenter() {
        questionBeans = new ArrayList<>();
    }

    /**
     * Entry point: reads every id from the bundle, resolves the book type, loads the game and
     * fills the view. The steps are ordered, because the model needs the final bookId and the
     * query needs the final bookType. If the game is not found or no view is attached, it returns
     * before any view setup, leaving the page empty.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        gameId = savedInstanceState.getLong("KEY_GAME_ID");
        bookId = savedInstanceState.getString("KEY_BOOK_ID");
        bookName = savedInstanceState.getString("KEY_BOOK_NAME");
        gameSource = savedInstanceState.getInt("KEY_GAME_SOURCE");
        homeWorkNum = savedInstanceState.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = savedInstanceState.getString("KEY_HOME_WORK_ID");
        homeWorkType = savedInstanceState.getInt("KEY_HOME_WORK_TYPE");
        gameType = savedInstanceState.getInt("KEY_GAME_TYPE");
        subjectId = savedInstanceState.getInt("KEY_SUBJECT_ID");
        studentId = savedInstanceState.getInt("KEY_STUDENT_ID");
        studentName = savedInstanceState.getString("KEY_STUDENT_NAME");
        // A strengthening game (gameType 2) ignores the bundle's book id, and this has to happen
        // before the model is built with bookId.
        if (gameType == 2) bookId = BookUtil.getBookIdOfStrengthen();
        mModel = new SchoolReportModel(bookId);
        // A bundle type different from the default wins. Otherwise knowledge books get the
        // knowledge type and all other books take the type the model stores for the book.
        newBookType = savedInstanceState.getInt("KEY_BOOK_TYPE", BookUtil.DefaultBookType);
        if (newBookType != BookUtil.DefaultBookType) {
            bookType = newBookType;
        } else {
            bookType = BookUtil.isKnowledge(bookId) ? KeyConst.BOOK_TYPE_KNOWLEDGE : mModel.getBookType(bookId);
        }
        // English games are stored separately, so the query is chosen by book type.
        if (BookUtil.isEnglish(bookType)) {
            mStudentGameBean = mModel.queryStudentEnglishGameById(gameId);
        } else {
            mStudentGameBean = mModel.queryStudentGameById(gameId);
        }
        if (mStudentGameBean == null || mView == null) return;
        activitySignal = mView.toString();
        Utils.saveLogOnUploading("进入成绩单页面，" + activitySignal, homeWorkNum, bookId, homeWorkId, mStudentGameBean.getLocalId(), null);
        refreshSurpriseAndContinuous(mStudentGameBean);
        setHideLevelMarks();
        // A right value of 1 counts as passed; any other value counts as not passed.
        boolean isRight = mStudentGameBean.getRight() == 1;
        setScores(isRight);
        // With gameSource 1 the report is rebuilt from server data, so nothing is uploaded and
        // play-again is hidden. The fetch is skipped when the game has no server id, which leaves
        // the knowledge-point area unrefreshed.
        if (gameSource == 1) {
            mView.hidePlayAgainButton();
            if (!TextUtils.isEmpty(mStudentGameBean.getServerId())) {
                exeNetForGameTopicList(mStudentGameBean.getServerId(), mStudentGameBean.getStudentId());
            }
        } else {
            afterDoExercise(isRight);
        }
        specialUISettings();
    }

    /**
     * Runs last in init, after the branch that may already have started a network request. It
     * shows the offline view and, for wrong-question-repository books, the right/wrong count in
     * the top layout.
     */
    private void specialUISettings() {
        if (mView == null) return;
        if (!NetWorkUtil.isNetworkAvailable()) {
            mView.setOfflineShowView();
        }
        if ("WRONG_REPOSITORY".equals(bookId)) {
            // The wrong count is the total minus the new right count; for example 10 questions
            // with 7 right gives "答对7题，答错3题".
            String wrongInfo = String.format(Locale.getDefault(), "答对%d题，答错%d题", mStudentGameBean.getNewQuestionRight(), mStudentGameBean.getQuestionCount() - mStudentGameBean.getNewQuestionRight());
            mView.updateTopLayout(wrongInfo);
        }
    }

    /**
     * 答题后设置规则
     */
    private void afterDoExercise(boolean isRight) {
        // Runs only for games finished locally. The order matters: the homework button check reads
        // homeWorkNum before any successful upload decreases it, and the upload is the last step.
        if (mView == null) return;
        // The comment button appears only for knowledge books whose credit marks from the model
        // are above zero.
        if (BookUtil.isKnowledge(bookId) && mModel.getCreditMarks() > 0) {
            mView.showCommentButton(true);
        }
        setLectureNum();
        setHomeworkPlayButtonVisibility();
        // getMatchId returns a value only for science book types, so this accuracy check runs only
        // for match games of science books that BookUtil.isObject also accepts.
        if (!TextUtils.isEmpty(getMatchId()) && BookUtil.isObject(bookId, bookType)) {
            // intValue truncates the required rate, so a rate of 59.9 is compared as 59.
            double accuracy = mStudentGameBean.getCorrectRate().intValue();
            // Accuracy as a percentage of new right answers, for example 7 of 10 gives 70.0, which
            // is below a required 80 and shows the dialog. With zero questions the division gives
            // NaN or Infinity, and neither compares as smaller, so no dialog is shown.
            double currentAccuracy = mStudentGameBean.getNewQuestionRight() * 1.0 / mStudentGameBean.getQuestionCount() * 100;
            if (currentAccuracy < accuracy && mView != null) {
                mView.showAccuracyFailDialog();
            }
        }

        //英语未答对不上传
        if (BookUtil.isEnglish(bookType) && !isRight) return;
        // Upload needs a game status other than 8 and an available network. When offline, nothing
        // is uploaded here and specialUISettings shows the offline view instead.
        if (mStudentGameBean.getStatus() != 8 && NetWorkUtil.isNetworkAvailable()) {
            uploadOneGame();
        }
    }

    /**
     * Number of games of this homework finished locally; it is set by
     * setHomeworkPlayButtonVisibility and later written to the play-again log.
     */
    private int num;

    /**
     * 设置课后作业右侧的按钮
     */
    private void setHomeworkPlayButtonVisibility() {
        // Applies only to homework games. English games only count finished games, while other
        // games also check accuracy against the homework's required accuracy.
        if (TextUtils.isEmpty(homeWorkId) || mView == null) return;
        if (BookUtil.isEnglish(bookType)) {
            num = mModel.getLocalEnglishHomeWorkFinishNum(homeWorkId, bookId);
        } else {
            num = mModel.getLocalHomeWorkFinishNum(homeWorkId, bookId);
            // Reads the homework record by id; if none is found, the accuracy check is skipped.
            HomeWorkResBean temp = DBUtil.getHomeWorkResBeanTable().queryBuilder()
                    .where(HomeWorkResBeanDao.Properties.Id.eq(homeWorkId))
                    .limit(1).unique();
            if (temp != null) {
                double accuracy = temp.getAccuracy();
                // Unlike the match check in afterDoExercise, this uses getQuestionRight rather
                // than getNewQuestionRight and does not truncate the threshold; for example 6 of
                // 10 gives 60.0, which is below 60.5.
                double currentAccuracy = mStudentGameBean.getQuestionRight() * 1.0 / mStudentGameBean.getQuestionCount() * 100;
                if (currentAccuracy < accuracy) {
                    mView.showAccuracyFailDialog();
                }
            }
        }
        // Once the local finished count reaches the required homework count, for example 3 of 3,
        // play-again is hidden.
        if (num >= homeWorkNum) {
            mView.hidePlayAgainButton();
        }
    }

    /**
     * 设置分数
     */
    private void setScores(boolean isRight) {
        // Three layouts: strengthening games show right/wrong counts and pending subjective
        // questions, English games show score, time and accuracy, and other games show new score,
        // up-level score and pending count. Both non-strengthening layouts end by setting the
        // history button.
        if (mView == null) return;
        if (gameType == 2) {
            String wrongInfo = String.format(Locale.getDefault(), "答对%d题，答错%d题", mStudentGameBean.getNewQuestionRight(), mStudentGameBean.getQuestionCount() - mStudentGameBean.getNewQuestionRight());
            mView.showInfoForStrengthen(wrongInfo);
            // The pending count comes from getJudgeCount here, but from the truncated up-level
            // pending score in the non-English branch below.
            mView.setScoreOfWaitJudge(String.format(Locale.getDefault(), "待裁定的主观题：%s题", mStudentGameBean.getJudgeCount()));
        } else {
            boolean hideAnalyse = mModel.isHideAnalyse(bookId, homeWorkId);
            boolean isEn = BookUtil.isEnglish(bookType);
            if (isEn) {
                // English uses getScore for the achieved score, while the other branch uses
                // getNewScore; both are truncated to int before they are formatted.
                mView.setAchieveScore(getUpLevelScoreForShow((int) mStudentGameBean.getScore()));
                mView.setUpLevelScore(getUpLevelScoreForShow((int) mStudentGameBean.getUpLevelScore()));
                mView.showTimeAndAccuracy(isRight, mStudentGameBean.getTimeConsuming(), mStudentGameBean.getAccuracy());
                // Passed to the view with the pass flag and hideAnalyse; the model decides the
                // answer from book, homework id and homework type.
                boolean isOldQuestion = mModel.isOldQuestion(bookId, homeWorkId, homeWorkType);
                //英语答错时隐藏解析
                if (!isRight) {
                    hideAnalyse = true;
                }
                mView.showInfoForEnglish(isRight, isOldQuestion, hideAnalyse);
            } else {
                mView.setAchieveScore(getUpLevelScoreForShow((int) mStudentGameBean.getNewScore()));
                mView.setUpLevelScore(getUpLevelScoreForShow((int) mStudentGameBean.getUpLevelScore()));
                mView.setScoreOfWaitJudge(String.format(Locale.getDefault(), "待裁定的主观题：%s题", (int) mStudentGameBean.getUpLevelPenddingScore()));
            }
            mView.controlDoExerciseHistoryBtn(hideAnalyse, isEn);
        }
    }

    /**
     * 隐藏等级分和取消掉级分
     */
    private void setHideLevelMarks() {
        // Level marks are hidden for knowledge books and for any game that has a match id,
        // whatever the book type, unlike getMatchId, which also checks for a science book.
        if (mView == null) return;
        String matchId = mStudentGameBean.getMatchId();
        if (BookUtil.isKnowledge(bookId) || !TextUtils.isEmpty(matchId)) {//知识图谱或竞赛
            mView.hideLevelMarks(BookUtil.isEnglish(bookType));
        }
    }

    /**
     * 设置微课听课数目
     */
    private void setLectureNum() {
        // Collects the distinct question ids of this game and asks how many have a micro-lecture.
        // With no questions it shows 0 without a request. It is called again after a server
        // refresh, so the stored id list always comes from the latest request.
        if (mView == null) return;
        List<StudentQuestionBean> gameQuestionBeans = mModel.getGameQuestionBeans(mStudentGameBean.getKId(), mStudentGameBean.getBookId(), gameType);
        if (Utils.isListEmpty(gameQuestionBeans)) {
            mView.setCanListenLectureNum(0);
        } else {
            // A set, so a question that appears twice in the game is counted once; for example ids
            // [a, b, a] send two ids.
            Set<String> questionIds = new HashSet<>();
            for (StudentQuestionBean questionBean : gameQuestionBeans) {
                questionIds.add(questionBean.getQuestionId());
            }
            mView.showProgress();
            TopicUtil.requestQuestionMicroLecture(questionIds, new LectureCallBack() {
                @Override
                public void onSuccess(List<String> questionIdsWhichHasVideo) {
                    // Kept so that jump2WatchProblem can pass the ids that have lectures; it stays
                    // null until the first success.
                    questionIdsHasLecture = questionIdsWhichHasVideo;
                    if (mView != null)
                        mView.setCanListenLectureNum(Utils.isListEmpty(questionIdsHasLecture) ? 0 : questionIdsHasLecture.size());
                }

                @Override
                public void onFailed(RequestFailBean requestFailBean) {
                    if (mView != null) mView.httpFailed(requestFailBean);
                }

                @Override
                public void onFinish() {
                    // Progress is hidden here rather than in onSuccess and onFailed, so it is
                    // cleared on both outcomes.
                    if (mView != null) mView.hideProgress();
                }
            });
        }
    }

    /**
     * 上传成绩单
     */
    private void uploadOneGame() {
        // Without a running main service, nothing is uploaded and only a log line is written for
        // homework games. Progress is shown only when a view is attached.
        MainService mainServer = XHApplication.getXHApplication().getMainServer();
        if (mainServer != null) {
            if (mView != null) {
                mView.showProgress();
            }
            if (!TextUtils.isEmpty(homeWorkId)) {
                Utils.saveLogOnUploading("成绩单开始上传, " + activitySignal, homeWorkNum, bookId, homeWorkId, mStudentGameBean.getLocalId(), null);
            }
            // In the callback, status 1 is success and status 2 is failure; any other status is
            // ignored. If the view has detached, the callback returns at once and skips the
            // events, tag refresh and logging.
            mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), bookType, (status, result) -> {
                if (mView == null) return;
                mView.hideProgress();
                if (status == 1) {
                    // A success whose result is not a StudentGameBean does nothing at all, not
                    // even the refresh.
                    if (result instanceof StudentGameBean) {
                        StudentGameBean studentGameBean = (StudentGameBean) result;
                        String uploadedHomeWorkId = studentGameBean.getHomeWorkId();
                        // The homework id returned by the server identifies the finished homework.
                        // Decreasing homeWorkNum changes the value that clickOnPlayAgain later
                        // passes on, and the event carries the id to other listeners.
                        if (!TextUtils.isEmpty(uploadedHomeWorkId)) {//成功之后可以确定是做的那一个作业
                            homeWorkNum--;
                            EventMsg eventMsg = new EventMsg("KEY_FINISH_HOME_WORK");
                            eventMsg.setObject(uploadedHomeWorkId);
                            EventBusUtil.sendMsg(eventMsg);
                            String uploadInfo = "局状态code：" + mStudentGameBean.getStatus();
                            Utils.saveLogOnUploading("成绩单上传成功, " + activitySignal, homeWorkNum, bookId, uploadedHomeWorkId, mStudentGameBean.getLocalId(), uploadInfo);
                        }
                        if (gameType == 2) {
                            EventBusUtil.sendMsg(new EventMsg("KEY_FINISH_STRENGTHEN_GAME"));
                        }
                        //重新作答微课习题
                        sendWrongQuestionReAnswer(mStudentGameBean);
                        refreshKnowledgePoints(studentGameBean.getNodes(), studentGameBean.getHasKnowledgeTree());
                        //根据预警状态处理显示框
                        boolean showAcknowledge = false;
                        // The tips dialog is shown only for knowledge books that have at least one
                        // node, when every node has a non-zero alert code. A single node with code
                        // 0 cancels it, and an empty or null node list never shows it.
                        if (BookUtil.isKnowledge(bookId)) {//只有知识图谱才需要考虑预警状态
                            List<StudentNodeBean> nodeList = studentGameBean.getNodes();
                            showAcknowledge = nodeList != null && nodeList.size() > 0;
                            if (showAcknowledge) {
                                for (int i = 0; i < nodeList.size(); i++) {
                                    if (nodeList.get(i).getAlertCode() == 0) {
                                        showAcknowledge = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (showAcknowledge) {
                            mView.showTipsDialog();
                        }
                    }
                } else if (status == 2) {
                    // A RequestFailBean is reported to the view and saved to the log as JSON, a
                    // String is logged as it is, and anything else is logged as an empty string.
                    // Only homework games write the failure log.
                    String failRes;
                    if (result instanceof RequestFailBean) {
                        mView.httpFailed((RequestFailBean) result);
                        failRes = new Gson().toJson(result);
                    } else if (result instanceof String) {
                        failRes = (String) result;
                    } else {
                        failRes = "";
                    }
                    if (!TextUtils.isEmpty(homeWorkId)) {
                        String info = String.format(Locale.getDefault(), "失败信息：%s\n", failRes);
                        Utils.saveLogOnUploading("成绩单上传失败, " + activitySignal, homeWorkNum, bookId, homeWorkId, mStudentGameBean.getLocalId(), info);
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(homeWorkId)) {
                Utils.saveLogOnUploading("成绩单开始上传, " + activitySignal, homeWorkNum, bookId, homeWorkId, mStudentGameBean.getLocalId(), "上传服务未运行");
            }
        }
    }

    /**
     * Runs after a successful upload when Utils.isReanswerWrongQuestion accepts the game. It reads
     * this game's questions from the database by the gameId field and looks only at the first one,
     * posting its id and right value for other listeners.
     */
    private void sendWrongQuestionReAnswer(StudentGameBean studentGameBean) {
        if (Utils.isReanswerWrongQuestion(studentGameBean)) {//需要重新作答微课题
            List<StudentQuestionBean> questionBeans = DBUtil.getStudentQuestionTable()
                    .queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId))
                    .list();
            if (!Utils.isListEmpty(questionBeans)) {
                StudentQuestionBean questionBean = questionBeans.get(0);
                // Only question types that need no proofreading post the correction message,
                // because only those have a final right value at this point.
                if (TopicUtil.isNotNeedProofread(questionBean.getType())) {//不需要批改的题型才发送纠正消息
                    CorrectStatusMsg correctMsg = new CorrectStatusMsg(questionBean.getQuestionId(), questionBean.getRight());
                    EventBusUtil.sendMsg(new EventMsg("KEY_WRONG_QUESTION_CORRECT", correctMsg));
                }
            }
        }
    }

    /**
     * 刷新一下惊喜分和坚持分显示
     */
    private void refreshSurpriseAndContinuous(StudentGameBean studentGameBean) {
        // Called from init with the local game and again with the server response body. A non-zero
        // surprise score is shown, including a negative one. The continuity score is shown
        // directly when positive; otherwise it is shown only if the game had continuity questions
        // and none of them was answered wrong.
        if (mView == null) return;
        double surpriseScore = studentGameBean.getSurpriseScore();
        if (surpriseScore != 0) {
            mView.showSurpriseScore(surpriseScore);
        }
        double continuousScore = studentGameBean.getContinuityScore();
        if (continuousScore > 0) {
            mView.showContinuousScore(continuousScore, true);
        } else {
            boolean hasContinuousQuestion = false;
            boolean hasOtherUpLevelQuestion = false;
            // Reads this game's questions by the gameId field, whichever bean was passed in.
            List<StudentQuestionBean> gameQuestionBeans = new MainServerModel().getGameQuestionByGameId(gameId, bookType);
            for (StudentQuestionBean questionBean : gameQuestionBeans) {
                if (questionBean.isContinuity()) {//坚持分题
                    // Returns from the whole method, so one wrong continuity question hides the
                    // continuity score even if others were right.
                    if (questionBean.getRight() == 0) return;//答错了一定没分
                    hasContinuousQuestion = true;
                    // Any right continuity question whose up-level type is not 2 sets this flag,
                    // which is passed to the view as the second argument; a positive score always
                    // passes true.
                    if (questionBean.getUpLevelType() != 2) {
                        hasOtherUpLevelQuestion = true;
                    }
                }
            }
            if (hasContinuousQuestion) {
                mView.showContinuousScore(continuousScore, hasOtherUpLevelQuestion);
            }
        }
    }

    /**
     * The server path for gameSource 1. An empty or "[]" body only hides progress. Otherwise the
     * body is parsed on an io thread, copied into mStudentGameBean and questionBeans, and saved,
     * and then on the main thread the bonus scores, tags, corrections and lecture count are
     * refreshed in that order.
     */
    private void exeNetForGameTopicList(String serverGameId, int studentId) {
        if (mView == null) return;
        mView.showProgress();
        mModel.exeNetForGameTopicList(serverGameId, studentId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String responseJsonString) {
                if (!TextUtils.isEmpty(responseJsonString) && !"[]".equals(responseJsonString)) {
                    subscribe = Flowable.just(responseJsonString)
                            .map(s -> {
                                // Runs on the io thread, so the database writes below stay off the
                                // main thread, while mStudentGameBean is changed before the
                                // main-thread consumer reads it.
                                GetTopicListResponseBean listResponseBean = new Gson().fromJson(s, GetTopicListResponseBean.class);
                                //保存数据
                                mStudentGameBean.setContinuityScore(listResponseBean.getResponseBody().getContinuityScore());
                                mStudentGameBean.setSurpriseScore(listResponseBean.getResponseBody().getSurpriseScore());
                                mStudentGameBean.setQuestionList(listResponseBean.getResponseBody().getQuestionList());
                                mStudentGameBean.setNodes(listResponseBean.getResponseBody().getNodes());
                                questionBeans = listResponseBean.getResponseBody().getQuestionList();
                                mStudentGameBean.setCorrectQuestionList(TopicUtil.dealCorrectQuestionList(listResponseBean.getResponseBody().getCorrectQuestionList()));
                                // English books use the English table, science and knowledge books
                                // use the general one, and any other book type is parsed but not
                                // saved.
                                if (BookUtil.isEnglish(bookType)) {
                                    mModel.saveEnglishTopicList2Db(gameId, mStudentGameBean, 6);
                                } else if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
                                    mModel.saveTopicList2Db(gameId, mStudentGameBean, 6);
                                }
                                return listResponseBean;
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                //更新游戏提示分等
                                if (mView != null) mView.hideProgress();
                                // refreshSurpriseAndContinuous receives the response body here
                                // instead of mStudentGameBean.
                                refreshSurpriseAndContinuous(bean.getResponseBody());
                                refreshKnowledgePoints(bean.getResponseBody().getNodes(), mStudentGameBean.getHasKnowledgeTree());
                                // Must follow the parse, because it sends the question list that
                                // was just replaced.
                                uploadCorrectGameQuestion(mStudentGameBean, questionBeans);
                                setLectureNum();
                            }, e -> {
                                // On a parse or save failure, a toast shows the message and the
                                // tags are built from whatever nodes the bean holds, which may be
                                // the ones set before the failing step.
                                CustomToastUtil.showErrorToast(e.getMessage());
                                if (mView != null) {
                                    refreshKnowledgePoints(mStudentGameBean.getNodes(), mStudentGameBean.getHasKnowledgeTree());
                                    mView.hideProgress();
                                }
                            });

                } else {
                    if (mView != null) mView.hideProgress();
                }
            }

            @Override
            public void failed(RequestFailBean failBean) {
                if (mView != null) {
                    // A failed request still shows the locally stored nodes, so the knowledge area
                    // is never left without a refresh.
                    refreshKnowledgePoints(mStudentGameBean.getNodes(), mStudentGameBean.getHasKnowledgeTree());
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
            }
        });
    }

    /**
     * 上传纠正的微课题
     */
    private void uploadCorrectGameQuestion(StudentGameBean studentGameBean, List<StudentQuestionBean> questionBeans) {
        // Skipped for strengthening games. Otherwise it runs only when the current book version,
        // read as a number, is greater than the version recorded on the game, for example "12"
        // against "10", and only if the model finds revised questions in the list.
        if (gameType == 2) return;
        String nowVersion = mModel.queryBookVersion();
        if (NumberUtil.toLong(nowVersion) > NumberUtil.toLong(studentGameBean.getVersion())) {//可以去纠正题目
            List<StudentQuestionBean> revisedQuestionBeans = mModel.queryRevisedQuestions(questionBeans);
            if (Utils.isListEmpty(revisedQuestionBeans)) return;
            final GameQuestionCorrectBean questionCorrectBean = new GameQuestionCorrectBean();
            List<GameQuestionCorrectBean.GameQuestionTemp> questionTemps = new ArrayList<>();
            for (StudentQuestionBean questionBean : revisedQuestionBeans) {
                GameQuestionCorrectBean.GameQuestionTemp questionTemp = new GameQuestionCorrectBean.GameQuestionTemp();
                questionTemp.setCorrelationQuestionId(questionBean.getCorrelationQuestionId());
                // Every entry carries the current book version, and the same value is stored on
                // the game after a successful upload.
                questionTemp.setVersion(NumberUtil.toLong(nowVersion));
                questionTemp.setQuestionId(questionBean.getQuestionId());
                questionTemps.add(questionTemp);
            }
            questionCorrectBean.setGameId(studentGameBean.getServerId());
            questionCorrectBean.setGameQuestionList(questionTemps);
            // The request is sent only while a view is attached; without one the built bean is
            // dropped and the game version stays unchanged.
            if (mView == null) return;
            mView.showProgress();
            TopicRequest.uploadCorrectGameQuestion(questionCorrectBean, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String responseJsonString) {
                    if (mView != null) mView.hideProgress();
                    // The local game's version is updated only on success, so after a failure the
                    // next server refresh compares the same versions again.
                    mModel.updateGameBean(bookId, studentGameBean, nowVersion);
                }

                @Override
                public void failed(RequestFailBean failBean) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.httpFailed(failBean);
                    }
                }
            });
        }
    }

    /**
     * 从服务器成绩单重新更新结果
     */
    private void refreshKnowledgePoints(List<StudentNodeBean> nodeList, boolean hasKnowledgeTree) {
        // Splits the nodes into two tag lists by the change in mastery. A drop goes to
        // need-practice and a rise goes to mastered. With no change, only 1 both before and after
        // counts as mastered, so 0.5 before and after needs practice. An empty or null list
        // changes no adapters.
        if (mView == null) return;
        mView.hideUpUploadTxt();
        if (hasKnowledgeTree) {
            mView.showKnowledgeGraphTxt();
        }
        if (Utils.isListEmpty(nodeList)) {
            return;
        }
        List<StudentNodeBean> needPracticeNodeList = new ArrayList<>();
        List<StudentNodeBean> masteredNodeList = new ArrayList<>();
        for (int i = 0; i < nodeList.size(); i++) {
            StudentNodeBean studentNodeBean = nodeList.get(i);
            // For example mastery 0.8 with old mastery 0.6 gives about 0.2, which goes to
            // mastered. If the difference is NaN, the node matches no branch and is left out of
            // both lists.
            double changed = studentNodeBean.getMastery() - studentNodeBean.getOldMastery();
            if (changed < 0) {
                needPracticeNodeList.add(studentNodeBean);
            } else if (changed > 0) {
                masteredNodeList.add(studentNodeBean);
            } else if (changed == 0) {
                if (studentNodeBean.getMastery() == 1 && studentNodeBean.getOldMastery() == 1) {
                    masteredNodeList.add(studentNodeBean);
                } else {
                    needPracticeNodeList.add(studentNodeBean);
                }
            }
        }

        // An adapter is handed to the view only once, when it is first created. Later calls refill
        // it, and an empty list leaves the previous tags in place.
        if (!Utils.isListEmpty(needPracticeNodeList)) {
            if (mTagAdapter == null) {
                mTagAdapter = new TagAdapter();
                mView.showAndSetTagAdapter(mTagAdapter);
                mTagAdapter.addAll(needPracticeNodeList);
            } else {
                mTagAdapter.clearAndAddAll(needPracticeNodeList);
            }
        }
        if (!Utils.isListEmpty(masteredNodeList)) {
            if (mTagAdapter2 == null) {
                mTagAdapter2 = new TagAdapter();
                mView.setTagAdapter2(mTagAdapter2);
                mTagAdapter2.addAll(masteredNodeList);
            } else {
                mTagAdapter2.clearAndAddAll(masteredNodeList);
            }
        }
        // Repeats the top-layout update from specialUISettings, so the counts are written again
        // after each tag refresh.
        if ("WRONG_REPOSITORY".equals(bookId)) {
            String wrongInfo = String.format(Locale.getDefault(), "答对%d题，答错%d题", mStudentGameBean.getNewQuestionRight(), mStudentGameBean.getQuestionCount() - mStudentGameBean.getNewQuestionRight());
            mView.updateTopLayout(wrongInfo);
        }
    }

    /**
     * Formats a truncated score with an explicit sign: 5 gives "+5", 0 gives "+0" and -3 gives
     * "-3".
     */
    private String getUpLevelScoreForShow(int upLevelScore) {
        if (upLevelScore > 0) {
            return "+" + upLevelScore;
        } else if (upLevelScore == 0) {
            return "+0";
        } else {
            return "" + upLevelScore;
        }
    }


    @Override
    public void jump2WatchProblem(Activity activity) {
        // Game type 4 is rewritten to 2 in the field itself, so it stays 2 for the rest of this
        // presenter's life and later gameType == 2 checks here also match.
        if (gameType == 4) {
            gameType = 2;
        }
        AppModuleFractory.getHomePageModule().jump2WatchProblem(activity, gameId, bookId, gameType, 2, questionIdsHasLecture, null,subjectId);
    }

    /**
     * 坚持巩固练习开始第二局
     */
    @Override
    public void clickOnPlayAgain(Activity activity) {
        // For game type 5 the page simply closes. Every other type starts a new game through
        // SelectQuestionJudgePresenter, which is set to finish the current page after the jump.
        if (gameType == 5) {
            AppManager.getAppManager().finishActivity(activity);
        } else {
            HomeWorkResBean homeWorkResBean = null;
            if (!TextUtils.isEmpty(homeWorkId)) {
                // The homework record adds the sub type, wrong-rest and subject id. Without a
                // homework id these fields stay unset.
                homeWorkResBean = new HomeWorkDaoHelper().syncLoadHomeworkById(homeWorkId);
                Utils.saveLogBeforeDoHomework("成绩单再来一局, " + activitySignal, bookId, homeWorkId, num, homeWorkNum, null);
            }
            //坚持巩固练习开始第二局 调用选择题型的接口
            SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionJudgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
            selectQuestionJudgeBean.setBookId(bookId);
            selectQuestionJudgeBean.setBookName(bookName);
            selectQuestionJudgeBean.setHomeWorkId(homeWorkId);
            // Sends homeWorkNum as it stands now, already decreased after any successful homework
            // upload on this page.
            selectQuestionJudgeBean.setHomeworkNum(homeWorkNum);
            selectQuestionJudgeBean.setHomeworkType(homeWorkType);
            if (homeWorkResBean != null) {
                // A null sub type counts as 0, and wrong-repository homework with 0 is sent as 1.
                int homeWorkSonType = homeWorkResBean.getHomeWorkSonType() == null ? 0 : homeWorkResBean.getHomeWorkSonType();
                //错题本作业未设子类型时按1处理
                selectQuestionJudgeBean.setHomeworkSonType(BookUtil.isWrongRepository(homeWorkResBean.getBookId()) && homeWorkSonType == 0 ? 1 : homeWorkSonType);
                selectQuestionJudgeBean.setWrongRest(homeWorkResBean.getWrongRest());
                selectQuestionJudgeBean.setSubjectId(homeWorkResBean.getSubjectId());
            }
            new SelectQuestionJudgePresenter()
                    .setOnListener(new OnJump2DoExercisePageListener() {
                        @Override
                        public void onShowProgress() {
                            if (mView != null) mView.showProgress();
                        }

                        @Override
                        public void onHideProgress() {
                            if (mView != null) mView.hideProgress();
                        }
                    })
                    .setFinishAfterJump()
                    .selectQuestion(activity, selectQuestionJudgeBean);
        }
    }

    /**
     * 点击薄弱知识点训练
     */
    @Override
    public void clickOnPlayKnowledgeGraph(Activity activity) {
        // Does nothing but show a toast when node training is disabled in the module config.
        if (!ModuleConfigManager.getInstance().isKnowledgeNodeTrainingEnabled()) {
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            return;
        }
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionJudgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        selectQuestionJudgeBean.setType(2);//训练知识点
        // Without a need-practice adapter there are no weak nodes to train, so the click is
        // ignored.
        if (mTagAdapter == null) return;
        selectQuestionJudgeBean.setNodeList(mTagAdapter.getNodeList());
        selectQuestionJudgeBean.setSubjectId(subjectId);
        if (BookUtil.isKnowledge(bookType) && !TextUtils.isEmpty(bookId)) {
            try {
                // The term and version are the second and fourth dash-separated parts of the book
                // id; for example "k-3-x-7" gives term 3 and version 7. Too few parts or a
                // non-numeric part throws, which is caught, and then both fields stay unset.
                String[] bookInfos = bookId.split("-");
                selectQuestionJudgeBean.setTermId(Integer.parseInt(bookInfos[1]));
                selectQuestionJudgeBean.setBookVersion(Integer.parseInt(bookInfos[3]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //埋本地点
        DataPointsBuriedUtils.INSTANCE.setNormalBury(1000, "局薄弱知识点训练");
        new SelectQuestionJudgePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                        if (mView != null) mView.showProgress();
                    }

                    @Override
                    public void onHideProgress() {
                        if (mView != null) mView.hideProgress();
                    }
                })
                .setFinishAfterJump()
                .selectQuestion(activity, selectQuestionJudgeBean);
    }

    /**
     * 跳转到我的学习信息页面
     */
    @Override
    public void jump2MyStudyInfoActivity(Activity activity) {
        AppModuleFractory.getKnowledgeGraphModule().jump2MyStudyInfoActivity(activity, gameId,bookId, gameType, subjectId, studentId, studentName);
    }

    @Override
    public void jump2KnowledgePointDetailActivity(Activity activity, StudentNodeBean nodeBean) {
        // Passes the fixed value 2 along with the node, student and subject ids.
        AppModuleFractory.getKnowledgeGraphModule().jump2KnowledgePointDetailActivity(activity, nodeBean.getNodeId(), 2, studentId, subjectId);
    }

    /**
     * 是否隐藏再来一局等按钮
     */
    @Override
    public boolean isHideExerciseButton() {
        // Buttons are hidden only for non-student users, and only when the report came from the
        // server path or belongs to the wrong-question repository.
        boolean isHideButton = gameSource == 1 || BookUtil.isWrongRepository(bookId);
        return !XHApplication.isStudent() && isHideButton;
    }

    @Override
    public int getGameSource() {
        return gameSource;
    }

    /**
     * 获得竞赛的id
     */
    @Override
    public String getMatchId() {
        // Returns null before init loads the game and for any book type that is not science.
        if (mStudentGameBean != null && BookUtil.isScience(bookType)) {
            return mStudentGameBean.getMatchId();
        }
        return null;
    }

    public long getExerciseId() {
        return mStudentGameBean == null ? 0L : mStudentGameBean.getExerciseId();
    }

    /**
     * Disposes the parse pipeline if it is still running, then logs the page exit. An empty local
     * id is logged when no game was loaded.
     */
    public void onDestroy() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        String localId = mStudentGameBean == null ? "" : mStudentGameBean.getLocalId();
        Utils.saveLogOnUploading("成绩单页面, " + activitySignal, homeWorkNum, bookId, homeWorkId, localId, "页面退出");
    }
}
