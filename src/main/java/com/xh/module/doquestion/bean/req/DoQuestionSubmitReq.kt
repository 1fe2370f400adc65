/*
 * Serializable request body carrying one student's answers to an interaction, keyed by paper id,
 * with student details, a nullable subject id and a local id.
 */
package com.xh.module.doquestion.bean.req

import com.xh.module.doquestion.bean.StudentQuestionBean

import java.io.Serializable

/**
 * 提交互动答案实体类
 */
class DoQuestionSubmitReq : Serializable {

    /**
     * 互动Id
     */
    var paperId: String? = null
    /**
     * 学生id
     */
    var studentId: Long = 0
    /**
     * 学生名称
     */
    var studentName: String? = null

    var subjectId : Int? = null

    /**
     *  上传答案列表
     */
    var stuAnswerList: MutableList<StudentQuestionBean>? = null

    var localId: String? = null

    companion object {
        /**
         * A fixed serial version keeps serialized instances compatible across compatible class
         * changes.
         */
        private const val serialVersionUID = -5948100L
    }
}
