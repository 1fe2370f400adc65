/*
 * Sends the student's referee requests: fetching the approval rules and applying to become chief
 * reviewer. Both put the current user id in the path, and both do nothing while the user is empty.
 */
package com.xh.abrustu.refereearea.model

import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.requestBean.ApplyJudgeReqBean
import com.xh.common.user.UserManager

class JudgeApplyModel {

    /**
     * 学生查询裁判审批规则
     */
    fun requestData(callback: RequestCallBack.HttpCallBack) {
        // With an empty user no request is sent and the callback is never called.
        if (UserManager.getInstance().isNotEmpty) {
            HttpBaseReq.requestGet("SA101010", "/api/v1/justice/student/${UserManager.getInstance().userId}/rules", null, callback)
        }
    }

    /**
     * 成为首席点评官申请
     * @param recordFileUrl 语音的地址
     * @param signatureUrl 图片签名地址
     */
    fun requestApplyJudge (recordFileUrl : String, signatureUrl : String, callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty) {
            val studentId = UserManager.getInstance().userId
            // The request body takes the signature first and the recording second, the reverse of
            // this method's parameter order, with the id converted to Int.
            HttpBaseReq.requestPost("SA101010", "/api/v1/justice/student/$studentId/apply",ApplyJudgeReqBean(signatureUrl, recordFileUrl, studentId.toInt()), callback)
        }
    }
}
