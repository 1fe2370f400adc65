/*
 * Shows the reconnect dialog in one of two variants, chosen by the "badNetwork" boolean in the
 * fragment arguments. The variant sets the hint texts, the second hint's visibility and the
 * reconnect button image. Like the cancel dialog, it cannot be dismissed by back press or outside
 * touch. Only the reconnect button reports back, through OnReconnectListener.
 */
package com.xh.abrustu.pk.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment
import com.xh.brush.listener.OnImageViewTouchListener

/**
 * 重新连接弹窗
 *
 */
class PkMatchReConnectDialog : BaseDialogFragment() {
    /**
     * Optional. When null, the reconnect button just closes the dialog.
     */
    var listener : OnReconnectListener? = null

    override fun initView() {
        super.initView()
        isCancelable = false

        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnTouchListener(OnImageViewTouchListener.getInstance())
        rootView.findViewById<ImageView>(R.id.iv_reconnect).setOnTouchListener(OnImageViewTouchListener.getInstance())

        val bundle = arguments
        // Missing arguments, or a missing or false "badNetwork" key, fall through to the default
        // variant, which hides tv_hint2 and uses btn_pk_pipei.
        if (bundle != null && bundle.getBoolean("badNetwork")) {
            rootView.findViewById<TextView>(R.id.tv_hint1).text = "网络不稳定"
            rootView.findViewById<TextView>(R.id.tv_hint2).visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.iv_reconnect).setImageResource(R.mipmap.btn_pk_chongxinlianjie_small)
        } else {
            rootView.findViewById<TextView>(R.id.tv_hint1).setText(R.string.pk_match_reconnect)
            rootView.findViewById<TextView>(R.id.tv_hint2).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.iv_reconnect).setImageResource(R.mipmap.btn_pk_pipei)
        }

        // Dismisses before calling onReconnect. Cancel below only dismisses and sends no callback.
        rootView.findViewById<ImageView>(R.id.iv_reconnect).setOnClickListener {
            val dialog = dialog
            if (dialog != null) {
                dialog.dismiss()
            }
            if (listener != null)
                listener!!.onReconnect()
        }

        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            val dialog = dialog
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pk_match_reconnect
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the caller and assigned to listener to be told when the reconnect button is
     * tapped.
     */
    interface OnReconnectListener {
        fun onReconnect()
    }
}
