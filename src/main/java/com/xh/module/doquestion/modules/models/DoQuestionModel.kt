/*
 * Prepares the question list for answering and works out each question's answer state. getData
 * keeps a copy of the raw topics and flattens them through getBeen, which replaces each parent
 * question with its children and records a copy of the parent in mParentTopicMap by question id.
 * loadBigTopic and getBigTopicResourceBean only read that map, so they return null until getData
 * or initDoWorkInfo has filled it. initDoWorkInfo and queryHaveNotProofread do their work inside a
 * Task executor block and call the callback from inside it; initDoWorkInfo also rebuilds the
 * shared parent map there.
 */
package com.xh.module.doquestion.modules.models

import android.text.TextUtils
import com.xh.module.doquestion.base.BaseRequestModel
import com.xh.module.doquestion.base.RequestCallback
import com.xh.module.doquestion.base.Task
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.SelectQuestionBean
import com.xh.module.doquestion.manager.FileManager
import com.xh.module.doquestion.modules.ui.TopicUtils
import com.xh.module.doquestion.question.api.ApiWidgetQuestion
import com.xh.module.doquestion.utils.ViewUtils
import java.util.LinkedHashMap

class DoQuestionModel : BaseRequestModel() {
    /**
     * Maps a parent question id to its stored copy, in the order of the flattened input; getBeen
     * clears it on every pass.
     */
    private val mParentTopicMap by lazy { LinkedHashMap<String, ResourceBean>() }

    //最原始的数据
    private var mOriginTopicBeen: MutableList<ResourceBean>? = null
    /**
     * The raw topics as given to getData, before flattening; null until then, or when null was
     * passed.
     */
    val topicResourceBean: List<ResourceBean>?
        get() = mOriginTopicBeen

    fun getData(topics: List<ResourceBean>?): MutableList<ResourceBean>? {
        // toMutableList makes a new list, so later changes to the caller's list do not reach this
        // copy that initDoWorkInfo re-flattens.
        mOriginTopicBeen = topics?.toMutableList()
        mParentTopicMap.clear()
        return getBeen(topics)
    }

    fun loadBigTopic(bigTopicId: String?, callback: RequestCallback<ResourceBean?>) {
        val bean = mParentTopicMap
        // A null or blank id, or an id not recorded as a parent, gives null; the callback runs at
        // once on the caller's thread.
        val flag = (!bigTopicId.isNullOrBlank() && !bean.isEmpty() && bean.containsKey(bigTopicId))
        callback.callbackSuccess(if (flag) bean[bigTopicId] else null)
    }

    fun getBigTopicResourceBean(bigTopicId: String?): ResourceBean? {
        val bean = mParentTopicMap
        return if ((!bigTopicId.isNullOrBlank() && !bean.isEmpty() && bean.containsKey(bigTopicId))) bean[bigTopicId] else null
    }

    private fun getBeen(topics: List<ResourceBean>?): MutableList<ResourceBean>? {
        val resourceBeen = TopicUtils.getResourceBeen(topics, null, 1, false, true)
        if (resourceBeen.isNullOrEmpty()) {
            mParentTopicMap.clear()
            // Empty input yields null rather than an empty list, and the parent map is left empty.
            return null
        }
        val beans = ArrayList<ResourceBean>()
        mParentTopicMap.clear()
        resourceBeen.forEach { bean ->
            if (!bean.isTitle()) {
                val questionId = bean.questionId
                // runCatching drops any bean whose type lookup or copy throws, without logging, so
                // that bean appears neither in the result nor in the map.
                runCatching {
                    when (ViewUtils.getSystemType(bean.systemType)) {
                        // 大题：记录父题并展开其小题
                        7, 9 -> {
                            // Stores the value from FileManager.clone, or the bean itself when
                            // that is null; only the children go into the result, so a parent with
                            // three children adds three entries.
                            mParentTopicMap[questionId] = FileManager.clone(bean) ?: bean
                            bean.childList?.let { childList ->
                                beans.addAll(childList)
                            }
                        }
                        else -> {
                            beans.add(bean)
                        }
                    }
                }
            }
        }
        return beans
    }

    /**
     * 在分页展开之前初始化已做作业信息，
     * 并且把小题应做有做未做的信息抽取出来，为选择学生作答题目提供数据
     */
    fun initDoWorkInfo(
        paperId: String,
        callback: RequestCallback<ArrayList<SelectQuestionBean>?>
    ) {
        Task.getInstance().executor {
            // Re-flattens mOriginTopicBeen, which also rebuilds mParentTopicMap on this thread.
            val resources: List<ResourceBean>? = getBeen(mOriginTopicBeen)
            if (resources == null || resources.size <= 0) {
                callback.callbackFail("题目资源是空的")
                return@executor
            }
            val helpTopics = ApiWidgetQuestion.getInstance().stuDataService
                .getHelpedQuestionIds(paperId)
            val doneQuestionInfo = ApiWidgetQuestion.getInstance().stuDataService
                .getDoneQuestionInfo(paperId)
            val list = ArrayList<SelectQuestionBean>()
            for (itemBean in resources) {
                if (itemBean.isTitle()) continue
                val systemType = itemBean.systemType
                // Checks the raw systemType, not the ViewUtils.getSystemType value used in
                // getBeen.
                if (systemType == 7 || systemType == 9) continue
                val questionId = itemBean.questionId // 获取题目id
                if (TextUtils.isEmpty(questionId)) continue
                val answers = itemBean.answers
                // A question without answers has nothing to count and gets no entry.
                if (answers.isEmpty()) continue
                val index = itemBean.position // 获取题目位置
                val number = itemBean.number // 获取题目序号
                // An id missing from the done info, or a null map, counts as zero parts done.
                val doCount: Int = if (doneQuestionInfo?.containsKey(questionId) == true) {
                    doneQuestionInfo[questionId] ?: 0
                } else {
                    0
                } // 获取题目做了几小问
                // 获取题目的作答状态
                val state = getQuestionState(
                    questionId, systemType, helpTopics,
                    answers.size, doCount
                )
                val bean = SelectQuestionBean(questionId, index, number, state, false, false)
                bean.questionSystemType = itemBean.systemType
                list.add(bean)
            }
            // Orders entries by SelectQuestionBean's own ordering, not by input order.
            list.sort()
            callback.callbackSuccess(list)
        }
    }

    fun queryHaveNotProofread(
        paperId: String,
        callback: RequestCallback<Boolean?>
    ) {
        Task.getInstance().executor {
            val noProofreadQuestions =
                ApiWidgetQuestion.getInstance().stuDataService.getNotProofQuestionInfo(
                    paperId,
                )
            // True only when the not-proofread info is non-null and non-empty.
            callback.callbackSuccess(noProofreadQuestions?.isNotEmpty() ?: false)
        }
    }

    /**
     * Returns 0 for not done, 1 for partly done and 2 for done, and a question in helpTopics is 2
     * whatever its counts. For example, type 5 with 3 answers gives 0 for doCount 0, 1 for doCount
     * 2 and 2 for doCount 3, while type 1 with doCount 1 gives 2.
     */
    private fun getQuestionState(
        questionId: String,
        itemType: Int,
        helpTopics: Set<String>?,
        answerCount: Int,
        doCount: Int
    ): Int {
        val isSolved = helpTopics?.contains(questionId) == true
        if (isSolved) { // 是否是已解决
            return 2
        }
        //未做的题目
        if (doCount <= 0) return 0
        //类型1、10做了就是已做，其余小问全部做完才算已做，否则就是做了一部分
        if (itemType == 1 || itemType == 10 || doCount >= answerCount) {
            return 2
        }
        return 1
    }
}
