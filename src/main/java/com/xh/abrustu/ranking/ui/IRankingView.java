/*
 * Declares the calls a ranking screen view must accept on top of IBasicView. A refresh request is
 * answered either by a success callback carrying the response bean or by a failure callback
 * carrying a message. The rest are text and visibility setters for the last-week summary and the
 * title area, toggles for progress, swipe refresh and header sections, and access to the list
 * adapter's data.
 */
package com.xh.abrustu.ranking.ui;

import com.xh.abrustu.ranking.adapter.RankingScienceListAdapter;
import com.xh.abrustu.ranking.bean.RankingListResBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IRankingView extends IBasicView {

    void refreshRankingList();

    void onRefreshRankingListBack(RankingListResBean resBean);

    void onRefreshRankingListFailed(String errorMsg);

    void noDownloadBooks();

    void rightPercent(String rightPercent);

    void setLastWeekInfoVisible(boolean visible);

    void setLastWeekOrderInfo(String info);

    void setLastWeekNumOneName(String text);

    void setLastWeekOrderSelfName(String text);

    void setLastWeekOrderSelfHomeWorkCount(String text);

    void setLastWeekSelfScore(String text);

    void setLastWeekOrderSelfFloat(String text);

    void setLastWeekSelfOrder(String text);

    void setLastWeekSelfPraise(String text);

    void setLastWeekRangeType(String text);

    /**
     * This and setSpellWordBook take a visibility flag together with the text, so one call can
     * both show or hide a row and set its content.
     */
    void setSelfClassName(boolean visible,String text);

    void setSpellWordBook(boolean visible,String childText);

    void setTitleName(String text);

    void setTitleBookTag(String text);

    void setSubTileName(String text);

    void setBackClickVisible(boolean visible);

    void setTitleRangeTextVisible(boolean visible);

    void setTitleClickEnable(boolean enable);

    void setRankingFloatState(boolean up);

    void setFilterData(RankingScienceListAdapter.FilterData data);

    void showProcessBar();

    void hideProcessBar();

    void showContentView();

    void setSwipeRefreshEnable(boolean enable);

    void showSwipeRefresh();

    void hideSwipeRefresh();

    void hideHeadLayoutContent();

    void showHeadLayoutContent();

    void notifyItemChange(int position);

    void showSelfRankInfoView();

    void hideSelfRankInfoView();

    void notifyData();

    /**
     * The return type is a raw List, so callers get untyped elements and must cast them.
     */
    List getAdapterList();

    boolean isOnRefresh();

    void showMsg(String message);
}
