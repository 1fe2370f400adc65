/*
 * Shows a paged list of collected questions, where each row is a question item view fitted with a
 * collect-style head and bottom and one shared click manager. For each item, convert checks
 * whether it is a son question and builds its QTQuestion through buildQtQuestion. It then hands
 * the question to the item view, binds the head only for non-son items and always binds the
 * bottom. buildQtQuestion picks a browse, teacher-browse or finish build and, where it applies,
 * puts the student's saved answer back afterwards. The head and bottom casts depend on
 * onCreateDefViewHolder having installed the concrete collect types.
 */
package com.xh.abrustu.homepage.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.homepage.bean.CollectQuestionListBean
import com.xh.abrustu.questionlist.QuestionBottom
import com.xh.abrustu.questionlist.QuestionHead
import com.xh.abrustu.questionlist.QuestionListItemView
import com.xh.abrustu.questionlist.UniversalQuestionClickManager
import com.xh.abrutch.wrongquestion.view.CollectQuestionBottom
import com.xh.abrutch.wrongquestion.view.CollectQuestionHead
import com.xh.common.util.TopicUtil
import com.xh.common.util.YunzuoyeTopicUtil
import com.xh.questiontype.bean.QTQuestion

class CollectQuestionsAdapter(grade: Int, val subjectId: Int) :
        BaseQuickAdapter<CollectQuestionListBean, CollectQuestionsAdapter.CollectQuestionHolder>(0),
        LoadMoreModule {
    /**
     * A single instance, built from the grade and subject, is handed to every item view created in
     * onCreateDefViewHolder.
     */
    private val clickManager: UniversalQuestionClickManager

    init {
        AppMethodBeat.i(6184)
        clickManager = UniversalQuestionClickManager(grade, subjectId, null)
        AppMethodBeat.o(6184)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CollectQuestionHolder {
        AppMethodBeat.i(6186)
        // The base class gets layout id 0, so each row view is built in code here instead of being
        // inflated.
        val itemView = QuestionListItemView(null, parent.context, parent).apply {
            questionHead = CollectQuestionHead(parent)
            questionBottom = CollectQuestionBottom(parent)
            clickManager = this@CollectQuestionsAdapter.clickManager
        }
        return CollectQuestionHolder(itemView).also {
            AppMethodBeat.o(6186)
        }
    }

    override fun convert(helper: CollectQuestionHolder, item: CollectQuestionListBean) {
        AppMethodBeat.i(6188)
        // This flag picks the build mode and also decides whether the head gets bound.
        val isSonQuestion: Boolean = TopicUtil.isSonQuestion(item)
        val qtQuestion: QTQuestion = buildQtQuestion(isSonQuestion, item)
        helper.listItemView.setData(isSonQuestion, item, qtQuestion)
        if (!isSonQuestion) {
            bindQuestionHead(helper.listItemView.questionHead, item)
        }
        bindQuestionBottom(isSonQuestion, helper.listItemView.questionBottom)
        AppMethodBeat.o(6188)
    }

    private fun buildQtQuestion(
            isSonQuestion: Boolean, questionBean: CollectQuestionListBean
    ): QTQuestion {
        AppMethodBeat.i(6191)
        // Whether the student's saved answer should be restored into the built question
        var hasAnswer = false
        // Case table: a topic still being done or a closed answer gives a browse build with no
        // answer restored; a son question gives a finish build with its answer restored; any other
        // question gives a teacher-browse build when it has no answer and a finish build when it
        // does.
        val qtQuestion: QTQuestion = if (questionBean.isTopicDoing || questionBean.isCloseAnswer) {
            TopicUtil.getQtQuestionForBrowse(questionBean, TopicUtil.getQTQuestionEntityList())
        } else {
            if (isSonQuestion) {
                hasAnswer = true
                TopicUtil.getQtQuestionForFinish(questionBean, TopicUtil.getQTQuestionEntityList())
            } else {
                val studentAnswer = questionBean.studentQuestionBean?.studentAnswer
                // An answer of "[]" counts as no answer, just like null or empty, so it gets the
                // teacher-browse build.
                hasAnswer = !studentAnswer.isNullOrEmpty() && "[]" != studentAnswer
                if (hasAnswer.not()) {
                    TopicUtil.getQtQuestionForTeacherBrowse(
                            questionBean, TopicUtil.getQTQuestionEntityList()
                    )
                } else {
                    TopicUtil.getQtQuestionForFinish(
                            questionBean, TopicUtil.getQTQuestionEntityList()
                    )
                }
            }
        }

        // Restoring runs on the built question, so it must come after the build. A son question
        // sets hasAnswer without checking studentAnswer.
        if (questionBean.studentQuestionBean != null && hasAnswer) {
            val scene = questionBean.scene
            // Scene 1 uses the Yunzuoye recovery. A null scene or any other value uses the general
            // recovery.
            if (scene != null && scene.toInt() == 1) {
                YunzuoyeTopicUtil.recoverStudentAnswerDataForYunzuoye(
                        qtQuestion, questionBean.studentQuestionBean?.studentAnswer
                )
            } else {
                TopicUtil.recoverStudentAnswerDataIml(
                        null, qtQuestion, questionBean.studentQuestionBean?.studentAnswer
                )
            }
        }
        return qtQuestion.also {
            AppMethodBeat.o(6191)
        }
    }

    private fun bindQuestionHead(
            questionHead: QuestionHead,
            item: CollectQuestionListBean
    ) {
        AppMethodBeat.i(6192)
        (questionHead as CollectQuestionHead).apply {
            getView().visibility = View.VISIBLE
            // When no collect time is set, 0 is passed instead.
            setCollectTime(item.collectTime ?: 0L)
            setCollectTag(item.defaultTypeOrder, item.collectTypeName)
            setTopicDoingAndCloseAnswer(item.isTopicDoing, item.isCloseAnswer)
            setDraftBookClickListener()
        }
        AppMethodBeat.o(6192)
    }

    private fun bindQuestionBottom(isSonQuestion: Boolean, questionBottom: QuestionBottom) {
        AppMethodBeat.i(6193)
        // Same cast assumption as the head: the bottom must be the CollectQuestionBottom set in
        // onCreateDefViewHolder.
        val collectQuestionBottom = questionBottom as CollectQuestionBottom
        collectQuestionBottom.setSonQuestion(isSonQuestion)
        AppMethodBeat.o(6193)
    }

    /**
     * The holder keeps the composite view so convert can reach its head and bottom, while the base
     * holder wraps only its root view.
     */
    class CollectQuestionHolder(val listItemView: QuestionListItemView) :
            BaseViewHolder(listItemView.getView())
}
