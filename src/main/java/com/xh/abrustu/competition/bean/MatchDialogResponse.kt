package com.xh.abrustu.competition.bean

/**
 * matchRewardTypeList : [1,2]
 * rank : 4
 * specialRewardDescribe : 第一名的奇迹啊
 * studentId : 1
 */

data class MatchDialogResponse(
        val matchRewardTypeList: List<Int>? = null,
        val rank: Int? = null,
        val specialRewardDescribe: String? = null,
        val studentId: Int? = null
)
