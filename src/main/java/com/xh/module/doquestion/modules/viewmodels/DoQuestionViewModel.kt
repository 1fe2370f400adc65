/*
 * Drives the question-answering screen for one paper. initData checks the paper's work state, then
 * either runs the proofread callback or loads the paper's questions, converts them through the
 * model and publishes them on topicLiveData. paperId is set in initData and read by onSubmit,
 * queryHaveManualProofread and initUnDoWorkInfo, so initData must run before them. onLoadBigTopic
 * records bigTopicId, which getListenerUrl later uses to find the listening URL.
 */
package com.xh.module.doquestion.modules.viewmodels

import androidx.lifecycle.MutableLiveData
import com.xh.module.doquestion.base.RequestCallback
import com.xh.module.doquestion.bean.PaperQuestionInfoBean
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.SelectQuestionBean
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl
import com.xh.module.doquestion.modules.models.DoQuestionModel
import com.xh.questiontype.QTConfiguration
import com.xh.response.libcommon.base.core.request
import com.xh.response.libcommon.extension.toast
import java.util.ArrayList
import kotlinx.coroutines.flow.map

class DoQuestionViewModel : BaseWorkViewModel() {

    /**
     * Set only in initData, where a null id becomes an empty string; reading it before initData
     * throws UninitializedPropertyAccessException.
     */
    lateinit var paperId: String
        private set
    /**
     * Kept from the last onLoadBigTopic call so getListenerUrl can look up the same big topic.
     */
    var bigTopicId: String? = null
        private set

    val topicLiveData = MutableLiveData<List<ResourceBean>>()
    private val model: DoQuestionModel by lazy { DoQuestionModel() }

    fun getTopicResourceBenn(): List<ResourceBean>? = model.topicResourceBean

    fun initData(pId: String?, proofreadBlock: () -> Unit, submitBlock: () -> Unit) {
        paperId = pId ?: ""
        QTConfiguration.setOpenHyperTranslate(true)
        QTConfiguration.setMultiSubsectionAnswerType(false)
        submitModel.checkDoWorkState(paperId,
            object : RequestCallback<Int?>() {
                override fun onSuccess(t: Int?) {
                    // For state 12 no questions are loaded; only proofreadBlock runs.
                    if (t == 12) {
                        //需校对
                        proofreadBlock()
                    } else {
                        var isSubmit = false
                        // States 13 and 14 still load the questions, and submitBlock runs once
                        // they are shown. Any other state, including null, loads them without
                        // calling submitBlock.
                        if (t == 13 || t == 14) {
                            //已完成
                            isSubmit = true
                        }
                        request(questionModel.getPagerQuestionsByPagerId(paperId)) {
                            success {
                                getQuestionInfo(it, isSubmit, submitBlock)
                            }
                        }
                    }
                }
            })
    }

    private fun getQuestionInfo(
        topicInfo: PaperQuestionInfoBean,
        isSubmit: Boolean,
        submitBlock: () -> Unit
    ) {
        // With no topic ids there is nothing to fetch, so a toast is shown and topicLiveData keeps
        // its old value.
        if (topicInfo.topicIds.isEmpty()) {
            "\u672a\u53d6\u5230\u9898\u76eeID".toast()
            return
        }
        request(questionModel.getQuestion(topicInfo)
            .map { model.getData(it) }) {
            success {
                // Set before submitBlock runs, so the topics are already published when the
                // submitted state is handled.
                topicLiveData.value = it
                if (isSubmit) {
                    submitBlock.invoke()
                }
            }
        }
    }

    fun onLoadBigTopic(bigId: String?, block: (ResourceBean?) -> Unit) {
        bigTopicId = bigId
        model.loadBigTopic(bigId,
            object : RequestCallback<ResourceBean?>() {
                override fun onSuccess(t: ResourceBean?) {
                    block(t)
                }
            })
    }

    fun onSubmit(successBlock: (String) -> Unit) {
        // Submits whatever model.topicResourceBean holds at the moment of the call.
        requestDoSubmit(paperId, model.topicResourceBean, successBlock)
    }

    fun queryHaveManualProofread(proofreadBlock: () -> Unit, submitBlock: () -> Unit) {
        model.queryHaveNotProofread(paperId,
            object : RequestCallback<Boolean?>() {
                override fun onSuccess(t: Boolean?) {
                    // A null result counts as false, so it stores state 13 and runs submitBlock.
                    if (t == true) {
                        DoWorkStateDaoImpl.setCurrentDoWorkType(paperId, 12)
                        proofreadBlock.invoke()
                    } else {
                        DoWorkStateDaoImpl.setCurrentDoWorkType(paperId, 13)
                        submitBlock.invoke()
                    }
                }
            })
    }

    fun initUnDoWorkInfo(
        successBlock: (ArrayList<SelectQuestionBean>?) -> Unit,
        errorBlock: (Array<String>) -> Unit
    ) {
        model.initDoWorkInfo(paperId,
            object : RequestCallback<ArrayList<SelectQuestionBean>?>() {
                override fun onSuccess(t: ArrayList<SelectQuestionBean>?) {
                    successBlock.invoke(t)
                }

                override fun onFail(messages: Array<String>) {
                    // The base handling runs first, then errorBlock receives the same messages.
                    super.onFail(messages)
                    errorBlock.invoke(messages)
                }

            })
    }

    fun getListenerUrl(): String? {
        // Null when no big topic matches bigTopicId or it has no listening URL.
        return model.getBigTopicResourceBean(bigTopicId)?.listeningUrl
    }
}
