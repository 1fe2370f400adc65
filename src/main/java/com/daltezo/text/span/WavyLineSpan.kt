/*
 * Replaces its range with mContent, drawn in a single call, and strokes a wavy line under it
 * inside a fixed-width box. The number of arcs in the wave is fixed when the span is built, from
 * mWidth and the arc width. draw clips to x..x+mWidth over top..bottom, so text or wave that runs
 * past that width is cut off. getSize reports the same width, truncated to an int.
 */
package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.text.style.ReplacementSpan

import com.daltezo.text.PowerTextCore
import com.daltezo.text.utils.SizeUtils
import com.daltezo.text.utils.TextSpanUtils

import kotlin.math.roundToInt

/**
 * 绘制文本，并在文本下方画波浪线
 */
internal class WavyLineSpan(
    private val mContent: String,
    private val mWidth: Float,
    private val mTextColor: Int
) : ReplacementSpan() {
    /**
     * Clip box for the current draw, updated in place on each call.
     */
    private var mBounds = RectF()

    /**
     * Half of this value sets how far the downward arcs dip.
     */
    private val mOffsetY = SizeUtils.dp2px(10f) // 波浪纵向偏移
    private val mWavyWidth = SizeUtils.dp2px(8f) // 波浪宽度
    private val mWavyStrokeWidth = SizeUtils.dp2px(2f)
    /**
     * Reused for every draw and reset before the wave is rebuilt.
     */
    private val mWavyPath = Path()

    /**
     * Computed once from mWidth. For example, mWidth 100 with mWavyWidth 24 gives 4.17, which
     * rounds to 4 arcs, so the wave can fall short of the box or, when the value rounds up,
     * overrun the box and be clipped.
     */
    private val mWavyNum = (mWidth / mWavyWidth).roundToInt()

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // toInt truncates the float width for layout.
        return mWidth.toInt()
    }

    /**
     * 此方法以粗略的画波浪线方式代替正弦曲线，
     * 画了个奇偶波浪
     *
     * ┗┓┏┗┓
     *   ┗┛┗
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float, // 文本开始位置x坐标
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        mBounds.set(x, top.toFloat(), x + mWidth, bottom.toFloat())
        if (PowerTextCore.IS_DEBUG_DRAW) {
            TextSpanUtils.drawRange(canvas, paint, mBounds, x, top, y, bottom)
        }
        paint.color = mTextColor
        canvas.save()
        canvas.clipRect(mBounds)
        // x：当前字符的起始位置
        canvas.translate(x, 0f)
        // When mContent is empty, neither the text nor the wave is drawn.
        if (!TextUtils.isEmpty(mContent)) {
            // y：代表着baseLine位置
            canvas.drawText(mContent, 0f, y.toFloat(), paint)
            mWavyPath.reset()
            // y is the absolute baseline because only x was translated, and the arcs ride
            // fontMetricsInt.bottom below it.
            val offsetBaseLineY = y + paint.fontMetricsInt.bottom.toFloat()
            var waveStartX = 0f
            for (i in 0 until mWavyNum) {
                mWavyPath.moveTo(waveStartX, offsetBaseLineY)
                val nextWaveStartX = waveStartX + mWavyWidth // 下一个波浪起点（也是本次波浪尽头）
                // Even arcs have their control point on the baseline y, so they bow upward. Odd
                // arcs sit mOffsetY/2 lower, so they bow downward.
                if (i and 1 == 0) {
                    // 画二阶贝塞尔曲线波峰起点（终点也是波谷或波峰）
                    mWavyPath.quadTo(
                        (waveStartX + nextWaveStartX) / 2,
                        y.toFloat(),
                        nextWaveStartX,
                        offsetBaseLineY
                    )
                } else {
                    mWavyPath.quadTo(
                        (waveStartX + nextWaveStartX) / 2,
                        offsetBaseLineY + mOffsetY / 2,
                        nextWaveStartX,
                        offsetBaseLineY
                    )
                }
                waveStartX += mWavyWidth
            }
            // The stroke settings are applied only after drawText, so the text itself is drawn
            // with the paint's earlier style.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = mWavyStrokeWidth
            canvas.drawPath(mWavyPath, paint)
        }
        /* restore canvas */
        canvas.restore()
    }
}
