/*
 * Builds a bubble popup of shape tools anchored to a view, but does not show it. Each option in
 * layout_pw_tool_style passes its DrawType to the callback, and the popup is set to close on
 * outside touches. The caller must display the returned PopupWindow and dismiss it, because option
 * clicks leave it open.
 */
package com.xh.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.pelnotor.xh_handwriting.DrawType

object PWToolViewHelper {

    /**
     * Exposed as a static method, so Java callers need no INSTANCE reference.
     */
    @JvmStatic
    fun showTool(anchor: View, call: ((type: DrawType) -> Unit)): PopupWindow {
        val context = anchor.context
        // The layout's root must be a BubbleLinearLayout, or this cast throws.
        val view = View.inflate(anchor.context, R.layout.layout_pw_tool_style, null) as BubbleLinearLayout
        // Points the bubble's arrow at the anchor view.
        view.setArrowTo(anchor)
        view.setFillColor(context.resources.getColor(R.color.color_666666))
        // Each option only forwards its DrawType; none of them dismisses the popup.
        view.findViewById<View>(R.id.tv_shuzhou).setOnClickListener {
            call(DrawType.NUMBER_AXIS) }
        view.findViewById<View>(R.id.tv_zuobiao).setOnClickListener {
            call(DrawType.COORDINATE)
        }
        view.findViewById<View>(R.id.tv_juxing).setOnClickListener {
            call(DrawType.RECTANGLE)
        }
        view.findViewById<View>(R.id.tv_sanjiao).setOnClickListener {
            call(DrawType.TRIANGLE)
        }
        view.findViewById<View>(R.id.tv_tuoyuan).setOnClickListener {
            call(DrawType.OVAL)
        }
        view.findViewById<View>(R.id.tv_tixing).setOnClickListener {
            call(DrawType.TRAPEZIUM)
        }
        view.findViewById<View>(R.id.tv_yuan).setOnClickListener {
            call(DrawType.CIRCLE)
        }
        view.findViewById<View>(R.id.tv_yuandian).setOnClickListener {
            call(DrawType.CIRCLE_INCLUSIVE_CENTER)
        }
        view.findViewById<View>(R.id.tv_chigui).setOnClickListener {
            call(DrawType.ARC2)
        }
        view.findViewById<View>(R.id.tv_pxsbx).setOnClickListener {
            call(DrawType.PARALLELOGRAM)
        }
        view.findViewById<View>(R.id.tv_lx).setOnClickListener {
            call(DrawType.RHOMBUS)
        }
        view.findViewById<View>(R.id.tv_lifangti).setOnClickListener {
            call(DrawType.CUBE)
        }
        view.findViewById<View>(R.id.tv_yuanzhuti).setOnClickListener {
            call(DrawType.CYLINDER)
        }
        view.findViewById<View>(R.id.tv_yuanzuiti).setOnClickListener {
            call(DrawType.CONE)
        }
        val pw = PopupWindow(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Replaces the anchor, which the constructor took as content, with the bubble layout.
        pw.contentView = view
        pw.isOutsideTouchable = true
        pw.isFocusable = true
        // A background drawable is needed for outside touches to dismiss the window on older
        // platform versions; a transparent one leaves only the bubble visible.
        pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return pw
    }
}
