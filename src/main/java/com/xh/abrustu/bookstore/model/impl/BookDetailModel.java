/*
 * Implements the book detail model. It reads a book from local storage, refreshes its details from
 * the server and stores the response, and starts book downloads through BookDownloadHelper. Every
 * result goes back to the screen through IBookDetailPresenter. Pre-download checks, success
 * bookkeeping and status resets are delegated to a CommonBookDownloadModel that shares this
 * class's FileDownloadStatusDaoHelper. The helper field keeps the most recently started download
 * so that stopExamBook() can stop it.
 */
package com.xh.abrustu.bookstore.model.impl;

import com.xh.abrustu.batchdownload.CommonBookDownloadModel;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.db.BookDaoHelper;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.model.IBookDetailModel;
import com.xh.abrustu.bookstore.presenter.IBookDetailPresenter;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.beans.BookDownloadHelper;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.ListUtils;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.ViewHandler;
import com.xh.networkclient.HttpRequest;

import java.util.HashMap;

public class BookDetailModel implements IBookDetailModel {

    private IBookDetailPresenter presenter;
    /**
     * Null until a download starts, and null again after stopExamBook().
     */
    private BookDownloadHelper helper;
    private BookDaoHelper bookDaoHelper;
    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper;
    private CommonBookDownloadModel commonModel;

    public BookDetailModel(IBookDetailPresenter presenter) {
        bookDaoHelper = new BookDaoHelper();
        fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();
        this.presenter = presenter;
        // Shares the same download-status helper, so both objects read and write one status store.
        commonModel = new CommonBookDownloadModel(fileDownloadStatusDaoHelper,false);
    }

    @Override
    public void loadBookById(String bookId) {
        // The presenter callback is posted to the main thread through ViewHandler.
        bookDaoHelper.loadBook(bookId, bean -> ViewHandler.runOnMain(() -> {
            presenter.onLoadBookBack(bean);
        }));
    }


    @Override
    public void stopExamBook() {
        if (helper != null) {
            helper.stop();
        }
        // Cleared so that a repeated stop call does nothing until a new download starts.
        helper = null;
    }

    @Override
    public void beforeDownload(String bookId, CommonBookDownloadModel.ExecutionsBeforeDownloadCallBack callBack) {
        commonModel.executeActionsBeforeDownloadBook(bookId,callBack);
    }

    @Override
    public void downloadBookWithOKHttp(String bookId, String fileNameFix, String downName, boolean restart, long downloadLength) {
        int userId = (int) UserManager.getInstance().getLongUserId();

        long localEbookVersion;
        // A restart sends version 0 to startDownload; otherwise it sends the version stored for
        // this book in the download-status table.
        if (restart) {
            localEbookVersion = 0;
        } else {
            localEbookVersion = fileDownloadStatusDaoHelper.loadBookVersion(bookId);
        }

        BookDownloadHelper.BookDownloadCallback downloadCallback = new BookDownloadHelper.BookDownloadCallback() {

            @Override
            public void onSuccess(String bookId, String downName, long ebookVersion) {

                afterDownloadBook(bookId, downName, ebookVersion);
            }

            @Override
            public void onProgress(String bookId, String downName, int percent) {

                presenter.onProcess(downName, percent);
            }

            @Override
            public void onFailed(String bookId, RequestFailBean failBean, String message) {
                // Failure, retry and low-disk callbacks each reset the stored download status
                // before notifying the presenter.
                resetBookDownloadStatus(bookId);
                presenter.onBookDownloadFailed(failBean, message);
            }

            @Override
            public void onDownloadRetry(String bookId, String downName) {
                resetBookDownloadStatus(bookId);
                presenter.onBookDownloadRetry();
            }

            @Override
            public void onDiskSpaceNotEnough(String bookId) {
                resetBookDownloadStatus(bookId);
                presenter.onDiskSpaceNotEnough();
            }
        };
        // The file name fix, download name and already downloaded length are passed through
        // unchanged from the caller.
        helper = new BookDownloadHelper(bookId, fileNameFix, downName, userId, downloadLength, downloadCallback);
        helper.startDownload(localEbookVersion);
    }

    @Override
    public void afterDownloadBook(String bookId, String downName, long ebookVersion) {
        // Reads "position" from the presenter's bundle, which is 0 if the key is absent, and
        // passes it on as the store position.
        int bookStorePosition = presenter.getBundle().getInt("position");
        commonModel.onBookDownloadSuccess(bookId, downName, ebookVersion, bookStorePosition);
        presenter.onBookDownloadSuccess();
    }

    @Override
    public void resetBookDownloadStatus(String bookId) {
        commonModel.resetBookDownloadStatus(bookId);
    }

    @Override
    public void refreshBookDetail(String bookId) {
        // The user id goes into the path; bookId and a fixed package name go into the query map.
        String url = String.format("/api/v1/bookCity/user/%s/book/referral", UserManager.getInstance().getUserId());
        HashMap<String, Object> maps = new HashMap<>();
        LocalLogManager.getInstance().write("refreshBookDetail", "bookId:"+ bookId);
        maps.put("bookId", bookId);
        maps.put("packageName", "com.xh.abrutch");

        BrushXHHttpBaseReq.requestWithObject("SA101010",
                HttpRequest.RequestMethod.GET, url, maps, new BaseResHttpCallBack<BookResBean[]>(true) {

                    @Override
                    protected void onSuccessForDB(BookResBean[] bookBeans) {
                        super.onSuccessForDB(bookBeans);
                        // Only a non-empty response is written, as one insert-or-replace
                        // transaction.
                        if (bookBeans != null && bookBeans.length > 0) {
                            bookDaoHelper.insertOrReplaceInTxBooks(ListUtils.convertArray(bookBeans));
                        }
                    }

                    @Override
                    protected void onSuccess(BookResBean[] bookBeans) {
                        // Posted to the main thread. Only the first returned book is used, and an
                        // empty or null array is reported as a refresh failure with code 0.
                        ViewHandler.runOnMain(() -> {
                            if (bookBeans != null && bookBeans.length > 0) {
                                BookResBean bookResBean = bookBeans[0];
                                // The book type is registered with BookProxyManager before the
                                // presenter receives the book.
                                BookProxyManager.getInstance().putBookType(bookResBean);
                                presenter.onBookRefreshSuccess(bookBeans[0]);
                            } else {
                                RequestFailBean requestFailBean = new RequestFailBean(0, "没有此书!");
                                presenter.onBookRefreshFailed(requestFailBean);
                            }
                        });
                    }

                    @Override
                    protected void onFailed(int errorCode, String msg) {
                        // Wraps the code and message together with the business error message from
                        // the base callback. The presenter is called directly here, not posted to
                        // the main thread.
                        RequestFailBean failBean = new RequestFailBean(errorCode, msg);
                        failBean.setBusinessErrorMsg(getBusinessErrorMsg());
                        presenter.onBookRefreshFailed(failBean);
                    }
                });
    }
}
