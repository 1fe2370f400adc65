/*
 * Requests the finished-game list for the current user. The bean is sent as the GET parameters and
 * the user id goes into the URL path. Nothing is sent when no user is present.
 */
package com.xh.common.http.requests

import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.requestBean.GetFinishGameReqBean
import com.xh.common.user.UserManager

import kotlin.jvm.JvmStatic

object SubscribeAncientRequest : BaseBrushApiImpl() {

    @JvmStatic
    fun getFinishGameSubscribeAncient(bean: GetFinishGameReqBean, httpCallBack: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty) {
            // The path uses userId, while the bean below takes its id from longUserId.
            val studentId = UserManager.getInstance().userId
            // toInt() keeps only the low 32 bits, so a long id above Int.MAX_VALUE wraps to a
            // different value.
            bean.studentId = UserManager.getInstance().longUserId.toInt()
            val url = "/api/v1/ancient/${studentId}/user/student/game/list"
            HttpBaseReq.requestGet("SA101010", url, bean, httpCallBack)
        }
    }
}
