/*
 * Draws the ImageView's drawable recolored to one solid tint. Setting tintColour installs or
 * clears a SRC_IN color filter on a shared paint and redraws; onDraw then turns the current
 * drawable into a bitmap shader on that same paint and fills the canvas with it.
 */
package com.xh.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.xh.common.util.Utils

/**
 * 对Drawable着色的ImageView
 */
class TintColorImageView : AppCompatImageView {
    /**
     * Shared by the tintColour setter, which sets its color filter, and onDraw, which sets its
     * shader on each draw.
     */
    private val drawablePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds a color resource id, not a color value; null removes the tint.
     */
    var tintColour: Int? = null
        set(value) {
            field = value
            if (tintColour != null) {
                // SRC_IN keeps each pixel's alpha from the bitmap but takes the color from the
                // tint, so a shape keeps its outline and becomes one flat color.
                drawablePaint.colorFilter = PorterDuffColorFilter(
                    resources.getColor(tintColour!!),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                drawablePaint.colorFilter = null
            }
            invalidate()
        }


    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        ctx,
        attrs,
        defStyleAttr
    )

    /**
     * super.onDraw is not called, so the image is painted only through drawablePaint, at the
     * canvas origin rather than through the ImageView's scale matrix.
     */
    override fun onDraw(canvas: Canvas) {
        val drawable = this.drawable
        if (drawable != null) {
            val bitmap: Bitmap = Utils.drawableToBitmap(drawable)
            // CLAMP repeats the bitmap's edge pixels over any canvas area beyond the bitmap's
            // size, because drawPaint fills the whole canvas.
            val shader: BitmapShader = BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            drawablePaint.shader = shader
            canvas.drawPaint(drawablePaint)
        }
    }

}
