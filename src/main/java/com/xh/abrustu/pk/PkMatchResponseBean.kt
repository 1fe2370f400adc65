/*
 * Holds a match reply: allowed wait, success flag, and message.
 */
package com.xh.abrustu.pk

data class PkMatchResponseBean(
	val matchMaxTime: Int? = null,
	val success: Boolean? = null,
	val msg: String? = null
)
