/*
 * Drives the book detail screen for one book: it reads the book id from the launch intent, looks
 * up the book's type when it is not known locally, and then loads the book through the model. If
 * the batch download service is running, loading waits until the view binds that service and
 * setBatchDownloadBinder runs. A download starts in downloadBook, passes the model's pre-download
 * check, and marks the stored status as downloading on a single background thread before the model
 * downloads on the main thread. The model then reports load, refresh, progress, success, failure,
 * retry and disk-space results back through the callback methods. The stored download status
 * drives the download button's text and clickability, except while the book is in a batch
 * download. Callbacks check mView because the view can detach before they arrive.
 */
package com.xh.abrustu.bookstore.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.batchdownload.CommonBookDownloadModel;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.model.IBookDetailModel;
import com.xh.abrustu.bookstore.model.impl.BookDetailModel;
import com.xh.abrustu.bookstore.presenter.IBookDetailPresenter;
import com.xh.abrustu.bookstore.ui.IBookDetailView;
import com.xh.abrustu.bookstore.ui.impl.BookDetailActivity;
import com.xh.abrustu.exam.CatalogueQuestionActivity;
import com.xh.abrustu.exam.ui.impl.BookCatalogueOnLineActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class BookDetailPresenter extends XhBasePresenter<IBookDetailView> implements IBookDetailPresenter {

    /**
     * Created in the constructor with this presenter passed in; the callback methods here such as
     * onBookRefreshSuccess and onBookDownloadFailed are how its results return.
     */
    private IBookDetailModel bookDetailModel;

    /**
     * Latest book info from a load or refresh; turnBookDetail does nothing while it is still null.
     */
    private BookResBean bookBean;

    /**
     * Set by onDestroy; only refreshDownloadStatus(status) reads it, and it then stops touching
     * the view.
     */
    private boolean onDestroy;

    /**
     * Set in handleExtras; every load, status lookup and download request uses it, so handleExtras
     * must run before any of them.
     */
    private String bookId;

    private Bundle bundle;

    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();

    /**
     * A single thread, so the status updates in requestDownloadBook run one after another, in the
     * order of the requests.
     */
    private ExecutorService executorService = Utils.newSingleThreadExecutor();

    /**
     * Last progress passed to the view; onProcess posts only when it changes, so progress values
     * 40, 40, 41 post twice.
     */
    private int lastProcess = 0;

    /**
     * 打开图书详情页
     */
    public static void startBookStore(Activity activity, String bookId, int position) {
        // handleExtras reads the "bookId" extra back, and getBundle returns the whole extras
        // bundle, including "position".
        Intent intent = new Intent();
        intent.setClass(activity, BookDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public BookDetailPresenter() {
        bookDetailModel = new BookDetailModel(this);
    }

    /**
     * 获取图书id
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * 处理传递参数
     */
    @Override
    public void handleExtras(Intent intent) {
        bundle = intent.getExtras();
        bookId = intent.getStringExtra("bookId");
        // Per the inline comment, type 0 means unknown locally, so loading waits for
        // QuestionManager's lookup to succeed.
        if (BookUtil.getBookType(bookId) == 0) {// 本地未知类型，先查询
            getBookType();
        } else {
            initBookContext();
        }
    }

    //获取图书类型
    private void getBookType() {
        // Only success continues to initBookContext; on failure or exception the book is never
        // loaded and only an error is shown.
        QuestionManager.getInstance().getBookType(bookId, new QuestionManager.QuestionCallBack() {

            @Override
            public void success(DataSource dataSource) {
                initBookContext();
            }

            @Override
            public void failed(DataSource from, RequestFailBean failBean) {
                if (mView != null) {
                    mView.httpFailed(failBean);
                }
            }

            @Override
            public void exception(String msg) {
                CustomToastUtil.showInfoToast(msg);
            }
        });
    }

    private void initBookContext() {
        // When batch downloading is active, loading is deferred until setBatchDownloadBinder, so
        // isOnBatchDownloading is known before the button is first drawn.
        if (Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName())) {
            if (mView != null) {
                mView.bindBatchDownloadService();
            }
        } else {
            loadBookById(bookId);
        }
    }

    @Override
    public void onDestroy() {
        // Only raises the flag; queued executor work and model requests are not cancelled.
        onDestroy = true;
    }

    @Override
    public void stopExamBook() {
        bookDetailModel.stopExamBook();
    }

    @Override
    public void loadBookById(String bookId) {
        // Requests the book, has the model reset its stored download status, and then redraws the
        // button from the database.
        bookDetailModel.loadBookById(bookId);
        bookDetailModel.resetBookDownloadStatus(bookId);
        refreshDownloadStatus();
    }

    @Override
    public void onLoadBookBack(BookResBean bean) {
        if (mView == null) {
            return;
        }
        // A null bean skips the info fields, but the refresh still runs; onBookRefreshSuccess or
        // onBookRefreshFailed hides the progress bar again.
        if (bean != null) {
            initBookInfo(bean);
        }
        mView.showProcessBar("");
        bookDetailModel.refreshBookDetail(bookId);
    }

    private void initBookInfo(BookResBean bean) {
        // Stored before the view check, so turnBookDetail has data even if the view detached.
        bookBean = bean;
        if (mView == null) {
            return;
        }
        mView.showContent();
        String bookName = bean.getBookName();
        double size = bean.getSize();
        String remark = bean.getRemark();
        String introduction = bean.getBookIntroduction();
        String cover = bean.getBookCoverUrl();
        int count = bean.getCount();
        int downloadCount = bean.getDownloadCount();
        // The count is capped for display: 42 gives "42下载", but 999 fails the < 999 test and gives
        // "999+下载".
        String downloadCountTitle = String.format("%s下载", downloadCount < 999 ? String.valueOf(downloadCount) : "999+");

        mView.setBookName(bookName);
        // Knowledge books show no size, download count or question count.
        if (!BookUtil.isKnowledge(bookId)) {
            // Two decimals with an M suffix; a size of 3.5 shows as "3.50M".
            mView.setBookFileSize(String.format(Locale.getDefault(), "%.2fM", size));
            mView.setDownloadCount(downloadCountTitle);
            mView.setQuestionCount(String.format(Locale.getDefault(), "题目数量：%d", count));
        }
        mView.setBookIntroduction(introduction);
        mView.setBookCoverUrl(cover);
    }


    private void actionsBeforeDownload() {
        if (mView == null) {
            return;
        }
        mView.showProgress();
        // Every outcome of the pre-download check hides the progress that was just shown.
        bookDetailModel.beforeDownload(bookId, new CommonBookDownloadModel
                .ExecutionsBeforeDownloadCallBack() {
            @Override
            public void onSuccess(long remoteSize) {
                if (mView != null) {
                    mView.hideProgress();
                    // Knowledge books skip requestDownloadBook, so no download dialog is shown and
                    // the stored status is not set to downloading; afterDownloadBook gets an empty
                    // path and the remote size.
                    if (BookUtil.isKnowledge(bookId)) {
                        bookDetailModel.afterDownloadBook(bookId, "", remoteSize);
                    } else {
                        requestDownloadBook(remoteSize);
                    }
                }
            }

            @Override
            public void onNoPermission() {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showMsg("抱歉，这本书学校没有开放哦，去做其他书吧~");
                }
            }

            @Override
            public void onNetWorkFailed(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
            }
        });
    }

    /**
     * 点击下载图书
     */
    @Override
    public void downloadBook(final boolean forceTotallyDownload) {
        // Kept in a field because requestDownloadBook reads it only after the pre-download check
        // returns; a second call before that point overwrites it.
        this.forceTotallyDownload = forceTotallyDownload;
        actionsBeforeDownload();
    }

    private boolean forceTotallyDownload;

    /**
     * 请求根据bookId下载图书
     *
     * @param remoteFileSize
     */
    private void requestDownloadBook(final long remoteFileSize) {
        if (mView != null) {
            mView.showDownloadDialog();
        }
        executorService.execute(() -> {
            // A synchronous load, run on the executor thread. The old status is kept so it can be
            // restored if the paths cannot be built.
            FileDownloadStatus fileDownloadStatus = fileDownloadStatusDaoHelper.load(bookId);
            int previousStatus = fileDownloadStatus.getDownloadStatus();
            // Status 1 is downloading; the refresh below disables the button before the paths are
            // resolved.
            fileDownloadStatus.setDownloadStatus(1);
            fileDownloadStatusDaoHelper.update(fileDownloadStatus);
            refreshDownloadStatus();
            String dbPath;
            String tmpCachePathTotal;
            try {
                // If either path fails with GetUserInfoException, the old status is written back,
                // the button is redrawn, the dialog is hidden, and no download starts.
                dbPath = DBForQuestionUtil.getBookDbPath(bookId);
                tmpCachePathTotal = Utils.createBookDownLoadCachePath(bookId);
            } catch (GetUserInfoException e) {
                e.printStackTrace();
                fileDownloadStatus.setDownloadStatus(previousStatus);
                fileDownloadStatusDaoHelper.update(fileDownloadStatus);
                refreshDownloadStatus();
                ViewHandler.runOnMain(() -> {
                    if (mView != null) {
                        mView.hideDownloadDialog();
                    }
                });
                return;
            }
            // The model download starts on the main thread; forceTotallyDownload is read from the
            // field at this moment.
            ViewHandler.runOnMain(() -> bookDetailModel.downloadBookWithOKHttp(bookId, dbPath, tmpCachePathTotal, forceTotallyDownload, remoteFileSize));
        });
    }

    /**
     * 图书下载成功
     */
    @Override
    public void onBookDownloadSuccess() {
        if (mView == null) {
            return;
        }
        // Redraws the button from the stored status before the dialog closes.
        refreshDownloadStatus();
        mView.hideDownloadDialog();
    }

    /**
     * 图书下载失败,保持或更新状态
     */
    @Override
    public void onBookDownloadFailed(RequestFailBean failBean, String e) {
        if (mView == null) {
            return;
        }
        refreshDownloadStatus();
        // Code 107000509 shows a queue message with the code, and 108001001 shows nothing. Any
        // other code goes to httpFailed, and with no failBean the text e is shown; the dialog
        // closes in every case.
        if (failBean != null) {
            int errorCode = failBean.getErrorCode();
            if (errorCode == 107000509) {
                String msg = "下载人数太多,排队中,请稍后。 code: " + errorCode;
                mView.showMsg(msg);
            } else if (errorCode != 108001001) {
                mView.httpFailed(failBean);
            }
        } else {
            mView.showMsg(e);
        }
        mView.hideDownloadDialog();
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 刷新图书成功
     *
     * @param bean
     */
    @Override
    public void onBookRefreshSuccess(final BookResBean bean) {
        if (mView == null) {
            return;
        }
        initBookInfo(bean);
        mView.hideProcessBar();
    }

    /**
     * 刷新图书失败
     *
     * @param requestFailBean
     */
    @Override
    public void onBookRefreshFailed(RequestFailBean requestFailBean) {
        if (mView != null) {
            mView.hideProcessBar();
            mView.httpFailed(requestFailBean);
        }
    }

    @Override
    public void onProcess(String fileSize, int progress) {
        // The previous value is compared and updated on the calling thread; the posted lambda
        // checks mView again because the view may detach before it runs.
        if (lastProcess != progress) {
            ViewHandler.runOnMain(() -> {
                if (mView == null) {
                    return;
                }
                mView.onProcess(fileSize, progress);
            }, mView);
        }
        lastProcess = progress;
    }

    /**
     * 从 bookId 读取图书下载状态
     */
    private void refreshDownloadStatus() {
        // An asynchronous load; its result is passed to the main thread because the overload below
        // updates views.
        fileDownloadStatusDaoHelper.load(bookId, result -> {
            ViewHandler.runOnMain(() -> refreshDownloadStatus(result));
        });
    }

    /**
     * The last status applied to the button; null until the first refresh, and not updated while a
     * batch download is active.
     */
    private FileDownloadStatus fileDownloadStatus;

    public FileDownloadStatus getFileDownloadStatus() {
        return fileDownloadStatus;
    }

    /**
     * 根据下载状态刷新数据
     *
     * @param status
     */
    private void refreshDownloadStatus(FileDownloadStatus status) {
        if (mView == null || onDestroy) {
            return;
        }
        // A batch download overrides the stored status: the button stays enabled and shows
        // "更新中...", and fileDownloadStatus keeps its old value.
        if (isOnBatchDownloading) {
            mView.setDownloadClickEnable(true);
            mView.setDownloadText("更新中...");
            mView.setDownloadTextDisable(false);
            return;
        }
        this.fileDownloadStatus = status;
        int downloadStatus = status.getDownloadStatus();
        switch (downloadStatus) {
            case 0: // 未下载
                // A version above 0 shows "更新" instead of "下载".
                boolean hasUpdate = status.getVersion() > 0;
                mView.setDownloadClickEnable(true);
                mView.setDownloadText(hasUpdate ? "更新" : "下载");
                mView.setDownloadTextDisable(false);
                break;
            case 1: // 下载中
                mView.setDownloadClickEnable(false);
                mView.setDownloadText("下载中...");
                mView.setDownloadTextDisable(false);
                break;
            case 2: // 已下载
                mView.setDownloadClickEnable(true);
                mView.setDownloadText("打开");
                mView.setDownloadTextDisable(false);
                // Only this case sets the selected state; the other cases do not clear it.
                mView.setDownloadTextSelect(true);
                break;
            // Any other status value leaves the button as it was.
            default:
                break;
        }
    }

    @Override
    public void onBookDownloadRetry() {
        // Redraws the button, swaps the download dialog for the retry dialog, and leaves the retry
        // choice to the view.
        refreshDownloadStatus();
        if (mView != null) {
            mView.hideDownloadDialog();
            mView.showDownloadRetryDialog();
        }
    }

    private boolean isOnBatchDownloading = false;

    /**
     * 绑定批量下载服务
     */
    @Override
    public void setBatchDownloadBinder(BatchDownloadService.BatchDownloadBinder binder) {
        // If the map is null, isOnBatchDownloading keeps its previous value, which is false at
        // first. loadBookById then resumes the load that initBookContext deferred.
        ConcurrentHashMap<String, BatchDownloadResult> batchDownloadResults = binder.getCurrentDownloadResult();
        if (batchDownloadResults != null) {
            isOnBatchDownloading = batchDownloadResults.keySet().contains(bookId);
        }
        loadBookById(bookId);
    }

    @Override
    public boolean isOnBatchDownloading() {
        return isOnBatchDownloading;
    }

    //点击查看目录 或者 查看题目
    @Override
    public void turnPage(View view) {
        if (mView == null) {
            return;
        }
        // Assumes the attached view is an Activity.
        Activity activity = (Activity) mView;
        Intent intent = new Intent();
        // The catalogue and question buttons open different screens; both get the same KEY_BOOK_ID
        // extra.
        if (view.getId() == R.id.tv_look_catalogue) {
            intent.setClass(activity, BookCatalogueOnLineActivity.class);
        } else if (view.getId() == R.id.tv_look_question) {
            intent.setClass(activity, CatalogueQuestionActivity.class);
        }
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
    }

    @Override
    public void turnBookDetail(Activity activit) {
        if (bookBean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activit, StudentBookDetailActivity.class);
        // English, spell-words and Chinese basic books open the arts detail screen; all others
        // open the standard detail screen.
        if(BookUtil.isEnglish(bookId) || BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId)){
            intent.setClass(activit, StudentBookDetailArtsActivity.class);
        }else{
            intent.setClass(activit, StudentBookDetailActivity.class);
        }
        // Subject, name, id and question count come from the cached bookBean, and the user name
        // comes from UserManager.
        intent.putExtra("KEY_SUBJECT_ID", bookBean.getSubjectId());
        intent.putExtra("KEY_BOOK_NAME", bookBean.getBookName());
        intent.putExtra("KEY_BOOK_ID", bookBean.getBookId());
        intent.putExtra("KEY_USER_NAME", UserManager.getInstance().getUserName());
        intent.putExtra("KEY_QUESTION_COUNT", bookBean.getCount());
        activit.startActivity(intent);
    }

    /**
     * 磁盘空间不足处理
     */
    @Override
    public void onDiskSpaceNotEnough() {
        if (mView != null) {
            // Redraws the button from the stored status before asking the view to show the
            // low-space dialog.
            refreshDownloadStatus();
            mView.showDiskSpaceNotEnoughDialog();
        }
    }

}
