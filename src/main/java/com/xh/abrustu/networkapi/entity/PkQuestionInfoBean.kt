/*
 * Carries one PK question: its index, right count, chosen option, tag and linked question.
 */
package com.xh.abrustu.networkapi.entity

import com.xh.common.db.questionBean.QuestionBean

/**
 * Only questionIndex, right and layoutType have no defaults; the other fields start as null.
 */
data class PkQuestionInfoBean constructor(
    var questionIndex: Int, // 问题索引
    var right: Int, // 正确数量，大于0 答对，否则答错
    var studentAnswer: String? = null, // 选项
    var tagCode: String? = null,
    var questionId: String? = null, //问题id
    var tagBean: TagBean? = null,
    var questionBean: QuestionBean? = null,
    var layoutType: Int, // 布局类型

)
