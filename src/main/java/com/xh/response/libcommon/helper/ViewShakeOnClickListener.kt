/*
 * Debounces clicks: each listener owns one TimeIntervalHelper, 800 ms by default. onClick sends a
 * click to onViewClick once the interval has passed, or to onShakeClick otherwise.
 */
package com.xh.response.libcommon.helper

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.response.libcommon.extension.toast
import java.util.concurrent.TimeUnit

/**
 * 点击抖动的点击监听事件处理（防抖动）
 * @param initialTime 时间大小
 * @param unit 时间的单位
 */
abstract class ViewShakeOnClickListener(
    initialTime: Long = 800,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    val showShakeMsg: Boolean = true
) : View.OnClickListener {

    private val timeIntervalHelper by lazy { TimeIntervalHelper(initialTime, unit) }

    override fun onClick(view: View?) {
        if (view == null) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view)
          return
        }
        if (timeIntervalHelper.canDo()) {
            onViewClick(view, view.id)
        } else {
            onShakeClick(view, view.id)
        }
        // Tracking runs for every non-null click, including clicks treated as repeats.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    open fun onShakeClick(view: View, viewId: Int) {
        // Subclasses may override this; by default it shows a toast only when showShakeMsg is
        // true.
        if (showShakeMsg) "请勿频繁点击".toast()
    }

    abstract fun onViewClick(view: View, viewId: Int)

}
