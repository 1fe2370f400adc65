/*
 * A FrameLayout that caps its own measured width and height at maxWidth and maxHeight, taken from
 * XML attributes or from the change setters. onMeasure swaps the parent's measure spec for an
 * AT_MOST spec of the cap whenever that cap is positive, and otherwise passes the parent's spec
 * through unchanged. Both setters call requestLayout so that a new cap applies on the next layout
 * pass.
 */
package com.xh.response.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R

class SizeFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A value of 0 or less means no cap. getLayoutDimension returns -1 for match_parent and -2 for
     * wrap_content, so those XML values also leave the size uncapped.
     */
    var maxHeight = -1
    var maxWidth = -1

    init {
        AppMethodBeat.i(23729)
        // If reading the attributes fails, the error is printed and both limits keep their values
        // from before the failure.
        try {
            attrs?.let {
                with(context.obtainStyledAttributes(it, R.styleable.libcommon_SizeView)) {
                    maxHeight = getLayoutDimension(R.styleable.libcommon_SizeView_maxHeight, maxHeight)
                    maxWidth = getLayoutDimension(R.styleable.libcommon_SizeView_maxWidth, maxWidth)

                    recycle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(23729)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(23731)
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        AppMethodBeat.o(23731)
    }

    fun changeMaxHeight(maxHeight: Int) {
        AppMethodBeat.i(23732)
        this.maxHeight = maxHeight
        requestLayout()
        AppMethodBeat.o(23732)
    }

    fun changeMaxWidth(maxWidth: Int) {
        AppMethodBeat.i(23733)
        this.maxWidth = maxWidth
        requestLayout()
        AppMethodBeat.o(23733)
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        AppMethodBeat.i(23735)
        // The parent's mode and size are replaced entirely. With a maxWidth of 300 and a parent
        // offering exactly 500, the child gets AT_MOST 300; a parent offering only 200 still
        // yields AT_MOST 300.
        val specSize = if (maxWidth > 0) {
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }
        AppMethodBeat.o(23735)
        return specSize
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        AppMethodBeat.i(23737)
        // Works the same way as measureWidth, but for height.
        val specSize = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        AppMethodBeat.o(23737)
        return specSize
    }
}
