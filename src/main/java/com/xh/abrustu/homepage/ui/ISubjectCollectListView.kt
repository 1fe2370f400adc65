/*
 * View contract for a paged list of collected questions. The presenter replaces or appends pages,
 * ends refresh or paging, and removes or re-categorizes one question by its id.
 */
package com.xh.abrustu.homepage.ui

import com.xh.abrustu.homepage.bean.CollectQuestionListBean
import com.xh.common.base.IBasicView
import com.xh.common.doexercise.beans.SelectQuestionBean

interface ISubjectCollectListView : IBasicView {
    fun addData(collectBeanList: List<CollectQuestionListBean>)
    /**
     * noMoreData tells the view whether paging should stop after this first page.
     */
    fun setNewData(collectBeanList: List<CollectQuestionListBean>, noMoreData: Boolean)
    fun removeQuestionFromList(questionId: String)
    fun updateQuestionCollectType(questionId: String, collectTypeId: String, typeName: String, defaultTypeOrder: Int)
    fun onRefreshComplete()
    fun onLoadMoreFailed()
    fun getHideAnswerQuestionList(): List<SelectQuestionBean>?
}
