/*
 * Holds one student's ranking row: name, rank, school, question count and scores.
 */
package com.xh.abrustu.networkapi.entity

data class StudentList(
    var studentName: String?,
    var rank: Int?,
    var schoolName: String?,
    var questionCount: Int?,
    var questionScores: Float?,
    var studentId: Long
)
