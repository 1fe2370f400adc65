/*
 * Contract for the header of a question item: the index label, the collect state, micro-lecture
 * visibility, a click listener and its root view.
 */
package com.xh.abrustu.questionlist

import android.view.View

interface
QuestionHead {
    fun setCollectTypeVisibility(visible: Boolean)
    fun setQuestionIndex(index: String?)
    fun setMicroLectureVisibility(visible: Boolean)
    fun setCollectType(collectType: Int)
    fun setItemClickListener(onItemClickListener: View.OnClickListener)
    fun isSonQuestion()
    fun getView(): View
}
