/*
 * Groups three label sets, each with its own selection limits and labels.
 */
package com.xh.common.bean

data class LabelInfoResponse(
    val masteryInfo: LabelInfoBean,
    val subjectInfo: LabelInfoBean,
    val wrongLabelInfo: LabelInfoBean
)
