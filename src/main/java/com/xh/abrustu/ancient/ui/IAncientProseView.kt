/*
 * Callbacks the presenter drives after a statistics request. On success it calls setData, and on
 * failure it calls showError and showEmptyView(true). Both paths also call onRefreshComplete.
 */
package com.xh.abrustu.ancient.ui

import com.xh.abrustu.ancient.bean.AncientProseBean
import com.xh.common.base.IBasicView
import com.xh.common.http.RequestFailBean

interface IAncientProseView:IBasicView {
    /**
     * 显示异常
     */
    fun showError(bean: RequestFailBean?);
    /**
     * 设置数据
     */
    fun setData(bean: AncientProseBean?);

    /**
     * 刷新结束
     */
    fun onRefreshComplete()

    /**
     * 展示空view
     */
    fun showEmptyView(isEmpty:Boolean)
}
