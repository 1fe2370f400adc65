/*
 * Sends the ranking screen's two network requests and reports each outcome to the presenter given
 * to its constructor. refreshRankingList issues a GET to a book-specific URL, and praise issues a
 * POST; both go through BrushXHHttpBaseReq.requestWithObject with an anonymous callback. Each
 * callback maps success to the matching presenter success method. It maps failure to a
 * RequestFailBean holding the code, the message and the callback's business error text.
 */
package com.xh.abrustu.ranking.model;

import com.xh.abrustu.ranking.bean.PraiseReqBean;
import com.xh.abrustu.ranking.bean.RankingListReqBean;
import com.xh.abrustu.ranking.bean.RankingListResBean;
import com.xh.abrustu.ranking.presenter.IRankingPresenter;
import com.xh.common.constants.NetConst;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestFailBean;
import com.xh.networkclient.HttpRequest;

public class RankingModel implements IRankingModel {

    /**
     * Set once in the constructor and reached only from the callbacks, after a request finishes.
     */
    IRankingPresenter presenter;

    public RankingModel(IRankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refreshRankingList(String bookId, RankingListReqBean reqBean) {
        // The URL depends on bookId, so each book gets its own ranking endpoint.
        String url = NetConst.bookRankingList(bookId);
        BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.GET, url, reqBean, new BaseResHttpCallBack<RankingListResBean>() {
            @Override
            protected void onSuccess(RankingListResBean bean) {
                presenter.onRefreshRankingListBack(bean);
            }

            @Override
            protected void onFailed(int failCode, String failMsg) {
                RequestFailBean requestFailBean = new RequestFailBean(failCode, failMsg);
                // Copies the callback's business error text into the failure bean, so the
                // presenter sees it alongside the code and message.
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                presenter.onRefreshRankingListFailed(requestFailBean);
            }
        });
    }

    @Override
    public void praise(PraiseReqBean reqBean) {
        String url = NetConst.praise();
        BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.POST, url, reqBean, new BaseResHttpCallBack() {
            @Override
            protected void onSuccess(Object bean) {
                // Hands back the original request bean rather than the response, which is ignored.
                // This tells the presenter which praise succeeded.
                presenter.onPraiseSuccess(reqBean);
            }

            @Override
            protected void onFailed(int failCode, String failMsg) {
                RequestFailBean requestFailBean = new RequestFailBean(failCode, failMsg);
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                presenter.onPraiseFailed(requestFailBean);
            }
        });
    }

}
