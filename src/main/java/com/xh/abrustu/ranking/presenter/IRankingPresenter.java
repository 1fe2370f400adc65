/*
 * Declares what the ranking screen's presenter offers its view and model. The view can read launch
 * extras, get the book list, pick range, type and book, refresh the list, praise an entry and open
 * other screens through an Activity. RankingModel calls the onRefresh and onPraise methods when
 * its requests succeed or fail.
 */
package com.xh.abrustu.ranking.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.abrustu.ranking.bean.PraiseReqBean;
import com.xh.abrustu.ranking.bean.RankingListResBean;
import com.xh.common.base.IBasePresenter;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface IRankingPresenter extends IBasePresenter {
    void handleExtras(Bundle bundle);
    List<BookBean> getBookList();
    void setRankRange(int rankRange, String name);
    void setRankType(int rankType,String name);
    void setTitleBook(BookBean bookBean);
    void refreshOnBookListChange();
    void refreshRankingList(String bookId);
    void onRefreshRankingListBack(RankingListResBean resBean);
    void onRefreshRankingListFailed(RequestFailBean requestFailBean);
    void praise(RankingListResBean.StudentRankDtosBean studentRankDtosBean,int position);
    void onPraiseSuccess(PraiseReqBean reqBean);
    void onPraiseFailed(RequestFailBean requestFailBean);

    void startMyStudyInfo(Activity activity);
    void startPointRulesDetail(Activity activity);
    void forwardBookStore(Activity activity);
}
