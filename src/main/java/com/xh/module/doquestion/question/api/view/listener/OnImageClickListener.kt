/*
 * Receives the clicked image as a single String that holds either a URL or Base64 data.
 */
package com.xh.module.doquestion.question.api.view.listener

fun interface OnImageClickListener {
    fun onImageClick(urlOrBase64: String)
}
