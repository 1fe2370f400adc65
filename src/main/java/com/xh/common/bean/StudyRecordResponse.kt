/*
 * Groups a record count and online time, both defaulting to zero, with a nullable list of
 * StudyRecordBean entries.
 */
package com.xh.common.bean

data class StudyRecordResponse(
    val count: Int = 0,
    val timeOnline: Long = 0,
    val learningRecordDtoList: List<StudyRecordBean>?
)
