/*
 * Runs the student home page: it fetches the user's profile and book list from the server, keeps
 * only the subjects the user chose, stores the result in the local database and pushes the header
 * values and subject lists to the view, falling back to the stored copy when the request fails.
 * From the same data it works out which books need a download, by comparing each book's library
 * version with its locally stored download status. It then drives the batch download service
 * through a bound binder and a callback that keeps per-book results and the active-task count
 * current. The shared maps must be filled in a set order: refreshPage builds bookBeanMap before
 * loadBookDownloadStatus reads it, and bookIdsNeedDownload and currentDownloadResult must be
 * filled before startBatchDownload runs in the binder callback.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.xh.abrustu.R;
import com.xh.abrustu.ancient.bean.AncientWeekFinishPopBean;
import com.xh.abrustu.ancient.model.impl.AncientProseModelImpl;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.homepage.dialoghelper.DialogHelper;
import com.xh.abrustu.homepage.model.IHomePageModel;
import com.xh.abrustu.homepage.model.impl.HomePageModel;
import com.xh.abrustu.homepage.presenter.IHomePagePresenter;
import com.xh.abrustu.homepage.ui.IHomePageView;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.networkapi.PkGameApiImpl;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.common.base.XHApplication;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.GetUserInfoReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.IntegrityScoreRule;
import com.xh.common.spellword.common.http.BaseResponseBeanHelper;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.SubscriptionRemindDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.zalnerex.service.box.BoxServer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Most view calls are guarded by a null check on mView, so network, Rx and service callbacks that
 * arrive after the view has detached are dropped instead of failing.
 */
public class HomePagePresenter extends XhBasePresenter<IHomePageView> implements IHomePagePresenter {

    /**
     * Reads and writes the cached user info in the database and looks up single books for
     * checkTopic.
     */
    private IHomePageModel mHomePageModel;

    /**
     * Subject ids are loaded once from BookCityManager on the first getUserInfo call and then
     * reused. They are sent with the request and also filter which returned subjects are shown.
     */
    private List<Integer> subjects;

    private String userName;

    /**
     * Holds the books shown in the subject lists, keyed by book id, and is rebuilt on each
     * loadBookDownloadStatus. The download callbacks change these same objects in place, so a
     * later notifyAllData redraws the new state.
     */
    private ConcurrentHashMap<String, BookBean> adapterListBookMap;
    /**
     * Holds the books from the version list, keyed by id, and is rebuilt by each refreshPage.
     * loadBookDownloadStatus reads it to compare server versions with local download records.
     */
    private HashMap<String, BookBean> bookBeanMap;
    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();

    /**
     * Stays null until the view finishes binding the service, and onServiceUnbind sets it back to
     * null. Each path that needs it binds first when it is null.
     */
    private BatchDownloadService.BatchDownloadBinder downloadBinder;
    /**
     * Built once in the constructor and registered with the binder in startBatchDownload or
     * batchDownload, so the service's progress reaches this presenter.
     */
    private BatchDownloadService.BatchDownloadCallBack batchDownloadCallBack;

    /**
     * Recomputed by each loadBookDownloadStatus. It holds non-knowledge books that have no local
     * download record or whose recorded version differs from the server version.
     */
    private volatile List<BookBean> booksNeedDownload;
    /**
     * Batch download results keyed by book id. It is merged from the binder when attaching to a
     * running service, and cleared and refilled when a new batch is started here. Every
     * active-task count is derived from it.
     */
    private ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult;
    /**
     * Book ids handed to the binder by startBatchDownload. They are set just before the service is
     * bound.
     */
    private List<String> bookIdsNeedDownload;
    /**
     * Taken from the latest server response and passed to DialogHelper when deciding which dialog
     * to show.
     */
    private boolean isNewStudent;
    public final String[] String_SWIPE_ITEM_OPERATIONS = {"归档", "删除"};
    /**
     * The Rx chain that processes the server's user info. onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Set only by a successful server refresh, never from the database fallback, so checkTopic
     * does nothing until one has completed.
     */
    private UserInfoBean userInfoBean;

    public HomePagePresenter() {
        // Each callback below refreshes the view and recounts active tasks, which are entries
        // whose status is neither 2 nor -1. For example, statuses 0, 2, -1 and 1 give a count of
        // 2.
        batchDownloadCallBack = new BatchDownloadService.BatchDownloadCallBack() {
            @Override
            public synchronized void onTaskStart(String bookId) {
                if (null != mView) {
                    // 更新所有item
                    mView.notifyAllData();
                    int downloadCount = 0;
                    for (String id : currentDownloadResult.keySet()) {
                        BatchDownloadResult downloadResult = currentDownloadResult.get(id);
                        if (downloadResult.getStatus() != 2
                                && downloadResult.getStatus() != -1) {
                            downloadCount++;
                        }
                    }
                    mView.setBatchDownload(downloadCount, 2);

                    // 更新所有item
                    mView.notifyBatchProgressAll(bookId);
                }
            }

                @Override
                public synchronized void onTaskDownloading(String bookId, String bookName, int maxProgress) {
                    if (null != mView) {
                        // 更新某个item
                        mView.notifyBatchDownloadingProgress(bookId);
                    }
                }

                @Override
                public synchronized void onTaskFinish(String bookId, String bookName) {
                    // Re-reads the finished book's download record from the database, so the
                    // displayed bean shows its new downloaded flags.
                    FileDownloadStatus fileDownloadStatus = fileDownloadStatusDaoHelper.load(bookId);
                    boolean[] status = FileDownloadStatusDaoHelper.getBookDownloadStatus(fileDownloadStatus);
                    // 更新某个item
                    BookBean bookBeanInCacheList = adapterListBookMap.get(bookId);
                    if (null != bookBeanInCacheList) {
                        bookBeanInCacheList.setBookDownloadStatus(status);
                    }
                    if (null != mView) {
                        // 更新所有item
                        mView.notifyAllData();
                        // After redrawing, there is nothing to count when no batch results are
                        // tracked.
                        if (null == currentDownloadResult || currentDownloadResult.size() == 0) {
                            return;
                        }

                        int downloadCount = 0;
                        for (String id : currentDownloadResult.keySet()) {
                            BatchDownloadResult downloadResult = currentDownloadResult.get(id);
                            if (downloadResult.getStatus() != 2
                                    && downloadResult.getStatus() != -1) {
                                downloadCount++;
                            }
                        }
                        mView.setBatchDownload(downloadCount, 2);

                        // 更新所有item
                        mView.notifyBatchProgressAll(bookId);
                    }
                }

                @Override
                public void onDownloadFinish() {
                    if (null == currentDownloadResult || null == mView) {
                        return;
                    }
                    // A task counts as failed when isDownloadSuccess is false. Disk-space failures
                    // are recognised by comparing the failure reason with the text of the
                    // disk-space string resource.
                    boolean showDiskSpaceWarning = false;
                    int failCount = 0;
                    String diskSpaceWarningMsg = StringUtils.loadStringRes(R.string.disk_space_not_enough);
                    for (Iterator<String> iterator = currentDownloadResult.keySet().iterator(); iterator.hasNext(); ) {
                        String bookId = iterator.next();
                        BatchDownloadResult result = currentDownloadResult.get(bookId);
                        if (!result.isDownloadSuccess()) {
                            failCount++;
                            if (TextUtils.equals(diskSpaceWarningMsg, result.getFailReason())) {
                                showDiskSpaceWarning = true;
                            }
                        }
                    }
                    // With 3 results of which 1 failed, the view gets a count of 1 in mode 4. With
                    // no failures it gets 0 in mode 3.
                    if (failCount > 0) {
                        mView.setBatchDownload(failCount, 4);
                        if (showDiskSpaceWarning) {
                            mView.showDiskSpaceNotEnoughDialog();
                        }
                    } else {
                        mView.setBatchDownload(0, 3);
                    }
                }

                @Override
                public void onNewTaskCreated(BatchDownloadResult result) {
                    // New tasks are recorded only once a result map exists, which happens after a
                    // batch has been started or merged by this presenter.
                    if (currentDownloadResult != null) {
                        currentDownloadResult.put(result.getBookId(), result);

                        // The result object is attached to the matching displayed book, so that
                        // book's item can show its progress.
                        BookBean bookBeanInCacheList = adapterListBookMap.get(result.getBookId());
                        if (null != bookBeanInCacheList) {
                            bookBeanInCacheList.setBatchDownloadResult(result);
                        }

                        if (mView != null) {
                            int downloadCount = 0;
                            for (BatchDownloadResult downloadResult : currentDownloadResult.values()) {
                                if (downloadResult.getStatus() != 2
                                        && downloadResult.getStatus() != -1) {
                                    downloadCount++;
                                }
                            }
                            mView.setBatchDownload(downloadCount, 2);

                            // 更新所有item
                            mView.notifyAllData();
                            mView.notifyBatchProgressAll(result.getBookId());
                        }
                    }
                }
            };

            // The model is created after the callback and is used by every data-loading method.
            mHomePageModel = new HomePageModel();
    }

    @Override
    public void init() {
        // Sets the name from UserManager straight away, before any network data arrives.
        String name = UserManager.getInstance().getUserName();
        if (null != mView && null != name) {
            mView.setName(name);
        }
    }

    /**
     * Starts the network refresh, with the batch-download check enabled, and the weekly-finish
     * popup request. It then renders the cached database copy at once, with the check disabled, so
     * the page shows content while the request is pending.
     */
    @Override
    public void loadData() {
        getUserInfo(true);
        checkAncientWeekFinishPop();
        refreshPage(mHomePageModel.getUserInfFromDb(), false);
    }

    @Override
    public void getUserInfo(boolean checkBatchDownload) {
        // While the view reports a forced update, no refresh is made at all.
        if (null != mView && mView.isForceUpdate()) {
            return;
        }

        if (null != mView) {
            mView.showSwipeRefreshView();
        }

        GetUserInfoReqBean reqBean = new GetUserInfoReqBean();
        reqBean.setName(UserManager.getInstance().getUserName());
        // On first use the subject ids come from BookCityManager. An empty or null list leaves
        // subjects empty, which is handled just below.
        if (subjects == null) {
            List<QuestionUserTypeBean> dbList = BookCityManager.getInstance().getSubjectList();
            subjects = new ArrayList<>();
            if (null != dbList && dbList.size() != 0) {
                for (QuestionUserTypeBean info : dbList) {
                    subjects.add(info.getId());
                }
            }
        }

        // With no subjects the request is not sent. The view instead shows an empty state that
        // tells the user to re-enter the app.
        if (Utils.isListEmpty(subjects)) {
            if (mView != null) {
                mView.hideSwipeRefreshView();
                mView.notifyHead(null);
                mView.showEmptyView(true, "学科获取失败，请重新进入应用");
            }
            return;
        }
        reqBean.setSubjectIdList(subjects);

        UserApiImpl.getUserApi().getUserInfo1(reqBean, new AbstractOnApiListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // A null body only stops the refresh spinner. The page keeps whatever it already
                // shows.
                if (userInfoBean == null) {
                    if (mView != null) {
                        mView.hideSwipeRefreshView();
                    }
                    return;
                }
                if (mView != null) {
                    mView.notifyHead(userInfoBean.getAncientInfoDto());
                }
                // The map step runs on an io thread. It merges versions, filters subjects and
                // writes to the database, and only then does the main thread refresh the view.
                disposable = Flowable.just(userInfoBean).map(upUserInfoBean -> {
                    List<BookBean> bookBeans = upUserInfoBean.getBookUpdateVersionDtoList();
                    // The version list maps each book id to its library version. A top-listed book
                    // with id A gets version 5 when the list has A mapped to 5, and books missing
                    // from the list keep their own version.
                    Map<String, Long> longMap = new HashMap<>();
                    if (!Utils.isListEmpty(bookBeans)) {
                        for (BookBean bookBean : bookBeans) {
                            longMap.put(bookBean.getBookId(), bookBean.getLibraryBookVersion());
                        }
                    }

                    List<StudentSubjectDto> studentSubjectDtoList = upUserInfoBean.getStudentSubjectDtoList();
                    if (!Utils.isListEmpty(studentSubjectDtoList)) {
                        List<StudentSubjectDto> studentSubjectDtos = new ArrayList<>();
                        for (StudentSubjectDto studentSubjectDto : studentSubjectDtoList) {
                            List<BookBean> books = studentSubjectDto.getTopBookDtoList();
                            if (!Utils.isListEmpty(books)) {
                                for (BookBean book : books) {
                                    Long version = longMap.get(book.getBookId());
                                    if (version != null) {
                                        book.setLibraryBookVersion(version);
                                    }
                                }
                            }
                            //判断显示科目是否是用户已选择的科目
                            int index = subjects.indexOf(studentSubjectDto.getSubjectId());
                            if (-1 != index) {
                                studentSubjectDtos.add(studentSubjectDto);
                            }
                        }
                        // The subject list is replaced only when the server returned a non-empty
                        // one. Otherwise it is saved as received.
                        upUserInfoBean.setStudentSubjectDtoList(studentSubjectDtos);
                    }

                    // The filtered data is saved to the database and cached for checkTopic before
                    // the main thread uses it.
                    mHomePageModel.saveUserInf2Db(upUserInfoBean);
                    HomePagePresenter.this.userInfoBean = upUserInfoBean;
                    return upUserInfoBean;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userInfo -> {
                            if (null != mView) {
                                mView.hideProgress();

                                isNewStudent = userInfo.isNewStudent();
                                // isNewStudent is set before refreshPage, because the
                                // batch-download dialog decision further down reads it.
                                refreshPage(userInfo, checkBatchDownload);
                            }

                            // The rank refresh event is sent even if the view has detached.
                            sendRefreshRankEvent();
                        }, throwable -> {
                            CustomToastUtil.showErrorToast(throwable.getMessage());
                        });
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideSwipeRefreshView();
                    mView.notifyHead(null);
                    mView.httpFailed(requestFailBean);
                    refreshPage(mHomePageModel.getUserInfFromDb(), false);
                }
            }
        });
    }

    /**
     * Fills the header from userInfo, then rebuilds bookBeanMap and the download states. A null
     * userInfo makes the view show an empty page.
     */
    private void refreshPage(final UserInfoBean userInfo, boolean checkBatchDownload) {
        if (null == mView) {
            return;
        }
        if (null == userInfo) {
            mView.refreshPage(null);
            return;
        }

        // 刷新页面头信息
        userName = userInfo.getStudentName();

        // 裁判是否显示
        boolean show = userInfo.getJustice() == 1;
        // The judge portrait is only ever set here, never cleared. A value of 1 turns it on.
        if (show) {
            mView.setJudgePortraits();
        }

        // 信用评级
        mView.setCreditRating(IntegrityScoreRule.getResourceId(userInfo.getCredit()));
        // 姓名
        mView.setName(UserManager.getInstance().getUserName());
        mView.setTopicNumStatistics(String.format(Locale.getDefault(), "%d", userInfo.getQuestionCount()));// 做题总数
        mView.setEnergyNum(userInfo.getHp());
        mView.setTodayNum(userInfo.getTodayQuestionCount()); // 今日做题数
        mView.setTaskScore(userInfo.getTaskPoint()); // 积分
        mView.setPraiseCount(userInfo.getPraiseCount()); // 点赞数

        // The PK badge is reloaded on every page refresh.
        loadBadgeUrl();//加载pk徽章

        // 刷新科目列表信息
        bookBeanMap = new HashMap<>();
        List<BookBean> bookUpdateVersionDtoList = userInfo.getBookUpdateVersionDtoList();
        List<String> bookIds = new ArrayList<>();
        // Each book's batch result is cleared so that stale progress is not shown. Spell-word and
        // Chinese-basic books use their total word count as the progress maximum, and all others
        // use their question count. For example, a spell-word book with 120 words gets 120.
        for (int i = 0; null != bookUpdateVersionDtoList && i < bookUpdateVersionDtoList.size(); i++) {
            BookBean book = bookUpdateVersionDtoList.get(i);
            String bookId = book.getBookId();
            book.setBatchDownloadResult(null);
            bookIds.add(bookId);
            bookBeanMap.put(bookId, book);
            boolean unKnowledge = BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId);
            int maxValue = unKnowledge ? book.getTotalWords() : book.getQuestionCount();
            book.setProgressMaxValue(maxValue);
        }

        // 更新书籍的下载状态
        bindBookDownloadStatus(bookIds, userInfo.getStudentSubjectDtoList(), checkBatchDownload);
    }

    //加载pk徽章
    public void loadBadgeUrl() {
        // The badge URL is resolved by PkUtils from argument 1 and passed to the view if one is
        // attached.
        String badgeUrl = PkUtils.getPkHeadOrBadgeUrl(1);
        if (null != mView) {
            mView.loadBadge(badgeUrl);
        }
    }

    /**
     * Local download states are loaded synchronously first. With the check enabled, removed books
     * are updated in the database on an io thread. onErrorComplete turns any failure into
     * completion, so the page refresh and dialog still happen on the main thread.
     */
    private void bindBookDownloadStatus(List<String> bookIds, final List<StudentSubjectDto> studentSubjectDtos,
                                        boolean checkBatchDownload) {
        loadBookDownloadStatus(bookIds, studentSubjectDtos); // 加载本地书籍下载状态
        if (checkBatchDownload) {
            Completable.fromAction(() -> {
                // 更新删除书籍集合
                fileDownloadStatusDaoHelper.updateAllRemoveBooks(bookIds);
            }).subscribeOn(Schedulers.io()).onErrorComplete().observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> bindBookDownloadStatusSuccess(studentSubjectDtos, checkBatchDownload)).subscribe();
        } else {
            bindBookDownloadStatusSuccess(studentSubjectDtos, checkBatchDownload);
        }
    }

    /**
     * Shows the subject lists and, when the check is enabled, asks DialogHelper to decide on a
     * dialog, passing batchDownload as the action to run. The view must be a Fragment here,
     * because it is cast to one.
     */
    private void bindBookDownloadStatusSuccess(final List<StudentSubjectDto> studentSubjectDtos, boolean checkBatchDownload) {
        if (null != mView) {
            // 刷新页面
            mView.refreshPage(studentSubjectDtos);
            if (checkBatchDownload) {
                DialogHelper.showDialog((Fragment) mView, isNewStudent, this::batchDownload);
            }
        }
    }

    private void loadBookDownloadStatus(List<String> allBookIdList, List<StudentSubjectDto> studentSubjectDtos) {
        List<FileDownloadStatus> updateVersionStatuses = new ArrayList<>();
        // 最新版本书籍的下载状态集合
        HashMap<String, FileDownloadStatus> downloadStatusMap = fileDownloadStatusDaoHelper.getBookDownloadStatusMap(allBookIdList);
        // 需要更新的书籍
        booksNeedDownload = new ArrayList<>();
        // A book needs a download when it has no record or its record's version differs from the
        // library version. A stale record has its status set to 0 and is queued for a database
        // write. For example, server version 3 against local version 2 is stale, while 3 against 3
        // is skipped. Knowledge books are never added to the download list.
        for (String bookId : allBookIdList) {
            BookBean book = bookBeanMap.get(bookId);
            if (null != book) {
                FileDownloadStatus status = downloadStatusMap.get(bookId);
                boolean updateStatus = true;
                if (null != status) {
                    boolean version = book.getLibraryBookVersion() != status.getVersion();
                    if (version) {
                        status.setDownloadStatus(0);
                        updateVersionStatuses.add(status);
                    } else {
                        updateStatus = false;
                    }
                }
                if (updateStatus) {
                    if (!BookUtil.isKnowledge(bookId)) {
                        booksNeedDownload.add(book);
                    }
                }
            }
        }

        // The map is reused and cleared rather than replaced, so the download callbacks keep
        // looking up into the same instance.
        if (null == adapterListBookMap) {
            adapterListBookMap = new ConcurrentHashMap<>();
        } else {
            adapterListBookMap.clear();
        }
        // 刷新所有bookBean的下载状态
        for (int i = 0; null != studentSubjectDtos && i < studentSubjectDtos.size(); i++) {
            StudentSubjectDto studentSubjectDto = studentSubjectDtos.get(i);
            List<BookBean> bookBeans = studentSubjectDto.getTopBookDtoList();
            for (int j = 0; null != bookBeans && j < bookBeans.size(); j++) {
                BookBean bookBean = bookBeans.get(j);
                String bookId = bookBean.getBookId();
                adapterListBookMap.put(bookId, bookBean);
                BookProxyManager.getInstance().putBookType(bookBean);
                boolean unKnowledge = BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId);
                bookBean.setProgressMaxValue(unKnowledge ? bookBean.getTotalWords() : bookBean.getQuestionCount());
                FileDownloadStatus status = downloadStatusMap.get(bookId);
                if (null == status) {
                    bookBean.setBookDownloadStatus(new boolean[]{false, false});
                } else {
                    // A version mismatch resets the status in memory before the flags are derived,
                    // so an outdated download shows as not downloaded even for books that are only
                    // in the subject lists.
                    boolean version = bookBean.getLibraryBookVersion() != status.getVersion();
                    if (version) {
                        status.setDownloadStatus(0);
                    }
                    boolean[] bookDownloadStatus = FileDownloadStatusDaoHelper.getBookDownloadStatus(status);
                    bookBean.setBookDownloadStatus(bookDownloadStatus);
                }
            }
        }

        // 更新需要更新的书籍为旧文件
        if (!Utils.isListEmpty(updateVersionStatuses)) {
            fileDownloadStatusDaoHelper.update(updateVersionStatuses);
            // 发送消息，刷新书籍下载状态
            sendRefreshBookStatusMsg(updateVersionStatuses);
        }
    }

    private void batchDownload() {
        // 判断服务是否正在运行，决定如何执行下载操作
        if (isServiceRunning()) {
            LogUtils.d("BATCH_DOWNLOAD", "批量下载服务正在运行");
            // 服务正在运行
            if (null == downloadBinder) {
                // 绑定服务
                if (null != mView) {
                    // Binding is asynchronous. Results are merged and the callback registered only
                    // once the binder arrives.
                    mView.bindBatchDownloadService(downloadBinder -> {
                        HomePagePresenter.this.downloadBinder = downloadBinder;
                        refreshBatchResults();
                        downloadBinder.addDownloadCallback(batchDownloadCallBack);
                    });
                }
            } else {
                refreshBatchResults();
                downloadBinder.addDownloadCallback(batchDownloadCallBack);
            }
        } else {
            // 服务没有运行，显示批量下载提示并初始化进度弹窗
            if (null != mView) {
                showBatchDownloadDialog();
                mView.initBatchDownloadProgressDialog(booksNeedDownload);
            }
        }
    }

    /**
     * Copies the binder's current results into the local map, adding or overwriting entries but
     * never removing them. It then attaches each displayed book's result, which is null when the
     * book has none, and updates the count and the progress dialog.
     */
    private void refreshBatchResults() {
        ConcurrentHashMap<String, BatchDownloadResult> results = downloadBinder.getCurrentDownloadResult();

        if (null == currentDownloadResult) {
            currentDownloadResult = new ConcurrentHashMap<>();
        }
        if (results != null) {
            for (String key : results.keySet()) {
                currentDownloadResult.put(key, results.get(key));
            }
        }

        if (null != adapterListBookMap && null != currentDownloadResult) {
            for (BookBean bookBean : adapterListBookMap.values()) {
                bookBean.setBatchDownloadResult(currentDownloadResult.get(bookBean.getBookId()));
            }
        }

        if (null != mView) {
            int downloadCount = 0;
            for (String key : currentDownloadResult.keySet()) {
                BatchDownloadResult result = currentDownloadResult.get(key);
                if (result.getStatus() != 2 && result.getStatus() != -1) {
                    downloadCount++;
                }
            }

            // The active count is pushed only when positive, so a finished run does not overwrite
            // what the view already shows.
            if (downloadCount > 0) {
                mView.setBatchDownload(downloadCount, 2);
            }

            mView.updateBatchDownloadProgressDialog(booksNeedDownload, currentDownloadResult);
        }
    }

    private void showBatchDownloadDialog() {
        if (mView != null) {
            int downloadCount = 0;
            // Counts the books needing a download whose own status is 2. That count decides
            // whether the reminder text is needed.
            if (!Utils.isListEmpty(booksNeedDownload)) {
                for (BookBean book : booksNeedDownload) {
                    if (book.getStatus() == 2) {
                        downloadCount++;
                    }
                }
            }

            mView.setBatchDownload(downloadCount, 1);

            if (downloadCount > 0) {
                String tip;
                //盒子版本与平板区分
                if (BoxServer.getInstance().isBoxEnable()) {
                    tip = StringUtils.loadStringRes(R.string.batch_download_msg1);
                } else {
                    tip = StringUtils.loadStringRes(R.string.batch_download_msg2);
                }

                // The reminder shows once an application run: the flag is set only when some book has status 2.
                if (!XHApplication.isHasCheckedBatchDownload()) {
                    XHApplication.setHasCheckedBatchDownload(true);
                    mView.showBatchDownloadDialog(tip);
                }
            }

            //显示订阅提醒弹窗
            String subscribeReminder = PaperDBManager.read("subscribeReminder");
            if (!TextUtils.isEmpty(subscribeReminder)) {
                PaperDBManager.writeString("subscribeReminder", "");
                new SubscriptionRemindDialog(mView.getActivity(), subscribeReminder, () -> {
                    new AncientProseModelImpl().updateAncientPopup(1, null);
                }).show();
            }
        }
    }

    /**
     * 发送刷新书籍下载状态的消息
     */
    private void sendRefreshBookStatusMsg(List<FileDownloadStatus> downloadStatus) {
        // One event is sent per record id rather than a single batch event.
        for (int i = 0; i < downloadStatus.size(); i++) {
            EventMsg fileDownloadMsg = new EventMsg("eventBookNeedUpdateRefresh");
            fileDownloadMsg.setObject(downloadStatus.get(i).getId());
            EventBusUtil.sendMsg(fileDownloadMsg);
        }
    }

    /**
     * 刷新排行榜
     */
    private void sendRefreshRankEvent() {
        EventBusUtil.sendMsg(new EventMsg("EVENT_REFRESH_RANK"));
    }

    @Override
    public void onRefresh(SwipeMenuRecyclerView view) {
        getUserInfo(true);
    }

    @Override
    public void jump2StudentBookDetailPage(Activity activity, BookBean bookBean) {
        Intent intent = new Intent();
        int bookType = bookBean.getType();
        if (BookUtil.isEnglish(bookType) || BookUtil.isSpellWords(bookType)
                || BookUtil.isChineseBasic(bookType)) {
            intent.setClass(activity, StudentBookDetailArtsActivity.class);
        } else {
            intent.setClass(activity, StudentBookDetailActivity.class);
        }
        intent.putExtra("KEY_SUBJECT_ID", bookBean.getSubject());
        intent.putExtra("KEY_BOOK_NAME", bookBean.getBookName());
        intent.putExtra("KEY_BOOK_ID", bookBean.getBookId());
        intent.putExtra("KEY_USER_NAME", userName);

        intent.putExtra("KEY_QUESTION_COUNT", bookBean.getQuestionCount());
        intent.putExtra("KEY_QUESTION_RATE", bookBean.getQuestionRate());
        intent.putExtra("KEY_SPELL_TOTAL_WORDS", bookBean.getTotalWords());
        activity.startActivity(intent);
    }

    @Override
    public void goToDownload(FragmentActivity activity, BookBean bean, int position, BatchDownloadResult result) {
        if (null == mView) {
            return;
        }
        if (null == result) {
            CustomToastUtil.showErrorToast("未获取到该书关联的下载参数");
            return;
        }

        if (result.getStatus() != -1) {
            // 状态不是准备下载，即该书已在下载队列中或已下载结束
            if (result.getStatus() == 2) {
                if (!result.isDownloadSuccess()) {
                    mView.showBatchDownloadFailureDialog();
                }
            } else {
                mView.showBatchDownloadingDialog();
            }
            String json = new Gson().toJson(result);
            json += "\nbookId: " + bean.getBookId();
            LocalLogManager.getInstance().write("dataForDebug", json);

        } else {
            // 如果状态是准备下载，且服务开启
            if (isServiceRunning()) {
                // 服务正常运行，则将下载参数装进队列
                result.setStatus(0);
                if (null != downloadBinder) {
                    downloadBinder.addBookToDownloadQueue(result);
                } else {
                    mView.bindBatchDownloadService(downloadBinder -> {
                        HomePagePresenter.this.downloadBinder = downloadBinder;
                        downloadBinder.addBookToDownloadQueue(result);
                    });
                }
            } else {
                // 将要下载的书装进集合
                if (bookIdsNeedDownload == null) {
                    bookIdsNeedDownload = new ArrayList<>();
                } else {
                    bookIdsNeedDownload.clear();
                }

                bookIdsNeedDownload.add(result.getBookId());
                if (null == currentDownloadResult) {
                    currentDownloadResult = new ConcurrentHashMap<>();
                } else {
                    currentDownloadResult.clear();
                }
                currentDownloadResult.put(result.getBookId(), result);
                mView.setBatchDownload(1, 2);

                // startBatchDownload runs once the binder arrives and reads the ids and results
                // just stored.
                mView.bindBatchDownloadService(downloadBinder -> {
                    HomePagePresenter.this.downloadBinder = downloadBinder;
                    startBatchDownload();
                });
            }
            // 提示已经加入下载队列
            mView.showAddBookToDownloadTaskToast();
        }
    }

    @Override
    public void clickOnDoExercise(Activity mActivity, BookBean bean) {
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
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
        }).selectQuestion(mActivity, bean.getBookId(), bean.getBookName());
    }

    @Override
    public void createNewDownloadTasks(List<BatchDownloadResult> results) {
        if (null == mView) {
            return;
        }
        if (isServiceRunning()) {
            // 如果服务正在运行
            if (null != downloadBinder) {
                for (BatchDownloadResult result : results) {
                    downloadBinder.addBookToDownloadQueue(result);
                }
            } else {
                // 绑定服务
                mView.bindBatchDownloadService(downloadBinder -> {
                    HomePagePresenter.this.downloadBinder = downloadBinder;
                    for (BatchDownloadResult result : results) {
                        downloadBinder.addBookToDownloadQueue(result);
                    }
                });
            }
        } else {
            bookIdsNeedDownload = new ArrayList<>(results.size());
            if (null == currentDownloadResult) {
                currentDownloadResult = new ConcurrentHashMap<>();
            } else {
                currentDownloadResult.clear();
            }
            for (BatchDownloadResult result : results) {
                bookIdsNeedDownload.add(result.getBookId());
                currentDownloadResult.put(result.getBookId(), result);
            }

            mView.setBatchDownload(results.size(), 2);

            mView.bindBatchDownloadService(downloadBinder -> {
                HomePagePresenter.this.downloadBinder = downloadBinder;
                startBatchDownload();
            });
        }
    }

    private void startBatchDownload() {
        // The callback is registered before the batch starts, so the first task events are not
        // missed. It is registered even when there is nothing to download.
        downloadBinder.addDownloadCallback(batchDownloadCallBack);
        boolean needDownload = !Utils.isListEmpty(bookIdsNeedDownload) && null != currentDownloadResult;
        // Results are attached to the displayed books and the list is redrawn before the service
        // starts, so queued items show their state at once.
        if (mView != null && needDownload) {
            if (null != adapterListBookMap) {
                for (BookBean bookBean : adapterListBookMap.values()) {
                    bookBean.setBatchDownloadResult(currentDownloadResult.get(bookBean.getBookId()));
                }
            }
            mView.notifyAllData();
            downloadBinder.startBatchDownload(bookIdsNeedDownload, currentDownloadResult);
        }
    }

    @Override
    public void onServiceUnbind() {
        // Clearing the binder makes later download actions bind again instead of using a stale
        // connection.
        downloadBinder = null;
    }

    @Override
    public boolean isServiceRunning() {
        // Looks the service up by its canonical class name.
        return Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName());
    }

    @Override
    public void verifyHomeWork(final Activity mActivity) {
        PkGameApiImpl.getPkGameApi().checkHomeWork(new AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBeanHelper.BaseResponseBean baseResponse) {
                if (null == baseResponse) {
                    return;
                }
                if (baseResponse.getCode() == 0) {
                    PkRouter.nextHomePk(mActivity);
                } else {
                    if (mActivity instanceof AppCompatActivity) {
                        PkDialogFractory.getInstance().showUndoneHomeworkDialog((AppCompatActivity) mActivity, baseResponse.getMessage(), v -> {
                            PkRouter.nextHomePk(mActivity);
                        });
                    }
                }
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                Utils.httpFailed(mActivity, requestFailBean);
            }
        });
    }

    public void bindServiceOnly() {
        // Binds only when the service is already running and no binder is held. The binder is
        // stored without registering a callback or merging results.
        boolean running = isServiceRunning();
        LogUtils.d("BATCH_DOWNLOAD", "服务正在运行：" + running);
        if (mView != null && running && downloadBinder == null) {
            LogUtils.d("BATCH_DOWNLOAD", "进行服务绑定");
            mView.bindBatchDownloadService(downloadBinder -> {
                HomePagePresenter.this.downloadBinder = downloadBinder;
            });
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the user-info chain stops its main-thread subscriber from running after the
        // page is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Type 1 removes the book from its subject's top list. Type 2 replaces that list with the
     * model's copy of the book. Either change is saved to the database. Only the first subject
     * whose id matches the book's subject id is changed, and other type values change nothing.
     */
    public void checkTopic(String bookId, int type) {
        if (null == userInfoBean) {
            return;
        }
        int subjectId = BookUtil.getSubjectIdByBookId(bookId);
        List<StudentSubjectDto> studentSubjectDtos = userInfoBean.getStudentSubjectDtoList();
        if (Utils.isListEmpty(studentSubjectDtos)) {
            return;
        }
        for (StudentSubjectDto studentSubjectDto : studentSubjectDtos) {
            if (subjectId == studentSubjectDto.getSubjectId()) {
                List<BookBean> books = studentSubjectDto.getTopBookDtoList();
                if (1 == type) {
                    // 从该科目的书籍列表中移除此书
                    if (Utils.isListEmpty(books)) {
                        break;
                    }
                    BookBean mBook = null;
                    for (BookBean book : books) {
                        // bookId must be non-null, because equals is called on it.
                        if (bookId.equals(book.getBookId())) {
                            mBook = book;
                            break;
                        }
                    }
                    if (mBook != null) {
                        books.remove(mBook);
                        mHomePageModel.saveUserInf2Db(userInfoBean);
                    }
                } else if (2 == type) {
                    // 用此书替换该科目的书籍列表
                    BookBean mBook = mHomePageModel.getBook(bookId);
                    if (mBook != null) {
                        if (!Utils.isListEmpty(books)) {
                            books.clear();
                        }
                        books.add(mBook);
                        mHomePageModel.saveUserInf2Db(userInfoBean);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void checkAncientWeekFinishPop() {
        // A successful response is passed to the view, which decides whether to show the
        // weekly-finish dialog. A failure is reported through httpFailed.
        new AncientProseModelImpl().getAncientWeekFinishPop(new AbstractOnApiListener<AncientWeekFinishPopBean>() {
            @Override
            public void onSuccess(AncientWeekFinishPopBean bean) {
                if (mView != null) {
                    mView.showAncientWeekFinishDialog(bean);
                }
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.httpFailed(requestFailBean);
                }
            }
        });
    }

    @Override
    public void updateAncientPopup() {
        // Reports popup type 3, and the progress indicator is hidden whether the request succeeds
        // or fails.
        new AncientProseModelImpl().updateAncientPopup(3, new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }
}
