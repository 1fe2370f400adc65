/*
 * Shows the ranking list for one match round and the current user's own result. initView reads
 * pattern, matchId and roundNum from the intent, and every later request depends on them. Each
 * refresh runs getOnlineData, which picks the integral or knockout endpoint by pattern and passes
 * the response to bindDataList. bindDataList orders the rows, finds the user's row, sets the
 * header badge, bottom panel and name column, configures the adapter, then completes the refresh.
 * After a successful load, a one-time congratulations popup is requested per matchId, and
 * PaperDBManager records when it has been shown.
 */
package com.xh.abrustu.competition.activity

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptMatchRankAdapter
import com.xh.abrustu.competition.bean.MatchDialogResponse
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.competition.dialog.EmptyView2
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.competition.view.CongratulationsDialog
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.abrustu.networkapi.entity.CptMatchRankRequest
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.abrustu.pk.TdConfig
import com.xh.abrustu.pk.utils.EndSmoothScroller
import com.xh.brush.activity.refresh.BaseRefreshRecyclerControllerActivity
import com.xh.brush.adapter.IListAdapter
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.view.util.DisplayUtil

import kotlinx.android.synthetic.main.activity_cpt_match_rank.*

/**
 * @Description: 大赛排名
 */
class CptMatchRankActivity : BaseRefreshRecyclerControllerActivity<MatchRankResponse>() {
    // Kept with its concrete type so bindDataList can call setItemType and setPattern; it is
    // assigned in createAdapter.
    private var cptMatchRankAdapter: CptMatchRankAdapter? = null
    // Cleared at the start of every bindDataList and then set to the row whose studentId matches
    // the logged-in user, or left null.
    private var currentUser: MatchRankResponse? = null

    //轮次
    private var roundNum: Int = 0

    //比赛id
    private var matchId: String = ""

    //比赛模式
    private var pattern: Int = TdConfig.PATTERN_INTEGRAL

    //展示类型：1、个人；2、学校；3、班级
    private var itemType: Int = 1

    override fun createAdapter(): IListAdapter<MatchRankResponse> {
        // Stored in the field before being returned to the base class, so later binds configure
        // the same instance the controller shows.
        cptMatchRankAdapter = CptMatchRankAdapter(context)
        return cptMatchRankAdapter as IListAdapter<MatchRankResponse>
    }

    override fun initView() {
        super.initView()
        if (intent.hasExtra("pattern")) {//比赛模式：积分模式（有积分、用时）或晋级模式（无积分、用时）
            pattern = intent.getIntExtra("pattern", TdConfig.PATTERN_INTEGRAL)
        }
        // Both extras must be present; otherwise matchId stays "" and roundNum stays 0, and
        // requests are still sent with those values.
        if (intent.hasExtra("matchId") && intent.hasExtra("roundNum")) {
            matchId = intent.getStringExtra("matchId")!!
            roundNum = intent.getIntExtra("roundNum", 0)
            // The name is filled only when the match is stored locally; otherwise the header keeps
            // its layout text.
            MatchUtils.getMatchFromDb(matchId)?.let {
                //判断数据库是否存在这个比赛，若存在则用数据库的信息
                txt_match_name.text = it.matchName
            }
        }
        // Knockout mode hides the score and time headers and the bottom panel; bindDataList hides
        // the panel again because finding the user's row shows it.
        if (pattern == TdConfig.PATTERN_KNOCKOUT) {
            tv_score.visibility = View.GONE
            tv_time.visibility = View.GONE
            ll_bottom_view.visibility = View.GONE
        }
        // Must stay a LinearLayoutManager, because the scroll listener casts to it.
        contentView.layoutManager = LinearLayoutManager(context)
        refreshController.setEmptyView(EmptyView2(this))
    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener {
            finish()
        }
        setOnRefreshListener {
            getOnlineData()
        }
        contentView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                // Visibility is decided only when scrolling stops. The button is hidden at the
                // first row, and otherwise shown only if the list has items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动到了第一个item
                    if (firstVisibleItem == 0) {
                        iv_top.visibility = View.GONE
                    } else {
                        if (!Utils.isListEmpty(refreshController.listAdapter.list)) {
                            iv_top.visibility = View.VISIBLE
                        } else {
                            iv_top.visibility = View.GONE
                        }
                    }
                }
            }
        })
        iv_top.setOnClickListener {
            // Smooth-scrolls to the first row; the scroll listener hides the button once scrolling
            // settles there.
            updatePos(0)
        }

    }

    private fun getOnlineData() {
        showLoader()
        // With no user id, the loader is closed and the refresh completes with null without any
        // request.
        if (UserManager.getInstance().userId.isNullOrEmpty()) {
            closeLoader()
            refreshController.refreshComplete(null)
            return
        }
        UserManager.getInstance().userId?.takeIf { it.isNotEmpty() }?.let {
            // The user id must be numeric, because toLong is applied to it.
            val request =
                CptMatchRankRequest(it.toLong(), matchId, roundNum)
            // One listener serves both endpoints, since both deliver a RoundRankResponse.
            val listener = object : AbstractOnApiListener<RoundRankResponse>() {
                override fun onError(bean: RequestFailBean) {
                    refreshController.refreshComplete(null)
                    // Adds a 20dp top margin, the same adjustment bindDataList makes for an empty
                    // list.
                    fl_content.layoutParams = (fl_content.layoutParams as RelativeLayout.LayoutParams).apply {
                        setMargins(0, DisplayUtil.dp2px(context, 20f), 0, 0)
                    }
                    closeLoader()
                    Utils.httpFailed(this@CptMatchRankActivity, bean)
                }

                override fun onSuccess(data: RoundRankResponse?) {
                    closeLoader()
                    txt_match_name.visibility = View.VISIBLE
                    iv_user_rank.visibility = View.VISIBLE
                    bindDataList(data?.matchRankResponseList?.toMutableList())
                    // The popup is requested only while no record exists for matchId. The record
                    // is written only after the dialog is shown, so a failed or null response is
                    // retried on the next successful load.
                    if (!PaperDBManager.isMatchCongratulationsDialogShowed(matchId)) {//未展示过弹窗
                        requestCongratulationsDialog()//请求结束后赛事奖金弹窗信息
                    }
                }
            }
            // The integral endpoint takes the user id, matchId and round; the knockout endpoint
            // takes only matchId.
            if (pattern != TdConfig.PATTERN_KNOCKOUT)//积分模式
                CptGameApiImpl.getCptGameApi().getMatchRank(request, listener)
            else//晋级模式
                CptGameApiImpl.getCptGameApi().getMatchFinalRank(matchId, listener)
        }
    }

    private fun bindDataList(matchRankResponseList: MutableList<MatchRankResponse>?) {
        //晋级模式有排名的需要按照rank字段，从小到大展示，无排名（rank<=0）的需要放在后面
        var list: MutableList<MatchRankResponse>? = matchRankResponseList
        if (list.isNullOrEmpty())
            list = mutableListOf()
        else if (pattern == TdConfig.PATTERN_KNOCKOUT) {//晋级模式 --》按照排名显示（有排名正序，无排名放后面）
            val unRankList = mutableListOf<MatchRankResponse>()
            val ranList = mutableListOf<MatchRankResponse>()
            list.forEach {
                if (it.rank <= 0)
                    unRankList.add(it)
                else
                    ranList.add(it)
            }
            if (ranList.size > 1) {
                ranList.sortBy { it.rank }
            }
            ranList.addAll(unRankList)
            list = ranList
        }
        // These sets count distinct school and class ids, with null counted as one value, to
        // choose the name column below.
        val schoolIdSet = mutableSetOf<Any?>()
        val classIdSet = mutableSetOf<Any?>()
        currentUser = null
        list.forEach {
            schoolIdSet.add(it.schoolId)
            classIdSet.add(it.classId)
            // Every matching row is flagged isUserOwnData; if several rows match, currentUser ends
            // up as the last one.
            if (it.studentId == UserManager.getInstance().longUserId.toInt()) {
                //当前用户的排名数据
                currentUser = it
                it.isUserOwnData = true
            }
        }
        // Shows the bottom panel and picks the badge for rank 1, 2, 3 or above 3. A rank of 0 or
        // below leaves the badge image as it was and does not touch ll_bg.
        currentUser?.apply {
            ll_bottom_view.visibility = View.VISIBLE
            tv_my_rank.text = this.rank.toString()
            tv_my_score.text = this.score.toString()
            val timeConsuming = this.timeConsuming
            tv_my_time.text = TimeUtil.getFormatTimeLength3(timeConsuming)
            if (this.rank == 1) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_one)
            } else if (this.rank == 2) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_two)
            } else if (this.rank == 3) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_three)
            } else if (this.rank > 3) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_other)
                ll_bg.visibility = View.VISIBLE
                txt_match_rank.text = this.rank.toString()
            }
            // promotionStatus 3 or 4 always replaces the rank display with a status image and
            // hides the badge background, match name and bottom panel. Status 2 does this only
            // when rank equals MatchConst.RANK_OF_ALL_WRONG, and other values leave the rank
            // display as set.
            this.promotionStatus?.let {
                when (promotionStatus) {
                    3 -> {//未参赛
                        ll_bg.visibility = View.GONE
                        txt_match_name.visibility = View.GONE
                        iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_weicansai_status)
                        ll_bottom_view.visibility = View.GONE
                    }
                    2 -> {
                        if (this.rank == MatchConst.RANK_OF_ALL_WRONG) {//全错
                            ll_bg.visibility = View.GONE
                            txt_match_name.visibility = View.GONE
                            iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_quancuo)
                            ll_bottom_view.visibility = View.GONE
                        }
                    }
                    4 -> {//弃赛
                        ll_bg.visibility = View.GONE
                        txt_match_name.visibility = View.GONE
                        iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_qisai)
                        ll_bottom_view.visibility = View.GONE
                    }
                }
            }
        } ?: let {//当前用户未参赛
            ll_bg.visibility = View.GONE
            txt_match_name.visibility = View.GONE
            iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_weicansai_status)
            ll_bottom_view.visibility = View.GONE
        }

        tv_name_title.visibility = View.VISIBLE
        // Schools take priority. Example: rows from two schools give itemType 2 even if the
        // classes also differ. One school with two classes gives 3, and otherwise 1 hides the
        // column header.
        if (schoolIdSet.size > 1) {
            itemType = 2
            tv_name_title.text = "学校"
        } else if (classIdSet.size > 1) {
            itemType = 3
            tv_name_title.text = "班级"
        } else {//显示个人姓名
            itemType = 1
            tv_name_title.visibility = View.GONE
        }
        cptMatchRankAdapter?.setItemType(itemType)
        cptMatchRankAdapter?.setPattern(pattern)
        if (Utils.isListEmpty(list)) {
            // With no rows, the user badge is hidden and the content is pushed down 20dp.
            iv_user_rank.visibility = View.GONE//如果没数据，我的排名框也不显示
            fl_content.layoutParams = (fl_content.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(0, DisplayUtil.dp2px(context, 20f), 0, 0)
            }
        }
        if (pattern == TdConfig.PATTERN_KNOCKOUT) {//晋级模式--》 完全不显示底部信息
            ll_bottom_view.visibility = View.GONE
        }
        // Runs after the adapter has received itemType and pattern, so rows bind with the current
        // settings.
        refreshController.refreshComplete(list)
    }

    /**
     * 更新位置
     *
     * @param scrollPos 目标位置
     */
    private fun updatePos(scrollPos: Int) {
        // Any exception from building or starting the scroller is printed and ignored.
        try {
            val endSmoothScroller = EndSmoothScroller(this@CptMatchRankActivity)
            endSmoothScroller.targetPosition = scrollPos
            contentView?.layoutManager?.startSmoothScroll(endSmoothScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun requestCongratulationsDialog() {
        // Skipped when there is no logged-in user; otherwise the user id is placed in the path and
        // matchId is sent as a parameter.
        if (UserManager.getInstance().isEmpty) {
            return
        }
        val path = "/api/v1/match/student/" + UserManager.getInstance().userId + "/final/popup"
        val init = mapOf("matchId" to matchId)
        showLoader()
        BaseBrushApiImpl().getRequest("SA101010", path, init, object : AbstractOnApiListener<MatchDialogResponse>() {
            override fun onSuccess(data: MatchDialogResponse?) {
                closeLoader()
                // A null body shows nothing and saves no record.
                data?.let { showCongratulationsDialog(it) }
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(this@CptMatchRankActivity, bean)
            }

        })
    }

    private fun showCongratulationsDialog(data: MatchDialogResponse) {
        val newInstance = CongratulationsDialog()
        // Uses whatever match name the header currently shows, or an empty string.
        newInstance.setData(txt_match_name.text?.toString() ?: "", data)
        newInstance.show(supportFragmentManager)
        // Saved right after show, so later loads never request the popup again for this matchId.
        PaperDBManager.saveMatchCongratulationsDialogRecord(matchId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cpt_match_rank
    }
}
