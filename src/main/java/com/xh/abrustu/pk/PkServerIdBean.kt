/*
 * Data holder for app, room and user ids plus an online flag, all nullable and defaulting to null.
 */
package com.xh.abrustu.pk

data class PkServerIdBean(
    val appId: String? = null,
    val roomId: String? = null,
    val userId: Int? = null,
    val onLine: Boolean? = null
)
