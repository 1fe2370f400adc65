/*
 * Builds the header for pick-style science homework by reusing the daily layout with the
 * assign-content row hidden. The constructor hides that row, forwards download clicks to the
 * inherited clickListener and fills teacher, book, accuracy, deadline and status from inherited
 * properties. updateHomeworkRange shows a question count taken straight from the extras, with no
 * database or background work, and no range click listener is set.
 */
package com.xh.abrustu.homework.ui.homeworkhead.science

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.homework.ui.homeworkhead.AbstractHeadView

class SciPickHead(context: Context, extras: Bundle) : AbstractHeadView(context, extras) {

    private val mContentView: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_science_daily, null, false)

    init {
        // Casts the TextView's direct parent to LinearLayout, so the layout must keep
        // tv_assign_content directly inside a LinearLayout or a ClassCastException is thrown.
        val box = mContentView.findViewById<TextView>(R.id.tv_assign_content).parent
        (box as LinearLayout).visibility = View.GONE

        mContentView.findViewById<TextView>(R.id.tv_download).setOnClickListener { v ->
            clickListener?.onDownloadBtnClick()
        }
        initData()
    }

    override fun getView(): View {
        return mContentView
    }

    private fun initData() {
        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName
        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName
        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text = accuracyDemand
        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText

        // Same precedence as the daily header: deleted, then exempt, then closed.
        val statusText = when {
            status == 1 -> "已删除"
            exempt -> "已免做"
            !openStatus -> "已关闭"
            else -> null
        }
        if (!statusText.isNullOrEmpty()) {
            mContentView.findViewById<TextView>(R.id.tv_homework_status).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.tv_homework_status).text = statusText
        }
    }

    override fun updateHomeworkRange() {
        // Bundle.getInt returns 0 when the key is absent, so the label then reports zero
        // questions.
        val questionCount = extras.getInt("questionCount")
        mContentView.findViewById<TextView>(R.id.tv_homework_range).text = "指定${questionCount}题"
    }

    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        // Index 0 hides the button and index 1 picks the label, so at least two flags are
        // required.
        mContentView.findViewById<TextView>(R.id.tv_download).visibility = if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text = if (bookDownloadStatus[1]) "更新" else "下载"
    }
}
