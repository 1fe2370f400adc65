/*
 * Sets a window's gravity, size and offsets through its layout attributes, then applies a window
 * animation style only when a resource id is given.
 */
package com.xh.view.base.ext

import android.view.Window
import android.view.WindowManager

import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Default width -1 and height -2 are Android's MATCH_PARENT and WRAP_CONTENT.
 */
fun Window.applyGravityStyle(gravity: Int, resId: Int?, width: Int = -1, height: Int = -2, x: Int = 0, y: Int = 0) {
    AppMethodBeat.i(85404);
    val params: WindowManager.LayoutParams = attributes
    params.gravity = gravity
    params.width = width
    params.height = height
    params.x = x
    params.y = y
    attributes = params
    resId?.let { setWindowAnimations(it) }
    AppMethodBeat.o(85404);
}
