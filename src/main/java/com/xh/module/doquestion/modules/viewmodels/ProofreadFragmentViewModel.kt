/*
 * Reads the student work ID, the question and the match-case flag from a proofreading fragment's
 * arguments.
 */
package com.xh.module.doquestion.modules.viewmodels

import android.os.Bundle
import com.xh.module.doquestion.base.BaseViewModel
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.modules.models.DoQuestionModel

class ProofreadFragmentViewModel : BaseViewModel() {
    //学生作业ID
    lateinit var studentWorkId: String
        private set
    private var isAutoProofreadMatchCase = false
    val topicId: String? = null
    private val model: DoQuestionModel by lazy { DoQuestionModel() }
    var resourceBean: ResourceBean? = null
        public get() = field

    fun initData(args: Bundle?) {
        // Missing arguments give an empty ID, but reading studentWorkId before initData throws,
        // since it is lateinit.
        studentWorkId = args?.getString("KEY_STUDENT_WORK_ID") ?: ""
        // The safe cast leaves resourceBean null, without throwing, when the value is missing or
        // of another type.
        resourceBean = args?.getSerializable("KEY_RESOURCE") as? ResourceBean
        isAutoProofreadMatchCase = args?.getBoolean("KEY_AUTO_PROOFREAD_MATCH_CASE", false)
            ?: false
    }
}
