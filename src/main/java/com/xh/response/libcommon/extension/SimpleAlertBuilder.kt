package com.xh.response.libcommon.extension

import android.widget.TextView
import com.xh.response.libcommon.base.BaseDialog
import com.xh.response.libcommon.dialog.PhoneSimpleAlertDialog

/**
 * Fills in a SimpleAlertProperty that the caller supplies. Each method writes its group of fields
 * directly, so calling one twice keeps the last values, and groups never called keep whatever the
 * property already held. Button callbacks receive the dialog and, by default, only dismiss it.
 */
class SimpleAlertBuilder constructor(private val alertProperty: PhoneSimpleAlertDialog.SimpleAlertProperty) {

    // @b title
    fun title(title: String? = "提示", titleTextViewBlock: ((TextView) -> Unit)? = null) {
        // A null title is stored as null; the default text applies only when the argument is
        // omitted.
        alertProperty.title = title
        alertProperty.titleTextViewBlock = titleTextViewBlock
    }

    // @b content
    fun content(content: String?, contentTextViewBlock: ((TextView) -> Unit)? = null) {
        alertProperty.content = content
        alertProperty.contentTextViewBlock = contentTextViewBlock
    }

    // @b cancelable
    fun disCancelable() {
        // Both flags are cleared so the dialog can be closed neither by cancelling nor by tapping
        // outside it.
        alertProperty.cancelable = false
        alertProperty.canceledOnTouchOutside = false
    }

    // @b cancel
    fun cancel(
        cancel: String = "取消",
        cancelColorId: Int? = null,
        cancelCall: (BaseDialog) -> Unit = { dialog -> dialog.dismissDialog() }
    ) {
        alertProperty.cancel = cancel
        alertProperty.cancelColorId = cancelColorId
        alertProperty.cancelCall = cancelCall
    }

    // @b confirm
    fun confirm(
        confirm: String = "确定",
        confirmColorId: Int? = null,
        confirmCall: (BaseDialog) -> Unit = { dialog -> dialog.dismissDialog() }
    ) {
        alertProperty.confirm = confirm
        alertProperty.confirmColorId = confirmColorId
        alertProperty.confirmCall = confirmCall
    }

}
