package com.xh.common.pk

// 赛季基本信息
data class MilestoneSeasonData(
    val season: Int? = null,
    val subjectMilestoneDtoList: List<SubjectMilestoneDto>? = null,
    val totalCount: Int? = null,
    val victoryCount: Int? = null
)
