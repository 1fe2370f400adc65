/*
 * Read-only description of a question as shown to a user. It holds the display and original
 * numbering, the question and topic scores, the stem, the answers, the subject and catalog, and
 * switches for showing the reference answer and similar questions.
 */
package com.xh.module.doquestion.question.api

interface IQuestionInfo {

    val number: String
    /**
     * 原始编号，包括大题编号（学生端做题不显示子题），如果只有一个题，就是编号，如果超过一个，就用"-"连接，如1-1，1-2
     */

    val oriQuestionNumber: String

    val score: Long

    val topicScore: Double

    val stem: IQuestionStem

    val answers: List<IQuestionAnswer>
    /**
     * 是否是必答题
     */

    val isOptional: Boolean

    val catalogId: String
    val userType: String

    /** 是否显示参考答案  */
    val isShowAnswer: Boolean?
    val subjectId: Int

    /** 是否显示找同类题  */
    val isShowSimilarQuestion: Boolean

    /** 是否是匹配题  */
    val isMatchCase: Boolean
}
