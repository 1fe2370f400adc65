/*
 * Declares what a textbook detail presenter handles: reading the launching intent, loading or
 * refreshing one book, starting and stopping downloads, and receiving download success, failure,
 * retry, progress and low-disk notices. It also takes the batch download binder and reports
 * whether a batch download is running.
 */
package com.xh.abrustu.bookstore.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.common.base.IBasePresenter;
import com.xh.common.http.RequestFailBean;

/**
 * 功能描述: 教材详情
 */
public interface IBookDetailPresenter extends IBasePresenter {

    void handleExtras(Intent intent);

    Bundle getBundle();

    /**
     * 开始下载教材
     */
    void downloadBook(boolean fetchBook);

    void onLoadBookBack(BookResBean bookResBean);

    void setBatchDownloadBinder(BatchDownloadService.BatchDownloadBinder mBatchDownloadBinder);

    void onBookDownloadSuccess();

    /**
     * Failure carries the request failure details together with the id of the book that failed.
     */
    void onBookDownloadFailed(RequestFailBean bean, String resBookId);

    void onBookDownloadRetry();

    void onBookRefreshSuccess(BookResBean bookResBean);

    void onBookRefreshFailed(RequestFailBean bean);

    void turnBookDetail(Activity actvity);

    void turnPage(View view);

    void onDestroy();

    void loadBookById(String bookId);

    /**
     * Progress report for the item with the given id.
     */
    void onProcess(String id, int process);

    void onDiskSpaceNotEnough();

    boolean isOnBatchDownloading();

    void stopExamBook();
}
