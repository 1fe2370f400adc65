/*
 * Declares the callbacks a match list screen implements: receiving matches with a current time,
 * and per-item update or delete notices.
 */
package com.xh.abrustu.competition.activity

import com.xh.common.base.IBasicView
import com.xh.common.db.tableBean.PKMatch

interface IMatchListView : IBasicView {
    /*
    * 设置赛事列表
    * */
    fun setMatchs(matchs: List<PKMatch>, nowTime: Long)

    /*
    * 赛事排名更新
    * */
    fun notify(position: Int, isDelete: Boolean)
}
