/*
 * Fills the bottom panel of a question row with a rich-text analysis block, a flow of knowledge
 * tags and a report-error entry. Each setter derives its section's visibility from its input.
 * setReportVisibility attaches whichever listener is stored at that moment, so
 * setItemClickListener has to be called first, as the item view does.
 */
package com.xh.abrustu.questionlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.xh.abrustu.knowledgegraph.adapter.TagAdapter
import com.xh.common.R
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.util.KotlinUtils
import com.xh.common.widget.FlowTagView
import com.xh.richtext.XHRichText

class UniversalQuestionBottom(ctx: Context, parent: ViewGroup) : QuestionBottom {

    private val contentView = LayoutInflater.from(ctx).inflate(R.layout.layout_universal_question_bottom, parent, false)

    private var onItemClickListener: View.OnClickListener? = null

    override fun getView(): View = contentView

    /**
     * Null or empty content collapses the block with GONE. Otherwise the text is rendered through
     * KotlinUtils.setRichText before the block is shown.
     */
    override fun setAnalysis(content: String?) {
        contentView.apply {
            this.findViewById<FrameLayout>(R.id.ll_explain).visibility =
                if (content.isNullOrEmpty()) {
                    View.GONE
                } else {
                    findViewById<XHRichText>(R.id.tv_explain).apply {
                        KotlinUtils.setRichText(content, this)
                    }
                    View.VISIBLE
                }
        }
    }

    /**
     * An empty list uses INVISIBLE, so the tag area keeps its space, unlike the analysis block.
     */
    override fun setKnowledgeTags(tagList: List<TagRelationBean>?) {
        contentView.apply {
            findViewById<FlowTagView>(R.id.flow_tag_view).apply {

                visibility =
                    if (tagList.isNullOrEmpty()) {
                        View.INVISIBLE
                    } else {
                        // An existing TagAdapter is refilled with clearAndAddAll so that rebinding
                        // replaces the tags instead of appending. The first bind creates the
                        // adapter, assigns it, then adds the tags.
                        if (adapter is TagAdapter<*>) {
                            (adapter as TagAdapter<TagRelationBean>).apply {
                                clearAndAddAll(tagList)
                            }
                        } else {
                            val tagAdapter = TagAdapter<TagRelationBean>()
                            findViewById<FlowTagView>(R.id.flow_tag_view).apply {
                                adapter = tagAdapter
                            }
                            tagAdapter.addAll(tagList)
                        }
                        View.VISIBLE
                    }
            }
        }
    }

    override fun setReportVisibility(visible: Boolean) {
        contentView.apply {
            findViewById<LinearLayout>(R.id.ll_topic_report_error).apply {
                visibility = if (visible) {
                    // Tag 1 is the value the item listener routes to the report-error action.
                    tag = 1
                    setOnClickListener(onItemClickListener)
                    View.VISIBLE
                } else {
                    // Hidden with INVISIBLE, so the space stays reserved; the listener from an
                    // earlier visible bind remains attached.
                    View.INVISIBLE
                }
            }
        }
    }

    override fun setItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
