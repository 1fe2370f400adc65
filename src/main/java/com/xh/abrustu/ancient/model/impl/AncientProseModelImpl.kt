/*
 * Implements those calls by building a per-user REST path and handing it, with a fixed tag, to the
 * inherited getRequest, so results and failures reach the caller's listener. Every method first
 * checks checkUserNotEmpty. When that returns false nothing is sent and the callback is never
 * invoked, so callers must not wait on it.
 */
package com.xh.abrustu.ancient.model.impl

import com.xh.abrustu.ancient.bean.AncientProseBean
import com.xh.abrustu.ancient.bean.AncientWeekFinishPopBean
import com.xh.abrustu.ancient.model.IAncientProseModel
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

class AncientProseModelImpl : BaseBrushApiImpl(), IAncientProseModel {

    override fun ancientStatistics(
        typeId: Int,
        callback: AbstractOnApiListener<AncientProseBean?>
    ) {
        if (checkUserNotEmpty()) {
            val userId = UserManager.getInstance().userId
            // The path embeds both ids: typeId 1 and userId 42 give
            // /api/v1/ancient/task/1/student/42/statistics.
            val url = String.format("/api/v1/ancient/task/%s/student/%s/statistics",typeId,userId)
            getRequest("SA101010", url, null, callback)
        }
    }

    override fun updateAncientPopup(type: Int, callback: AbstractOnApiListener<String?>?) {
        if (checkUserNotEmpty()) {
            val userId = UserManager.getInstance().userId
            val url = String.format("/api/v1/ancient/users/%s/popup/update",userId)
            // Only this call sends parameters, and type goes as its decimal string.
            val params: MutableMap<String?, String?> = LinkedHashMap()
            params["type"] = type.toString()
            getRequest("SA101010", url, params, callback)
        }
    }

    override fun getAncientWeekFinishPop(callback: AbstractOnApiListener<AncientWeekFinishPopBean?>) {
        if (checkUserNotEmpty()) {
            val userId = UserManager.getInstance().userId
            val url = String.format("/api/v1/ancient/user/%s/week/finish/pop",userId)
            getRequest("SA101010", url, null, callback)
        }
    }

}
