/*
 * Event payload for sending a letter. sessionType defaults to "SINGLE" and ext may be null.
 */
package com.xh.response.libcommon.event

data class SendLetterEvent(
    val toId: String,
    val letterId: String,
    val sessionType: String = "SINGLE",
    val ext: MutableMap<String, String>? = null
)
