/*
 * One label with a string id and name, plus a nullable labelPid list of integers.
 */
package com.xh.tagsclassifications.bean

data class Label (
	val labelId: String,
	val labelName: String,
	val labelPid: List<Int>?,
)
