package com.xh.abrustu.bookstore.model;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.common.base.IBaseModel;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.RequestCallBack;

import io.reactivex.Observable;

/**
 * Description: 书城列表界面的model接口
 */
public interface IBookStoreListModel extends IBaseModel {
    void loadBookStoreList(int gradeId, int subjectId);

    void refreshBookStoreList(int gradeId, int subjectId, String packageName);

    /**
     * Takes the grade and subject ids plus a callback typed to the same book array the Observable
     * emits.
     */
    Observable<BookResBean[]> getBookMarkList(int gradeId, int subjectId, BaseResHttpCallBack<BookResBean[]> callback);

    /**
     * teacherWorkId narrows the list to the books of the given teachers.
     */
    Observable<BookResBean[]> getTeacherSelfBookList(int gradeId, int subjectId, int[] teacherWorkId, BaseResHttpCallBack<BookResBean[]> callback);

    void getNetGetBookCityBookList(int grade, int subject, RequestCallBack.HttpCallBack callBack);
}
