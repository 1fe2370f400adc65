/*
 * Wraps a nullable list of question id strings that defaults to null.
 */
package com.xh.abrustu.networkapi.entity

data class QuestionIdListRequest constructor(
    var questionIdList: List<String>? = null,
)
