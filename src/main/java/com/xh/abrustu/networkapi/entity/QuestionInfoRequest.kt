/*
 * Carries the request for question details by ID list; the three need flags default to true.
 */
package com.xh.abrustu.networkapi.entity

data class QuestionInfoRequest(
    var fields: String? = null,
    var needNewQuestionId: Boolean? = true,
    var needSonQuestion: Boolean? = true,
    var needUrl: Boolean? = true,
    var questionIdList: List<String>? = null
) {
}
