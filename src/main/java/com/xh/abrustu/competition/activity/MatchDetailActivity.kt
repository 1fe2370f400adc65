/*
 * Shows one match's detail page: its title and time range, qualification and reward text, rules
 * and introduction with expand toggles, a pager of round fragments, and a state bar whose look
 * depends on a status word. initView hands the intent extras to MatchDetailPresenter. The
 * presenter then drives the page through setMatch, refrehView, notifyRefresh, showAdvance,
 * setIndex and showPoster, and taps are sent back to it. The "报名" state shows signUpEndTime, which
 * stays 0 until setMatch has stored it. The index field keeps the user's chosen round page across
 * repeated initFragments calls.
 */
package com.xh.abrustu.competition.activity

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.RoundListFragmentAdapter
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.abrustu.competition.bean.MatchType
import com.xh.abrustu.competition.dialog.MatchPosterDialog
import com.xh.abrustu.competition.presenter.MatchDetailPresenter
import com.xh.abrustu.dao.ICurrentDao
import com.xh.common.base.BaseActivity
import com.xh.common.db.questionBean.PKRound
import com.xh.common.db.questionBean.Qualification
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.OnClickHelper
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.util.JsonUtil
import kotlinx.android.synthetic.main.activity_match_detail.*

class MatchDetailActivity : BaseActivity<IMatchDetailView, MatchDetailPresenter>() , IMatchDetailView, ICurrentDao{
    // Created on the first initFragments call and only updated after that; showAdvance does
    // nothing while it is still null.
    private var fragmentAdapter: RoundListFragmentAdapter? = null
    // Stays true until the first onResume, which is skipped, so presenter.onresume only runs on
    // later resumes.
    private var isFirst = true
    // Selected page of viewpager, or -1 until initFragments picks a default; the page listener
    // keeps it current so later refreshes restore the user's choice.
    private var index = -1
    // The match's own sign-up deadline, kept from setMatch for the sign-up state.
    private var signUpEndTime = 0L

    override fun getLayoutResId(): Int {
        return R.layout.activity_match_detail
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    override fun initPresenter() = MatchDetailPresenter()

    override fun initView() {
        OnClickHelper.setOnClickListener(iv_back) {
            finish()
        }
        OnClickHelper.setOnClickListener(txt_competition) {
            presenter.next()
        }
        OnClickHelper.setOnClickListener(iv_poster) {
            presenter.showPoster()
        }
        OnClickHelper.setOnClickListener(iv_commitment) {
            presenter.nextCommitmentLetter(this@MatchDetailActivity, false)
        }
        // Each tap flips both the selection and the line mode, so isSelected doubles as the
        // "expanded" flag; setMatch only shows this button when the rule text is wider than its
        // view.
        OnClickHelper.setOnClickListener(more) {
            if (!more.isSelected) {
                txt_rule.isSingleLine = false
                more.isSelected = true
            } else {
                txt_rule.isSingleLine = true
                more.isSelected = false
            }
        }
        OnClickHelper.setOnClickListener(more_introduce) {
            if (!more_introduce.isSelected) {
                txt_introduce.isSingleLine = false
                more_introduce.isSelected = true
            } else {
                txt_introduce.isSingleLine = true
                more_introduce.isSelected = false
            }
        }

        // Only page selection is handled; the position is saved in index so that initFragments can
        // put the pager back on it.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                index = position
            }

        })
        // The presenter is initialized only when the intent carries extras; without extras no
        // match data is requested here.
        if(intent !=null){
            val bundle = intent.extras
            if(bundle!=null){
                presenter.init(bundle)
            }
        }
    }

    // Fills the static part of the page from match; check is not used here and only travels on to
    // the round fragments through initFragments.
    override fun setMatch(match: PKMatch, check: Long) {
        signUpEndTime = match.signUpEndTime
        // The head line is shown only while the match has both a commitment and a poster.
        if(match.commitment == true && !match.matchPoster.isNullOrEmpty()){
            line_match_head.visibility = View.VISIBLE
        }else{
            line_match_head.visibility = View.GONE
        }
        // 判断是否显示当前活动海报按钮
        iv_poster.visibility = if(match.matchPoster.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 判断是否显示在线承诺书提交按钮
        iv_commitment.visibility = if(match.commitment == true) View.VISIBLE else View.GONE
        // Names longer than 12 characters are cut to their first 12 plus "...", so a 15-character
        // name shows 12 characters and an ellipsis.
        if(match.matchName.length>12){
            txt_title.text = match.matchName.substring(0,12)+"..."
        }else{
            txt_title.text = match.matchName
        }
        txt_time.text = TimeUtil.getTimeDetail(match.startTime) + " ～ " + TimeUtil.getTimeDetail(match.endTime)
        // With no qualifications, txt_integrity is not touched and keeps whatever text it already
        // had.
        if (!Utils.isListEmpty(match.matchQualificationDtoList)) {
            // 比赛资质
             qualification(match)
        }
        if (!Utils.isListEmpty(match.matchRewardList)) {
            // 比赛奖励
            reward(match)
        }else{
            reward_ll.visibility = View.GONE
            reward_s.visibility = View.GONE
        }
        txt_introduce.text = match.matchDescribe
        txt_rule.text = match.matchRule
        // A text gets its "more" button when the summed glyph widths exceed the view's measured
        // width; for example, 300px of text in a 280px view shows the button.
        var lwText = getTheTextNeedWidth(txt_rule.paint, txt_rule.text.toString())
        if (lwText > txt_rule.measuredWidth) {
            more.visibility = View.VISIBLE
        } else {
            more.visibility = View.GONE
        }
        lwText = getTheTextNeedWidth(txt_introduce.paint, txt_introduce.text.toString())
        if (lwText > txt_introduce.measuredWidth) {
            more_introduce.visibility = View.VISIBLE
        } else {
            more_introduce.visibility = View.GONE
        }

        initFragments(match.matchRoundResponseList, match.nowRound, match.matchId, check)
        // With a null status the button is hidden. After round 1 it is shown. In round 1, a
        // positive status shows it, and a status ≤0 shows it only once the first round's endTime
        // has passed. Before that, visibility is left unchanged.
        if (match.promotionStatus == null) {
            txt_competition.visibility = View.GONE
        } else {
            //  色块按钮展示
            if (match.nowRound > 1) {
                txt_competition.visibility = View.VISIBLE
            }else if(match.promotionStatus <=0){
                // 第1轮还没是否晋级结果，且该轮已结束
                if(match.matchRoundResponseList[0].endTime < System.currentTimeMillis()){
                    txt_competition.visibility = View.VISIBLE
                }
            }else{
                txt_competition.visibility = View.VISIBLE
            }
        }

    }

    /**
     *  比赛资质
     */
    private fun qualification(match: PKMatch) {
        // Known qualification types come from stored JSON; the whole method yields an empty
        // description when no entry qualifies.
        val dayList = JsonUtil.parseToList<MatchType>(PaperDBManager.getMatchQualificationList(), object : TypeToken<List<MatchType>>() {}.type)
        var description = ""
        // With a non-empty type list, every entry whose type is known overwrites description, so
        // the last such entry wins. With an empty list, the first type-1 entry is used and the
        // loop stops.
        for(list in match.matchQualificationDtoList){
            // Set only in the fallback branch, so only that branch ends the outer loop early.
            var boolean = false
            if(!Utils.isListEmpty(dayList)){
                for(type in dayList!!){
                    if(type.type == list.type){
                        description = qualification(list)
                        break
                    }
                }
            }else{
                // 获取不到诚信分的级别时，默认取类型为1的资质
                if( 1 == list.type){
                    description = qualification(list)
                    boolean = true
                }
            }
            if(boolean){
                // 完成数据解析跳到循环外
                break
            }
        }
        txt_integrity.text = description
    }

    // Both bounds give "min≤诚信分≤max", e.g. 60 and 90 give "60≤诚信分≤90". With only min, the result
    // is "诚信分≥min", unless min is -999999, which gives an empty string. With only max, the result
    // is "诚信分≤max".
    private fun qualification(list:Qualification):String{
        var description = ""
        if (list.min != null && list.max != null) {
            description = "${list.min}≤诚信分≤${list.max}"
        } else if (list.min != null) {
            description = if(-999999 == list.min?.toInt()){
                if(list.max != null){
                    "诚信分≤" + list.max
                }else{
                    ""
                }
            }else{
                "诚信分≥" + list.min
            }

        } else if (list.max != null) {
            description = "诚信分≤" + list.max
        }
        return description
    }
    /**
     *  比赛奖励
     */
    private fun reward(match: PKMatch) {
        // Reward type names from storage are keyed by type in a SparseArray. Reward code 5 uses
        // the match's own matchReward text instead of a stored name.
        val dayList = JsonUtil.parseToList<MatchType>(PaperDBManager.getMatchRewardDtoList(), object : TypeToken<List<MatchType>>() {}.type)
        var description = ""
        txt_head.visibility = View.VISIBLE
        val mArray = SparseArray<String>()
        for(type in dayList!!){
            mArray.put(type.type,type.typeName)
        }
        // Each code adds "，" plus its name, and the leading comma is then cut off. Codes [1,5],
        // with type 1 named A and matchReward B, build "，A，B", which becomes "A，B".
        for(list in match.matchRewardList){
            description += "，" + if(list == 5) match.matchReward else mArray.get(list)
        }
        // With no reward codes the content view is neither shown nor changed, although txt_head
        // was already made visible.
        if(!TextUtils.isEmpty(description)){
            description = description.substring(1)
            txt_head_content.visibility = View.VISIBLE
            txt_head_content.text = description
        }

    }


    /***
     * 获取文本占用的总长度
     */
    fun getTheTextNeedWidth( mPaint:Paint,  text:String):Int {
        // Each glyph width is truncated to an int before summing, so the total can fall below the
        // true width. Two glyphs of 10.6px add up to 20, not 21.
        val chars = text.toCharArray()
        var result = 0
        val widths = FloatArray(chars.size)
        mPaint.getTextWidths(text, widths)
        for (i in chars.indices) {
            result += widths[i].toInt()
        }
        return result
    }

    /**
     * 刷新按钮
     */
    override fun refrehView(text: String, start: String, end: String?, rank: Int, showCommitment: Boolean, matchPoster :String? ,lateJoin: Boolean) {
        // The status word picks the branch, and txt_state always gets the word itself. An unlisted
        // word changes nothing else. iv_state's tap handler is replaced only by the branches that
        // set one.
        txt_state.text = text
        when (text) {
            "未开始" -> {
                txt_state.visibility = View.VISIBLE
                iv_state.visibility = View.GONE
                view1.visibility = View.VISIBLE
                // With a commitment due, the text label gives way to the commitment image, and
                // tapping it opens the letter. The header button passes false to
                // nextCommitmentLetter, but this one does not.
                if (showCommitment) {
                    txt_state.visibility = View.GONE
                    iv_state.visibility = View.VISIBLE
                    view1.visibility = View.GONE
                    iv_state.setImageResource(R.mipmap.btn_chengnuo_big)
                    stateWord("承诺书")
                    OnClickHelper.setOnClickListener(iv_state) {
                        presenter.nextCommitmentLetter(this@MatchDetailActivity)
                    }
                }
                txt_state.setTextColor(Color.WHITE)
                ll_state.setBackgroundResource(R.color.color_303D6C)
                txt_round!!.text = "$start" + "将于"
                txt_round.visibility = View.VISIBLE
                time.visibility = View.VISIBLE
                // The time text comes from the presenter, and notifyRefresh keeps replacing it
                // while this state shows.
                time.text = presenter.getNowTime()
                txt_end!!.visibility = View.VISIBLE
                txt_end!!.text = "开始"
            }
            "即将开始" -> {
                txt_state.visibility = View.VISIBLE
                iv_state.visibility = View.GONE
                view1.visibility = View.VISIBLE
                if (showCommitment) {
                    txt_state.visibility = View.GONE
                    iv_state.visibility = View.VISIBLE
                    view1.visibility = View.GONE
                    iv_state.setImageResource(R.mipmap.btn_chengnuo_big)
                    stateWord("承诺书")
                    OnClickHelper.setOnClickListener(iv_state) {
                        presenter.nextCommitmentLetter(this@MatchDetailActivity)
                    }
                }
                txt_state.setTextColor(Color.parseColor("#EDDD00"))
                ll_state.setBackgroundResource(R.color.color_303D6C)
                txt_round!!.text = "$start" + "将于"
                txt_round.visibility = View.VISIBLE
                time.visibility = View.VISIBLE
                time.text = presenter.getNowTime()
                txt_end!!.visibility = View.VISIBLE
                txt_end!!.text = "进场等待"
            }
            "进行中" -> {
                txt_state.visibility = View.VISIBLE
                iv_state.visibility = View.GONE
                view1.visibility = View.VISIBLE
                txt_state.setTextColor(Color.parseColor("#01C909"))
                ll_state.setBackgroundResource(R.color.color_303D6C)
                txt_round!!.text = "当前比赛正在进行中，结束后可查看榜单"
                txt_round.visibility = View.VISIBLE
                time.visibility = View.GONE
                txt_end!!.visibility = View.GONE
            }
            "已晋级" -> {
                txt_state.visibility = View.VISIBLE
                iv_state.visibility = View.GONE
                view1.visibility = View.VISIBLE
                txt_state.setTextColor(Color.parseColor("#01C909"))
                ll_state.setBackgroundResource(R.color.color_303D6C)
                // A positive rank reads "start排名：rank，成功晋级end"; any other rank shows only
                // "成功晋级end". A null end adds nothing.
                if (rank > 0) {
                    txt_round!!.text = "$start" + "排名："
                    txt_round.visibility = View.VISIBLE
                    time.visibility = View.VISIBLE
                    time.text = rank.toString()
                    txt_end!!.visibility = View.VISIBLE
                    txt_end!!.text = "，成功晋级${end ?: ""}"
                } else {
                    txt_end!!.text = "成功晋级${end ?: ""}"
                    txt_round!!.visibility = View.GONE
                    time.visibility = View.GONE
                    txt_end!!.visibility = View.VISIBLE
                }
            }

            "未晋级" -> {
                txt_state.visibility = View.VISIBLE
                iv_state.visibility = View.GONE
                txt_state.setTextColor(Color.WHITE)
                view1.visibility = View.VISIBLE
                ll_state.setBackgroundResource(R.color.color_a8aab2)
                // Rank -1 gives "全错失败", 0 gives "失败", and any other value is shown as a number
                // after "排名：".
                if (-1 == rank) {
                    txt_round!!.text = "$start" + "全错失败"
                    time.visibility = View.GONE
                } else if (rank == 0) {
                    txt_round!!.text = "$start" + "失败"
                    time.visibility = View.GONE
                } else {
                    time.visibility = View.VISIBLE
                    time.text = rank.toString()
                    txt_round!!.text = "$start" + "排名："
                }
                txt_round!!.visibility = View.VISIBLE
                txt_end!!.visibility = View.VISIBLE
                txt_end!!.text = "，未晋级${end ?: ""}"
            }
            "主动弃赛" -> {
                view1.visibility = View.VISIBLE
                negative(text, "$start" + "主动弃赛，参赛结果作废，无名次")
            }
            "未参赛" -> {
                view1.visibility = View.VISIBLE
                negative(text, "$start" + "，未按时参与比赛，无比赛记录")
            }

            "报名" -> {
                txt_state.visibility = View.GONE
                iv_state.visibility = View.VISIBLE
                iv_state.setImageResource(R.mipmap.btn_baoming)
                stateWord("报名")
                ll_state.setBackgroundResource(R.color.color_303D6C)
                // Uses the deadline stored by setMatch; start and end are not used in this state.
                txt_round!!.text = "报名截止时间：" + TimeUtil.getTimeDetail(signUpEndTime)
                txt_round.visibility = View.VISIBLE
                time.visibility = View.GONE
                txt_end!!.visibility = View.GONE
                view1.visibility = View.GONE
            }
            "进入参赛" -> {
                txt_state.visibility = View.GONE
                iv_state.visibility = View.VISIBLE
                view1.visibility = View.GONE
                if (showCommitment) {
                    iv_state.setImageResource(R.mipmap.btn_chengnuo_big)
                    stateWord("承诺书")
                } else {
                    iv_state.setImageResource(R.mipmap.btn_cansai)
                    stateWord("参赛")
                }
                ll_state.setBackgroundResource(R.color.color_303D6C)
                txt_round!!.text = "$start" + "将于"
                txt_round!!.visibility = View.VISIBLE
                time.visibility = View.VISIBLE
                time.text = presenter.getNowTime()
                txt_end!!.visibility = View.VISIBLE
                // lateJoin picks the word after the time ("结束" instead of "开始") and is also passed
                // to toCptMatch when the image is tapped.
                if(lateJoin){
                    txt_end!!.text = "结束"
                }else{
                    txt_end!!.text = "开始"
                }
                OnClickHelper.setOnClickListener(iv_state) {
                    // showCommitment is captured from this refresh, so a later change only takes
                    // effect through another refrehView call.
                    if (showCommitment==true) {
                        presenter.nextCommitmentLetter(this@MatchDetailActivity)
                    } else {
                        presenter.toCptMatch(lateJoin)
                    }

                }

            }
            "比赛结束" -> {
                txt_state.visibility = View.GONE
                iv_state.visibility = View.VISIBLE
                iv_state.setImageResource(R.mipmap.btn_bangdan)
                stateWord("榜单")
                ll_state.setBackgroundResource(R.color.color_303D6C)
                txt_round!!.text = "比赛结束"
                txt_round.visibility = View.VISIBLE
                time.visibility = View.GONE
                txt_end!!.visibility = View.GONE
                view1.visibility = View.GONE
                // After the match ends, tapping the image opens the ranking list through the
                // presenter.
                OnClickHelper.setOnClickListener(iv_state) {
                    presenter.nextMatchRank()
                }
            }
        }
    }

    // The five listed states leave time alone. Every other state, including ones where time is
    // hidden, gets a fresh time text from the presenter.
    override fun notifyRefresh() {
        val text = txt_state.text.toString()
        if("未参赛" == text){

        }else if("未晋级" == text){

        }else if("主动弃赛" == text){

        }else if("进行中" == text){

        }else if("已晋级" == text){

        }else{
            time.text = presenter.getNowTime()
        }
    }

    override fun showCompetition() {
        txt_competition.visibility = View.VISIBLE
    }
    // Runs 50 ms later on the main thread. The cast requires every adapter item at position to be
    // a RoundDetailFragment.
    override fun showAdvance(position: Int, current: Boolean) {
        if(fragmentAdapter !=null){
            ViewHandler.runOnMainDelayed(Runnable {
                (fragmentAdapter!!.getItem(position) as RoundDetailFragment).showAdvance(current)
            }, 50)
        }
    }
    /**
     * 设置页签
     */
    override fun setIndex(position: Int) {
        // Marks a tab in the indicator only; it does not move viewpager.
        pager.setIndex(position)
    }
    /** The word of iv_state's picture (报名, 承诺书, 参赛, 榜单), shown over it and said for it. */
    private fun stateWord(word: String) {
        tv_state_word.text = word
        iv_state.contentDescription = word
    }

    /**
     * 未参赛、弃赛等状态展示
     */
    private fun negative(text: String, descript: String) {
        // Shared by the withdrawn and no-show states: a grey bar, the word, and one descriptive
        // line with no time and no ending text.
        txt_state.visibility = View.VISIBLE
        iv_state.visibility = View.GONE
        txt_state.text = text
        txt_state.setTextColor(Color.WHITE)
        ll_state.setBackgroundResource(R.color.color_a8aab2)
        txt_round!!.text = descript
        txt_round!!.visibility = View.VISIBLE
        time.visibility = View.GONE
        txt_end!!.visibility = View.GONE
    }



    // Here index is the current round number, with 0 treated like 1. It maps to page 0 for 0, and
    // to index-1 otherwise, so round 3 becomes page 2.
    fun initFragments(rounds: List<PKRound>,index :Int,matchId :String ,check:Long) {
        if (fragmentAdapter == null) {
            fragmentAdapter = RoundListFragmentAdapter(supportFragmentManager, rounds,if(index == 0) 0 else index-1,matchId,check)
            viewpager!!.adapter = fragmentAdapter
            // The offscreen limit covers every round, so all round fragments stay alive and
            // showAdvance can reach any of them.
            viewpager!!.offscreenPageLimit = rounds.size
            pager!!.setViewPager(viewpager)
        } else if (fragmentAdapter != null) {
            // Later calls reuse the adapter and only hand it the new rounds and starting page.
            fragmentAdapter!!.setList(rounds,if(index == 0) 0 else index-1)
        }
        fragmentAdapter?.notifyDataSetChanged()
        // The first call stores the computed page in this.index. Later calls restore the page the
        // user picked, while the tab indicator still marks the current round.
        if(-1 != this.index){
            viewpager!!.currentItem = this.index
        }else{
            viewpager!!.currentItem = if(index == 0) 0 else index-1
            this.index = viewpager!!.currentItem
        }
        pager!!.setIndex(if(index == 0) 0 else index-1)
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // The presenter is told after the base teardown.
        super.onDestroy()
        presenter.ondestroy()
    }
    override fun onPause() {
        super.onPause()
        presenter.onpause()
    }
    override fun onResume() {
        super.onResume()
        // The first onResume follows initView and is skipped, so presenter.onresume only sees
        // returns to this page.
        if(isFirst){
            isFirst = false
            return
        }
        presenter.onresume()
    }

    // The view takes the id from the presenter, which holds it after init.
    override fun getMatchId():String{
        return presenter.matchId
    }

    // Shows the single poster in a dialog, with poster taps turned off.
    override fun showPoster(poster: MatchPosterResponse) {
        // 显示当前活动海报
        val matchPosterDialog = MatchPosterDialog()
        matchPosterDialog.posterList = (arrayListOf(poster))
        matchPosterDialog.clickPosterEnable = (false)
        matchPosterDialog.show(supportFragmentManager)
    }

}
