/*
 * Declares the data calls for the ancient prose feature: a statistics overview by type id, a
 * popup-state update and a weekly summary popup. Each call delivers its result asynchronously
 * through an AbstractOnApiListener callback.
 */
package com.xh.abrustu.ancient.model

import com.xh.abrustu.ancient.bean.AncientProseBean
import com.xh.abrustu.ancient.bean.AncientWeekFinishPopBean
import com.xh.common.listener.AbstractOnApiListener

interface IAncientProseModel {

    /**
     * 获取统计概览
     */
    fun ancientStatistics(typeId:Int, callback: AbstractOnApiListener<AncientProseBean?>)

    /**
     * 更新弹窗提示状态
     */
    fun updateAncientPopup(type:Int,callback: AbstractOnApiListener<String?>?)

    /**
     * 获取新总结弹窗信息
     */
    fun getAncientWeekFinishPop(callback: AbstractOnApiListener<AncientWeekFinishPopBean?>)

}
