/*
 * Single-method callback that is handed an Exception and can be written as a lambda.
 */
package com.xh.module.doquestion.question.api.view.listener

fun interface IExceptionCallback {
    fun exception(e: Exception)
}
