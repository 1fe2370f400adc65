package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Zero-width mark where a wavy-underlined run starts; it keeps where it was drawn, and
 * [WavyLineDrawSpan] draws the wave from there up to itself.
 */
class WavyLineMarkSpan : ReplacementSpan() {

    /** Top of the line the mark is on. */
    var top = 0
        private set

    /** X where the mark is drawn. */
    var x = 0f
        private set

    /** Baseline of the line the mark is on. */
    var y = 0f
        private set

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return 0
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        this.top = top
        this.x = x
        this.y = y.toFloat()
    }
}
