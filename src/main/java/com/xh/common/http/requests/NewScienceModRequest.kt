/*
 * Submits a practice appraisal by POSTing the given comment bean to a URL that holds the current
 * user's long id. The companion function is @JvmStatic, so Java code can call it as a static
 * method. Without a user no request is made and the callback stays uncalled.
 */
package com.xh.common.http.requests

import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.requestBean.CommentReqBean
import com.xh.common.user.UserManager

import kotlin.jvm.JvmStatic

class NewScienceModRequest {
    companion object {
        /**
         * 服务评价
         */
        @JvmStatic
        fun commentOnPractice(commentReqBean: CommentReqBean, callBack: RequestCallBack.HttpCallBack) {
            if (UserManager.getInstance().isNotEmpty) {
                val studentId = UserManager.getInstance().longUserId
                val url = "/api/v1/activity/user/$studentId/appraise/submit"
                HttpBaseReq.requestPost("SA101010", url, commentReqBean, callBack)
            }
        }
    }
}
