/*
 * Callback a caller implements to handle a dialog's confirm or cancel.
 */
package com.xh.common.util

interface DialogCallback {
    fun onConfirm()

    fun onCancel()
}
