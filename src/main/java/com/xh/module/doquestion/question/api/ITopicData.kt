package com.xh.module.doquestion.question.api

interface ITopicData {
    val studentWorkId: String
    val questionId: String
    /**
     * 学生自批订正时，这个字段用来保存帮助的id
     */

    val isHelped: Boolean
    /**
     * useTime is a Long, unlike the Int state below.
     */
    val useTime: Long
    val reviseState: Int
    val answerUrlList: List<String>
}
