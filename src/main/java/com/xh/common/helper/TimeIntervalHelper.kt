/*
 * Throttles an action so that canDo allows it at most once per interval, which is one second by
 * default.
 */
package com.xh.common.helper

import java.util.concurrent.TimeUnit

class TimeIntervalHelper @JvmOverloads constructor(
    initialTime: Long = 1,
    unit: TimeUnit = TimeUnit.SECONDS
) {

    //一次间隔时间
    private val intervalTime: Long = unit.toMillis(initialTime)

    //上次操作记录的时间
    private var lastTime: Long = 0

    /**
     * 根据时间间隔判断是否可以进行下一步操作
     * 满足条件的话，就会更新上次操作时间
     */
    fun canDo(): Boolean {
        val curTime = System.currentTimeMillis()
        val rTime = curTime - lastTime
        // For example, with an interval of 1000 and last at 5000, a call at 5800 gives 800 and is
        // refused; a call at 6200 passes and becomes the new last. A gap exactly equal to the
        // interval is refused.
        return if (rTime in 0..intervalTime) {
            false
        } else {
            lastTime = curTime
            true
        }
    }

    /**
     * 重置缓存时间
     */
    fun reset() {
        setLastTime(0)
    }

    /**
     * 跳过第一次的检查并记录时间
     */
    fun skipFirst() {
        setLastTime(System.currentTimeMillis())
    }

    fun setLastTime(lastTime: Long) {
        this.lastTime = lastTime
    }

}
