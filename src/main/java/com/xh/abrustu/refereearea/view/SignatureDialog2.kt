/*
 * Works like the other signature dialog but on its own layout, and first sets the pad's paint size
 * threshold to 10 and its pen color to black. Commit hands the callback null for an empty pad or
 * the pad's bitmap, then dismisses. The close button dismisses without a callback, back presses
 * and outside touches are ignored, and every dismissal closes and releases the pad.
 */
package com.xh.abrustu.refereearea.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button

import com.xh.abrustu.R
import com.xh.common.widget.PressEffectImageView
import com.pelnotor.xh_handwriting.DrawType
import com.pelnotor.xh_handwriting.HandWritingView

class SignatureDialog2 {
    companion object {
        @JvmStatic
        fun show(activity: Activity, callback: (bitmap: Bitmap?) -> Unit) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.dialog_signature2, null, false)
            val dialog = Dialog(activity, R.style.TransparentDialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            dialog.window?.attributes?.apply {
                gravity = Gravity.TOP
                verticalMargin = 0.143f
            }?.let {
                // Writing the attributes back after show makes the top gravity and the 0.143
                // vertical margin, a fraction of the container's height, take effect.
                dialog.window?.attributes = it
            }

            // 绑定笔迹
            view.findViewById<HandWritingView>(R.id.handWritingView).setPaintSizeThreshold(10.0f)
            // Both pen settings are applied before any button listener is set, so they hold from
            // the first stroke.
            view.findViewById<HandWritingView>(R.id.handWritingView).setPenColor(Color.BLACK)
            view.findViewById<PressEffectImageView>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            // 设置笔迹状态
            view.findViewById<PressEffectImageView>(R.id.iv_pen).setOnClickListener {
                view.findViewById<HandWritingView>(R.id.handWritingView).drawType = DrawType.CURVE
                view.findViewById<HandWritingView>(R.id.handWritingView).setToWriting()
            }
            view.findViewById<PressEffectImageView>(R.id.iv_eraser).setOnClickListener {
                view.findViewById<HandWritingView>(R.id.handWritingView).setToRubber()
            }
            view.findViewById<Button>(R.id.btn_commit).setOnClickListener {
                // No strokes gives null; strokes a copy of the pad's picture, which outlives the release on dismiss.
                callback.invoke(
                    if (view.findViewById<HandWritingView>(R.id.handWritingView).strokes.isNullOrEmpty()) null
                    else view.findViewById<HandWritingView>(R.id.handWritingView).bitmap
                )
                dialog.dismiss()
            }

            dialog.setOnDismissListener {
                view.findViewById<HandWritingView>(R.id.handWritingView).closeHandWrite()
                // This runs for close and commit alike; on commit it follows the callback, so the
                // callback sees the pad before it is released.
                view.findViewById<HandWritingView>(R.id.handWritingView).release()
            }
        }
    }
}
