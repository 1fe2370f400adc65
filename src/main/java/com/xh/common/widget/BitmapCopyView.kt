/*
 * Fills the view with a tiled bitmap made from the bitmapCell drawable attribute. When the
 * cornerRadius attribute is nonzero, the fill is clipped to a rounded rectangle. The init block
 * builds the shader once. onDraw repeats the same zero test on cornerRadius to choose between a
 * full fill and a rounded-rectangle draw.
 */
package com.xh.common.widget

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.xh.common.R
import com.xh.common.util.Utils

class BitmapCopyView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(ctx, attrs, defStyleAttr) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val roundRect: RectF
    private val cornerRadius: Float

    init {
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.BitmapCopyView)
        val drawable = typedArray.getDrawable(R.styleable.BitmapCopyView_bitmapCell)
        // The radius defaults to 0 when the attribute is absent, which selects the mirrored,
        // full-fill path.
        cornerRadius = typedArray.getDimension(R.styleable.BitmapCopyView_cornerRadius, 0f)
        typedArray.recycle()
        val src = Utils.drawableToBitmap(drawable)
        // Without rounded corners the tile is mirrored, otherwise repeated
        if (cornerRadius == 0f) {
            paint.shader = BitmapShader(src, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
        } else {
            paint.shader = BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
        roundRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        if (cornerRadius == 0f) {
            // drawPaint covers the whole clip area with the shader, so no bounds rectangle is
            // needed in this branch.
            canvas.drawPaint(paint)
        } else {
            // The rectangle is reset to the current width and height on every draw, so it follows
            // size changes while the one RectF instance is reused.
            roundRect[0f, 0f, width.toFloat()] = height.toFloat()
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint)
        }
    }
}
