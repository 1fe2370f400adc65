/*
 * A ViewPager that still gets multi-finger gestures after a child has asked it not to intercept
 * touches. It records the last flag passed to requestDisallowInterceptTouchEvent. While that flag
 * is set, a touch event with two or more pointers is dispatched with the flag briefly cleared, and
 * the flag is then set again.
 */
package com.xh.module.doquestion.modules.image

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.tencent.matrix.trace.core.AppMethodBeat

/**
 *@desc : 批阅多指触摸页面
 */
class MultiTouchViewPager : ViewPager {
    /**
     * Holds the last value sent through requestDisallowInterceptTouchEvent; this override is the
     * only place that writes it.
     */
    private var mIsDisallowIntercept = false

    constructor(context: Context) : super(context) {
        AppMethodBeat.i(103205)
        AppMethodBeat.o(103205)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(103208)
        AppMethodBeat.o(103208)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        AppMethodBeat.i(103209)
        mIsDisallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        AppMethodBeat.o(103209)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        AppMethodBeat.i(103212)
        val dispatchTouchEvent: Boolean
        // Null events, single-pointer events and events that arrive while interception is allowed
        // go through unchanged.
        if (ev == null || ev.pointerCount <= 1 || !mIsDisallowIntercept) {
            dispatchTouchEvent = super.dispatchTouchEvent(ev)
        } else {
            // Example: a two-finger event that arrives after a child disallowed interception.
            // Clearing the flag lets the pager's own intercept logic see this event, and setting
            // it back to true afterwards restores the child's request for later events.
            requestDisallowInterceptTouchEvent(false)
            dispatchTouchEvent = super.dispatchTouchEvent(ev)
            requestDisallowInterceptTouchEvent(true)
        }
        AppMethodBeat.o(103212)
        return dispatchTouchEvent
    }
}
