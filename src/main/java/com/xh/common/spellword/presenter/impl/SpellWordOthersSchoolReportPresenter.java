/*
 * Drives a spell-word result screen for a finished game, showing its score, integrals and word
 * lists from a locally stored record. All setup happens in initOthers, which reads the launch
 * Bundle, applies homework rules and renders the local record. For sources 1 and 3 it then fetches
 * the game's topic list from the server, parses and saves it on an IO thread, and re-renders on
 * the main thread. For source 4 it uploads the game through the main service instead. The
 * remaining methods start a replay, the book catalogue or the topic list, using the fields that
 * setup may have changed.
 */
package com.xh.common.spellword.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.doexercise.model.ISchoolReportModel;
import com.xh.common.doexercise.model.impl.SchoolReportModel;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.bean.GetSpellWordTopicListResponseBean;
import com.xh.common.spellword.bean.WordGameResponse;
import com.xh.common.spellword.model.ISpellWordSchoolReportModel;
import com.xh.common.spellword.model.impl.SpellWordSchoolReportModel;
import com.xh.common.spellword.presenter.ISpellWordOthersSchoolReportPresenter;
import com.xh.common.spellword.ui.ISpellWordOthersSchoolReportView;
import com.xh.common.spellword.ui.impl.SpellWordTopicListActivity;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpellWordOthersSchoolReportPresenter extends XhBasePresenter<ISpellWordOthersSchoolReportView> implements ISpellWordOthersSchoolReportPresenter {
    /**
     * Used only by exeNetForGameTopicList to fetch the server copy of the game.
     */
    private ISchoolReportModel mShoolReportModel;
    /**
     * Starts as the Bundle value, but is replaced by the row id that saveTopicList2Db returns, so
     * jump2WatchProblem opens the saved row.
     */
    private long gameId;
    private String bookId;
    private int gameType;
    private int gameSource;
    /**
     * Decremented after an upload whose result carries a homework id, so a later replay receives
     * the reduced count.
     */
    private int homeWorkNum;
    private int bookType;
    private int homeWorkType;
    private String bookName;
    private String homeWorkId;
    private ISpellWordSchoolReportModel mModel;
    private HomeWorkResBean homeWorkResBean;
    private StudentSpellWordGameBean mStudentGameBean;
    /**
     * Set only in the network subscriber once a server record is shown; it switches showOthersData
     * to the skill integral getters.
     */
    private boolean mNetDataLoaded;

    public SpellWordOthersSchoolReportPresenter() {
        mShoolReportModel = new SchoolReportModel();
    }

    @Override
    public void init(Bundle arguments) {
    }

    /**
     * Every Bundle field and mModel are set before the mView check, so replay and navigation still
     * get their values if no view is attached.
     */
    @Override
    public void initOthers(Bundle arguments) {
        gameId = arguments.getLong("KEY_GAME_ID");
        bookId = arguments.getString("KEY_BOOK_ID");
        bookName = arguments.getString("KEY_BOOK_NAME");
        gameSource = arguments.getInt("KEY_GAME_SOURCE");
        gameType = arguments.getInt("KEY_GAME_TYPE");
        homeWorkNum = arguments.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = arguments.getString("KEY_HOME_WORK_ID");
        homeWorkType = arguments.getInt("KEY_HOME_WORK_TYPE");
        bookType = BookProxyManager.getInstance().getBookType(bookId);

        mModel = new SpellWordSchoolReportModel(bookId);
        if (mView == null) return;
        // The play-again button is hidden once the local finish count reaches the homework count;
        // with homeWorkNum 3 and 3 finished games it is hidden, with 2 it stays.
        if (!TextUtils.isEmpty(homeWorkId)) {
            int num = mModel.getLocalHomeWorkFinishNum(homeWorkId, bookId);
            if (num >= homeWorkNum) {
                mView.hidePlayAgainButton();
            }

            homeWorkResBean = mModel.getHomeWorkById(homeWorkId);
            // For source 3 the homework record's own type replaces the Bundle's homeWorkType, and
            // that value then reaches showOthersData and clickOnPlayAgain.
            if (gameSource == 3 && homeWorkResBean != null) {
                homeWorkType = homeWorkResBean.getHomeWorkType();
                if (homeWorkType == 4) {
                    String targetText = "\u4f5c\u4e1a\u719f\u7ec3\u503c\uff1a" + homeWorkResBean.getTarget();
                    mView.setTargetText(targetText, homeWorkResBean.getIsTarget());
                }
            }
        }

        // The record is loaded only for spell-word books; otherwise mStudentGameBean stays null
        // and setup ends after the homework step.
        if (BookUtil.isSpellWords(bookId)) {
            mStudentGameBean = mModel.queryStudentSpellWordGameById(gameId);
        }

        if (mStudentGameBean == null) return;

        // Local data is drawn first; for sources 1 and 3 the server request may redraw it later
        // when its response arrives.
        showLocal(mStudentGameBean);
        if (isNetHistory()) {
            mView.showForHistory();
            if (!TextUtils.isEmpty(mStudentGameBean.getServerId())) {
                exeNetForGameTopicList(mStudentGameBean.getServerId(), mStudentGameBean.getStudentId());
            }
        }
        // mNetDataLoaded is set only in the network callback, so this render reads the local
        // bookIntegral and unitIntegral fields.
        showOthersData(mStudentGameBean);

        // A record whose status is 8 is not uploaded.
        boolean isOpenUpload = mStudentGameBean.getStatus() != 8;
        if (gameSource == 4 && isOpenUpload) {
            MainService mainServer = XHApplication.getXHApplication().getMainServer();
            if (mainServer != null) {
                mView.showProgress();
                // Result code 1 with a StudentGameBean renders that bean's response; code 2 with a
                // RequestFailBean goes to httpFailed; any other code only hides the progress.
                mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), bookType, (resultCode, result) -> {
                    if (mView == null) return;
                    mView.hideProgress();
                    if (resultCode == 1) {
                        // Shadows the field, so the finish event uses the uploaded record's
                        // homework id rather than the one from the Bundle.
                        String homeWorkId = null;
                        if (result instanceof StudentGameBean) {
                            StudentGameBean imageBean = (StudentGameBean) result;
                            homeWorkId = imageBean.getHomeWorkId();
                            mView.showOthersData(imageBean.getWordGameResponse(), homeWorkType, gameSource);
                        }
                        if (!TextUtils.isEmpty(homeWorkId)) {
                            homeWorkNum--;
                            EventMsg msg = new EventMsg("KEY_FINISH_HOME_WORK");
                            msg.setObject(homeWorkId);
                            EventBusUtil.sendMsg(msg);
                        }
                    } else if (resultCode == 2) {
                        if (result instanceof RequestFailBean) {
                            mView.httpFailed((RequestFailBean) result);
                        }
                    }
                });
            }
        }
    }

    /**
     * The summary is the right-answer count between two fixed strings; a count of 7 gives prefix +
     * "7" + suffix.
     */
    private void showLocal(StudentSpellWordGameBean mStudentGameBean) {
        String resultText = "\u5171\u5bf9" + mStudentGameBean.getQuestionRight() + "\u9898";
        if (mView != null) {
            mView.setTxtAchieveTopicResult(resultText);
            mView.setLocalData(mStudentGameBean);
        }
    }

    /**
     * Shows progress, requests the topic list, and hides the progress on every path: empty body,
     * parse result, parse error or request failure.
     */
    private void exeNetForGameTopicList(String topicServerId, int studentId) {
        if (mView == null) return;
        mView.showProgress();
        mShoolReportModel.exeNetForGameTopicList(topicServerId, studentId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                // An empty body or an empty JSON array leaves the local display unchanged.
                if (TextUtils.isEmpty(result) || "[]".equals(result)) {
                    if (mView == null) return;
                    mView.hideProgress();
                    return;
                }
                // Parsing and the database save run on the IO scheduler; the view is touched only
                // in the subscriber on the main thread.
                Flowable.just(result).map(s -> {
                    GetSpellWordTopicListResponseBean bean = new Gson().fromJson(s, GetSpellWordTopicListResponseBean.class);
                    // A bean without a body changes no state; the subscriber then only hides the
                    // progress.
                    if (bean.getResponseBody() == null) return bean;
                    // The local row's kId is carried onto the server bean so the save targets that
                    // row; with no local record the save is called with 0.
                    Long kId = null;
                    if (mStudentGameBean != null) {
                        kId = mStudentGameBean.getKId();
                    }
                    mStudentGameBean = bean.getResponseBody();
                    mStudentGameBean.setKId(kId);
                    // The returned id replaces gameId, so the topic list screen opens the saved
                    // row.
                    gameId = mModel.saveTopicList2Db(kId == null ? 0L : kId, mStudentGameBean, 6);
                    return bean;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    if (mView == null) return;
                    mView.hideProgress();
                    if (bean.getResponseBody() == null) return;
                    mNetDataLoaded = true;
                    showLocal(mStudentGameBean);
                    showOthersData(bean.getResponseBody());
                }, e -> {
                    if (mView == null) return;
                    mView.hideProgress();
                    CustomToastUtil.showErrorToast(e.getMessage());
                });
            }

            @Override
            public void failed(RequestFailBean result) {
                if (mView == null) return;
                mView.hideProgress();
                mView.httpFailed(result);
            }
        });
    }

    /**
     * Builds a fresh WordGameResponse from either the local or the server record. The target flag
     * is set only when a homework record was found. The perfect and progress lists come from JSON
     * string fields on the bean.
     */
    private void showOthersData(StudentSpellWordGameBean bean) {
        WordGameResponse response = new WordGameResponse();
        response.setIntegral(bean.getIntegral());
        if (isNetHistory() && mNetDataLoaded) {
            response.setBookIntegral(bean.getBookSkillIntegrals());
            response.setUnitIntegral(bean.getUnitSkillIntegral());
        } else {
            response.setBookIntegral(bean.getBookIntegral());
            response.setUnitIntegral(bean.getUnitIntegral());
        }
        if (homeWorkResBean != null) {
            response.setTarget(homeWorkResBean.getIsTarget());
        }
        response.setPerfectList(getContextList(bean.getPerfectListStr()));
        response.setProgressList(getContextList(bean.getProgressListStr()));
        if (mView != null) {
            mView.showOthersData(response, homeWorkType, gameSource);
        }
    }

    /**
     * True for sources 1 and 3, which show history and load the server topic list.
     */
    public boolean isNetHistory() {
        return gameSource == 1 || gameSource == 3;
    }

    /**
     * Malformed JSON is logged and yields an empty list; Gson returns null for a null or empty
     * string, so the result can still be null.
     */
    public List<String> getContextList(String s) {
        List<String> bean;
        try {
            bean = new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            bean = new ArrayList<>();
        }
        return bean;
    }

    /**
     * When the control check returns true, the replay waits for the dialog: onSure replays and
     * onExit closes the app. When it returns false, the replay starts at once.
     */
    public void checkIfInPlatformControl(final Activity context) {
        boolean controlAndShow = ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                clickOnPlayAgain(context);
            }

            @Override
            public void onExit() {
                AppManager.getAppManager().appExit();
            }
        });
        if (!controlAndShow) {
            clickOnPlayAgain(context);
        }
    }

    /**
     * Copies the current state into the selection bean, including a homeWorkType that setup may
     * have overridden and a homeWorkNum that an upload may have decremented. The view's progress
     * follows the exercise presenter's callbacks.
     */
    @Override
    public void clickOnPlayAgain(Activity context) {
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean resBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        resBean.setBookId(bookId);
        resBean.setBookName(bookName);
        resBean.setType(gameType);
        resBean.setHomeWorkId(homeWorkId);
        resBean.setHomeworkNum(homeWorkNum);
        resBean.setHomeworkType(homeWorkType);
        new StartSpellWordExercisePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void onHideProgress() {
                if (mView != null) mView.hideProgress();
            }
        }).setFinishAfterJump().selectQuestion(context, resBean);
    }

    @Override
    public void turnToBookCatalogueActivity(Activity context) {
        AppModuleFractory.getRankingModule().turnToBookCatalogueActivity(context, bookName, bookId);
    }

    /**
     * Topic type is fixed at 2, and gameId may be the id written after the network save.
     */
    @Override
    public void jump2WatchProblem(Activity context) {
        Intent intent = new Intent(context, SpellWordTopicListActivity.class);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_TOPIC_TYPE", 2);
        context.startActivity(intent);
    }
}
