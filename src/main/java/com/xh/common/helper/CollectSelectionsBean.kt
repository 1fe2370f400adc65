/*
 * Filter state for question selection: a time type, an optional custom range, type ids and a
 * subject.
 */
package com.xh.common.helper

/**
 * As a data class, it gets equals and copy over all four fields.
 */
data class CollectSelectionsBean(
    /**
     * 时间维度
     * @see SelectionsWrongConstant.TimeConst.PAST_7_DAYS
     * @see SelectionsWrongConstant.TimeConst.PAST_30_DAYS
     * @see SelectionsWrongConstant.TimeConst.PAST_120_DAYS
     * @see SelectionsWrongConstant.TimeConst.CUSTOM_TIME_INTERVAL
     */
    var selectTimeType: Int = SelectionsWrongConstant.TimeConst.CUSTOM_TIME_INTERVAL,
    /**
     * 只用于自定义时间选择
     */
    var timeInterval: LongArray? = null,
    var typeIdList: List<String>? = null,
    var subjectId: Int = 0
)
