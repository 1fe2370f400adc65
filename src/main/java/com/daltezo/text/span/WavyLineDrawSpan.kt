/*
 * A zero-width span that draws a wavy underline from the nearest earlier WavyLineMarkSpan up to
 * its own x. When the mark's top equals this span's top, draw makes one segment on this line.
 * Otherwise it walks down the Layout line by line. The first segment runs from the mark's x to the
 * line's right edge, and each later line's segment starts at x 0. The final segment ends at this
 * span's x. drawWavyLine builds each segment from alternating up and down quadratic arcs in a
 * reused Path.
 */
package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView

import com.daltezo.text.utils.SizeUtils

import kotlin.math.roundToInt

/**

    [WavyLineMarkSpan]
    [SpotLineDrawSpan]

 */
internal class WavyLineDrawSpan(
    private val targetView: TextView,
    private val wavyLineColor: Int
) : ReplacementSpan() {

    /**
     * Half of this value is how far the downward arcs dip below their end points.
     */
    private val mOffsetY = SizeUtils.dp2px(10f) // 波浪纵向偏移
    /**
     * Horizontal length of a single arc.
     */
    private val mWavyWidth = SizeUtils.dp2px(8f) // 波浪宽度
    private val mWavyStrokeWidth = SizeUtils.dp2px(2f)
    /**
     * Reused for every segment and reset at the start of each drawWavyLine call.
     */
    private val mWavyPath = Path()

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Zero width means the span only paints and adds no room to the line.
        return 0
    }

    /**
     * 获取文本开始位置最近（end最大）的 WavyLineMarkSpan，
     * 依据 getSpans()此方法返回的列表有序特性
     */
    private fun getWavyLineMarkSpan(text: Spanned, end: Int): WavyLineMarkSpan? {
        // Unlike SpotLineDrawSpan, this takes the last array element without comparing positions,
        // so the result depends on the order getSpans returns.
        val wavyLineMarkSpans = text.getSpans(0, end, WavyLineMarkSpan::class.java)
        return if (wavyLineMarkSpans.isEmpty()) {
            null
        } else {
            // 假定列表按序排列，索引最后的必定是距离文本开始位置最近的
            wavyLineMarkSpans[wavyLineMarkSpans.size - 1]
        }
    }

    /**
     * 此方法逻辑顺序： [getWavyLineMarkSpan][drawWavyLine]
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float, // 本 span 开始位置x坐标
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // A mark is needed before start; without one, nothing is drawn.
        val wavyLineMarkSpan = getWavyLineMarkSpan(text as Spanned, start) ?: return
        // 折行情况下，本行文本属于[折行后部分]，其中可能有标记
        if (wavyLineMarkSpan.top != top) {
            val layout = targetView.layout
            // 折行初始值
            var lastLineTop = wavyLineMarkSpan.top
            var wavyLineStartX = wavyLineMarkSpan.x
            var wavyLineY = wavyLineMarkSpan.y
            // 标记所在行索引
            var lineIndex = layout.getLineForVertical(lastLineTop)
            while (top >= lastLineTop) {
                drawWavyLine(
                    canvas,
                    paint,
                    wavyLineStartX,
                    // 与本 span 同一行就画到当前位置，否则画到行尾
                    if (top == lastLineTop) x else layout.getLineRight(lineIndex),
                    wavyLineY
                )
                // Lines above this span's line advance to the next line's top and baseline.
                // Reaching this span's line ends the loop after its segment.
                if (top > lastLineTop) {
                    lineIndex++
                    lastLineTop = layout.getLineTop(lineIndex)
                    wavyLineStartX = 0f
                    wavyLineY = layout.getLineBaseline(lineIndex).toFloat()
                } else {
                    break
                }
            }
        } else {
            // 标记与本 span 在同一行
            drawWavyLine(canvas, paint, wavyLineMarkSpan.x, x, y.toFloat())
        }
    }

    /**
     * @param canvas 画布
     * @param paint Paint
     * @param wavyLineStartX 波浪弧线开始 x 坐标值
     * @param wavyLineEndX 波浪弧线结束 x 坐标值
     * @param wavyLineY 波浪弧线 y 坐标值
     */
    private fun drawWavyLine(
        canvas: Canvas,
        paint: Paint,
        wavyLineStartX: Float,
        wavyLineEndX: Float,
        wavyLineY: Float
    ) {
        // Arc count is the segment length divided by the arc width, rounded. For example, 100 px
        // with 24 px arcs gives 4.17, which rounds to 4 arcs covering 96 px. A zero or negative
        // length gives no arcs.
        val waveNumber = ((wavyLineEndX - wavyLineStartX) / mWavyWidth).roundToInt()
        canvas.save()
        // The origin moves to the segment start on its baseline, so the path coordinates are
        // relative to it.
        canvas.translate(wavyLineStartX, wavyLineY)
        mWavyPath.reset()
        paint.color = wavyLineColor
        // Every arc starts and ends fontMetricsInt.bottom below the baseline.
        val offsetBaseLineY = paint.fontMetricsInt.bottom.toFloat()
        var waveStartX = 0f
        for (i in 0 until waveNumber) {
            mWavyPath.moveTo(waveStartX, offsetBaseLineY)
            val nextWaveStartX = waveStartX + mWavyWidth // 下一个波浪起点（也是本次波浪尽头）
            // Even arcs have their control point at y 0 (the baseline), so they bow upward. Odd
            // arcs put it mOffsetY/2 below the ends, so they bow downward, and the alternation
            // forms the wave.
            if (i and 1 == 0) {
                // 画二阶贝塞尔曲线波峰起点（终点也是波谷或波峰）
                mWavyPath.quadTo((waveStartX + nextWaveStartX) / 2, 0f, nextWaveStartX, offsetBaseLineY)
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
        // Style and stroke width are set on the paint passed in before the path is stroked.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mWavyStrokeWidth
        canvas.drawPath(mWavyPath, paint)
        /* restore canvas */
        canvas.restore()
    }
}
