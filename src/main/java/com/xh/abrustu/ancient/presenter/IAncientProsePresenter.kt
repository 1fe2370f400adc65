/*
 * Presenter contract: load the statistics overview and send the popup state update.
 */
package com.xh.abrustu.ancient.presenter

import com.xh.xhcore.common.base.IBasePresenter

interface IAncientProsePresenter:IBasePresenter {

    /**
     * 获取统计概览
     */
    fun getData()

    /**
     * 更新弹窗提示状态
     */
    fun updateAncientPopup()

}
