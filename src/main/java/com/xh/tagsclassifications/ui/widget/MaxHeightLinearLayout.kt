package com.xh.tagsclassifications.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.xh.tagsclassifications.R

/**
 * Caps the measured height at maxHeight; a value of -2 leaves measuring to LinearLayout unchanged.
 */
class MaxHeightLinearLayout : LinearLayout {

    var maxHeight = -2


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout)
        // An absent attribute falls back to -2, so a layout that omits maxHeight gets no cap.
        maxHeight =
            typedArray.getDimension(R.styleable.MaxHeightLinearLayout_maxHeight, -2F).toInt()
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // -2 means no height limit was configured
        if (maxHeight != -2) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            // Only the size is clamped and the parent's mode is kept, e.g. AT_MOST 800px with
            // maxHeight 500 becomes AT_MOST 500px; an UNSPECIFIED spec becomes AT_MOST maxHeight.
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            if (size > maxHeight || heightSpecMode == MeasureSpec.UNSPECIFIED) {
                val newMode = if (heightSpecMode == MeasureSpec.UNSPECIFIED) MeasureSpec.AT_MOST else heightSpecMode
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, newMode)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
