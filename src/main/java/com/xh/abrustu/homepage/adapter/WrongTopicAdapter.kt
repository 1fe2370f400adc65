/*
 * Shows wrong-answer questions in a list that can load more items. Each new view holder wraps a
 * QuestionListItemView that gets a WrongQuestionHead and the shared click manager. convert passes
 * the item to that view and then sets up its head. Difficulty, score and draft-book visibility in
 * the head depend on whether bookId is a Chinese-basic book. The head of a sub-question is left as
 * it is.
 */
package com.xh.abrustu.homepage.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.abrustu.homepage.presenter.impl.WrongTopicClickManager
import com.xh.abrustu.homepage.ui.impl.WrongQuestionHead
import com.xh.abrustu.questionlist.QuestionHead
import com.xh.abrustu.questionlist.QuestionListItemView
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.rules.ScoreLevelRule
import com.xh.common.util.BookUtil
import com.xh.common.util.TopicUtil

import java.util.Locale

/**
 * The base adapter gets layout id 0 because onCreateDefViewHolder builds each row view in code.
 */
class WrongTopicAdapter(val bookId: String?, private val clickManager: WrongTopicClickManager) : BaseQuickAdapter<QuestionBean, WrongTopicAdapter.QuestionViewHolder>(0), LoadMoreModule {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val itemView = QuestionListItemView(bookId, parent.context, parent)
        // The head is attached here so the type check in setQuestionHead passes; any other head
        // type makes that method return at once.
        itemView.questionHead = (WrongQuestionHead(parent.context,parent))
        itemView.clickManager = (clickManager)
        return QuestionViewHolder(itemView)
    }

    override fun convert(helper: QuestionViewHolder, item: QuestionBean) {
        helper.listItemView.setData(bookId,item)
        setQuestionHead(helper.listItemView.questionHead, item)
    }

    /**
     * 设置题目头
     */
    private fun setQuestionHead(questionHead: QuestionHead?, questionBean: QuestionBean) {
        // Any head that is not a WrongQuestionHead, null included, is left unchanged.
        if (questionHead !is WrongQuestionHead) {
            return
        }
        if (TopicUtil.isSonQuestion(questionBean.parentQuestionId)) {
            return
        }
		if (BookUtil.isChineseBasic(bookId)) {
            // The user-type text is wrapped in parentheses, and no second difficulty value is
            // passed.
            val difficultyString = String.format(Locale.getDefault(), "(%s)", ChineseBasicTopicUtil.getUserType(questionBean.questionUserType))
            questionHead.setDifficulty(difficultyString, null)
        }else{
            // getDifficultyText returns a pair, and both of its parts go to the head.
            val difficulty = TopicUtil.getDifficultyText(questionBean.difficulty)
            questionHead.setDifficulty(difficulty.first, difficulty.second)
        }
        if (BookUtil.isChineseBasic(bookId)) {
            questionHead.setScore(null)
        } else {
            // The single-question score gets a "分" suffix; for example, a score of 5 becomes "5分".
            questionHead.setScore(String.format(Locale.getDefault(), "%s分", ScoreLevelRule.getSingleProblemScore(bookId)))
        }
        //正在作答题
        if (questionBean.isTopicDoing) {
            // When answerFileList is null it counts as 0 files. The first icon follows the
            // multi-choice check in both branches. The second icon shows only while the question
            // is being answered, and the third shows only for an answered question with
            // isCloseAnswer set.
            questionHead.setHeadIconsVisible(if (TopicUtil.isMultiChoice(questionBean.questionSystemType, questionBean.answerFileList?.size?: 0)) View.VISIBLE else View.GONE,View.VISIBLE,View.GONE)
        } else {
            //已经作答过的
            questionHead.setHeadIconsVisible(if (TopicUtil.isMultiChoice(questionBean.questionSystemType, questionBean.answerFileList?.size?: 0)) View.VISIBLE else View.GONE,View.GONE,if (questionBean.isCloseAnswer)  View.VISIBLE else View.GONE)
        }
        if (BookUtil.isChineseBasic(bookId)) {
            questionHead.setDraftBookVisible(View.GONE)
        } else {
            questionHead.setDraftBookVisible(View.VISIBLE)
        }
		val isShowQuestionRevised = if (questionBean.isShowQuestionRevised) View.VISIBLE else View.GONE
		val isShowOriginQuestion = if (questionBean.isShowOriginQuestion) View.VISIBLE else View.GONE
		questionHead.setWrongCorrectVisibility(isShowQuestionRevised, isShowOriginQuestion)
    }

    /**
     * The holder keeps the item view so that convert can reach setData and questionHead.
     */
    class QuestionViewHolder(val listItemView:QuestionListItemView) : BaseViewHolder(listItemView.getView())
}
