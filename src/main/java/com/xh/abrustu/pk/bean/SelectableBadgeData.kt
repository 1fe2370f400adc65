package com.xh.abrustu.pk.bean

/**
 * The badges or portraits the backend offers for selection.
 */
data class SelectableBadgeData(val picture: List<SelectableBadge>? = null)
