package com.xh.module.doquestion.bean.req

/**
 * 查询题目列表实体类
 */
data class QuestionListReq(val questionIdList: MutableSet<String>?)
