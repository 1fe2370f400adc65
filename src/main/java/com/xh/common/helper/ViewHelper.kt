/*
 * Attaches click and double-tap handlers to views. The click helpers wrap the caller's lambda in a
 * ViewShakeOnClickListener subclass whose onViewClick passes the view on, plus its id in the
 * multi-view variants. The NoMsg variants construct that listener with showShakeMsg set to false.
 * The double-tap helper runs each touch event through a GestureDetector that calls back only on
 * double taps.
 */
package com.xh.common.helper

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.xh.common.widget.ViewShakeOnClickListener

object ViewHelper {

    /**
     * 点击防抖动
     */
    @JvmStatic
    fun shakeClick(view: View?, clicker: (View) -> Unit) {
        // A null view is ignored, so callers can pass an optional view without checking it first.
        if (view == null) {
            return
        }

        view.setOnClickListener(object : ViewShakeOnClickListener() {
            override fun onViewClick(view: View, viewId: Int) {
                clicker(view)
            }
        })
    }

    fun shakeClickNoMsg(
            view: View?,
            clicker: (View) -> Unit) {
        if (view == null) {
            return
        }

        view.setOnClickListener(object : ViewShakeOnClickListener(showShakeMsg = false) {
            override fun onViewClick(view: View, viewId: Int) {
                clicker(view)
            }
        })
    }

    fun snakeClicks(
            clicker: (View, Int) -> Unit,
            vararg viewList: View?) {
        // One listener instance is shared by every view in the list, so clicker must use the view
        // or viewId argument to tell the views apart.
        val clickListener = object : ViewShakeOnClickListener() {
            override fun onViewClick(view: View, viewId: Int) {
                clicker(view, viewId)
            }
        }

        viewList.forEach {
            // Null entries in the vararg are skipped rather than failing.
            it?.setOnClickListener(clickListener)
        }
    }

    /**
     * 点击防抖动，不显示提示
     */
    fun snakeClicksNoMsg(
            clicker: (View, Int) -> Unit,
            vararg viewList: View?) {
        val clickListener = object : ViewShakeOnClickListener(showShakeMsg = false) {
            override fun onViewClick(view: View, viewId: Int) {
                clicker(view, viewId)
            }
        }

        viewList.forEach {
            it?.setOnClickListener(clickListener)
        }
    }

    fun onDoubleTap(view: View, clicker: (View?) -> Unit){
        val detector = GestureDetector(view.context,object : GestureDetector.SimpleOnGestureListener(){
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                clicker(view)
                return true
            }
        })

        // Long-press detection is turned off for this detector.
        detector.setIsLongpressEnabled(false)
        view.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The touch listener returns the detector's result, so the event counts as
                // consumed whenever the detector handles it.
                return detector.onTouchEvent(event)
            }
        })
    }
}
