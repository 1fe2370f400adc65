/*
 * Holds PK settings: the canPk and existMatch flags, start and end times as Long, an optional
 * season and a list of WeekOpen entries.
 */
package com.xh.common.bean

data class PkConfigBean(
    var canPk: Boolean = false,
    var endTime: Long = 0,
    var season: Int? = null,
    var startTime: Long = 0,
    var weekOpenList: MutableList<WeekOpen> = ArrayList(),
    var existMatch: Boolean = false
)
