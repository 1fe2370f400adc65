/*
 * Shows a handwriting dialog that only its close and commit buttons can end, with pen and eraser
 * buttons switching the pad's mode. Commit passes the callback null when the pad holds no strokes,
 * otherwise the pad's bitmap, and then dismisses. Close dismisses without calling the callback,
 * and every dismissal closes and releases the pad.
 */
package com.xh.abrustu.refereearea.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button

import com.xh.abrustu.R
import com.xh.common.widget.PressEffectImageView
import com.pelnotor.xh_handwriting.DrawType
import com.pelnotor.xh_handwriting.HandWritingView

class SignatureDialog {
    companion object {
        @JvmStatic
        fun show(activity: Activity, callback: (bitmap: Bitmap?) -> Unit) {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_signature, null, false)
            val dialog = Dialog(activity, R.style.TransparentDialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // The window attributes are changed after show and written back so they take effect.
            // With top gravity, a vertical margin of 0.143 moves the dialog down by 14.3% of the
            // container's height.
            dialog.show()
            dialog.window?.attributes?.apply {
                gravity = Gravity.TOP
                verticalMargin = 0.143f
            }?.let {
                dialog.window?.attributes = it
            }

            view.findViewById<PressEffectImageView>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            // 设置笔迹状态
            view.findViewById<PressEffectImageView>(R.id.iv_pen).setOnClickListener {
                // The pen button resets the draw type to curves each time, before returning to
                // writing mode.
                view.findViewById<HandWritingView>(R.id.handWritingView).drawType = DrawType.CURVE
                view.findViewById<HandWritingView>(R.id.handWritingView).setToWriting()
            }
            view.findViewById<PressEffectImageView>(R.id.iv_eraser).setOnClickListener {
                view.findViewById<HandWritingView>(R.id.handWritingView).setToRubber()
            }
            view.findViewById<Button>(R.id.btn_commit).setOnClickListener {
                // An empty signature reaches the callback as null; a signature as a copy of the
                // pad's picture, which the release on dismiss leaves as it is.
                callback.invoke(
                    if (view.findViewById<HandWritingView>(R.id.handWritingView).strokes.isNullOrEmpty()) null
                    else view.findViewById<HandWritingView>(R.id.handWritingView).bitmap
                )
                // Dismissing after the callback means the pad is released only once the callback
                // has returned.
                dialog.dismiss()
            }

            dialog.setOnDismissListener {
                view.findViewById<HandWritingView>(R.id.handWritingView).closeHandWrite()
                view.findViewById<HandWritingView>(R.id.handWritingView).release()
            }
        }
    }
}
