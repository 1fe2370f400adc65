package com.xh.abrustu.competition.view

import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.common.base.IBasicView

interface ICptKnockoutReportCardView : IBasicView {

    /**
     * sceneIndex is nullable while roundIndex is not, so implementations must handle a missing
     * scene index.
     */
    fun setTitle(roundIndex: String, sceneIndex: String?)

    /**
     * 刷新主页面数据
     * @param isLastScene           是否是该轮次最后一场
     * @param matchName             比赛名称
     * @param ownData               自己的信息
     */
    fun updateHeadInfo(isLastScene: Boolean, matchName: String?, ownData: CptReportCardResponse?)

    /**
     * 刷新适配器数据显示
     * @param showRank              是否显示排名
     * @param data                  报告卡数据
     */
    fun refreshData(showRank: Boolean, data: List<CptReportCardResponse>)

}
