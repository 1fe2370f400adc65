/*
 * Has the same fields in the same order as SubjectInfo, holding Label items.
 */
package com.xh.tagsclassifications.bean

data class MasteryInfo(
    val labelList: List<Label>,
    val lid: Int,
    val name: String,
    val pid: Int,
    val selectMax: Int,
    val selectMin: Int
)
