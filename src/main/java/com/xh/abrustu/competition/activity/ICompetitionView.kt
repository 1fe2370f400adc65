/*
 * Declares the view callbacks for the competition screen: refreshing the title and the list of
 * current competitions.
 */
package com.xh.abrustu.competition.activity

import com.xh.abrustu.competition.bean.Competition
import com.xh.common.base.IBasicView

interface ICompetitionView : IBasicView {
    /**刷新赛事小节假期title*/
    fun refreshTitle(title: String)

    /**刷新正在参加的tab数据*/
    fun refreshUI(competitions: List<Competition>, roundn: Int, scenen: Int)
}
