package com.xh.abrustu.pk

import com.xh.common.pk.PkQuestionBean

//PK AI开局信息
data class PkAISelectQuestionData(
        val robotFail:Boolean =false ,
        val rightCount :Int=0,
        val selectTagDtos:List<PkQuestionBean>? = null,
        val totalAnswerTime: Long = 0L,

        var subjectId:Int?=null,
        var pkId:String?=null,
        var difficulty : Long = 0
)
