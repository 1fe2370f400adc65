/*
 * Pairs a non-null label string with its update time stored as a Long.
 */
package com.xh.common.bean

data class WrongLabelDto(val label: String, val updateTime: Long)
