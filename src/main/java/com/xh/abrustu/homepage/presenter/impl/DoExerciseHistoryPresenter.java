/*
 * Presents a study-history list that merges games stored in the local database with pages fetched
 * from the server. init reads the screen arguments into a GameHolder. For game type 2 it restores
 * a cached subject and date range, then fills a default one-month range if none was restored.
 * onRefresh and onLoadMore both go through refreshPage, which reads one page from the model and
 * adds the local-only games on the first page. When the database runs out during load-more it
 * calls exeNet, whose response is saved to the database off the main thread before refreshPage
 * runs again. Paging counters, the end-of-server flag, the selected position and the date range
 * are shared fields that these calls read and reset.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.bean.GetGamesResponseBean;
import com.xh.abrustu.homepage.bean.StrengthenCacheBean;
import com.xh.abrustu.homepage.model.IDoExerciseHistoryModel;
import com.xh.abrustu.homepage.model.impl.DoExerciseHistoryModel;
import com.xh.abrustu.homepage.presenter.IDoExerciseHistoryPresenter;
import com.xh.abrustu.homepage.ui.IDoExerciseHistoryView;
import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.abrustu.knowledgegraph.manager.DepthStudyManager;
import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicOthersSchoolReportActivity;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.CallBack;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoExerciseHistoryPresenter extends XhBasePresenter<IDoExerciseHistoryView> implements IDoExerciseHistoryPresenter {

    /**
     * Query parameters passed to every model call; it is created in init, so init must run before
     * loadData, exeNet or any getter that reads it.
     */
    private GameHolder mGameHolder;

    /**
     * Every database read and write and every network request goes through this model.
     */
    private IDoExerciseHistoryModel mModel;//mvp的model对象

    /**
     * Page size used both as the row limit of the database query and as the limit of each network
     * request.
     */
    private final int LIMIT = 20;
    /**
     * Count of database rows already shown; page 0 resets it, each page adds the rows it read, and
     * it is the offset of the next getHistoryGame query.
     */
    private int curOffsetNum;
    /**
     * 0 means a full refresh; onLoadMore pre-increments it, so the first load-more is page 1.
     */
    private int pageNum = 0;
    /*
     * 如果是往下加载更多那边不做处理（只是不做一次网络请求），下次再加载更多时候仍然还会加载更多
     */
    private boolean isDataFromNetEmpty = false;// 从网络上获取分页数据是否为空,默认false

    /**
     * Result of getLocalHistoryGame, reloaded whenever the offset is 0; entries whose localId
     * shows up in a database page are removed from it.
     */
    private List<StudentGameBean> gameBeanListForLocal;//这里用来存放合并后的数据
    //以下是用在查看做题历史记录
    private List<String> subjectListByDoHistory;

    /**
     * One index with two uses: a position in subjectList for getSelectedSubject, and the history
     * filter position for getDoHistoryType.
     */
    private int selectSubjectPos;

    public DoExerciseHistoryPresenter() {
        mModel = new DoExerciseHistoryModel();
    }

    //知识点
    private DepthStudyManager depthStudyManager;
    //for_strengthen
    private List<QuestionUserTypeBean> subjectList;
    /**
     * Query range copied into mGameHolder before each request; filled either from the strengthen
     * cache or by initStartEndTime.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Shared by initStartEndTime and setTimeSelect; each use first calls setTime, so no earlier
     * state leaks into the result.
     */
    private Calendar calendar = Calendar.getInstance();

    //从上个Activity传递过来的参数方式如下
    @Override
    public void init(Bundle bundle) {
        //若不传递参数,就给init一个默认值1
        int gameType = bundle.getInt("KEY_GAME_TYPE", 1);
        // Missing keys fall back to the Bundle defaults: null for the book id and 0 for the two
        // ints below.
        String bookId = bundle.getString("KEY_BOOK_ID");
        int subjectId = bundle.getInt("KEY_SUBJECT_ID");
        int termId = bundle.getInt("KEY_TERM");
        mGameHolder = new GameHolder(gameType, bookId, subjectId, termId);
        //获取用户id
        mGameHolder.setStudentId((int) UserManager.getInstance().getLongUserId());
        //depth_study
        depthStudyManager = new DepthStudyManager();
        // Order matters: initForStrengthen may set endTime, and initStartEndTime only builds the
        // default range while endTime is still null.
        initForStrengthen();
        initStartEndTime();
    }

    private void initForStrengthen() {
        if (!isForStrengthen()) return;
        // getSubjectList loads the list once and caches it in the subjectList field; this local
        // name shadows that field but refers to the same list.
        List<QuestionUserTypeBean> subjectList = getSubjectList();
        //这里应该用一个json存起来
        String strengthenCache = PaperDBManager.getStrengthenSolutionCache();
        // With no cache, or with JSON that fails to parse (the exception is only printed), the
        // method returns and the default range is used instead.
        if (TextUtils.isEmpty(strengthenCache)) {
            return;
        }
        Gson _gson = new Gson();
        StrengthenCacheBean strengthenCacheBean = null;
        try {
            strengthenCacheBean = _gson.fromJson(strengthenCache, StrengthenCacheBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (strengthenCacheBean == null) {
            return;
        }
        // The cache stores both bounds as epoch milliseconds.
        startTime = new Date(strengthenCacheBean.getStartTime());
        endTime = new Date(strengthenCacheBean.getEndTime());
        int subjectId = strengthenCacheBean.getSubjectId();
        if (Utils.isListEmpty(subjectList)) return;
        //从中找到id相同的item
        for (int i = 0; i < subjectList.size(); i++) {
            if (subjectList.get(i).getId() == subjectId) {
                selectSubjectPos = i;
            }
        }
    }

    private void initStartEndTime() {
        // Skipped when a cached range was restored.
        if (endTime == null) {
            endTime = new Date(System.currentTimeMillis());
            calendar.setTime(endTime);
            // End bound is the last second of today, 23:59:59.000.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 0);
            endTime = calendar.getTime();

            // The start bound is the same day one month earlier at 00:00:00.000; e.g. end 15 March
            // 23:59:59 gives start 15 February 00:00:00, and a January date rolls back into
            // December because Calendar is lenient.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            startTime = calendar.getTime();
        }
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The stored page is shown at once, then the server is asked with direction 0 and the
        // largest stored game time.
        pageNum = 0;
        refreshPage(pageNum);
        long maxGameTime = mModel.getMaxGameTime(mGameHolder);
        //请求网络
        exeNet(pageNum, 0, maxGameTime);
    }

    /**
     * The pageNum parameter shadows the field; the callback captures it, so the refresh after the
     * response uses the page that started the request.
     */
    private void exeNet(int pageNum, int direction, long idTime) {
        if (mView != null) {
            mView.showProgress();
        }
        RequestCallBack.HttpCallBack httpCallBack = new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String response) {
                // An empty body or an empty JSON array counts as no new data: the database is
                // re-read with isGetNetFinish false, so no further request follows.
                if (TextUtils.isEmpty(response) || "[]".equals(response)) {
                    //接口返回异常就算取完最新数据,刷新一下页面
                    if (mView != null) {
                        mView.hideProgress();
                        refreshPage(pageNum, false);
                    }
                    return;
                }
                processData(response, pageNum);
            }

            @Override
            public void failed(RequestFailBean response) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(response);
                }
            }
        };
        // Range and subject are copied in just before each request; when subjectList is not loaded
        // or the position is out of range the id comes from an empty QuestionUserTypeBean.
        mGameHolder.setStartTime(startTime);
        mGameHolder.setEndTime(endTime);
        mGameHolder.setSubjectId(getSelectedSubject().getId());
        mModel.getFinishGameFromNet(mGameHolder, direction, idTime, LIMIT, httpCallBack);
    }

    private void processData(String response, int pageNum) {
        // Parsing and database writes run in this map on the io thread; the returned status code
        // is handled on the main thread below.
        Observable.just(response).map(responseText -> {
            Gson gson = new Gson();
            //这里分别对应两个接口了
            if (mGameHolder.getGameType() == 2) {//这种是深度学习
                List<StudentGameBean> studentGameBeans = gson.fromJson(responseText,
                        new StudentGameListTypeToken(this).getType());
                mModel.saveGames2Db(studentGameBeans, 6, mGameHolder);
                if (Utils.isListEmpty(studentGameBeans)) {//为空就代表数据取完了
                    isDataFromNetEmpty = true;
                }
                return 0;
            } else {//这种代表是做题历史
                GetGamesResponseBean gamesResponseBean = gson.fromJson(responseText,
                        GetGamesResponseBean.class);
                if (gamesResponseBean == null) {
                    return -1;
                }
                int code = gamesResponseBean.getCode();
                if (code == 0) {
                    mModel.saveGames2Db(gamesResponseBean.getResponseBody(), 6, mGameHolder);
                } else if (code == 107) {
                    mModel.deleteGames(mGameHolder, 6);
                    mModel.saveGames2Db(gamesResponseBean.getResponseBody(), 6, mGameHolder);
                } else {
                    // Any other code saves nothing, shows the server message and is returned as it
                    // is.
                    CustomToastUtil.showErrorToast(gamesResponseBean.getMessage());
                }

                // An empty list marks the server as exhausted for the next refreshPage call.
                if (Utils.isListEmpty(gamesResponseBean.getResponseBody())) {//为空就代表数据取完了
                    isDataFromNetEmpty = true;
                }
                return code;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer status) {
                        // 0 and 107 refresh with isGetNetFinish true, which may start the next
                        // load-more request; other codes re-read the database with false, so no
                        // further request starts.
                        if (status == 0 || status == 107) {//成功才做处理
                            exeNetFinish(pageNum);
                        } else if (mView != null) {
                            mView.hideProgress();
                            refreshPage(pageNum, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Parse errors end here: the progress is hidden but the page is not
                        // refreshed.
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

    private void exeNetFinish(int pageNum) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        refreshPage(pageNum, true);
    }

    private void refreshPage(int pageNum) {
        refreshPage(pageNum, false);
    }

    /**
     * Builds one page from the database and the local-only list; isGetNetFinish decides whether an
     * empty load-more page may start a network request.
     */
    private void refreshPage(int pageNum, boolean isGetNetFinish) {
        if (mView == null) return;
        if (pageNum == 0) {
            curOffsetNum = 0;
        }
        // Recomputed on every call so a changed filter position takes effect on the next query.
        mGameHolder.setHistoryType(getDoHistoryType());
        // At most LIMIT rows from the current offset.
        List<StudentGameBean> gameBeans = mModel.getHistoryGame(mGameHolder, curOffsetNum, LIMIT);
        //刚查询到的数据
        Set<String> distinctSet = new HashSet<>();
        for (StudentGameBean studentGameBean : gameBeans) {
            distinctSet.add(studentGameBean.getLocalId());
        }

        if (gameBeanListForLocal == null || curOffsetNum == 0) {
            gameBeanListForLocal = mModel.getLocalHistoryGame(mGameHolder);
        }

        //查询即将合并的数据中，已经在distinctSet中存在的数据
        List<StudentGameBean> needRemoves = new ArrayList<>();
        List<Integer> removePostions = new ArrayList<>();
        // A local game already present in this database page is a duplicate: it is collected with
        // its index and passed to TopicUtil.updateUnUploadGame.
        for (int i = 0; i < gameBeanListForLocal.size(); i++) {
            StudentGameBean sgb = gameBeanListForLocal.get(i);
            if (distinctSet.contains(sgb.getLocalId())) {
                needRemoves.add(sgb);
                removePostions.add(i);
                TopicUtil.updateUnUploadGame(sgb);
            }
        }
        //删除已经在数据库中存在的游戏
        gameBeanListForLocal.removeAll(needRemoves);
        if (pageNum == 0) {
            // Only database rows advance the offset; the local-only games are put at the head.
            // E.g. 12 database rows plus 3 local give 15 rows, offset 12, and 15 < 20 calls
            // loadMoreEnd; 20 rows plus 3 give 23 and more can be loaded.
            curOffsetNum = gameBeans.size();
            gameBeans.addAll(0, gameBeanListForLocal);
            mView.refreshPage(gameBeans);
            if (gameBeans.size() < LIMIT) {
                mView.loadMoreEnd();
            }
        } else {//加载更多
            // Load-more path: the offset grows by the rows just read.
            curOffsetNum += gameBeans.size();
            if (!Utils.isListEmpty(gameBeans)) {
                // The indices were taken from the local-only list that page 0 put at the head of
                // the shown list, so they point at copies shown before.
                if (!Utils.isListEmpty(removePostions)) {//删除之前的重复项
                    mView.removeUnUploadGame(removePostions);
                }
                mView.refreshPageMore(gameBeans);
            } else {//addAll为空的话都会进入,原因是本地已经没有数据了
                // The database is exhausted: stop if the server already returned nothing; else,
                // when allowed, ask for older data with direction 1 and the smallest stored game
                // time; otherwise stop.
                if (isDataFromNetEmpty) {
                    mView.loadMoreEnd();
                } else {
                    if (isGetNetFinish) {
                        long minGameTime = mModel.getMinGameTime(mGameHolder);
                        exeNet(pageNum, 1, minGameTime);
                    } else {
                        mView.loadMoreEnd();
                    }
                }
            }
        }
        // Cleared after every call, so one empty server answer ends only one load-more.
        isDataFromNetEmpty = false;
        //这里更新日期选择的文本
        if (isForStrengthen()) {
            mView.updateRangeText(getRangeText());
        }
    }

    /**
     * Selected subject name followed by a space, or an empty string when the name is null.
     */
    public String getRangeText() {
        String subject = getSelectedSubject().getName();
        String range = subject == null ? "" : subject + " ";
        return range;
    }

    @Override
    public void onLoadMore() {
        refreshPage(++pageNum, true);
    }

    @Override
    public void jump2SchoolReportPage(DoExerciseHistoryActivity activity, StudentGameBean studentGameBean) {
        //如果是诊断报告，走单独那套。
        boolean diagnosisFlag = studentGameBean.getIsHomeWork() == 2;
        if (diagnosisFlag) {//这里，先去请求网络，看下接口有没有回来
            requestGamebeanOfStrengthen(activity, studentGameBean.getServerId());
            return;
        }
        // The class set here is replaced in every branch below.
        Intent intent = new Intent(activity, KnowledgeGraphSchoolReportActivity.class);
        if (BookUtil.isSpellWords(studentGameBean.getBookId())) {//背默模块看报告
            intent.setClass(activity, SpellWordOthersSchoolReportActivity.class);
            intent.putExtra("KEY_SUBJECT_ID", studentGameBean.getSubjectId());
            intent.putExtra("KEY_GAME_TYPE", studentGameBean.getIsHomeWork());
            intent.putExtra("KEY_GAME_SERVER_ID", studentGameBean.getServerId());
        } else if (BookUtil.isChineseBasic(studentGameBean.getBookId())) {
            intent.setClass(activity, ChineseBasicOthersSchoolReportActivity.class);
            intent.putExtra("KEY_SUBJECT_ID", studentGameBean.getSubjectId());
            intent.putExtra("KEY_GAME_TYPE", studentGameBean.getIsHomeWork());
            intent.putExtra("KEY_GAME_SERVER_ID", studentGameBean.getServerId());
        } else {
            intent.setClass(activity, KnowledgeGraphSchoolReportActivity.class);
            intent.putExtra("KEY_SUBJECT_ID", studentGameBean.getSubjectId());
            intent.putExtra("KEY_GAME_TYPE", studentGameBean.getIsHomeWork());
        }
        // Extras shared by all three report screens.
        intent.putExtra("KEY_HOME_WORK_ID", studentGameBean.getHomeWorkId());
        intent.putExtra("KEY_GAME_ID", studentGameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", studentGameBean.getBookId());
        intent.putExtra("KEY_GAME_SOURCE", 1);
        activity.startActivity(intent);
    }

    public void requestGamebeanOfStrengthen(Activity activity, String serverId) {
        // An empty server id returns without showing progress or any message.
        if (TextUtils.isEmpty(serverId)) return;
        if (mView != null) {
            mView.showProgress();
        }
        mModel.requestStudentGame(serverId, new AbstractOnApiListener<StudentGameBean>() {
            @Override
            public void onSuccess(StudentGameBean o) {
                if (mView != null) {
                    mView.hideProgress();
                }
                if (o == null) {
                    CustomToastUtil.showErrorToast("接口数据异常");
                    return;
                }
                List<StudentGameBean> list = new ArrayList<>();
                list.add(o);
                // The fetched game is written to the database before the report screen opens.
                mModel.saveGames2Db(list, 6, mGameHolder);
                //这里呢需要，跳到看报告的页面，所以上面的方法需要提前
                startStrengthenReportCard(activity, o);
            }

            @Override
            public void onError(RequestFailBean result) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(result);
                }
            }
        });
    }

    //这里把跳转放在这里了
    private void startStrengthenReportCard(Activity activity, StudentGameBean gameBean) {
        Intent intent = new Intent(activity, StrengthenSchoolReportActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", gameBean.getSubjectId());
        intent.putExtra("KEY_GAME_TYPE", gameBean.getIsHomeWork());
        intent.putExtra("KEY_HOME_WORK_ID", gameBean.getHomeWorkId());
        intent.putExtra("KEY_GAME_ID", gameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", gameBean.getBookId());
        intent.putExtra("KEY_GAME_SOURCE", 1);
        activity.startActivity(intent);
    }

    @Override
    public void uploadOneGame(final StudentGameBean gameBean) {
        // When the main service is unavailable nothing happens and no progress is shown.
        final MainService mainServer = XHApplication.getXHApplication().getMainServer();
        if (mainServer != null) {
            if (mView != null) {
                mView.showProgress();
            }
            int bookType = BookProxyManager.getInstance().getBookType(gameBean.getBookId());
            mainServer.exeNetForUploadOneGame(gameBean.getBookId(), gameBean.getKId(), bookType, new CallBack() {
                @Override
                public void back(int flag, Object obj) {
                    // With the view detached the callback returns early, so the bean's status is
                    // not changed.
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();

                    // flag 1: the passed bean's status is set to 5 and the list redrawn; a
                    // returned StudentGameBean with a homework id also posts KEY_FINISH_HOME_WORK,
                    // and a data point is recorded. flag 2 sends the failure bean to the view;
                    // other flags only hide the progress.
                    if (flag == 1) {
                        gameBean.setStatus(5);
                        mView.refreshPageWhenUploaded();

                        if (obj instanceof StudentGameBean) {
                            StudentGameBean studentGameBean = (StudentGameBean) obj;
                            if (!TextUtils.isEmpty(studentGameBean.getHomeWorkId())) {
                                EventMsg eventMsg = new EventMsg("KEY_FINISH_HOME_WORK");
                                eventMsg.setObject(studentGameBean.getHomeWorkId());
                                EventBusUtil.sendMsg(eventMsg);
                            }
                            //添加埋点 刷题
                            DataPointsBuriedUtils.INSTANCE.setUploadOneGame(
                                    studentGameBean.getLocalId(),
                                    QuestionTypeMap.getSubjectName(studentGameBean.getSubjectId()),
                                    studentGameBean.getBookType(),
                                    TopicUtil.getGameNameByGameType(studentGameBean.getIsHomeWork()));
                        }

                    } else if (flag == 2) {
                        if (obj instanceof RequestFailBean) {
                            mView.httpFailed((RequestFailBean) obj);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean isForStrengthen() {
        // Type 2 switches on the cached range, the subject list and the range text.
        return mGameHolder.getGameType() == 2;
    }

    @Override
    public List<QuestionUserTypeBean> getSubjectList() {
        if (subjectList == null) {
            subjectList = depthStudyManager.getSubjectList();
        }
        return subjectList;
    }

    @Override
    public void onSubjectSelected(int position) {
        // Only stores the position; unlike onSubjectSelectedByDoHistory it does not reload, so it
        // takes effect on the next request.
        this.selectSubjectPos = position;
    }

    @Override
    public void onSubjectSelectedByDoHistory(int position) {
        this.selectSubjectPos = position;
        onRefresh();
    }

    @Override
    public List<String> getSubjectListByDoHistory() {
        // Built once; positions 0, 1 and 2 of these labels map to the cases in getDoHistoryType.
        if (subjectListByDoHistory == null) {
            subjectListByDoHistory = new ArrayList<>();
            subjectListByDoHistory.add("全部");
            subjectListByDoHistory.add("自练");
            subjectListByDoHistory.add("作业");
        }
        return subjectListByDoHistory;
    }

    public int getDoHistoryType() {
        // With homework turned off the filter is always 1, whatever the position.
        if (!ModuleConfigManager.getInstance().isHomeworkOpen()) {
            return 1;
        }
        //取值规则：-1：全部作业和自练  1:自练  其它：作业
        switch (selectSubjectPos) {
            case 0:
                return -1;//all
            case 1:
                return 1;
            case 2:
                return 0;//work
        }
        return -1;
    }

    private QuestionUserTypeBean getSelectedSubject() {
        // Falls back to an empty bean when the list is not loaded or the position is out of range,
        // so callers never get null.
        if (!Utils.isListEmpty(subjectList) && selectSubjectPos >= 0 && selectSubjectPos < subjectList.size()) {
            return subjectList.get(selectSubjectPos);
        } else {
            return new QuestionUserTypeBean();
        }
    }

    @Override
    public void exeGetDepthStudyGameList() {
        // Saves the current subject and range as JSON, which initForStrengthen reads back. The
        // stored page is shown before the stored games are deleted, and the request uses idTime 0.
        StrengthenCacheBean strengthenCacheBean = new StrengthenCacheBean(getSelectedSubject().getId(), startTime.getTime(), endTime.getTime());
        //这里应该用一个json存起来
        PaperDBManager.updateStrengthenSolutionCache(new Gson().toJson(strengthenCacheBean));
        //刷新页面
        pageNum = 0;
        refreshPage(pageNum);
        //删除游戏
        mModel.deleteGames(mGameHolder, 6);
        //请求网络
        long idTime = 0L;
        exeNet(pageNum, 0, idTime);
    }

    /*
     * 供V层调用的一些取值方法
     */
    @Override
    public String getBookId() {
        return mGameHolder.bookId;
    }

    @Override
    public String getStartTime() {
        // Formatted by TimeUtil from the current range bound.
        return TimeUtil.getYea2DayFromDate(startTime);
    }

    public Date getStartTimeDate() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return TimeUtil.getYea2DayFromDate(endTime);
    }

    public Date getEndTimeDate() {
        return endTime;
    }

    @Override
    public int getSelectSubjectPos() {
        return selectSubjectPos;
    }

    @Override
    public void setTimeSelect(Date date, int type) {
        // Type 1 sets the start to 00:00:00.000 and type 2 the end to 23:59:59.000; a choice that
        // would cross the other bound is rejected with a toast, e.g. end 10 May and a new start of
        // 12 May leaves the range unchanged. Other type values change nothing but still notify the
        // view.
        if (type == 1) {
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date dayStart = calendar.getTime();
            if (endTime != null && dayStart.after(endTime)) {//开始时间大于结束时间
                CustomToastUtil.showInfoToast("开始时间不能大于结束时间");
                return;
            }
            startTime = dayStart;
        } else if (type == 2) {
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 0);
            Date dayEnd = calendar.getTime();
            if (startTime != null && dayEnd.before(startTime)) {//开始时间大于结束时间
                CustomToastUtil.showInfoToast("开始时间不能大于结束时间");
                return;
            }
            endTime = dayEnd;
        }
        if (mView != null) {
            mView.updateStartEndTime();
        }
    }

    /**
     * Only gameType, bookId, subjectId and termId are written to a Parcel; studentId, the range
     * and historyType are transient and come back as 0 or null after unparcelling.
     */
    public static class GameHolder implements Parcelable {
        private int gameType;
        private String bookId;
        private int subjectId;
        private int termId;

        //增加studentId
        private transient int studentId;

        private transient Date startTime;
        private transient Date endTime;

        //这里代表着做题历史
        private transient int historyType;

        public GameHolder(int gameType, String bookId, int subjectId, int termId) {
            this.gameType = gameType;
            this.bookId = bookId;
            this.subjectId = subjectId;
            this.termId = termId;
        }

        /**
         * Must read the fields in the same order writeToParcel writes them.
         */
        protected GameHolder(Parcel in) {
            gameType = in.readInt();
            bookId = in.readString();
            subjectId = in.readInt();
            termId = in.readInt();
        }

        public static final Creator<GameHolder> CREATOR = new Creator<GameHolder>() {
            @Override
            public GameHolder createFromParcel(Parcel in) {
                return new GameHolder(in);
            }

            @Override
            public GameHolder[] newArray(int size) {
                return new GameHolder[size];
            }
        };

        public int getStudentId() {
            return studentId;
        }

        /**
         * Setters return this so calls can be chained; setHistoryType is the only one that does
         * not.
         */
        public GameHolder setStudentId(int studentId) {
            this.studentId = studentId;
            return this;
        }

        public int getGameType() {
            return gameType;
        }

        public GameHolder setGameType(int gameType) {
            this.gameType = gameType;
            return this;
        }

        public String getBookId() {
            return bookId;
        }

        public GameHolder setBookId(String bookId) {
            this.bookId = bookId;
            return this;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public GameHolder setSubjectId(int subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public int getTermId() {
            return termId;
        }

        public GameHolder setTermId(int termId) {
            this.termId = termId;
            return this;
        }

        public Date getStartTime() {
            return startTime;
        }

        public GameHolder setStartTime(Date startTime) {
            this.startTime = startTime;
            return this;
        }

        public Date getEndTime() {
            return endTime;
        }

        public GameHolder setEndTime(Date endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(gameType);
            dest.writeString(bookId);
            dest.writeInt(subjectId);
            dest.writeInt(termId);
        }

        public int getHistoryType() {
            return historyType;
        }

        public void setHistoryType(int historyType) {
            this.historyType = historyType;
        }
    }
}
