package com.xh.common.bean

/**
 * 标签信息
 */
data class LabelInfoBean(
    var selectMin: Int = 0,
    var selectMax: Int = 0,
    var name: String = "",
    var labelList: MutableList<LabelBean>
)
