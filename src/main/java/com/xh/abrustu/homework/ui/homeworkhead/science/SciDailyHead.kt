/*
 * Builds the header view for daily-style science homework from one inflated layout. The
 * constructor forwards the download and, optionally, the range clicks to the inherited
 * clickListener. It then fills the fixed text fields from inherited properties.
 * updateHomeworkRange reads the Bundle extras and either writes the wrong-question label directly
 * or runs a background RxJava job that loads catalog rows and underlines the result on the main
 * thread. That job's Disposable is kept in subscribe and disposed when the content view leaves its
 * window, so a late result is dropped.
 */
package com.xh.abrustu.homework.ui.homeworkhead.science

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
import com.xh.common.util.CustomToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class SciDailyHead(context: Context, extras: Bundle, var isRangeClickable: Boolean = true) : AbstractHeadView(context, extras) {

    /**
     * A null parent with attachToRoot false means the view is not attached here; whoever takes
     * getView() must add it to a parent.
     */
    private val mContentView: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_science_daily, null, false)

    /**
     * Holds the latest range job from updateHomeworkRange so the detach listener can dispose it.
     */
    private var subscribe: Disposable? = null

    init {
        // Disposing on detach keeps the subscriber from calling findViewById and setting text on a
        // view that is no longer in a window.
        mContentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                if (subscribe != null && !subscribe!!.isDisposed) {
                    subscribe!!.dispose()
                }
            }

            override fun onViewAttachedToWindow(v: View) {
            }
        })
        // clickListener is nullable, so a click before it is set does nothing.
        mContentView.findViewById<TextView>(R.id.tv_download).setOnClickListener { v ->
            clickListener?.onDownloadBtnClick()
        }

        // The flag is read only once, during construction, so changing isRangeClickable later
        // neither adds nor removes this listener.
        if (isRangeClickable) {
            mContentView.findViewById<TextView>(R.id.tv_homework_range).setOnClickListener { v ->
                clickListener?.onHomeworkAssignRangeClick()
            }
        }

        // Runs last in init, after the listeners are set, and fills the views from the inherited
        // properties.
        initData()
    }

    override fun getView(): View {
        return mContentView
    }

    private fun initData() {
        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName
        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName
        mContentView.findViewById<TextView>(R.id.tv_assign_content).text = tagText
        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text = accuracyDemand
        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText

        // Order sets precedence: status 1 wins over exempt, and exempt wins over closed, so a
        // deleted and exempt homework shows only the deleted label.
        val statusText = when {
            status == 1 -> "已删除"
            exempt -> "已免做"
            !openStatus -> "已关闭"
            else -> null
        }
        // The status view is only ever shown here, never hidden, so when no label applies it keeps
        // the visibility set in the layout.
        if (!statusText.isNullOrEmpty()) {
            mContentView.findViewById<TextView>(R.id.tv_homework_status).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.tv_homework_status).text = statusText
        }
    }

    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        // Index 0 true hides the button and index 1 picks the update or download label, so the
        // array needs at least two elements.
        mContentView.findViewById<TextView>(R.id.tv_download).visibility = if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text = if (bookDownloadStatus[1]) "更新" else "下载"
    }

    override fun updateHomeworkRange() {
        val bookType = extras.getInt("type")
        val bookId = extras.getString("bookId")
        // Non-knowledge books stop here when their question database for bookId is missing;
        // knowledge books always go on.
        if (!BookUtil.isKnowledge(bookType) && !DBForQuestionUtil.checkBookExist(bookId)) {
            return
        }
        val homeworkCode = extras.getString("homeWorkId")
        val homeworkType = extras.getInt("homeworkType")
        // wrong-question homework
        if (homeworkType == 7) {

            val homeworkName = extras.getString("homeworkName")
            // The name comes from a string template, so a missing homeworkName shows as "null"
            // before the suffix.
            mContentView.findViewById<TextView>(R.id.tv_homework_range).text = "$homeworkName" + "的错题"
        } else {
            // The body runs on the io scheduler and emits exactly one string before completing.
            subscribe = Observable.create<String> {
                val catalogs = HomeWorkDaoHelper().loadCatalogsByHomeWorkId(homeworkCode)
                val catalogIdList = ArrayList<String>()
                val builder = StringBuilder()
                // Every catalog id is collected, but only top-level names (parent "0") are
                // appended, each followed by a separator.
                if (!catalogs.isNullOrEmpty()) {

                    catalogs.forEach { catalog ->
                        catalogIdList.add(catalog.catalogId)
                        if ("0" == catalog.parentCatalogId) {
                            builder.append(catalog.catalogName).append("、")
                        }
                    }
                }
                // Non-knowledge books ask the book's catalog helper for names of all collected
                // ids, giving "" when no helper exists; knowledge books use the joined top-level
                // names.
                val text = if (!BookUtil.isKnowledge(bookType)) {
                    val tCatalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId)
                    if (tCatalogHelper == null) {
                        ""
                    } else {
                        tCatalogHelper.queryCatalogNamesByCatalogIds(catalogIdList)
                    }
                } else {
                    // drop the trailing separator
                    if (builder.isNotEmpty())
                        // Drops the last separator: "A、B、" becomes "A、B".
                        builder.substring(0, builder.length - 1)
                    else
                        builder.toString()
                }
                it.onNext(text)
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ content ->
                        val builder = SpannableStringBuilder("$content >")
                        // The underline stops two characters before the end, so it covers the
                        // content but not the " >" marker: "AB" becomes "AB >" with span 0 to 2,
                        // and empty content gives an empty span.
                        builder.setSpan(UnderlineSpan(), 0, builder.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        mContentView.findViewById<TextView>(R.id.tv_homework_range).text = builder
                    }, { err ->
                        CustomToastUtil.showErrorToast(err.message)
                    })

        }
    }
}
