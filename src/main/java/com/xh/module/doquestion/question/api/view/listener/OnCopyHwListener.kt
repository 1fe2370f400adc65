/*
 * onCopyHw receives a text String; as a fun interface it can be written as a lambda.
 */
package com.xh.module.doquestion.question.api.view.listener

fun interface OnCopyHwListener {
    fun onCopyHw(text: String)
}
