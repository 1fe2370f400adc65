/*
 * Throttles actions: canDo returns true only when more than the interval has passed since the last
 * accepted call, and only then records the current time.
 */
package com.xh.response.libcommon.helper

import java.util.concurrent.TimeUnit

/**
 * 判断事件间隔是否达到特定的间隔时间
 * @param initialTime 时间大小
 * @param unit 时间的单位（默认秒）
 */
class TimeIntervalHelper @JvmOverloads constructor(
  initialTime: Long = 1,
  unit: TimeUnit = TimeUnit.SECONDS
) {
  private val intervalTime = unit.toMillis(initialTime)

  var lastTime = 0L

  fun canDo(): Boolean {
    val currentTime = System.currentTimeMillis()
    // For a 1000 ms interval with lastTime 5000, a call at 5800 gives a gap of 800 and is refused,
    // while one at 6001 is accepted. A negative gap is accepted too.
    return if (currentTime - lastTime in 0..intervalTime) {
      false
    } else {
      lastTime = currentTime
      true
    }
  }

  /** 重置 */
  fun reset() {
    lastTime = 0
  }

  /** 跳过首次调用 */
  fun skipFirst() {
    lastTime = System.currentTimeMillis()
  }

}
