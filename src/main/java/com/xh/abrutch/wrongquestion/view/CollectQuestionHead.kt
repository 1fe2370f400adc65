/*
 * Header of a collected-question item, holding the collect icon, micro-lecture icon, collect-type
 * tag, collect time and status icons inside one inflated layout that getView returns. The setters
 * only change the visibility, images, text and backgrounds of child views. Clickable children get
 * a fixed integer tag (collect 2, micro-lecture 3, draft book 7) and the listener stored by
 * setItemClickListener at the moment the setter runs. setItemClickListener must therefore come
 * before setMicroLectureVisibility, setCollectType and setDraftBookClickListener.
 */
package com.xh.abrutch.wrongquestion.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.xh.abrutch.wrongquestion.constants.CollectTypes
import com.xh.abrustu.R
import com.xh.abrustu.questionlist.QuestionHead
import com.xh.common.util.TimeUtil
import com.xh.common.widget.FontTextView

import java.util.Date

class CollectQuestionHead(val parent: ViewGroup) : QuestionHead {
    /**
     * Hides the whole header for sub-questions, not just some of its children.
     */
    override fun isSonQuestion() {
        contentView.visibility = View.GONE
    }

    /**
     * This header shows no index, so the call is ignored.
     */
    override fun setQuestionIndex(index: String?) {
    }

    override fun getView(): View = contentView
    private val contentView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collect_question_head, parent, false)
    private var onItemClickListener: View.OnClickListener? = null

    override fun setMicroLectureVisibility(visible: Boolean) {
        contentView.findViewById<ImageView>(R.id.iv_micro_lecture).visibility = if (visible) View.VISIBLE else View.GONE
        // The split line copies the icon's visibility, so the two appear and disappear together.
        contentView.findViewById<View>(R.id.view_split).visibility = contentView.findViewById<ImageView>(R.id.iv_micro_lecture).visibility
        contentView.findViewById<ImageView>(R.id.iv_micro_lecture).tag = 3
        // If no listener has been stored yet, null is passed and clicks on the icon are not
        // handled.
        contentView.findViewById<ImageView>(R.id.iv_micro_lecture).setOnClickListener(onItemClickListener)
    }

    override fun setCollectTypeVisibility(visible: Boolean) {
        contentView.findViewById<ImageView>(R.id.iv_topic_collect).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCollectType(collectType: Int) {
        // Only 1 counts as collected; 0 or any other value shows the unchecked icon.
        val drawableRes = if (collectType == 1) {
            R.mipmap.collect_checked
        } else {
            R.mipmap.collect_unchecked
        }
        contentView.findViewById<ImageView>(R.id.iv_topic_collect).setImageResource(drawableRes)
        contentView.findViewById<ImageView>(R.id.iv_topic_collect).tag = 2
        contentView.findViewById<ImageView>(R.id.iv_topic_collect).setOnClickListener(onItemClickListener)
    }

    override fun setItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * 设置收藏时间
     */
    fun setCollectTime(collectTime: Long) {
        // collectTime is read by Date as epoch milliseconds.
        contentView.findViewById<TextView>(R.id.tv_record_time).text = TimeUtil.getYear2MinuteFromDate(Date(collectTime))
    }

    /**
     * 收藏记录
     */
    fun setCollectTag(defaultTypeOrder: Int, collectTagText: String) {
        val tvCollectType = contentView.findViewById<FontTextView>(R.id.tv_collect_type)
        tvCollectType.text = collectTagText
        // Maps the order code to a background: for example, 2 (TYPE_FALLIBLE) gives
        // shape_rec_b07276, while 0 or 4 fall through to shape_rec_8a9cbf. The text is set no
        // matter what the code is.
        when (defaultTypeOrder) {
            CollectTypes.TYPE_CLASSIC -> tvCollectType.setBackgroundResource(R.drawable.shape_rec_a98a58)
            CollectTypes.TYPE_FALLIBLE -> tvCollectType.setBackgroundResource(R.drawable.shape_rec_b07276)
            CollectTypes.TYPE_TEST_FREQUENTLY -> tvCollectType.setBackgroundResource(R.drawable.shape_rec_739151)
            else -> tvCollectType.setBackgroundResource(R.drawable.shape_rec_8a9cbf)
        }
    }

    fun setTopicDoingAndCloseAnswer(isTopicDoing: Boolean, isCloseAnswer: Boolean) {
        // The two flags are independent, so both icons can show at once.
        contentView.findViewById<ImageView>(R.id.iv_is_doing).visibility = if (isTopicDoing) View.VISIBLE else View.GONE
        contentView.findViewById<ImageView>(R.id.iv_close_answer).visibility = if (isCloseAnswer) View.VISIBLE else View.GONE
    }

    /**
     * 草稿本
     */
    fun setDraftBookClickListener() {
        contentView.findViewById<TextView>(R.id.tv_draft_book).tag = 7
        contentView.findViewById<TextView>(R.id.tv_draft_book).setOnClickListener(onItemClickListener)
    }
}
