/*
 * Declares the presenter contract for the downloaded-books screen, built on
 * com.xh.common.base.IBasePresenter rather than the xhcore base used by the sibling interfaces. It
 * covers loading the book list with or without a loading indicator and refreshing it. Results come
 * back through success and RequestFailBean failure callbacks, for both list refresh and per-book
 * status updates. It also covers opening exercise, detail or store pages for a book, and holding
 * the batch download service binder along with its unbinding and per-book percent updates.
 */
package com.xh.abrustu.mine.presenter;

import android.app.Activity;

import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.abrustu.mine.ui.impl.MineDownloadBooksActivity;
import com.xh.common.base.IBasePresenter;
import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface IMineDownloadBooksPresenter extends IBasePresenter {

    void init();

    void loadMineDownloadBookList(boolean showLoading);

    void refreshMineDownloadBookList();

    void onLoadMineDownloadBook(List<MineDownloadBookResBean> bookList, boolean isSyncDownload);

    void onRefreshDownloadBookFailed(RequestFailBean requestFailBean);

    void onRefreshMineDownloadBookSuccess();

    void jump2DoExercisePage(Activity activity, MineDownloadBookResBean mineDownloadBookResBean);

    void jump2StudentBookDetailPage(MineDownloadBooksActivity mineDownloadBooksActivity, MineDownloadBookResBean mineDownloadBookResBean);

    void onServiceUnbind();

    void updateDownloadBookStatus(String bookId);

    void onUpdateBookStatusSuccess(MineDownloadBookResBean mineDownloadBookResBean);

    void onUpdateBookStatusFailed(RequestFailBean requestFailBean);

    void startBookStore(Activity activity, MineDownloadBookResBean mineDownloadBookResBean, int position);

    void setBatchDownloadBinder(BatchDownloadService.BatchDownloadBinder batchDownloadBinder);

    void refreshOnBookDownload(String bookId, int percent);
}
