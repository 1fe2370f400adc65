/*
 * Builds and drives the header row shown above a question in the wrong-question list. The layout
 * is inflated once in the constructor, and every setter looks up its child view by id each time it
 * runs. Clickable items get an integer tag (3 lecture, 2 collect, 7 draft book, 9 or 10 on the
 * root view) and all share one click listener, which tells them apart by tag. Call
 * setItemClickListener before the visibility setters, because each setter attaches whatever
 * listener is stored at that moment. The divider is shown only when both the difficulty/score
 * group and the icon group have a visible item, and it is recomputed only inside
 * setHeadIconsVisible.
 */
package com.xh.abrustu.homepage.ui.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.questionlist.QuestionHead

class WrongQuestionHead : QuestionHead{

    /**
     * One listener serves every clickable item in the header. Views wired earlier keep the value
     * they were given, so a later call to setItemClickListener does not reach them.
     */
    private var onItemClickListener: View.OnClickListener? = null
    /**
     * Set in the constructor and never reset, which is why every method dereferences it with !!.
     */
    private var contentView: View? = null

    constructor(ctx: Context, parent: ViewGroup){
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view itself.
        contentView = LayoutInflater.from(ctx).inflate(R.layout.layout_wrong_topic_head, parent,false)
    }

    override fun getView(): View {
        return contentView!!
    }

    /**
     * Hides every info and action item, including the divider, and leaves only the index text. A
     * later call to setHeadIconsVisible recomputes the divider and can show it again.
     */
    override fun isSonQuestion() {
        //是否是子题
        contentView!!.findViewById<ImageView>(R.id.iv_topic_lecture).visibility = View.GONE
        contentView!!.findViewById<View>(R.id.view_head_item_divider).visibility = View.GONE
        contentView!!.findViewById<ImageView>(R.id.iv_topic_collect).visibility = View.GONE
        contentView!!.findViewById<TextView>(R.id.tv_topic_difficulty).visibility = View.GONE
        contentView!!.findViewById<TextView>(R.id.tv_topic_score).visibility = View.GONE
        contentView!!.findViewById<ImageView>(R.id.iv_multi_select).visibility = View.GONE
        contentView!!.findViewById<ImageView>(R.id.iv_doing_problem).visibility = View.GONE
        contentView!!.findViewById<ImageView>(R.id.iv_close_answer).visibility = View.GONE
        contentView!!.findViewById<TextView>(R.id.tv_topic_draft_book).visibility = View.GONE
        contentView!!.findViewById<TextView>(R.id.tv_question_corrected).visibility = View.GONE
        contentView!!.findViewById<TextView>(R.id.tv_look_origin_question).visibility = View.GONE
    }

    override fun setQuestionIndex(index: String?) {
        contentView!!.findViewById<TextView>(R.id.tv_index).text = index
    }

    override fun setMicroLectureVisibility(visible:Boolean) {
        val lectureView = contentView!!.findViewById<ImageView>(R.id.iv_topic_lecture)
        lectureView.visibility = if(visible) View.VISIBLE else View.GONE
        // Hiding the view does not remove a listener attached by an earlier call with visible
        // true.
        if(visible){
            lectureView.tag = 3
            lectureView.setOnClickListener(onItemClickListener)
        }
    }

     override fun setCollectTypeVisibility(visible:Boolean) {
        val collectView = contentView!!.findViewById<ImageView>(R.id.iv_topic_collect)
        collectView.visibility = if(visible) View.VISIBLE else View.GONE
        if(visible){
            collectView.tag = 2
            collectView.setOnClickListener(onItemClickListener)
        }
    }

    /**
     * 控制题头中难度、分数、签、问、草、答按钮间的分割线的显示隐藏
     */
    private fun setHeadItemDividerVisible() {
        // The INVISIBLE state used by setDifficulty for empty text counts as not visible here, the
        // same as GONE.
        val difficultyVisible = contentView!!.findViewById<TextView>(R.id.tv_topic_difficulty).visibility
        val scoreVisible = contentView!!.findViewById<TextView>(R.id.tv_topic_score).visibility
        val firstPartDividerVisible =
                (difficultyVisible == View.VISIBLE) || (scoreVisible == View.VISIBLE)

        val multiSelectVisible = contentView!!.findViewById<ImageView>(R.id.iv_multi_select).visibility
        val doingProblemVisible = contentView!!.findViewById<ImageView>(R.id.iv_doing_problem).visibility
        val answerClosedVisible = contentView!!.findViewById<ImageView>(R.id.iv_close_answer).visibility
        val secondPartDividerVisible =
                (multiSelectVisible == View.VISIBLE) || (doingProblemVisible == View.VISIBLE)
                        || (answerClosedVisible == View.VISIBLE)

        // For example, if the score is visible but all three icons are GONE, the second group is
        // false and the divider is hidden.
        contentView!!.findViewById<View>(R.id.view_head_item_divider).visibility =
                if (firstPartDividerVisible && secondPartDividerVisible) View.VISIBLE else View.GONE
    }

    override fun setCollectType(collectType: Int) {
        // 1 收藏  0 未收藏
        val drawableId = if (collectType == 1) R.mipmap.collect_checked else R.mipmap.collect_unchecked
        contentView!!.findViewById<ImageView>(R.id.iv_topic_collect).setImageResource(drawableId)
    }

    override fun setItemClickListener(onItemClickListener:View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setDifficulty(difficulty: String?, textColor: Int?) {
        val tvTopicDifficulty = contentView!!.findViewById<TextView>(R.id.tv_topic_difficulty)
        // INVISIBLE keeps the item's space in the row, unlike setScore, which uses GONE.
        if (difficulty.isNullOrEmpty()) {
            tvTopicDifficulty.visibility = View.INVISIBLE
        } else {
            tvTopicDifficulty.visibility = View.VISIBLE
            tvTopicDifficulty.text = difficulty
            if (textColor != null) {
                tvTopicDifficulty.setTextColor(textColor)
            }
        }
    }

    fun setScore(score: String?) {
        if (score.isNullOrEmpty()) {
            contentView!!.findViewById<TextView>(R.id.tv_topic_score).visibility = View.GONE
        } else {
            contentView!!.findViewById<TextView>(R.id.tv_topic_score).visibility = View.VISIBLE
            contentView!!.findViewById<TextView>(R.id.tv_topic_score).text = score
        }
    }

    /**
     * The arguments are raw View visibility constants. Set difficulty and score first, because the
     * divider check reads their current visibility.
     */
    fun setHeadIconsVisible(multipleVisible: Int, topicDoingVisible: Int, answerClosedVisible: Int) {
        contentView!!.findViewById<ImageView>(R.id.iv_multi_select).visibility = multipleVisible
        contentView!!.findViewById<ImageView>(R.id.iv_doing_problem).visibility = topicDoingVisible
        contentView!!.findViewById<ImageView>(R.id.iv_close_answer).visibility = answerClosedVisible

        setHeadItemDividerVisible()
    }

    fun setDraftBookVisible(draftVisibility: Int) {
        val draftBookButton = contentView!!.findViewById<TextView>(R.id.tv_topic_draft_book)
        draftBookButton.visibility = draftVisibility
        if (draftVisibility == View.VISIBLE) {
            draftBookButton.tag = 7
            draftBookButton.setOnClickListener(onItemClickListener)
        }
    }

    /**
     * Both items put their tag and listener on the root contentView, not on the text views. When
     * both are visible the second assignment wins, so a click anywhere on the header reports tag
     * 10.
     */
    fun setWrongCorrectVisibility(wrongCorrectVisibility: Int, lookOriginQuestionVisibility: Int) {
        contentView!!.findViewById<TextView>(R.id.tv_question_corrected).visibility = wrongCorrectVisibility
        if (wrongCorrectVisibility == View.VISIBLE) {
            contentView!!.tag = 9
            contentView!!.setOnClickListener(onItemClickListener)
        }

        contentView!!.findViewById<TextView>(R.id.tv_look_origin_question).visibility = lookOriginQuestionVisibility
        if (lookOriginQuestionVisibility == View.VISIBLE) {
            contentView!!.tag = 10
            contentView!!.setOnClickListener(onItemClickListener)
        }
    }
}
