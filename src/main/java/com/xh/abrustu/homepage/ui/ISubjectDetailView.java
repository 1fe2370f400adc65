/*
 * View contract for a subject detail screen. A presenter pushes the subject response, load and
 * failure notices, per-book updates keyed by book id, and the batch-download state. The dialog
 * methods let book results be added, updated or removed one at a time as well as replaced as a
 * list. loadData and initCommonData are commands the presenter can issue back to the view.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.abrustu.batchdownload.BatchDownloadBindCallback;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.common.base.IBasicView;
import com.xh.common.bean.SubjectInfoResponse;
import com.xh.common.db.tableBean.BookBean;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface ISubjectDetailView extends IBasicView {

    void refreshView(SubjectInfoResponse subjectDetailResponse);

    void loadData();

    void notifyAllData();

    void notifyFailed();

    void initCommonData();

    void hidePhysicalPower(boolean hide);

    void notifyView(int p, int tops, String identifyNo);

    void notifyBook(String bookId,Integer ableDownload);

    void notifyTops(String bookId, int tops);

    void downLoadHistory(String studyBookId);

    void initBatchDownloadProgressDialog(List<BookBean> allBookList);

    /**
     * As on the home page, results arrive as a ConcurrentHashMap keyed by string, so they can be
     * written concurrently while read.
     */
    void updateBatchDownloadProgressDialog(List<BookBean> allBookList,  ConcurrentHashMap<String,BatchDownloadResult> resultMap);

    void updateBookResultStatusInDialog(String bookId);

    void setBatchDownload(int allCount, int finishCount);

    void showAddBookToDownloadTaskToast();

    void notifyBatchProgressAll(String percent);

    void showBatchDownloadingDialog();

    void showBatchDownloadFailureDialog();

    void showDiskSpaceNotEnoughDialog();

    void showKnowledge(boolean s);

    void addBookDownloadResultToDialog(BatchDownloadResult batchDownloadResult);

    void bindBatchDownloadService(BatchDownloadBindCallback batchDownloadBindCallback);

    void removeBookFromDialog(String bookId);
}
