/*
 * Operations a book detail model exposes: loading and refreshing a book by id, plus the download
 * lifecycle from pre-download checks through the OkHttp transfer to completion handling and status
 * reset.
 */
package com.xh.abrustu.bookstore.model;

import com.xh.abrustu.batchdownload.CommonBookDownloadModel;
import com.xh.common.base.IBaseModel;

public interface IBookDetailModel extends IBaseModel {
    void loadBookById(String bookId);
    void refreshBookDetail(String bookId);
    void stopExamBook();

    void beforeDownload(String bookId, CommonBookDownloadModel.ExecutionsBeforeDownloadCallBack callBack);

    void downloadBookWithOKHttp(String bookId, String fileNameFix, String downName, boolean restart, long downloadLength);

    void afterDownloadBook(String bookId, String downName, long ebookVersion);

    void resetBookDownloadStatus(String bookId);
}
