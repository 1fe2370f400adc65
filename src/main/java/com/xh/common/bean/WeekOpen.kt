package com.xh.common.bean

/**
 * @des：每天打开时间配置 星期几，开放时间，关闭时间
 */
data class WeekOpen(var endTime: String? = null, var startTime: String? = null, var weekDay: Int = 0)
