/*
 * Shows a dialog with a single button that dismisses it and then runs confirmCallback. The click
 * handler is attached in onViewCreated, after the base class has created the view from
 * getLayoutId.
 */
package com.xh.abrustu.pk.view

import android.os.Bundle
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.widget.PressEffectImageView

class PkAIMatchFailDialog : BaseDialogFragment() {
    /**
     * While null, the button only dismisses the dialog.
     */
    var confirmCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(7269)
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PressEffectImageView>(R.id.iv_pk_got_it).setOnClickListener {
            AppMethodBeat.i(7277)
            // Dismisses before invoking the callback, so the callback runs after the dialog has
            // begun closing.
            dismissDialog()
            confirmCallback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(7277)
        }
        AppMethodBeat.o(7269)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pk_ai_fail
    }

    override fun onDestroyView() {
        AppMethodBeat.i(7279)
        super.onDestroyView()
        AppMethodBeat.o(7279)
    }
}
