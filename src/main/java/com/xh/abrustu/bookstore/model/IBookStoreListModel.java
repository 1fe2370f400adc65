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
    void loadBookStoreList(int pageNum, int pageSize);

    void refreshBookStoreList(int pageNum, int pageSize, String bookName);

    /**
     * Takes paging arguments plus a callback typed to the same book array the Observable emits.
     */
    Observable<BookResBean[]> getBookMarkList(int pageNum, int pageSize, BaseResHttpCallBack<BookResBean[]> callback);

    /**
     * productSpecificationId narrows the teacher's own books to the given specifications.
     */
    Observable<BookResBean[]> getTeacherSelfBookList(int pageNum, int pageSize, int[] productSpecificationId, BaseResHttpCallBack<BookResBean[]> callback);

    void getNetGetBookCityBookList(int pageNum, int pageSize, RequestCallBack.HttpCallBack callBack);
}
