/*
 * Mutable appeal payload where every field is optional and defaults to null.
 */
package com.xh.abrustu.networkapi.entity

data class TwiceAppealBean(
	var description: String? = null,
	var gameJudgeId: String? = null,
	var questionId: String? = null,
	var reportType: Int? = null,
	var studentId: Int? = null
)
