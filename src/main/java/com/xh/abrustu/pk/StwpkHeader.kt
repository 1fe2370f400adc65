/*
 * Carries header fields; all are nullable and default to null, except versionCode, which defaults
 * to 3, and lateJoin, which defaults to false.
 */
package com.xh.abrustu.pk

data class StwpkHeader(
    val length: Int? = null,
    val pkId: String? = null,
    val sessionId: String? = null,
    val token: String? = null,
    val type: Int? = null,
    val userId: Int? = null,
    val versionCode: Int = 3,
    val action: Int? = null,
    val pattern: Int? = null,
    val matchId: String? = null,
    val lateJoin: Boolean = false
)
