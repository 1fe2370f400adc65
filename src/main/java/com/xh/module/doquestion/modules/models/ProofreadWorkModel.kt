/*
 * Builds the question lists used for proofreading a student's work. getData keeps a copy of the
 * raw topics, then getBeen flattens them and keeps only questions listed in the per-question count
 * map from the student data service, setting each visited bean to show answers.
 * initNotProofreadTopic works separately inside a Task executor block over the unflattened topics.
 * It gives every non-title topic a state of 0, 1 or 2 by comparing its answer-file count with the
 * not-proofread count.
 */
package com.xh.module.doquestion.modules.models

import com.xh.module.doquestion.base.BaseRequestModel
import com.xh.module.doquestion.base.RequestCallback
import com.xh.module.doquestion.base.Task
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.SelectQuestionBean
import com.xh.module.doquestion.exception.TypeException
import com.xh.module.doquestion.modules.ui.TopicUtils
import com.xh.module.doquestion.question.api.ApiWidgetQuestion
import com.xh.module.doquestion.utils.ViewUtils

class ProofreadWorkModel : BaseRequestModel() {
    //最原始的数据
    private var mOriginTopicBeen: MutableList<ResourceBean>? = null
    /**
     * The raw topics as given to getData, before filtering.
     */
    val topicResourceBean: List<ResourceBean>?
        get() = mOriginTopicBeen

    fun getData(studentWorkId: String, topics: List<ResourceBean>?): MutableList<ResourceBean>? {
        mOriginTopicBeen = topics?.toMutableList()
        return getBeen(studentWorkId, topics)
    }

    private fun getBeen(studentWorkId: String, topics: List<ResourceBean>?): MutableList<ResourceBean>? {
        val resourceBeen = TopicUtils.getResourceBeen(topics, null, 3, false, true)
        // Returns null when flattening yields nothing or the service gives a null map; otherwise
        // it returns a list, which may be empty.
        if (!resourceBeen.isNullOrEmpty()) {
            val questionFilesMap = ApiWidgetQuestion.getInstance().stuDataService.getCanProofQuestionInfo(studentWorkId)
            if (questionFilesMap != null) {
                val beans = ArrayList<ResourceBean>()
                val keySet = questionFilesMap.keys
                resourceBeen.forEach { bean->
                    if (!bean.isTitle()) {
                        // showAnswer always returns true, so every non-title bean and every child
                        // is set to show answers.
                        bean.setShowAnswer(showAnswer())
                        val questionId = bean.questionId
                        try {
                            val systemType: Int =
                                ViewUtils.getSystemType(bean.systemType)
                            // Parent types 7 and 9 contribute only the children whose questionBean
                            // id is a key in the map; children get no count check, and the parent
                            // itself is never added.
                            if (systemType == 7 || systemType == 9) {
                                val childList: MutableList<ResourceBean>?
                                    = bean.childList
                                if (childList != null) {
                                    for (resourceBean in childList) {
                                        resourceBean.setShowAnswer(showAnswer())
                                        val questionBean = resourceBean.questionBean
                                        if (questionBean != null && keySet.contains(questionBean.questionId)) {
                                            beans.add(resourceBean)
                                        }
                                    }
                                }
                            } else {
                                //将所有还有未批改的题过滤出来
                                if (keySet.contains(questionId)) {
                                    val canProofedCount: Int = bean.questionBean?.answerFiles?.size ?: 0
                                    val notProofedCount: Int = questionFilesMap[questionId] ?: 0
                                    // Keeps the question only while its answer files do not
                                    // outnumber the map count: 2 files with count 2 is kept, while
                                    // 3 files with count 2 is skipped.
                                    if (canProofedCount > notProofedCount) { //已经批阅的数量多余未批改的数量为已阅卷的数量
                                        return@forEach
                                    }
                                    beans.add(bean)
                                }
                            }
                        } catch (e: TypeException) {
                            // A bean whose type lookup throws TypeException is logged and left
                            // out.
                            e.printStackTrace()
                        }
                    }
                }
                return beans
            }
        }
        return null
    }

    /**
     * 将所有未批改的题目过滤出来
     * @param paperId
     * @param topics
     * @param callback
     *
     */
    fun initNotProofreadTopic(
        paperId: String,
        topics: List<ResourceBean>?,
        callback: RequestCallback<ArrayList<SelectQuestionBean>?>
    ) {
        Task.getInstance().executor {
            val questionFilesMap: Map<String, Int>? =
                ApiWidgetQuestion.getInstance().stuDataService.getNotProofQuestionInfo(
                    paperId,
                )
            val list = ArrayList<SelectQuestionBean>()
            // Walks the topics as passed, unflattened and unsorted, so parent questions get their
            // own entry and the output keeps the input order.
            topics?.forEach { bean ->
                if (!bean.isTitle()) {
                    bean.questionBean
                    val questionId = bean.questionId
                    val answers = bean.answers
                    val showNum = bean.number
                    val index = bean.position
                    val questionBean = bean.questionBean
                    val canProofedCount: Int = questionBean?.answerFiles?.size ?: 0
                    // A null map or a missing id counts as zero.
                    val notProofedCount: Int = questionFilesMap?.get(questionId) ?: 0
                    // Example: 3 answer files with count 0 gives 2, while 2 files with count 2 and
                    // 4 answers falls to getQuestionState and gives 1. With a null map every entry
                    // ends up 2, since any files beat the zero count and zero files reach
                    // getQuestionState with 0.
                    val state: Int =
                        if (canProofedCount > notProofedCount) { //已经批阅的数量多余未批改的数量为已阅卷的数量
                            2
                        } else {
                            getQuestionState(answers.size, questionFilesMap?.get(questionId) ?: 0)
                        }
                    val selectQuestionBean = SelectQuestionBean(
                        questionId, index,
                        showNum, state, false, false
                    )
                    list.add(selectQuestionBean)
                }
            }
            callback.callbackSuccess(list)
        }
    }

    /**
     * Gives 2 when the not-proofread count is zero or less, 1 when it is below the answer count,
     * and 0 when it reaches the answer count.
     */
    private fun getQuestionState(answerCount: Int, noProofCount: Int): Int {
        return if (noProofCount <= 0) {
            2
        } else if (noProofCount < answerCount) {
            1
        } else {
            0
        }
    }

    private fun showAnswer(): Boolean {
        return true
    }
}
