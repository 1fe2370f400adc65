/*
 * Draws a span's bounds in light gray, then colored horizontal lines for the font's top, ascent,
 * baseline, descent and bottom across the width of the bounds.
 */
package com.daltezo.text.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

internal object TextSpanUtils {
    /**
     * Each font metric offset is added to the baseline y, so the top and ascent lines fall above
     * it. The caller's paint is left magenta afterwards.
     */
    fun drawRange(canvas: Canvas, paint: Paint, bounds: RectF, x: Float, top: Int, y: Int, bottom: Int) {
        val width = bounds.width()
        val end = x + width
        // The metrics are read once, before any color change, and every line below reuses them.
        val metrics = paint.fontMetricsInt

        paint.color = Color.LTGRAY
        canvas.drawRect(bounds, paint)

        // 绘制 top 线
        paint.color = Color.RED
        val topStartY = y + metrics.top
        canvas.drawLine(x, topStartY.toFloat(),
                end, topStartY.toFloat(), paint)

        // 绘制 ascent 线
        paint.color = Color.CYAN
        val ascentStartY = y + metrics.ascent
        canvas.drawLine(x, ascentStartY.toFloat(),
                end, ascentStartY.toFloat(), paint)

        // 绘制基线
        paint.color = Color.GREEN
        canvas.drawLine(x, y.toFloat(), x + width, y.toFloat(), paint)

        // 绘制 descent 线
        paint.color = Color.BLUE
        val descentStartY = y + metrics.descent
        canvas.drawLine(x, descentStartY.toFloat(),
                end, descentStartY.toFloat(), paint)

        // 绘制 bottom 线
        paint.color = Color.MAGENTA
        val bottomStartY = y + metrics.bottom
        canvas.drawLine(x, bottomStartY.toFloat(),
                end, bottomStartY.toFloat(), paint)
    }
}
