/*
 * Binds a list of PKMatch items into competition cards: an emblem image, a shortened title, a
 * team-type label, a state badge or action button, and a line describing the round. Each bind asks
 * MatchUtils.matchLogic for the state, round and scene at the device clock plus the offset set
 * through checkTime, then picks the badge and click action for that state. Each bind also fills a
 * State with the row position and the timestamp when the card may next change. When that timestamp
 * is non-zero, it hands the State to the callback's addItem so the host can schedule a refresh.
 * The start and prepare fields are shared by all rows, so every bind rewrites them before use.
 */
package com.xh.abrustu.competition.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.MatchType
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.common.db.questionBean.PKRound
import com.xh.common.db.questionBean.PKScene
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.GlideUtils
import com.xh.common.util.OnClickHelper
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.common.widget.FontTextView
import com.xh.common.widget.NiceImageView
import com.xh.xhcore.common.util.JsonUtil

/**
 * 赛事列表item adapter
 */

class MatchItemAdapter(var list: List<PKMatch>, var callBack: CallBack<State>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lead time in ms before a scene starts during which the card shows "即将开始". It is 1,800,000
     * (30 min) normally and 300,000 (5 min) for matchType 5, and is reassigned on every bind.
     */
    private var prepare: Int = 0
    /**
     * Time in ms before scene start after which the scene counts as enterable. It is intoTime ×
     * 1000 normally, or 0 for matchType 5.
     */
    private var start: Long
    /**
     * Offset in ms added to System.currentTimeMillis() on every bind; it stays 0 until checkTime
     * is called.
     */
    private var check: Long = 0
    /**
     * Read once from PaperDBManager and multiplied by 1000 to give start, so it is treated as
     * seconds.
     */
    private var intoTime: Long
    /**
     * Team types parsed from JSON held by PaperDBManager; setType uses them ahead of its built-in
     * fallback.
     */
    private var teamTypes: List<MatchType>

    init {
        AppMethodBeat.i(5277)
        // Both values are read only here, so later changes in storage are not seen until a new
        // adapter is built.
        intoTime = PaperDBManager.getIntoTimeBefore()
        teamTypes = JsonUtil.parseToList(PaperDBManager.getTeamTypeList(), object:TypeToken<List<MatchType>>(){}.type)
        // For example, an intoTime of 300 gives a start of 300,000 ms.
        start = intoTime*1000
        prepare = 1800000
        AppMethodBeat.o(5277)
    }

    /**
     * Holds no view references; each bind looks its views up again with findViewById.
     */
    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    /********************************************** Callback **********************************************/

    class State {
        /**
         * Adapter position of the row this State was built for.
         */
        var position: Int = 0
        /**
         * Absolute timestamp in ms at which the card's display is expected to change: a scene or
         * round start or end time, or a start time minus a window. 0 means nothing to schedule.
         */
        var delay: Long = 0
        /**
         * Set to true only by matchEnd, for finished matches.
         */
        var isDelete: Boolean = false
    }

    /**
     * The type parameter named State is separate from the nested State class; this adapter
     * instantiates it with that class.
     */
    interface CallBack<State> { //CallBack 接口
        fun next(match: PKMatch) //下一步
        fun addItem(t: State) //新增计算时间任务
        fun signCommitment(matchId: String, roundNumber: Int, type: Int) //签订承诺接口
        /**
         * Receives the scene end time, the round's matchType and the 1-based round and scene
         * numbers. lateJoin is true only from late-join rounds in state 5.
         */
        fun toCptMatch(matchId: String, sceneEndTime: Long, type: Int, roundNumber: Int, sceneNumber: Int, lateJoin: Boolean? = false)
    }

    /********************************************** API **********************************************/

    fun notifyList(list: List<PKMatch>) {
        // Swapping the list and redrawing every row rebinds each card, which queues fresh State
        // entries through addItem.
        AppMethodBeat.i(5280)
        this.list = list
        notifyDataSetChanged()
        AppMethodBeat.o(5280)
    }

    fun checkTime(nowTime: Long) {
        // The value is stored as an offset and added to the device clock, not used as an absolute
        // time.
        check = nowTime
    }

    fun remove(position: Int) {
        AppMethodBeat.i(5281)
        // Requires the list to be an ArrayList, or the cast throws ClassCastException. Positions
        // at or beyond the size are ignored.
        if (list.size > position) {
            (list as ArrayList<PKMatch>).removeAt(position)
            notifyDataSetChanged()
        }
        AppMethodBeat.o(5281)
    }

    /********************************************** Implement **********************************************/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppMethodBeat.i(5310)
        // viewType is ignored because every row uses the same layout.
        val holder = createHolder(parent, viewType)
        AppMethodBeat.o(5310)
        return holder
    }

    fun createHolder(parent: ViewGroup, viewType: Int): Holder {
        AppMethodBeat.i(5282)
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_match, parent, false)
        val holder = Holder(itemView)
        AppMethodBeat.o(5282)
        return holder
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(5284)
        AppMethodBeat.o(5284)
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppMethodBeat.i(5313)
        // The cast holds because onCreateViewHolder only creates Holder instances.
        onBindViewHolder(holder as Holder, position)
        AppMethodBeat.o(5313)
    }

    fun onBindViewHolder(holder: Holder, position: Int) {
        AppMethodBeat.i(5286)
        val match = list[position]
        val itemView = holder.itemView
        // A tap anywhere on the card passes the match to next. The iv_next button gets its own
        // listener below for joining or signing.
        OnClickHelper.setOnClickListener(itemView) {
            AppMethodBeat.i(5298)
            callBack.next(match)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(5298)
        }

        // 头像
        val head: NiceImageView = itemView.findViewById(R.id.head)
        setHead(match, head)

        // 标题
        val txtTitle: FontTextView = itemView.findViewById(R.id.txt_title)
        setTitle(match, txtTitle)

        // 类型
        val txtType: FontTextView = itemView.findViewById(R.id.txt_type)
        setType(match, txtType)

        //入场
        if (match.matchType != null && match.matchType == 5) {
            // matchType 5 uses no entry window and a 5-minute prepare window; other types use
            // intoTime and 30 minutes. Both fields must be reset here because the previous row may
            // have changed them.
            start = 0
            prepare = 300000
        } else {
            start = intoTime * 1000
            prepare = 1800000
        }

        var description = ""

        // The offset from checkTime shifts the clock used for every time comparison in this bind.
        val now = System.currentTimeMillis() + check
        val state = State()

        // 赛事逻辑
        val matchMap: Map<String, Int> = MatchUtils.matchLogic(match, now)
        // The map must hold roundNumber and sceneNumber, or !! throws. Both are 1-based and used
        // as list indexes below.
        val roundNumber = matchMap["roundNumber"]!!
        val sceneNumber = matchMap["sceneNumber"]!!
        // True only when a commitment is required, has not been signed, and belongs to the current
        // round.
        var signFlag = false // 当前轮次是否需要签署承诺书
        if (match.commitment != null && match.sign != null && match.commitmentInfo != null) {
            if (match.commitment && !match.sign!!) {
                signFlag = match.commitmentInfo?.roundNumber == roundNumber
            }
        }

        // 赛事状态
        when (matchMap["state"]) {
            // State 0: the scene has not started. Comparing the scene start with now + prepare and
            // with now + start picks badge type 1, 2 or 3.
            0 -> {
                //未开始
                val round: PKRound = match.matchRoundResponseList[roundNumber - 1]
                val scene: PKScene = round.matchSceneResponseList[sceneNumber - 1]

                description += getDescription(match, round)
                state.isDelete = false
                // This default delay stays in place only for type 3.
                state.delay = scene.sceneStartTime

                var type = 3
                when {

                    //未开始
                    scene.sceneStartTime > (now + prepare) -> {
                        // Example with now = 0, prepare = 1,800,000 and start = 300,000: a scene
                        // starting at 2,000,000 gives type 1, and delay 200,000 marks the moment
                        // it enters the prepare window.
                        type = 1
                        state.delay = scene.sceneStartTime - prepare
                    }

                    //即将开始
                    scene.sceneStartTime > (now + start) -> {
                        // Continuing the example, a scene starting at 1,000,000 gives type 2 with
                        // delay 700,000. A scene starting at 200,000 falls to type 3. For
                        // matchType 5, start is 0, so type 3 applies only once the scene start is
                        // not after now.
                        type = 2
                        state.delay = scene.sceneStartTime - start
                    }

                    //进行中
                    else -> {
                        type = 3
                    }
                }

                // A pending commitment replaces both the badge and the join button.
                if (signFlag) {
                    signCommitment(itemView, match)
                } else {
                    when(type) {
                        1 -> {
                            itemView.findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
                            itemView.findViewById<FontTextView>(R.id.txt_state).visibility = View.VISIBLE
                            itemView.findViewById<FontTextView>(R.id.txt_state).apply {
                                setTextColor(Color.parseColor("#FFFFFF"))
                                setBackgroundResource(R.mipmap.circle_deep)
                                text = "未开始"
                            }
                        }
                        2 -> {
                            itemView.findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
                            itemView.findViewById<FontTextView>(R.id.txt_state).visibility = View.VISIBLE
                            itemView.findViewById<FontTextView>(R.id.txt_state).apply {
                                setTextColor(Color.parseColor("#F8E71C"))
                                setBackgroundResource(R.mipmap.circle_deep)
                                text = "即将开始"
                            }
                        }
                        // Type 3 shows the join button, which calls toCptMatch with lateJoin
                        // false.
                        3 -> {
                            itemView.findViewById<ImageView>(R.id.iv_next).apply {
                                visibility = View.VISIBLE
                                setImageResource(R.mipmap.btn_cansai)
                                OnClickHelper.setOnClickListener(this) {
                                    AppMethodBeat.i(5301)
                                    callBack.toCptMatch(match.matchId, scene.sceneEndTime, round.matchType, roundNumber, sceneNumber, false)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                    AppMethodBeat.o(5301)
                                }
                            }
                            itemView.findViewById<FontTextView>(R.id.txt_state).visibility = View.GONE
                        }
                    }
                }
            }

            // State 1: the card refreshes at the scene end time.
            1 -> {
                //已晋级
                val round: PKRound = match.matchRoundResponseList[roundNumber - 1]
                val scene: PKScene = round.matchSceneResponseList[sceneNumber - 1]

                description += getDescription(match, round)
                state.isDelete = false
                state.delay = scene.sceneEndTime

                itemView.findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
                itemView.findViewById<FontTextView>(R.id.txt_state).visibility = View.VISIBLE
                itemView.findViewById<FontTextView>(R.id.txt_state).apply {
                    setTextColor(Color.parseColor("#54E02D"))
                    setBackgroundResource(R.mipmap.circle_deep)
                    text = "已晋级"
                }
            }

            // States 2, 3 and 4 share the dimmed badge and refresh at the round end time.
            2 -> {
                //未晋级
                val round: PKRound = match.matchRoundResponseList[roundNumber - 1]

                description += getDescription(match, round)
                state.isDelete = false
                state.delay = round.endTime

                negativeState(itemView.findViewById<ImageView>(R.id.iv_next), itemView.findViewById<FontTextView>(R.id.txt_state))
                itemView.findViewById<FontTextView>(R.id.txt_state).text = "未晋级"
            }

            3 -> {
                //未参赛
                if (match.matchType != null && match.matchType == 5) {
                    // In state 3, matchType 5 cards are shown as ongoing rather than as not
                    // participating, and a pending commitment overrides that.
                    description = matchOngoing(itemView, match, roundNumber, sceneNumber, state)
                    if (signFlag) {
                        signCommitment(itemView, match)
                    }
                } else {
                    val round: PKRound = match.matchRoundResponseList[roundNumber - 1]

                    description += getDescription(match, round)
                    state.isDelete = false
                    state.delay = round.endTime

                    negativeState(itemView.findViewById<ImageView>(R.id.iv_next), itemView.findViewById<FontTextView>(R.id.txt_state))
                    itemView.findViewById<FontTextView>(R.id.txt_state).text = "未参赛"
                }
            }

            4 -> {
                //主动弃赛
                val round: PKRound = match.matchRoundResponseList[roundNumber - 1]

                description += getDescription(match, round)
                state.isDelete = false
                state.delay = round.endTime

                negativeState(itemView.findViewById<ImageView>(R.id.iv_next), itemView.findViewById<FontTextView>(R.id.txt_state))
                itemView.findViewById<FontTextView>(R.id.txt_state).text = "主动弃赛"
            }

            // State 5: late-join rounds show the join button with lateJoin true. Other rounds show
            // the ongoing badge, with the commitment button only for matchType 5.
            5 -> {
                //进行中
                val round: PKRound = match.matchRoundResponseList[roundNumber - 1]
                val scene: PKScene = round.matchSceneResponseList[sceneNumber - 1]

                if (round.isLateJoin) { //延时赛
                    description += getDescription(match, round)

                    if (signFlag) { //签订承诺
                        // This branch leaves isDelete at its default of false.
                        state.delay = scene.sceneEndTime
                        signCommitment(itemView, match)
                    } else { //进行中
                        state.isDelete = false
                        state.delay = scene.sceneEndTime

                        itemView.findViewById<ImageView>(R.id.iv_next).apply {
                            visibility = View.VISIBLE
                            setImageResource(R.mipmap.btn_cansai)
                            OnClickHelper.setOnClickListener(this) {
                                AppMethodBeat.i(5305)
                                callBack.toCptMatch(match.matchId, scene.sceneEndTime, round.matchType, roundNumber, sceneNumber, true)
                                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                AppMethodBeat.o(5305)
                            }
                        }

                        itemView.findViewById<FontTextView>(R.id.txt_state).visibility = View.GONE
                    }
                } else { //正式赛
                    description = matchOngoing(itemView, match, roundNumber, sceneNumber, state)
                    if (signFlag) {
                        if (match.matchType != null && match.matchType == 5) {
                            signCommitment(itemView, match)
                        }
                    }
                }
            }

            6 -> {
                //比赛结束
                description = matchEnd(state, match, itemView.findViewById<ImageView>(R.id.iv_next), itemView.findViewById<FontTextView>(R.id.txt_state))
            }

            else -> {}
        }

        // Stays empty for any state value outside 0–6.
        itemView.findViewById<FontTextView>(R.id.txt_description).text = description

        state.position = position
        // Rows with a zero delay are not scheduled for refresh.
        if (0L != state.delay) {
            callBack.addItem(state)
        }
        AppMethodBeat.o(5286)
    }

    /**
     * Shows the commitment button and hides the badge. The click handler uses !! on
     * commitmentInfo.roundNumber and matchType, so either being null throws at tap time.
     */
    private fun signCommitment(itemView: View, match: PKMatch) {
        AppMethodBeat.i(5287)
        itemView.findViewById<ImageView>(R.id.iv_next).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.btn_chengnuo_big)
            OnClickHelper.setOnClickListener(this) {
                AppMethodBeat.i(5308)
                callBack.signCommitment(match.matchId, match.commitmentInfo?.roundNumber!!, match.matchType!!)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                AppMethodBeat.o(5308)
            }
        }
        itemView.findViewById<FontTextView>(R.id.txt_state).visibility = View.GONE
        AppMethodBeat.o(5287)
    }

    /**
     * Shows a green "进行中" badge, hides the button, sets the delay to the scene end time, and
     * returns the round description.
     */
    private fun matchOngoing(itemView: View, match: PKMatch, roundNumber: Int, sceneNumber: Int, state: State): String {
        AppMethodBeat.i(5288)
        val round: PKRound = match.matchRoundResponseList[roundNumber - 1]
        val scene: PKScene = round.matchSceneResponseList[sceneNumber - 1]

        val description = getDescription(match, round)
        itemView.findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
        itemView.findViewById<FontTextView>(R.id.txt_state).apply {
            visibility = View.VISIBLE
            setTextColor(Color.parseColor("#54E02D"))
            setBackgroundResource(R.mipmap.circle_deep)
            text = "进行中"
        }
        state.isDelete = false
        state.delay = scene.sceneEndTime
        AppMethodBeat.o(5288)
        return description
    }

    private fun setHead(match: PKMatch, head: NiceImageView) {
        AppMethodBeat.i(5291)
        // A non-empty imgUrl takes priority. Otherwise the emblem depends on matchType 1–5, and
        // null or other values fall back to the type 1 icon.
        if (!TextUtils.isEmpty(match.imgUrl)) {
            GlideUtils.loadImageNoCrop(match.imgUrl, head)
        } else {
            when (match.matchType) {
                1 -> {
                    head.setImageResource(R.mipmap.saishi_huibiao_jifen)
                }
                2 -> {
                    head.setImageResource(R.mipmap.saishi_huibiao_jtaotai)
                }
                3 -> {
                    head.setImageResource(R.mipmap.saishi_huibiao_jhunhe)
                }
                4 -> {
                    head.setImageResource(R.mipmap.saishi_huibiao_qiangda)
                }
                5 -> {
                    head.setImageResource(R.mipmap.saishi_huibiao_haixuan)
                }
                else -> {
                    head.setImageResource(R.mipmap.saishi_huibiao_jifen)
                }
            }
        }
        AppMethodBeat.o(5291)
    }

    private fun setTitle(match: PKMatch, txtTitle: TextView) {
        AppMethodBeat.i(5292)
        var title = match.matchName
        // For example, a 15-character name shows its first 12 characters plus "...".
        if (title.length > 12) {
            title = title.substring(0, 12) + "..."
        }
        txtTitle.text = title
        AppMethodBeat.o(5292)
    }

    private fun setType(match: PKMatch, txtType: TextView) {
        AppMethodBeat.i(5293)

        var type: String
        // With stored types, the label is the name of the first entry whose type matches teamType
        // and whose name does not contain "个人". Without stored types, only teamType 2 yields "团队".
        if (!Utils.isListEmpty(teamTypes)) {
            type = teamTypes.firstOrNull { it.type == match.teamType && !it.typeName.contains("个人") }?.typeName ?: ""
        } else {
            type = when (match.teamType) {
                0, 1 -> {
                    ""
                }
                2 -> {
                    "团队"
                }
                else -> {
                    ""
                }
            }
        }

        // An empty label hides the view rather than leaving a blank space.
        if (type == "") {
            txtType.visibility = View.GONE
        } else {
            txtType.visibility = View.VISIBLE
            txtType.text = type
        }
        AppMethodBeat.o(5293)
    }

    private fun matchEnd(state: State, match: PKMatch, ivNext: ImageView, txtState: TextView): String {
        AppMethodBeat.i(5294)
        state.isDelete = true
        state.delay = 0
        negativeState(ivNext, txtState)   //赛事结束
        txtState.text = "比赛结束"
        AppMethodBeat.o(5294)
        // Both sides of the fraction use roundCount, so a 5-round match reads "5/5轮：已结束".
        return "${match.roundCount}/${match.roundCount}轮：已结束"
    }

    /**
     * Gives the badge dim translucent text on the shallow background and hides the button. Callers
     * set the badge text afterwards.
     */
    private fun negativeState(ivNext: ImageView, txtState: TextView) {
        AppMethodBeat.i(5295)
        ivNext.visibility = View.GONE
        txtState.apply {
            visibility = View.VISIBLE
            setTextColor(Color.parseColor("#76FFFFFF"))
            setBackgroundResource(R.mipmap.circle_shallow)
        }
        AppMethodBeat.o(5295)
    }

    private fun getDescription(match: PKMatch, round: PKRound): String {
        AppMethodBeat.i(5296)
        // The round number comes from the round's position in the list plus one, so the third of 5
        // rounds gives "3/5轮：<time>开始". A round not found in the list gives 0.
        val roundNumber = match.matchRoundResponseList.indexOf(round) + 1
        val roundCount = match.roundCount
        // The time part comes from TimeUtil, formatted from the round's startTime rather than from
        // the scene's start time.
        val detailTime = TimeUtil.getTimeDetail(round.startTime)
        val str = "$roundNumber/${roundCount}轮：$detailTime"
        AppMethodBeat.o(5296)
        return "${str}开始"
    }
}
