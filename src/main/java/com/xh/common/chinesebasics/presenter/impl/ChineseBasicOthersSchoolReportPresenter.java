/*
 * Drives the score-report screen for a Chinese basics game opened from other modules. initOthers
 * reads the game, book and homework keys from the Bundle, builds the report model and shows the
 * stored local game record. For network-history sources (1 or 3) it also fetches the topic list by
 * server id, saves it to the database and redraws. For source 4 with a status other than 8 it
 * uploads the game through the main service. The fields set in initOthers are reused later by
 * play-again, catalogue and watch-problem navigation, so initOthers must run before them.
 */
package com.xh.common.chinesebasics.presenter.impl;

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
import com.xh.common.chinesebasics.bean.GetSpellWordTopicListResponseBean;
import com.xh.common.chinesebasics.model.IChineseBasicSchoolReportModel;
import com.xh.common.chinesebasics.model.impl.ChineseBasicSchoolReportModel;
import com.xh.common.chinesebasics.presenter.IChineseBasicOthersSchoolReportPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicOthersSchoolReportView;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicsHistoryQuestionsActivity;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.model.ISchoolReportModel;
import com.xh.common.doexercise.model.impl.SchoolReportModel;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.bean.WordGameResponse;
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

/**
 * description:其他模块生字主题成绩单页面
 */

public class ChineseBasicOthersSchoolReportPresenter extends XhBasePresenter<IChineseBasicOthersSchoolReportView> implements IChineseBasicOthersSchoolReportPresenter {
    /**
     * Created in the constructor and used only for the network topic-list request.
     */
    private ISchoolReportModel mShoolReportModel;// 其他模块成绩单数据
    private long gameId;//游戏id
    private String bookId;
    private String bookName;
    private int gameType;//游戏类型
    private String homeWorkId;//作业id
    /**
     * Passed on to play-again; decremented after an upload that returns a non-empty homework id.
     */
    private int homeWorkNum;
    /**
     * Read from the Bundle, but replaced by the stored homework record's type when gameSource is
     * 3.
     */
    private int homeWorkType;//作业类型
    private int gameSource;//游戏来源
    private int bookType;//书本类型
    /**
     * Loaded by gameId in initOthers, then replaced by the network response body while keeping the
     * local kId.
     */
    private StudentChineseBasicGameBean mStudentGameBean;//生字主题的答题记录
    private HomeWorkResBean homeWorkResBean;
    /**
     * Null until initOthers builds it for bookId; the topic-list fetch relies on it being set.
     */
    private IChineseBasicSchoolReportModel mModel;
    public ChineseBasicOthersSchoolReportPresenter() {
        mShoolReportModel = new SchoolReportModel();
    }

    @Override
    public void initOthers(Bundle extra) {
        gameId = extra.getLong("KEY_GAME_ID");
        bookId = extra.getString("KEY_BOOK_ID");
        bookName = extra.getString("KEY_BOOK_NAME");
        gameSource = extra.getInt("KEY_GAME_SOURCE");
        gameType = extra.getInt("KEY_GAME_TYPE");
        homeWorkNum = extra.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = extra.getString("KEY_HOME_WORK_ID");
        homeWorkType = extra.getInt("KEY_HOME_WORK_TYPE");
        // The book type is looked up here because the standalone upload needs it.
        bookType = BookProxyManager.getInstance().getBookType(bookId);
        mModel = new ChineseBasicSchoolReportModel(bookId);
        // Fields and model are already set at this point, so the navigation methods still have
        // their values when no view is attached.
        if (mView == null) {
            return;
        }
        if (!TextUtils.isEmpty(homeWorkId)) {
            // The play-again button is hidden once local finishes reach the required count, e.g. 3
            // finished of 3 required.
            int localHomeWorkFinishNum = mModel.getLocalHomeWorkFinishNum(homeWorkId, bookId);
            if (localHomeWorkFinishNum >= homeWorkNum) {
                mView.hidePlayAgainButton();
            }
            homeWorkResBean = mModel.getHomeWorkById(homeWorkId);
            // The target text is shown only for source 3 with a found homework record of type 4.
            if (gameSource == 3 && homeWorkResBean != null) {
                homeWorkType = homeWorkResBean.getHomeWorkType();
                if (homeWorkType == 4) {
                    mView.setTargetText("作业熟练值：" + homeWorkResBean.getTarget(), homeWorkResBean.getIsTarget());
                }
            }
        }
        mStudentGameBean = mModel.queryStudentSpellWordGameById(gameId);
        // With no local record for gameId, nothing is shown and no upload happens.
        if (mStudentGameBean == null) {
            return;
        }
        showLocal(mStudentGameBean);
        if (isNetHistory()) {
            mView.showForHistory();
            // With an empty server id the network fetch is skipped and only the local data stays
            // on screen.
            if (!TextUtils.isEmpty(mStudentGameBean.getServerId())) {
                exeNetForGameTopicList(mStudentGameBean.getServerId(), mStudentGameBean.getStudentId());
            }
        }
        // This first draw uses the local fields (fromNet false); a network result redraws later
        // with fromNet true.
        showOthersData(mStudentGameBean, false);
        // 状态不为8时需要上传
        boolean needUpload = mStudentGameBean.getStatus() != 8;
        //单独的作业 上传
        if (gameSource == 4 && needUpload) {
            // When the main service is null, the upload is skipped without any message.
            MainService mainServer = XHApplication.getXHApplication().getMainServer();
            if (mainServer != null) {
                mView.showProgress();
                mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), bookType, (resultCode, data) -> {
                    // The callback can arrive after the view is detached, so it returns before
                    // touching the view. Result code 1 means success and 2 means failure; other
                    // codes are ignored.
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    if (resultCode == 1) {
                        String serverId = null;
                        // Only a StudentGameBean result redraws the report, and its homework id
                        // becomes serverId.
                        if (data instanceof StudentGameBean) {
                            StudentGameBean result = (StudentGameBean) data;
                            serverId = result.getHomeWorkId();
                            mView.showOthersData(result.getWordGameResponse(), homeWorkType, gameSource);
                        }
                        // A non-empty id counts as one finished homework: homeWorkNum drops by one
                        // and KEY_FINISH_HOME_WORK is broadcast with that id.
                        if (!TextUtils.isEmpty(serverId)) {
                            homeWorkNum--;
                            EventMsg eventMsg = new EventMsg("KEY_FINISH_HOME_WORK");
                            eventMsg.setObject(serverId);
                            EventBusUtil.sendMsg(eventMsg);
                        }
                    } else if (resultCode == 2) {
                        // An error is shown only when the failure data is a RequestFailBean.
                        if (data instanceof RequestFailBean) {
                            mView.httpFailed((RequestFailBean) data);
                        }
                    }
                });
            }
        }
    }

    private void showLocal(StudentChineseBasicGameBean mStudentGameBean) {
        // Builds the correct-count text, e.g. 7 right gives "共对7题".
        String right = "共对" + mStudentGameBean.getQuestionRight() + "题";
        if (mView != null) {
            mView.setTxtAchieveTopicResult(right);
            mView.setLocalData(mStudentGameBean);
        }
    }

    private void exeNetForGameTopicList(String serverId, int studentId) {
        if (mView == null) {
            return;
        }
        // The progress indicator shown here is hidden on every path: empty body, success, parse
        // error and request failure.
        mView.showProgress();
        mShoolReportModel.exeNetForGameTopicList(serverId, studentId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String data) {
                // An empty body or an empty JSON array counts as no data: progress is hidden and
                // the local display stays.
                if (TextUtils.isEmpty(data) || "[]".equals(data)) {
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    return;
                }
                // Parsing and the database save run on the io thread; the view is updated on the
                // main thread.
                Flowable.just(data)
                        .map(json -> {
                            GetSpellWordTopicListResponseBean response = new Gson().fromJson(json, GetSpellWordTopicListResponseBean.class);
                            if (response.getResponseBody() != null) {
                                // The local kId is carried over so the save targets the same
                                // record; a null kId is passed as 0.
                                Long kId = mStudentGameBean != null ? mStudentGameBean.getKId() : null;
                                mStudentGameBean = response.getResponseBody();
                                mStudentGameBean.setKId(kId);
                                // gameId takes the id returned by the save, so a later
                                // jump2WatchProblem opens the saved record.
                                gameId = mModel.saveTopicList2Db(kId == null ? 0L : kId.longValue(), mStudentGameBean, 6);
                            }
                            return response;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (mView != null) {
                                mView.hideProgress();
                                if (response.getResponseBody() != null) {
                                    showLocal(mStudentGameBean);
                                    // Redraws with the network body, so net history uses its skill
                                    // integral fields.
                                    showOthersData(response.getResponseBody(), true);
                                }
                            }
                        }, throwable -> {
                            // Parse or save errors surface as an error toast with the throwable's
                            // message.
                            if (mView != null) {
                                mView.hideProgress();
                                CustomToastUtil.showErrorToast(throwable.getMessage());
                            }
                        });
            }

            @Override
            public void failed(RequestFailBean data) {
                if (mView != null) {
                    // On request failure, progress is hidden and the failure is handed to the
                    // view.
                    mView.hideProgress();
                    mView.httpFailed(data);
                }
            }
        });
    }

    /**
     * Network history beans (fromNet) keep book and unit values in the skill fields, while local
     * beans keep them in the plain fields.
     */
    private void showOthersData(StudentChineseBasicGameBean response, boolean fromNet) {
        WordGameResponse wordGameResponse = new WordGameResponse();
        wordGameResponse.setIntegral(response.getIntegral());
        // Both conditions are needed: a network-history source drawing a locally read bean still
        // uses the plain fields.
        if (isNetHistory() && fromNet) {
            wordGameResponse.setBookIntegral(response.getBookSkillIntegrals());
            wordGameResponse.setUnitIntegral(response.getUnitSkillIntegral());
        } else {
            wordGameResponse.setBookIntegral(response.getBookIntegral());
            wordGameResponse.setUnitIntegral(response.getUnitIntegral());
        }
        // The target flag is set only when a homework record was found in initOthers.
        if (homeWorkResBean != null) {
            wordGameResponse.setTarget(homeWorkResBean.getIsTarget());
        }
        // The perfect and progress lists are stored as JSON string arrays, e.g. ["a","b"] becomes
        // two entries.
        wordGameResponse.setPerfectList(getContextList(response.getPerfectListStr()));
        wordGameResponse.setProgressList(getContextList(response.getProgressListStr()));
        if (mView != null) {
            mView.showOthersData(wordGameResponse, homeWorkType, gameSource);
        }
    }

    /**
     * 是否是网络历史记录
     */
    public boolean isNetHistory() {
        // Only sources 1 and 3 count as network history; they also switch the view to history
        // mode.
        return gameSource == 1 || gameSource == 3;
    }

    /**
     * 将String转化为List<String>
     */
    public List<String> getContextList(String result) {
        // Malformed JSON yields an empty list, but Gson returns null for null or empty input, so
        // callers can receive null.
        List<String> list = null;
        try {
            list = new Gson().fromJson(result, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 判断是否已经在平台控制中
     */
    public void checkIfInPlatformControl(Activity context) {
        // When no control is active, play-again runs at once. Otherwise a dialog is shown whose
        // confirm plays again and whose exit closes the app.
        if (!ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                clickOnPlayAgain(context);
            }

            @Override
            public void onExit() {
                AppManager.getAppManager().appExit();
            }
        })) {
            clickOnPlayAgain(context);
        }
    }

    @Override
    public void clickOnPlayAgain(Activity activity) {
        // Rebuilds the selection request from the initOthers fields, including homeWorkNum after
        // any upload decrement.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean data = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        data.setBookId(bookId);
        data.setBookName(bookName);
        data.setType(gameType);
        data.setHomeWorkId(homeWorkId);
        data.setHomeworkNum(homeWorkNum);
        data.setHomeworkType(homeWorkType);
        // A new StartChineseBasicExercisePresenter selects the questions and jumps, finishing this
        // page afterwards. Its progress events are forwarded to this view only while it is
        // attached.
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
        }).setFinishAfterJump().selectQuestion(activity, data);
    }

    @Override
    public void turnToBookCatalogueActivity(Activity activity) {
        AppModuleFractory.getRankingModule().turnToBookCatalogueActivity(activity, bookName, bookId);
    }

    @Override
    public void jump2WatchProblem(Activity activity) {
        // Opens the history questions for gameId, which may be the id returned by the database
        // save, with topic type 2.
        Intent intent = new Intent(activity, ChineseBasicsHistoryQuestionsActivity.class);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_TOPIC_TYPE", 2);
        activity.startActivity(intent);
    }

    /**
     * Left empty; this presenter is set up through initOthers instead.
     */
    @Override
    public void init(Bundle extra) {

    }

}
