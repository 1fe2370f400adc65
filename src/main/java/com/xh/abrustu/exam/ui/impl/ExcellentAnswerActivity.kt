/*
 * Shows a question with its excellent answers and entries to teacher notes and the user's own
 * notes, as the view for ExcellentAnswerPresenter. initView sets up the list and click listeners,
 * then passes the intent extras to the presenter, which answers through initUI and refreshData.
 * Taps on note entries and the lecture link go to the presenter, answer images open a photo
 * dialog, and note-change events from the event bus keep the my-notes entry and noteUrl in step
 * with the saved note.
 */
package com.xh.abrustu.exam.ui.impl

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.xh.abrustu.R
import com.xh.abrustu.exam.adapter.ExcellentAnswerAdapter
import com.xh.abrustu.exam.bean.ExcellentAnswerBean
import com.xh.abrustu.exam.presenter.impl.ExcellentAnswerPresenter
import com.xh.abrustu.exam.ui.IExcellentAnswerView
import com.xh.abrustu.networkapi.entity.NoteEventMsg
import com.xh.common.base.BaseActivity
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.util.EventMsg
import com.xh.common.widget.DoSpellWordDialog
import kotlinx.android.synthetic.main.activity_excellent_answer.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExcellentAnswerActivity : BaseActivity<IExcellentAnswerView, ExcellentAnswerPresenter>(), IExcellentAnswerView, View.OnClickListener {

    override fun initPresenter() = ExcellentAnswerPresenter()

    /**
     * Passes the extras to the presenter only after the list and listeners are ready.
     */
    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.shape_gray_line))
        recycler_view.addItemDecoration(decoration)
        tv_teacher_notes.setOnClickListener(this)
        tv_my_notes.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        tv_head_center_title.setText(R.string.excellent_answer)
        (presenter as ExcellentAnswerPresenter).init(intent.extras)
    }


    override fun initUI(showTeacherNotes: Boolean, showMyNotes: Boolean) {
        tv_teacher_notes.visibility = when (showTeacherNotes) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        tv_my_notes.visibility = when (showMyNotes) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // The split line shows only when both entries are visible; with teacher notes shown and my
        // notes hidden it is GONE.
        val visibility = tv_teacher_notes.visibility == View.GONE || tv_my_notes.visibility == View.GONE
        view_split.visibility = when (visibility) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    override fun refreshData(qtQuestionList: List<QuestionBean>?, answerList: List<ExcellentAnswerBean>) {
        // True only for a non-null, non-empty list; otherwise the current adapter and list stay as
        // they were.
        if (qtQuestionList?.isEmpty() == false) {
            // A new adapter and listener are built on each call rather than updating the old
            // adapter.
            val adapter = ExcellentAnswerAdapter(qtQuestionList, answerList)
            recycler_view.adapter = adapter
            adapter.onChildClickListener = (object : ExcellentAnswerAdapter.OnChildClickListener {
                override fun onLectureClick() {
                    (presenter as ExcellentAnswerPresenter).onLectureClick(this@ExcellentAnswerActivity)
                }
                override fun onAnswerImgClick(url: String?) {
                    // Image taps open a centered photo dialog directly, without the presenter.
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(this@ExcellentAnswerActivity, url)
                }
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_excellent_answer
    }

    override fun isNeedHeadView() = false

    /**
     * Opts this screen in to the event bus so onMsgEvent can receive note changes.
     */
    override fun isRegisterEventBus() = true

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_teacher_notes -> (presenter as ExcellentAnswerPresenter).startTeacherNotesActivity(this)
            R.id.tv_my_notes -> (presenter as ExcellentAnswerPresenter).startMyNotesActivity(this)
            com.xh.abrutchrank.R.id.iv_close -> finish()
        }
    }

    /**
     * MAIN delivers the event on the UI thread, so the view changes below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: EventMsg) {
        //笔记内容变更时，更新“我的笔记”入口
        if ("NOTE_MSG_ACTION" == msg.action && msg.`object` is NoteEventMsg) {
            // Events for other questions are ignored.
            if ((presenter as ExcellentAnswerPresenter).questionId.equals((msg.`object` as NoteEventMsg).getQuestionId())) {
                val note: NoteEventMsg = msg.`object` as NoteEventMsg
                // Empty or null content clears noteUrl and hides both the my-notes entry and the
                // split line.
                if (TextUtils.isEmpty(note.getNoteContent())) {
                    (presenter as ExcellentAnswerPresenter).noteUrl = ("")
                    tv_my_notes.visibility = View.GONE
                    view_split.visibility = View.GONE
                } else {
                    (presenter as ExcellentAnswerPresenter).noteUrl = (note.getNoteContent())
                    tv_my_notes.visibility = View.VISIBLE
                    // Same rule as initUI: the split line appears only when teacher notes are
                    // visible too.
                    view_split.visibility = if (tv_teacher_notes.visibility == View.GONE) View.GONE else View.VISIBLE
                }
            }
        }
    }



}
