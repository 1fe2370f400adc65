/*
 * Keeps the student's downloaded-book list in a local table and reports every outcome to the
 * presenter given to the constructor. loadDownloadBookList reads the table as it stands.
 * refreshDownloadBookList replaces the table with the server's answer but passes no rows on, so
 * rows reach the presenter only through loadDownloadBookList. updateBookStatus sends the new
 * status to the server and, once it is accepted, copies that status into the stored row. All
 * results come back through presenter callbacks, never as return values.
 */
package com.xh.abrustu.mine.model.impl;

import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.abrustu.mine.bean.UpdateBookStatusReqBean;
import com.xh.abrustu.mine.model.IMineDownloadBookModel;
import com.xh.abrustu.mine.presenter.IMineDownloadBooksPresenter;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.user.UserManager;
import com.xh.xhcore.common.util.JsonUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded-books list of the mine page: the server list (GET /api/v2/books/student/{user}/)
 * is stored in MINE_DOWNLOAD_BOOK_RES_BEAN, and the page always shows the stored rows.
 */
public class MineDownloadBookModel implements IMineDownloadBookModel {
    /**
     * Receives every callback of this model.
     */
    private final IMineDownloadBooksPresenter presenter;

    public MineDownloadBookModel(IMineDownloadBooksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDownloadBookList(boolean isLocalData) {
        List<MineDownloadBookResBean> list = DBUtil.getMineDownloadBookResBeanTable().queryAll();
        // A null query result becomes an empty list, so the presenter never gets null.
        presenter.onLoadMineDownloadBook(list == null ? new ArrayList<>() : list, isLocalData);
    }

    @Override
    public void refreshDownloadBookList() {
        HttpBaseReq.requestGet("SA101010", NetConst.mineDownLoadBookList(), null, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                List<MineDownloadBookResBean> list = JsonUtil.parseToList(s, new TypeToken<List<MineDownloadBookResBean>>() {
                }.getType());
                // The table is emptied before the answer is checked, so an answer with no books
                // leaves no stored books at all.
                DBUtil.getMineDownloadBookResBeanTable().deleteAll();
                if (!Utils.isListEmpty(list)) {
                    DBUtil.getMineDownloadBookResBeanTable().insertInTx(list);
                }
                // Success carries no data; the new rows are in the table.
                presenter.onRefreshMineDownloadBookSuccess();
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                presenter.onRefreshDownloadBookFailed(requestFailBean);
            }
        });
    }

    @Override
    public void updateBookStatus(UpdateBookStatusReqBean reqBean, String bookId) {
        HttpBaseReq.requestPatch("SA101010", NetConst.updateBookStatus(bookId), reqBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                // The server has already accepted the change here; a book with no stored row is
                // still reported as failed, with code -1.
                MineDownloadBookResBean bean = DBUtil.getMineDownloadBookResBeanTable().query(bookId);
                if (bean == null) {
                    presenter.onUpdateBookStatusFailed(new RequestFailBean(-1, "书本不存在"));
                    return;
                }
                // Only the status is copied from the request into the stored row.
                bean.setStatus(reqBean.getStatus());
                DBUtil.getMineDownloadBookResBeanTable().update(bean);
                presenter.onUpdateBookStatusSuccess(bean);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                presenter.onUpdateBookStatusFailed(requestFailBean);
            }
        });
    }

    @Override
    public String getUserName() {
        // The name comes from the UserManager singleton, not from the stored books.
        return UserManager.getInstance().getUserName();
    }
}
