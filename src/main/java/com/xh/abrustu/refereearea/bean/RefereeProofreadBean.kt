/*
 * Holds an optional list of sub-question results and a right flag, false by default.
 */
package com.xh.abrustu.refereearea.bean

import com.xh.common.http.requestBean.JudgeStudentSubmitReqBean

class RefereeProofreadBean {
    var sonQuestionResultList: List<JudgeStudentSubmitReqBean.SonQuestionResult>? = null
    var isRight: Boolean = false
}
