/*
 * Drives one e-book download from the user's tap to the end of the download. A caller sets the
 * book id and the force flag, may run beforeDownload for CommonBookDownloadModel's pre-checks,
 * then calls requestDownloadBook. On a single worker thread it marks the stored FileDownloadStatus
 * as downloading, resolves the database and cache paths, and posts the network download to the
 * main thread. BookDownloadHelper reports back through an anonymous callback whose branches update
 * the stored status through commonModel, reload it for the UI, and pass the outcome to
 * DownLoadBookCallBack.
 */
package com.xh.abrustu.bookstore;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.batchdownload.CommonBookDownloadModel;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.beans.BookDownloadHelper;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;

import java.util.concurrent.ExecutorService;

/**
 * 下载电子书逻辑处理的帮助类
 * (封装从用户点击下载电子书开始到电子书下载完毕这个流程里的所有应用逻辑判断)
 **/
public class DownLoadBookHelper {
    /**
     * The download in progress; replaced by each downloadBookWithOKHttp call and cleared by
     * stopExamBook.
     */
    private BookDownloadHelper helper;
    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper;
    /**
     * One worker thread, so the status writes of repeated requestDownloadBook calls run in
     * submission order.
     */
    private ExecutorService executorService = Utils.newSingleThreadExecutor();
    /**
     * Read by requestDownloadBook and refreshDownloadStatus, so setBookId must be called before
     * either of them.
     */
    private String bookId;
    /**
     * Passed by requestDownloadBook to downloadBookWithOKHttp, where true replaces the stored book
     * version with 0.
     */
    private boolean forceTotallyDownload;
    private DownLoadBookCallBack downLoadBookCallBack;
    private CommonBookDownloadModel commonModel;

    public DownLoadBookHelper(FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper, DownLoadBookCallBack downLoadBookCallBack) {
        AppMethodBeat.i(262);
        this.fileDownloadStatusDaoHelper = fileDownloadStatusDaoHelper;
        this.downLoadBookCallBack = downLoadBookCallBack;
        commonModel = new CommonBookDownloadModel(fileDownloadStatusDaoHelper, false);
        AppMethodBeat.o(262);
    }

    /**
     * Only refreshDownloadStatus is delivered through runOnMain here; the other methods are called
     * on whatever thread invokes the BookDownloadHelper callback, and getBundle is read for the
     * int "position".
     */
    public interface DownLoadBookCallBack {

        void refreshDownloadStatus(FileDownloadStatus fileDownloadStatus);

        void onBookDownloadSuccess();

        void onBookDownloadFailed(RequestFailBean requestFailBean, String bookId);

        void onProcess(String bookId, int progress);

        void onBookDownloadRetry();

        void onDiskSpaceNotEnough();

        Bundle getBundle();

    }

    /**
     * Loads the status asynchronously and posts the result to the main thread, so the UI callback
     * runs there rather than on the loader's thread.
     */
    private void refreshDownloadStatus() {
        AppMethodBeat.i(263);
        fileDownloadStatusDaoHelper.load(bookId, fileDownloadStatus -> {
            AppMethodBeat.i(273);
            ViewHandler.runOnMain(() -> {
                AppMethodBeat.i(274);
                downLoadBookCallBack.refreshDownloadStatus(fileDownloadStatus);
                AppMethodBeat.o(274);
            });
            AppMethodBeat.o(273);
        });
        AppMethodBeat.o(263);
    }

    /**
     * Delegates to commonModel, which reports through back; the id is passed explicitly and does
     * not set the bookId field.
     */
    public void beforeDownload(String bookId, CommonBookDownloadModel.ExecutionsBeforeDownloadCallBack back) {
        AppMethodBeat.i(264);
        commonModel.executeActionsBeforeDownloadBook(bookId, back);
        AppMethodBeat.o(264);
    }

    public void requestDownloadBook(final long downloadSize) {
        AppMethodBeat.i(265);
        executorService.execute(() -> {
            AppMethodBeat.i(271);
            //文件下载中
            FileDownloadStatus fileDownloadStatus = fileDownloadStatusDaoHelper.load(bookId);
            // Status 1 is saved and shown before the paths are resolved, so the UI shows the book
            // as downloading at once.
            fileDownloadStatus.setDownloadStatus(1);
            fileDownloadStatusDaoHelper.update(fileDownloadStatus);
            refreshDownloadStatus();
            String bookDbPath;
            final String destFilePath;
            try {
                bookDbPath = DBForQuestionUtil.getBookDbPath(bookId);
                destFilePath = Utils.createBookDownLoadCachePath(bookId);
            } catch (GetUserInfoException e) {
                e.printStackTrace();
                AppMethodBeat.o(271);
                return;
            }
            //真正开始连网下载电子书
            ViewHandler.runOnMain(() -> {/*主线程中执行下载*/
                AppMethodBeat.i(272);
                downloadBookWithOKHttp(bookId, bookDbPath, destFilePath, forceTotallyDownload, downloadSize);
                AppMethodBeat.o(272);
            });
            AppMethodBeat.o(271);
        });
        AppMethodBeat.o(265);
    }

    /**
     * Stops the current download if there is one and drops the reference; calling it again does
     * nothing.
     */
    public void stopExamBook() {
        AppMethodBeat.i(266);
        if (helper != null) {
            helper.stop();
        }
        helper = null;
        AppMethodBeat.o(266);
    }

    public void downloadBookWithOKHttp(String bookId, String bookDbPath, String destFilePath,
                                       boolean forceTotallyDownload, long downloadSize) {
        AppMethodBeat.i(267);
        int userId = (int) UserManager.getInstance().getLongUserId();
        // Example: with force set, the version sent to startDownload is 0; otherwise it is
        // whatever loadBookVersion has stored for this book.
        long bookVersion = forceTotallyDownload ? 0L : fileDownloadStatusDaoHelper.loadBookVersion(bookId);

        // The failed, retry and low-disk branches each reset the stored status through commonModel
        // before reloading it, so the UI leaves the downloading state before the listener is told.
        BookDownloadHelper.BookDownloadCallback callback = new BookDownloadHelper.BookDownloadCallback() {
            @Override
            public void onSuccess(String bookId, String dbPath, long version) {
                AppMethodBeat.i(257);
                userAddDownloadBook(bookId, dbPath, version);
                AppMethodBeat.o(257);
            }

            @Override
            public void onProgress(String bookId, String bookPath, int progress) {
                AppMethodBeat.i(258);
                downLoadBookCallBack.onProcess(bookPath, progress);
                AppMethodBeat.o(258);
            }

            @Override
            public void onFailed(String bookId, RequestFailBean requestFailBean, String errMsg) {
                AppMethodBeat.i(259);
                resetBookDownloadStatus(bookId);
                refreshDownloadStatus();
                downLoadBookCallBack.onBookDownloadFailed(requestFailBean, errMsg);
                AppMethodBeat.o(259);
            }

            @Override
            public void onDownloadRetry(String bookId, String errMsg) {
                AppMethodBeat.i(260);
                resetBookDownloadStatus(bookId);
                refreshDownloadStatus();
                downLoadBookCallBack.onBookDownloadRetry();
                AppMethodBeat.o(260);
            }

            @Override
            public void onDiskSpaceNotEnough(String bookId) {
                AppMethodBeat.i(261);
                resetBookDownloadStatus(bookId);
                refreshDownloadStatus();
                downLoadBookCallBack.onDiskSpaceNotEnough();
                AppMethodBeat.o(261);
            }
        };

        // A new helper is built for each call and kept so that stopExamBook can stop it.
        helper = new BookDownloadHelper(bookId, destFilePath, bookDbPath, userId, downloadSize, callback);
        helper.startDownload(bookVersion);
        AppMethodBeat.o(267);
    }

    /**
     * The list position comes from the callback's bundle under "position" (0 when absent);
     * commonModel records the book, path and version, then the status is reloaded and the listener
     * told.
     */
    public void userAddDownloadBook(String bookId, String bookPath, long bookVersion) {
        AppMethodBeat.i(268);
        int position = downLoadBookCallBack.getBundle().getInt("position");
        commonModel.onBookDownloadSuccess(bookId, bookPath, bookVersion, position);
        refreshDownloadStatus();
        downLoadBookCallBack.onBookDownloadSuccess();
        AppMethodBeat.o(268);
    }

    public void resetBookDownloadStatus(String bookId) {
        AppMethodBeat.i(269);
        commonModel.resetBookDownloadStatus(bookId);
        AppMethodBeat.o(269);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setForceTotallyDownload(boolean forceTotallyDownload) {
        this.forceTotallyDownload = forceTotallyDownload;
    }

}
