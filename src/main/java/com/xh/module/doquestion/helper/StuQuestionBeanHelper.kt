/*
 * Saves a student's answer to one question as a StudentQuestionBean, reusing the stored record for
 * the same work key and question id when one exists. For objective question types it first derives
 * a total score and a proof result from per-answer grading. For other types the score fields are
 * left as loaded. The final bean is built by StudentQuestionDaoImpl.storeToStudentQuestionBean
 * from the record and the sparse answer array, then saved through the DAO singleton.
 */
package com.xh.module.doquestion.helper

import com.xh.module.doquestion.bean.StudentQuestionBean
import com.xh.module.doquestion.db.impl.StudentQuestionDaoImpl
import com.xh.module.doquestion.modules.ui.TopicUtils
import com.xh.questiontype.bean.QTQuestionEntity
import com.xh.questiontype.factor.QTDoingFactor

/**
 * <pre>
 *     desc   : 试题帮助类
 * </pre>
 */
object StuQuestionBeanHelper {


    /**
     * 存储题目
     *
     * @param workKey
     * @param questionId
     * @param questionEntity
     */
    fun storeStuDoQuestion(
        workKey: String?,
        questionId: String?,
        questionEntity: QTQuestionEntity
    ) {
        val questionContentBean = questionEntity.questionContent
        val answerArr = questionEntity.resultDataSparse
        val questionType = questionContentBean.questionSystemType
        val answerFileList = questionContentBean.answerFileList
        // Looking the record up first lets a repeat save start from the existing record. A new
        // empty bean is used only when none is found.
        var stuQuestionBean: StudentQuestionBean? =
            StudentQuestionDaoImpl.getInstance().queryStudentQuestionBean(workKey, questionId)
        if (stuQuestionBean == null) {
            stuQuestionBean = StudentQuestionBean()
        }
        stuQuestionBean.setWorkKey(workKey)
        stuQuestionBean.setQuestionId(questionId)
        stuQuestionBean.setParentQuestionId(questionContentBean.parentQuestionId)
        // These identity fields are written on every call, so a reused record is relabelled with
        // the given keys even when they are null.
        stuQuestionBean.setQuestionSystemType(questionType)

        if (TopicUtils.isObjectiveQuestion(questionType)) {
            //如果是客观题，则表示要存分数以及批改结果
            var score = 0.0
            /**批改结果：1 全对，2 半对 */
            var callback: Byte
            // Type 10 is graded as a whole: one proof type from QTDoingFactor applies to every
            // answered sub-item. Example: two answered items worth 4 and 6 with proof type 3 give
            // 2 + 3 = 5 and proof 2.
            if (questionType == 10) {
                //根据多小题的批改结果计算分数

                //先得知多小题的批改类型
                val proofType: Byte = QTDoingFactor.autoProofreadMultiSubSectionType(
                    questionContentBean, answerArr
                )
                // Starts as 1 (all correct) and is lowered only when an answered item is not fully
                // correct. With no answered items, the question is recorded as fully correct with
                // score 0.
                callback = 1
                for (i in answerFileList) {
                    val result =
                        answerArr.get(i.index)
                    // Slots missing from the sparse array count as unanswered: they add no score
                    // and leave the proof result unchanged.
                    if (result != null) {
                        var thisScore =
                            i.score
                        // Proof type 1 keeps the full item score. Type 3 halves it and sets the
                        // result to 2. Any other value zeroes the score and is stored as the
                        // result itself.
                        if (proofType == 1.toByte()) {
                            //全对

                        } else if (proofType == 3.toByte()) {
                            //半对
                            thisScore /= 2.0
                            callback = 2
                        } else {
                            //全错
                            callback = proofType
                            thisScore = 0.0
                        }
                        score += thisScore
                    }
                }
            } else {
                callback = 1
                for (i in answerFileList) {
                    //如果是选择题，则只关注第一个
                    val index = i.index
                    // For type 1, only the answer slot with index 0 is graded, so extra slots
                    // never add to the score.
                    if (questionType == 1) {
                        if (index != 0) {
                            continue
                        }
                    }
                    val result =
                        answerArr.get(index)
                    if (result != null) {
                        val tempCallback =
                            result.proofreadResult
                        var thisScore =
                            i.score
                        // Here each item uses its own proofreadResult, so items can differ, and
                        // the last item without full credit sets the result. Example: two items
                        // worth 2 each, with results 1 and 3, give score 3 and proof 2.
                        if (tempCallback == 1.toByte()) {
                            //全对

                        } else if (tempCallback == 3.toByte()) {
                            //半对
                            thisScore /= 2.0
                            callback = 2
                        } else {
                            //全错
                            thisScore = 0.0
                            callback = tempCallback
                        }
                        score += thisScore
                    }
                }
            }
            stuQuestionBean.setProof(callback.toInt())
            stuQuestionBean.setScore(score)
            // The score list holds just the single computed total.
            val studentScoreList: MutableList<Double> = ArrayList()
            studentScoreList.add(score)
            stuQuestionBean.setStudentScoreList(studentScoreList)
        }
        // The answer array is merged in by the DAO helper, and the bean it returns, not
        // stuQuestionBean, is the one saved.
        val newStuQuestionBean: StudentQuestionBean =
            StudentQuestionDaoImpl.storeToStudentQuestionBean(
                stuQuestionBean,
                answerArr
            )

        //将数据保存
        StudentQuestionDaoImpl.getInstance().save(newStuQuestionBean)
    }

}
