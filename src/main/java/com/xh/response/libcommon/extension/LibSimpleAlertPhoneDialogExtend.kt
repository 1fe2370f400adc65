/*
 * Shows a PhoneSimpleAlertDialog configured by a builder lambda. The lambda fills a fresh
 * SimpleAlertProperty through SimpleAlertBuilder, and only then is the dialog created from it and
 * shown on this FragmentManager.
 */
package com.xh.response.libcommon.extension

import androidx.fragment.app.FragmentManager
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.dialog.PhoneSimpleAlertDialog

fun FragmentManager.showLibSimplePhoneAlert(builder: SimpleAlertBuilder.() -> Unit) {
    AppMethodBeat.i(14423)
    val property = PhoneSimpleAlertDialog.SimpleAlertProperty()
    val simpleAlertBuilder = SimpleAlertBuilder(property)
    simpleAlertBuilder.builder()
    val create = PhoneSimpleAlertDialog.create(property)
    create.show(this)
    AppMethodBeat.o(14423)
}
