/*
 * Loads a book's online catalogue for the view it is attached to. init must run first to store the
 * book id, because refreshCatalogList builds the request URL from it. refreshCatalogList shows
 * progress and issues a GET request. Its callback either merges tag entries into the catalogue
 * list and hands the list to the view, or shows the failure message.
 */
package com.xh.abrustu.exam.presenter.impl;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.exam.bean.CatalogOnLineBeanResp;
import com.xh.abrustu.exam.presenter.IBookCatalogueOnLinePresenter;
import com.xh.abrustu.exam.ui.IBookCatalogueOnLineView;
import com.xh.common.constants.NetConst;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

public class BookCatalogueOnLinePresenter extends XhBasePresenter<IBookCatalogueOnLineView> implements IBookCatalogueOnLinePresenter {

    private String bookId;
    private String bookName;

    @Override
    public void init(Bundle bundle) {
        AppMethodBeat.i(2108);
        bookId = bundle.getString("KEY_BOOK_ID");
        AppMethodBeat.o(2108);
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * 重新显示页面
     */
    @Override
    public void refreshCatalogList() {
        AppMethodBeat.i(2109);
        if (mView != null) {
            mView.showProgress();
        }
        String url = NetConst.studentOnlineBookCatalog(bookId);
        // A GET with no parameters; the callback runs later, by which time the view may have
        // detached.
        BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.GET, url, null, new XHRequestCallBack.HttpCallBack() {
            @Override
            public void success(Object responseObject) {
                AppMethodBeat.i(2100);
                // The generic callback casts the response and delegates to the typed overload
                // below; any other response type throws ClassCastException.
                success((CatalogOnLineBeanResp) responseObject);
                AppMethodBeat.o(2100);
            }

            public void success(CatalogOnLineBeanResp responseObject) {
                AppMethodBeat.i(2097);
                // A detached view or a null response returns early, leaving the progress indicator
                // as it is.
                if (mView == null || responseObject == null) {
                    AppMethodBeat.o(2097);
                    return;
                }
                mView.hideProgress();
                List<CatalogOnLineBeanResp.CatalogOnLineBean> list = responseObject.getCatalogs();
                // Each tag becomes a catalogue entry whose id is the tag code and whose parent id
                // is the tag's catalog id, appended after the returned catalogs so the parent link
                // points at the catalogue it belongs to.
                for (CatalogOnLineBeanResp.TagOnLineBean tagOnLineBean : responseObject.getTagList()) {
                    CatalogOnLineBeanResp.CatalogOnLineBean catalogOnLineBean = new CatalogOnLineBeanResp.CatalogOnLineBean();
                    catalogOnLineBean.setCatalogId(tagOnLineBean.getTagCode());
                    catalogOnLineBean.setParentCatalogId(tagOnLineBean.getCatalogId());
                    catalogOnLineBean.setCatalogName(tagOnLineBean.getTagName());
                    list.add(catalogOnLineBean);
                }
                mView.refreshPage(list);
                AppMethodBeat.o(2097);
            }

            @Override
            public void failed(int code, String message) {
                AppMethodBeat.i(2099);
                if (mView == null) {
                    AppMethodBeat.o(2099);
                    return;
                }
                mView.hideProgress();
                mView.showToast(message);
                AppMethodBeat.o(2099);
            }
        });
        AppMethodBeat.o(2109);
    }

}
