/*
 * Shows a subject's wrong questions in a swipe-to-refresh RecyclerView, under a header that
 * reflects the active filter conditions and a question count. The presenter holds the filters and
 * does the loading. It reports back through the view callbacks, which drive the refresh spinner,
 * replace or append adapter data and set the load-more state. Taps on list rows carry a
 * QuestionBean or TagRelationBean as the view tag and are routed to presenter actions by view id.
 * Event bus messages and collect callbacks patch single rows in place by question id, while a
 * deleted collect type only flags a full refresh for the next time the fragment becomes visible.
 */
package com.xh.abrustu.homepage.ui.impl

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.xh.abrustu.R
import com.xh.abrustu.homepage.adapter.SubjectWrongQuestionAdapter
import com.xh.abrustu.homepage.conditionselect.SelectionsBean
import com.xh.abrustu.homepage.interfaces.CollectEventListener
import com.xh.abrustu.homepage.presenter.impl.SubjectWrongQuestionListPresenter
import com.xh.abrustu.homepage.ui.ISubjectWrongQuestionListView
import com.xh.abrustu.networkapi.entity.CollectEventMsg
import com.xh.abrustu.networkapi.entity.NoteEventMsg
import com.xh.common.base.BaseFragment
import com.xh.common.bean.CorrectStatusMsg
import com.xh.common.conditionsSelect.SelectionsConstant
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.doexercise.beans.SelectQuestionBean
import com.xh.common.util.EventMsg
import com.xh.common.util.TimeUtil
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils
import com.xh.common.util.ViewHandler
import com.xh.common.widget.AccessoryPlayer

import java.util.Date

import kotlinx.android.synthetic.main.fragment_subject_wrong_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectWrongListFragment : BaseFragment<ISubjectWrongQuestionListView, SubjectWrongQuestionListPresenter>(), ISubjectWrongQuestionListView, View.OnClickListener, CollectEventListener {
    private var mAdapter: SubjectWrongQuestionAdapter? = null
    /**
     * Created on the first showListeningPlayer call and reused afterwards; it stays null until
     * then, so the player methods below check it first.
     */
    private var mPlayer: AccessoryPlayer? = null
    /**
     * Holds the most recently tapped question; it is assigned in onClick before any use.
     */
    private lateinit var questionBean: QuestionBean
    /**
     * Set by onCollectTypeDeleted and cleared by onUserVisible once the deferred refresh has been
     * started.
     */
    private var refreshDataWhenVisible = false

    override fun initPresenter(): SubjectWrongQuestionListPresenter {
        val arguments = arguments
        // Falls back to grade 0 when the fragment has no arguments bundle.
        val studentGrade = arguments?.getInt("KEY_STUDENT_GRADE") ?: 0
        return SubjectWrongQuestionListPresenter(activity?.intent?.extras, studentGrade)
    }

    override fun initView() {
    }

    /**
     * The list, adapter and listeners are wired for any host, but selections and the initial doing
     * list reach the presenter only when the host is SubjectWrongCollectActivity. With any other
     * host, presenter.selectionBean stays null and onUserVisible never refreshes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        iv_filter.setOnClickListener(this)
        swipe_refresh.setColorSchemeResources(R.color.color_6c9fff)
        swipe_refresh.setOnRefreshListener { presenter.onRefresh() }
        recycler_questions.layoutManager = LinearLayoutManager(activity)
        mAdapter = SubjectWrongQuestionAdapter()
        recycler_questions.adapter = mAdapter
        // Paging is driven by the adapter's load-more module; the presenter answers through
        // addData or onLoadMoreFailed.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { presenter.onLoadMore() }
        initEmptyView()
        // Row child views report their clicks to this fragment's onClick, which dispatches on
        // their tags.
        mAdapter?.onClickListener = this@SubjectWrongListFragment
        val activity = activity
        if (activity !is SubjectWrongCollectActivity) {
            return
        }
        val selectionBean = activity.getCurrentWrongSelectionBean()
        // Selections are applied before init, so the presenter already holds the filter when init
        // runs.
        updateSelections(selectionBean)
        presenter.init(activity.getTopicDoingList())
    }

    private fun initEmptyView() {
        // The layout is inflated against the RecyclerView only for layout params, with
        // attachToRoot false; the adapter attaches it when the list is empty.
        var emptyView = layoutInflater.inflate(R.layout.layout_wrong_question_empty, recycler_questions as ViewGroup?, false)
        val answerQuestion = emptyView?.findViewById<TextView>(R.id.tv_answer_question)
        val charSequence = SpannableStringBuilder("做题")
        // The underline covers the whole text, from 0 to its length.
        charSequence.setSpan(UnderlineSpan(), 0, charSequence.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        answerQuestion?.text = charSequence
        // Taps on this label go to the tv_answer_question branch of onClick.
        answerQuestion?.setOnClickListener(this@SubjectWrongListFragment)
        mAdapter?.setEmptyView(emptyView)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (presenter.selectionBean == null) {
            return
        }
        // The refresh runs once per pending flag, so several collect-type deletions while hidden
        // still cause a single reload.
        if (refreshDataWhenVisible) {
            swipe_refresh.isRefreshing = true
            presenter.onRefresh()
            refreshDataWhenVisible = false
        }
    }

    /**
     * Header labels are updated before the refresh, so they already show the new conditions while
     * loading runs.
     */
    fun onConditionsChanged(selectionsBean: SelectionsBean) {
        updateSelections(selectionsBean)
        presenter.onRefresh()
    }

    private fun updateSelections(selections: SelectionsBean) {
        presenter.selectionBean = selections
        // The time types 7, 30 and 120 get fixed labels. Any other value formats timeInterval[0]
        // and timeInterval[1] as millisecond timestamps joined by "-". If either end is null, the
        // label is left empty.
        tv_time_range.text = when (selections.selectTimeType) {
            7 -> "近7天"
            30 -> "近30天"
            120 -> "近120天"
            else -> {
                val startTime = selections.timeInterval?.get(0)
                val endTime = selections.timeInterval?.get(1)
                var timeRange = ""
                if (startTime != null && endTime != null) {
                    val start = TimeUtil.getYearMonthDayFromDate(Date(startTime), ".")
                    val end = TimeUtil.getYearMonthDayFromDate(Date(endTime), ".")
                    timeRange = "$start-$end"
                }
                timeRange
            }
        }
        // Indexes 0 to 4 select the header title for source, practice scene, wrong status,
        // overcome status and note status in turn.
        tv_source.text = SelectionsConstant.getHeadTitle(selections, 0)
        tv_practice_scene.text = SelectionsConstant.getHeadTitle(selections, 1)
        tv_wrong_question_status.text = SelectionsConstant.getHeadTitle(selections, 2)
        tv_overcome_status.text = SelectionsConstant.getHeadTitle(selections, 3)
        tv_note_status.text = SelectionsConstant.getHeadTitle(selections, 4)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun setKnowledgeUIControl(isKnowledgeSubject: Boolean) {
        mAdapter?.isKnowledgeSubject = (isKnowledgeSubject)
    }

    override fun layoutId(): Int = R.layout.fragment_subject_wrong_list

    override fun onRequestStart() {
        swipe_refresh.isRefreshing = true
    }

    override fun onRequestEnd() {
        swipe_refresh.isRefreshing = false
    }

    override fun onLoadMoreFailed() {
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * The list is replaced and load-more is enabled or disabled as the presenter decides; the
     * count is then rebuilt from the new list.
     */
    override fun setNewData(questionBeanList: MutableList<QuestionBean>?, enableLoadMore: Boolean) {
        mAdapter?.setNewData(questionBeanList)
        mAdapter?.loadMoreModule?.isEnableLoadMore = enableLoadMore
        setWrongQuestionCount()
    }

    /**
     * Only entries for which TopicUtil.isSonQuestion is false are counted. For example, 5 entries
     * of which 3 are son questions show "2道", and an empty list shows "0道".
     */
    private fun setWrongQuestionCount() {
        var wrongQuestionCount = 0
        val list = mAdapter?.data
        if (list != null && list!!.isNotEmpty()) {
            for (item in mAdapter?.data!!) {
                val sonQuestion = TopicUtil.isSonQuestion(item)
                if (!sonQuestion) {
                    wrongQuestionCount++
                }
            }
        }
        tv_wrong_question_count.text = "${wrongQuestionCount}道"
    }

    /**
     * A null or empty page turns load-more off instead of completing it, which ends paging. The
     * count is recomputed over all loaded data, not just the new page.
     */
    override fun addData(questionBeanList: MutableList<QuestionBean>?) {
        if (!questionBeanList.isNullOrEmpty()) {
            mAdapter?.addData(questionBeanList)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        }
        setWrongQuestionCount()
    }

    /**
     * Only the first row with a matching questionId is redrawn; nothing happens if the question is
     * not loaded.
     */
    override fun notifyQuestionCollectType(questionBean: QuestionBean) {
        val list = mAdapter?.data
        if (list == null || list!!.isEmpty()) {
            return
        }
        for ((index, bean) in mAdapter!!.data.withIndex()) {
            if (bean.questionId == questionBean.questionId) {
                mAdapter?.notifyItemChanged(index)
                break
            }
        }
    }

    override fun jumpMicroPlayer(localPath: String, lectureId: String?) {
        Utils.startLecturePlayer(localPath, lectureId, 1, activity as Activity?)
    }

    /**
     * reset runs before initView and setParams, so a reused player drops its previous state before
     * the new path is shown and played.
     */
    override fun showListeningPlayer(localPath: String) {
        if (mPlayer == null) {
            mPlayer = AccessoryPlayer()
        }
        mPlayer?.reset()?.initView(activity)?.setParams(localPath)?.show()
        mPlayer?.playOrPause()
    }

    override fun closeListeningPlayer() {
        if (mPlayer != null) {
            mPlayer?.closePlayer()
        }
    }

    override fun isListeningPlaying(): Boolean {
        return mPlayer != null && mPlayer!!.isPlaying
    }

    override fun stopListeningPlayer() {
        if (mPlayer != null) {
            mPlayer?.stop()
        }
    }

    override fun onClick(v: View) {
        // Clicks are ignored once the fragment is detached from its activity.
        var attachActivity = activity ?: return
        if (v.id == R.id.iv_filter) {
            // The filter drawer opens only while no refresh is running and only under
            // SubjectWrongCollectActivity.
            if (!swipe_refresh.isRefreshing && attachActivity is SubjectWrongCollectActivity) {
                attachActivity.openDrawerLayout()
            }
        } else if (v.id == R.id.tv_answer_question) {
            // The progress indicator is hidden after 2000 ms on a timer, independent of whether
            // startSubjectActivity succeeds.
            showProgress()
            ViewHandler.runOnMainDelayed(Runnable {
                hideProgress()
            }, 2000)
            presenter.startSubjectActivity(attachActivity)
        } else if (v.getTag() is QuestionBean) {
            questionBean = v.getTag() as QuestionBean
            when (v.id) {
                R.id.qt_question_view -> presenter.playListeningAudio(questionBean)
                R.id.iv_topic_collect -> presenter.collectQuestion(
                    questionBean,
                    attachActivity as Activity
                )

                R.id.ll_topic_report_error -> {
                    presenter.reportQuestionError(questionBean, attachActivity as Activity)
                }

                R.id.iv_micro_lecture -> {
                    presenter.playMicroLecture(questionBean, attachActivity)
                }

                R.id.iv_play_voice -> {
                    presenter.playChineseBasicAudio(questionBean)
                }

                R.id.tv_overcome -> {
                    presenter.overcomeQuestion(questionBean, attachActivity as Activity)
                }

                R.id.tv_note -> {
                    presenter.addOrShowNote(mAdapter?.data, questionBean, attachActivity as Activity)
                }

                R.id.tv_reanswer -> {
                    presenter.reanswerQuestion(questionBean, attachActivity as Activity)
                }

                R.id.tv_check_all_questions -> {
                    presenter.checkAllQuestions(attachActivity, questionBean)
                }
            }
        } else if (v.getTag() is TagRelationBean) {
            val tagRelationBean = v.getTag() as TagRelationBean
            presenter.startKnowledgePointDetailActivity(tagRelationBean, attachActivity as Activity)
        }
    }

    /**
     * Runs on the main thread because every branch mutates adapter data and notifies the
     * RecyclerView. Each action finds the row by question id, changes one field and redraws that
     * row. Unknown actions, unexpected payload types and questions that are not loaded are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(eventMsg: EventMsg) {
        when (eventMsg.action) {
            "NOTE_MSG_ACTION" -> {
                if (eventMsg.`object` is NoteEventMsg) {
                    val noteEventMsg = eventMsg.`object` as NoteEventMsg
                    val notePosition = getIndexOfQuestion(noteEventMsg.questionId)
                    if (notePosition != -1) {
                        mAdapter!!.data[notePosition].note = noteEventMsg.noteContent
                        mAdapter?.notifyItemChanged(notePosition)
                    }
                }
            }
            "KEY_WRONG_QUESTION_CORRECT" -> {
                if (eventMsg.`object` is CorrectStatusMsg) {
                    val correctStatusMsg = eventMsg.`object` as CorrectStatusMsg
                    val position = getIndexOfQuestion(correctStatusMsg.questionId)
                    if (position != -1) {
                        mAdapter!!.data[position].correctStatus = correctStatusMsg.right
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }
            "KEY_EXAM_OVERCOME_SUCCESS" -> {
                if (eventMsg.`object` is String) {
                    val questionId = eventMsg.`object` as String
                    val position = getIndexOfQuestion(questionId)
                    if (position != -1) {
                        // A successful overcome sets conquerStatus to 1 locally, without reloading
                        // from the presenter.
                        mAdapter!!.data[position].conquerStatus = 1
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Linear search returning the first matching position, or -1 when the list is empty or has no
     * match. For example, ids [a, b, c] and "c" give 2.
     */
    private fun getIndexOfQuestion(questionId: String): Int {
        var position = 0
        val list = mAdapter?.data
        if (list == null || list!!.isEmpty()) {
            return -1
        }
        for (item in mAdapter?.data!!) {
            if (item.questionId == questionId) {
                return position
            }
            position++
        }
        return -1
    }

    /**
     * The row is marked with collectType 2 and loses its typeId, then only that row is redrawn.
     */
    override fun onCancelQuestionCollectStatus(questionId: String) {
        val position = getIndexOfQuestion(questionId)
        if (position == -1) {
            return
        }
        val questionBean = mAdapter!!.data[position]
        questionBean.collectType = 2
        questionBean.typeId = null
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * typeId is always updated, but the row is redrawn only when collectType changes to 1. A new
     * typeId on a row that is already collected is stored without a redraw.
     */
    override fun onQuestionCollectTypeUpdated(collectEvent: CollectEventMsg) {
        val questionId = collectEvent.questionId
        val position = getIndexOfQuestion(questionId)
        if (position == -1) {
            return
        }
        val questionBean = mAdapter?.data?.get(position)
        questionBean?.typeId = collectEvent.primaryId
        if (questionBean?.collectType != 1) {
            questionBean?.collectType = 1
            mAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * The list is not touched here; a full reload is deferred to the next onUserVisible.
     */
    override fun onCollectTypeDeleted(collectEvent: CollectEventMsg) {
        refreshDataWhenVisible = true
    }

    fun getHideAnswerQuestionList(): List<SelectQuestionBean>? {
        return presenter.hideAnswerQuestionList
    }

    /**
     * Closing the player on pause keeps audio from playing while the fragment is not in the
     * foreground; onDestroy closes it again in case it was reopened.
     */
    override fun onPause() {
        super.onPause()
        closeListeningPlayer()
    }

    override fun onDestroy() {
        closeListeningPlayer()
        super.onDestroy()
    }
}
