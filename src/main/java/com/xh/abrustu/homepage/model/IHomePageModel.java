/*
 * Declares home-page data access: reading and saving user info and books locally, per-book
 * question counts, the latest user-info time, counts of games not yet uploaded, book deletion by
 * id, and a server patch of book status.
 */
package com.xh.abrustu.homepage.model;

import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.RequestCallBack;

import java.util.List;

public interface IHomePageModel {

    UserInfoBean getUserInfFromDb();

    BookBean getBook(String bookId);

    void patchBookStatus(String bookId, RequestCallBack.HttpCallBack callback);

    void saveUserBooks(List<BookBean> userBooks);

    void saveUserInf2Db(UserInfoBean data);

    boolean saveUserInf2DbWhenJudge(UserInfoBean data);

    int queryBookQuestionCount(String bookId);

    long getMaxUserInfoTime();

    int getUnUploadGame();

    int getUnUploadGameForJudge();

    boolean deleteBookById(String bookId);

}
