/*
 * Click listener that lets clicks through only when a time-interval helper allows them. Clicks
 * inside the interval go to onShakeClick instead of onViewClick. Every click is then reported to
 * SensorsData auto-tracking.
 */
package com.xh.common.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.common.ext.toast
import com.xh.common.helper.TimeIntervalHelper
import java.util.concurrent.TimeUnit

/**
 * 防抖动的点击监听
 * 时间间隔之内将会提示: "请勿频繁点击", 之外的则正常回调 [onViewClick]
 * 支持AutoTrack
 */
abstract class ViewShakeOnClickListener(
    initialTime: Long = 800L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    val showShakeMsg: Boolean = true
) : View.OnClickListener {
    // 时间间隔辅助类
    private val timeIntervalHelper: TimeIntervalHelper by lazy {
        // Built on the first click, using the interval given to the constructor, which defaults to
        // 800 ms.
        TimeIntervalHelper(initialTime, unit)
    }

    override fun onClick(view: View?) {
        // A null view still gets tracked, but no callback runs, because both callbacks need a
        // non-null view.
        if (view == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return
        }
        // canDo decides whether this click passes or counts as a repeat.
        if (timeIntervalHelper.canDo()) {
            onViewClick(view, view.id)
        } else {
            onShakeClick(view, view.id)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 时间间隔之内时的执行事件
     */
    open fun onShakeClick(view: View, viewId: Int) {
        // 时间间隔之内
        if (showShakeMsg) {
            "请勿频繁点击".toast()
        }
    }

    abstract fun onViewClick(view: View, viewId: Int)

}
