/*
 * Builds the header card for daily spelling homework from a Bundle of extras and from base-class
 * values. The constructor inflates the layout, sends download and range taps to clickListener,
 * then fills the practice demand and the remaining labels. Callers later refresh the download
 * button and the range through the two override methods. updateHomeworkRange runs the catalog-name
 * lookup on an IO thread and writes the result on the main thread. It keeps that work in subscribe
 * so the detach listener can cancel it.
 */
package com.xh.abrustu.homework.ui.homeworkhead.spell

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.homework.db.HomeWorkDaoHelper
import com.xh.abrustu.homework.ui.homeworkhead.AbstractHeadView
import com.xh.common.db.DBForQuestionUtil
import com.xh.common.util.BookUtil
import com.xh.common.util.ChineseBasicUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.SpellWordsUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Unlike the advance task card, it shows no round count, target badge or proofreading mode.
 */
class SpellDailyHead(context: Context, extras: Bundle): AbstractHeadView(context, extras) {

    private val mContentView: View = LayoutInflater.from(context).inflate(R.layout.layout_spell_daily, null, false)

    /**
     * Set only when updateHomeworkRange gets past its book-existence check; otherwise it stays
     * null.
     */
    private var subscribe: Disposable? = null

    init {
        mContentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
            }

            // Cancelling on detach keeps a late result from being written into a view that is no
            // longer shown.
            override fun onViewDetachedFromWindow(v: View?) {
                if (subscribe != null && !subscribe!!.isDisposed) {
                    subscribe?.dispose()
                }
            }
        })
        mContentView.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            clickListener?.onDownloadBtnClick()
        }
        mContentView.findViewById<TextView>(R.id.tv_homework_range).setOnClickListener {
            clickListener?.onHomeworkAssignRangeClick()
        }
        setPracticeDemands()
        initData()
    }

    override fun getView(): View = mContentView

    private fun setPracticeDemands() {
        val timeLong = extras.getInt("timeLong")
        val questionTypeList = extras.getIntegerArrayList("questionTypeList")
        // Wording here puts the unit first, e.g. timeLong 8 on a non-spell book gives "每个字8秒，"
        // plus ChineseBasicUtil's question-type text, with no proofreading suffix.
        val timeStr = if (BookUtil.isSpellWords(extras.getInt("type"))) {
            "每个字母${timeLong}秒，${SpellWordsUtil.getQuestionTypeString(questionTypeList)}"
        } else {
            "每个字${timeLong}秒，${ChineseBasicUtil.getQuestionTypeString(questionTypeList)}"
        }
        mContentView.findViewById<TextView>(R.id.tv_practice_demand).text = timeStr
    }

    private fun initData() {
        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName

        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName

        // tagText fills the assigned-content label here rather than a goal label.
        mContentView.findViewById<TextView>(R.id.tv_assign_content).text = tagText

        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText

        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text = accuracyDemand

        // Earlier checks win: status 1 shows "已删除" even if the homework is exempt or closed.
        val statusText = if (status == 1) "已删除"
                else if (exempt) "已免做"
                else if (!openStatus) "已关闭"
                else null
        // When none of the three cases holds, the status label is not touched.
        if (statusText != null && statusText.isNotEmpty()) {
            mContentView.findViewById<TextView>(R.id.tv_homework_status).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.tv_homework_status).text = statusText
        }
    }



    /**
     * Index 0 decides visibility (true hides it) and index 1 decides the text, so an array shorter
     * than two entries throws.
     */
    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        mContentView.findViewById<TextView>(R.id.tv_download).visibility = if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text = if (bookDownloadStatus[1]) "更新" else "下载"
    }

    override fun updateHomeworkRange() {
        val bookId = extras.getString("bookId")
        // No query runs and subscribe is not replaced when the book is missing from the local
        // database.
        if (!DBForQuestionUtil.checkBookExist(bookId)) return
        val homeWorkId = extras.getString("homeWorkId")
        // A new call overwrites subscribe; only the latest query is cancelled on detach.
        subscribe = Observable.create<String> { emitter -> loadRangeNames(homeWorkId, bookId, emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        {
                            rangeNames ->
                            val sb = SpannableStringBuilder("$rangeNames >")
                            // Underline spans from 0 to length minus 2, which is exactly the
                            // names, e.g. "A, B" (length 4) becomes "A, B >" with 0..4 underlined.
                            sb.setSpan(UnderlineSpan(), 0, sb.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            mContentView.findViewById<TextView>(R.id.tv_homework_range).text = sb
                        },
                        {
                            // Errors from the catalog or name queries surface as an error toast
                            // with the throwable's message.
                            throwable -> CustomToastUtil.showErrorToast(throwable.message)
                        }
                )
    }

    companion object {
        // 加载范围catalogName
        private fun loadRangeNames(
            homeWorkId: String?,
            bookId: String?,
            emitter: ObservableEmitter<String>
        ) {
            val catalogList = HomeWorkDaoHelper().loadCatalogsByHomeWorkId(homeWorkId)
            val rangeCatalog = mutableListOf<String>()
            // A null or empty result from the homework DAO simply yields an empty id list.
            if (null != catalogList && !catalogList.isEmpty()) {
                for (catalogsBean in catalogList) {
                    rangeCatalog.add(catalogsBean.catalogId)
                }
            }
            val tCatalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId)
            // No catalog helper for this book means an empty string is emitted instead of an
            // error.
            val rangeNames = if (tCatalogHelper == null) "" else tCatalogHelper.queryCatalogNamesByCatalogIds(rangeCatalog)
            emitter.onNext(rangeNames)
            emitter.onComplete()
        }
    }
}
