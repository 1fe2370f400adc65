/*
 * Displays an image that may be loaded asynchronously: the drawable can be created with only a
 * source string and a reserved size, and the bitmap assigned later. Assigning a bitmap resizes the
 * bounds to its pixel size and asks the host View to redraw. draw stretches the bitmap over the
 * current bounds and draws nothing while none is set. Alpha and color filter live on the shared
 * mPaint, and changing them also redraws the host View. Each method pairs AppMethodBeat.i with
 * AppMethodBeat.o on every return path.
 */
package com.daltezo.text.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 展示异步加载的图片
 */
@Suppress("UseExpressionBody")
class AsyncBitmapDrawable : Drawable {
    /**
     * Only a different bitmap instance has an effect. A non-null bitmap resets the dimensions and
     * bounds to its width and height. Null keeps the previous size and bounds and only triggers a
     * redraw, which then draws nothing.
     */
    var bitmap: Bitmap? = null
        set(bmp) {
            AppMethodBeat.i(77878)
            if (field != bmp) {
                field = bmp
                bmp?.let {
                    setBitmapDimens(it.width, it.height)
                }
                invalidateBounds()
            }
            AppMethodBeat.o(77878)
        }
    var src: String?

    private val mPaint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Both stay -1 until a size is known, and the intrinsic getters return them unchanged.
     */
    private var mBitmapWidth = -1
    private var mBitmapHeight = -1

    /**
     * Reserves layout space before the bitmap exists. With the defaults, the bounds become (0, 0,
     * -1, -1) until a bitmap is assigned.
     */
    constructor(src: String, width: Int = -1, height: Int = -1) : super() {
        AppMethodBeat.i(77889)
        this.src = src
        setBitmapDimens(width, height)
        AppMethodBeat.o(77889)
    }

    /**
     * With a null bitmap the dimensions stay at -1.
     */
    constructor(src: String, bitmap: Bitmap?) : super() {
        AppMethodBeat.i(77885)
        this.src = src
        this.bitmap = bitmap
        bitmap?.apply {
            setBitmapDimens(width, height)
        }
        AppMethodBeat.o(77885)
    }

    override fun draw(canvas: Canvas) {
        AppMethodBeat.i(77894)
        // The trace exit must run before this early return so it still pairs with the entry call.
        val bitmap = bitmap ?: run {
            AppMethodBeat.o(77894)
            return
        }
        // A null source rect draws the whole bitmap scaled into the bounds, so setBitmapDimens
        // alone decides the drawn size.
        canvas.drawBitmap(bitmap, null, bounds, mPaint)
        AppMethodBeat.o(77894)
    }

    override fun setAlpha(alpha: Int) {
        AppMethodBeat.i(77898)
        // Redraws only on a real change.
        if (alpha != mPaint.alpha) {
            mPaint.alpha = alpha
            invalidateBounds()
        }
        AppMethodBeat.o(77898)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        AppMethodBeat.i(77902)
        mPaint.colorFilter = colorFilter
        invalidateBounds()
        AppMethodBeat.o(77902)
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        AppMethodBeat.i(77905)
        // Opaque needs three things: a bitmap, no alpha channel and a paint alpha of 255. For
        // example, paint alpha 200 gives TRANSLUCENT.
        val opaque = bitmap != null && !bitmap!!.hasAlpha() && mPaint.alpha >= 255
        AppMethodBeat.o(77905)
        return if (opaque) {
            PixelFormat.OPAQUE
        } else PixelFormat.TRANSLUCENT
    }

    /**
     * 更新drawable尺寸
     *
     * @param bitmapWidth  图片宽[px]
     * @param bitmapHeight 图片高[px]
     */
    fun setBitmapDimens(bitmapWidth: Int, bitmapHeight: Int) {
        AppMethodBeat.i(77906)
        mBitmapWidth = bitmapWidth
        mBitmapHeight = bitmapHeight
        // Bounds always start at the origin, so the caller positions the drawable by translating
        // the canvas.
        setBounds(0, 0, bitmapWidth, bitmapHeight)
        AppMethodBeat.o(77906)
    }

    override fun getIntrinsicWidth(): Int {
        return mBitmapWidth
    }

    override fun getIntrinsicHeight(): Int {
        return mBitmapHeight
    }

    /**
     * Only a View callback is invalidated. Any other callback, or none, gets no notification.
     */
    private fun invalidateBounds() {
        AppMethodBeat.i(77913)
        (callback as? View)?.invalidate()
        AppMethodBeat.o(77913)
    }

}
