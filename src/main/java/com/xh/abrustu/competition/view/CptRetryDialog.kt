/*
 * A dialog that the user cannot dismiss by cancelling, with a retry button and an optional cancel
 * button. Two hint texts and a cancel image resource id are read from the arguments. An empty or
 * missing hint hides its TextView, and the cancel image is set and made visible only for a nonzero
 * resource id. Each button dismisses the dialog and then passes ACTION_RETRY or ACTION_CANCEL to
 * listener. If listener is null, a click only dismisses the dialog.
 */
package com.xh.abrustu.competition.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.util.DialogUtil

class CptRetryDialog : BaseDialogFragment() {

    /**
     * Set by the caller before the dialog is shown; back is called with an action code and null.
     */
    var listener: DialogUtil.CallBack? = null

    init {
        AppMethodBeat.i(5769)
        AppMethodBeat.o(5769)
    }

    override fun initView() {
        AppMethodBeat.i(5777)
        super.initView()
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
        val hint1Text = arguments?.getString("hint1Text")
        if (hint1Text.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.tv_hint1).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.tv_hint1).text = hint1Text
        }
        val hint2Text = arguments?.getString("hint2Text")
        if (hint2Text.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.tv_hint2).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.tv_hint2).text = hint2Text
        }
        // A missing argument or key gives 0, which leaves iv_cancel as its layout defines it.
        val cancelResId = arguments?.getInt("cancelResId")?:0
        if (cancelResId != 0) {
            rootView.findViewById<ImageView>(R.id.iv_cancel).setImageResource(cancelResId)
            rootView.findViewById<ImageView>(R.id.iv_cancel).visibility = View.VISIBLE
        }
        rootView.findViewById<ImageView>(R.id.iv_retry).setOnTouchListener(OnImageViewTouchListener.getInstance())
        rootView.findViewById<ImageView>(R.id.iv_retry).setOnClickListener { v ->
            AppMethodBeat.i(5788)
            // The dialog is dismissed first, and the listener is told afterwards; if there is no
            // dialog, the dismiss step is skipped.
            this@CptRetryDialog.dialog?.dismiss()
            listener?.back(ACTION_RETRY, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            AppMethodBeat.o(5788)
        }
        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnTouchListener(OnImageViewTouchListener.getInstance())
        rootView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { v ->
            AppMethodBeat.i(5791)
            // Same order as retry, but the listener receives ACTION_CANCEL.
            this@CptRetryDialog.dialog?.dismiss()
            listener?.back(ACTION_CANCEL, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            AppMethodBeat.o(5791)
        }
        AppMethodBeat.o(5777)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_cpt_re_get_question
    }

    override fun onDestroyView() {
        AppMethodBeat.i(5795)
        super.onDestroyView()
        AppMethodBeat.o(5795)
    }

    companion object {
        /**
         * These are the action codes passed as the first argument to listener.back.
         */
        const val ACTION_CANCEL = 0
        const val ACTION_RETRY = 1
    }
}
