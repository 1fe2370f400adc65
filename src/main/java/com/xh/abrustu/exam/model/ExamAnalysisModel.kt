/*
 * Loads a student's exam list for one subject: the student id comes from UserManager, and the URI,
 * request bean and callback go to HttpBaseReq.requestGet.
 */
package com.xh.abrustu.exam.model

import android.text.TextUtils

import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.user.UserManager

class ExamAnalysisModel {

    fun requestExamsList(
        subjectId: Int,
        requestCallBack: RequestCallBack.HttpCallBack
    ){
        val uid = UserManager.getInstance().userId
        // With an empty or zero user id nothing is sent, so the callback is never handed on and
        // the caller gets no reply.
        if (!TextUtils.isEmpty(uid) && uid.toInt() != 0) {
            val uri = "/api/v1/exam/user/" + uid + "/exams"
            HttpBaseReq.requestGet("SA101010",uri,ExamsReqBean(uid.toInt(), subjectId),requestCallBack)
        }
    }

    data class ExamsReqBean(
        val studentId:Int = 0,
        val subjectId:Int
    )

}
