/*
 * A LinearLayout that clips everything it draws, its background and its children alike, to a
 * rounded rectangle, using one radius for both top corners and another for both bottom corners.
 * The radii are read in pixels from XML when the view is built. onMeasure stores the measured
 * size, and draw uses that size to build the clip path.
 */
package com.xh.response.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R

class TopRadiusLinearLayout : LinearLayout {
    /**
     * Created on first use and reset on every draw, so one Path object serves for the life of the
     * view.
     */
    val path: Path by lazy { Path() }

    val paint = Paint()

    var mWidth: Float = 0.0f
    var mHeight: Float = 0.0f


    /**
     * Both radii are in pixels, because getDimension converts dp or sp to pixels; the default of 0
     * gives square corners.
     */
    var topRadius = 0f

    var bottomRadius = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, deftlyAttr: Int) : super(context, attributeSet, deftlyAttr) {
        AppMethodBeat.i(23843)
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.libcommon_TopRadiusLinearLayout)
        topRadius = a.getDimension(R.styleable.libcommon_TopRadiusLinearLayout_topRadius, 0f)
        bottomRadius = a.getDimension(R.styleable.libcommon_TopRadiusLinearLayout_bottomRadius, 0f)
        a.recycle()
        AppMethodBeat.o(23843)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(23850)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stored as floats for RectF; until the first measure both values are 0, and the clip
        // rectangle is empty.
        mWidth = measuredWidth * 1f
        mHeight = measuredHeight * 1f
        AppMethodBeat.o(23850)
    }

    override fun draw(canvas: Canvas?) {
        AppMethodBeat.i(23853)
        // rebuild the clip shape for the current size on every draw
        path.reset()
        // The array holds x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so the first four values round the top and the last four round the
        // bottom.
        path.addRoundRect(RectF(0f, 0f, mWidth, mHeight), floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius), Path.Direction.CCW)

        // Saving the canvas before clipping and restoring it after super.draw keeps the clip from
        // affecting anything drawn after this view.
        canvas?.save()
        canvas?.clipPath(path)

        super.draw(canvas)
        canvas?.restore()
        AppMethodBeat.o(23853)
    }
}
