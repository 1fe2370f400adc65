package com.xh.abrustu.ancient.consts

/**
 * Which week an ancient-prose row stands for (AncientWeekBean.week); any other value is an older
 * week, shown by its weekIndex.
 */
enum class WeekItemStatusEnum(val value: Int) {
    THIS_WEEK(1),
    LAST_WEEK(2)
}
