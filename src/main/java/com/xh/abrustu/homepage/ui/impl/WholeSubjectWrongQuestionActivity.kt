/*
 * Shows a list of wrong-answered questions in a RecyclerView and hands each row action to the
 * presenter, which handles loading, audio, notes, collecting and error reports. The presenter is
 * built from the intent extras and started at the end of initView. It then calls back into this
 * activity through setNewData, setMainTitle and the player methods. Row clicks carry a
 * QuestionBean or TagRelationBean in the view's tag. EventBus messages on the main thread update
 * single items in the adapter's data by question id and redraw them.
 */
package com.xh.abrustu.homepage.ui.impl

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xh.abrustu.R
import com.xh.abrustu.homepage.adapter.SubjectWrongQuestionAdapter
import com.xh.abrustu.homepage.presenter.impl.WholeSubjectWrongQuestionPresenter
import com.xh.abrustu.homepage.ui.IWholeSubjectWrongQuestionView
import com.xh.abrustu.networkapi.entity.CollectEventMsg
import com.xh.abrustu.networkapi.entity.NoteEventMsg
import com.xh.common.base.BaseActivity
import com.xh.common.bean.CorrectStatusMsg
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.util.EventMsg
import com.xh.common.util.Utils
import com.xh.common.widget.AccessoryPlayer
import kotlinx.android.synthetic.main.activity_whole_subject_wrong_question.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WholeSubjectWrongQuestionActivity : BaseActivity<IWholeSubjectWrongQuestionView, WholeSubjectWrongQuestionPresenter>(), IWholeSubjectWrongQuestionView, View.OnClickListener {
    private var adapter: SubjectWrongQuestionAdapter? = null
    /**
     * Assigned only in onClick when the tag is a QuestionBean, so the collect-update handler must
     * check isInitialized, because an event can arrive before any row was clicked.
     */
    private lateinit var questionBean: QuestionBean
    /**
     * Created on the first listening request and reused after that; until then the close, stop and
     * isPlaying methods do nothing or report false.
     */
    private var player: AccessoryPlayer? = null

    override fun initPresenter(): WholeSubjectWrongQuestionPresenter {
        return WholeSubjectWrongQuestionPresenter(intent.extras)
    }

    override fun initView() {
        recycler_question.layoutManager = LinearLayoutManager(this)
        adapter = SubjectWrongQuestionAdapter()
        adapter?.checkAllSonQuestionsEnable = (false)
        recycler_question.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_empty_view)
        // This activity listens for every row view, and the presenter is started only after this
        // line, because its callbacks write through the adapter and would be dropped while it is
        // null.
        adapter?.onClickListener = this
        (presenter as WholeSubjectWrongQuestionPresenter).init()
    }

    override fun setMainTitle(index: Int) {
        // The index goes straight into the title, so 3 gives "第3题".
        mHeadWidget.setTitleText("第${index}题")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_whole_subject_wrong_question
    }

    override fun setNewData(questionBeanList: List<QuestionBean>) {
        // The list is copied into a mutable list because the event handlers below change its items
        // in place.
        adapter?.setNewData(questionBeanList.toMutableList())
    }

    override fun showListeningPlayer(localPath: String) {
        if (player == null) {
            player = AccessoryPlayer()
        }
        // Resetting before setParams lets a reused player switch to the new file; playOrPause then
        // toggles playback once the player is shown.
        player?.reset()?.initView(this)?.setParams(localPath)?.show()
        player?.playOrPause()
    }

    override fun closeListeningPlayer() {
        player?.closePlayer()
    }

    override fun isListeningPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun stopListeningPlayer() {
        player?.stop()
    }

    /**
     * Clicks whose tag is neither bean type are ignored, and a QuestionBean with an unknown view
     * id is still stored as the current question.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        if (tag is QuestionBean) {
            questionBean = tag
            when (v.id) {
                // The row views of SubjectWrongQuestionAdapter (all R packages share one table).
                R.id.tv_overcome -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).overcomeQuestion(questionBean)
                }
                R.id.tv_reanswer -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).reanswerQuestion(questionBean)
                }
                com.xh.abrutchrank.R.id.iv_topic_collect -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).collectQuestion(questionBean, this)
                }
                com.xh.abrutchrank.R.id.qt_question_view -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).playListeningAudio(questionBean)
                }
                com.xh.abrutchrank.R.id.iv_micro_lecture -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).playMicroLecture(questionBean, this)
                }
                com.xh.abrutchrank.R.id.iv_play_voice -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).playChineseBasicAudio(questionBean)
                }
                // The whole adapter list is passed along with the clicked question.
                R.id.tv_note -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).addOrShowNote(adapter?.data, questionBean, this)
                }
                com.xh.abrutchrank.R.id.ll_topic_report_error -> {
                    (presenter as WholeSubjectWrongQuestionPresenter).reportQuestionError(questionBean, this)
                }
            }
        } else if (tag is TagRelationBean) {
            (presenter as WholeSubjectWrongQuestionPresenter).startKnowledgePointDetailActivity(tag, this)
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(eventMsg: EventMsg) {
        // Each branch casts the payload by type, and a payload of the wrong type is dropped
        // silently.
        when (eventMsg.action) {
            "KEY_WRONG_QUESTION_CORRECT" -> {
                val any: Any? = eventMsg.`object`
                if (any is CorrectStatusMsg) {
                    val correctStatusMsg = any
                    val index = getIndexOfQuestion(correctStatusMsg.questionId)
                    if (index != -1) {
                        // A result other than -1 means the adapter existed when it was searched,
                        // since getIndexOfQuestion returns -1 when it is null.
                        adapter!!.data[index].correctStatus = correctStatusMsg.right
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
            "EVENT_COLLECT_UPDATE" ->{
                val any: Any? = eventMsg.`object`
                if (any is CollectEventMsg) {
                    val collectUpdate = any
                    // Only statuses 2 and 3 are handled, and only for the last clicked question.
                    // Status 2 sets collectType to 1; status 3 changes it to 2 only when it was 1.
                    // The whole list is redrawn because the row index is not looked up.
                    if (collectUpdate.status == 3 || collectUpdate.status == 2) {
                        if (::questionBean.isInitialized && TextUtils.equals(questionBean.questionId,collectUpdate.questionId)){
                            questionBean.typeId = collectUpdate.primaryId
                            if (collectUpdate.status == 2) {
                                if (questionBean.collectType != 1) {
                                    questionBean.collectType = 1
                                }
                            } else if (collectUpdate.status == 3) {
                                if (questionBean.collectType == 1) {
                                    questionBean.collectType = 2
                                }
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            "NOTE_MSG_ACTION" ->{
                val any: Any? = eventMsg.`object`
                if (any is NoteEventMsg) {
                    val noteMsg = any
                    val index = getIndexOfQuestion(noteMsg.questionId)
                    if (index != -1) {
                        // The note text replaces the stored note on the matching row only.
                        adapter!!.data[index].note = noteMsg.noteContent
                        adapter?.notifyItemChanged(index)
                    }
                }
            }

            "KEY_EXAM_OVERCOME_SUCCESS" ->{
                val any: Any? = eventMsg.`object`
                // The payload here is the question id itself, not a message object.
                if (any is String) {
                    val questionId = any
                    val index = getIndexOfQuestion(questionId)
                    if (index != -1) {
                        // A successful overcome is recorded as conquerStatus 1, and only that row
                        // is redrawn.
                        adapter!!.data[index].conquerStatus = 1
                        adapter?.notifyItemChanged(index)
                    }
                }

            }
            else ->{
            }
        }
    }

    /**
     * Linear search that returns the first match. For example, ids [a, b, c] and "b" give 1. It
     * returns -1 when the adapter is null, the list is empty or no id matches.
     */
    private fun getIndexOfQuestion(questionId: String): Int {
        val mDatas = adapter?.data
        if (mDatas != null && mDatas.isNotEmpty()) {
            for (i in mDatas.indices) {
                if (mDatas[i].questionId == questionId) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Changes no data: it only redraws the first row whose id matches the given bean.
     */
    override fun notifyQuestionCollectType(questionBean: QuestionBean) {
        val mDatas = adapter?.data
        if (mDatas != null && mDatas.isNotEmpty()) {
            for (i in mDatas.indices) {
                if (mDatas[i].questionId == questionBean.questionId) {
                    adapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun jumpMicroPlayer(localPath: String, lectureId: String?) {
        Utils.startLecturePlayer(localPath, lectureId,1, this)
    }

    /**
     * The presenter's own cleanup runs after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        (presenter as WholeSubjectWrongQuestionPresenter).onDestroy()
    }
}
