package com.xh.abrustu.competition.view

import com.xh.common.base.IBasicView

/**
 * Description:积分赛排名列表view
 */
interface ICptPointRaceRankListView : IBasicView {
}
