/*
 * Merges the initial and locally saved records of one student's answer to one question into a new
 * TopicDataBean; if only one record exists, it is returned unchanged.
 */
package com.xh.module.doquestion.utils

import com.xh.module.doquestion.question.api.ITopicData
import com.xh.module.doquestion.question.bean.TopicDataBean

object TopicDataMergeUtils {

    fun merge(init: ITopicData?, local: ITopicData?): ITopicData? {
        if (init == null && local == null) return null
        if (init == null) return local
        if (local == null) return init
        // Records for different work IDs or question IDs are not merged and yield null rather than
        // either input.
        if (init.studentWorkId != local.studentWorkId) return null
        if (init.questionId != local.questionId) return null
        val bean = TopicDataBean(init.studentWorkId, init.questionId)
        bean.isHelped = init.isHelped || local.isHelped
        val locaReviseState = local.reviseState
        // A positive local revise state overrides the initial one, and 0 or less keeps init's.
        // Help flags are OR-ed, and answer URLs always come from init.
        if (locaReviseState > 0) {
            bean.reviseState = locaReviseState
        } else {
            bean.reviseState = init.reviseState
        }
        bean.answerUrlList = init.answerUrlList
        return bean
    }
}
