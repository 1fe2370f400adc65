/*
 * Sends the season update request for the current user and passes the response to the caller's
 * listener, doing nothing when `UserManager` reports no user.
 */
package com.xh.abrustu.pk.model

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager
import java.util.HashMap

class PKMilestoneModel {
    //初始化PK段位
    fun getSeasonData(season: Int, listener: AbstractOnApiListener<String>) {
        AppMethodBeat.i(7101)
        if (UserManager.getInstance().isNotEmpty) {
            val userId = UserManager.getInstance().userId
            val url = "/api/v1/pk/honor/user/$userId/update"
            val params: MutableMap<String, String> = HashMap()
            // Here, too, the user id appears both in the path and as `studentId`, and the season
            // is sent as its decimal string.
            params["studentId"] = userId
            params["season"] = season.toString()
            BaseBrushApiImpl().getRequest("YOUR_APP_ID", url, params, listener)
        }
        AppMethodBeat.o(7101)
    }
}
