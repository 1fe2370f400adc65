/*
 * Binds the history promotion rank view to XhBasePresenter, adding no behavior.
 */
package com.xh.abrustu.competition.presenter

import com.xh.abrustu.competition.view.ICptHistoryPromotionRankView
import com.xh.xhcore.common.base.XhBasePresenter

class CptHistoryPromotionRankPresenter : XhBasePresenter<ICptHistoryPromotionRankView>() {

}
