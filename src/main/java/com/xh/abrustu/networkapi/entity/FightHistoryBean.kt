package com.xh.abrustu.networkapi.entity

/**
 * @Description: 对战历史记录
 */
data class FightHistoryBean(
    val danChange: Int,
    val pkType: Int = 1,
    val questionRight: Int? = null,//全科Pk正确率
    val result: Int,
    val subjectId: Int? = null,//全科Pk科目id
    val timeConsuming: Long,
    var pkId: String,
)
