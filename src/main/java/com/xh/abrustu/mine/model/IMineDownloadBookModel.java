package com.xh.abrustu.mine.model;

import com.xh.abrustu.mine.bean.UpdateBookStatusReqBean;

/**
 * Loads the student's downloaded books (stored copy or server list) and changes a book's status.
 */
public interface IMineDownloadBookModel {

    /**
     * Reads the stored list and hands it to the presenter; isLocalData goes along with it.
     */
    void loadDownloadBookList(boolean isLocalData);

    /**
     * Fetches the list from the server and replaces the stored copy.
     */
    void refreshDownloadBookList();

    void updateBookStatus(UpdateBookStatusReqBean reqBean, String bookId);

    String getUserName();
}
