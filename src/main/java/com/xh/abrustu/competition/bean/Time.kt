package com.xh.abrustu.competition.bean

//时间
/**
 * 起始日期
 * timeFrom : 11111111
 * timeTo : 122222222
 */
data class Time (
        val timeFrom: Long?= null,
        val timeTo: Long?= null
)
