/*
 * Callbacks for the actions on a question item: reporting errors, collecting, listening,
 * micro-lectures, drafts and Chinese audio.
 */
package com.xh.abrustu.questionlist

import android.content.Context
import android.view.View
import com.xh.common.db.questionBean.QuestionBean

interface QuestionClickManager {
    /**
     * bookId may be null, so handlers must cope without it.
     */
    fun onReportErrorClick(bookId: String?, questionBean: QuestionBean, context: Context)
    fun onCollectTypeClick(bookId: String?, questionBean: QuestionBean, context: Context)
    fun onListeningClick(bookId: String?, listeningUrl: String?, context: Context)
    fun onMicroLectureClick(questionId: String, context: Context)
    fun onDraftBookClick(questionId: String)
    fun onPlayChineseBasicAudioClick(questionBean: QuestionBean)
    /**
     * Receives the clicked View and its question for any other click.
     */
    fun onOtherItemClick(v: View, questionBean: QuestionBean)
}
