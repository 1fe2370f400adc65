/*
 * Presents a student's English exercise history by merging locally saved games that are not yet
 * uploaded with pages read from the local database, and by fetching records from the server to
 * fill that database. onRefresh renders the first database page at once, then asks the server for
 * records newer than the latest stored game time. A successful reply is parsed and saved on an IO
 * thread before the page is re-rendered on the main thread. onLoadMore reads the next database
 * page; when that page is empty, it asks the server for records older than the earliest stored
 * time. refreshPage keeps curOffsetNum, the cached local list and the empty-network flag
 * consistent between these calls.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.bean.GetGamesEnglishResponseBean;
import com.xh.abrustu.homepage.model.IDoExerciseEnglishHistoryModel;
import com.xh.abrustu.homepage.model.impl.DoExerciseEnglishHistoryModel;
import com.xh.abrustu.homepage.presenter.IDoExerciseEnglishHistoryPresenter;
import com.xh.abrustu.homepage.ui.IDoExerciseEnglishHistoryView;
import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity;
import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.SubscribeAncientReportAct;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.CallBack;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoExerciseEnglishHistoryPresenter extends XhBasePresenter<IDoExerciseEnglishHistoryView> implements IDoExerciseEnglishHistoryPresenter{
    /**
     * Built in init, so init must run before loadData, onRefresh or onLoadMore, which all
     * dereference it.
     */
    private DoExerciseHistoryPresenter.GameHolder mGameHolder;
    private IDoExerciseEnglishHistoryModel mModel;
    /**
     * Number of database rows already shown, used as the offset of the next database query;
     * pending local games are not counted.
     */
    private int curOffsetNum;
    /**
     * Cached pending local games, reloaded only when the offset is zero; entries that later appear
     * in a database page are removed from it.
     */
    private List<StudentEnglishGameBean> gameBeanListForLocal;
    private final int LIMIT = 20;//当前获取的最大数量，也是当前页的数量
    //当前页
    private int pageNum = 0;
    /**
     * Set when a successful server reply has an empty body, and cleared at the end of every
     * refreshPage, so it suppresses the network fallback for one render only.
     */
    private boolean isDataFromNetEmpty = false;
    private List<String> subjectListByDoHistory = null;
    private int selectSubjectPos;//0：全部；1：自练；2：作业
    /**
     * Derived from the book id in init; when true, the history type is forced to 6 and reports
     * open the ancient-subscription page.
     */
    private boolean isAncientSubscriptio;

    public DoExerciseEnglishHistoryPresenter() {
        mModel = new DoExerciseEnglishHistoryModel();
    }

    @Override
    public void init(Bundle bundle) {
        // A missing key gives game type 1.
        int gameType = bundle.getInt("KEY_GAME_TYPE", 1);
        String bookId = bundle.getString("KEY_BOOK_ID");
        isAncientSubscriptio = BookUtil.isAncientSubscription(bookId);
        mGameHolder = new DoExerciseHistoryPresenter.GameHolder(gameType, bookId, 0, 0);
    }

    public boolean isAncientSubscriptio() {
        return isAncientSubscriptio;
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 0;
        // The database page is shown before the request so the list fills without waiting for the
        // network; loadType 0 asks for records newer than maxGameTime.
        refreshPage(pageNum);
        long maxGameTime = mModel.getMaxGameTime(mGameHolder);
        exeNet(pageNum, 0, maxGameTime);
    }

    //请求网络，在网络结果返回更新界面时，结果分 3 种，成功（有数据），成功（无数据），失败
    //loadType表示本次是全量刷新(0)，还是加载更多(1);
    private void exeNet(final int pageNum, int loadType, long gameTime) {
        if (mView != null) {
            mView.showProgress();
        }
        RequestCallBack.HttpCallBack httpCallBack = new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String json) {
                // An empty body or "[]" hides progress and re-renders the page from the database.
                // It does not set isDataFromNetEmpty.
                if (TextUtils.isEmpty(json) || "[]".equals(json)) {
                    if (mView != null) {
                        mView.hideProgress();
                        refreshPage(pageNum, false);
                    }
                    return;
                }
                // Parsing and database writes run on the IO scheduler and only the result code
                // reaches the main thread; a null parse maps to -1, which takes the non-success
                // branch.
                Observable.just(json).map(strJson -> {
                    GetGamesEnglishResponseBean historyBean = new Gson().fromJson(strJson, GetGamesEnglishResponseBean.class);
                    if (historyBean == null) {
                        return -1;
                    }
                    int code = historyBean.getCode();
                    if (code == 0) {
                        //网络返回成功，保存新的记录
                        mModel.saveGames2Db(historyBean.getResponseBody(), 6, mGameHolder);
                    } else if (code == 107) {
                        //把旧的记录删除，并保存新的记录
                        mModel.deleteGames(6, mGameHolder);
                        mModel.saveGames2Db(historyBean.getResponseBody(), 6, mGameHolder);
                    } else {
                        CustomToastUtil.showErrorToast(historyBean.getMessage());
                    }
                    // The flag is set for any code, not only for a successful one.
                    if (Utils.isListEmpty(historyBean.getResponseBody())) {
                        isDataFromNetEmpty = true;
                    }
                    return code;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object code) {
                        // The raw Observer hands its value to the typed overload below.
                        onNext((Integer)code);
                    }

                    public void onNext(Integer code) {
                        // Codes 0 and 107 re-render with isAllDataFromNet true, so the newly saved
                        // rows are read from the database; for example, on load-more with an empty
                        // database page, 20 older records get saved and are then appended from the
                        // current offset.
                        if (code == 0 || code == 107) {
                            exeNetFinish(pageNum);
                        } else if (mView != null) {
                            mView.hideProgress();
                            // Only a load-more request ends paging here; a failed first page just
                            // hides progress.
                            if (pageNum != 0) {
                                mView.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomToastUtil.showErrorToast(e.getMessage());
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void failed(RequestFailBean failedBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failedBean);
                }
            }
        };
        // At most LIMIT, that is 20, records are requested per call.
        mModel.getFinishGameFromNet(mGameHolder, loadType, gameTime, LIMIT, httpCallBack);
    }

    private void exeNetFinish(int pageNum) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        refreshPage(pageNum, true);
    }

    /**
     * Passes isAllDataFromNet false, so an exhausted database during load-more ends paging instead
     * of calling the network.
     */
    private void refreshPage(int loadMore) {
        refreshPage(loadMore, false);
    }

    private void refreshPage(int loadMore, boolean isAllDataFromNet) { //true 表示数据库中没有更多数据时可以请求网络
        if (mView == null) {
            return;
        }
        //首次加载数据
        if (loadMore == 0) {
            curOffsetNum = 0;
        }
        //首先从DB中获取数据
        mGameHolder.setHistoryType(getDoHistoryType());
        List<StudentEnglishGameBean> studentGameBeanList = mModel.getHistoryGame(mGameHolder, curOffsetNum, LIMIT);

        //把获取的远端历史列表，与本地待保存未保存的列表去重
        Set<String> set = new HashSet<>();
        for (StudentEnglishGameBean item : studentGameBeanList) {
            set.add(item.getLocalId());
        }
        if (gameBeanListForLocal == null || curOffsetNum == 0) {
            //避免对Model层多次查询，从Model层查询到的数据就认为，从Model层查询到的待保存待上传数据固定不变了
            gameBeanListForLocal = mModel.getLocalHistoryGame(mGameHolder);
        }
        List<StudentEnglishGameBean> removedItems = new ArrayList<>();
        List<Integer> removedItemIndex = new ArrayList<>();
        // A pending game whose local id appears in the database page is dropped from the pending
        // list and its position is recorded for the view; positions refer to the list before
        // removeAll.
        for (int i = 0; i < gameBeanListForLocal.size(); i ++) {
            StudentEnglishGameBean item = gameBeanListForLocal.get(i);
            if (set.contains(item.getLocalId())) {
                removedItems.add(item);
                removedItemIndex.add(i);
                TopicUtil.updateUnUploadGame(StudentEnglishGameBean.toStudentGameBean(item));
            }
        }
        gameBeanListForLocal.removeAll(removedItems);

        if (loadMore == 0) {
            // The offset is taken before pending games are prepended, so it counts only database
            // rows; for example, 15 database rows plus 3 pending show 18 items, set the offset to
            // 15, and end paging because 18 is below 20.
            curOffsetNum = studentGameBeanList.size();
            studentGameBeanList.addAll(0, gameBeanListForLocal);
            mView.refreshPage(studentGameBeanList);
            if (studentGameBeanList.size() < LIMIT) {
                mView.loadMoreEnd();
            }
        } else {
            curOffsetNum += studentGameBeanList.size();
            // Load-more order: append any rows, otherwise end if the server reported empty,
            // otherwise fetch older records when allowed, otherwise end.
            if (!Utils.isListEmpty(studentGameBeanList)) {
                if (!Utils.isListEmpty(removedItemIndex)) {
                    mView.removeUnUploadGame(removedItemIndex);
                }
                mView.refreshPageMore(studentGameBeanList);
            } else if (isDataFromNetEmpty) {
                mView.loadMoreEnd();
            } else if (isAllDataFromNet) {
                //数据库中没有更多数据，且网络数据未返回空时，请求网络加载更早的记录
                long historyTime = mModel.getMinGameTime(mGameHolder);
                exeNet(pageNum, 1, historyTime);
            } else {
                mView.loadMoreEnd();
            }
        }
        isDataFromNetEmpty = false;
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // pageNum only marks first page versus more; the database offset comes from curOffsetNum.
        ++pageNum;
        refreshPage(pageNum, true);
    }

    @Override
    public void jump2SchoolReportPage(DoExerciseEnglishHistoryActivity activity, StudentEnglishGameBean gameBean) {
        // Ancient-subscription books open their own report with only the game id.
        if (isAncientSubscriptio()) {
            SubscribeAncientReportAct.openFromHistory(activity, gameBean.getKId());
            return;
        }
        Intent intent = new Intent(activity, KnowledgeGraphSchoolReportActivity.class);
        // isHomeWork value 2 selects the strengthen report; every other value keeps the
        // knowledge-graph report.
        if (gameBean.getIsHomeWork() == 2) {
            intent.setClass(activity, StrengthenSchoolReportActivity.class);
        } else {
            intent.setClass(activity, KnowledgeGraphSchoolReportActivity.class);
        }
        intent.putExtra("KEY_SUBJECT_ID", gameBean.getSubjectId());
        intent.putExtra("KEY_GAME_TYPE", gameBean.getIsHomeWork());
        intent.putExtra("KEY_HOME_WORK_ID", gameBean.getHomeWorkId());
        intent.putExtra("KEY_GAME_ID", gameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", gameBean.getBookId());
        intent.putExtra("KEY_GAME_SOURCE", 1);
        activity.startActivity(intent);
    }

    @Override
    public void uploadOneGame(final StudentEnglishGameBean gameBean) {
        // Without a main service, nothing happens and no progress is shown.
        MainService mainService = XHApplication.getXHApplication().getMainServer();
        if (mainService != null) {
            if (mView != null) {
                mView.showProgress();
            }
            mainService.exeNetForUploadOneGame(gameBean.getBookId(), gameBean.getKId(), BookUtil.getBookType(gameBean.getBookId()), new CallBack() {
                @Override
                public void back(int result, Object obj) {
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    // Result 1 marks the in-memory bean with status 5 and refreshes the view; a
                    // returned StudentGameBean that has a homework id also posts
                    // KEY_FINISH_HOME_WORK, and every returned StudentGameBean records an upload
                    // data point. Result 2 reports the failure, and any other result only hides
                    // progress.
                    if (result == 1) {
                        gameBean.setStatus(5);
                        mView.refreshPageWhenUploaded();
                        if (obj instanceof StudentGameBean) {
                            StudentGameBean bean = (StudentGameBean)obj;
                            if (!TextUtils.isEmpty(bean.getHomeWorkId())) {
                                EventMsg eventMsg = new EventMsg("KEY_FINISH_HOME_WORK");
                                eventMsg.setObject(bean.getHomeWorkId());
                                EventBusUtil.sendMsg(eventMsg);
                            }
                            DataPointsBuriedUtils.INSTANCE.setUploadOneGame(bean.getLocalId(),
                                    QuestionTypeMap.getSubjectName(bean.getSubjectId()),
                                    bean.getBookType(), TopicUtil.getGameNameByGameType(bean.getIsHomeWork()));
                        }
                    } else if (result == 2 && obj instanceof RequestFailBean) {
                        mView.httpFailed((RequestFailBean) obj);
                    }
                }
            });
        }
    }

    @Override
    public void onSubjectSelectedByDoHistory(int pos) {
        selectSubjectPos = pos;
        // A filter change restarts from the first page, since the history type changes the query.
        onRefresh();
    }

    @Override
    public List<String> getSubjectListByDoHistory() {
        // Built once; label order matches selectSubjectPos values 0, 1 and 2.
        if (subjectListByDoHistory == null) {
            subjectListByDoHistory = new ArrayList<>();
            subjectListByDoHistory.add("全部");
            subjectListByDoHistory.add("自练");
            subjectListByDoHistory.add("作业");
        }
        return subjectListByDoHistory;
    }

    private int getDoHistoryType() {
        // Ancient books give 6; with homework closed, the filter is ignored and 1 is returned;
        // otherwise position 1 gives 1, position 2 gives 0, and anything else gives -1.
        if (isAncientSubscriptio) {
            return 6;
        }
        if (!ModuleConfigManager.getInstance().isHomeworkOpen()) {
            return 1;
        }
        switch (selectSubjectPos) {
            case 1:
                return 1;
            case 2:
                return 0;
            default: return -1;
        }
    }

    @Override
    public int getSelectSubjectPos() {
        return selectSubjectPos;
    }
}
