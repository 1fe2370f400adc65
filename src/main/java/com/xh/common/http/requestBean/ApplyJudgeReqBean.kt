/*
 * Bundles autographUrl, oathUrl and studentId, all required at construction.
 */
package com.xh.common.http.requestBean

data class ApplyJudgeReqBean(val autographUrl : String, val oathUrl : String, val studentId : Int)
