/*
 * Per-question record of a student work: helped flag, time used, revise state and answer image
 * URLs.
 */
package com.xh.module.doquestion.question.api

interface ITopicData {
    var studentWorkId: String
    val questionId: String
    /**
     * 学生自批订正时，这个字段用来保存帮助的id
     */

    var isHelped: Boolean
    val useTime: Long
    var reviseState: Int
    var answerUrlList: List<String>
}
