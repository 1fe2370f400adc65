/*
 * Builds GET requests for the current user's honor room data and badge changes, passing the
 * response to the caller's listener. Both methods do nothing when `UserManager` reports no user,
 * and in that case the listener is never called.
 */
package com.xh.abrustu.pk.model

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

class HonorRoomModel {
    /**
     * 初始化荣耀殿堂信息
     * @param listener
     */
    fun requestHornorData(seasonId: Int, listener: AbstractOnApiListener<String>) {
        AppMethodBeat.i(7148)
        // With no user, no request is made and `listener` gets no callback.
        if (UserManager.getInstance().isNotEmpty) {
            val userId = UserManager.getInstance().userId
            val url = "/api/v1/pk/honor/user/$userId/room"
            val params= mutableMapOf<String,String>()
            // The user id goes both in the URL path and in the `studentId` parameter, next to the
            // season number as text.
            params.put("studentId", userId)
            params.put("season", seasonId.toString())
            BaseBrushApiImpl().getRequest("YOUR_APP_ID", url, params, listener)
        }
        AppMethodBeat.o(7148)
    }

    /**
     * 佩戴荣耀徽章
     * @param listener
     */
    fun changeBadge(badgeId: String, listener: AbstractOnApiListener<String>) {
        AppMethodBeat.i(7149)
        if (UserManager.getInstance().isNotEmpty) {
            // The only query parameter is the badge `id`; the user is identified by the path.
            val url = "/api/v1/pk/picture/student/" + UserManager.getInstance()
                    .userId + "/honor/update"
            val params= mutableMapOf<String,String>()
            params.put("id",badgeId)
            BaseBrushApiImpl().getRequest("YOUR_APP_ID", url, params, listener)
        }
        AppMethodBeat.o(7149)
    }
}
