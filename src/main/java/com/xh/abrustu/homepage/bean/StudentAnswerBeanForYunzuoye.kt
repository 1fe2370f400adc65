package com.xh.abrustu.homepage.bean

import com.xh.questiontype.bean.QTResultEntity

/**
 * 学生答案实体
 */
data class StudentAnswerBeanForYunzuoye(
        val questionId: String? = null,
        val studentAnswer: List<QTResultEntity>? = null,
        val answerType: Int = 0) {

}
