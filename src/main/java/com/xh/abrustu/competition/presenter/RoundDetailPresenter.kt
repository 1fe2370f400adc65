/*
 * Presenter for IRoundDetailView adding nothing to XhBasePresenter.
 */
package com.xh.abrustu.competition.presenter

import com.xh.abrustu.competition.activity.IRoundDetailView
import com.xh.xhcore.common.base.XhBasePresenter

class RoundDetailPresenter : XhBasePresenter<IRoundDetailView>() {
}
