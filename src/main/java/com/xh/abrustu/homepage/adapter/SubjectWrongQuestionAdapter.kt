/*
 * Renders a paged list of wrong-answer questions, one row per QuestionBean, with load-more
 * support. convert copies three adapter-level settings onto the holder, then calls bindData.
 * bindData binds the header, the question body and the footer in that order, and each step
 * branches on whether the item is a sub-question. Each tappable view gets a bean in its tag and
 * the same shared onClickListener, so that one listener tells actions apart by view and reads the
 * tag. Most views are set visible or gone on both branches, so a reused row does not keep state
 * from an earlier item.
 */
package com.xh.abrustu.homepage.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.abrustu.R
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.util.KotlinUtils
import com.xh.common.util.TopicUtil
import com.xh.common.util.YunzuoyeTopicUtil
import com.xh.common.widget.DoSpellWordDialog
import com.xh.common.widget.FlowTagView
import com.xh.questiontype.QTQuestionView
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.richtext.XHRichText
import com.xh.view.ToastUtil
import java.util.Locale

class SubjectWrongQuestionAdapter : BaseQuickAdapter<QuestionBean, SubjectWrongQuestionAdapter.QuestionHolder>(R.layout.item_subject_wrong_question), LoadMoreModule {
    /**
     * Its only effect is on the 攻克 button: that button shows only when this flag is set and the
     * bean also has at least one tag relation.
     */
    var isKnowledgeSubject: Boolean = false  //是否是知识体系– 错题列表
    /**
     * The one listener given to every tappable view in the row. When it is null,
     * setOnClickListener(null) leaves those views with no listener, and the listening and tag
     * callbacks do nothing.
     */
    var onClickListener: View.OnClickListener? = null
    /**
     * When false, the "check all questions" entry is hidden in every row, even for questions that
     * have sub-question ids.
     */
    var checkAllSonQuestionsEnable: Boolean = true

    /**
     * The settings are copied on every bind because a holder is reused across items and the
     * adapter fields may change between binds.
     */
    override fun convert(helper: QuestionHolder, item: QuestionBean) {
        helper.isKnowledgeSubject = this.isKnowledgeSubject
        helper.checkAllSonQuestionsEnable = this.checkAllSonQuestionsEnable
        helper.onClickListener = this.onClickListener
        helper.bindData(item)
    }

    class QuestionHolder(view: View) : BaseViewHolder(view) {
        var checkAllSonQuestionsEnable = true

        /**
         * Holds the item being bound; all the bind helpers read it, so it must be assigned before
         * they run.
         */
        private var questionBean: QuestionBean? = null
        var isKnowledgeSubject = false
        var onClickListener: View.OnClickListener? = null

        fun bindData(questionBean: QuestionBean) {

            this.questionBean = questionBean
            // Son-question rows are decided only from parentQuestionId, and this one flag drives
            // the header, body and footer branches.
            val isSonQuestion = TopicUtil.isSonQuestion(questionBean.parentQuestionId)

            bindQuestionHead(isSonQuestion)

            bindQuestion(isSonQuestion)

            bindQuestionFooter(isSonQuestion)
        }


        private fun bindQuestionHead(isSonQuestion: Boolean) {

            if (isSonQuestion) {
                bindSonQuestionHead()
                return
            }

            //父题
            if (questionBean != null && questionBean!!.index > 1) {//大于第一道显示分割线
                itemView.findViewById<View>(R.id.son_divider_line).visibility = View.GONE
                itemView.findViewById<View>(R.id.parent_divider_line).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.son_divider_line).visibility = View.GONE
                itemView.findViewById<View>(R.id.parent_divider_line).visibility = View.GONE
            }

            val tvQuestionSource = itemView.findViewById<TextView>(R.id.tv_question_source)
            tvQuestionSource.visibility = View.VISIBLE
            tvQuestionSource.text = questionBean?.questionSource
            itemView.findViewById<TextView>(R.id.tv_question_index).text = "第" + questionBean?.index + "题"
            // The micro-lecture icon, the collect icon and the reanswer text all carry the bean as
            // their tag, so the shared listener knows which question was tapped.
            val visible = if (questionBean?.hasMicroLecture() == true) View.VISIBLE else View.GONE
            val ivMicroLecture = itemView.findViewById<ImageView>(R.id.iv_micro_lecture)
            ivMicroLecture.visibility = visible
            // 准备好所有的参数
            ivMicroLecture.tag = questionBean
            ivMicroLecture.setOnClickListener(onClickListener)
            val collectionIcon = if (questionBean?.getCollectType() == 1) //已收藏
                R.mipmap.collect_checked
            else
                R.mipmap.collect_unchecked

            val ivTopicCollect = itemView.findViewById<ImageView>(R.id.iv_topic_collect)
            ivTopicCollect.visibility = View.VISIBLE
            ivTopicCollect.setImageResource(collectionIcon)
            // 准备好所有的参数
            ivTopicCollect.tag = questionBean
            ivTopicCollect.setOnClickListener(onClickListener)


            itemView.findViewById<View>(R.id.iv_is_doing).visibility = if (questionBean?.isTopicDoing == true) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.iv_close_answer).visibility = if (questionBean?.isCloseAnswer == true) View.VISIBLE else View.GONE

            val tvReanswer =
                    itemView.findViewById<TextView>(R.id.tv_reanswer)
            tvReanswer.visibility = View.VISIBLE
            // 准备好所有的参数
            tvReanswer.tag = questionBean
            tvReanswer.setOnClickListener(onClickListener)

            // The split line is first hidden, then shown only if KotlinUtils.judgeViewListStatus
            // accepts the micro-lecture icon, whose visibility was set just above.
            itemView.findViewById<View>(R.id.view_split_one).visibility = View.GONE
            val views = arrayOf<View>(
                    itemView.findViewById<ImageView>(R.id.iv_micro_lecture))
            if (KotlinUtils.judgeViewListStatus(*views)) {
                itemView.findViewById<View>(R.id.view_split_one).visibility = View.VISIBLE
            }

            // The correct, overcome and note controls are set only for parent rows;
            // bindSonQuestionHead hides them for sub-questions.
            setCorrectAndOvercomeStatus()
        }


        /**
         * The number shows as parentIndex-index; for example, parentIndex 2 and index 3 give
         * "2-3". Every parent-only control is hidden, but the tags and listeners left by an
         * earlier bind are not changed.
         */
        private fun bindSonQuestionHead() {
            itemView.findViewById<View>(R.id.son_divider_line).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.parent_divider_line).visibility = View.GONE

            itemView.findViewById<View>(R.id.tv_question_source).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_question_index).text = String.format(Locale.getDefault(), "%d-%d", questionBean?.parentIndex, questionBean?.index)

            itemView.findViewById<View>(R.id.iv_micro_lecture).visibility = View.GONE
            itemView.findViewById<View>(R.id.view_split_one).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_topic_collect).visibility = View.GONE
            itemView.findViewById<View>(R.id.tv_correct_status).visibility = View.GONE
            itemView.findViewById<View>(R.id.tv_overcome).visibility = View.GONE
            itemView.findViewById<View>(R.id.tv_note).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_is_doing).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_close_answer).visibility = View.GONE
            itemView.findViewById<View>(R.id.tv_reanswer).visibility = View.GONE
        }


        private fun setCorrectAndOvercomeStatus() {
            val questionBean = this.questionBean
            itemView.findViewById<TextView>(R.id.tv_correct_status).visibility = View.VISIBLE
            // A correctStatus of 1 gives "已改正" in grey; any other value, including a null bean,
            // gives "未改正" in red.
            itemView.findViewById<TextView>(R.id.tv_correct_status).text = if (questionBean?.correctStatus == 1)
                "已改正"
            else
                "未改正"
            if (questionBean?.correctStatus == 1) {
                itemView.findViewById<TextView>(R.id.tv_correct_status).setTextColor(itemView.resources.getColor(R.color.color_999999))
            } else {
                itemView.findViewById<TextView>(R.id.tv_correct_status).setTextColor(itemView.resources.getColor(R.color.color_d0021b))
            }

            val overcome = itemView.findViewById<TextView>(R.id.tv_overcome)
            val visible = isKnowledgeSubject && !questionBean?.tagRelationBeans.isNullOrEmpty()

            if (visible) {
                // A conquered question shows plain grey text with no background and is made not
                // clickable. The else branch makes the view clickable again, because the row may
                // have shown a conquered item before.
                if (questionBean?.conquerStatus == 1) {
                    overcome.isClickable = false
                    overcome.text = "已攻克"
                    overcome.setTextColor(itemView.resources.getColor(R.color.color_999999))
                    overcome.background = null
                } else {
                    overcome.isClickable = true
                    overcome.text = "攻克"
                    overcome.setTextColor(itemView.resources.getColor(R.color.color_6c9fff))
                    overcome.setBackgroundResource(R.drawable.shape_stroke_blue)
                    // 准备好所有的参数
                    overcome.tag = questionBean
                    overcome.setOnClickListener(onClickListener)
                }

                overcome.visibility = View.VISIBLE
            } else {
                overcome.visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
            // An empty or null note shows "+ 便签" with the blue stroke; an existing note shows
            // "我的便签" with no background. Either way, taps reach the listener with the bean as the
            // tag.
            itemView.findViewById<TextView>(R.id.tv_note).text = if (questionBean?.note.isNullOrEmpty())
                "+ 便签"
            else
                "我的便签"
            if (questionBean?.note.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_note).setBackgroundResource(R.drawable.shape_stroke_blue)
            } else {
                itemView.findViewById<TextView>(R.id.tv_note).background = null
            }
            // 准备好所有的参数
            itemView.findViewById<TextView>(R.id.tv_note).tag = questionBean
            itemView.findViewById<TextView>(R.id.tv_note).setOnClickListener(onClickListener)
        }

        private fun bindQuestion(isSonQuestion: Boolean) {


            val ivPlayVoice = itemView.findViewById<ImageView>(R.id.iv_play_voice)
            // 2301：听力题
            val isListeningQuestion = questionBean?.questionUserType == 2301
            // The listener and tag are attached only for listening questions; for any other type
            // the icon is just hidden.
            if (isListeningQuestion) {
                ivPlayVoice.tag = questionBean
                ivPlayVoice.setOnClickListener(onClickListener)
            }
            ivPlayVoice.visibility = if (isListeningQuestion) View.VISIBLE else View.GONE

            val qtQuestion = buildQtQuestion(isSonQuestion)

            val questionView = itemView.findViewById<QTQuestionView>(R.id.qt_question_view)
            // Any exception from setting the question or its listeners is printed and its message
            // is shown in a long toast, so a question that fails to render does not stop the row
            // from binding.
            try {
                questionView.setQuestion(qtQuestion)
                // Tapping a stem image opens that image's URL in a photo dialog.
                questionView.setStemImgListener { url: String ->
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(questionView.context, url)
                }

                // Play and pause both make the same onClick(questionView) call, so the listener
                // gets the bean from this tag.
                questionView.tag = questionBean
                questionView.setQTListeningClickListener(object : QTQuestionView.IQTListeningClickListener {
                    override fun play() {
                        if (onClickListener != null) {
                            onClickListener!!.onClick(questionView)
                        }
                    }

                    override fun pause() {
                        if (onClickListener != null) {
                            onClickListener!!.onClick(questionView)
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showLong(questionView.context, e.message)
            }


        }

        /**
         * Picks the render mode. A question that is being done or is closed-book uses browse mode,
         * and this check comes before the son check. A sub-question uses finish mode. A parent
         * with a non-empty answer that is not "[]" uses finish mode; any other parent uses
         * teacher-browse mode. For example, a parent whose answer is "[]" is shown in
         * teacher-browse mode with no answer restored.
         */
        private fun buildQtQuestion(isSonQuestion: Boolean): QTQuestion {
            var isStudentAnswer = false
            val entityList = TopicUtil.getQTQuestionEntityList()
            val question: QTQuestion
            if (questionBean?.isTopicDoing == true || questionBean?.isCloseAnswer == true) {//做题中或闭卷时按浏览状态展示
                question = TopicUtil.getQtQuestionForBrowse(questionBean as QTQuestionContent?, entityList)
            } else if (isSonQuestion) {
                isStudentAnswer = true
                question = TopicUtil.getQtQuestionForFinish(questionBean as QTQuestionContent?, entityList)
            } else {//不是子题，父题大题分2种情况，一种是学生没有答，一种是学生答了
                val answer = questionBean?.studentQuestionBean?.studentAnswer
                if (!TextUtils.isEmpty(answer) && !TextUtils.equals(answer, "[]")) {
                    isStudentAnswer = true
                    question = TopicUtil.getQtQuestionForFinish(questionBean as QTQuestionContent?, entityList)
                } else {//没有作答,题型类似浏览状态
                    question = TopicUtil.getQtQuestionForTeacherBrowse(questionBean as QTQuestionContent?, entityList)
                }
            }

            // The student's answer is restored only in the finish-mode cases and only when a
            // studentQuestionBean exists. Scene 1 uses the Yunzuoye restore; every other scene
            // uses TopicUtil with a null first argument.
            if (questionBean?.studentQuestionBean != null && isStudentAnswer) {
                if (questionBean?.getScene() == 1) {
                    YunzuoyeTopicUtil.recoverStudentAnswerDataForYunzuoye(question, questionBean?.studentQuestionBean?.studentAnswer)
                } else {
                    TopicUtil.recoverStudentAnswerDataIml(null, question, questionBean?.studentQuestionBean?.studentAnswer)
                }
            }
            return question
        }

        private fun bindQuestionFooter(isSonQuestion: Boolean) {

            val explainContent = questionBean?.explainContent
            val llExplain = itemView.findViewById<FrameLayout>(R.id.ll_explain)
            // The explanation is hidden while a question is being done or is closed-book, which
            // matches those questions being shown in browse mode.
            if (!explainContent.isNullOrEmpty() && (questionBean?.isTopicDoing != true && questionBean?.isCloseAnswer != true)) {
                llExplain.visibility = View.VISIBLE
                val tvExplain = itemView.findViewById<XHRichText>(R.id.tv_explain)
                KotlinUtils.setRichText(questionBean?.explainContent!!, tvExplain as TextView?)
            } else {
                llExplain.visibility = View.GONE
            }


            val flowTagView = itemView.findViewById<FlowTagView>(R.id.flow_tag_view)
            val tagRelationBeans = questionBean?.tagRelationBeans
            if (tagRelationBeans.isNullOrEmpty()) {
                // INVISIBLE rather than GONE, so the tag area keeps its space even when there are
                // no tags.
                flowTagView.visibility = View.INVISIBLE
            } else {
                flowTagView.visibility = View.VISIBLE
                // A new TagAdapter is built on every bind, so the tags from a reused row are not
                // carried over.
                val tagAdapter = TagAdapter<TagRelationBean>()
                flowTagView.setAdapter(tagAdapter)
                tagAdapter.addAll(questionBean?.tagRelationBeans)
                // The tapped position indexes into the bean's current tag list. The
                // TagRelationBean found there goes into the clicked view's tag, so for tag taps
                // the listener receives a tag bean, not a QuestionBean.
                flowTagView.setOnTagClickListener { _, view, position ->
                    val tagRelationBeanList = questionBean!!.tagRelationBeans!!
                    val tags = tagRelationBeanList[position]
                    view.tag = tags
                    if (onClickListener != null) {
                        onClickListener!!.onClick(view)
                    }
                }
            }

            val tvCheckAllQuestions =
                    itemView.findViewById<TextView>(R.id.tv_check_all_questions)
            val checkAllQuestionsVisible: Boolean
            // The entry shows only when the adapter allows it and the question has at least one
            // sub-question id; only then are its tag and listener set.
            if (checkAllSonQuestionsEnable) {
                checkAllQuestionsVisible = !questionBean?.sonQuestionIds.isNullOrEmpty()
                if (checkAllQuestionsVisible) {
                    itemView.findViewById<TextView>(R.id.tv_check_all_questions).tag = questionBean
                    itemView.findViewById<TextView>(R.id.tv_check_all_questions).setOnClickListener(onClickListener)
                }
            } else {
                checkAllQuestionsVisible = false
            }
            tvCheckAllQuestions.visibility = if (checkAllQuestionsVisible) View.VISIBLE else View.GONE

            val llTopicReportError = itemView.findViewById<LinearLayout>(R.id.ll_topic_report_error)
            // Error reporting is offered only on parent rows; on sub-question rows it is hidden
            // and no listener is attached.
            if (!isSonQuestion) {
                llTopicReportError.tag = questionBean
                llTopicReportError.setOnClickListener(onClickListener)
            }
            llTopicReportError.visibility = if (isSonQuestion) View.GONE else View.VISIBLE
        }
    }
}
