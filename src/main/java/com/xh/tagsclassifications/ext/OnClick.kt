/*
 * Click extension that registers through OnClickHelper, runs the caller's block first, then
 * reports the click to SensorsDataAutoTrackHelper.
 */
package com.xh.tagsclassifications.ext

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.tagsclassifications.helper.OnClickHelper

fun View.onClick(block: (View) -> Unit) {
    OnClickHelper.setOnClickListener(this) {
        block(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)

    }
}
