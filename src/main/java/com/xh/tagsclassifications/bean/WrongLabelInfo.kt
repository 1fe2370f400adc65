/*
 * Immutable label group holding its labels, ids, name and selection bounds.
 */
package com.xh.tagsclassifications.bean

data class WrongLabelInfo(
    val labelList: List<Label>,
    val lid: Int,
    val name: String,
    val pid: Int,
    val selectMax: Int,
    val selectMin: Int,
)
