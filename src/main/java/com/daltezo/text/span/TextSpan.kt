package com.daltezo.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**

    （文本样式）

    Specifies the textSize and the text color.

 */
open class TextSpan(
    /* The text size in pixels. */
    var textSize: Float,
    /* The text color. */
    var color: Int
) : MetricAffectingSpan() {

    /**
     * Overrides the paint's size in pixels and its color wherever this style applies.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = textSize
        tp.color = color
    }

    /**
     * Applies the size in pixels when the text is measured.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = textSize
    }
}
