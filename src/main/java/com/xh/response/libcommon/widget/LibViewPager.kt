/*
 * A ViewPager whose swiping is switched on or off by one flag, read from the lb_scroll XML
 * attribute at construction and changeable later through changeCanScroll. While the flag is false,
 * both touch hooks return false, so the pager never claims a drag and pages change only through
 * code such as setCurrentItem.
 */
package com.xh.response.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R

/**
 * ViewPager 可控制滑动
 */
class LibViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    /**
     * Defaults to false, so swiping stays off unless the XML attribute or changeCanScroll turns it
     * on.
     */
    private var canScroll: Boolean = false

    init {
        AppMethodBeat.i(23172)
        initAttrs(attrs)
        AppMethodBeat.o(23172)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        AppMethodBeat.i(23183)
        // A pager built in code has no attributes, so canScroll stays false; AppMethodBeat.o is
        // still called so every i call has its matching o.
        if (attrs == null) {
            AppMethodBeat.o(23183)
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LibViewPager)
        canScroll = typedArray.getBoolean(R.styleable.LibViewPager_lb_scroll, canScroll)
        typedArray.recycle()
        AppMethodBeat.o(23183)
    }

    fun changeCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        AppMethodBeat.i(23187)
        // Returning false without calling super means a swipe is never consumed here.
        val result = if (canScroll) super.onTouchEvent(ev) else false
        AppMethodBeat.o(23187)
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        AppMethodBeat.i(23193)
        // Not intercepting lets touches reach the current page's children, so they can still
        // handle their own taps and scrolls.
        val result = if (canScroll) super.onInterceptTouchEvent(ev) else false
        AppMethodBeat.o(23193)
        return result
    }
}
