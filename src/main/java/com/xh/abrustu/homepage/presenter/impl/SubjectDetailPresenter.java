/*
 * Presenter for a subject's book list screen. It loads the books from the server through
 * SubjectDetailMode, stores them locally and reads them back, then adds each book's local file
 * state from FileDownloadStatusDaoHelper before the view shows them. It also drives batch
 * downloads through a BatchDownloadService binder: tasks go into a per-book result map, and the
 * registered callback keeps the book rows and the summary badge (currentDownloadStatus plus a
 * count) up to date as the service reports progress. init must run before requestData because it
 * creates the model, and the binder only exists after the view's bindBatchDownloadService callback
 * has run. The rest of the code handles book state changes, pinning, and moving to the
 * wrong-question, analysis, study-info and exercise screens.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.batchdownload.CommonBookDownloadModel;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.abrustu.homepage.model.impl.SubjectDetailMode;
import com.xh.abrustu.homepage.presenter.ISubjectDetailPresenter;
import com.xh.abrustu.homepage.ui.ISubjectDetailView;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.homepage.ui.impl.SubjectWrongCollectActivity;
import com.xh.abrustu.knowledgegraph.manager.DepthStudyManager;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.SubscribeEntity;
import com.xh.abrustu.wrongquestion.WrongQuestionRouter;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.bean.SubjectInfoResponse;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.WrongQuestionManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Most view calls are guarded by a null check on mView, because network and service callbacks can
 * arrive after the view has detached.
 */
public class SubjectDetailPresenter extends XhBasePresenter<ISubjectDetailView> implements ISubjectDetailPresenter {

    /**
     * Created in init; it fetches books from the server and also saves them to and reads them from
     * local storage.
     */
    private SubjectDetailMode mode;
    /**
     * Read from the "SUBJECT_ID" bundle entry in init and replaced by refreshSubjectDetailPage;
     * every request and every outgoing intent uses the current value.
     */
    private int subjectId;
    /**
     * Created lazily by the first goToDownloadHistory call and reused after that; it shares this
     * presenter's DAO helper.
     */
    private CommonBookDownloadModel commonBookDownloadModel;
    /**
     * Null until the view's bindBatchDownloadService callback hands over a binder, and reset by
     * onServiceUnbind; each download path checks it and binds again when it is null.
     */
    private BatchDownloadService.BatchDownloadBinder downloadBinder;
    /**
     * Download task results for this subject, keyed by book id. It is created lazily, and the
     * batch callback reads it from service threads, which is why it is a ConcurrentHashMap.
     */
    private ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult;
    /**
     * Books returned by the batch-download dialog request. It is rebuilt on each
     * buildBatchDownloadDialogData call and decides which service results belong to this page.
     */
    private HashMap<String, BookBean> bookBeanMap;
    /**
     * Books whose local files are missing or whose version differs from the library version. The
     * idle badge count and the progress dialog are built from this list.
     */
    private List<BookBean> booksNeedDownload;
    /**
     * Book ids handed to startBatchDownload when this presenter starts the service itself rather
     * than adding to a running queue.
     */
    private List<String> bookIdsNeedDownload;
    // Books currently shown in the list, keyed by book id
    private HashMap<String, BookBean> adapterListBookMap;

    /**
     * The same helper is passed to CommonBookDownloadModel, so both read and write one
     * download-status store.
     */
    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();
    // 1: idle, 2: downloading, 3: all finished, 4: finished with failures
    private int currentDownloadStatus = 1;

    /**
     * Listens to the service and turns its task events into updates of the book rows and the
     * summary badge; events for books this page does not hold are dropped first.
     */
    private BatchDownloadService.BatchDownloadCallBack batchDownloadCallBack = new BatchDownloadService.BatchDownloadCallBack() {
        @Override
        public synchronized void onTaskStart(String bookId) {
            if (mView != null) {
                // The subject filter runs only after the view check here, so events for other
                // books are dropped without touching the view.
                if (!isBelongToCurrentSubject(bookId)) return;
                // Count tasks that are neither finished nor unqueued
                int count = 0;
                for (String key : currentDownloadResult.keySet()) {
                    BatchDownloadResult result = currentDownloadResult.get(key);
                    if (result.getStatus() == 2 || result.getStatus() == -1) continue;
                    count++;
                }
                // Any started task moves the summary to downloading (2). For example, results with
                // statuses 0, 1 and 2 give a count of 2 for the view.
                currentDownloadStatus = 2;
                mView.setBatchDownload(count, currentDownloadStatus);
                mView.notifyBook(bookId, getBookStatus(bookId));
                mView.notifyBatchProgressAll(bookId);
            }
        }

        @Override
        public synchronized void onTaskDownloading(String bookId, String fileName, int progress) {
            if (!isBelongToCurrentSubject(bookId)) return;
            if (mView != null) {
                mView.notifyBatchProgressAll(bookId);
            }
        }

        @Override
        public synchronized void onTaskFinish(String bookId, String fileName) {
            if (!isBelongToCurrentSubject(bookId)) return;
            // The stored status is reloaded after each finished file, so the row shows the parts
            // now present on disk even before the whole book is done.
            FileDownloadStatus bookDownloadStatus = fileDownloadStatusDaoHelper.load(bookId);
            boolean[] downloadStatuses = FileDownloadStatusDaoHelper.getBookDownloadStatus(bookDownloadStatus);
            BookBean bookBean = adapterListBookMap.get(bookId);
            if (null != bookBean) {
                bookBean.setBookDownloadStatus(downloadStatuses);
            }
            if (mView != null) {
                mView.notifyBook(bookId, getBookStatus(bookId));
                // With no tracked tasks there is no summary to compute, so only the row refresh
                // above happens.
                if (currentDownloadResult == null || currentDownloadResult.isEmpty()) return;
                int downloadingCount = 0;
                int failCount = 0;
                boolean diskSpaceNotEnough = false;
                String diskSpaceNotEnoughReason = StringUtils.loadStringRes(R.string.disk_space_not_enough);
                // Status 0 or 1 counts as still active; status 2 without success counts as failed;
                // other entries, such as successful or unqueued ones, count toward neither.
                for (String key : currentDownloadResult.keySet()) {
                    BatchDownloadResult result = currentDownloadResult.get(key);
                    if (result.getStatus() == 1 || result.getStatus() == 0) {
                        downloadingCount++;
                    } else if (result.getStatus() == 2 && !result.isDownloadSuccess()) {
                        failCount++;
                        // A disk-space failure is recognised only by comparing the failure text
                        // with the localized disk_space_not_enough string, so it depends on the
                        // service writing that exact text.
                        if (TextUtils.equals(diskSpaceNotEnoughReason, result.getFailReason())) {
                            diskSpaceNotEnough = true;
                        }
                    }
                }
                // The summary is final only when nothing is active. Example: three results at
                // status 2, one of them failed, give downloadingCount 0 and failCount 1, so the
                // status becomes 4 with count 1.
                if (0 == downloadingCount) {
                    if (failCount > 0) {
                        currentDownloadStatus = 4;
                        mView.setBatchDownload(failCount, currentDownloadStatus);
                        if (diskSpaceNotEnough) {
                            mView.showDiskSpaceNotEnoughDialog();
                        }
                    } else if (!currentDownloadResult.isEmpty()) {
                        currentDownloadStatus = 3;
                        mView.setBatchDownload(0, currentDownloadStatus);
                    }
                } else {
                    currentDownloadStatus = 2;
                    mView.setBatchDownload(downloadingCount, currentDownloadStatus);
                }
                mView.notifyBatchProgressAll(bookId);
            }
        }

        @Override
        public void onNewTaskCreated(BatchDownloadResult result) {
            if (!isBelongToCurrentSubject(result.getBookId())) return;
            // If the map was never created, the new task is neither recorded nor shown.
            if (currentDownloadResult != null) {
                currentDownloadResult.put(result.getBookId(), result);
                BookBean bookBean = adapterListBookMap.get(result.getBookId());
                if (bookBean != null) {
                    bookBean.setBatchDownloadResult(result);
                }
                if (mView != null) {
                    int count = 0;
                    for (BatchDownloadResult res : currentDownloadResult.values()) {
                        if (res.getStatus() == 2 || res.getStatus() == -1) continue;
                        count++;
                    }
                    currentDownloadStatus = 2;
                    mView.setBatchDownload(count, currentDownloadStatus);
                    mView.notifyBook(result.getBookId(), getBookStatus(result.getBookId()));
                    mView.notifyBatchProgressAll(result.getBookId());
                }
            }
        }

        @Override
        public void onDownloadFinish() {
        }
    };


    /**
     * True when the book is in the dialog's book set or in the shown list, so events for books
     * from other pages are filtered out.
     */
    private boolean isBelongToCurrentSubject(String bookId) {
        boolean inBatchMap = bookBeanMap != null && bookBeanMap.keySet().contains(bookId);
        boolean inShownList = adapterListBookMap != null && adapterListBookMap.keySet().contains(bookId);
        return inBatchMap || inShownList;
    }

    @Override
    public void init(Bundle bundle) {
        mode = new SubjectDetailMode();
        subjectId = bundle.getInt("SUBJECT_ID");
        initTopBar();
    }

    /**
     * Switches this presenter to another subject and asks the view to reload; the book maps are
     * not reset here, and the view decides what loadData requests.
     */
    public void refreshSubjectDetailPage(int subjectId) {
        this.subjectId = subjectId;
        if (mView != null) {
            initTopBar();
            mView.loadData();
        }
    }

    /**
     * Shows the knowledge entry only when the knowledge-graph module is open and subjectId appears
     * in DepthStudyManager's subject list; with an empty list it stays hidden.
     */
    private void initTopBar() {
        List<QuestionUserTypeBean> subjectList = new DepthStudyManager().getSubjectList();
        if (null == mView) return;

        boolean knowledgeGraphOpen = ModuleConfigManager.getInstance().isKnowledgeGraphOpen();
        boolean showKnowledge = false;
        if (!Utils.isListEmpty(subjectList) && knowledgeGraphOpen) {
            for (QuestionUserTypeBean bean : subjectList) {
                if (bean.getId() == subjectId) {
                    showKnowledge = true;
                    break;
                }
            }
        }
        mView.showKnowledge(showKnowledge);
        // The physical-power item is hidden according to BookUtil.isObject for the current
        // subject.
        mView.hidePhysicalPower(BookUtil.isObject(subjectId));
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * current is the list state requested (1, 2 or 3). It is stamped on every returned book, so
     * the local store can later be queried by state and subject.
     */
    public void requestData(int current) {
        if (mView != null) {
            mView.showProgress();
        }
        mode.getSubjectInfo(subjectId, current, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                SubjectInfoResponse response = JsonUtil.parseObject(s, SubjectInfoResponse.class);
                if (mView != null && response != null) {
                    List<BookBean> bookBeans = response.getBookStudentResponseList();
                    if (bookBeans.size() != 0) {
                        for (BookBean bean : bookBeans) {
                            bean.setStatus(current);
                            bean.setSubject(subjectId);
                        }
                        // Server books are saved first and then read back at the next steps, so
                        // the view gets the locally merged list rather than the raw response.
                        mode.saveBooks(bookBeans);
                    }
                    // Updates the stored commonly and uncommonly used book counts for this subject
                    // from the response.
                    mode.changeState(response.getCommonlyBookCount(), response.getUnCommonlyBookCount(), subjectId);
                    List<BookBean> storeBookBeans = mode.getBooks(current, subjectId);
                    // Download flags must be loaded before the books go into the shown map,
                    // because getFrequentNeedUpdateCount reads those flags from that map.
                    loadBookDownloadStatus(storeBookBeans);
                    saveAdapterBooks(storeBookBeans);
                    // Show the locally stored books instead of the raw response list
                    response.setBookStudentResponseList(storeBookBeans);
                    mView.refreshView(response);
                    // For lists 2 and 3 the progress indicator stays up until the batch dialog
                    // request ends, and that request hides it.
                    if (current == 2 || current == 3) {
                        requestBatchDownloadDialogData();
                    } else {
                        mView.hideProgress();
                    }
                }
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                    mView.notifyFailed();
                }
            }
        });
    }

    /**
     * Entries are added or replaced by book id and never removed in this class, so the map holds
     * every book this presenter has loaded.
     */
    private void saveAdapterBooks(List<BookBean> books) {
        if (adapterListBookMap == null) {
            adapterListBookMap = new HashMap<>();
        }
        if (!Utils.isListEmpty(books)) {
            for (BookBean bookBean : books) {
                adapterListBookMap.put(bookBean.getBookId(), bookBean);
            }
        }
    }

    /**
     * Fetches the subject's download-dialog books; success and error both hide the progress
     * started by requestData.
     */
    private void requestBatchDownloadDialogData() {
        mode.requestBatchDownloadDialogData(subjectId, new AbstractOnApiListener<List<BookBean>>() {
            @Override
            public void onSuccess(List<BookBean> response) {
                if (mView != null) {
                    mView.hideProgress();
                }
                buildBatchDownloadDialogData(response);
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
            }
        });
    }

    /**
     * Collects the books whose local files are missing or outdated.
     */
    private void buildBatchDownloadDialogData(List<BookBean> books) {
        // The map is replaced rather than merged, so isBelongToCurrentSubject reflects only the
        // latest dialog data.
        bookBeanMap = new HashMap<>();
        List<String> bookIds = new ArrayList<>();
        if (!Utils.isListEmpty(books)) {
            for (BookBean bookBean : books) {
                bookIds.add(bookBean.getBookId());
                bookBeanMap.put(bookBean.getBookId(), bookBean);
            }
        }
        HashMap<String, FileDownloadStatus> bookDownloadStatusMap = fileDownloadStatusDaoHelper.getBookDownloadStatusMap(bookIds);
        booksNeedDownload = new ArrayList<>();

        for (String bookId : bookIds) {
            BookBean bookBean = bookBeanMap.get(bookId);
            if (null == bookBean) continue;
            FileDownloadStatus fileDownloadStatus = bookDownloadStatusMap.get(bookId);
            // A book needs download when it has no stored record or when its library version
            // differs from the stored version. Example: library version 5 and stored version 4
            // give needDownload true.
            boolean notEqual = (fileDownloadStatus != null)
                    && (bookBean.getLibraryBookVersion() == fileDownloadStatus.getVersion());
            boolean needDownload = !notEqual;
            // Books for which BookUtil.isKnowledge(bookId) holds are left out of the download list
            // even when outdated.
            if (needDownload && !BookUtil.isKnowledge(bookId)) {
                booksNeedDownload.add(bookBean);
            }
        }
        updateBatchDownloadUI();
    }

    /**
     * If the service is already running, the badge is taken from its live results; otherwise it
     * shows the idle count of outdated books.
     */
    private void updateBatchDownloadUI() {
        if (isServiceRunning()) {
            LogUtils.d("BATCH_DOWNLOAD", "\u6279\u91cf\u4e0b\u8f7d\u670d\u52a1\u6b63\u5728\u8fd0\u884c");
            if (downloadBinder == null) {
                if (mView != null) {
                    // Binding comes first because refreshDownloadResults reads the binder; the
                    // callback is registered after the results have been copied.
                    mView.bindBatchDownloadService(binder -> {
                        downloadBinder = binder;
                        refreshDownloadResults();
                        downloadBinder.addDownloadCallback(batchDownloadCallBack);
                    });
                }
            } else {
                refreshDownloadResults();
            }
        } else if (mView != null) {
            // Only outdated books with status 2 are counted. Example: three outdated books, two of
            // them with status 2, give an idle badge of 2.
            int count = 0;
            if (!Utils.isListEmpty(booksNeedDownload)) {
                for (BookBean bookBean : booksNeedDownload) {
                    if (bookBean.getStatus() == 2) {
                        count++;
                    }
                }
            }
            currentDownloadStatus = 1;
            mView.setBatchDownload(count, currentDownloadStatus);
            mView.initBatchDownloadProgressDialog(booksNeedDownload);
        }
    }

    /**
     * Takes over the service's download results for this subject's books and refreshes the UI.
     */
    private void refreshDownloadResults() {
        // The service may hold results for books of other subjects; only those in bookBeanMap are
        // copied below.
        ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResultFromService =
                downloadBinder.getCurrentDownloadResult();

        if (currentDownloadResult == null) {
            currentDownloadResult = new ConcurrentHashMap<>();
        }

        // Entries are added or overwritten but never removed here, so results from earlier
        // downloads on this page are kept.
        if (currentDownloadResultFromService != null && bookBeanMap != null) {
            for (String bookId : currentDownloadResultFromService.keySet()) {
                if (bookBeanMap.keySet().contains(bookId)) {
                    currentDownloadResult.put(bookId, currentDownloadResultFromService.get(bookId));
                }
            }
        }

        // Every shown book gets its current result or null, which clears a link left over from an
        // earlier refresh.
        if (adapterListBookMap != null && currentDownloadResult != null) {
            for (String bookId : adapterListBookMap.keySet()) {
                adapterListBookMap.get(bookId).setBatchDownloadResult(currentDownloadResult.get(bookId));
            }
        }

        if (mView != null) {
            int count = 0;
            for (String bookId : currentDownloadResult.keySet()) {
                BatchDownloadResult result = currentDownloadResult.get(bookId);
                if (result.getStatus() == 2 || result.getStatus() == -1) continue;
                count++;
            }
            // Any active task means downloading; otherwise the badge falls back to the idle count
            // of outdated status-2 books, as in updateBatchDownloadUI.
            if (count > 0) {
                currentDownloadStatus = 2;
                mView.setBatchDownload(count, currentDownloadStatus);
            } else {
                count = 0;
                if (!Utils.isListEmpty(booksNeedDownload)) {
                    for (BookBean bookBean : booksNeedDownload) {
                        if (bookBean.getStatus() == 2) {
                            count++;
                        }
                    }
                }
                currentDownloadStatus = 1;
                mView.setBatchDownload(count, currentDownloadStatus);
            }

            mView.updateBatchDownloadProgressDialog(booksNeedDownload, currentDownloadResult);
            mView.notifyAllData();
        }
    }

    /**
     * Sends the new state for one book to the server and, on success, mirrors it in local storage,
     * in the shown row and in the download dialog.
     */
    public void changeState(String bookId, int status, int adapterPosition) {
        // A book that is queued or downloading cannot change state
        BatchDownloadResult result = currentDownloadResult != null ? currentDownloadResult.get(bookId) : null;
        if (result != null) {
            if (result.getStatus() == 0 || result.getStatus() == 1) {
                CustomToastUtil.showInfoToast("\u4e66\u7c4d\u6b63\u5728\u4e0b\u8f7d\uff0c\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c");
                return;
            }
        }

        if (mView != null) {
            mView.showProgress();
        }
        mode.changeState(bookId, status, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                if (mView != null) {
                    mView.hideProgress();
                    // Local storage is changed only after the server accepts, so a failed request
                    // leaves the stored state as it was.
                    mode.changeStateByBookId(status, bookId);
                    mView.notifyView(status, adapterPosition, bookId);
                    BookBean bookBean = adapterListBookMap != null ? adapterListBookMap.get(bookId) : null;
                    // States 2 and 3 refresh the book's dialog entry; state 1 also deletes the
                    // book's local download record. The badge is recounted only while idle, so
                    // counts of running downloads are not overwritten.
                    switch (status) {
                        case 2:
                        case 3:
                            mView.updateBookResultStatusInDialog(bookId);
                            if (bookBean != null)
                                bookBean.setStatus(status);
                            if (currentDownloadStatus == 1) {
                                int count = getFrequentNeedUpdateCount();
                                mView.setBatchDownload(count, currentDownloadStatus);
                            }
                            break;
                        case 1:
                            fileDownloadStatusDaoHelper.deleteBookDownload(bookId);
                            if (bookBean != null)
                                bookBean.setStatus(status);
                            if (currentDownloadStatus == 1) {
                                mView.removeBookFromDialog(bookId);
                                int count = getFrequentNeedUpdateCount();
                                mView.setBatchDownload(count, currentDownloadStatus);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
            }
        });
    }

    /**
     * Counts frequently used, non-knowledge books whose first download part is not yet present.
     */
    private int getFrequentNeedUpdateCount() {
        int count = 0;
        if (adapterListBookMap != null) {
            for (BookBean bookBean : adapterListBookMap.values()) {
                boolean needUpdate = (bookBean.getStatus() == 2
                        && !BookUtil.isKnowledge(bookBean.getType()));
                if (needUpdate) {
                    // Only index 0 is checked; loadBookDownloadStatus sets this array on every
                    // book before saveAdapterBooks stores it. Example: two status-2 books with
                    // flags [true,false] and [false,false] give a count of 1.
                    if (!bookBean.getBookDownloadStatus()[0]) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Pins or unpins a book for the subject through the model; the view updates only after the
     * server confirms.
     */
    public void setTop(String bookId, int type) {
        if (mView != null) {
            mView.showProgress();
        }
        mode.setTop(subjectId, bookId, type, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.notifyTops(bookId, type);
                }
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
            }
        });
    }

    /**
     * Runs the pre-download checks before enqueueing a single book. The view is told to download
     * first; then, unless the book has status 1 and type 7, a new frequent result is added to the
     * dialog and passed to goToDownload.
     */
    public void goToDownloadHistory(BookBean bean) {
        if (commonBookDownloadModel == null) {
            commonBookDownloadModel = new CommonBookDownloadModel(fileDownloadStatusDaoHelper, false);
        }
        if (mView != null) {
            mView.showProgress();
        }
        commonBookDownloadModel.executeActionsBeforeDownloadBook(bean.getBookId(), new CommonBookDownloadModel.ExecutionsBeforeDownloadCallBack() {
            @Override
            public void onSuccess(long timeDifference) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.downLoadHistory(bean.getBookId());
                    if (1 == bean.getStatus() && 7 == bean.getType()) {
                        CustomToastUtil.showInfoToast("\u8be5\u4e66\u5f52\u7c7b\u5230\u5e38\u7528\u4e66\u5217\u8868");
                    } else {
                        CustomToastUtil.showInfoToast("\u5f00\u59cb\u66f4\u65b0\uff0c\u8be5\u4e66\u5f52\u7c7b\u5230\u5e38\u7528\u4e66\u5217\u8868");
                        // The last constructor argument is -1; goToDownload queues a result only
                        // when its status reads -1.
                        BatchDownloadResult result = new BatchDownloadResult(bean.getBookId(), bean.getBookName(), false, null, -1);
                        result.isFrequent = true;
                        mView.addBookDownloadResultToDialog(result);
                        goToDownload(bean, result);
                    }
                }
            }

            @Override
            public void onNoPermission() {
                if (mView != null) {
                    mView.hideProgress();
                }
                CustomToastUtil.showErrorToast("\u65e0\u4e0b\u8f7d\u6743\u9650\uff0c\u5b66\u6821\u672a\u5f00\u653e");
            }

            @Override
            public void onNetWorkFailed(RequestFailBean bean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(bean);
                }
            }
        });
    }

    /**
     * Queues one book's download. A result that is already queued, running or finished only shows
     * the matching dialog and writes the result as JSON to the local log.
     */
    public void goToDownload(BookBean bean, BatchDownloadResult result) {
        if (mView == null) return;
        if (result == null) {
            CustomToastUtil.showErrorToast("\u672a\u83b7\u53d6\u5230\u8be5\u4e66\u5173\u8054\u7684\u4e0b\u8f7d\u53c2\u6570");
            return;
        }
        if (result.getStatus() != -1) {
            // Already queued, downloading or finished
            if (result.getStatus() == 2) {
                if (!result.isDownloadSuccess()) {
                    mView.showBatchDownloadFailureDialog();
                }
            } else {
                mView.showBatchDownloadingDialog();
            }
            String dataForDebug = new Gson().toJson(result) + "\n" + "bookId: " + bean.getBookId();
            LocalLogManager.getInstance().write("dataForDebug", dataForDebug);
        } else {
            // With the service running, the book joins its queue with status 0. If there is no
            // binder yet, one is bound first and the callback is registered before enqueueing.
            if (isServiceRunning()) {
                EventBusUtil.sendMsg(new EventMsg("EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED"));
                result.setStatus(0);
                if (downloadBinder != null) {
                    downloadBinder.addBookToDownloadQueue(result);
                } else {
                    mView.bindBatchDownloadService(binder -> {
                        downloadBinder = binder;
                        // The callback's onTaskStart reads currentDownloadResult, so it must exist.
                        if (currentDownloadResult == null) {
                            currentDownloadResult = new ConcurrentHashMap<>();
                        }
                        binder.addDownloadCallback(batchDownloadCallBack);
                        binder.addBookToDownloadQueue(result);
                    });
                }
            } else {
                // With no service running, this book becomes a one-book batch: the id list and the
                // result map are emptied first, so results from earlier batches are dropped.
                if (bookIdsNeedDownload == null) {
                    bookIdsNeedDownload = new ArrayList<>();
                } else {
                    bookIdsNeedDownload.clear();
                }
                bookIdsNeedDownload.add(result.getBookId());

                if (currentDownloadResult == null) {
                    currentDownloadResult = new ConcurrentHashMap<>();
                } else {
                    currentDownloadResult.clear();
                }
                currentDownloadResult.put(result.getBookId(), result);

                // The badge shows downloading with count 1 before binding, so the UI changes even
                // while the service is still starting.
                currentDownloadStatus = 2;
                mView.setBatchDownload(1, currentDownloadStatus);

                mView.bindBatchDownloadService(binder -> {
                    downloadBinder = binder;
                    startBatchDownload();
                });
            }
            mView.showAddBookToDownloadTaskToast();
        }
    }

    /**
     * Needs downloadBinder to be set, since it is called from the bind callbacks. The callback is
     * registered before the start so the first task events are not missed.
     */
    private void startBatchDownload() {
        downloadBinder.addDownloadCallback(batchDownloadCallBack);
        // With an empty id list or no result map, only the callback registration above takes
        // effect and nothing starts.
        boolean hasDownloadWork = !Utils.isListEmpty(bookIdsNeedDownload) && currentDownloadResult != null;
        if (mView != null && hasDownloadWork) {
            if (adapterListBookMap != null) {
                // Shown books are linked to their new results, or to null, before notifyAllData
                // redraws every row.
                for (BookBean bean : adapterListBookMap.values()) {
                    bean.setBatchDownloadResult(currentDownloadResult.get(bean.getBookId()));
                }
            }
            mView.notifyAllData();
            EventBusUtil.sendMsg(new EventMsg("EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED"));
            downloadBinder.startBatchDownload(bookIdsNeedDownload, currentDownloadResult);
        }
    }

    @Override
    public void createNewDownloadTasks(List<BatchDownloadResult> results) {
        if (isServiceRunning()) {
            if (downloadBinder == null) {
                if (mView != null) {
                    mView.bindBatchDownloadService(binder -> {
                        downloadBinder = binder;
                        downloadBinder.addDownloadCallback(batchDownloadCallBack);
                        // Here the result map is emptied before queuing, and no entry is added
                        // back in this method.
                        if (currentDownloadResult == null) {
                            currentDownloadResult = new ConcurrentHashMap<>();
                        } else {
                            currentDownloadResult.clear();
                        }
                        EventBusUtil.sendMsg(new EventMsg("EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED"));
                        for (BatchDownloadResult result : results) {
                            downloadBinder.addBookToDownloadQueue(result);
                        }
                    });
                }
            } else {
                EventBusUtil.sendMsg(new EventMsg("EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED"));
                for (BatchDownloadResult result : results) {
                    downloadBinder.addBookToDownloadQueue(result);
                }
            }
        } else if (mView != null) {
            // The id list is replaced and the result map refilled from results, so with an empty
            // results list startBatchDownload finds no work.
            bookIdsNeedDownload = new ArrayList<>(results.size());
            if (currentDownloadResult == null) {
                currentDownloadResult = new ConcurrentHashMap<>();
            } else {
                currentDownloadResult.clear();
            }

            for (BatchDownloadResult result : results) {
                bookIdsNeedDownload.add(result.getBookId());
                currentDownloadResult.put(result.getBookId(), result);
            }
            currentDownloadStatus = 2;
            mView.setBatchDownload(results.size(), currentDownloadStatus);
            mView.bindBatchDownloadService(binder -> {
                downloadBinder = binder;
                startBatchDownload();
            });
        }
    }

    /**
     * Asks Utils whether BatchDownloadService is running, by its canonical class name.
     */
    private boolean isServiceRunning() {
        return Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName());
    }

    /**
     * Returns null for a book that is not in the shown list, and that null is passed on to
     * notifyBook.
     */
    private Integer getBookStatus(String bookId) {
        if (adapterListBookMap != null) {
            BookBean bookBean = adapterListBookMap.get(bookId);
            if (bookBean != null) {
                return bookBean.getStatus();
            }
        }
        return null;
    }

    /**
     * Prepares stored books for display: it clears old task links, registers each book's type with
     * BookProxyManager, sets the progress maximum and loads the download flags.
     */
    private void loadBookDownloadStatus(List<BookBean> storeBookBeans) {
        if (storeBookBeans.size() == 0) return;
        HashMap<String, BookBean> tmpBookBeanMap = new HashMap<>();
        List<String> bookIds = new ArrayList<>();
        for (BookBean bookBean : storeBookBeans) {
            bookBean.setBatchDownloadResult(null);
            bookIds.add(bookBean.getBookId());
            BookProxyManager.getInstance().putBookType(bookBean);
            // Spell-words and Chinese-basic books measure progress in total words; all others use
            // the question count.
            boolean unKnowledge = BookUtil.isSpellWords(bookBean.getBookId()) || BookUtil.isChineseBasic(bookBean.getBookId());
            bookBean.setProgressMaxValue(unKnowledge ? bookBean.getTotalWords() : bookBean.getQuestionCount());
            tmpBookBeanMap.put(bookBean.getBookId(), bookBean);
        }
        List<FileDownloadStatus> fileDownloadStatuses = new ArrayList<>();
        HashMap<String, FileDownloadStatus> bookDownloadStatusMap = fileDownloadStatusDaoHelper.getBookDownloadStatusMap(bookIds);
        for (String bookId : bookIds) {
            BookBean bookBean = tmpBookBeanMap.get(bookId);
            if (null == bookBean) continue;
            FileDownloadStatus fileDownloadStatus = bookDownloadStatusMap.get(bookId);
            if (null == fileDownloadStatus) {
                // A book with no stored record gets both flags false, meaning nothing is on disk.
                bookBean.setBookDownloadStatus(new boolean[]{false, false});
                continue;
            }
            boolean notEqual = bookBean.getLibraryBookVersion() != fileDownloadStatus.getVersion();
            // A new library version invalidates the stored download state
            if (notEqual) {
                // Example: library version 3 and stored version 2 reset the stored status to 0;
                // the flags are then derived from the reset record, and the record is saved in the
                // batch update below.
                fileDownloadStatus.setDownloadStatus(0);
                fileDownloadStatuses.add(fileDownloadStatus);
            }
            boolean[] bookDownloadStatus = FileDownloadStatusDaoHelper.getBookDownloadStatus(fileDownloadStatus);
            bookBean.setBookDownloadStatus(bookDownloadStatus);
        }

        if (!Utils.isListEmpty(fileDownloadStatuses)) {
            fileDownloadStatusDaoHelper.update(fileDownloadStatuses);
        }

    }

    /**
     * Picks the wrong-question entry from the subscription status. Status 0 goes to the old
     * wrong-question book. Statuses 1 and 2 go to the app list when
     * WrongQuestionManager.checkApplication passes; otherwise status 1 falls back to the old book
     * and status 2 shows an error toast. Other values do nothing.
     */
    public void jumpToErrors(final Activity activity) {
        if (mView != null) {
            mView.showProgress();
        }
        UserApiImpl.getUserApi().getSubscribeStatus(new AbstractOnApiListener<SubscribeEntity>() {
            @Override
            public void onSuccess(SubscribeEntity bean) {
                if (mView != null) {
                    mView.hideProgress();
                }
                if (bean.getSubscribeStatus() == 0) {
                    jumpOldWrongBook(activity);
                } else if (bean.getSubscribeStatus() == 1) {
                    if (WrongQuestionManager.checkApplication()) {
                        WrongQuestionRouter.nextWrongAppList(activity, subjectId);
                    } else {
                        jumpOldWrongBook(activity);
                    }
                } else if (bean.getSubscribeStatus() == 2) {
                    if (WrongQuestionManager.checkApplication()) {
                        WrongQuestionRouter.nextWrongAppList(activity, subjectId);
                    } else {
                        BrushToastUtil.showErrorToast(activity, "\u8ba2\u9605\u5df2\u8fc7\u671f");
                    }
                }
            }

            @Override
            public void onError(RequestFailBean error) {
                // Exceptions here are caught and printed, so an error callback after the view is
                // gone does not propagate.
                try {
                    mView.hideProgress();
                    Utils.httpFailed(activity, error);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The server reply is JSON with a numeric "count". Zero opens SubjectWrongCollectActivity for
     * this subject; any other value shows an error toast instead.
     */
    private void jumpOldWrongBook(final Activity activity) {
        if (mView != null) {
            mView.showProgress();
        }
        mode.allow(subjectId, new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.hideProgress();
                }
                JsonParser jp = new JsonParser();
                // A reply that is not JSON, or has no "count", only prints a stack trace, and no
                // screen opens.
                try {
                    long count = jp.parse(s).getAsJsonObject().get("count").getAsLong();
                    if (count == 0) {
                        Intent intent = new Intent(activity, SubjectWrongCollectActivity.class);
                        intent.putExtra("KEY_SUBJECT_ID", subjectId);
                        activity.startActivity(intent);
                    } else {
                        CustomToastUtil.showErrorToast("\u9519\u9898\u4f5c\u4e1a\u8fd8\u672a\u5b8c\u6210\uff0c\u9519\u9898\u672c\u5c06\u5728\u9519\u9898\u4f5c\u4e1a\u5b8c\u6210\u540e\u5f00\u653e");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestFailBean bean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(bean);
                }
            }
        });
    }

    /**
     * Opens the exam analysis screen for the current subject.
     */
    public void jumpToExamAnalysis(final Activity activity) {
        Intent intent = new Intent(activity, ExamAnalysisActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        activity.startActivity(intent);
    }

    /**
     * Opens the study-info screen in knowledge-graph click mode for the current subject.
     */
    public void jumpToStudyInfo(final Activity activity) {
        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        intent.putExtra("NEW_MODE_KNOWLEDGE_GRAPH_CLICK", true);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        activity.startActivity(intent);
    }


    /**
     * English, spell-words and Chinese-basic book types open the arts detail screen, and all other
     * types open the general one. The subject id comes from the book itself, not from subjectId.
     */
    public void jump2StudentBookDetailPage(Activity activity, BookBean bean) {
        Intent intent = new Intent();
        if (BookUtil.isEnglish(bean.getType())
                || BookUtil.isSpellWords(bean.getType())
                || BookUtil.isChineseBasic(bean.getType())) {
            intent.setClass(activity, StudentBookDetailArtsActivity.class);
        } else {
            intent.setClass(activity, StudentBookDetailActivity.class);
        }
        intent.putExtra("KEY_SUBJECT_ID", bean.getSubject());
        intent.putExtra("KEY_BOOK_NAME", bean.getBookName());
        intent.putExtra("KEY_BOOK_ID", bean.getBookId());
        intent.putExtra("KEY_USER_NAME", UserManager.getInstance().getUserName());
        intent.putExtra("KEY_QUESTION_COUNT", bean.getQuestionCount());
        intent.putExtra("KEY_QUESTION_RATE", bean.getQuestionRate());
        intent.putExtra("KEY_SPELL_TOTAL_WORDS", bean.getTotalWords());
        activity.startActivity(intent);
    }

    /**
     * Hands exercise selection to a new SelectQuestionJudgePresenter and routes its progress show
     * and hide events to this view.
     */
    public void clickOnDoExercise(final Activity activity, BookBean bean) {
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
        }).selectQuestion(activity, bean.getBookId(), bean.getBookName());

    }

    /**
     * Dropping the binder makes the next download action bind again, and each bind path registers
     * the callback once more.
     */
    public void onServiceUnbind() {
        downloadBinder = null;
    }
}
