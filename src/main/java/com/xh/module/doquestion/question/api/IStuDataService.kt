/*
 * Student-side reads keyed by a single studentWorkId. They return topic data, handwriting for
 * questions being revised, helped question ids, and per-question maps for questions that can be
 * proofed, are done or are not proofed. Revise counts and a revise check complete the set.
 */
package com.xh.module.doquestion.question.api

interface IStuDataService : IBaseDataService {
    fun getTopicData(studentWorkId: String): List<ITopicData>?
    /**
     * 空
     * 获取学生订正正在进行中的题目
     */
    fun getHandwritingByStuDoing(studentWorkId: String, questionIds: Collection<String>): List<IHandwriting>?

    fun getHelpedQuestionIds(studentWorkId: String): Set<String>?

    fun getCanProofQuestionInfo(studentWorkId: String): Map<String, Int>?

    fun getDoneQuestionInfo(studentWorkId: String): Map<String, Int>?

    fun getNotProofQuestionInfo(studentWorkId: String): Map<String, Int>?

    fun getRevisedCount(studentWorkId: String?, needReviseTopicIds: Set<String>?): Int

    fun isHaveRevise(studentWorkId: String?, questionId: String?): Boolean
}
