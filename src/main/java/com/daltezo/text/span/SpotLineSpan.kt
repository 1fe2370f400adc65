/*
 * Replaces its range with mContent, drawing it one character at a time with a dot under each
 * character inside a fixed-width box. The characters of the replaced range are never drawn; only
 * mContent is. getSize reports mWidth, and draw clips to x..x+mWidth over top..bottom, so any text
 * or dots that run past that width are cut off.
 */
package com.daltezo.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.text.style.ReplacementSpan

import com.daltezo.text.PowerTextCore
import com.daltezo.text.utils.SizeUtils
import com.daltezo.text.utils.TextSpanUtils

/**
 * 逐字绘制文本，并在每个字下方画着重点
 */
internal class SpotLineSpan(
    private val mContent: String,
    private val mWidth: Float,
    private val mTextColor: Int
) : ReplacementSpan() {
    /**
     * Holds the clip box for the current draw and is reset in place on each call.
     */
    private var mBounds = RectF()
    private val mSpotRadius = SizeUtils.dp2px(2f)

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // toInt truncates the width (37.8 becomes 37), while the clip box uses the full float
        // width.
        return mWidth.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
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
        // Only x is translated, so y stays the absolute baseline passed in and can be used
        // directly.
        canvas.translate(x, 0f)
        if (!TextUtils.isEmpty(mContent)) {
            var i = 0
            while (i < mContent.length) {
                // Each character is drawn at the moving origin, with its dot centred under it at y
                // plus fontMetricsInt.bottom. The canvas then shifts by that character's measured
                // width.
                val charWidth = paint.measureText(mContent, i, i + 1)
                canvas.drawText(mContent, i, i + 1, 0f, y.toFloat(), paint)
                canvas.drawCircle(
                    charWidth / 2,
                    y + paint.fontMetricsInt.bottom.toFloat(),
                    mSpotRadius,
                    paint
                )
                canvas.translate(charWidth, 0f)
                i++
            }
        }
        // Restoring removes the clip and every per-character translation together.
        canvas.restore()
    }
}
