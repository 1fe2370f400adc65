/*
 * Drives a homework list screen showing either finished or unfinished homework, as chosen when the
 * presenter is initialised. A pull-to-refresh asks the model for time bounds on an IO thread,
 * sends a 30-item network request, and on success merges any updated items into the shown list. It
 * then reads homework newer than the top item, or the whole list when clearData is set. Scrolling
 * to the bottom does the same with older items, appending them after the last one. The shown list
 * is kept newest first by creation time, and every RxJava subscription is kept so onDestroy can
 * dispose it.
 */
package com.xh.abrustu.homework.presenter.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.abrustu.aspectj.dataversioncheck.DataVersionCheck;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.presenter.impl.BookDetailPresenter;
import com.xh.abrustu.homework.bean.HomeWorkListReqBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.bean.HomeworkBean;
import com.xh.abrustu.homework.model.IHomeWorkModel;
import com.xh.abrustu.homework.model.impl.HomeWorkModel;
import com.xh.abrustu.homework.presenter.IHomeWorkPresenter;
import com.xh.abrustu.homework.ui.IHomeWorkView;
import com.xh.abrustu.homework.ui.impl.HomeWorkDetailActivity;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.ListUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkPresenter extends XhBasePresenter<IHomeWorkView> implements IHomeWorkPresenter {
    /**
     * Built in the constructor with this presenter passed in, so network and local-read results
     * come back through the on...Back and on...Success/Failed callbacks below.
     */
    private IHomeWorkModel homeWorkModel;
    /**
     * Selects which list this presenter serves and is sent with every request; it also decides
     * whether a newly finished item is dropped from or merged into the shown list.
     */
    private boolean isFinished;
    /**
     * Holds every subscription started here so onDestroy can dispose the ones still running.
     */
    private List<Disposable> disposableList;

    /**
     * Returns one of two unit words: the first when BookUtil.isEnglish says the book type is
     * English, the second for any other type.
     */
    public static String getHomeWorkUnit(int bookType) {
        return BookUtil.isEnglish(bookType) ? "篇" : "局";
    }

    /**
     * Subject filter passed to every local read; 0 until setCurrentSubjectPosition sets it.
     */
    private long currentSubjectId = 0;
    /** 默认清除adapter数据 */
    private boolean clearData = true;

    public HomeWorkPresenter() {
        homeWorkModel = new HomeWorkModel(this);
        disposableList = new ArrayList<>();
    }

    @Override
    public void init(Bundle bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a bundle without it gives the
        // unfinished list.
        isFinished = bundle.getBoolean("KEY_IS_FINISHED");
    }

    /**
     * Switching subject empties the shown list and marks it loading before the new read, so items
     * of the old subject never mix with the new ones. The read starts with whatever clearData
     * holds, which is true unless setClearData changed it.
     */
    public void setCurrentSubjectPosition(long currentSubjectId) {
        this.currentSubjectId = currentSubjectId;
        if (mView == null) {
            return;
        }
        mView.setListNoMoreData(false);
        mView.setListOnLoading(true);
        mView.getAdapterList().clear();
        mView.notifyAllData();
        loadNewHomeWork();
    }

    @Override
    public void startHomeWorkDetail(Activity activity, HomeWorkResBean bean) {
        String bookId = bean.getBookId();
        String homeWorkId = bean.getId();

        // With a view attached, an empty homework id or book id shows a dialog and stops before
        // any intent is built.
        if (TextUtils.isEmpty(homeWorkId) && mView != null) {
            mView.showDialog("提示", "作业Id为空，不可跳转作业详情页面。请联系启明老师", "好的，我知道了");
            return;
        }

        if (TextUtils.isEmpty(bookId) && mView != null) {
            mView.showDialog("提示", "书本Id为空，不可跳转作业详情页面。请联系启明老师", "好的，我知道了");
            return;
        }

        Intent intent = new Intent(activity, HomeWorkDetailActivity.class);

        int gameCount = bean.getGameCount();
        long createTime = bean.getCreateTime();

        intent.putExtra("status", bean.getStatus());
        intent.putExtra("gameCount", gameCount);
        intent.putExtra("createTime", createTime);
        intent.putExtra("homeWorkId", homeWorkId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("type", bean.getType());
        intent.putExtra("subjectId", bean.getSubjectId());
        intent.putExtra("teacherName", bean.getTeacherName());
        intent.putExtra("bookName", bean.getBookName());
        final int finishCount = bean.getFinishCount();
        // Remaining games are the total minus the finished ones, e.g. 10 games with 3 finished
        // gives 7.
        intent.putExtra("KEY_HOME_WORK_NUM", gameCount - finishCount);
        intent.putExtra("finished", bean.getIsFinish() == 1);
        intent.putExtra("finishCount", finishCount);
        intent.putExtra("accuracy", bean.getAccuracy());
        intent.putExtra("homeworkType", bean.getHomeWorkType());
        intent.putExtra("questionCount", bean.getQuestionCount());
        intent.putExtra("timeLong", bean.getTimeLong());
        String wordQuestionType = bean.getWordQuestionType();
        List<Integer> list = new ArrayList<>();
        // The comma-separated type string becomes a list of ints, e.g. "1,3" gives [1, 3].
        // Integer.parseInt throws NumberFormatException on any part that is not a plain integer,
        // such as " 3" or an empty part from "1,,3".
        if (!TextUtils.isEmpty(wordQuestionType)) {
            String[] split = wordQuestionType.split(",");
            for (String s : split) {
                final int i = Integer.parseInt(s);
                list.add(i);
            }
        }

        intent.putExtra("questionTypeList", (ArrayList<Integer>) list);
        intent.putExtra("proofModel", bean.getProofModel());
        intent.putExtra("maxCount", bean.getMaxCount());
        intent.putExtra("target", bean.getTarget());
        intent.putExtra("isTarget", bean.getIsTarget());
        intent.putExtra("tagtext", bean.getTagText());
        intent.putExtra("endTime", bean.getEndTime());
        intent.putExtra("homeworkName", bean.getHomeWorkName());
        intent.putExtra("KEY_WRONG_QUESTIONS_SWITCH", bean.isWrongQuestionsSwitch());
        intent.putExtra("openStatus", bean.getOpenStatus());
        intent.putExtra("exempt", bean.getExempt());
        intent.putExtra("isRedo", bean.getRedo());
        intent.putExtra("sourceHomeworkType", bean.getSourceHomeWorkType());
        intent.putExtra("KEY_HOMEWORK_WRONG", bean.getWrongRest());
        intent.putExtra("dataVersion", bean.getDataHomeWork());

        activity.startActivity(intent);
    }

    /**
     * 获取最新一个作业的时间
     */
    private long getFirstHomeWorkTime(List<HomeWorkResBean> list) {
        // Gives 0 for an empty list; the first item is the newest because the list is kept in
        // descending creation time.
        HomeWorkResBean first = ListUtils.firstItem(list);

        return first != null ? first.getCreateTime() : 0;
    }

    /**
     * 获取最后一个作业的时间
     */
    private long getLastHomeWorkTime(List<HomeWorkResBean> list) {
        // Gives 0 for an empty list; the last item is the oldest, so its time is where older pages
        // start.
        HomeWorkResBean last = ListUtils.lastItem(list);

        return last != null ? last.getCreateTime() : 0;
    }

    private void getRefreshLatestTimeArgs() {
        // The model's time lookup runs on an IO thread, and the request is sent on the main
        // thread. The first array element is used as the create time and the second as the update
        // time. Type 0 marks this as a refresh rather than a load-more.
        Disposable d = Observable.create((ObservableEmitter<long[]> e) -> {
            e.onNext(homeWorkModel.getRefreshHomeworkTimes(isFinished));
            e.onComplete();
        })
                //指定被观察者线程
                .subscribeOn(Schedulers.io())
                //指定观察者线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((long[] times) -> {
                    if (mView != null) {
                        mView.setListOnLoading(true);
                    }

                    loadHomeWorkList(times[0], times[1], 0);
                });
        disposableList.add(d);
    }

    /**
     * Like getRefreshLatestTimeArgs, but it uses the model's load-more times, sends type 1, and
     * does nothing without a view.
     */
    private void getLoadMoreTimeArgs() {
        if (mView == null) {
            return;
        }

        Disposable d = Observable.create((ObservableEmitter<long[]> e) -> {
            e.onNext(homeWorkModel.getLoadMoreHomeworkTimes(isFinished));
            e.onComplete();
        })
                //指定被观察者线程
                .subscribeOn(Schedulers.io())
                //指定观察者线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((long[] times) -> loadHomeWorkList(times[0], times[1], 1));
        disposableList.add(d);
    }

    private void loadHomeWorkList(long latestCreateTime, long latestUpdateTime, int type) {
        HomeWorkListReqBean bean = new HomeWorkListReqBean();
        // One request asks for at most 30 items and sends the finished flag as 1 or 0.
        bean.setPageSize(30);
        bean.setCreateTime(latestCreateTime);
        bean.setUpdateTime(latestUpdateTime);
        bean.setType(type);
        bean.setIsFinish(isFinished ? 1 : 0);

        if (mView != null) {
            // The view is told the request type (0 refresh, 1 load-more) before the model starts
            // the request.
            mView.onNetWorkStart(type);
        }

        homeWorkModel.refreshHomeWorkList(bean);
    }

    @Override
    public void refreshHomeWorkList() {
        if (mView == null) {
            return;
        }

        // The shown list is only emptied when clearData is set; with it cleared, the current items
        // stay and later only newer ones are prepended.
        if (clearData && !Utils.isListEmpty(mView.getAdapterList())) {
            mView.getAdapterList().clear();
            mView.notifyAllData();
        }

        getRefreshLatestTimeArgs();

        // Only a refresh of the unfinished list posts the count event.
        if (!isFinished) {
            //未完成，下拉刷新，更新作业数
            EventBusUtil.sendMsg(new EventMsg("EVENT_HOMEWORK_COUNT2"));
        }
    }

    @Override
    public void refreshHistoryHomeWorkList() {
        if (mView == null) {
            return;
        }
        mView.showLoadingProcessFooter();
        mView.setListOnLoading(true);
        getLoadMoreTimeArgs();
    }

    @Override
    public void onRefreshHomeWorkListSuccess(HomeworkBean bean) {
        if (mView == null) {
            return;
        }

        // An isDelete of 0 forces a full reload. Any other value keeps the current clearData,
        // which setClearData may have set to false.
        if (bean.getIsDelete() == 0) {
            clearData = true;
        }

        mView.onNetWorkEnd();

        // 更新作业数据
        refreshUpdateList(bean);

        mView.showLoadingProcessFooter();

        // After the server sync, items are read through the model. With clearData they replace the
        // list, otherwise newer ones are prepended in onLoadNewHomeWorkBack.
        loadNewHomeWork();
    }

    /**
     * 更新作业数据
     */
    private void refreshUpdateList(HomeworkBean bean) {
        if (mView == null) {
            return;
        }

        List<HomeWorkResBean> updateList = bean.getUpdateHomeWorkList();
        List<HomeWorkResBean> allList = mView.getAdapterList();

        if (Utils.isListEmpty(updateList) || Utils.isListEmpty(allList)) {
            // 更新作业数据为空 不需要刷新数据
            return;
        }

        // Indexes the shown items by homework id; if two share an id, the later one wins the map
        // entry.
        Map<String, HomeWorkResBean> homeWorkResBeans = new HashMap<>();

        for (HomeWorkResBean datum : allList) {
            // key:homeworkId，value:作业实体类
            homeWorkResBeans.put(datum.getId(), datum);
        }

        for (int i = 0; i < updateList.size(); i++) {
            HomeWorkResBean item = updateList.get(i);
            HomeWorkResBean oldItem = homeWorkResBeans.get(item.getId());

            if (homeWorkResBeans.keySet().contains(item.getId())) {

                // In the unfinished list, an update marking the item finished (status 1 or
                // isFinish 1) removes it. Otherwise the updated object replaces the old one at the
                // same position.
                if ((item.getStatus() == 1 || item.getIsFinish() == 1) && !isFinished) {
                    // 已完成状态的作业 源作业已存在于 未完成作业列表中时 需要从list中删除
                    allList.remove(oldItem);
                } else {
                    // The download status is read asynchronously and looked up by this new object,
                    // which the next line has already put into the list.
                    initHomeworkBookStatusAndRefresh(item);
                    allList.set(allList.indexOf(oldItem), item);
                }
            } else {
                // An update for an id not shown is only considered for the finished list, where it
                // may have just become finished; in the unfinished list it is ignored.
                if (isFinished) {
                    // 已完成状态的作业列表刷新时，新的update作业数据不在已完成作业列表内
                    updateHomeworkOfFinished(allList, item);
                }
            }
        }

        mView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only reached with a non-empty list, because refreshUpdateList returns early on an empty one.
     */
    private void updateHomeworkOfFinished(List<HomeWorkResBean> allList, HomeWorkResBean item) {
        // 已完成状态的作业列表刷新时，新的update作业数据不在已完成作业列表内

        if (item.getStatus() == 1 && item.getFinishCount() > 0) {
            // 如果作业创建时间 晚于 作业列表最后一项的作业时间 ，就插入到作业列表中
            // 如果作业创建时间 早于 作业列表最后一项的作业，就不显示
            long lastHomeWorkTime = getLastHomeWorkTime(allList);
            // Only items newer than the oldest shown one are inserted, e.g. last item at 1000 and
            // update at 1500 is added, at 800 it is skipped. Older items are left to the load-more
            // path.
            if (item.getCreateTime() > lastHomeWorkTime) {
                addBeanToListAndResort(allList, item);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initHomeworkBookStatusAndRefresh(HomeWorkResBean bean) {
        // Reads the local download status on an IO thread and updates the item on the main thread.
        // The position is found by indexOf, so an item no longer in the list is updated without a
        // redraw; an error shows a toast with its message.
        Disposable d = Observable.just(bean)
                // 在IO线程中读取本地文件下载的状态
                .subscribeOn(Schedulers.io())
                .map(homeWorkResBean -> homeWorkModel.getHomeworkFileDownloadStatus(homeWorkResBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bookDownloadStatus) -> {
                    // 在UI线程中 刷新作业下载状态
                    if (mView == null) {
                        return;
                    }

                    bean.setFileDownloadStatus(bookDownloadStatus);
                    int position = mView.getAdapterList().indexOf(bean);
                    if (position != -1) {
                        mView.notifyItemChange(position);
                    }
                }, (e) -> CustomToastUtil.showErrorToast(e.getMessage()));
        disposableList.add(d);
    }

    /**
     * Adds the item and re-sorts by creation time, newest first. Collections.sort is stable, so
     * items with equal times keep their order.
     */
    private void addBeanToListAndResort(List<HomeWorkResBean> allList, HomeWorkResBean item) {
        allList.add(item);
        Collections.sort(allList, (t1, t2) -> {
            // 按创建时间降序排序
            if (t1.getCreateTime() > t2.getCreateTime()) {
                return -1;
            } else if (t1.getCreateTime() < t2.getCreateTime()) {
                return 1;
            }

            return 0;
        });
    }

    @Override
    public void onRefreshHomeWorkListFailed(RequestFailBean bean) {
        if (mView == null) {
            return;
        }

        // A failed refresh shows the error footer, ends the network state and passes the failure
        // to the view.
        mView.showLoadingErrorFooter();

        mView.onNetWorkEnd();
        mView.httpFailed(bean);
    }

    @Override
    public void onRefreshHistoryHomeWorkListSuccess(HomeworkBean bean) {
        if (mView == null) {
            return;
        }
        mView.onNetWorkEnd();

        // 更新作业数据
        refreshUpdateList(bean);

        // An empty page of created items means nothing older remains, so the done footer is shown.
        // Otherwise the older items are read locally from after the last shown one.
        List<HomeWorkResBean> loadMoreList = bean.getCreateHomeWorkList();
        if (Utils.isListEmpty(loadMoreList)) {
            // 没有作业了
            mView.showLoadingDoneFooter();
            LogUtils.d("作业列表", "作业数总计：" + mView.getAdapterList().size());
            return;

        }

        loadHistoryHomeWork();
    }

    @Override
    public void onRefreshHistoryHomeWorkListFailed(RequestFailBean bean) {
        if (mView == null) {
            return;
        }

        mView.onNetWorkEnd();
        // Loading is turned off here so a later scroll can try again after the error.
        mView.setListOnLoading(false);
        mView.httpFailed(bean);
        mView.showLoadingErrorFooter();
    }

    @Override
    @DataVersionCheck(checkLocation = 1, value = 1)
    public void jump2DoExercisePage(Activity activity, HomeWorkResBean bean) {
        // Remaining count is total games minus finished ones, e.g. 8 and 5 gives 3.
        final int homeworkNum = bean.getGameCount() - bean.getFinishCount();
        Utils.saveLogBeforeDoHomework("作业列表做题", bean.getBookId(), bean.getId(), null, homeworkNum, "是否完成：" + (bean.getIsFinish() == 1));

        SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        selectQuestionBean.setBookId(bean.getBookId());
        selectQuestionBean.setBookName(bean.getBookName());
        selectQuestionBean.setHomeWorkId(bean.getId());
        selectQuestionBean.setHomeworkNum(homeworkNum);
        selectQuestionBean.setWrongRest(bean.isWrongRest());
        selectQuestionBean.setHomeworkType(bean.getHomeWorkType());
        selectQuestionBean.setSubjectId(bean.getSubjectId());
        // A null sub-type counts as 0. A wrong-question repository book with 0 is then given
        // sub-type 1, and any other book keeps its value.
        int homeWorkSonType = bean.getHomeWorkSonType() != null ? bean.getHomeWorkSonType() : 0;
        if (BookUtil.isWrongRepository(bean.getBookId()) && homeWorkSonType == 0) {
            // 错题仓中的作业没有子类型时，按子类型1处理
            homeWorkSonType = 1;
        }
        selectQuestionBean.setHomeworkSonType(homeWorkSonType);

        // 记录作业准确率
        {
            ScoreLevelRule.addEnglishAccuracy(bean.getBookId(), bean.getId(), bean.getAccuracy());
        }

        // The listener only shows or hides the view's progress bar, and skips both once the view
        // is gone.
        SelectQuestionJudgePresenter selectQuestionJudgePresenter = new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {

            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgressBar();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgressBar();
                }
            }
        });

        selectQuestionJudgePresenter.selectQuestion(activity, selectQuestionBean);
    }

    @Override
    public void startBookStore(Activity activity, HomeWorkResBean bean, int type) {
        BookDetailPresenter.startBookStore(activity, bean.getBookId(), type);
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshOnBookExistChange(String bookId, int type) {
        // Loads the download status of one book and applies it on the main thread to every shown
        // item with that book id, redrawing each one, since several homework items may share a
        // book.
        new FileDownloadStatusDaoHelper()
                .load(bookId, (bookDownloadStatus) ->
                        ViewHandler.runOnMain(() -> {
                            if (mView == null) {
                                return;
                            }
                            List<HomeWorkResBean> list = mView.getAdapterList();
                            for (int i = 0; i < list.size(); i++) {
                                HomeWorkResBean resBean = list.get(i);
                                if (resBean.getBookId().equals(bookId)) {
                                    resBean.setFileDownloadStatus(bookDownloadStatus);
                                    mView.notifyItemChange(i);
                                }
                            }
                        }, mView));
    }

    @Override
    public void loadNewHomeWork() {
        if (mView == null) {
            return;
        }

        long latestCreateTime = 0;
        // When clearData is true, 0 asks for all items, which then replace the shown list.
        // Otherwise only items newer than the top item are fetched, because the list is kept
        // newest first.
        if (!clearData) {
            // The first item is the newest, so its time is the lower bound for new items; an empty
            // list gives 0.
            latestCreateTime = getFirstHomeWorkTime(mView.getAdapterList());
        }

        homeWorkModel.loadNewHomeWork(latestCreateTime, currentSubjectId, isFinished);
    }

    @Override
    public void loadHistoryHomeWork() {
        if (mView == null) {
            return;
        }

        // The oldest shown time is where the next older page starts; an empty list gives 0.
        long lastHomeWorkTime = getLastHomeWorkTime(mView.getAdapterList());
        homeWorkModel.loadHistoryHomeWork(lastHomeWorkTime, currentSubjectId, isFinished);
    }

    @Override
    public void onLoadNewHomeWorkBack(List<HomeWorkResBean> newList) {
        if (mView == null) {
            return;
        }

        // With clearData the whole list was asked for (loadNewHomeWork): it replaces the shown one.
        if (clearData) {
            mView.getAdapterList().clear();
        }
        // New items are inserted at index 0 because they are newer than everything shown. E.g.
        // with 5 items shown and 2 returned, the list becomes those 2 followed by the 5.
        mView.getAdapterList().addAll(0, newList);
        mView.notifyAllData();

        if (clearData) {
            mView.listScrollToTop();
        }

        // 直接根据列表中的item判断，是否需要显示空数据视图
        if (mView.getAdapterList().isEmpty()) {
            mView.onNoData();
        } else {
            mView.removeEmptyView();
        }

        LogUtils.d("作业列表", "下拉完成");

        mView.setListOnLoading(false);

        // A load-more that first triggered this read leaves the loading footer visible; loading is
        // set again and continues with older items. A pull-to-refresh resets clearData and is
        // excluded here.
        if (!clearData && mView.isLoadingProcessbarVisible()) {
            // 下拉刷新，会重新clearData
            // 如果是底部的loadHistory触发loadNewHomeWork，继续loadHistoryHomeWork
            // 底部的loadHistory没复位isOnLoading为false
            mView.setListOnLoading(true);
            loadHistoryHomeWork();
        }

        // 恢复默认清除adapter数据
        clearData = true;
    }

    @Override
    public void onLoadHistoryHomeWorkBack(List<HomeWorkResBean> newList) {
        if (mView == null) {
            return;
        }

        List<HomeWorkResBean> adapterList = mView.getAdapterList();
        // The size before appending decides the redraw: an empty list is fully redrawn. Otherwise
        // only the new range is reported, e.g. 30 shown and 20 added gives an insert of 20 at
        // position 30.
        int originalSize = adapterList.size();

        adapterList.addAll(newList);

        if (originalSize == 0) {
            mView.getAdapter().notifyDataSetChanged();
        } else {
            mView.getAdapter().notifyItemRangeInserted(originalSize, newList.size());
        }

        mView.setListOnLoading(false);

        // No local older items means asking the server for the next older page through
        // refreshHistoryHomeWorkList.
        if (newList.isEmpty()) {
            refreshHistoryHomeWorkList();
        }

    }

    /**
     * 根据作业Id查询作业在列表中的位置
     *
     * @return -1 ：未找到 ； 其他值 ：真实位置
     */
    private int findHomeWorkPositionById(String homeworkId) {
        if (mView == null) {
            return -1;
        }

        List<HomeWorkResBean> list = mView.getAdapterList();

        // Linear scan that returns the first item whose id matches.
        for (int i = 0; i < list.size(); i++) {
            if (homeworkId.equals(list.get(i).getId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 刷新作业列表
     * 作业完成题数或者正确率发生了变更
     */
    @Override
    public void refreshHomeWorkCount(String homeworkId) {
        // notifyItemChange 会触发 item 的 onBind 对 item 重新赋值

        int position = findHomeWorkPositionById(homeworkId);

        if (position == -1) {
            // 没找到对应的Id
            return;
        }

        if (mView != null) {
            HomeWorkResBean resBean = mView.getAdapterList().get(position);
            // A null item counts as not finished.
            boolean isFinish = resBean != null && resBean.getIsFinish() == 1;
            // In the unfinished list, an item now finished is removed from the view. Every other
            // change only redraws the row, which rebinds it from the updated bean.
            if (!isFinished && isFinish) {
                // 未完成作业，该作业已完成, 需delete
                mView.notifyItemDelete(position);
            } else {
                mView.notifyItemChange(position);
            }
        }
    }

    /**
     * Setting false makes the next reload keep the shown items and fetch only newer ones;
     * onLoadNewHomeWorkBack sets it back to true.
     */
    public void setClearData(boolean clearData) {
        this.clearData = clearData;
    }

    /**
     * Disposes each subscription still running so no callback reaches a destroyed view, then
     * releases the model's own resources.
     */
    public void onDestroy() {
        if (!Utils.isListEmpty(disposableList)) {
            for (Disposable disposable : disposableList) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }

        homeWorkModel.dispose();
    }
}
