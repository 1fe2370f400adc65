/*
 * Holds the list's footer row. setData makes the whole row clickable and forwards each click to
 * onFooterClickListener, if one is set.
 */
package com.xh.module.doquestion.modules.liftview.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.modules.liftview.TakeLiftRecyclerView

class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onFooterClickListener: TakeLiftRecyclerView.IOnLiftFooterClickListener? = null

    fun setData() {
        AppMethodBeat.i(104744)
        // The listener is read at click time, so it can be assigned after setData. The
        // AppMethodBeat i/o pairs with one id bracket code for Matrix tracing.
        itemView.setOnClickListener { v: View? ->
            AppMethodBeat.i(104747)
            onFooterClickListener?.onFooterClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            AppMethodBeat.o(104747)
        }
        AppMethodBeat.o(104744)
    }
}
