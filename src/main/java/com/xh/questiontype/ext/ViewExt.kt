/*
 * View extensions for clicks and visibility: onClick goes through OnClickHelper's shared throttle,
 * doubleClick feeds every touch to a GestureDetector, and the visibility setters write only when
 * the value would change.
 */
package com.xh.questiontype.ext

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.questiontype.helper.OnClickHelper

object ViewExt {

    fun View.onClick(block: (View) -> Unit) {
        OnClickHelper.setOnClickListener(this) {
            block(it)
            // Runs only for clicks the throttle lets through, right after block.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun View.doubleClick(block: (View) -> Unit) {
        isClickable = true
        setOnTouchListener(object : View.OnTouchListener {

            val gestureDetector = GestureDetector(this@doubleClick.context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onDoubleTap(e: MotionEvent?): Boolean {
                    // block runs on the second tap; the superclass result, false for
                    // SimpleOnGestureListener, is returned unchanged.
                    val onDoubleTap = super.onDoubleTap(e)
                    block(this@doubleClick)
                    return onDoubleTap
                }

            })

            override fun onTouch(v: View?, event: MotionEvent?): Boolean = gestureDetector.onTouchEvent(event)
        })
    }

    fun View.showView(show: Boolean?){
        // A null flag counts as false, so the view is made GONE rather than INVISIBLE.
        if (show == true){
            this.visible()
        }else{
            this.gone()
        }
    }

    fun View.visible() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    fun View.gone() {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    fun View.invisible() {
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

}
