/*
 * Builds a spelling homework header card from a Bundle of extras and from the base class's
 * teacher, book, deadline, goal and status values. The constructor inflates the layout, sends
 * download and range taps to the optional clickListener, fills the labels once and shows the max
 * round count. Callers later refresh the download button with updateDownloadBtnStatus and the
 * range with updateHomeworkRange. updateHomeworkRange reads catalog names on an IO thread and
 * posts the result to the main thread. It stores that work in subscribe, and the detach listener
 * disposes it.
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
import com.xh.common.widget.DrawableStateTextView

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SpellAdvanceTaskHead(context: Context, extras: Bundle): AbstractHeadView(context, extras) {

    /**
     * Inflated with no parent, so the caller gets it through getView and decides where to attach
     * it.
     */
    private val mContentView: View = LayoutInflater.from(context).inflate(R.layout.layout_spell_advance_task, null, false)
    /**
     * Holds the last range query from updateHomeworkRange; stays null until that method passes its
     * book check.
     */
    private var subscribe: Disposable? = null

    init {
        mContentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
            }

            // Disposing here means a range result that arrives after the card leaves the window is
            // not delivered to the TextView.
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
        // Bundle.getInt gives 0 when the key is absent, so a missing count shows "0"; 9999 or more
        // shows "不限" (unlimited), e.g. 30 shows "30".
        val maxCount: Int = extras.getInt("maxCount")
        mContentView.findViewById<TextView>(R.id.tv_max_round_num)
                .setText(if (maxCount >= 9999) "不限" else {
                    try {
                       maxCount.toString()
                    }catch (e: Exception) {
                        e.printStackTrace()
                        "不限"
                    }
                })
        initData()
    }

    override fun getView(): View = mContentView

    private fun setPracticeDemands() {
        val timeLong = extras.getInt("timeLong")
        val questionTypeList = extras.getIntegerArrayList("questionTypeList")
        // The spell-words branch counts per letter and the other branch per character, e.g.
        // timeLong 5 gives "5秒/字母，" followed by the question-type text from SpellWordsUtil.
        val timeStr = if (BookUtil.isSpellWords(extras.getInt("type"))) {
            "${timeLong}秒/字母，${SpellWordsUtil.getQuestionTypeString(questionTypeList)}"
        } else {
            "${timeLong}秒/字，${ChineseBasicUtil.getQuestionTypeString(questionTypeList)}"
        }
        // Only proofModel 1 gives the per-question label; 0, a missing key or any other value
        // gives the global one.
        val checkProofModel = if (extras.getInt("proofModel") == 1) "单题校对" else "全局校对"
        mContentView.findViewById<TextView>(R.id.tv_practice_demand).text = timeStr + "，" + checkProofModel
    }

    private fun initData() {
        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName

        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName

        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText

        mContentView.findViewById<TextView>(R.id.tv_task_goal).text = tagText

        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text = accuracyDemand

        // A missing "isTarget" key reads as false, so the badge shows "未达标" (not reached) and is
        // not selected.
        val isTarget = extras.getBoolean("isTarget")
        mContentView.findViewById<DrawableStateTextView>(R.id.tv_homework_task_status).setOnSelect(isTarget)
        mContentView.findViewById<DrawableStateTextView>(R.id.tv_homework_task_status).text = if (isTarget) "已达标" else "未达标"

        // Checked in order, so status 1 shows "已删除" even when exempt is set, and "已关闭" appears
        // only when the first two checks fail.
        val statusText = if (status == 1) "已删除"
                else if (exempt) "已免做"
                else if (!openStatus) "已关闭"
                else null
        // With no status text the label is left untouched, keeping whatever visibility the layout
        // gives it.
        if (statusText != null && statusText.isNotEmpty()) {
            mContentView.findViewById<TextView>(R.id.tv_homework_status).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.tv_homework_status).text = statusText
        }
    }



    /**
     * Needs at least two entries: index 0 true hides the button, index 1 true labels it "更新"
     * (update), otherwise "下载" (download).
     */
    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        mContentView.findViewById<TextView>(R.id.tv_download).visibility = if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text = if (bookDownloadStatus[1]) "更新" else "下载"
    }

    override fun updateHomeworkRange() {
        val bookId = extras.getString("bookId")
        // If the book is not in the local question database, the method returns without querying,
        // and the range label keeps its old text.
        if (!DBForQuestionUtil.checkBookExist(bookId)) return
        val homeWorkId = extras.getString("homeWorkId")
        // Each call replaces subscribe, so the detach listener disposes only the most recent
        // query.
        subscribe = Observable.create<String> { emitter -> loadRangeNames(homeWorkId, bookId, emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        {
                            rangeNames ->
                            val sb = SpannableStringBuilder("$rangeNames >")
                            // The end index leaves the trailing " >" out of the underline, e.g.
                            // "Unit 1" becomes "Unit 1 >" (length 8) with 0..6 underlined; an
                            // empty name underlines nothing.
                            sb.setSpan(UnderlineSpan(), 0, sb.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            mContentView.findViewById<TextView>(R.id.tv_homework_range).text = sb
                        },
                        {
                            // An exception thrown inside loadRangeNames arrives here on the main
                            // thread and is shown as an error toast.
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
            // Runs on the IO scheduler; a null or empty catalog list leaves rangeCatalog empty,
            // and that empty list is still passed to the name query.
            val catalogList = HomeWorkDaoHelper().loadCatalogsByHomeWorkId(homeWorkId)
            val rangeCatalog = mutableListOf<String>()
            if (null != catalogList && !catalogList.isEmpty()) {
                for (catalogsBean in catalogList) {
                    rangeCatalog.add(catalogsBean.catalogId)
                }
            }
            val tCatalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId)
            // With no catalog helper for the book, an empty name is emitted, and the label shows
            // only " >".
            val rangeNames = if (tCatalogHelper == null) "" else tCatalogHelper.queryCatalogNamesByCatalogIds(rangeCatalog)
            // Emits exactly one value and then completes, so the subscriber updates the label once
            // per call.
            emitter.onNext(rangeNames)
            emitter.onComplete()
        }
    }
}
