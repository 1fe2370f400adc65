/*
 * Declares access to one student book by id: local read and save, a server fetch and a
 * wrong-question permission call reported through a callback, and a question count.
 */
package com.xh.abrustu.homepage.model;

import com.xh.common.db.tableBean.BookBean;
import com.xh.common.http.RequestCallBack;

public interface IStudentBookDetailModel {

    BookBean getStudentBookFromDb(String bookId);

    void getStudentBookInfoFromNet(String bookId, RequestCallBack.HttpCallBack callBack);

    void saveStudentBookInfo2Db(BookBean book);

    void allowWrongQuestion(String bookId, RequestCallBack.HttpCallBack callBack);

    int queryBookQuestionCount(String bookId);

}
