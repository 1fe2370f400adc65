package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Zero-width mark where a dotted (emphasis) run starts; [SpotLineDrawSpan] dots the characters
 * from [end] up to itself.
 */
class SpotLineMarkSpan : ReplacementSpan() {

    /**
     * The text offset just after this mark.
     */
    var end = 0
        private set

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        this.end = end
        return 0
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        this.end = end
    }
}
