package com.xh.common.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * Popup base. The window is built on [createPopup] (or on the first show), not in the
 * constructor, so subclasses can set [mLayoutId] in their own init block or in
 * [onPopupWindowCreated]; the inflated layout then reaches [onPopupWindowViewCreated].
 */
open class BasePopupWindow(val context: Context) : PopupWindow() {

    protected var mLayoutId: Int = 0

    private var created = false

    /** Called first while the window is built: the place to set [mLayoutId]. */
    open fun onPopupWindowCreated() {
        isOutsideTouchable = true
        isFocusable = true
        // A non-null background lets a touch outside the window dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /** Called with the inflated layout of [mLayoutId]. */
    open fun onPopupWindowViewCreated(contentView: View) {
    }

    /** Builds the window once: [onPopupWindowCreated], inflation, [onPopupWindowViewCreated]. */
    fun createPopup(): BasePopupWindow {
        if (created) return this
        created = true
        onPopupWindowCreated()
        val view = LayoutInflater.from(context).inflate(mLayoutId, FrameLayout(context), false)
        contentView = view
        onPopupWindowViewCreated(view)
        return this
    }

    /**
     * Shows the window next to anchor. yGravity: 0 centred, 1 above, 2 below, 3 top edges
     * aligned, 4 bottom edges aligned; xGravity: 0 centred, 1 left of it, 2 right of it, 3 left
     * edges aligned, 4 right edges aligned; x and y are added after.
     */
    fun showAtAnchorView(anchor: View, yGravity: Int, xGravity: Int, x: Int, y: Int) {
        createPopup()
        val content = contentView
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val w = content.measuredWidth
        val h = content.measuredHeight
        var offsetX = x
        var offsetY = y
        when (yGravity) {
            Y_CENTER -> offsetY -= anchor.height / 2 + h / 2
            Y_ABOVE -> offsetY -= anchor.height + h
            Y_ALIGN_TOP -> offsetY -= anchor.height
            Y_ALIGN_BOTTOM -> offsetY -= h
        }
        when (xGravity) {
            X_CENTER -> offsetX += anchor.width / 2 - w / 2
            X_LEFT -> offsetX -= w
            X_RIGHT -> offsetX += anchor.width
            X_ALIGN_RIGHT -> offsetX -= w - anchor.width
        }
        showAsDropDown(anchor, offsetX, offsetY)
    }

    companion object {
        const val Y_CENTER = 0
        const val Y_ABOVE = 1
        const val Y_BELOW = 2
        const val Y_ALIGN_TOP = 3
        const val Y_ALIGN_BOTTOM = 4
        const val X_CENTER = 0
        const val X_LEFT = 1
        const val X_RIGHT = 2
        const val X_ALIGN_LEFT = 3
        const val X_ALIGN_RIGHT = 4
    }
}
