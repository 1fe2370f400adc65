/*
 * Drives the proofreading screen for one paper. initData stores the paper id, checks its work
 * state, then loads the paper's questions, which the model turns into resources posted to
 * topicLiveData, and may call submitBlock right after. initUnDoWorkInfo builds its list from those
 * posted topics, and onSubmit sends the model's topicResourceBean, so initData has to run first.
 */
package com.xh.module.doquestion.modules.viewmodels

import androidx.lifecycle.MutableLiveData
import com.xh.module.doquestion.base.RequestCallback
import com.xh.module.doquestion.bean.PaperQuestionInfoBean
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.SelectQuestionBean
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl
import com.xh.module.doquestion.modules.models.ProofreadWorkModel
import com.xh.response.libcommon.base.core.request
import com.xh.response.libcommon.extension.toast
import kotlinx.coroutines.flow.map

/**
 * @desc 类描述：校对
 */
class ProofreadWorkViewModel: BaseWorkViewModel() {
    val topicLiveData = MutableLiveData<List<ResourceBean>>() //题目，题目图片

    private val model by lazy { ProofreadWorkModel() }

    /**
     * Set only in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paperId: String

    fun getPaperId() = paperId

    fun initData(pId: String?, submitBlock: () -> Unit) {
        // A null id becomes an empty string, so later calls still get a value.
        paperId = pId ?: ""
        submitModel.checkDoWorkState(paperId, object : RequestCallback<Int?>() {
            override fun onSuccess(t: Int?) {
                // work states 13 and 14 mean the topics are already finished, so submit right after loading
                val isSubmit = t == 13 || t == 14
                request(questionModel.getPagerQuestionsByPagerId(paperId, true)) {
                    success {
                        getQuestionInfo(it, isSubmit, submitBlock)
                    }
                }
            }
        })
    }

    private fun getQuestionInfo(topicInfo: PaperQuestionInfoBean, isSubmit: Boolean, submitBlock: () -> Unit) {
        // With no topic IDs, loading stops after the toast: topicLiveData stays unchanged and
        // submitBlock never runs.
        if(topicInfo.topicIds.isEmpty()) {
            "未取到题目ID".toast()
            return
        }
        // Each fetched result goes through model.getData with paperId before reaching success.
        request(questionModel.getQuestion(topicInfo, true).map {
            model.getData(paperId, it)
        }) {
            success {
                // A null result posts an empty list, so observers get a non-null value.
                topicLiveData.value = it ?: arrayListOf()
                if(isSubmit) {
                    submitBlock.invoke()
                }
            }
        }
    }

    fun initUnDoWorkInfo(successBlock: (ArrayList<SelectQuestionBean>?) -> Unit, errorBlock: (Array<String>) -> Unit) {
        // Reads topicLiveData.value, which stays null until getQuestionInfo has posted topics.
        model.initNotProofreadTopic(paperId, topicLiveData.value, object : RequestCallback<ArrayList<SelectQuestionBean>?>() {
            override fun onSuccess(t: ArrayList<SelectQuestionBean>?) {
                DoWorkStateDaoImpl.setCurrentDoWorkType(paperId, 12)
                successBlock.invoke(t)
            }
            override fun onFail(messages: Array<String>) {
                super.onFail(messages)
                // Writes the same work type, 12, on failure as on success.
                DoWorkStateDaoImpl.setCurrentDoWorkType(paperId, 12)
                errorBlock.invoke(messages)
            }
        })
    }

    fun onSubmit(successBlock: (String) -> Unit) {
        // Submits whatever topicResourceBean the model holds at call time.
        requestDoSubmit(paperId, model.topicResourceBean, successBlock)
    }

}
