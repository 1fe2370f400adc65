package com.xh.abrustu.exam.bean

//优秀作答
data class ExcellentAnswerBean(
    val answerList: List<String>?=null,
    val answerUrlList: List<String>?=null,
    val examScore: Double?=null,
    val status: Int?=null,
    val studentId: Int?=null,
    val teacherId: Int?=null,
    val updateTime: Long?=null
)
