/*
 * Debounces view clicks. onClick passes a click to the subclass's onShakeClick only if more than
 * intervalTime milliseconds have gone by since the last accepted click. Otherwise it shows the
 * fixed shakeMsg toast when hasShakeMsg is set. Accepted and rejected clicks are both reported to
 * the Sensors Data click tracker.
 */
package com.xh.common.listener

import android.util.Log
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.common.util.ToastUtil

/**
 * View的防抖动点击事件
 *
 */
abstract class OnShakeClickListener @JvmOverloads constructor(private var intervalTime: Long = 500, private var hasShakeMsg: Boolean = false): View.OnClickListener {
    /**
     * Time of the last accepted click. It starts at 0, so the first click passes. Rejected taps
     * leave it unchanged, so a burst of taps is timed from its first accepted tap.
     */
    private var lastTimeMillis: Long = 0

    /**
     * Lets callers pass only the toast flag and keep the 500 ms interval.
     */
    constructor(hasShakeMsg: Boolean) : this(500, hasShakeMsg)

    /**
     * 防抖动点击事件
     *
     * @param view
     */
    abstract fun onShakeClick(view: View)

    /**
     * 防抖动时提示提示信息
     */
    fun onShakeToast(view: View, shakeMsg: String?) {
        ToastUtil.showToastMessage(view.context, shakeMsg)
    }

    override fun onClick(v: View) {
        Log.d("OnShakeClickListener","onClick")
        if (this.notShakeClick()) {
            this.onShakeClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
            if (hasShakeMsg){
                onShakeToast(v, this.shakeMsg)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


    }

    /**
     * 获取防抖动时提示提示信息
     *
     * @return
     */
    val shakeMsg: String
        get() = "请勿频繁点击"

    /**
     * 点击间隔大于一定时间表示非防抖动点击
     *
     * @return
     */
    private fun notShakeClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val intervalTimeMillis = currentTimeMillis - lastTimeMillis
        // A negative interval, as when the clock has moved backwards, is also accepted. Example
        // with an interval of 500: last accepted at 1000, a tap at 1400 gives 400 and is rejected,
        // a tap at 1600 gives 600 and is accepted and stored. Exactly 500 is rejected.
        return if (intervalTimeMillis < 0 || intervalTimeMillis > intervalTime) {
            Log.d("OnShakeClickListener", "return true, intervalTimeMillis=$intervalTimeMillis")
            lastTimeMillis = currentTimeMillis
            true
        } else {
            Log.d("OnShakeClickListener", "return false")
            false
        }
    }
}
