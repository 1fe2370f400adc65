/*
 * Selector callback reporting cancel, loading state, initial and final selections of type T.
 */
package com.xh.abrustu.bookstore.ui.selector

interface SelectionsCallback<T> {
    fun onCancel()

    fun onFinish(selectionsBean: T)

    fun onSaveBeforeFinish(selectionsBean: T)

    fun onLoading(isLoading: Boolean)

    fun initFinish(selectionsBean: T)
}
