/*
 * Holds one student's school, class and name, plus a rank that stays null until set; every field
 * has a default, so it can be built with no arguments.
 */
package com.xh.common.bean

data class MatchHeadRewardBean(
    var classId: Int = 0,
    var className: String = "",
    var rank: Int? = null,
    var schoolHp: Int = 0,
    var schoolId: Int = 0,
    var studentId: Int = 0,
    var studentName: String = ""
)
