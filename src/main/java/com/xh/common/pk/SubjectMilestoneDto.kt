package com.xh.common.pk

// 赛季信息列表
data class SubjectMilestoneDto(
    val subjectId: Int? = null,
    val totalCount: Int? = null,
    val victoryCount: Int? = null,
    val victoryRate: String? = null,
    var subjectName: String? = null, //科目名
)
