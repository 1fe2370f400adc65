/*
 * Submits a paper's answered questions and then uploads their answer data, which only starts after
 * the submit step emits. On success it clears the stored answers of exactly those questions and
 * passes the answer ID to the caller. On failure it records a work state for the paper in
 * DoWorkStateDaoImpl. Subclasses use the two lazily built models through the protected fields.
 */
package com.xh.module.doquestion.modules.viewmodels

import com.xh.module.doquestion.base.BaseViewModel
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl
import com.xh.module.doquestion.modules.models.QuestionModel
import com.xh.module.doquestion.modules.models.SubmitModel
import com.xh.response.libcommon.base.core.request
import kotlinx.coroutines.flow.flatMapConcat

/**
 * @Description: 做题业务ViewModel基类
 */
open class BaseWorkViewModel : BaseViewModel() {
    protected val questionModel: QuestionModel by lazy { QuestionModel() }
    protected val submitModel: SubmitModel by lazy { SubmitModel() }

    /**
     * 提交作业
     * @param paperId 试卷ID
     * @param bean 要提交的题目列表
     * @param successBlock 提交成功回调
     */
    protected fun requestDoSubmit(
        paperId: String,
        bean: List<ResourceBean>?,
        successBlock: (answerId: String) -> Unit
    ) {
        // A null or empty list returns before any request, so neither the success callback nor the
        // failure handling runs.
        if (bean.isNullOrEmpty()) return

        // flatMapConcat hands each submit result to the upload flow, so the success block sees the
        // upload's result rather than the submit's.
        request(
            submitModel.submitAsFlow(paperId, bean).flatMapConcat {
                //处理答题数据上传请求
                questionModel.onSubmitDoQuestion(it)
            }
        ) {
            success {
                val answerId = it.answerId
                //清除已提交题目的答题数据
                val topics = ArrayList<String>()
                bean.forEach {
                    topics.add(it.questionId)
                }
                // Stored answers are cleared only after both steps succeed, so a failed submit or
                // upload keeps local answers for a retry.
                submitModel.clearDoQuestionData(paperId, topics)
                // A null answer ID reaches the caller as an empty string.
                successBlock.invoke(answerId.orEmpty())
            }
            catch { _ ->
                //作业提交失败
                DoWorkStateDaoImpl.setCurrentDoWorkType(
                    paperId,
                    14
                )
            }
        }
    }
}
