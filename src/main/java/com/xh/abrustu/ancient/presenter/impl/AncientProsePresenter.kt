/*
 * Connects the ancient prose view to its model. Each presenter call forwards to
 * AncientProseModelImpl with a fixed type and routes the listener result back to the attached
 * view. Callbacks arrive after the request finishes, so each one checks that a view is still
 * attached before touching it.
 */
package com.xh.abrustu.ancient.presenter.impl

import com.xh.abrustu.ancient.bean.AncientProseBean
import com.xh.abrustu.ancient.model.IAncientProseModel
import com.xh.abrustu.ancient.model.impl.AncientProseModelImpl
import com.xh.abrustu.ancient.presenter.IAncientProsePresenter
import com.xh.abrustu.ancient.ui.IAncientProseView
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.xhcore.common.base.XhBasePresenter

class AncientProsePresenter : XhBasePresenter<IAncientProseView>(), IAncientProsePresenter {

    private val model: IAncientProseModel
    init {
        model = AncientProseModelImpl()
    }

    override fun getData() {
        // Requests statistics for type 1. Both outcomes hide progress and end the refresh, so the
        // view never stays in a loading state.
        model.ancientStatistics(1,object : AbstractOnApiListener<AncientProseBean?>() {

            override fun onSuccess(data: AncientProseBean?) {
                if (mView != null) {
                    mView!!.hideProgress()
                    mView!!.onRefreshComplete()
                    mView!!.setData(data)
                }
            }

            override fun onError(bean: RequestFailBean?) {
                if (mView != null) {
                    mView!!.hideProgress()
                    mView!!.onRefreshComplete()
                    mView!!.showError(bean)
                    // On failure the empty view is shown in addition to the error message.
                    mView!!.showEmptyView(true)
                }
            }
        })
    }

    override fun updateAncientPopup() {
        // Sends type 2. The response body is ignored, and only progress is hidden.
        model.updateAncientPopup(2,object : AbstractOnApiListener<String?>() {

            override fun onSuccess(data: String?) {
                if (mView != null) {
                    mView!!.hideProgress()
                }
            }

            override fun onError(bean: RequestFailBean?) {
                if (mView != null) {
                    mView!!.hideProgress()
                }
            }
        })
    }

}
