/*
 * Declares the two network calls the ranking presenter drives: fetching a book's ranking list and
 * sending a praise.
 */
package com.xh.abrustu.ranking.model;

import com.xh.abrustu.ranking.bean.PraiseReqBean;
import com.xh.abrustu.ranking.bean.RankingListReqBean;
import com.xh.common.base.IBaseModel;

public interface IRankingModel extends IBaseModel {
    void refreshRankingList(String bookId, RankingListReqBean reqBean);
    void praise(PraiseReqBean reqBean);
}
