/*
 * Attaches debounced click listeners and a double-tap detector to views. Each click method wraps
 * its callback in a ViewShakeOnClickListener, and the NoMsg variants turn off its repeat-click
 * message. Each call replaces any click listener the view already had.
 */
package com.xh.response.libcommon.helper

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 视图辅助类
 */
@Suppress("unused")
object ViewHelper {

  @JvmStatic
  fun shakeClick(view: View?, clicker: View.() -> Unit) {
    if (view == null) return
    view.setOnClickListener(object : ViewShakeOnClickListener() {
      override fun onViewClick(view: View, viewId: Int) {
        clicker.invoke(view)
      }
    })
  }

  fun shakeClickNoMsg(view: View?, clicker: View.() -> Unit) {
    if (view == null) return
    view.setOnClickListener(object : ViewShakeOnClickListener(showShakeMsg = false) {
      override fun onViewClick(view: View, viewId: Int) {
        clicker.invoke(view)
      }
    })
  }

  fun snakeClicks(clicker: (View, Int) -> Unit, vararg viewList: View?) {
    val snakeClickListener = object : ViewShakeOnClickListener() {
      override fun onViewClick(view: View, viewId: Int) {
        clicker.invoke(view, viewId)
      }
    }
    // One listener instance serves all the views, so they share one interval. A tap on a second
    // view just after the first is treated as a repeat click.
    viewList.forEach { it?.setOnClickListener(snakeClickListener) }
  }

  fun snakeClicksNoMsg(clicker: (View, Int) -> Unit, vararg viewList: View?) {
    val snakeClickListener = object : ViewShakeOnClickListener(showShakeMsg = false) {
      override fun onViewClick(view: View, viewId: Int) {
        clicker.invoke(view, viewId)
      }
    }
    viewList.forEach { it?.setOnClickListener(snakeClickListener) }
  }

  fun onDoubleTap(view: View, clicker: (View) -> Unit) {
    val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
      override fun onDoubleTap(e: MotionEvent): Boolean {
        clicker(view)
        return true
      }
    }).apply {
      setIsLongpressEnabled(false)
    }
    // Returning the detector's result lets it consume the touches it handles. This call also
    // replaces any earlier touch listener on the view.
    view.setOnTouchListener { _, event ->
      detector.onTouchEvent(event)
    }
  }

}
