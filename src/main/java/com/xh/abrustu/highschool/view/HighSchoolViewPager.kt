/*
 * Makes the pager as tall as its tallest child, so it can sit in layouts that do not give it a
 * fixed height.
 */
package com.xh.abrustu.highschool.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.tencent.matrix.trace.core.AppMethodBeat

class HighSchoolViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(6187)
        var height = 0
        // Despite its name, this spec is for height: it lets each child report its natural height.
        // Each child is measured with the pager's own width spec.
        val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        this.children.forEach {
            it.measure(widthMeasureSpec, widthSpec)
            height = height.coerceAtLeast(it.measuredHeight)
        }
        // Passing the largest child height as an exact spec fixes the pager's height. With no
        // children it stays 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        AppMethodBeat.o(6187)
    }
}
