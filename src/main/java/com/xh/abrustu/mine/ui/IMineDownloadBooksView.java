/*
 * Callbacks that drive the downloaded-books list: progress and empty states, loaded or failed
 * results, per-item and per-id refreshes, the batch-download dialog and service binding.
 */
package com.xh.abrustu.mine.ui;

import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IMineDownloadBooksView extends IBasicView {
    void showProgressBar();

    void hideProgressBar();

    void removeEmptyView();

    void onNoBooks();
    void onLoadMineDownloadBookBack(List<MineDownloadBookResBean> booksData);

    void onRefreshMineDownloadBookFailed(String msg);

    void notifyItemChange(int position);

    void notifyBookWithId(String bookId);

    void showMsg(String msg);

    void showBookOnBatchDownloadingDialog();

    void bindBatchDownloadService();

    /**
     * Hands back the list the adapter currently holds, so callers read the same items that are on
     * screen.
     */
    List<MineDownloadBookResBean> getAdapterList();
}
