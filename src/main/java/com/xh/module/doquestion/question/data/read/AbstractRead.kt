/*
 * Fills a question's entity in place from its initial data and, when asked, locally saved data.
 * `read` merges three sources first: topic status, handwriting and judgement state. It then writes
 * the stem, answer, revise and statistics slots of `QTQuestionEntity`, in that order. Subclasses
 * supply the local lookups, the handwriting image path and optional demo handwriting. The two
 * `getQTResultEntry` overloads build every `QTResultEntity`. The long overload reads four
 * handwriting kinds through keys made of `workKey`, `questionId`, index, system type (1 stem, 2
 * answer, 3 revise) and kind (1 student reply, 2 student revise, 3 teacher correction, 4 teacher
 * revise). The short overload applies the judgement state.
 */
package com.xh.module.doquestion.question.data.read

import android.text.TextUtils
import android.util.SparseArray
import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.question.api.IQuestionData
import com.xh.module.doquestion.question.api.IQuestionStatistics
import com.xh.module.doquestion.question.api.ITopicData
import com.xh.module.doquestion.question.bean.YzyQtQuestion
import com.xh.module.doquestion.question.scene.bean.YzyResultEntity
import com.xh.module.doquestion.utils.EmptyDataMergeUtils
import com.xh.module.doquestion.utils.HandwritingMergeUtils
import com.xh.module.doquestion.utils.StuHwUtils
import com.xh.module.doquestion.utils.TopicDataMergeUtils
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionAnswer
import com.xh.questiontype.bean.QTQuestionEntity
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.bean.QTStatisticsEntity

abstract class AbstractRead : IReadData {

    /**
     * Final, so subclasses cannot change the order of steps. The revise statistics must follow the
     * class statistics, because the latter clear `reviseStatisticsData`.
     */
    final override fun read(
        workKey: String,
        question: QTQuestion,
        initData: IQuestionData?,
        isReadLocalData: Boolean,
    ) {
        // With no entity or an empty `questionId`, the method returns and leaves the question
        // untouched.
        val entity = question.qtQuestionEntity ?: return
        val questionContent = entity.questionContent
        val questionSystemType = questionContent.questionSystemType
        val questionId = questionContent.questionId
        if (TextUtils.isEmpty(questionId)) {
            return
        }
        //题目初始化数据 各种状态
        val initTopicData = initData?.topicData
        // Local data is fetched only when `isReadLocalData` is true; otherwise each merge receives
        // null for the local side.
        val localTopicData = if (isReadLocalData) getLocalTopicData(workKey, questionId) else null
        val topicData = TopicDataMergeUtils.merge(initTopicData, localTopicData)
        //手写初始化数据
        val initHandwritingData = initData?.handwriting
        val localHandwritingData =
            if (isReadLocalData) getLocalHandwriting(workKey, questionId) else null
        val handwritingMap = HandwritingMergeUtils.merge(initHandwritingData, localHandwritingData, 0)
        //判断题状态初始化数据
        val initEmptyData = initData?.emptyData
        val localEmptyData = if (isReadLocalData) getLocalEmptyData(workKey, questionId) else null
        // Open so a subclass can replace how initial and local judgement state are combined; the
        // result is keyed by `EmptyDataMergeUtils.getKey(index, systemType)`.
        val emptyMap = getMergeState(initEmptyData, localEmptyData)

        //求助
        val seekHelp = topicData?.isHelped ?: false
        question.setSeekHelp(seekHelp)
        //[答案，带标记答案] 图片地址
        if (question is YzyQtQuestion) {
            // Assigned even when `topicData` is null, so a missing topic clears any earlier URL
            // list.
            question.answerUrlList = topicData?.answerUrlList
        }
        //题干Data
        bindStemData(entity, workKey, questionId, seekHelp, handwritingMap, emptyMap)
        //答案data
        val answerFileList = questionContent.answerFileList
        when {
            //数据为空 暂时清空数据
            answerFileList.isNullOrEmpty() -> {
                // With no answer files, all previously built answer entries are discarded, not
                // updated.
                entity.resultDataSparse = null
            }
            else -> {
                // The existing sparse array is kept so that the binders can update entries already
                // in it, since `getQTResultEntry` reuses a passed-in entity.
                var resultDataSparse = entity.resultDataSparse
                if (resultDataSparse == null) {
                    resultDataSparse = SparseArray()
                    entity.resultDataSparse = resultDataSparse
                }
                // System type 10 splits answers by subsection and 1 is a choice question. Every
                // other type binds each answer file by its own index.
                when (questionSystemType) {
                    //分小题
                    10 -> {
                        bindAnswerDataBySubsection(
                            answerFileList,
                            handwritingMap,
                            workKey,
                            questionId,
                            resultDataSparse,
                            seekHelp,
                            emptyMap
                        )
                    }
                    //选择题
                    1 -> {
                        bindAnswerDataByChoice(
                            answerFileList,
                            resultDataSparse,
                            workKey,
                            questionId,
                            seekHelp,
                            handwritingMap,
                            emptyMap
                        )
                    }
                    //其它情况
                    else -> bindAnswerDataByOther(
                        answerFileList,
                        resultDataSparse,
                        workKey,
                        questionId,
                        seekHelp,
                        handwritingMap,
                        emptyMap
                    )
                }
            }
        }
        //复批数据
        bindReviseData(entity, workKey, questionId, seekHelp, handwritingMap, emptyMap, topicData)
        //各小题全班统计
        bindAllCorrectStatistics(entity, initData?.allCorrectStatistics)
        //复批统计
        bindAllCorrectReviseStatistics(entity, initData?.allCorrectReviseStatistics)
    }

    /**
     * 获取本地判断题状态数据
     */
    protected abstract fun getLocalEmptyData(workKey: String, questionId: String): List<IEmptyData>?

    /**
     * 获取本地题目状态数据
     */
    protected abstract fun getLocalTopicData(workKey: String, questionId: String): ITopicData?

    /**
     * 获取本地手写数据
     */
    protected abstract fun getLocalHandwriting(workKey: String, questionId: String): List<IHandwriting>?

    /**
     * 获取试卷学生答案
     */
    open fun getTestDefaultStuHw(): String? {
        // Returning null means no demo handwriting is used for empty handwriting-only answers.
        return null
    }

    open fun getMergeState(
        initEmptyData: List<IEmptyData>?,
        localEmptyData: List<IEmptyData>?,
    ): Map<String, IEmptyData> {
        return EmptyDataMergeUtils.merge(initEmptyData, localEmptyData)
    }

    /**
     * 获取笔迹本地缓存路径
     */
    protected abstract fun getStuHwImagePath(workKey: String, questionId: String, empty: Int): String?

    /**
     * 绑定答案 纸质 - 分小题
     */
    private fun bindAnswerDataBySubsection(
        answerList: List<QTQuestionAnswer>,
        handwritingMap: Map<String, IHandwriting>,
        workKey: String,
        questionId: String,
        resultEntityMap: SparseArray<QTResultEntity>,
        seekHelp: Boolean,
        emptyStateMap: Map<String, IEmptyData>,
    ) {
        // The input type comes from the index 0 answer, defaulting to 1 when there is none. That
        // differs from the default of 3 that `getQTResultEntry` applies to a null type.
        val inputType = answerList.firstOrNull { it.index == 0 }?.inputType ?: 1
        //从0小题中获取小题答案
        val key = HandwritingMergeUtils.getKey(
            workKey,
            questionId,
            0,
            2,
            1
        )
        // All subsection answers are stored together in the student reply handwriting at index 0
        // and are parsed into a map from section to reply.
        val handwriting = handwritingMap[key]
        val subsection = StuHwUtils.fromJsonBySubsection(handwriting?.content)
        // When nothing parses, a single ordinary answer entry is built at index 0, with its reply
        // taken from the handwriting map.
        if (subsection.isNullOrEmpty()) {
            resultEntityMap.put(
                0,
                getQTResultEntry(
                    resultEntityMap[0],
                    workKey,
                    questionId,
                    2,
                    0,
                    seekHelp,
                    inputType,
                    handwritingMap,
                    emptyStateMap
                )
            )
        } else {
            // Each entry's position in the map's iteration order becomes its index. For example,
            // two entries give indexes 0 and 1, with the map key kept as `sectionIndex`.
            subsection.entries.forEachIndexed { index, entry ->
                val emptyIndex = index

                val resultEntity = resultEntityMap[emptyIndex]
                val emptyEntity = emptyStateMap[EmptyDataMergeUtils.getKey(
                    emptyIndex,
                    2
                )]

                // The short overload reads no handwriting, so the reply comes from the parsed
                // subsection value. The other three handwriting kinds are looked up below for this
                // index.
                val result = getQTResultEntry(resultEntity, emptyIndex, seekHelp, inputType, emptyEntity)

                result.sectionIndex = entry.key

                //学生答案
                result.stuReply = entry.value ?: ""

                //复批选项
                val stuReviseKey = HandwritingMergeUtils.getKey(
                    workKey,
                    questionId,
                    emptyIndex,
                    2,
                    2
                )
                // Missing handwriting becomes an empty string rather than null, here and in the
                // two lookups below.
                result.stuReviseData = handwritingMap[stuReviseKey]?.content ?: ""

                //老师批改笔迹
                val tchCorrectKey = HandwritingMergeUtils.getKey(
                    workKey,
                    questionId,
                    emptyIndex,
                    2,
                    3
                )
                result.tchCorrect = handwritingMap[tchCorrectKey]?.content ?: ""

                //老师复批笔迹
                val tchRevise = HandwritingMergeUtils.getKey(
                    workKey,
                    questionId,
                    emptyIndex,
                    2,
                    4
                )
                result.tchCorrectReviseData = handwritingMap[tchRevise]?.content ?: ""

                resultEntityMap.put(emptyIndex, result)
            }
        }
    }

    /**
     * 绑定选择题理由
     */
    private fun bindAnswerDataByChoice(
        answerList: List<QTQuestionAnswer>,
        resultEntityMap: SparseArray<QTResultEntity>,
        workKey: String,
        questionId: String,
        seekHelp: Boolean,
        handwritingMap: Map<String, IHandwriting>,
        emptyStateMap: Map<String, IEmptyData>,
    ) {
        //从0小题中获取小题答案
        val answer = answerList.firstOrNull { it.index == 0 }
        // Only the answer at index 0 is bound; other answers are ignored. If it is absent, any
        // existing entry stays as it was.
        if (answer != null) {
            val emptyIndex = answer.index
            resultEntityMap.put(
                emptyIndex,
                getQTResultEntry(
                    resultEntityMap[emptyIndex],
                    workKey,
                    questionId,
                    2,
                    emptyIndex,
                    seekHelp,
                    answer.inputType,
                    handwritingMap,
                    emptyStateMap
                )
            )
        }
    }

    /**
     * 绑定答案 要分小题的
     */
    private fun bindAnswerDataByOther(
        answerList: List<QTQuestionAnswer>,
        resultEntityMap: SparseArray<QTResultEntity>,
        workKey: String,
        questionId: String,
        seekHelp: Boolean,
        handwritingMap: Map<String, IHandwriting>,
        emptyStateMap: Map<String, IEmptyData>,
    ) {
        // Each answer writes the entry at its own index, so a repeated index overwrites the
        // earlier one.
        answerList.forEach {
            val emptyIndex = it.index
            val resultEntity = resultEntityMap[emptyIndex]
            val result = getQTResultEntry(
                resultEntity,
                workKey,
                questionId,
                2,
                emptyIndex,
                seekHelp,
                it.inputType,
                handwritingMap,
                emptyStateMap
            )
            //本地实时笔记
            val stuReplyCachedBitmapPath =
                getStuHwImagePath(workKey, questionId, emptyIndex)

            //如果只有HW 并且没有笔记 就获取试卷演示笔记
            if (result.stuReply.isNullOrEmpty() && it.inputType == 3) {
                val testDefaultStuHw = getTestDefaultStuHw()
                if (testDefaultStuHw != null) {
                    result.stuReply = testDefaultStuHw
                }
            }

            result.stuReplyCachedBitmapPath = stuReplyCachedBitmapPath

            resultEntityMap.put(emptyIndex, result)
        }
    }

    private fun bindStemData(
        entity: QTQuestionEntity,
        workKey: String,
        questionId: String,
        seekHelp: Boolean,
        handwritingMap: Map<String, IHandwriting>,
        emptyStateMap: Map<String, IEmptyData>,
    ) {
        // The stem uses system type 1 at index 0. A null input type makes the entry default to 3.
        entity.stemData = getQTResultEntry(
            entity.stemData,
            workKey,
            questionId,
            1,
            0,
            seekHelp,
            null,
            handwritingMap,
            emptyStateMap
        )
    }

    private fun bindReviseData(
        entity: QTQuestionEntity,
        workKey: String,
        questionId: String,
        seekHelp: Boolean,
        handwritingMap: Map<String, IHandwriting>,
        emptyStateMap: Map<String, IEmptyData>,
        topicData: ITopicData?,
    ) {
        entity.reviseData = getQTResultEntry(
            entity.reviseData,
            workKey,
            questionId,
            3,
            0,
            seekHelp,
            null,
            handwritingMap,
            emptyStateMap
        )
        // This runs after `getQTResultEntry`, so a `reviseState` of 2 overrides the teacher
        // repeat-revise flag taken from the judgement state. Other values leave that flag as set.
        if (topicData != null && topicData.reviseState == 2) {
            entity.reviseData.setTchRepeatRevise(true)
        }
    }

    private fun bindAllCorrectStatistics(
        entity: QTQuestionEntity,
        allCorrectStatistics: List<IQuestionStatistics?>?,
    ) {
        // A non-empty list replaces the whole statistics array and clears the revise statistics.
        // `read` then sets the revise statistics again if any were given.
        if (!allCorrectStatistics.isNullOrEmpty()) {
            val sparse = SparseArray<QTStatisticsEntity>()
            allCorrectStatistics.forEachIndexed { index, it ->
                val entity = QTStatisticsEntity()
                // A null item still gets a default entity at its position, so indexes stay aligned
                // with the question's parts.
                if (it != null) {
                    entity.totalAnswerCount = it.totalCount
                    entity.unCorrectCount = it.unCorrectCount
                    entity.rightAnswerCount = it.rightCount
                    entity.wrongAnswerCount = it.errorCount
                    entity.noReviseCount = it.unReviseCount
                    entity.noCorrectReviseCount = it.unCorrectReviseCount
                }
                sparse.put(index, entity)
            }
            entity.statisticsDataSparse = sparse
            entity.reviseStatisticsData = null
        }
    }

    private fun bindAllCorrectReviseStatistics(
        entity: QTQuestionEntity,
        statistics: IQuestionStatistics?,
    ) {
        // Null keeps any earlier revise statistics.
        if (statistics == null) {
            return
        }
        // A fresh entity replaces any earlier revise statistics whenever new ones are given.
        val stat = QTStatisticsEntity()
        stat.totalAnswerCount = statistics.totalCount
        stat.unCorrectCount = statistics.unCorrectCount
        stat.rightAnswerCount = statistics.rightCount
        stat.wrongAnswerCount = statistics.errorCount
        stat.noCorrectReviseCount = statistics.unCorrectReviseCount
        stat.noReviseCount = statistics.unReviseCount
        entity.reviseStatisticsData = stat
    }

    /**
     * 根据index数据构造QTResult result
     */
    open fun getQTResultEntry(
        resultEntity: QTResultEntity?,
        workKey: String,
        questionId: String,
        qtQuestionSystemType: Int,
        index: Int,
        seekHelp: Boolean,
        inputType: Int?,
        handwritingMap: Map<String, IHandwriting>?,
        emptyStateMap: Map<String, IEmptyData>?,
    ): QTResultEntity {
        // The judgement state is looked up by index and system type, so stem, answer and revise
        // entries at the same index stay separate.
        val result = getQTResultEntry(
            resultEntity,
            index,
            seekHelp,
            inputType,
            emptyStateMap?.get(EmptyDataMergeUtils.getKey(index, qtQuestionSystemType))
        )
        //学生答案笔迹
        val stuReplyKey = HandwritingMergeUtils.getKey(
            workKey,
            questionId,
            index,
            qtQuestionSystemType,
            1
        )
        // Absent handwriting yields an empty string, so callers test for emptiness rather than
        // null.
        result.stuReply = handwritingMap?.get(stuReplyKey)?.content ?: ""

        //复批选项
        val stuReviseKey = HandwritingMergeUtils.getKey(
            workKey,
            questionId,
            index,
            qtQuestionSystemType,
            2
        )
        result.stuReviseData = handwritingMap?.get(stuReviseKey)?.content ?: ""

        //老师批改笔迹
        val tchCorrectKey = HandwritingMergeUtils.getKey(
            workKey,
            questionId,
            index,
            qtQuestionSystemType,
            3
        )
        result.tchCorrect = handwritingMap?.get(tchCorrectKey)?.content ?: ""

        //老师复批笔迹
        val tchCorrectReviseKey = HandwritingMergeUtils.getKey(
            workKey,
            questionId,
            index,
            qtQuestionSystemType,
            4
        )
        result.tchCorrectReviseData = handwritingMap?.get(tchCorrectReviseKey)?.content ?: ""

        return result
    }

    /**
     * Every listed field is rewritten on each call, so a reused entity keeps no stale flags from
     * an earlier read. The one exception is the margins, which change only when the state supplies
     * them.
     */
    fun getQTResultEntry(
        resultEntity: QTResultEntity?,
        index: Int,
        seekHelp: Boolean,
        inputType: Int?,
        emptyStateData: IEmptyData?,
    ): QTResultEntity {
        // A new `YzyResultEntity` is created only when no existing entity is passed in.
        val result = resultEntity ?: YzyResultEntity()
        result.index = index
        result.setSeekHelp(seekHelp)
        result.inputType = inputType ?: 3

        //判断题状态数据
        result.setShowAnswerImg(emptyStateData?.isShowImage ?: false)
        // Margins are kept from the reused entity when the state has none.
        emptyStateData?.answerImgLeftMargin?.let {
            result.answerImgLeftMargin = it
        }
        emptyStateData?.answerImgTopMargin?.let {
            result.answerImgTopMargin = it
        }

        //求助状态 清空分数
        if (seekHelp) {
            // Asking for help ignores the judgement state for proofreading and score. It forces
            // result 2 and clears the score to null and -1.0.
            result.setShowProofreadRed(true)
            result.proofreadResult = 2
            result.correctScore = null
            result.score = -1.0
        } else {
            //老师判断题状态数据 校对使用老师状态
            val tchDataState = emptyStateData?.tchProof
            //学生判断题状态数据
            val stuDataState = emptyStateData?.stuProof
            // A non-zero teacher state wins, and with neither state the result is 2. Otherwise the
            // student state is used. For example, teacher 0 and student 1 give 1, with the red
            // mark shown only if a written score text exists.
            when {
                //学生和老师都没有判断题状态 显示默认状态
                tchDataState == null && stuDataState == null -> {
                    result.setShowProofreadRed(true)
                    result.proofreadResult = 2
                }
                //老师批改 [显示批改状态]
                tchDataState != null && tchDataState != 0 -> {
                    result.setShowProofreadRed(true)
                    result.proofreadResult = tchDataState.toByte()
                }
                //老师未批改 显示学生数据
                else -> {
                    result.setShowProofreadRed(!TextUtils.isEmpty(emptyStateData?.writeScoreText))
                    result.proofreadResult = (stuDataState ?: 0).toByte()
                }
            }
            //更改书写分数
            if (!TextUtils.isEmpty(emptyStateData?.writeScoreText)) {
                result.correctScore = emptyStateData?.writeScoreText
                result.score = emptyStateData?.writeScore ?: -1.0
            } else {
                result.correctScore = null
                result.score = -1.0
            }
        }

        //展板
        result.setExhibition(emptyStateData?.isShowBoard ?: false)
        //老师重新复批状态
        result.setTchRepeatRevise(emptyStateData?.isRestRevise ?: false)
        //本地复批状态
        result.setRepeatRevise(emptyStateData?.isLocalRevise ?: false)
        //修订状态
        if (result is YzyResultEntity) {
            // The emend state applies only to `YzyResultEntity` and defaults to 0.
            result.emendState = emptyStateData?.emendState ?: 0
        }

        return result
    }

}
