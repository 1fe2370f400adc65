package com.xh.abrustu.exam.ui

import com.xh.abrustu.exam.bean.ExamAnalysisBean
import com.xh.common.base.IBasicView

/**
 * Screen view for exam analysis: exam list, rank chart, empty state and subject filter.
 */
interface IExamAnalysisView : IBasicView {

    /**
     * 刷新考试列表和图表显示
     * @param dataList 考试列表数据
     */
    fun refreshExams(dataList: MutableList<ExamAnalysisBean>)

    /**
     * 显示空布局
     */
    fun showEmptyView()

    /**
     * 设置选中的科目名
     * @param subjectName 科目名
     */
    fun setSubjectName(subjectName: String)

    /**
     * 禁止用户选择科目
     */
    fun forbidSubjectFilter()
}
