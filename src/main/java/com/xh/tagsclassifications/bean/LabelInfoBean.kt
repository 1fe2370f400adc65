/*
 * Holds a named list of LabelBean entries with selectMin and selectMax counts.
 */
package com.xh.tagsclassifications.bean

data class LabelInfoBean (
    var selectMin: Int = 0,
    var selectMax: Int = 0,
    var name: String = "",
    var labelList: MutableList<LabelBean>
)
