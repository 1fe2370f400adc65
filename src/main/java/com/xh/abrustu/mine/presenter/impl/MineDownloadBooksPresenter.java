/*
 * Drives the downloaded-books screen. Book lists from the model arrive in onLoadMineDownloadBook,
 * which runs on executorService. There each book gets its stored download status and any result
 * from a batch download in progress, and the list is then handed to the view on the main thread.
 * If the batch download service is already running, init loads nothing. Loading starts once the
 * view binds the service and setBatchDownloadBinder registers a callback and captures the current
 * results. bookBeanMap is rebuilt on each non-empty load so that service callbacks can find a book
 * by its id.
 */
package com.xh.abrustu.mine.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.presenter.impl.BookDetailPresenter;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.abrustu.mine.bean.UpdateBookStatusReqBean;
import com.xh.abrustu.mine.model.IMineDownloadBookModel;
import com.xh.abrustu.mine.model.impl.MineDownloadBookModel;
import com.xh.abrustu.mine.presenter.IMineDownloadBooksPresenter;
import com.xh.abrustu.mine.ui.IMineDownloadBooksView;
import com.xh.abrustu.mine.ui.impl.MineDownloadBooksActivity;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class MineDownloadBooksPresenter
        extends XhBasePresenter<IMineDownloadBooksView>
        implements IMineDownloadBooksPresenter {
    IMineDownloadBookModel mineDownloadBookModel;
    /**
     * Replaced as a whole map and never changed in place by this class. It is volatile because it
     * is written on executorService and read from batch download callbacks. An empty load keeps
     * the previous map.
     */
    private volatile HashMap<String, MineDownloadBookResBean> bookBeanMap;
    ExecutorService executorService = Utils.newSingleThreadExecutor();
    /**
     * Book id to the batch download result in progress. It stays null unless
     * setBatchDownloadBinder ran, and then no book gets a batch result attached.
     */
    private ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult;

    public MineDownloadBooksPresenter() {
        mineDownloadBookModel = new MineDownloadBookModel(this);
    }

    /**
     * When the service is running, loading is deferred until the view binds it. Otherwise the
     * local list is shown first and a refresh is requested.
     */
    @Override
    public void init() {
        if (Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName())) {
            if (mView!=null){
                mView.bindBatchDownloadService();
            }
        } else {
            loadMineDownloadBookList(true);
            refreshMineDownloadBookList();
        }
    }

    @Override
    public void onRefreshMineDownloadBookSuccess() {
        // A successful refresh reloads with isLocalData false, which makes the loaded books go
        // through download status reconciliation.
        loadMineDownloadBookList(false);
    }

    @Override
    public void onRefreshDownloadBookFailed(RequestFailBean requestFailBean) {
        if (mView == null) {
            return;
        }
        // The list is reloaded exactly as after a success before the error is reported, so the
        // screen still gets a list.
        loadMineDownloadBookList(false);
        mView.httpFailed(requestFailBean);
        mView.onRefreshMineDownloadBookFailed(null);

    }

    @Override
    public void onLoadMineDownloadBook(List<MineDownloadBookResBean> mineDownloadBookResBeans, boolean isLocal) {
        executorService.execute(() -> {
            // Only non-local lists are checked against stored download statuses. Local lists keep
            // whatever status their beans already carry.
            if (!isLocal) {
                loadBookDownloadStatus(mineDownloadBookResBeans);
            }
            if (!Utils.isListEmpty(mineDownloadBookResBeans)) {
                // The map is filled completely before it is assigned, so callbacks never see a
                // half-built map. With duplicate book ids, the later bean wins.
                HashMap<String, MineDownloadBookResBean> newMap = new HashMap<>();
                for (MineDownloadBookResBean resBean : mineDownloadBookResBeans) {
                    newMap.put(resBean.getBookId(), resBean);
                    if (currentDownloadResult != null) {
                        // 关联批量下载服务中的当前下载结果
                        resBean.setBatchDownloadResult(currentDownloadResult.get(resBean.getBookId()));
                    }
                }
                bookBeanMap = newMap;
            }
            ViewHandler.runOnMain(() -> {
                if (mView == null) {
                    return;
                }
                mView.onLoadMineDownloadBookBack(mineDownloadBookResBeans);
                // A non-empty list removes the empty view. A zero-size list shows the no-books
                // state instead.
                if (mineDownloadBookResBeans.size() != 0) {
                    mView.removeEmptyView();
                } else {
                    mView.onNoBooks();
                }
            }, mView);
        });

    }

    /**
     * Reads the stored statuses for all books in one lookup and attaches each one, or null, to its
     * bean. A downloaded book (status 2) is reset to 0 when either version is 0 or the library
     * version is newer. For example, stored version 3 with library version 4 is reset, while 4 and
     * 4 stays downloaded.
     */
    private void loadBookDownloadStatus(List<MineDownloadBookResBean> resBeans) {
        List<String> bookIds = new ArrayList<>();
        for (int i = 0; i < resBeans.size(); i++) {
            bookIds.add(resBeans.get(i).getBookId());
        }
        FileDownloadStatusDaoHelper daoHelper = new FileDownloadStatusDaoHelper();
        List<FileDownloadStatus> needUpdateStatus = new ArrayList<>();

        HashMap<String, FileDownloadStatus> downloadStatusMap = daoHelper.getBookDownloadStatusMap(bookIds);
        MineDownloadBookResBean resBean;
        FileDownloadStatus status;
        for (int i = 0; i < resBeans.size(); i++) {
            resBean = resBeans.get(i);
            status = downloadStatusMap.get(resBean.getBookId());
            resBean.setFileDownloadStatus(status);
            // 2：已下载
            if (status != null && status.getDownloadStatus() == 2) {
                // 任一版本号为0时视为需要更新
                boolean needUpdate = status.getVersion() == 0 || resBean.getLibraryBookVersion() == 0
                        || resBean.getLibraryBookVersion() > status.getVersion();
                if (needUpdate) {
                    // 0：未下载
                    status.setDownloadStatus(0);
                    needUpdateStatus.add(status);
                }
            }
        }
        // The reset statuses are persisted before the refresh events go out.
        daoHelper.update(needUpdateStatus);
        sendRefreshBookStatusMsg(needUpdateStatus);
    }

    /**
     * Sends one event per reset status, carrying that status's id. An empty list sends nothing.
     */
    private void sendRefreshBookStatusMsg(List<FileDownloadStatus> needUpdateStatus) {
        for (int i = 0; i < needUpdateStatus.size(); i++) {
            EventMsg msg = new EventMsg("eventBookNeedUpdateRefresh");
            msg.setObject(needUpdateStatus.get(i).getId());
            EventBusUtil.sendMsg(msg);
        }
    }

    @Override
    public void loadMineDownloadBookList(boolean isLocalData) {
        mineDownloadBookModel.loadDownloadBookList(isLocalData);
    }

    @Override
    public void refreshMineDownloadBookList() {
        mineDownloadBookModel.refreshDownloadBookList();
    }

    /**
     * The progress bar shown here is hidden in onUpdateBookStatusSuccess or
     * onUpdateBookStatusFailed. The request always carries status 0 and type 0.
     */
    @Override
    public void updateDownloadBookStatus(String bookId) {
        if (mView != null) {
            mView.showProgressBar();
        }
        UpdateBookStatusReqBean updateBookStatusReqBean = new UpdateBookStatusReqBean();
        updateBookStatusReqBean.setStatus(0);
        updateBookStatusReqBean.setType(0);
        mineDownloadBookModel.updateBookStatus(updateBookStatusReqBean, bookId);
    }

    @Override
    public void onUpdateBookStatusSuccess(MineDownloadBookResBean mineDownloadBookResBean) {
        if (mView == null) {
            return;
        }
        // Swaps the first adapter entry with the same book id for the returned bean and refreshes
        // only that row. If no entry matches, no row is refreshed, but the progress bar is still
        // hidden.
        List<MineDownloadBookResBean> adapterList = mView.getAdapterList();
        int position = -1;
        for (int i = 0; i < adapterList.size(); i++) {
            if (adapterList.get(i).getBookId().equals(mineDownloadBookResBean.getBookId())) {
                position = i;
                adapterList.set(i, mineDownloadBookResBean);
                break;
            }
        }
        if (position != -1) {
            mView.notifyItemChange(position);
        }
        mView.hideProgressBar();
    }


    @Override
    public void onUpdateBookStatusFailed(RequestFailBean failBean) {
        if (mView == null) {
            return;
        }
        mView.httpFailed(failBean);
        mView.hideProgressBar();
    }

    @Override
    public void jump2DoExercisePage(Activity activity, MineDownloadBookResBean bookResBean) {
        // mView is checked on every progress change because the view may detach while the question
        // selection is running.
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView == null) {
                    return;
                }
                mView.showProgressBar();
            }

            @Override
            public void onHideProgress() {
                if (mView == null) {
                    return;
                }
                mView.hideProgressBar();
            }



        }).selectQuestion(activity, bookResBean.getBookId(), bookResBean.getBookName());
    }

    @Override
    public void startBookStore(Activity activity, MineDownloadBookResBean bookResBean, int refreSourcePageCode) {
        // A bean with a batch download result belongs to a running batch task, so opening the book
        // store is blocked with a dialog.
        if (bookResBean.getBatchDownloadResult() != null) {
            if (mView != null) {
                mView.showBookOnBatchDownloadingDialog();
            }
        } else {
            BookDetailPresenter.startBookStore(activity, bookResBean.getBookId(), refreSourcePageCode);
        }

    }

    @Override
    public void refreshOnBookDownload(String bookId, int status) {
        if (mView == null) {
            return;
        }
        // Empty lists and empty ids return early. The loop does not break, so with duplicate ids
        // the last matching position is used.
        List<MineDownloadBookResBean> adapterList = mView.getAdapterList();
        int find = -1;
        if (!Utils.isListEmpty(adapterList) && !TextUtils.isEmpty(bookId)) {
            for (int i = 0; i < adapterList.size(); i++) {
                if (bookId.equals(adapterList.get(i).getBookId())) {
                    find = i;
                }
            }
        }
        if (find == -1) {
            return;
        }

        // The index is copied into a final local so the lambda can capture it.
        int finalFind = find;
        // Only the matching bean gets the freshly loaded status. The row refresh is posted to the
        // main thread and skipped if the view has gone.
        new FileDownloadStatusDaoHelper().load(bookId, fileDownloadStatus -> {
            // 只刷新对应的ItemView，不重设所有数据
            adapterList.get(finalFind).setFileDownloadStatus(fileDownloadStatus);
            ViewHandler.runOnMain(() -> {
                if (mView == null) {
                    return;
                }
                mView.notifyItemChange(finalFind);
            }, mView);
        });
    }

    @Override
    public void jump2StudentBookDetailPage(MineDownloadBooksActivity activity,
                                           MineDownloadBookResBean bookResBean) {
        Intent intent = new Intent();
        // English, spell-words and Chinese-basic book types open StudentBookDetailArtsActivity.
        // All other types open StudentBookDetailActivity.
        if (BookUtil.isEnglish(bookResBean.getType()) ||
                BookUtil.isSpellWords(bookResBean.getType()) ||
                BookUtil.isChineseBasic(bookResBean.getType())) {
            intent.setClass(activity, StudentBookDetailArtsActivity.class);
        } else {
            intent.setClass(activity, StudentBookDetailActivity.class);
        }
        intent.putExtra("KEY_SUBJECT_ID", bookResBean.getSubject());
        intent.putExtra("KEY_BOOK_NAME", bookResBean.getBookName());
        intent.putExtra("KEY_BOOK_ID", bookResBean.getBookId());
        intent.putExtra("KEY_USER_NAME", mineDownloadBookModel.getUserName());
        intent.putExtra("KEY_QUESTION_COUNT", bookResBean.getQuestionCount());
        intent.putExtra("KEY_QUESTION_RATE", bookResBean.getQuestionRate());
        intent.putExtra("KEY_SPELL_TOTAL_WORDS", bookResBean.getTotalWords());
        activity.startActivity(intent);
    }

    /**
     * Registered in setBatchDownloadBinder. Only onTaskStart and onTaskFinish act, and both treat
     * the task name as a book id.
     */
    private BatchDownloadService.BatchDownloadCallBack batchDownloadCallBack = new BatchDownloadService.BatchDownloadCallBack() {

        @Override
        public void onNewTaskCreated(BatchDownloadResult result) {

        }

        @Override
        public void onDownloadFinish() {

        }

        @Override
        public void onTaskStart(String name) {
            if (mView != null) {
                mView.notifyBookWithId(name);
            }
        }

        @Override
        public void onTaskDownloading(String name, String msg, int rate) {

        }

        @Override
        public void onTaskFinish(String name, String msg) {
            // Does nothing until the first non-empty list has built bookBeanMap. After that it
            // reads the finished book's stored status and sets it on the bean before asking the
            // view to refresh that id.
            if (bookBeanMap != null) {
                FileDownloadStatus status = new FileDownloadStatusDaoHelper().load(name);
                MineDownloadBookResBean resBean = bookBeanMap.get(name);
                if (resBean != null) {
                    resBean.setFileDownloadStatus(status);
                }
                if (mView != null) {
                    mView.notifyBookWithId(name);
                }
            }
        }
    };


    @Override
    public void setBatchDownloadBinder(BatchDownloadService.BatchDownloadBinder binder) {
        // The callback is registered and the current results are captured before loading, so the
        // next onLoadMineDownloadBook can attach batch results to books already being downloaded.
        binder.addDownloadCallback(batchDownloadCallBack);
        this.currentDownloadResult = binder.getCurrentDownloadResult();
        loadMineDownloadBookList(true);
        refreshMineDownloadBookList();
    }

    @Override
    public void onServiceUnbind() {

    }

}
