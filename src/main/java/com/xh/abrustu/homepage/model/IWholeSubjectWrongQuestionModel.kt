package com.xh.abrustu.homepage.model

import com.xh.common.db.questionBean.QuestionBean

/**
 * 全科目 错题题目列表 页面数据 Model
 */
interface IWholeSubjectWrongQuestionModel : ISubjectWrongQuestionListModel {


    /**
     * 返回缓存的错题信息
     */
    fun getQuestionBean(): QuestionBean?
}
