/*
 * Shows the user's study records in a RecyclerView with pull-to-refresh and load-more. Loading,
 * uploading and navigation are left to StudyRecordsPresenter, which answers through the
 * IStudyRecordsView methods. The adapter and listeners are attached in onActivityCreated. The
 * first refresh runs when the fragment first becomes visible, and another runs on resume after the
 * user leaves to continue a practice. Every presenter call casts to StudyRecordsPresenter, which
 * holds because initPresenter creates that type.
 */
package com.xh.abrustu.homepage.ui.impl

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.xh.abrustu.R
import com.xh.abrustu.homepage.adapter.StudyRecordsAdapter
import com.xh.abrustu.homepage.presenter.impl.StudyRecordsPresenter
import com.xh.abrustu.homepage.ui.IStudyRecordsView
import com.xh.common.base.BaseFragment
import com.xh.common.bean.StudyRecordBean
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.SpannableStringBuilderUtil
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.common.widget.FontTextView
import com.xh.common.widget.SelectQuestionJudgeDialog
import com.xh.xhcore.common.base.XhBasePresenter
import java.util.Date

class StudyRecordsFragment : BaseFragment<IStudyRecordsView, XhBasePresenter<IStudyRecordsView>>(), IStudyRecordsView, View.OnClickListener {

    private var mAdapter: StudyRecordsAdapter? = null
    /**
     * Cleared only after the delayed first refresh actually runs, so a skipped attempt is retried
     * on the next onUserVisible.
     */
    private var firstLoad = true
    /**
     * Set when a practice is continued and consumed by the next onResume, so returning to this
     * screen reloads the records.
     */
    private var loadDataOnResume = false

    override fun initPresenter() : XhBasePresenter<IStudyRecordsView> {
        return initStudyRecordsPresenter() as XhBasePresenter<IStudyRecordsView>
    }

    /**
     * Returns the concrete type; initPresenter widens it to the base presenter type the base class
     * expects.
     */
    fun initStudyRecordsPresenter() : StudyRecordsPresenter {
        return StudyRecordsPresenter()
    }

    override fun initView() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_study_records
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When a rootView from an earlier creation exists and the current view has no swipe
        // layout, rootView is rebound and reused instead of inflating a new layout.
        if (rootView != null && view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout) == null) {
            ButterKnife.bind(this, rootView)
            return rootView
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setColorSchemeResources(R.color.color_6c9fff)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
            (presenter as StudyRecordsPresenter).onRefresh()
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_records).layoutManager = LinearLayoutManager(activity)
        mAdapter = StudyRecordsAdapter()
        // Load-more results come back through addDataList or onLoadMoreFailed.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            (presenter as StudyRecordsPresenter).onLoadMore()
        }

        // The adapter sends item clicks to onClick below, with the record in the view's tag.
        mAdapter?.onRecordItemClickListener = (this)
        requireView().findViewById<RecyclerView>(R.id.recycler_records).adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_view)
    }

    override fun onResume() {
        super.onResume()

        if(loadDataOnResume) {
            // The spinner is shown by hand because this refresh is not started by a swipe gesture.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = true
            (presenter as StudyRecordsPresenter).onRefresh()
            loadDataOnResume = false
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (firstLoad) {
            // The refresh is posted 50 ms later. If by then the view is gone or has no swipe
            // layout, it returns and leaves firstLoad true.
            rootView.postDelayed({
                run {
                    if(view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout) == null) {
                        return@postDelayed
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = true
                    (presenter as StudyRecordsPresenter).onRefresh()
                    firstLoad = false
                }
            }, 50)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setRecordStartTime(timeOnline: Long, count: Int) {
        val timeStr = TimeUtil.getYea2DayCHNFromDate(Date(timeOnline))
        // The formatting helper receives the date string, the full sentence that contains it, and
        // a color.
        val builder = SpannableStringBuilderUtil.create(timeStr, "从${timeStr}开始，您共提交了", resources.getColor(R.color.color_151515))
        requireView().findViewById<TextView>(R.id.tv_records_start_time).text = builder
        requireView().findViewById<FontTextView>(R.id.tv_records_count).text = count.toString()
        requireView().findViewById<TextView>(R.id.tv_records_unit).visibility = View.VISIBLE
    }

    override fun hideRecordStartTime() {
        requireView().findViewById<TextView>(R.id.tv_records_start_time).text = ""
        requireView().findViewById<FontTextView>(R.id.tv_records_count).text = ""
        // INVISIBLE rather than GONE keeps the unit label's space, so the header layout does not
        // shift.
        requireView().findViewById<TextView>(R.id.tv_records_unit).visibility = View.INVISIBLE
    }

    override fun onRefreshComplete() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = false
    }

    override fun onLoadMoreFailed() {
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    override fun setDataList(studyRecordList: List<StudyRecordBean>) {
        // The refresh spinner stops before the list is replaced, whether the refresh came from a
        // swipe, resume or first visibility.
        onRefreshComplete()
        mAdapter?.setNewData(studyRecordList?.toMutableList() as MutableList<StudyRecordBean>?)
        // If the new page does not fill the list, load-more is switched off so it does not fire at
        // once.
        mAdapter?.loadMoreModule?.checkDisableLoadMoreIfNotFullPage()
    }

    override fun addDataList(data: List<StudyRecordBean>) {
        // An empty page means the end of the records, so paging is turned off. Any non-empty page
        // is appended and marked complete, which allows the next request.
        if(data.isEmpty()) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        } else {
            mAdapter?.addData(data)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onClick(v: View) {
        // Clicks after the fragment has detached from its activity are ignored.
        val context = activity ?: return
        // Taps repeated too quickly under this throttle key are dropped, so one tap cannot start
        // the same action twice.
        if(Utils.isFastDoubleClickForSecond("check_record_click")) {
            return
        }
        // Every clickable item view must carry a StudyRecordBean tag; otherwise this cast throws.
        val studyRecordBean = v.tag as StudyRecordBean
        // The view id picks the action. Any id other than the three listed opens the report card
        // for the record's game.
        when (v.id) {
            R.id.layout_upload -> {
                (presenter as StudyRecordsPresenter).uploadOneGame(studyRecordBean.studentGameBean)
            }
            R.id.tv_check_analysis -> {
                (presenter as StudyRecordsPresenter).toQuestionListActivity(studyRecordBean.gameId, context)
            }
            R.id.tv_continue_practice -> {
                // The flag is set before launching the practice, so the records reload when the
                // user comes back.
                loadDataOnResume = true
                (presenter as StudyRecordsPresenter).continuePractice(studyRecordBean, context)
            }
            else -> {
                (presenter as StudyRecordsPresenter).toReportCardActivity(studyRecordBean.gameId, context)
            }
        }
    }

    override fun showTipsDialog() {
        // The dialog has a title, a message and one confirm button, with no cancel button and no
        // listener.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity as Activity?, "提示", "好像太难了。不要着急，先深入学习知识点后再来做题。", "好的，知道了", null)
    }

    override fun onUploadSuccess() {
        CustomToastUtil.showSuccessToast("上传成功")
    }

    override fun onUploadFailed() {
        CustomToastUtil.showErrorToast("上传失败")
    }
}
