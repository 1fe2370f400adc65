/*
 * Builds one row of a question list by inflating a linear layout and inserting a replaceable head
 * view and bottom view into it. The row renders its question in one of three modes: browse,
 * finished with the student's answer replayed, or question only. The public setData(bookId, bean)
 * picks the mode and may replay the answer onto the QTQuestion. It then calls the three-argument
 * setData, which stores the bean and binds dividers, head, question body and bottom in that order.
 * Every clickable child shares one inner listener that reads the stored bean and forwards to
 * clickManager according to the clicked view's Int tag.
 */
package com.xh.abrustu.questionlist

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.common.R
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.util.TopicUtil
import com.xh.common.widget.DoSpellWordDialog
import com.xh.questiontype.QTQuestionView
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.view.ToastUtil

import java.util.Locale

class QuestionListItemView(
    val bookId: String?,
    val ctx: Context,
    parent: ViewGroup
) {

    /**
     * Inflated against parent for layout params but not attached, so getView decides where the row
     * goes.
     */
    private val contentView: View = LayoutInflater.from(ctx).inflate(R.layout.layout_question_list_item, parent, false);

    private var questionBean: QuestionBean? = null

    /**
     * Replaceable, but only the instance current at getView and setData time is inserted and
     * bound, so set it before both.
     */
    var questionHead: QuestionHead = UniversalQuestionHead(ctx, parent)

    var questionBottom: QuestionBottom = UniversalQuestionBottom(ctx, parent)

    /**
     * One instance is handed to the head, the bottom, the voice icon and the question view, so
     * every click goes through the same tag switch.
     */
    private val onItemClickListener: OnChildItemClickListener = OnChildItemClickListener()

    /**
     * While null, clicks reach only the SensorsData tracking call at the end of onClick.
     */
    var clickManager: QuestionClickManager? = null

    fun getView(): View {
        contentView.apply {
            val container = this as LinearLayout
            // A count of six means a head and a bottom were added by an earlier call. They are
            // removed first so repeated getView calls do not stack copies; index 2 is removed
            // before the last child so the last index is read after the first removal.
            if (container.childCount == 6) {
                container.removeViewAt(2)
                container.removeViewAt(container.childCount - 1)
            }

            container.addView(questionHead.getView(), 2)

            container.addView(questionBottom.getView())
        }
        return contentView
    }

    /**
     * Worked cases: isTopicDoing true takes the browse path with no replay. A finished child
     * question takes the finish path with replay. A finished parent whose answer is "[]" takes the
     * teacher-browse path with no replay.
     */
    fun setData(bookId: String?, questionBean: QuestionBean) {
        //判断当前小题是否为子题
        val isSonQuestion =
            TopicUtil.isSonQuestion(questionBean.parentQuestionId)
        //是否为浏览模式（做题中或关闭答案均为浏览模式）
        val isBrowse = questionBean.isTopicDoing || questionBean.isCloseAnswer
        // Assigned exactly once in each branch below, which is why it can be a val declared
        // without a value.
        val showRecoverData: Boolean
        val qtQuestion = if (isBrowse) {
            showRecoverData = false
            //浏览模式，显示题目
            TopicUtil.getQtQuestionForBrowse(
                (questionBean as QTQuestionContent),
                TopicUtil.getQTQuestionEntityList()
            )
        } else {
            if (isSonQuestion) {
                //作答完成模式，为子题，显示题目和结果
                showRecoverData = true
                TopicUtil.getQtQuestionForFinish(
                    (questionBean as QTQuestionContent),
                    TopicUtil.getQTQuestionEntityList()
                )
            } else {
                val studentAnswer =
                    if (questionBean.studentQuestionBean == null) {
                        null
                    } else {
                        questionBean.studentQuestionBean.studentAnswer
                    }
                // 作答为空或为 "[]" 时视为无学生作答，不做回显
                val hasStudentAnswer = !studentAnswer.isNullOrEmpty()
                        && !TextUtils.equals(studentAnswer, "[]")

                showRecoverData = hasStudentAnswer
                if (hasStudentAnswer) {
                    // 作答完成模式，为大题，显示题目和结果
                    TopicUtil.getQtQuestionForFinish(
                        (questionBean as QTQuestionContent),
                        TopicUtil.getQTQuestionEntityList()
                    )
                } else {
                    // 作答完成模式，为大题，无学生作答时仅显示题目
                    TopicUtil.getQtQuestionForTeacherBrowse(
                        (questionBean as QTQuestionContent),
                        TopicUtil.getQTQuestionEntityList()
                    )
                }
            }
        }

        // A child question sets showRecoverData to true without checking studentQuestionBean, so
        // this null check is what keeps that case from dereferencing null.
        if (showRecoverData && questionBean.studentQuestionBean != null) {
            TopicUtil.recoverStudentAnswerDataIml(
                bookId,
                qtQuestion,
                questionBean.studentQuestionBean.studentAnswer
            )
        }

        setData(isSonQuestion, questionBean, qtQuestion)
    }

    /**
     * 绑定题目数据并刷新视图
     */
    fun setData(
        isSonQuestion: Boolean,
        questionBean: QuestionBean,
        qtQuestion: QTQuestion
    ) {
        // Must come before the bind calls and before any click, because they all read this field
        // rather than the parameter.
        this.questionBean = questionBean
        contentView.apply {
            // 设置分割线
            when {
                isSonQuestion -> {
                    // 子题显示子分割线
                    findViewById<View>(R.id.son_divider_line).visibility = View.VISIBLE
                    findViewById<View>(R.id.parent_divider_line).visibility = View.GONE
                }
                // For example, index 1 shows no divider and index 2 shows the parent divider; the
                // child test comes first, so child questions never reach this check.
                questionBean.index > 1 -> {
                    // 非首道大题显示大题分割线
                    findViewById<View>(R.id.son_divider_line).visibility = View.GONE
                    findViewById<View>(R.id.parent_divider_line).visibility = View.VISIBLE
                }
                else -> {
                    // 首道大题不显示分割线
                    findViewById<View>(R.id.son_divider_line).visibility = View.GONE
                    findViewById<View>(R.id.parent_divider_line).visibility = View.GONE
                }
            }
        }
        bindQuestionHead(isSonQuestion)
        bindQuestion(qtQuestion)
        bindQuestionBottom(isSonQuestion)
    }

    /**
     * For example, a child with parentIndex 3 and index 2 is labelled "3-2", and a parent with
     * index 3 is labelled "第3题".
     */
    private fun bindQuestionHead(isSonQuestion: Boolean) {
        questionHead.setItemClickListener(onItemClickListener)
        val questionIndex: String
        if (isSonQuestion) {
            questionHead.isSonQuestion()
            questionIndex =
                String.format(
                    Locale.getDefault(),
                    "%d-%d",
                    questionBean?.parentIndex,
                    questionBean?.index
                )
        } else {
            // The micro-lecture and collect controls are configured only for parent questions; the
            // child branch leaves them to questionHead.isSonQuestion().
            questionHead.setMicroLectureVisibility(questionBean?.hasMicroLecture() ?: false)
            questionHead.setCollectTypeVisibility(true)
            questionHead.setCollectType(
                questionBean?.collectType ?: 0
            )
            questionIndex = "第${questionBean?.index}题"
        }
        questionHead.setQuestionIndex(questionIndex)
    }

    private fun bindQuestion(qtQuestion: QTQuestion) {
        contentView.apply {
            // 2301 为语文题型
            val isChinese = questionBean != null && 2301 == questionBean?.questionUserType
            if (isChinese) {
                findViewById<ImageView>(R.id.iv_play_voice).setTag(11) // 11 为点击语文朗读时触发
                findViewById<ImageView>(R.id.iv_play_voice).setOnClickListener(onItemClickListener)
            }
            // Set on every bind so a question of another type hides the icon. The listener
            // attached earlier stays on the hidden view.
            findViewById<ImageView>(R.id.iv_play_voice).visibility = if (isChinese) View.VISIBLE else View.GONE
            // Any exception while binding the question view is printed and shown as a long toast.
            // The statements after the failing one are skipped, so listeners may be left from an
            // earlier bind.
            try {
                findViewById<QTQuestionView>(R.id.qt_question_view).setQuestion(qtQuestion)
                findViewById<QTQuestionView>(R.id.qt_question_view).setStemImgListener { url: String? ->
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(
                        context,
                        url
                    )
                }
                // Tag 4 sends both play and pause below into the same listening case of the
                // dispatcher.
                findViewById<QTQuestionView>(R.id.qt_question_view).tag = 4
                findViewById<QTQuestionView>(R.id.qt_question_view).setQTListeningClickListener(object : QTQuestionView.IQTListeningClickListener {
                    override fun play() {
                        onItemClickListener.onClick(findViewById<QTQuestionView>(R.id.qt_question_view))
                    }

                    override fun pause() {
                        onItemClickListener.onClick(findViewById<QTQuestionView>(R.id.qt_question_view))
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showLong(context, e.message)
            }
        }
    }

    /**
     * 大题：显示【报错】
     */
    private fun bindQuestionBottom(isSonQuestion: Boolean) {
        questionBottom.setItemClickListener(onItemClickListener)
        // Analysis is withheld when it is empty or when the question is in browse mode (doing or
        // answer closed), matching the mode test in setData.
        val analysis = if (questionBean?.explainContent.isNullOrEmpty()
            || questionBean != null && questionBean?.isTopicDoing == true
            || questionBean != null && questionBean?.isCloseAnswer == true) {
            null
        } else {
            // Cannot be null here: a null bean makes explainContent null, which the first
            // condition already caught.
            questionBean!!.explainContent
        }

        questionBottom.setAnalysis(analysis)

        questionBottom.setKnowledgeTags(questionBean?.tagRelationBeans)

        questionBottom.setReportVisibility(!isSonQuestion)
    }

    /**
     * item点击事件
     */
    inner class OnChildItemClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A view without an Int tag, or a click before any setData, skips dispatch and is only
            // tracked.
            if (v.tag is Int && questionBean != null) {
                //按 tag 分发点击事件
                when (val flag = v.tag as Int) {
                    3 -> {
                        // 微课
                        clickManager?.onMicroLectureClick(questionBean!!.questionId, ctx)
                    }
                    2 -> {
                        // 错题本
                        clickManager?.onCollectTypeClick(bookId, questionBean!!, ctx)
                    }
                    4 -> {
                        // 播放听力音频
                        clickManager?.onListeningClick(bookId, questionBean!!.fileListeningUrl, ctx)
                    }
                    1 -> {
                        // 报错
                        clickManager?.onReportErrorClick(bookId, questionBean!!, ctx)
                    }
                    11 -> {
                        // 播放语文朗读音频
                        clickManager?.onPlayChineseBasicAudioClick(questionBean!!)
                    }
                    7 -> {
                        //查看涂鸦本
                        val questionId = questionBean!!.questionId ?: run {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        clickManager?.onDraftBookClick(questionId)
                    }
                    else -> clickManager?.onOtherItemClick(v, questionBean!!)
                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
