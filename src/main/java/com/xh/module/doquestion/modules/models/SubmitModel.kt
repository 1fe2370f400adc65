/*
 * Handles a paper's answer data around submission: reading its stored answering state, sending the
 * answers, and deleting what was stored locally. checkDoWorkState and clearDoQuestionData run
 * their database work on Task.getInstance().executor and report back through RequestCallback.
 * submitAsFlow turns the callback-based SubmitDataModel into a suspending call, so a collector
 * gets either one DoQuestionSubmitReq or an exception.
 */
package com.xh.module.doquestion.modules.models

import com.xh.module.doquestion.base.BaseRequestModel
import com.xh.module.doquestion.base.RequestCallback
import com.xh.module.doquestion.base.Task
import com.xh.module.doquestion.bean.DoWorkStateBean
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.req.DoQuestionSubmitReq
import com.xh.module.doquestion.consts.Consts
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl
import com.xh.module.doquestion.db.impl.PaperQuestionBeanDaoImpl
import com.xh.module.doquestion.db.impl.QuestionBeanDaoImpl
import com.xh.module.doquestion.helper.MMKVHelper
import com.xh.module.doquestion.question.api.ApiWidgetQuestion
import com.xh.module.doquestion.user.UserFactory
import com.xh.response.libcommon.exception.CustomException
import com.xh.xhcore.common.http.strategy.LogUtils
import com.yzy.http.exception.RequestFailBean
import com.yzy.http.exception.XhNetException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 针对上交做题数据的处理
 *
 * 操作数据库要在 Task.getInstance().executor{} 的方法中，以防主线程被卡死
 * */
class SubmitModel : BaseRequestModel() {

    /**
     * 从数据库查询做题状态（DoWorkState 表中的 doWorkType），
     * 没有记录时回调 0
     * */
    fun checkDoWorkState(paperId: String, callback: RequestCallback<Int?>) {
        Task.getInstance().executor {
            // The nullable cast means a missing row gives null here rather than throwing, which
            // leads to the 0 fallback.
            val doWorkState = DoWorkStateDaoImpl.getInstance().query(paperId) as DoWorkStateBean?
            callback.callbackSuccess(doWorkState?.doWorkType ?: 0)
        }
    }

    /**
     * 数据上交做题结果
     */
    fun submitAsFlow(
        paperId: String,
        resourceBeanList: List<ResourceBean>?
    ): Flow<DoQuestionSubmitReq> {
        // The flow is cold, so nothing is sent until it is collected, and each collection starts a
        // new submission.
        return flow {
            emit(submitAsSuspend(paperId, resourceBeanList))
        }
    }

    private suspend fun submitAsSuspend(
        paperId: String,
        resourceBeanList: List<ResourceBean>?,
    ): DoQuestionSubmitReq {
        // Suspends until SubmitDataModel calls back. onSuccess resumes with the built request, and
        // onFail resumes with an exception instead.
        return suspendCancellableCoroutine { continuation ->
            if (resourceBeanList == null || resourceBeanList.isEmpty()) {
                // An empty or null list fails at once, without reading the user id or starting a
                // request.
                continuation.resumeWithException(CustomException("题目数据是空的"))
            } else {
                val userId = UserFactory.get().getUserId()
                // The user id is read at submit time, so it is whichever user UserFactory holds
                // when the flow is collected.
                SubmitDataModel(paperId, userId, resourceBeanList, object: RequestCallback<DoQuestionSubmitReq>() {
                    override fun onSuccess(t: DoQuestionSubmitReq) {
                        t?.let {
                            continuation.resume(it)
                        } ?: let {
                            continuation.resumeWithException(CustomException("上交做题参数异常"))
                        }
                    }
                    // Only code, msg and httpMsg are carried into the exception; tip is dropped.
                    override fun onFail(code: Int, msg: String?, httpMsg: String?, tip: String?) {
                        continuation.resumeWithException(XhNetException(RequestFailBean(code, msg, httpMsg)))
                    }

                    override fun onProgress(progress: Int, message: String) {
                        // Progress is only logged and never reaches the flow's collector.
                        LogUtils.i("进度-->${progress} , message：${message}")
                    }
                }).start()

                continuation.invokeOnCancellation {}
            }
        }
    }

    /**
     * 上交做题结果后，清空数据
     */
    fun clearDoQuestionData(paperId: String, questionIds: List<String>,
                            callback: RequestCallback<Boolean>? = null) {
        // Each deletion runs in order on the executor thread, and the callback is invoked on that
        // thread too.
        Task.getInstance().executor {
            //清理做题数据
            DoWorkStateDaoImpl.delete(paperId)
            //清理试卷题目数据
            PaperQuestionBeanDaoImpl.getInstance().deleteByKey(paperId)

            //删除上次过程保存的记录
            MMKVHelper.remove(Consts.getLastShowTopicKey(paperId))

            // 删除本次作答数据
            val paperIds = LinkedHashSet<String>()
            // deleteData takes a set, so the single paperId is wrapped in one.
            paperIds.add(paperId)
            ApiWidgetQuestion.getInstance().stuDataService.deleteData(paperIds, null)
            //删除做题题目数据
            QuestionBeanDaoImpl.delete(questionIds)

            // Reached only if every earlier step returns normally; an exception in any of them
            // skips the callback.
            callback?.callbackSuccess(true)
        }
    }
}
