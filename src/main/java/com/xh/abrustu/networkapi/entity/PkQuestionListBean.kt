/*
 * Pairs a non-null list of PK questions with a non-null list of tags.
 */
package com.xh.abrustu.networkapi.entity

data class PkQuestionListBean(
    // 问题列表
    val pkQuestionInfoDtoList: List<PkQuestionInfoBean>,
    // 标签集合
    val tagDtoList: List<TagBean>
)
