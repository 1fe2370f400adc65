/*
 * Holds a nullable student list, one nullable student entry and a match status.
 */
package com.xh.abrustu.networkapi.entity

data class MatchAuditionRankResponse(
    var studentList: List<StudentList>? = null,
    var student: StudentList? = null,
    var matchStatus: Int = 0,

    )
