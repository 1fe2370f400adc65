/*
 * Requests the good teacher answers for one exam question: it builds a URL from the long user id
 * and examId, puts questionId and userType in a params map, and sends them through
 * BaseBrushApiImpl.getRequest.
 */
package com.xh.abrustu.exam.model

import com.xh.abrustu.exam.bean.ExcellentAnswerBean
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

/**
 * 优秀答案
 */
class ExcellentAnswerModel {

    /**
     *  获取优秀答案列表
     */
    fun requestAnswer(examId: String?, questionId:String, httpCallBack: AbstractOnApiListener<List<ExcellentAnswerBean>>){
        // When there is no user, or examId is null or empty, nothing is sent and the listener is
        // never called.
        if (UserManager.getInstance().isNotEmpty() && (examId?.isNotEmpty() == true)){
            val realUrl = "/api/v1/exam/question/user/" + UserManager.getInstance().longUserId + "/exam/" + examId + "/teacherAnswerGood"
            val model = BaseBrushApiImpl()
            val params =  HashMap<String,String>()
            params["questionId"] = questionId
            params["userType"] = UserManager.getInstance().userType.toString()
            model.getRequest("SA101010",realUrl,params,httpCallBack)
        }
    }

}
