/*
 * Presenter contract for exam analysis that adds exam-list loading.
 */
package com.xh.abrustu.exam.presenter

import com.xh.common.base.IBasePresenter

interface IExamAnalysisPresenter:IBasePresenter {

    /**
     * 获取试卷列表
     */
    fun requestExams()
}
