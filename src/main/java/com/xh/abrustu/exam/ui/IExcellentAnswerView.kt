/*
 * Declares the calls a presenter makes to show or hide the teacher-notes and my-notes entries and
 * to fill the question and excellent-answer list.
 */
package com.xh.abrustu.exam.ui

import com.xh.abrustu.exam.bean.ExcellentAnswerBean
import com.xh.common.base.IBasicView
import com.xh.common.db.questionBean.QuestionBean

interface IExcellentAnswerView : IBasicView {

    /**
     * 设置老师笔记、我的笔记入口是否显示
     */
    fun initUI(showTeacherNotes: Boolean, showMyNotes: Boolean)


    /**
     * 刷新题目和优秀答案列表数据
     * @param qtQuestionList 题目列表
     * @param answerList 答案列表
     */
    fun refreshData(qtQuestionList: List<QuestionBean>?, answerList: List<ExcellentAnswerBean>)
}
