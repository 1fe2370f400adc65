/*
 * Builds the header card for a spelling or character pick homework. It inflates one layout and
 * fills its labels from the extras Bundle and from values provided by AbstractHeadView, such as
 * teacherName, bookName, status and exempt. The init block runs in a fixed order: it wires the
 * download button, writes the practice demand, fills the data labels, then hides the redo row for
 * some homework types. Afterwards the two overrides refresh the download button and the range
 * label from outside.
 */
package com.xh.abrustu.homework.ui.homeworkhead.spell

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.homework.ui.homeworkhead.AbstractHeadView
import com.xh.common.util.BookUtil
import com.xh.common.util.ChineseBasicUtil
import com.xh.common.util.SpellWordsUtil

class SpellPickHead(context: Context, extras: Bundle) : AbstractHeadView(context, extras) {

    /**
     * The layout is inflated without a parent, so no root layout params are applied, and this one
     * view is what getView returns.
     */
    private val mContentView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_spell_pick, null, false)

    init {
        // clickListener is read when the click happens, so a listener assigned after construction
        // still gets clicks, and a null listener makes the click do nothing.
        mContentView.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            clickListener?.onDownloadBtnClick()
        }
        setPracticeDemands()
        initData()
        hideRedoOption()
    }

    override fun getView(): View = mContentView

    private fun setPracticeDemands() {
        // BookUtil.isSpellWords picks per-letter or per-character wording; both branches read the
        // same keys, and a missing timeLong gives 0. For example, timeLong 5 gives 每个字母5秒 followed
        // by the question-type text.
        mContentView.findViewById<TextView>(R.id.tv_practice_demand).text = if (BookUtil.isSpellWords(extras.getInt("type"))) {
            val stayTime = extras.getInt("timeLong")
            val questTypes = extras.getIntegerArrayList("questionTypeList")

            """每个字母${stayTime}秒，${SpellWordsUtil.getQuestionTypeString(questTypes)}"""
        } else {
            val stayTime = extras.getInt("timeLong")
            val questTypes = extras.getIntegerArrayList("questionTypeList")
            """每个字${stayTime}秒，${ChineseBasicUtil.getQuestionTypeString(questTypes)}"""
        }
    }

    private fun initData() {

        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName

        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName

        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText

        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text = accuracyDemand

        // The default is true, so the row reads 打开 unless the extras explicitly carry false.
        val wrongQuestionsSwitch = extras.getBoolean("KEY_WRONG_QUESTIONS_SWITCH", true)
        mContentView.findViewById<TextView>(R.id.tv_wrong_question_redo).text = if (wrongQuestionsSwitch) "打开" else "关闭"
        // The branch order sets the priority: status 1 beats exempt, and exempt beats a closed
        // homework; otherwise the status label keeps its layout state.
        val txt: String? = when {
            status == 1 -> "已删除"
            exempt -> "已免做"
            !openStatus -> "已关闭"
            else -> null
        }

        if (!txt.isNullOrEmpty()) {
            mContentView.findViewById<TextView>(R.id.tv_homework_status).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.tv_homework_status).text = txt
        }

    }

    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        // Index 0 hides the button and index 1 chooses 更新 over 下载, so the array needs at least two
        // elements.
        mContentView.findViewById<TextView>(R.id.tv_download).visibility = if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text = if (bookDownloadStatus[1]) "更新" else "下载"
    }

    override fun updateHomeworkRange() {
        // homework type 7 is a wrong-question homework
        mContentView.findViewById<TextView>(R.id.tv_homework_range).text = if (this.extras.getInt("homeworkType") == 7)
            // For other homework types the label shows the count, for example questionCount 20
            // gives 指定20词.
            this.extras.getString("homeworkName") + "的错题"
        else
            "指定" + this.extras.getInt("questionCount") + "词"
    }

    fun hideRedoOption() {
        if (extras.getInt("homeworkType") == 7
            && this.extras.getInt("sourceHomeworkType") != 2
        ) {
            // The cast expects the redo label's direct parent to be a LinearLayout, and hiding
            // that parent removes the whole row.
            val layout = mContentView.findViewById<TextView>(R.id.tv_wrong_question_redo).parent as LinearLayout
            layout.visibility = View.GONE
        }
    }

}
