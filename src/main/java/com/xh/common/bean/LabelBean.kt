package com.xh.common.bean

/**
 * 标签
 */
data class LabelBean(
    var labelId: String = "",
    var labelName: String = "",
    var labelPid: MutableList<Int>? = ArrayList<Int>(),
    var subjectId: Int = 0,
    var isSelected: Boolean = false
)
