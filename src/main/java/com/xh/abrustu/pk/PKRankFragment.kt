/*
 * Shows one PK ranking list in a pull-to-refresh recycler, configured from the fragment arguments
 * read in initView: rank type, filter head, class id and season. On lazy load or pull-down,
 * recordList builds a PkRankRequest from those values, fetches the ranking and hands the student
 * list to the refresh controller. The signed-in student's own entry drives the grade or win bottom
 * view, the parent header's visibility, a locally cached rank change, and scrollPos, which
 * updatePos later uses to scroll to that student's row. initView must run before any fetch,
 * because the request dereferences rankHeadBean.
 */
package com.xh.abrustu.pk

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.PkGameApiImpl
import com.xh.abrustu.networkapi.entity.PkRankBean
import com.xh.abrustu.networkapi.entity.PkRankRequest
import com.xh.abrustu.networkapi.entity.PkRankRespBean
import com.xh.abrustu.networkapi.entity.RankCacheBean
import com.xh.abrustu.pk.adapter.PkRankListAdapter
import com.xh.abrustu.pk.bean.RankHeadBean
import com.xh.abrustu.pk.constant.PkConst
import com.xh.abrustu.pk.helper.DanLevelHelper
import com.xh.abrustu.pk.utils.EndSmoothScroller
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.abrustu.pk.view.PkGradeBottomView
import com.xh.abrustu.pk.view.PkWinBottomView
import com.xh.brush.adapter.IListAdapter
import com.xh.brush.fragment.refresh.BaseRefreshRecyclerControllerFragment
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils
import com.xh.common.widget.EmptyView

class PKRankFragment : BaseRefreshRecyclerControllerFragment<PkRankBean>() {
    private var pkRankListAdapter: PkRankListAdapter? = null
    private var contentView: RecyclerView? = null
    var viewPkGradeBottom: PkGradeBottomView? = null
    var viewPkWinBottom: PkWinBottomView? = null

    /**
     * Any value other than GRADE_RANK is treated as the win ranking, both for the bottom view
     * shown here and for the branch taken in onSuccess.
     */
    var rankType = PkConst.RankConst.GRADE_RANK

    var rankHeadBean : RankHeadBean? = null

    var classId :String=""

    var seasonType = 0

    /**
     * Offset of the current student's row from the first row, derived from rank numbers; it stays
     * 0 until a response contains both the student and a non-empty list.
     */
    var scrollPos=0

    override fun createAdapter(): IListAdapter<PkRankBean> {
        pkRankListAdapter = PkRankListAdapter(context)
        return pkRankListAdapter!!
    }

    override fun initView() {
        super.initView()

        viewPkGradeBottom = rootView.findViewById(R.id.view_pk_grade_bottom)
        viewPkWinBottom = rootView.findViewById(R.id.view_pk_win_bottom)
        // Bundle.getInt returns 0 for a missing key, so the fallback to the default only applies
        // when there are no arguments at all.
        rankType = arguments?.getInt("RANK_TYPE") ?: rankType
        rankHeadBean = arguments?.getParcelable("RANK_FILTER_TYPE")
        classId = arguments?.getString("CLASS_ID_TYPE", "") ?: ""
        seasonType = arguments?.getInt("SEASON_TYPE") ?: seasonType
        if (rankType == PkConst.RankConst.GRADE_RANK) {
            viewPkGradeBottom?.visibility = View.VISIBLE
            viewPkWinBottom?.visibility = View.GONE
            // RANK_FILTER_TYPE is required: a missing parcelable makes this and every later
            // rankHeadBean!! throw.
            viewPkGradeBottom?.filterType = rankHeadBean!!.actualValue
        } else {
            viewPkGradeBottom?.visibility = View.GONE
            viewPkWinBottom?.visibility = View.VISIBLE
            viewPkWinBottom?.filterType = rankHeadBean!!.actualValue
        }
        contentView = refreshController.contentView as RecyclerView
        // Automatic pull-down refresh is off, so the first fetch comes from onLazyLoadData.
        refreshController.setAutoPullDownRefresh(false)
        (refreshController.contentView as RecyclerView).layoutManager = LinearLayoutManager(context)
        refreshController.setEmptyView(EmptyView(context))

        pkRankListAdapter?.setRankType(rankType)
        pkRankListAdapter?.setFilterType(rankHeadBean!!.actualValue)

    }

    override fun initListener() {
        super.initListener()

        setOnRefreshListener {
            // recordList is a property whose getter performs the request, so merely reading it
            // starts a fetch.
            recordList
        }
        pkRankListAdapter?.setOnItemChildViewClickListener { _, position, _, _ -> pkRankListAdapter?.getItem(position) }
    }

    override fun onLazyLoadData() {
        super.onLazyLoadData()
        recordList
    }

    private val recordList: Unit
        get() {
            showLoader()
            val pkRankRequest = PkRankRequest(classId, seasonType, rankHeadBean!!.actualValue, rankType)
            // The key is built from the same request, so each class, season, filter and rank-type
            // combination keeps its own cached rank.
            val cacheKey: String = PkUtils.getPkCacheKey(pkRankRequest)
            PkGameApiImpl.getPkGameApi().getPkRankData(pkRankRequest, object :
                AbstractOnApiListener<PkRankRespBean?>() {
                public override fun onSuccess(value: PkRankRespBean?) {
                    closeLoader()
                    // Null when the response lacks the current student; the header is then hidden
                    // and the cache is left untouched.
                    val currentPkRankBean = value?.studentSingInRank
                    hideOutBg(currentPkRankBean)
                    updatePkCache(currentPkRankBean, cacheKey)
                    if (rankType == PkConst.RankConst.GRADE_RANK) {
                        viewPkGradeBottom?.update(currentPkRankBean)
                    } else {
                        viewPkWinBottom?.update(currentPkRankBean)
                    }
                    val list = value?.pkRankStudentList
                    list?.forEach {
                        it.danLevelImg= DanLevelHelper.getDanLevelHelper().getDanWeiPic(it.star)
                    }
                    if (list?.isNotEmpty()==true&&currentPkRankBean!=null){
                        // Example: the student ranks 27 and the first listed rank is 1, giving
                        // scrollPos 26, which is the student's row index when the ranks run
                        // contiguously from list[0].
                        scrollPos=currentPkRankBean.rank!!-list[0].rank!!
                    }
                    // Receives null when the response or its list is missing.
                    refreshController.refreshComplete(list)
                }

                public override fun onError(bean: RequestFailBean?) {
                    closeLoader()
                    // Only a generic Exception reaches the controller; the request failure details
                    // go to Utils.httpFailed.
                    refreshController.refreshError(Exception())
                    Utils.httpFailed(activity, bean)
                }
            })
        }


    /**
     * Keeps the last seen rank per cache key and the difference from the rank before it, then
     * attaches that cache entry to the bean. Example: with a cached lastRank of 10 and a current
     * rank of 7, changeRank becomes 3, so a positive value means moving up. An unchanged rank
     * keeps the earlier changeRank, and a first sighting stores a change of 0.
     */
    fun updatePkCache(currentPkRankBean: PkRankBean?, cacheKey: String) {
        if (currentPkRankBean != null) {
            var rankCacheBean = PaperDBManager.getRankCache(cacheKey)
            if (rankCacheBean != null) {
                if (rankCacheBean.lastRank != currentPkRankBean.rank) {
                    rankCacheBean.changeRank = rankCacheBean.lastRank - currentPkRankBean.rank!!
                    rankCacheBean.lastRank = currentPkRankBean.rank!!
                    PaperDBManager.saveRankCache(cacheKey, rankCacheBean)
                }
            } else {
                rankCacheBean = RankCacheBean(currentPkRankBean.rank!!, 0)
                PaperDBManager.saveRankCache(cacheKey, rankCacheBean)
            }
            currentPkRankBean.rankCacheBean = rankCacheBean
        }
    }

    fun hideOutBg(currentPkRankBean: PkRankBean?) {
        //隐藏头部
        // Hidden when this answer lacks the current user, shown again when it has them. The class
        // container is nested inside PKRankContainerFragment, so the header is one level further up.
        parentFragment.run {
            if (this is PKRankContainerFragment) {
                hideCurrentUser(currentPkRankBean == null)
            } else if (this is PKRankClassContainerFragment) {
                (parentFragment as? PKRankContainerFragment)?.hideCurrentUser(currentPkRankBean == null)
            }
        }
    }

    /**
     * Call only after a load has set scrollPos, otherwise the list scrolls to row 0; a null
     * activity throws inside the try and only prints the stack trace.
     */
    fun updatePos(){
         try {
             val linearSmoothScroller =  EndSmoothScroller(activity!!)
             linearSmoothScroller!!.setTargetPosition(scrollPos)
             contentView?.layoutManager?.startSmoothScroll( linearSmoothScroller )
         }catch (e:Exception){
             e.printStackTrace()
         }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pk_rank
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
