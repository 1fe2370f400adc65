package com.xh.tagsclassifications.bean

/**
 * 主题信息
 * @property labelList 子级标签
 * @property lid 依赖的标签id
 * @property name 展示用的主题
 * @property pid 父级标签id
 * @property selectMax 选择标签数的最大值
 * @property selectMin 选择标签数的最小值
 */
data class SubjectInfo(
    val labelList: List<Label>,
    val lid: Int,
    val name: String,
    val pid: Int,
    val selectMax: Int,
    val selectMin: Int
)
