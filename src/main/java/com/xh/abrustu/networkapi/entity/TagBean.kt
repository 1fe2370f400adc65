/*
 * Immutable lecture tag record under a parent tag code; optional fields default to null.
 */
package com.xh.abrustu.networkapi.entity

data class TagBean(
	val lectureId: String,
	val parentTagCode: String,
	val subjectId: Int? = null,
	val tagCode: String,
	val tagDescription: String? = null,
	val tagLectureUrl: String? = null,
	val tagName: String
)
