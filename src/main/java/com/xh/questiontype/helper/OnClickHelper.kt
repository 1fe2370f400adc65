/*
 * Drops any click within 400 ms of the last accepted one; clickTime lives in this object, so every
 * view passed to setOnClickListener shares one window, while each click is still reported to
 * Sensors Data.
 */
package com.xh.questiontype.helper

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.abs

object OnClickHelper {

    private const val CLICK_INTERVAL: Long = 400
    private var clickTime: Long = 0

    fun setOnClickListener(view: View, onClickListener: View.OnClickListener?){
        view.setOnClickListener {
            if (isCanClick()) {
                onClickListener?.onClick(it)
                updateClickTime()
            }
            //从SDK内部触发OnClick事件，使用此方法可以被神策统计
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun isCanClick(): Boolean {
        // E.g. last accepted at 1000: a click at 1300 is dropped, 1401 passes.
        return abs(SystemClock.uptimeMillis() - clickTime) > CLICK_INTERVAL
    }

    private fun updateClickTime() {
        clickTime = SystemClock.uptimeMillis()
    }
}
