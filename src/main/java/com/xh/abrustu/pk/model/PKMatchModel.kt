/*
 * Requests AI-matched questions for the current user through `HttpBaseReq`, with no query
 * parameters.
 */
package com.xh.abrustu.pk.model

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.user.UserManager

class PKMatchModel {
    /**
     * 获取 AI 匹配题目
     *
     * @param callback
     */
    fun selectAIQuestions(callback: RequestCallBack.HttpCallBack) {
        AppMethodBeat.i(7103)
        // With no user, no request is made and `callback` is never invoked.
        if (UserManager.getInstance().isNotEmpty) {
            val url = "/api/v1/pk/user/" + UserManager.getInstance()
                .userId + "/questions/matching"
            HttpBaseReq.requestGet("YOUR_APP_ID", url, null, callback)
        }
        AppMethodBeat.o(7103)
    }
}
