/*
 * Inflates the header row of a question card and offers setters that show or hide its
 * micro-lecture and collect icons. Both icons share one click listener, and the view tag tells
 * them apart: 3 for micro-lecture, 2 for collect. setItemClickListener must come before the
 * visibility setters, since they attach whatever listener is held at that moment. The split view
 * shows only when both icons are visible.
 */
package com.xh.abrustu.questionlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.xh.common.R

class UniversalQuestionHead(ctx: Context, parent: ViewGroup) : QuestionHead {
    private var onItemClickListener: View.OnClickListener? = null
    /**
     * Inflated with attachToRoot false, so the caller adds getView() to a parent itself.
     */
    private val contentView: View = LayoutInflater.from(ctx).inflate(R.layout.layout_universal_question_head, parent, false)

    override fun getView(): View = contentView

    /**
     * Hides both icons and the split; a later visibility setter can show them again.
     */
    override fun isSonQuestion() {
        contentView.findViewById<ImageView>(R.id.iv_micro_lecture).visibility = View.GONE
        contentView.findViewById<ImageView>(R.id.iv_topic_collect).visibility = View.GONE
        contentView.findViewById<View>(R.id.view_split).visibility = View.GONE
    }

    override fun setQuestionIndex(index: String?) {
        contentView.findViewById<TextView>(R.id.tv_question_index).text = index
    }

    override fun setMicroLectureVisibility(visible: Boolean) {
        contentView.findViewById<ImageView>(R.id.iv_micro_lecture).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                tag = 3
                setOnClickListener(onItemClickListener)
            }
        }
    }

    override fun setCollectTypeVisibility(visible: Boolean) {
        // Reads the micro-lecture icon's current visibility, so setMicroLectureVisibility should
        // run first; e.g. lecture hidden and collect visible leaves the split gone.
        contentView.findViewById<View>(R.id.view_split).visibility = if (contentView.findViewById<ImageView>(R.id.iv_micro_lecture).visibility == View.VISIBLE && visible) View.VISIBLE else View.GONE

        contentView.findViewById<ImageView>(R.id.iv_topic_collect).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                tag = 2
                setOnClickListener(onItemClickListener)
            }
        }
    }

    /**
     * 1 shows the checked icon; any other value shows the unchecked one.
     */
    override fun setCollectType(collectType: Int) {
        contentView.findViewById<ImageView>(R.id.iv_topic_collect).setImageResource(
                if (collectType == 1) R.mipmap.collect_checked else R.mipmap.collect_unchecked
        )
    }

    override fun setItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
