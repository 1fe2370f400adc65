/*
 * Saves a student's answers to local storage as they change while the question is being done.
 * Every handler takes a work key, question id and area, then gets the record for one blank from
 * getEmptyDataBeanOrAutoCreate (inherited from AbstractWrite). Single-blank replies are stored
 * with HandwritingDaoImpl. Area 3 is never cached. Blank records (proof marks, the has-answer
 * flag, answer image visibility and margins) are kept only for area 2 and, apart from the
 * multi-subsection path, are saved with EmptyDataDaoImpl only when a field really changed. Notable
 * changes are sent to writeLog, keyed by the work key.
 */
package com.xh.module.doquestion.question.data.write.impl

import android.text.TextUtils
import android.util.SparseArray
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.question.bean.HandwritingBean
import com.xh.module.doquestion.question.data.write.AbstractWrite
import com.xh.module.doquestion.question.factory.YzyDoingFactor
import com.xh.module.doquestion.utils.StuHwUtils
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.factor.QTDoingFactor

/**
 * 一级做题状态缓存，做题后的缓存
 */
class WriteDoing : AbstractWrite() {
    /**
     * Every log line this class writes starts with this tag.
     */
    private val tag = WriteDoing::class.java.simpleName

    /**
     * Handles a reply change for one blank (entity.index) in one area. Area 3 returns before
     * anything is written. Other areas store the raw reply, and area 2 also brings the blank's
     * record up to date.
     */
    override fun onChangeByStuDoing(
        workKey: String, questionId: String, area: Int, entity: QTResultEntity, systemType: Int
    ) {
        if (area == 3) {
            // 区域3不缓存学生数据
            return
        }
        val stuReply = entity.stuReply
        // 保存学生作答
        HandwritingDaoImpl.saveData(
            HandwritingBean(
                workKey, questionId, entity.index, area, 1, stuReply
            )
        )
        // 仅区域2缓存空数据
        if (area == 2) {
            val emptyDataBean = getEmptyDataBeanOrAutoCreate(workKey, questionId, area, entity.index)
            // A null or empty reply counts as no answer, so clearing a reply turns existDoing to
            // false.
            val existDoing = !TextUtils.isEmpty(stuReply)
            val sbLog = StringBuilder()
            // For auto-proofread question types, the entity's proofreadResult is stored as the
            // teacher-side mark. Otherwise only the has-answer flag is kept in step.
            if (YzyDoingFactor.isAutoProofread(systemType)) {
                val proofreadResult = entity.proofreadResult
                sbLog.apply {
                    // Only systemType 1 writes this detail line. For other auto-proofread types,
                    // sbLog gets text only when tchProof changes.
                    if (systemType == 1) {
                        // 选择题写入日志
                        append(
                            "$tag【onChangeByStuDoing()】保存选择题答案，" + "学生回答为：$stuReply"
                        )
                        append("，entity中的proofreadResult为：" + proofreadResult.toInt())
                        append("，emptyData：$emptyDataBean")
                        append("\r\n")
                    }
                }

                var isUpdate = false
                //当标准校对答案与缓存校对答案不一样情况进行本地最新替换
                if (emptyDataBean.tchProof == null || emptyDataBean.tchProof != proofreadResult.toInt()) {
                    sbLog.apply {
                        append("emptyData.getTchProof() != proof，设置setTchProof(${proofreadResult.toInt()})")

                    }
                   emptyDataBean.tchProof = proofreadResult.toInt()

                    // stuProof is set to 0 only while it is still null, so an existing student
                    // mark survives a new automatic result.
                    if (emptyDataBean.stuProof == null) {
                        emptyDataBean.stuProof = 0
                    }
                    isUpdate = true
                }

                // 同步是否存在作答
                if (emptyDataBean.existDoing != existDoing) {
                    emptyDataBean.setExistDoing(existDoing)
                    isUpdate = true
                }

                // The record is written at most once per call, even when tchProof and existDoing
                // both changed.
                if (isUpdate) {
                    EmptyDataDaoImpl.saveData(emptyDataBean)
                }

                // No log is written when nothing was appended, for example a non-1 system type
                // whose tchProof did not change.
                if (sbLog.isNotEmpty()) {
                    writeLog(workKey, sbLog.toString())
                }
            } else {
                // Without auto-proofreading, only a change in the has-answer flag causes a save.
                if (emptyDataBean.existDoing != existDoing) {
                    emptyDataBean.setExistDoing(existDoing)
                    EmptyDataDaoImpl.saveData(emptyDataBean)
                }
            }
        }
    }

    /**
     * 学生做题后保存多小题信息
     *
     * @param workKey    作业标识
     * @param questionId 题目id
     * @param qtQuestion 题目数据
     */
    override fun onChangeBySubsectionStuDoing(
        workKey: String, questionId: String, qtQuestion: QTQuestion?
    ) {
        val qtQuestionContent =
            qtQuestion?.qtQuestionEntity?.questionContent

        // Only questions of system type 10 are handled. A null question or content, or any other
        // type, returns without writing anything.
        if (qtQuestionContent == null || qtQuestionContent.questionSystemType != 10) {
            // 只处理题型为10的题目
            return
        }
        val sparse: SparseArray<QTResultEntity>? = qtQuestion?.qtQuestionEntity?.resultDataSparse
        if (sparse == null) {
            return
        }

        // This is true only when the array is empty.
        if (sparse.size() - 1 < 0) {
            // 没有作答数据时跳过
            return
        }
        val jsonMap = LinkedHashMap<Int, String>()
        // 是否存在作答
        var existDoing = false
        // Entries are visited in key order, so the LinkedHashMap keeps subsections in that order.
        // If two entities share a sectionIndex, the later reply overwrites the earlier one.
        for (i in 0 until sparse.size()) {
            val entity = sparse.valueAt(i)
            if (entity != null) {
                val sectionIndex = entity.sectionIndex

                // Any non-negative sectionIndex marks the question answered, even when its reply
                // is null. Negative indexes are still put in the map.
                if (sectionIndex >= 0) {
                    // 有小题序号即视为存在作答
                    existDoing = true
                }
                // A null reply is stored as an empty string, so every visited section still
                // appears in the JSON.
                val stuReply = entity.stuReply ?: ""
                jsonMap[sectionIndex] = stuReply
            }
        }

        // 存入学生答案
        HandwritingDaoImpl.saveData(
            HandwritingBean(
                workKey,
                questionId,
                0,
                2,
                1,
                StuHwUtils.toJsonBySubsection(jsonMap)
            )
        )

        // 自动校对
        val emptyDataBean = getEmptyDataBeanOrAutoCreate(workKey, questionId, 2, 0)

        // 计算多小题自动校对
        val autoProofreadScore = QTDoingFactor.autoProofreadMultiSubSectionType(qtQuestionContent, sparse)
        // tchProof is replaced by the computed score on every call. The single-blank path compares
        // before it writes.
        emptyDataBean.tchProof = autoProofreadScore.toInt()
        if (emptyDataBean.existDoing != existDoing) {
            emptyDataBean.setExistDoing(existDoing)
        }
        // The record is saved on every call that reaches this point, whether or not anything
        // changed.
        EmptyDataDaoImpl.saveData(emptyDataBean)

    }

    /**
     * 保存答题区图片的显示状态与位置
     *
     * @param workKey    作业标识
     * @param questionId 题目id
     * @param area       练习区域
     * @param entity     结果
     */
    override fun onChangeByShowAnswerImage(
        workKey: String, questionId: String, area: Int, entity: QTResultEntity
    ) {
        // Only area 2 keeps image state. Calls for other areas do nothing.
        if (area == 2) {
            val emptyDataBean = getEmptyDataBeanOrAutoCreate(workKey, questionId, area, entity.index)
            var isUpdate = false
            if (emptyDataBean.isShowImage != entity.isShowAnswerImg) {
                emptyDataBean.setShowImage(entity.isShowAnswerImg)
                isUpdate = true
            }

            val newLeftMargin = entity.answerImgLeftMargin
            val newTopMargin = entity.answerImgTopMargin

            // A margin of -1 means the entity carries no value, so the stored margin is kept.
            // Example: left -1, top 40 and a cached top of 20 updates only the top margin.
            if (newLeftMargin != -1) {
                val originLeftMargin = emptyDataBean.answerImgLeftMargin
                if (originLeftMargin != null && originLeftMargin == newLeftMargin) {
                    // 值未变化，不保存
                } else {
                    emptyDataBean.answerImgLeftMargin = newLeftMargin
                    isUpdate = true
                }
            }

            if (newTopMargin != -1) {
                val originTopMargin = emptyDataBean.answerImgTopMargin
                if (originTopMargin != null && originTopMargin == newTopMargin) {
                    // 值未变化，不保存
                } else {
                    emptyDataBean.answerImgTopMargin = newTopMargin
                    isUpdate = true
                }
            }

            // A log entry is written only when the record was saved.
            if (isUpdate) {
                EmptyDataDaoImpl.saveData(emptyDataBean)
                writeLog(
                    workKey, "$tag【onChangeByShowAnswerImage()】保存做题答题区图，$emptyDataBean"
                )
            }

        }
    }

    /**
     * 更改做题答案部分图片的左外边距和上外边距
     *
     * @param workKey    作业标识
     * @param questionId 题目id
     * @param area       练习区域
     * @param entity     结果
     */
    override fun onChangeAnswerImgMargin(
        workKey: String, questionId: String, area: Int, entity: QTResultEntity
    ) {
        if (area == 2) {
            val emptyDataBean = getEmptyDataBeanOrAutoCreate(workKey, questionId, area, entity.index)
            var isUpdate = false
            val originLeftMargin = emptyDataBean.answerImgLeftMargin
            val newLeftMargin = entity.answerImgLeftMargin
            // Unlike onChangeByShowAnswerImage, -1 is not filtered here, so whatever margin the
            // entity holds is stored.
            if (originLeftMargin == null || originLeftMargin != newLeftMargin) {
                emptyDataBean.answerImgLeftMargin = entity.answerImgLeftMargin
                isUpdate = true
            }

            val originTopMargin = emptyDataBean.answerImgTopMargin
            val newTopMargin = entity.answerImgTopMargin
            if (originTopMargin == null || originTopMargin != newTopMargin) {
                emptyDataBean.answerImgTopMargin = entity.answerImgTopMargin
                isUpdate = true
            }

            if (isUpdate) {
                EmptyDataDaoImpl.saveData(emptyDataBean)
                writeLog(workKey, "$tag【onChangeAnswerImgMargin()】保存做题答题区图边距位置，$emptyDataBean")
            }

        }
    }

}
