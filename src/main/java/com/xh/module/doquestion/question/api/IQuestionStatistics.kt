/*
 * Counts for one type of question in a work: total, right, not correct, error, still to revise and
 * incorrect revisions.
 */
package com.xh.module.doquestion.question.api

interface IQuestionStatistics {
    /**
     * 表示全部的数量，也就是类型的题的总题量
     */

    val totalCount: Int
    /**
     * 正确的数量
     */

    val rightCount: Int
    /**
     * 不正确的数量
     */

    val unCorrectCount: Int
    /**
     * 不正确的数量
     */

    val errorCount: Int
    /**
     * 需要订正的数量
     */

    val unReviseCount: Int
    /**
     * 不正确的订正数量
     */

    val unCorrectReviseCount: Int
}
