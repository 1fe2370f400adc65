package com.xh.common.bean

import com.xh.common.db.tableBean.StudentGameBean

//课程学习记录
data class StudyRecordBean(
    val subject: Int?,
    var subjectName: String?,
    val bookName: String?,
    val submit: Long?,
    val accuracy: String?,
    val studentGameBean: StudentGameBean?,
    val gameId: String?
)
