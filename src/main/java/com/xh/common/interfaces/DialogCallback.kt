/*
 * Dialog callback whose subclasses implement onConfirm; onCancel does nothing.
 */
package com.xh.common.interfaces

abstract class DialogCallback {

    fun onCancel() {}

    abstract fun onConfirm()
}
