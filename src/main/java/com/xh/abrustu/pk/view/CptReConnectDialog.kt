/*
 * Shows a dialog that cannot be cancelled, offering a reconnect or a cancel after a connection
 * problem. The layout comes from getLayoutId. initView reads the "badNetwork" flag from the
 * arguments and uses it to pick the first hint text and to decide whether the second hint is
 * shown. It then wires two image buttons: reconnect dismisses the dialog and notifies listener,
 * while cancel only dismisses.
 */
package com.xh.abrustu.pk.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment
import com.xh.brush.listener.OnImageViewTouchListener

class CptReConnectDialog : BaseDialogFragment() {

    /**
     * Optional; while null, the reconnect button still closes the dialog but nothing else reacts.
     */
    var listener: OnReconnectListener? = null

    override fun initView() {
        AppMethodBeat.i(7257)
        super.initView()

        // Back presses and outside touches are ignored, so the user can close the dialog only with
        // the two buttons.
        isCancelable = false

        rootView.findViewById<ImageView>(R.id.iv_cancel)
            .setOnTouchListener(OnImageViewTouchListener.getInstance())
        rootView.findViewById<ImageView>(R.id.iv_reconnect)
            .setOnTouchListener(OnImageViewTouchListener.getInstance())

        // A missing arguments bundle counts as a normal network, and so does a bundle without the
        // key, because getBoolean then returns false.
        val isBadNetwork = if (arguments == null) {
            false
        } else {
            arguments!!.getBoolean("badNetwork")
        }
        // True selects the unstable-network wording and shows the second hint; false selects the
        // server-unreachable wording and hides the second hint with GONE so it takes no space.
        if (isBadNetwork) {
            rootView.findViewById<TextView>(R.id.tv_hint1).text = "网络不稳定"
            rootView.findViewById<TextView>(R.id.tv_hint2).visibility = View.VISIBLE
        } else {
            rootView.findViewById<TextView>(R.id.tv_hint1).text = "无法连接到服务器"
            rootView.findViewById<TextView>(R.id.tv_hint2).visibility = View.GONE
        }
        rootView.findViewById<ImageView>(R.id.iv_reconnect).setImageResource(R.mipmap.btn_pk_chongxinlianjie_small)

        rootView.findViewById<ImageView>(R.id.iv_reconnect).setOnClickListener {
            AppMethodBeat.i(7260)
            // The dialog is dismissed before onReconnect runs, so the callback runs while this
            // dialog is already closing.
            dialog?.dismiss()
            listener?.onReconnect()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7260)
        }
        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            AppMethodBeat.i(7261)
            dialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7261)
        }

        AppMethodBeat.o(7257)
    }

    interface OnReconnectListener {
        fun onReconnect()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pk_match_reconnect
    }

    override fun onDestroyView() {
        AppMethodBeat.i(7262)
        super.onDestroyView()
        AppMethodBeat.o(7262)
    }

}
