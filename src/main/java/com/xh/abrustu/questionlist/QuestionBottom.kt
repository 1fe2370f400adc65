/*
 * Contract for the bottom section of a question item: knowledge tags, analysis text, report
 * visibility, a click listener and its root view.
 */
package com.xh.abrustu.questionlist

import android.view.View
import com.xh.common.db.questionBean.TagRelationBean

interface QuestionBottom {
    fun setKnowledgeTags(tagList: List<TagRelationBean>?)
    fun setAnalysis(content: String?)
    fun setReportVisibility(visible: Boolean)
    fun setItemClickListener(onItemClickListener: View.OnClickListener)
    fun getView(): View
}
