/*
 * Event payload that reports a changed child user id, which may be null.
 */
package com.xh.response.libcommon.event

data class UserChildChangeEvent(
    val childUserId: Long?
)
