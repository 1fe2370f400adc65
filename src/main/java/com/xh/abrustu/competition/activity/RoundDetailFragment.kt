/*
 * Shows the rules and schedule of one round: its name, match-type rule, scoring, period, a
 * timeline of scenes and an entry to the promotion ranking. onActivityCreated reads the round,
 * matchId, the current/last flags and a time offset from the arguments, then setRound fills the
 * views. Every check of whether a scene has ended compares System.currentTimeMillis() plus check
 * against actualEndTime, or sceneEndTime when actualEndTime is null. showAdvance is public and can
 * be called again to refresh the promotion button and the timeline when the current flag changes.
 */
package com.xh.abrustu.competition.activity

import android.os.Bundle
import android.view.View

import com.google.gson.reflect.TypeToken
import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.MatchType
import com.xh.abrustu.competition.presenter.RoundDetailPresenter
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.common.base.BaseFragment
import com.xh.common.db.questionBean.PKRound
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.OnClickHelper
import com.xh.common.util.PreferenceUtil
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.xhcore.common.util.JsonUtil

import kotlinx.android.synthetic.main.fragment_round_detail.*

/**
 * desc : 第几轮详细信息
 *
 */
class RoundDetailFragment: BaseFragment<IRoundDetailView, RoundDetailPresenter>(), IRoundDetailView {

    // Offset in milliseconds that is added to the device clock before comparing with scene end
    // times. It is 0 when not passed.
    private var check = 0L
    private var current = false
    private var last = false
    private var round: PKRound = PKRound()
    private var matchId = ""

    override fun initPresenter(): RoundDetailPresenter = RoundDetailPresenter()

    override fun layoutId(): Int = R.layout.fragment_round_detail

    override fun initView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            check = it.getLong("check")
            matchId = it.getString("matchId") ?: ""
            current = it.getBoolean("current", false)
            last = it.getBoolean("last", false)
            // The prompt is shown only for the current round and only while the stored flag is
            // set. The next line clears the flag for any round opened, so later fragments do not
            // show the prompt.
            if (current && PreferenceUtil.hasPKScenePrompt()){
                iv_prompt.visibility = View.VISIBLE
            }
            PreferenceUtil.updatePKScenePrompt(false)
            // The "bean" argument must hold a PKRound, otherwise the cast throws.
            setRound(it.get("bean") as PKRound, current)
        }
    }

    private fun setType() {
        var type = ""
        // Type names come from the stored play-type list. Only when that list is empty are the
        // built-in names for types 1–4 used. An unmatched type leaves an empty label in either
        // case.
        val list = JsonUtil.parseToList<MatchType>(PaperDBManager.getPlayTypeList(), object : TypeToken<List<MatchType>>() {}.type)
        if (Utils.isListEmpty(list)) {
            when(round.matchType) {
                1 -> type = "积分"
                2 -> type = "淘汰"
                3 -> type = "混合"
                4 -> type = "积分抢答"
            }
        } else {
            for (matchType in list) {
                if (matchType.type == round.matchType) {
                    type = matchType.typeName
                    break
                }
            }
        }
        txt_type.text = type
        txt_introduce.text = "1.本轮比赛分为 ${round.matchSceneResponseList.size} 场进行，使用 $type 规则"
    }

    private fun difficulty() {
        when(round.matchType) {
            //积分
            1 -> {
                var score = ""
                // For example, scores 1, 2 and 3 build "、1分、2分、3分", and substring(1) then drops
                // the leading separator. Match types other than 1 and 2 leave txt_difficulty
                // unchanged.
                round.difficultyScoreDtoList.map { score = score + "、${it.score}分" }
                if (score.isNotEmpty()) {
                    score = score.substring(1)
                }
                txt_difficulty.text = "2.题目根据难易程度分别为：${score}"
            }
            //淘汰
            2 -> {
                txt_difficulty.text = "2.根据正确题量判断胜负，正确数量相同，用时较短的获胜"
            }
        }
    }

    fun setRound(round: PKRound, current: Boolean) {
        this.round = round
        this.current = current
        txt_name.text = round.roundName
        setType()
        difficulty()
        txt_time.text = "3.比赛周期：" + TimeUtil.getTimeDetail(round.startTime) + " – " + TimeUtil.getTimeDetail(round.endTime)
        OnClickHelper.setOnClickListener(txt_advance) {
            //从本轮最后一场开始，逆序找出最后一个已结束的场次号
            var sceneNumber = 1
            for (i in round.matchSceneResponseList.size downTo 1) {
                val matchScene = round.matchSceneResponseList[i-1]
                if ((matchScene.actualEndTime?: matchScene.sceneEndTime) > System.currentTimeMillis() + check) continue
                sceneNumber = i
                break
            }
            CptRouter.nextHistoryPromotionRank(activity, matchId, round.roundNumber, sceneNumber, round.matchType)
        }
        showAdvance(current)
    }

    /**
     * 设置晋级规则结果
     */
    fun showAdvance(current: Boolean) {
        this.current = current
        //还没加载入调的異常防止
        if (txt_advance == null) return
        // A round with no scenes hides both the promotion button and the timeline.
        if (Utils.isListEmpty(round.matchSceneResponseList)) {
            txt_advance.visibility = View.GONE
            wheel.visibility = View.GONE
        } else {
            wheel.visibility = View.VISIBLE
            advance()
            setWheel()
        }
    }

    /**
     * 设置晋级情况
     */
    private fun advance() {
        var rankResultNumber = 0
        // Sum of promotionCount over all scenes. For example, scenes promoting 2 and 3 give 5.
        round.matchSceneResponseList.map {rank ->
            rankResultNumber += rank.promotionCount
        }

        // On the last round, the button is considered only for a match type other than 1 with at
        // least two scenes. Once the last scene has ended, it is hidden and the method returns
        // early. Before that, it shows only if someone is promoted.
        if (last) {
            if ((round.matchType == null || 1 != round.matchType) && round.matchSceneResponseList.size >= 2) {
                val matchScene = round.matchSceneResponseList.last()
                val endTime = (matchScene.actualEndTime?: matchScene.sceneEndTime)
                txt_advance.visibility = if (System.currentTimeMillis() + check > endTime){
                    txt_advance.visibility = View.GONE
                    return
                } else {
                    //是否有晋级
                    if (rankResultNumber>0) View.VISIBLE else View.GONE
                }
            } else {
                txt_advance.visibility = View.GONE
            }
        } else {
            // Any round that is not the last shows the button whenever at least one promotion
            // exists across its scenes.
            txt_advance.visibility = if (rankResultNumber>0) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示场次的时间轴，下轮未开始就显示第一场对战时间，否则显示当前正在对战的场次
     */
    private fun setWheel() {
        // Non-current rounds pass -1 as the index.
        var currentIndex = -1
        if (!current) {
            wheel.setItems(round.matchSceneResponseList, currentIndex)
            return
        } else {
            // Defaults to the last scene when all have ended. Otherwise the loop picks the first
            // scene whose end is still ahead. For example, with ends at 10:00, 12:00 and 14:00 and
            // an adjusted now of 11:00, the index is 1.
            currentIndex = round.matchSceneResponseList.size - 1
            for (i in 1..round.matchSceneResponseList.size) {
                val matchScene = round.matchSceneResponseList[i-1]
                if((matchScene.actualEndTime?: matchScene.sceneEndTime) > System.currentTimeMillis() + check) {
                    currentIndex = i - 1
                    break
                }
            }
            wheel.setItems(round.matchSceneResponseList, currentIndex)
        }
    }
}
