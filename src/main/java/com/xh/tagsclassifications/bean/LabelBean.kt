package com.xh.tagsclassifications.bean

/**
 * 标签信息
 * @property labelId String 依赖标签
 * @property labelPid List<Int>? 该标签的前提标签
 * @property labelName String 展示的标签
 * @property subjectId Int 依赖的主题id
 * @property isSelected Boolean 是否选中
 */
data class LabelBean (
    var labelId: String = "",
    var labelName: String = "",
    var labelPid: MutableList<Int>? = mutableListOf(),
    var subjectId: Int = 0,
    var isSelected: Boolean = false
)
