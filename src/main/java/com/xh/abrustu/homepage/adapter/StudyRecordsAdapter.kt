/*
 * Binds study-record rows from the item_study_record layout, using synthetic view access inside
 * convert. Each bind fills the text fields and picks one of three action areas from the record's
 * game status. It then tags four clickable views with the record and attaches the one shared
 * listener to them, and alternates the row background. setAccuracyColor colors the accuracy text
 * by value ranges and falls back to a default color when the text can't be parsed.
 */
package com.xh.abrustu.homepage.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.common.bean.StudyRecordBean
import com.xh.common.util.TimeUtil
import com.xh.common.widget.FontTextView
import com.xh.xhcore.common.http.strategy.LogUtils
import java.sql.Date
import kotlinx.android.synthetic.main.item_study_record.view.*

class StudyRecordsAdapter :
        BaseQuickAdapter<StudyRecordBean, StudyRecordsAdapter.StudyRecordHolder>(
                R.layout.item_study_record, null
        ),
        LoadMoreModule {
    // One listener serves all four action views and finds the clicked record through the view's
    // tag. convert reads this field at bind time, so rows bound before it is assigned keep the old
    // value.
    var onRecordItemClickListener: View.OnClickListener? = null

    override fun convert(holder: StudyRecordHolder, item: StudyRecordBean) {
        AppMethodBeat.i(6198)
        holder.itemView.run {
            tv_subject_name.text = item?.subjectName
            tv_record_name.text = item?.bookName
            // submit is passed to Date(long) as epoch milliseconds, and a missing value shows
            // "--".
            tv_commit_time.text = item?.submit?.let {
                TimeUtil.getYear2MinuteFromDate(Date(it))
            } ?: "--"
            // The view shows "--" for a null accuracy, but setAccuracyColor gets the raw value,
            // and for null it picks the default color.
            tv_accuracy.text = item?.accuracy ?: "--"
            setAccuracyColor(tv_accuracy, item?.accuracy)
            // Status 5 shows the report card, status 1 shows continue-practice, and any other
            // status, including null, shows upload. A record with no game bean gets the
            // report-card layout. INVISIBLE keeps the hidden views' space in the layout.
            if (item?.studentGameBean != null) {
                when (item.studentGameBean?.status) {
                    5 -> {
                        layout_report_card.visibility = View.VISIBLE
                        tv_continue_practice.visibility = View.INVISIBLE
                        layout_upload.visibility = View.INVISIBLE
                    }
                    1 -> {
                        layout_report_card.visibility = View.INVISIBLE
                        tv_continue_practice.visibility = View.VISIBLE
                        layout_upload.visibility = View.INVISIBLE
                    }
                    else -> {
                        layout_report_card.visibility = View.INVISIBLE
                        tv_continue_practice.visibility = View.INVISIBLE
                        layout_upload.visibility = View.VISIBLE
                    }
                }
            } else {
                layout_report_card.visibility = View.VISIBLE
                tv_continue_practice.visibility = View.INVISIBLE
                layout_upload.visibility = View.INVISIBLE
            }
            // Tags and listeners are reset on every bind because row views are recycled across
            // records.
            tv_continue_practice.tag = item
            tv_continue_practice.setOnClickListener(onRecordItemClickListener)
            layout_upload.tag = item
            layout_upload.setOnClickListener(onRecordItemClickListener)
            tv_check_analysis.tag = item
            tv_check_analysis.setOnClickListener(onRecordItemClickListener)
            tv_report_card.tag = item
            tv_report_card.setOnClickListener(onRecordItemClickListener)
            // Even positions get white and odd ones get f9f9fb; for example, position 3 gives 3 %
            // 2 = 1, so the row is f9f9fb.
            setBackgroundColor(
                    resources.getColor(
                            if (holder.adapterPosition % 2 == 0) {
                                R.color.color_white
                            } else {
                                R.color.color_f9f9fb
                            }
                    )
            )
        }
        AppMethodBeat.o(6198)
    }

    private fun setAccuracyColor(tvAccuracy: FontTextView, accuracy: String?) {
        AppMethodBeat.i(6200)
        val color = if (accuracy.isNullOrEmpty() || accuracy.contains("-")) {
            R.color.color_333333
        } else {
            try {
                // Drop the trailing unit character before parsing the value
                val accuracyValue = accuracy.substring(0, accuracy.length - 1).toDouble()
                when {
                    accuracyValue < 60 -> R.color.color_d0021b
                    accuracyValue < 100 -> R.color.color_333333
                    else -> R.color.color_5ab948
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                tvAccuracy.setTextColor(tvAccuracy.context.resources.getColor(R.color.color_333333))
                AppMethodBeat.o(6200)
                return
            }
        }
        tvAccuracy.setTextColor(tvAccuracy.context.resources.getColor(color))
        AppMethodBeat.o(6200)
    }

    class StudyRecordHolder(view: View) : BaseViewHolder(view)
}
