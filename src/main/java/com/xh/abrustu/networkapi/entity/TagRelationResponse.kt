/*
 * Pairs an optional question id with its list of student tags.
 */
package com.xh.abrustu.networkapi.entity

import com.xh.common.db.tableBean.StudentTagBean

data class TagRelationResponse(
	val questionId: String? = null,
	val tagRelationInfoResponseList: List<StudentTagBean>? = null
)
