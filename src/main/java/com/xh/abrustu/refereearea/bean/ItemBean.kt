/*
 * Holds one tag option: a numeric key, display text and selection flag.
 */
package com.xh.abrustu.refereearea.bean

data class ItemBean(val key: Int, val value: String, var isSelected : Boolean)
