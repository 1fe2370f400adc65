/*
 * Single-method callback the excitation dialog invokes as its confirm button closes it.
 */
package com.xh.abrustu.ancient.callback

interface OnDialogConfirmCallback {
    fun onDialogConfirm()
}
