/*
 * Contract between the book list screen and its model: intent handling, network refresh and local
 * loading, result callbacks, opening details, downloads and teardown.
 */
package com.xh.abrustu.bookstore.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.common.base.IBasePresenter;
import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface IBookStoreListPresenter extends IBasePresenter {


    void handleIntent(Bundle extras);

    void refreshBookList();

    /**
     * 本地获取教材列表
     */
    void loadBookList();

    /**
     * BookStoreListModel calls this through ViewHandler.runOnMain after both its network refresh
     * and its local load.
     */
    void onLoadBookListBack(List<BookResBean> list);

    void onRefreshBookListSuccess();

    /**
     * Failure details arrive as a RequestFailBean.
     */
    void onRefreshBookListFailed(RequestFailBean bean);

    void startBookDetail(Activity activity, BookResBean bookResBean);

    void downloadBook(boolean fetchBook, BookResBean bookResBean);

    void setBatchDownloadBinder(BatchDownloadService.BatchDownloadBinder mBatchDownloadBinder);

    void stopExamBook();

    void onDestroy();
}
