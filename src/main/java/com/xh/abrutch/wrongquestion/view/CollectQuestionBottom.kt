/*
 * Bottom section of a collected-question item, inflated once from layout_collect_question_bottom
 * and returned by getView for the QuestionBottom contract. setAnalysis and setKnowledgeTags each
 * show or hide their own block, depending on the data they receive. The listener stored by
 * setItemClickListener reaches the report button only when setSonQuestion(false) runs, so it has
 * to be stored first.
 */
package com.xh.abrutch.wrongquestion.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter
import com.xh.abrustu.questionlist.QuestionBottom
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.util.KotlinUtils
import com.xh.common.widget.FlowTagView
import com.xh.richtext.XHRichText

class CollectQuestionBottom(val parent: ViewGroup) : QuestionBottom {
    override fun getView(): View = contentView
    /**
     * Inflated against parent so it gets layout params, but not attached; the caller adds the
     * returned view.
     */
    private val contentView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collect_question_bottom, parent, false)
    private var onItemClickListener: View.OnClickListener? = null
    /**
     * Left empty: the report button's visibility is set by setSonQuestion instead.
     */
    override fun setReportVisibility(visible: Boolean) {
    }

    override fun setAnalysis(content: String?) {
        var visibility = View.GONE
        // Null and empty text both hide the explanation block with GONE, so it takes no space.
        if (content?.isNotEmpty() == true) {
            visibility = View.VISIBLE
            KotlinUtils.setRichText(content, contentView.findViewById<XHRichText>(R.id.tv_explain))
        }
        contentView.findViewById<FrameLayout>(R.id.ll_explain).visibility = visibility
    }

    override fun setKnowledgeTags(tagList: List<TagRelationBean>?) {
        // INVISIBLE, unlike GONE, keeps the tag row's space when there are no tags.
        var visibility = View.INVISIBLE
        val tagView = contentView.findViewById<FlowTagView>(R.id.flow_tag_view)
        if (!tagList.isNullOrEmpty()) {
            visibility = View.VISIBLE
            // An existing adapter is reused by replacing its items, so repeated calls don't pile
            // up tags; otherwise a new adapter is attached and then filled.
            if (tagView.adapter is TagAdapter<*>) {
                (tagView.adapter as TagAdapter<TagRelationBean>).clearAndAddAll(tagList)
            } else {
                val tagAdapter = TagAdapter<TagRelationBean>()
                val tagView = contentView.findViewById<FlowTagView>(R.id.flow_tag_view)
                tagView.adapter = tagAdapter
                tagAdapter.addAll(tagList)
            }
        }
        tagView.visibility = visibility
    }

    override fun setItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * For a sub-question the report button is hidden; otherwise it gets tag 1 and whatever
     * listener is stored at that moment.
     */
    fun setSonQuestion(isSonQuestion: Boolean) {
        var visibility = View.VISIBLE
        if (isSonQuestion) {
            visibility = View.GONE
        } else {
            contentView.findViewById<TextView>(R.id.tv_report_error).tag = 1
            contentView.findViewById<TextView>(R.id.tv_report_error).setOnClickListener(onItemClickListener)
        }
        contentView.findViewById<TextView>(R.id.tv_report_error).visibility = visibility
    }
}
