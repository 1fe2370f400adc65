/*
 * Draws a blinking text cursor as a vertical line, with a stroke of 2dp in the given color.
 * setStatus starts a 400 ms timer. scheduleDrawable flips mSwitch when the deadline has passed,
 * then reposts scheduleRunnable through scheduleSelf while the cursor is enabled and has a
 * callback. The runnable calls scheduleDrawable again and invalidates the host View, so the loop
 * keeps itself going. draw only reads mSwitch.
 */
package com.daltezo.text.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import com.daltezo.text.utils.SizeUtils
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 光标
 */
class CursorDrawable(color: Int) : Drawable() {

    private var mEnabled: Boolean = false

    /**
     * A one-shot flag: at the next switch the cursor is forced visible instead of toggled, and
     * then the flag is cleared.
     */
    private var mIsLongShow: Boolean = false
    private var mNextSwitchTime: Long = 0

    private val mPaint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private val scheduleRunnable = Runnable {
        AppMethodBeat.i(77941)
        scheduleDrawable()
        (callback as? View)?.invalidate()
        AppMethodBeat.o(77941)
    }

    private var mSwitch = true

    private val mStrokeWidth = SizeUtils.dp2px(2f)

    /**
     * Half the stroke, the distance the line reaches on each side of x = 0.
     */
    val strokeWidthOffset: Float
        get() = mStrokeWidth / 2

    init {
        mPaint.strokeWidth = mStrokeWidth
        mPaint.color = color
    }

    fun setLongShow(longShow: Boolean) {
        mIsLongShow = longShow
    }

    fun setStatus(enabled: Boolean) {
        AppMethodBeat.i(77923)
        mEnabled = enabled
        // Restarts the timer. Enabling at uptime 1000 puts the first switch at 1400.
        mNextSwitchTime = SystemClock.uptimeMillis() + TIME_INTERVAL
        scheduleDrawable()
        AppMethodBeat.o(77923)
    }

    private fun scheduleDrawable() {
        AppMethodBeat.i(77926)
        // The deadline moves forward by exactly one interval. After a late run at 1950 with
        // deadline 1400, the new deadline 1800 is already past, so the next run fires at once and
        // catches up one interval per run.
        if (SystemClock.uptimeMillis() > mNextSwitchTime) {
            mSwitch = mIsLongShow || !mSwitch
            mIsLongShow = false
            mNextSwitchTime += TIME_INTERVAL
        }

        // Disabling only stops reposting. A runnable that is already pending still runs once, and
        // mSwitch keeps its last value.
        if (mEnabled && callback != null) {
            // 开启定时器
            scheduleSelf(scheduleRunnable, mNextSwitchTime)
        }
        AppMethodBeat.o(77926)
    }

    override fun draw(canvas: Canvas) {
        AppMethodBeat.i(77929)
        if (mSwitch) {
            canvas.drawLine(0f, 0f, 0f, 200f, mPaint)
        }
        AppMethodBeat.o(77929)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    companion object {
        private const val TIME_INTERVAL = 400
    }

}
