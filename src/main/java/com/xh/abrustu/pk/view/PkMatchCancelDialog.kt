/*
 * Shows the cancel-matching confirmation dialog. It cannot be dismissed by back press or outside
 * touch, so it closes only through its two image buttons. The confirm button dismisses it and then
 * notifies the caller-supplied DialogCallback, while cancel just dismisses.
 */
package com.xh.abrustu.pk.view

import android.widget.ImageView
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.interfaces.DialogCallback

/**
 * 取消匹配弹窗
 *
 */
class PkMatchCancelDialog : BaseDialogFragment() {
    /**
     * Set by the caller before showing. If it is null, confirm only closes the dialog.
     */
    var listener : DialogCallback? = null

    override fun initView() {
        super.initView()
        isCancelable = false

        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnTouchListener(OnImageViewTouchListener.getInstance())
        rootView.findViewById<ImageView>(R.id.iv_confirm).setOnTouchListener(OnImageViewTouchListener.getInstance())

        // Dismisses first, then calls onConfirm, so the callback runs with the dialog already
        // closing.
        rootView.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            val dialog = dialog
            if (dialog != null) {
                dialog.dismiss()
            }
            if (listener != null)
               listener!!.onConfirm()
        }

        // Cancel never touches listener.
        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            val dialog = dialog
            dialog?.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pk_match_cancel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
