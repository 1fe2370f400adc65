/*
 * Handles the extra buttons on items in a wrong-question list, for lists hosted by
 * WrongTopicBookActivity. The kind of button is read from the clicked view's Int tag: one kind
 * asks the activity to show a draft, and two kinds open LookQuestionActivity. Both launches copy
 * every extra from the current activity's intent, then add the topic type, the book id, a
 * one-element question-id list and an ORIGIN_PAGE marker that selects the mode. Only the corrected
 * mode also passes oldQuestionsMap. grade, subjectId and bookId are passed to
 * UniversalQuestionClickManager, and bookId is read back from it.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xh.abrustu.homepage.ui.impl.LookQuestionActivity
import com.xh.abrustu.homepage.ui.impl.WrongTopicBookActivity
import com.xh.abrustu.questionlist.UniversalQuestionClickManager
import com.xh.common.db.questionBean.QuestionBean
import java.util.ArrayList
import java.util.HashMap

class WrongTopicClickManager(grade: Int, subjectId: Int, bookId: String?, private val topicType: Int, private val oldQuestionsMap: HashMap<String, String>?) : UniversalQuestionClickManager(grade, subjectId, bookId) {

    override fun onOtherItemClick(v: View, questionBean: QuestionBean) {
        // Both checks guard the casts below, so clicks from views without an Int tag, or from any
        // other host activity, do nothing.
        if (v.tag is Int && v.context is WrongTopicBookActivity) {
            val activity = v.context as WrongTopicBookActivity

            // The view tag holds the type of the clicked button
            when (v.tag as Int) {
                7 -> activity.clickOnShowDraft(questionBean.getQuestionId())
                9 -> clickOnCorrected(activity, questionBean)
                10 -> clickOnLookOrigin(activity, questionBean)
            }
        }
    }

    private fun clickOnCorrected(activity : FragmentActivity, questionBean : QuestionBean) {
        // A question without a studentQuestionBean is ignored, so the corrected page opens only
        // for questions that have one.
        if(questionBean.studentQuestionBean == null) {
            return
        }

        // A null or empty questionId also means nothing is launched.
        questionBean.questionId?.run {
            if(!isNullOrEmpty())
                startLookActivity(activity, arrayListOf(questionBean.questionId))
        }
    }

    private fun startLookActivity(activity : FragmentActivity, questionIds : ArrayList<String>) {
        val intent = Intent()
        // The host's extras are copied first, so any key set after this replaces a copied value
        // with the same name.
        intent.putExtras(activity.intent)
        intent.putExtra("KEY_TOPIC_TYPE", topicType)
        intent.putExtra("KEY_QUESTIONS_REVISED_MAP", oldQuestionsMap)
        intent.putExtra("KEY_BOOK_ID", bookId)
        // The id is always sent as an ArrayList, even when it holds a single question.
        intent.putExtra("KEY_QUESTION_ID", questionIds)
        intent.putExtra("ORIGIN_PAGE", "ORIGIN_PAGE_CORRECT")
        intent.setClass(activity, LookQuestionActivity::class.java)
        activity.startActivity(intent)
    }

    private fun clickOnLookOrigin(activity : FragmentActivity, questionBean : QuestionBean) {
        // This builds the same launch as startLookActivity, but without the revised-question map
        // and with a different ORIGIN_PAGE value.
        questionBean.questionId?.run {
            if (!isNullOrEmpty()) {
                val intent = Intent()
                intent.putExtras(activity.intent)
                intent.putExtra("KEY_TOPIC_TYPE", topicType)
                intent.putExtra("KEY_BOOK_ID", bookId)
                intent.putExtra("KEY_QUESTION_ID", arrayListOf(questionBean.questionId))
                intent.putExtra("ORIGIN_PAGE", "ORIGIN_PAGE_LOOK_ORIGIN")
                intent.setClass(activity, LookQuestionActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

}
