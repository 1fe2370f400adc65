/*
 * Declares what a book detail screen lets its presenter do. It fills in the cover, name,
 * introduction, size and counts, and sets the download button's text, look and enabled state. It
 * shows progress, download, retry and disk space dialogs and binds the batch download service.
 * BookDetailActivity implements it on top of IBasicView.
 */
package com.xh.abrustu.bookstore.ui;

import com.xh.common.base.IBasicView;

public interface IBookDetailView extends IBasicView {
    void setBookCoverUrl(String bookCoverUrl);

    void setDownloadTextSelect(boolean selected);

    void setDownloadClickEnable(boolean enable);

    void setDownloadTextDisable(boolean disable);

    void setQuestionCount(String questionCount);

    void setBookName(String bookName);

    void setBookIntroduction(String bookIntroduction);

    void setBookFileSize(String fileSize);

    void setDownloadCount(String downloadCount);

    void setDownloadText(String downloadText);

    void showMsg(String message);

    void showProcessBar(String title);

    void hideProcessBar();

    void hideDownloadDialog();

    void showDownloadDialog();

    void showDownloadRetryDialog();

    void onProcess(String info, int percentage);

    void bindBatchDownloadService();

    void showContent();

    void showDiskSpaceNotEnoughDialog();
}
