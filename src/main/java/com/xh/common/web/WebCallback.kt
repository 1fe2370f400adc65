/*
 * Receives loading-state changes; the WebView client calls loading(false) once a page finishes.
 */
package com.xh.common.web

interface WebCallback {
    fun loading(show: Boolean)
    fun onFinish()
}
