/*
 * View contract for a book list screen. It receives loaded lists, refresh results and swipe
 * refresh control, plus download dialog, progress, retry, disk space and batch download service
 * callbacks.
 */
package com.xh.abrustu.bookstore.ui;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IBookStoreListView extends IBasicView {

    void onLoadBookListBack(List<BookResBean> oldList);

    void onRefreshBookListSuccess();

    void onRefreshBookListFailed(String message);

    void hideSwipeRefresh();

    void refreshText();

    void refreshPage();

    void showDownloadDialog();

    void onProcess(String info, int progress);

    void hideDownloadDialog();

    void bindBatchDownloadService();

    void showDiskSpaceNotEnoughDialog();

    /**
     * 展示下载重试对话框
     */
    void showDownloadRetryDialog();
}
