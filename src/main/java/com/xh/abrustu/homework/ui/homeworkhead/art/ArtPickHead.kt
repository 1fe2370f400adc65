/*
 * Builds the header view for art homework where a given number of pieces is picked, for
 * homeworkType 2 and 6. It reuses the daily layout but hides the assignment-content row and has no
 * range click listener. The init block fills the static fields from AbstractHeadView.
 * updateHomeworkRange writes the count synchronously, so no background work or detach cleanup is
 * needed.
 */
package com.xh.abrustu.homework.ui.homeworkhead.art

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.homework.ui.homeworkhead.AbstractHeadView

class ArtPickHead(context: Context, extras: Bundle) : AbstractHeadView(context, extras) {
    private val mContentView: View

    override fun getView(): View {
        AppMethodBeat.i(6772)
        AppMethodBeat.o(6772)
        return mContentView
    }

    init {
        AppMethodBeat.i(6770)
        // The same layout as ArtDailyHead is inflated. The whole LinearLayout holding the
        // assignment content is hidden, which removes both the value and its row, so that text is
        // never set in initData.
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_art_daily, null, false)
        (mContentView.findViewById<TextView>(R.id.tv_assign_content).parent as LinearLayout).visibility =
            View.GONE
        mContentView.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            AppMethodBeat.i(6779)
            clickListener?.onDownloadBtnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(6779)
        }
        initData()
        AppMethodBeat.o(6770)
    }

    private fun initData() {
        AppMethodBeat.i(6773)
        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName
        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName
        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text =
            accuracyDemand
        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText
        // Same precedence as the daily head: deleted, then exempt, then closed. With no match the
        // status view stays as the layout defines it.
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
        AppMethodBeat.o(6773)
    }

    override fun updateHomeworkRange() {
        AppMethodBeat.i(6777)
        // Bundle.getInt returns 0 when the key is absent, so a missing count shows as zero pieces.
        val questionCount = extras.getInt("questionCount")
        mContentView.findViewById<TextView>(R.id.tv_homework_range).text = "指定${questionCount}篇"
        AppMethodBeat.o(6777)
    }

    /**
     * Index 0 true hides the button and index 1 picks the update label; the array needs at least
     * two entries.
     */
    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        AppMethodBeat.i(6775)
        mContentView.findViewById<TextView>(R.id.tv_download).visibility =
            if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text =
            if (bookDownloadStatus[1]) "更新" else "下载"
        AppMethodBeat.o(6775)
    }
}
