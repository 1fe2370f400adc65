/*
 * Shows the final standings of one competition: it reads the match id and format from the
 * launching intent, fetches the final ranking, and fills four fixed slots for ranks 1 to 4. It
 * also sets a badge that reflects the signed-in student's own result. The match id, the format and
 * the current student's entry are kept in fields, because the network callbacks and the binding
 * code run later and read them. After a successful load it may also fetch and show a
 * congratulations dialog, at most once per match id, as tracked in a saved record.
 */
package com.xh.abrustu.competition.activity

import android.text.TextUtils
import android.view.View
import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.MatchDialogResponse
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.competition.view.CongratulationsDialog
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.abrustu.pk.TdConfig
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.Utils
import com.xh.xhcore.common.util.DensityUtil
import com.zalnerex.provider.utils.TextAvatarDrawable
import kotlinx.android.synthetic.main.activity_cpt_weed_match_rank.*

/**
 * 赛事最终排名
 */
class CptWeedMatchRankActivity : BaseBrushActivity() {

    // Read from the intent but not used by any other code in this class.
    private var roundNum: Int = 0
    private var matchId: String = ""
    // Only the knockout value changes how entries are ordered; any other value keeps the server's
    // order.
    private var pattern: Int = TdConfig.PATTERN_INTEGRAL//赛制
    // Set while binding when an entry's studentId equals the signed-in user's id; if several
    // entries match, the last one wins.
    private var currentUser: MatchRankResponse? = null

    override fun initView() {
        super.initView()

        if (intent.hasExtra("pattern")) {
            pattern = intent.getIntExtra("pattern", TdConfig.PATTERN_INTEGRAL)
        }

        // Both extras must be present; otherwise matchId stays an empty string and is still sent
        // in the rank request.
        if (intent.hasExtra("matchId") && intent.hasExtra("roundNum")) {
            matchId = intent.getStringExtra("matchId")
            roundNum = intent.getIntExtra("roundNum", 0)
            // The header title comes from the locally stored match; if nothing is stored, the
            // layout's own text remains.
            val match = MatchUtils.getMatchFromDb(matchId)
            if (match != null) {
                txt_match_name.text = match.matchName
            }
        }

    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener {
            finish()
        }
        getOnlineData()
    }

    // Loads the final ranking for matchId, binds it, and then decides whether to request the
    // congratulations popup.
    private fun getOnlineData() {
        showLoader()
        val userId = UserManager.getInstance().userId
        // Without a signed-in user, nothing is requested and the screen stays empty.
        if (userId.isNullOrEmpty()) {
            closeLoader()
            return
        }

        val listener = object : AbstractOnApiListener<RoundRankResponse>() {
            override fun onSuccess(data: RoundRankResponse?) {
                closeLoader()
                // The title and badge are revealed only after a successful response; bindDataList
                // may hide them again depending on the user's status.
                txt_match_name.visibility = View.VISIBLE
                iv_user_rank.visibility = View.VISIBLE

                val matchRankResponseList = data?.matchRankResponseList
                bindDataList(matchRankResponseList?.toMutableList())
                //请求完成弹框
                if (!PaperDBManager.isMatchCongratulationsDialogShowed(matchId))
                    requestCongratulationsDialog()
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(this@CptWeedMatchRankActivity, bean)
            }
        }
        CptGameApiImpl.getCptGameApi().getMatchFinalRank(matchId, listener)
    }

    /**
     * 绑定信息
     */
    private fun bindDataList(matchRankResponseList: MutableList<MatchRankResponse>?) {
        // Builds the list to bind. For example, in knockout mode ranks [3, 0, 1, -1, 2] become [1,
        // 2, 3, 0, -1]: ranked entries sorted ascending, then entries with rank 0 or below in
        // their original order. A null or empty input gives an empty list.
        var responseList = if (matchRankResponseList.isNullOrEmpty()) {
            ArrayList<MatchRankResponse>()
        } else if (pattern == TdConfig.PATTERN_KNOCKOUT) {
            // 淘汰赛：有名次的按名次排序，名次<=0 的排在最后
            val dropoutList = ArrayList<MatchRankResponse>()
            val rankList = ArrayList<MatchRankResponse>()
            matchRankResponseList.forEach {
                if (it.rank <= 0) {
                    dropoutList.add(it)
                } else {
                    rankList.add(it)
                }
            }
            // A single-element list is already in order, so it is not sorted.
            if (rankList.size > 1)
                rankList.sortBy { it.rank }
            rankList.addAll(dropoutList)
            rankList
        } else {
            matchRankResponseList
        }

        // With exactly one entry, the content frame is set to 400dp wide instead of its layout
        // width.
        if (responseList.size == 1) {
            val layoutParams = fl_content.layoutParams
            layoutParams.width = DensityUtil.dp2px(400f)
            fl_content.layoutParams = layoutParams
        }

        // Each entry is marked and bound in list order; bindDataBind shows only ranks 1 to 4, so a
        // later entry with the same rank overwrites an earlier one.
        responseList.forEach {
            if (it.studentId == UserManager.getInstance().longUserId.toInt()) {
                currentUser = it
                it.isUserOwnData = true
            }
            bindDataBind(it)
        }

        // Badge choice: ranks 1 to 3 have their own images, and a rank above 3 uses the generic
        // image plus a visible number. A rank of 0 or below sets no badge here.
        if (null != currentUser) {
            if (currentUser!!.rank == 1) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_one)
            } else if (currentUser!!.rank == 2) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_two)
            } else if (currentUser!!.rank == 3) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_three)
            } else if (currentUser!!.rank > 3) {
                iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_other)
                ll_bg.visibility = View.VISIBLE
                txt_match_rank.text = currentUser!!.rank.toString()
            }
            // The promotion status can override the rank badge and hide the number and title;
            // status 2 does this only when the rank equals MatchConst.RANK_OF_ALL_WRONG, and any
            // status other than 2, 3 or 4 leaves the rank badge as it is.
            if (null != currentUser!!.promotionStatus) {
                when (currentUser!!.promotionStatus!!.toInt()) {
                    2 -> {
                        if (currentUser!!.rank == MatchConst.RANK_OF_ALL_WRONG) {
                            ll_bg.visibility = View.GONE
                            txt_match_name.visibility = View.GONE
                            iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_quancuo)
                        }
                    }
                    4 -> {
                        ll_bg.visibility = View.GONE
                        txt_match_name.visibility = View.GONE
                        iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_qisai)
                    }
                    3 -> {
                        ll_bg.visibility = View.GONE
                        txt_match_name.visibility = View.GONE
                        iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_weicansai_status)
                    }
                }
            }
        } else {
            // When the user has no entry in the list, the title is hidden and the same image as
            // status 3 is shown.
            txt_match_name.visibility = View.GONE
            iv_user_rank.setImageResource(R.mipmap.saishi_bangdan_weicansai_status)
        }
    }

    /**
     * 绑定信息
     */
    private fun bindDataBind(matchRankResponse: MatchRankResponse) {
        // Fills the slot for this entry's rank and makes it visible; any other rank is ignored.
        // The signed-in user's slot also gets a highlight background.
        when (matchRankResponse.rank) {
            1 -> {
                fl_rank_one.visibility = View.VISIBLE
                if (matchRankResponse.isUserOwnData) {
                    ll_rank_one.background = Utils.getDrawable(this, R.drawable.bg_round_weed_rank_select_one)
                }

                // With no head URL, a generated text avatar is used, seeded by the student's name
                // and id.
                if (TextUtils.isEmpty(matchRankResponse.headUrl)) {
                    val headDrawable = TextAvatarDrawable(matchRankResponse.studentName, matchRankResponse.studentId.toLong())
                    iv_match_head_one.updateHead(headDrawable)
                } else {
                    iv_match_head_one.updateHead(matchRankResponse.headUrl)
                }

                tv_name_one.text = matchRankResponse.studentName
                tv_class_name_one.text = matchRankResponse.className
                tv_school_name_one.text = matchRankResponse.schoolName
            }
            2 -> {
                fl_rank_two.visibility = View.VISIBLE
                if (matchRankResponse.isUserOwnData) {
                    ll_rank_two.background = Utils.getDrawable(this, R.drawable.bg_round_weed_rank_select_two)
                }

                if (TextUtils.isEmpty(matchRankResponse.headUrl)) {
                    val headDrawable = TextAvatarDrawable(matchRankResponse.studentName, matchRankResponse.studentId.toLong())
                    iv_match_head_two.updateHead(headDrawable)
                } else {
                    iv_match_head_two.updateHead(matchRankResponse.headUrl)
                }

                tv_name_two.text = matchRankResponse.studentName
                tv_class_name_two.text = matchRankResponse.className
                tv_school_name_two.text = matchRankResponse.schoolName
            }
            3 -> {
                fl_rank_three.visibility = View.VISIBLE
                if (matchRankResponse.isUserOwnData) {
                    ll_rank_three.background = Utils.getDrawable(this, R.drawable.bg_round_weed_rank_select_three)
                }

                if (TextUtils.isEmpty(matchRankResponse.headUrl)) {
                    val headDrawable = TextAvatarDrawable(matchRankResponse.studentName, matchRankResponse.studentId.toLong())
                    iv_match_head_three.updateHead(headDrawable)
                } else {
                    iv_match_head_three.updateHead(matchRankResponse.headUrl)
                }

                tv_name_three.text = matchRankResponse.studentName
                tv_class_name_three.text = matchRankResponse.className
                tv_school_name_three.text = matchRankResponse.schoolName
            }
            4 -> {
                ll_rank_four.visibility = View.VISIBLE
                if (matchRankResponse.isUserOwnData) {
                    ll_rank_four.background = Utils.getDrawable(this, R.drawable.bg_round_weed_rank_select_four)
                }

                if (TextUtils.isEmpty(matchRankResponse.headUrl)) {
                    val headDrawable = TextAvatarDrawable(matchRankResponse.studentName, matchRankResponse.studentId.toLong())
                    iv_match_head_four.updateHead(headDrawable)
                } else {
                    iv_match_head_four.updateHead(matchRankResponse.headUrl)
                }

                tv_name_four.text = matchRankResponse.studentName
                tv_class_name_four.text = matchRankResponse.className
                tv_school_name_four.text = matchRankResponse.schoolName
            }
        }
    }

    /**
     * 查询完成比赛弹框信息
     */
    private fun requestCongratulationsDialog() {
        // Skips the request when no user is signed in; the user id is part of the request path.
        if (UserManager.getInstance().isEmpty()) return
        val userId = UserManager.getInstance().userId

        val paramMap = mapOf<String, Any>("matchId" to matchId)
        showLoader()
        val apiListener = object : AbstractOnApiListener<MatchDialogResponse>() {
            override fun onSuccess(data: MatchDialogResponse?) {
                closeLoader()
                if (null != data) {
                    showCongratulationsDialog(data)
                }
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(this@CptWeedMatchRankActivity, bean)
            }
        }
        // The popup data is fetched by user id in the path and matchId as a parameter; a null
        // response shows nothing and does not set the shown flag.
        BaseBrushApiImpl().getRequest("SA101010", "/api/v1/match/student/" + userId + "/final/popup", paramMap, apiListener)
    }

    // Uses the match name currently shown in the title, or an empty string, as the dialog's
    // heading.
    private fun showCongratulationsDialog(data: MatchDialogResponse) {
        // 设置数据
        val congratulationsDialog = CongratulationsDialog()
        congratulationsDialog.setData(txt_match_name.text?.toString() ?: "", data)
        congratulationsDialog.show(supportFragmentManager)
        //弹框保存
        PaperDBManager.saveMatchCongratulationsDialogRecord(matchId)
    }

    override fun getLayoutId(): Int = R.layout.activity_cpt_weed_match_rank

}
