/*
 * Fetches the current user's book list with a GET whose path carries the user's long id and whose
 * parameter map is empty.
 */
package com.xh.common.http.requests

import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.user.UserManager

object HighSchoolRequest {

    /**
     * 获取书籍列表
     */
    fun getBookList(httpCallBack: RequestCallBack.HttpCallBack) {
        // With no user present nothing is sent and the callback is never invoked.
        if (UserManager.getInstance().isNotEmpty) {
            val studentId = UserManager.getInstance().longUserId
            val url = "/api/v1/user/${studentId}/books"
            val requestData = mapOf<String, String>()
            HttpBaseReq.requestGet("SA101010", url, requestData, httpCallBack)
        }
    }
}
