/*
 * Extension helpers that turn epoch-millisecond Longs into display strings and answer calendar-day
 * questions relative to today. Formatting uses java SimpleDateFormat, and day checks build Joda
 * LocalDate values compared with LocalDate.now(), so results depend on the device clock and
 * default time zone. Long-based properties convert to LocalDate and delegate to the LocalDate
 * versions. Nullable receivers yield false or an empty string instead of throwing.
 */
package com.xh.response.libcommon.extension

import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Date

const val MIN_OF_HOUR = 60L

//一小时分钟 60
const val HOUR_OF_DAY = 24L

//一天小时 24
const val MIN = 60000L

//一分钟毫秒数
const val DAY_TIME = 86400000L

//一天的时长


//格式化到默认格式 年-月-日 时:分:秒
fun Long.formatToDateStr(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    // A new SimpleDateFormat is built per call, so no formatter instance is shared between
    // callers, and the default time zone and locale apply.
    return SimpleDateFormat(pattern).format(Date(this))
}

/**
 * 毫秒转分钟
 */
fun Long.millisecondToMinute(): Long {
    return this / MIN
}

/**
 * Integer division drops leftover seconds. For example, 5,400,000 ms is 90 min, which is 1 hour
 * and 30 minutes, giving "1小时30分钟". 3,600,000 ms gives "1小时", and 1,800,000 ms gives "30分钟".
 */
fun Long.formatMillisecondToMinute(): String {
    val min = this.millisecondToMinute()
    val hour = min / MIN_OF_HOUR
    val currentMin = min % MIN_OF_HOUR

    return when {
        hour < 1 -> {
            "${min}分钟"
        }
        currentMin > 0 -> {
            "${hour}小时${currentMin}分钟"
        }
        else -> {
            "${hour}小时"
        }
    }
}

fun Long.formatMillisecondToHourAndMinute(): String {
    val mill = millisecondToMinute()
    //确保最大值不超过23
    if (mill / MIN_OF_HOUR > 23) {
        // Any value of 24 hours or more is clamped to this fixed text.
        return "23:59"
    } else {
        val min = mill % MIN_OF_HOUR
        val hour = mill / MIN_OF_HOUR
        // Only the minutes are zero-padded, so 5,400,000 ms becomes "1:30".
        return "$hour:${String.format("%02d", min)}"
    }
}

/**
 * Unlike the string version, there is no clamp, so 90,000,000 ms (25 h) gives Pair(25, 0).
 */
fun Long.formatMillisecondToHourAndMinutePair(): Pair<Int, Int> {
    val mill = millisecondToMinute()
    val min = mill % MIN_OF_HOUR
    val hour = mill / MIN_OF_HOUR
    return Pair(hour.toInt(), min.toInt())
}

fun formatToNowDateStr(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(pattern).format(Date())
}

private const val monthDefaultPattern = "M月"
private const val monthWithYearDefaultPattern = "yyyy年MM月"
fun Long?.toMonthWithYearNothingDateStr(
    monthPattern: String = monthDefaultPattern,
    monthWithYearPattern: String = monthWithYearDefaultPattern
): String {
    if (this == null) return ""
    val dateTime = DateTime(this)
    // A timestamp in the current year shows only the month, and any other year adds the year.
    return if (dateTime.isThisYear) dateTime.toString(monthPattern)
    else dateTime.toString(monthWithYearPattern)
}

val DateTime?.isThisYear: Boolean
    get() {
        if (this == null) return false
        // The comparison uses the current year in the default time zone.
        val dateTime = DateTime(System.currentTimeMillis())
        return dateTime.year == this.year
    }

val LocalDate.isThisYear: Boolean
    get() {
        val localDate = LocalDate.now()
        return this.year == localDate.year
    }

val Long.isThisYear: Boolean
    get() = LocalDate(this).isThisYear

/**
 * epochStamp是否为当前天
 */
val Long.isToday: Boolean
    get() = LocalDate(this).isToday


/**
 * epochStamp是否小于当前天
 */
val Long.isBeforeDay: Boolean
    get() = LocalDate(this).isBeforeDay

/**
 * epochStamp是否大于当前天
 */
val Long.isAfterDay: Boolean
    get() = LocalDate(this).isAfterDay

/**
 * epochStamp的天数是否为前天
 */
val Long.isTheDayBeforeYesterday: Boolean
    get() = LocalDate(this).isTheDayBeforeYesterday

/**
 * epochStamp的天数是否为昨天
 */
val Long.isYesterday: Boolean
    get() = LocalDate(this).isYesterday

/**
 * epochStamp的天数是否为明天
 */
val Long.isTomorrow: Boolean
    get() = LocalDate(this).isTomorrow

/**
 * epochStamp的天数是否为后天
 */
val Long.isDayAfterTomorrow: Boolean
    get() = LocalDate(this).isDayAfterTomorrow

/**
 * 是否为当前天
 */
val LocalDate.isToday: Boolean
    get() = this.isEqual(LocalDate.now())

/**
 * 是否小于当前天
 */
val LocalDate.isBeforeDay: Boolean
    get() = this.isBefore(LocalDate.now())

/**
 * 是否大于当前天
 */
val LocalDate.isAfterDay: Boolean
    get() = isAfter(LocalDate.now())

/**
 * 是否为前天
 */
val LocalDate.isTheDayBeforeYesterday: Boolean
    get() = isEqual(LocalDate.now().minusDays(2))

/**
 * 是否为昨天
 */
val LocalDate.isYesterday: Boolean
    get() = isEqual(LocalDate.now().minusDays(1))


/**
 * 是否为明天
 */
val LocalDate.isTomorrow: Boolean
    get() = isEqual(LocalDate.now().plusDays(1))


/**
 * 是否为后天
 */
val LocalDate.isDayAfterTomorrow: Boolean
    get() = isEqual(LocalDate.now().plusDays(2))

/**
 * 是否有时间在他之后
 */
fun LocalDate?.hasAfterDay(days: List<LocalDate>? = null): Boolean {
    if (this == null) return false
    // A null or empty list means there is nothing to compare, so the result is false.
    if (days.isNullOrEmpty()) return false

    // Strictly later only, so a list containing just the same date gives false.
    return days.any { it.isAfter(this) }
}

/**
 * 是否有时间在他之后
 */
fun Long?.hasAfterDay(days: List<Long>? = null): Boolean {
    if (this == null) return false
    // Both sides become calendar days, so a later time on the same day does not count as after.
    return LocalDate(this).hasAfterDay(days?.map { LocalDate(it) })
}

/**
 * 是否为同一天
 */
fun Long?.isSameDay(other: Long?): Boolean {
    if (this == null || other == null) return false
    // Identical milliseconds short-circuit; otherwise only the calendar day in the default zone is
    // compared.
    if (this == other) return true
    return LocalDate(this).isSameDay(LocalDate(other))
}

fun LocalDate?.isSameDay(other: LocalDate?): Boolean {
    if (this == null || other == null) return false
    if (this == other) return true
    return this.isEqual(other)
}
