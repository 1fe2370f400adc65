/*
 * Holds the fields of one match message as a data class whose properties are all mutable and
 * defaulted.
 */
package com.xh.common.socket.msg

data class MatchMsg(
    var grade: Int = 0,
    var hideScore: Int = 0,
    var pkType: Int = 0,
    var subjectId: Int = 0,
    var title: String? = null,
    var userId: Long = 0,    // 用户id
    var userName: String? = null // 用户昵称
)
