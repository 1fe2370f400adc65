/*
 * Drives the report screen shown after a game. init reads the game and homework parameters from a
 * Bundle, loads the saved game record through the model, and pushes scores, timing and button
 * state to the view; English books use separate queries throughout. Games opened with source 1
 * fetch the server's topic list, parse it on an IO thread and store it locally; other games are
 * uploaded through the main service, and a reported homework id is broadcast on the event bus.
 * Play-again and watch-problem reuse the fields init stored, so init must run before them.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.abrustu.homepage.bean.GetTopicListResponseBean;
import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.model.ISchoolReportModel;
import com.xh.common.doexercise.model.impl.SchoolReportModel;
import com.xh.common.doexercise.presenter.ISchoolReportPresenter;
import com.xh.common.doexercise.ui.ISchoolReportView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class SchoolReportPresenter extends XhBasePresenter<ISchoolReportView> implements ISchoolReportPresenter {
    private ISchoolReportModel mModel;
    private long gameId;
    /**
     * Game record loaded in init; stays null when no record matches gameId. The topic-list parse
     * later overwrites its scores and question list.
     */
    private StudentGameBean mStudentGameBean;
    private String bookId;
    private String bookName;
    private int gameSource;
    /**
     * Target count of games for the homework. It is decremented after each upload that reports a
     * homework id, so a later play-again passes the reduced count on.
     */
    private int homeWorkNum;
    private String homeWorkId;
    private int homeWorkType;
    /**
     * Resolved from bookId in init; BookUtil.isEnglish on this value selects the English or
     * general branch in every method that uses it.
     */
    private int bookType;

    public SchoolReportPresenter() {
        mModel = new SchoolReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        // Missing keys read as 0 or null, so a Bundle without KEY_GAME_SOURCE takes the upload
        // branch below.
        gameId = bundle.getLong("KEY_GAME_ID");
        bookId = bundle.getString("KEY_BOOK_ID");
        bookName = bundle.getString("KEY_BOOK_NAME");
        gameSource = bundle.getInt("KEY_GAME_SOURCE");
        homeWorkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = bundle.getString("KEY_HOME_WORK_ID");
        homeWorkType = bundle.getInt("KEY_HOME_WORK_TYPE");

        // The book type must be known before loading, because English games are queried from a
        // different store than other games.
        bookType = mModel.getBookType(bookId);
        if (BookUtil.isEnglish(bookType)) {
            mStudentGameBean = mModel.queryStudentEnglishGameById(gameId);
        } else {
            mStudentGameBean = mModel.queryStudentGameById(gameId);
        }

        // Without a record nothing is shown and no network call starts.
        if (mStudentGameBean == null) {
            return;
        }
        refreshSurpriseAndContinuous(mStudentGameBean);
        if (null == mView) {
            return;
        }

        boolean isRight = mStudentGameBean.getRight() == 1;
        if (BookUtil.isEnglish(bookType)) {
            mView.setAchieveScore(String.valueOf((int) mStudentGameBean.getScore()));
            mView.setUpLevelScore(getUpLevelScoreForShow((int) mStudentGameBean.getUpLevelScore()));
            mView.showTimeAndAccuracy(isRight, mStudentGameBean.getTimeConsuming(), mStudentGameBean.getAccuracy());
            boolean isOldQuestion = mModel.isOldQuestion(bookId, homeWorkId, homeWorkType);
            boolean isHiddenAnalysis = false;
            // A wrong English answer always hides the analysis; only a right one asks the model
            // whether to hide it.
            if (isRight) {
                isHiddenAnalysis = mModel.isHideAnalyse(bookId, homeWorkId);
            } else {
                isHiddenAnalysis = true;
            }
            mView.showInfoForEnglish(isRight, isOldQuestion, isHiddenAnalysis);
        } else {
            // Non-English books show the new score instead of the plain score, plus a count of
            // subjective questions still awaiting judgment, with the float truncated to an int.
            mView.setAchieveScore(String.valueOf((int) mStudentGameBean.getNewScore()));
            mView.setUpLevelScore(getUpLevelScoreForShow((int) mStudentGameBean.getUpLevelScore()));
            mView.setScoreOfWaitJudge(String.format(Locale.getDefault(), "待裁定的主观题：%s题", (int) mStudentGameBean.getUpLevelPenddingScore()));
        }

        // The finished count is only checked for homework games. For example, with homeWorkNum 5
        // and 5 games finished locally, play-again is hidden.
        if (!TextUtils.isEmpty(homeWorkId)) {
            int finishedCount = BookUtil.isEnglish(bookType) ? mModel.getLocalEnglishHomeWorkFinishNum(homeWorkId, bookId) : mModel.getLocalHomeWorkFinishNum(homeWorkId, bookId);
            if (finishedCount >= homeWorkNum) {
                mView.hidePlayAgainButton();
            }
        }

        // Source 1 is the history path: it refreshes data from the server instead of uploading,
        // and only when the record already carries a server id.
        if (gameSource == 1) {
            mView.showForHistory();
            if (!TextUtils.isEmpty(mStudentGameBean.getServerId())) {
                exeNetForGameTopicList(mStudentGameBean.getServerId(), mStudentGameBean.getStudentId());
            }
        } else {
            if (BookUtil.isEnglish(bookType)) {//英语题答错时不上传
                // For English books, a wrong answer skips the upload entirely, and the progress
                // indicator is never shown.
                if (!isRight) return;
            }

            MainService mainServer = XHApplication.getXHApplication().getMainServer();
            if (mainServer == null) {
                return;
            }
            mView.showProgress();
            // The callback may arrive after the view detached, so it checks mView before hiding
            // progress.
            mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), bookType, (resultCode, data) -> {
                if (null == mView) {
                    return;
                }
                mView.hideProgress();

                // Result code 1 carries the uploaded game; result code 2 carries a RequestFailBean
                // for the view to report.
                if (resultCode == 1) {
                    // Shadows the field: the homework id comes from the upload result, not from
                    // the Bundle.
                    String homeWorkId = null;
                    if (data instanceof StudentGameBean) {
                        homeWorkId = ((StudentGameBean) data).getHomeWorkId();
                    }
                    if (!TextUtils.isEmpty(homeWorkId)) {
                        homeWorkNum--;
                        EventMsg msg = new EventMsg("KEY_FINISH_HOME_WORK");
                        msg.setObject(homeWorkId);
                        EventBusUtil.sendMsg(msg);
                    }
                } else if (resultCode == 2) {
                    if (data instanceof RequestFailBean) {
                        mView.httpFailed(((RequestFailBean) data));
                    }
                }
            });
        }
    }

    private void refreshSurpriseAndContinuous(StudentGameBean studentGameBean) {
        if (null == mView) {
            return;
        }
        studentGameBean.getSurpriseScore();
        studentGameBean.getContinuityScore();
    }

    private void exeNetForGameTopicList(String serverGameId, int studentId) {
        if (null == mView) {
            return;
        }
        mView.showProgress();
        mModel.exeNetForGameTopicList(serverGameId, studentId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                // An empty body or an empty JSON array means no topics, so only the progress
                // indicator is cleared.
                if (TextUtils.isEmpty(result) || "[]".equals(result)) {
                    if (null == mView) {
                        return;
                    }
                    mView.hideProgress();
                    return;
                }
                // Parsing and database writes run on an IO thread; the result is delivered on the
                // main thread, where view calls are made.
                Flowable.just(result).map(new Function<String, GetTopicListResponseBean>() {
                    @Override
                    public GetTopicListResponseBean apply(String s) throws Exception {
                        GetTopicListResponseBean topicListResponseBean = new Gson().fromJson(s, GetTopicListResponseBean.class);
                        // Copies the server's scores and questions into the shared record before
                        // saving, so the non-English save writes the updated record.
                        mStudentGameBean.setContinuityScore(topicListResponseBean.getResponseBody().getContinuityScore());
                        mStudentGameBean.setSurpriseScore(topicListResponseBean.getResponseBody().getSurpriseScore());
                        mStudentGameBean.setQuestionList(topicListResponseBean.getResponseBody().getQuestionList());
                        if (BookUtil.isEnglish(bookType)) {
                            // English books save the response body directly; other books save the
                            // updated game record.
                            mModel.saveEnglishTopicList2Db(gameId, topicListResponseBean.getResponseBody(), 6);
                        } else {
                            mModel.saveTopicList2Db(gameId, mStudentGameBean, 6);
                        }
                        return topicListResponseBean;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GetTopicListResponseBean>() {
                            @Override
                            public void accept(GetTopicListResponseBean getTopicListResponseBean) throws Exception {
                                if (mView != null) {
                                    mView.hideProgress();
                                }
                                refreshSurpriseAndContinuous(getTopicListResponseBean.getResponseBody());
                            }
                        }, e -> {
                            // Any exception from parsing or saving, such as a null response body,
                            // ends here as an error toast.
                            CustomToastUtil.showErrorToast(e.getMessage());
                            if (mView != null) {
                                mView.hideProgress();
                            }
                        });
            }

            @Override
            public void failed(RequestFailBean errorBean) {
                // The failure is reported only when a view is still attached; otherwise it is
                // dropped.
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(errorBean);
                }
            }
        });
    }

    /**
     * Formats the score change with an explicit sign: 5 gives "+5", 0 gives "+0", -3 gives "-3"
     * because the minus comes from the number itself.
     */
    private String getUpLevelScoreForShow(int upLevelScore) {
        if (upLevelScore > 0) {
            return "+" + upLevelScore;
        } else if (upLevelScore == 0) {
            return "+0";
        }
        return upLevelScore + "";
    }

    @Override
    public void jump2WatchProblem(Activity activity) {
        AppModuleFractory.getHomePageModule().jump2WatchProblem(activity, gameId, bookId, 2);
    }

    @Override
    public void clickOnPlayAgain(Activity mActivity) {
        // Packs the current book and homework state, including the possibly decremented
        // homeWorkNum, for the question-selection flow.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean judgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        judgeBean.setBookId(bookId);
        judgeBean.setBookName(bookName);
        judgeBean.setHomeWorkId(homeWorkId);
        judgeBean.setHomeworkNum(homeWorkNum);
        judgeBean.setHomeworkType(homeWorkType);
        // The listener routes the selection flow's progress events to this view, ignoring them
        // once it has detached.
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (null == mView) {
                    return;
                }
                mView.showProgress();
            }

            @Override
            public void onHideProgress() {
                if (null == mView) {
                    return;
                }
                mView.hideProgress();
            }
        }).setFinishAfterJump().selectQuestion(mActivity, judgeBean);
    }


}
