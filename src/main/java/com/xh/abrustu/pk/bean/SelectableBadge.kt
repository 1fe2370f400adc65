package com.xh.abrustu.pk.bean

/**
 * A badge or head portrait the student may pick in the honour room.
 */
data class SelectableBadge(val id: String? = null,
                           val url: String? = null,
                           val description: String? = null)
