/*
 * Holds the single question given by its fragment, together with the work ID and match-case flag
 * read from the arguments, and returns that question on load.
 */
package com.xh.module.doquestion.modules.viewmodels

import android.os.Bundle
import com.xh.module.doquestion.base.BaseViewModel
import com.xh.module.doquestion.bean.ResourceBean

class DoQuestionFragmentViewModel : BaseViewModel() {
    private var mBean: ResourceBean? = null
    private var isAutoProofreadMatchCase = false

    //学生作业ID
    lateinit var pagerId: String
        private set

    /**
     * 初始化数据
     * @param args 数据
     */
    fun initData(args: Bundle?, bean: ResourceBean?) {
        mBean = bean
        // Missing arguments or a missing key give an empty ID, so pagerId is always set once
        // initData has run.
        pagerId = args?.getString("KEY_STUDENT_WORK_ID", "") ?: ""
        isAutoProofreadMatchCase =
            args?.getBoolean("KEY_AUTO_PROOFREAD_MATCH_CASE", false) ?: false
        // The Bundle is emptied after reading, so any later read of it finds nothing.
        args?.clear()
    }

    /**
     * 加载数据
     */
    fun loadData(block: (data: ResourceBean?) -> Unit) {
        // If initData has not run, mBean is null and the block receives null.
        mBean?.setMatchCase(isAutoProofreadMatchCase)
        block.invoke(mBean)
    }

    fun getListeningUrl(): String? = mBean?.listeningUrl

    fun getTopicId(): String? {
        return mBean?.questionId
    }
}
