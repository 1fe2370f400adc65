/*
 * Builds and fills the header view for art homework of the daily kind, also used for homeworkType
 * 5 and 7. The init block inflates the layout, sets the click listeners and fills the static text
 * from the fields of AbstractHeadView. After that, callers drive two updates:
 * updateDownloadBtnStatus sets the download button, and updateHomeworkRange writes the range line.
 * For most types the range line comes from a catalog query that runs on an IO thread and is posted
 * back to the main thread. The Disposable for that query is kept in subscribe and disposed when
 * the view detaches from its window, so a late result is dropped.
 */
package com.xh.abrustu.homework.ui.homeworkhead.art

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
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

class ArtDailyHead(context: Context, extras: Bundle, var isRangeClickable: Boolean = true) :
    AbstractHeadView(context, extras) {
    /**
     * The one inflated root, returned by getView; every child lookup goes through findViewById on
     * it.
     */
    private val mContentView: View
    /**
     * Holds the catalog-range subscription made by updateHomeworkRange; it stays null for
     * homeworkType 7 and when the book is missing.
     */
    private var subscribe: Disposable? = null

    override fun getView(): View {
        AppMethodBeat.i(6768)
        AppMethodBeat.o(6768)
        return mContentView
    }

    init {
        AppMethodBeat.i(6766)
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_art_daily, null, false)
        mContentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {

            }

            // Disposing here stops a pending catalog query from writing its result into a view
            // that has already left the window.
            override fun onViewDetachedFromWindow(v: View?) {
                AppMethodBeat.i(6745)
                // The comparison is false both when subscribe is null and when it is already
                // disposed, so either case skips dispose.
                if (subscribe?.isDisposed == false) {
                    subscribe?.dispose()
                }
                AppMethodBeat.o(6745)
            }
        })
        mContentView.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            AppMethodBeat.i(6776)
            clickListener?.onDownloadBtnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(6776)
        }
        // The flag is read only here, so changing isRangeClickable after construction neither adds
        // nor removes this listener.
        if (isRangeClickable) {
            mContentView.findViewById<TextView>(R.id.tv_homework_range).setOnClickListener {
                AppMethodBeat.i(6778)
                clickListener?.onHomeworkAssignRangeClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppMethodBeat.o(6778)
            }
        }
        // Runs last, once mContentView is assigned, so initData can look up its children.
        initData()
        AppMethodBeat.o(6766)
    }

    private fun initData() {
        AppMethodBeat.i(6769)
        mContentView.findViewById<TextView>(R.id.tv_homework_teacher).text = teacherName
        mContentView.findViewById<TextView>(R.id.tv_homework_book).text = bookName
        mContentView.findViewById<TextView>(R.id.tv_assign_content).text = tagText
        mContentView.findViewById<TextView>(R.id.tv_accuracy_demand).text =
            accuracyDemand
        mContentView.findViewById<TextView>(R.id.tv_homework_dead_line).text = deadLineText
        // The first match wins, so a deleted homework shows the deleted label even if it is also
        // exempt or closed. When nothing matches, the status view keeps the visibility set in the
        // layout.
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
        AppMethodBeat.o(6769)
    }

    /**
     * Index 0 true hides the button; index 1 picks the update label over the download label. The
     * array needs at least two entries.
     */
    override fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>) {
        AppMethodBeat.i(6771)
        mContentView.findViewById<TextView>(R.id.tv_download).visibility =
            if (bookDownloadStatus[0]) View.GONE else View.VISIBLE
        mContentView.findViewById<TextView>(R.id.tv_download).text =
            if (bookDownloadStatus[1]) "更新" else "下载"
        AppMethodBeat.o(6771)
    }

    override fun updateHomeworkRange() {
        AppMethodBeat.i(6774)
        val bookId = extras.getString("bookId")
        // When the book is not in the local question database, the range text is left untouched
        // and no query starts.
        if (!DBForQuestionUtil.checkBookExist(bookId)) {
            AppMethodBeat.o(6774)
            return
        }
        val homeworkType = extras.getInt("homeworkType")
        val homeWorkId = extras.getString("homeWorkId")
        // Type 7 needs no query: the text is the homework name plus a fixed suffix, and the
        // factory builds this type with the range not clickable.
        if (homeworkType == 7) {
            val homeworkName = extras.getString("homeworkName")
            mContentView.findViewById<TextView>(R.id.tv_homework_range).text = "${homeworkName}的错题"
        } else {
            subscribe = Observable.create<String> {
                AppMethodBeat.i(6781)
                // Runs on the IO scheduler; catalogIds keeps every catalog's id in the order the
                // beans were loaded, which is the input for the name lookup below.
                val catalogsBeans = HomeWorkDaoHelper().loadCatalogsByHomeWorkId(homeWorkId)
                val catalogIds = mutableListOf<String?>()
                val homeWorkCatalogBuilder = StringBuilder()
                if (!catalogsBeans.isNullOrEmpty()) {
                    catalogsBeans?.forEach { catalogsBean ->
                        catalogIds.add(catalogsBean.catalogId)
                        if ("0" == catalogsBean.parentCatalogId) {
                            homeWorkCatalogBuilder.append("${catalogsBean.catalogName}、")
                        }
                    }
                }
                val tCatalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId)
                // With no catalog helper for the book the result is an empty string, which takes
                // the else branch and emits an empty range.
                val catalogNames =
                    if (tCatalogHelper == null) "" else tCatalogHelper.queryCatalogNamesByCatalogIds(
                        catalogIds
                    )
                // Names are split on the ideographic comma and paired with catalogsBeans by
                // position. Example: names "A、B、C", two beans with counts 3 and 5, a non-art type
                // and homeworkType 1 give "A3篇、B5篇"; C is dropped by the size check.
                if (!catalogNames.isNullOrEmpty()) {
                    val split = catalogNames.split("、")
                    val builder = StringBuilder()
                    for (index in split.indices) {
                        if (index >= catalogsBeans!!.size) {
                            break
                        }
                        if (index != 0) {
                            builder.append("、")
                        }
                        builder.append(split[index])
                        // Per-catalog counts are appended only when BookUtil does not class the
                        // type as an art series and homeworkType is not 5.
                        if (!BookUtil.isArtSeries(extras.getInt("type")) && homeworkType != 5)
                            builder.append(catalogsBeans[index].count).append("篇")
                    }

                    it.onNext(builder.toString())
                } else {
                    it.onNext(catalogNames)
                }
                it.onComplete()

                AppMethodBeat.o(6781)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                AppMethodBeat.i(6782)
                // The text gains " >", and the span ends two characters before the end, so only
                // the range text is underlined. Example: "A3篇" becomes five characters, and the
                // underline covers 0 to 3.
                val text = "$it >"
                val builder = SpannableStringBuilder(text)
                builder.setSpan(
                    UnderlineSpan(),
                    0,
                    builder.length - 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mContentView.findViewById<TextView>(R.id.tv_homework_range).text = builder
                AppMethodBeat.o(6782)
            }, {
                AppMethodBeat.i(6783)
                CustomToastUtil.showErrorToast(it.message)
                AppMethodBeat.o(6783)
            })

        }
        AppMethodBeat.o(6774)
    }
}
