/*
 * View contract for a complete, unpaged wrong-question list with an indexed main title. It has the
 * same listening-player controls and per-question collect-type refresh as the paged list view.
 */
package com.xh.abrustu.homepage.ui

import com.xh.common.base.IBasicView
import com.xh.common.db.questionBean.QuestionBean

interface IWholeSubjectWrongQuestionView : IBasicView {
    fun setNewData(questionBeanList: List<QuestionBean>)
    fun setMainTitle(index: Int)
    fun showListeningPlayer(localPath: String)
    fun jumpMicroPlayer(localPath: String, lectureId: String?)
    fun isListeningPlaying(): Boolean
    fun stopListeningPlayer()
    fun closeListeningPlayer()
    fun notifyQuestionCollectType(questionBean: QuestionBean)
}
