/*
 * Event payload that carries only the identifier of a letter to open.
 */
package com.xh.response.libcommon.event

data class OpenLetterDetail(
    val letterId: String
)
