/*
 * Holds one exam's score-analysis record with a default for every field; the three counters are
 * nullable and reassignable, and each Def getter reads one of them back as a plain Int.
 */
package com.xh.abrustu.exam.bean

//成绩分析
data class ExamAnalysisBean(
    val classRank: Int = 0,
    val consolidate: Int = 0,
    val examId: String? = null,
    val examName: String? = null,
    val examTime: Long = 0,
    val score: Double = 0.0,
    val maxScore: Double = 0.0,
    val newUpdateTime: Long? = 0,
    val subjectId: Int? = null,
    //错题数
    var wrongQuestionCount: Int? = 0,
    //采集成功次数
    var captureSuccessCount: Int? = 0,
    //错题采集次数
    var captureCountWrongQuestion: Int? = 0
) {

    /**
     * A null count comes back as 0, so callers need no null check.
     */
    fun getWrongQuestionCountDef():Int {
        return  wrongQuestionCount ?: 0
    }

    fun getCaptureSuccessCountDef():Int {
        return captureSuccessCount ?: 0
    }

    fun getCaptureCountWrongQuestionDef():Int {
        return captureCountWrongQuestion ?: 0
    }

}
