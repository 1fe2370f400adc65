/*
 * Shows a paged list of a subject's collected questions by connecting a swipe-refresh layout and a
 * load-more adapter to SubjectCollectListPresenter, which answers through setNewData, addData,
 * onRefreshComplete and onLoadMoreFailed. The host SubjectWrongCollectActivity supplies the filter
 * drawer, the topic list and the condition selector. The first load waits for the first
 * onUserVisible call, and initializationCompleted keeps it from running again. Collect events
 * either edit adapter rows in place or go to the presenter. An update for a question that is not
 * in the list, received while hidden, sets needRefreshData so the next visible call reloads.
 */
package com.xh.abrustu.homepage.ui.impl

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xh.abrustu.R
import com.xh.abrustu.homepage.adapter.CollectQuestionsAdapter
import com.xh.abrustu.homepage.bean.CollectQuestionListBean
import com.xh.abrustu.homepage.interfaces.CollectEventListener
import com.xh.abrustu.homepage.presenter.impl.SubjectCollectListPresenter
import com.xh.abrustu.homepage.ui.ISubjectCollectListView
import com.xh.abrustu.networkapi.entity.CollectEventMsg
import com.xh.common.base.BaseFragment
import com.xh.common.doexercise.beans.SelectQuestionBean
import kotlinx.android.synthetic.main.fragment_subject_collect_list.*

/**
 * 科目收藏错题列表fragment
 */
class SubjectCollectListFragment: BaseFragment<ISubjectCollectListView, SubjectCollectListPresenter>(), ISubjectCollectListView,CollectEventListener {
    //适配器
    private var mAdapter: CollectQuestionsAdapter? = null

    //标记是否需要刷新数据
    var needRefreshData = false

    //标记是否已经初始化完成
    var initializationCompleted = false

    /**
     * 创建presenter
     */
    override fun initPresenter(): SubjectCollectListPresenter {
        return SubjectCollectListPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_subject_collect_list
    }

    override fun initView() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The filter icon opens the host's drawer and does nothing when the activity is of another
        // type.
        view!!.findViewById<ImageView>(R.id.iv_filter).setOnClickListener { v ->
            val subjectWrongCollectActivity = activity as? SubjectWrongCollectActivity
            subjectWrongCollectActivity?.openDrawerLayout()
        }
        swipe_layout!!.setColorSchemeColors(resources.getColor(R.color.color_6c9fff))
        recycler_collect_questions.layoutManager = LinearLayoutManager(activity)
        // subjectId is read from the activity intent extras and grade from the fragment arguments;
        // a missing value becomes 0.
        var subjectId = 0
        val grade = arguments?.getInt("KEY_STUDENT_GRADE") ?: 0
        subjectId = activity?.intent?.extras?.getInt("KEY_SUBJECT_ID") ?: 0
        mAdapter = CollectQuestionsAdapter(grade,subjectId)
        recycler_collect_questions.adapter = mAdapter
        // Pull-to-refresh and scrolling to the footer both call the presenter, which replies
        // through setNewData or addData.
        swipe_layout!!.setOnRefreshListener { (presenter as SubjectCollectListPresenter).onRefresh() }
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { (presenter as SubjectCollectListPresenter).onLoadMore() }
        mAdapter?.setEmptyView(R.layout.layout_empty_view)
        val subjectWrongCollectActivity = activity as? SubjectWrongCollectActivity
        // Without this host the listeners stay set but the presenter is never given its topic list
        // and subject id.
        if(subjectWrongCollectActivity==null){
            return
        }
        (presenter as SubjectCollectListPresenter).init(
            subjectWrongCollectActivity.getTopicDoingList(),subjectId)
    }

    override fun getHideAnswerQuestionList(): List<SelectQuestionBean>? {
        // Hidden-answer questions come from the first SubjectWrongListFragment in the same
        // activity's fragment manager; with no activity or no such fragment the result is null.
        val fragmentList = activity?.supportFragmentManager?.fragments ?: return null
        for (fragment in fragmentList) {
            if (fragment is SubjectWrongListFragment) {
                return fragment.getHideAnswerQuestionList()
            }
        }
        return null
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // The selector must be set before initCollectTypes and onRefresh so the first query uses
        // the host's conditions. If the host has another type this returns before setting the
        // flag, so the setup is tried again on the next visible call.
        if(!initializationCompleted){
            val subjectWrongCollectActivity = activity as? SubjectWrongCollectActivity?:return
            //初始化各个选择条件项
            val collectConditionSelector = subjectWrongCollectActivity.getCollectConditionSelector()
            (presenter as SubjectCollectListPresenter).collectConditionSelector = (collectConditionSelector)
            //初始化收藏夹
            (presenter as SubjectCollectListPresenter).initCollectTypes()
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing=true
            (presenter as SubjectCollectListPresenter).onRefresh()
            initializationCompleted=true
        }else{
            // Later visits reload only when updateQuestionCollectType has flagged stale data.
            if(needRefreshData){
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = true
                (presenter as SubjectCollectListPresenter).onRefresh()
                needRefreshData=false
            }
        }
    }

    /**
     * 刷新数据
     */
    override fun setNewData(collectBeanList: List<CollectQuestionListBean>, noMoreData: Boolean) {
        // Stops the spinner before replacing rows; noMoreData turns off load-more so the footer
        // stops asking for pages.
        onRefreshComplete()
        mAdapter?.setNewData(collectBeanList.toMutableList())
        if (noMoreData) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        } else {
            mAdapter?.loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * 加载数据
     */
    override fun addData(collectBeanList: List<CollectQuestionListBean>) {
        hideProgress()
        // An empty page ends paging. Otherwise the rows are appended and the footer is reset so
        // the next scroll can request more.
        if (collectBeanList.isEmpty()) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        } else {
            mAdapter?.addData(collectBeanList)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 刷新完成
     */
    override fun onRefreshComplete() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = false
    }

    /**
     * 加载数据失败
     */
    override fun onLoadMoreFailed() {
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 从列表中移除某道题目
     */
    override fun removeQuestionFromList(questionId: String) {
        // Linear search by questionId that stops at the first match.
        val mData = mAdapter?.data ?: return
        var targetPos: Int? = null
        var sonQuestionIds: String? = null
        for (i in mData.indices) {
            if (mData[i].questionId == questionId) {
                targetPos = i
                sonQuestionIds = mData[i].sonQuestionIds
                break
            }
        }
        if (targetPos == null) {
            return
        }
        // A row with no sonQuestionIds is removed alone. Otherwise its comma-separated ids select
        // every row whose questionId matches, and those rows are removed together with the parent.
        if (sonQuestionIds.isNullOrEmpty()) {
            //只有一个父大题
            mData.removeAt(targetPos)
            mAdapter?.notifyItemRemoved(targetPos)
        } else {
            //有多个小题
            val sonQuestionIdList = HashSet<String?>(sonQuestionIds.split(","))
            val deletedItemList: MutableList<CollectQuestionListBean> = ArrayList()
            deletedItemList.add(mData[targetPos])
            //小题也在mData中，一并删除
            for (item in mData) {
                if (sonQuestionIdList.contains(item.questionId)) {
                    deletedItemList.add(item)
                }
            }
            mData.removeAll(deletedItemList)
            // Notifies deletedItemList.size rows starting at the parent. For example, a parent at
            // 3 with two matching sub rows gives rows 3 to 5, which treats the sub rows as
            // directly following the parent.
            mAdapter?.notifyItemRangeRemoved(targetPos, deletedItemList.size)
        }
    }

    /**
     * 修改某个题目的收藏目录
     */
    override fun updateQuestionCollectType(questionId: String, collectTypeId: String, typeName: String,defaultTypeOrder:Int) {
        val questionIndexInAdapter = findQuestionIndex(questionId)
        // When the question is missing, a hidden fragment marks itself for refresh and a visible
        // one leaves the list unchanged.
        if (questionIndexInAdapter == null) {
            //列表中找不到该道题目，界面不可见时标记需要刷新
            if(!isVisibleToUser){
                needRefreshData=true
            }
            return
        }
        //修改目录id、目录名和默认排序
        val questionInAdapter = mAdapter?.data?.get(questionIndexInAdapter) ?: return
        // The bean is changed in place and only its row is rebound, with no reload.
        questionInAdapter.typeId = collectTypeId
        questionInAdapter.collectTypeName = (typeName)
        questionInAdapter.defaultTypeOrder = (defaultTypeOrder)
        mAdapter?.notifyItemChanged(questionIndexInAdapter)
    }

    /**
     * 在列表中找到对应的题目，返回在列表中的角标
     * null是找不到
     */
    private fun findQuestionIndex(questionId: String): Int? {
        val data = mAdapter?.data?:return null
        for (i in data.indices) {
            if (data[i].questionId == questionId) {
                return i
            }
        }
        return null
    }

    /**
     * 收藏选择条件更改了
     */
    fun onConditionsChanged() {
        // Shows the spinner and reloads through the presenter so the list reflects the new
        // conditions.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing=true
        (presenter as SubjectCollectListPresenter).onRefresh()
    }

    override fun onCancelQuestionCollectStatus(questionId: String) {
        // Cancelling a collect removes the row, and its sub rows, locally without a reload.
        removeQuestionFromList(questionId)
    }

    // Type updates and deletions go to the presenter, which decides how the list changes.
    override fun onQuestionCollectTypeUpdated(collectEvent: CollectEventMsg) {
        (presenter as SubjectCollectListPresenter).modifyQuestionCollectType(collectEvent)
    }

    override fun onCollectTypeDeleted(collectEvent: CollectEventMsg) {
        (presenter as SubjectCollectListPresenter).onCollectTypeDeleted(collectEvent)
    }
}
