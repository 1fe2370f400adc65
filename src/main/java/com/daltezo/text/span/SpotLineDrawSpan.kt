/*
 * A zero-width span that draws a dot under each character between the nearest earlier
 * SpotLineMarkSpan and its own start. getSize reports no width, so the surrounding text is laid
 * out as if this span were absent. At draw time, getSpotLineMarkSpan picks the mark whose end is
 * largest. draw then takes the positions of those characters from the TextView's Layout rather
 * than from the x it receives, which lets the dots follow the text across line wraps. A Layout
 * must therefore exist on targetView when draw runs.
 */
package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView

import com.daltezo.text.utils.SizeUtils

/**

    [SpotLineMarkSpan]

 */
internal class SpotLineDrawSpan(
    private val targetView: TextView,
    private val spotLineColor: Int
) : ReplacementSpan() {

    /**
     * Radius passed to drawCircle for every dot.
     */
    private val mSpotRadius = SizeUtils.dp2px(2f)

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Zero width means the span takes no room and only paints over text that is already laid
        // out.
        return 0
    }

    /**
     * 获取文本开始位置最近（end最大）的 SpotLineMarkSpan
     */
    private fun getSpotLineMarkSpan(text: Spanned, end: Int): SpotLineMarkSpan? {
        // The loop keeps the span with the largest end, starting from the last element; a tie
        // keeps the earlier choice because the comparison is strict. For example, ends 5, 9, 5 in
        // that order give the span with end 9.
        val spotLineMarkSpans = text.getSpans(0, end, SpotLineMarkSpan::class.java)
        return if (spotLineMarkSpans.isEmpty()) null else {
            var lastSpan = spotLineMarkSpans[spotLineMarkSpans.size - 1]
            var maxIndex = lastSpan.end
            for (i in spotLineMarkSpans) {
                if (i.end > maxIndex) {
                    maxIndex = i.end
                    lastSpan = i
                }
            }
            lastSpan
        }
    }

    /**
     * 从 SpotLineMarkSpan 的结束位置到本 span 的开始位置，逐字绘制着重点（处理折行）
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The text must be a Spanned for the cast to succeed; when no mark exists before start,
        // nothing is drawn.
        val spotLineMarkSpan = getSpotLineMarkSpan(text as Spanned, start) ?: return
        // When the mark ends at or after this span's start, there are no characters between them,
        // so no dots are drawn.
        if (spotLineMarkSpan.end < start) {
            paint.color = spotLineColor
            val layout = targetView.layout
            var lastLineIndex = layout.getLineForOffset(spotLineMarkSpan.end) // 当前行索引
            var startX = layout.getPrimaryHorizontal(spotLineMarkSpan.end) // 文本开始（折行）位置x坐标
            var startY = layout.getLineBaseline(lastLineIndex) // 文本开始（折行）位置y坐标
            var i = spotLineMarkSpan.end
            while (i < start) {
                // Each character is measured on its own with the current paint, and that width
                // both centres its dot and advances startX.
                val charWidth = paint.measureText(text, i, i + 1)
                canvas.save()
                // The origin moves to the character's left edge on the baseline, so the dot sits
                // half a character width in and fontMetricsInt.bottom below the baseline.
                canvas.translate(startX, startY.toFloat())
                canvas.drawCircle(
                    charWidth / 2,
                    paint.fontMetricsInt.bottom.toFloat(),
                    mSpotRadius,
                    paint
                )
                canvas.restore()
                /* 保存上一行索引 */
                val tempLineIndex = lastLineIndex
                // When offset i+1 falls on a new line, the next dot restarts at x 0 on that line's
                // baseline. For example, if offset 11 wraps after offset 10 is drawn, startX
                // becomes 0 instead of growing by the width of character 10.
                lastLineIndex = layout.getLineForOffset(i + 1)
                if (tempLineIndex != lastLineIndex) {
                    startX = 0f
                    startY = layout.getLineBaseline(lastLineIndex)
                } else {
                    startX += charWidth
                }
                i++
            }
        }
    }
}
