/*
 * View contract for one subject's paged wrong-question list. Each request is bracketed by
 * onRequestStart and onRequestEnd. It also exposes a listening player and a micro-lecture jump,
 * both keyed by a local file path.
 */
package com.xh.abrustu.homepage.ui

import com.xh.common.base.IBasicView
import com.xh.common.db.questionBean.QuestionBean

interface ISubjectWrongQuestionListView : IBasicView {
    /**
     * enableLoadMore decides whether paging continues after this first page. The list itself may
     * be null.
     */
    fun setNewData(questionBeanList: MutableList<QuestionBean>?, enableLoadMore: Boolean)
    fun addData(questionBeanList: MutableList<QuestionBean>?)
    fun onLoadMoreFailed()
    fun onRequestEnd()
    fun setKnowledgeUIControl(isKnowledgeSubject: Boolean)
    fun showListeningPlayer(localPath: String)
    fun jumpMicroPlayer(localPath: String, lectureId: String?)
    fun isListeningPlaying(): Boolean
    fun stopListeningPlayer()
    fun closeListeningPlayer()
    fun notifyQuestionCollectType(questionBean: QuestionBean)
    fun onRequestStart()
}
