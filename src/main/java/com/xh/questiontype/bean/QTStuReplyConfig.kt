/*
 * Holds a reply area size in mdpi units and converts each side to pixels by multiplying by the
 * configured density and rounding.
 */
package com.xh.questiontype.bean

import com.xh.questiontype.QTConfiguration

import kotlin.math.roundToInt

/**
 *  ### 学生作答配置
 *
 * #### 属性描述
 *
 * |字段|类型|描述|
 * |-|-|-|
 * |replyMdpiWidth| 作答宽度 | 默认-1，单位DP |
 * |replyMdpiHeight| 作答高度 | 默认-1，单位DP |
 */
data class QTStuReplyConfig(
    val replyMdpiWidth: Int = -1,
    val replyMdpiHeight: Int = -1
) {

    /**
     * For example, 100 at density 2.75 gives 275, while the default -1 gives -3 rather than
     * staying -1.
     */
    fun replyWidth(): Int =
        (replyMdpiWidth * QTConfiguration.density()).roundToInt()

    fun replyHeight(): Int =
        (replyMdpiHeight * QTConfiguration.density()).roundToInt()

}
