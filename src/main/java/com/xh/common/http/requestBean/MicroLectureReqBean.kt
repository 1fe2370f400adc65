package com.xh.common.http.requestBean

/**
 * 获取相似微课请求参数
 * @property questionId String 题目id
 * @property type Int   1、作业；2、测验；3、竞赛；7、练习；010、文学素养；017、应用文写作
 */
data class MicroLectureReqBean(
    val questionId: String,
    val type: Int
)
