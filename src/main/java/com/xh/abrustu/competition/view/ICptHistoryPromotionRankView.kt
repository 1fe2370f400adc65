/*
 * Declares the history promotion rank view, adding nothing to IBasicView.
 */
package com.xh.abrustu.competition.view

import com.xh.common.base.IBasicView

interface ICptHistoryPromotionRankView : IBasicView {
}
