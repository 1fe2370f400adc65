/*
 * Drives the waiting screen shown after a student finishes a competition scene: it polls the
 * server for the round's promotion ranking, listens on the shared PK socket for a game-finish
 * push, and reacts to one of three settlement states. Both the HTTP reply and the socket push feed
 * the same branches: settled shows a ranking, not settled runs a countdown to the scene end and
 * then polls again, and a tie prepares an overtime game. The overtime path has two parallel tasks,
 * fetching question content and counting down, and the answer screen opens only once both are
 * done. A single countDownTask field holds whichever countdown is running, so starting one cancels
 * the previous one.
 */
package com.xh.abrustu.competition.presenter

import android.os.Bundle

import com.google.gson.Gson
import com.xh.abrustu.R
import com.xh.abrustu.competition.helper.CptDatabaseHelper
import com.xh.abrustu.competition.model.CptSettlementModel
import com.xh.abrustu.competition.model.ICptSettlementModel
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.competition.view.ICptSettlementView
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.abrustu.pk.BrushSocketManager
import com.xh.abrustu.pk.PKMessage
import com.xh.abrustu.pk.TdConfig
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.JudgeQuestion
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.pk.CompetitionGameBean
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.LocalLogManager
import com.xh.common.util.NetWorkUtil
import com.xh.common.util.NumberUtil
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

class CptSettlementPresenter(extras: Bundle?) :
    XhBasePresenter<ICptSettlementView>() {

    /**
     * Performs the HTTP request for the promotion list.
     */
    private var mModel: ICptSettlementModel = CptSettlementModel()
    /**
     * Read from the launch Bundle. It is null only when extras is null.
     */
    private var matchId: String? = extras?.getString("matchId")
    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when extras itself is
     * null.
     */
    private var pattern: Int? = extras?.getInt("pattern")
    /**
     * Filled only by init() from the local match record. requestPromotionRankData refuses to run
     * while it is null, so init() must come first.
     */
    private var roundNum: Int? = null
    private var sceneNum: Int? = null
    /**
     * Set in init() when the current round is the last round and its current scene is that round's
     * last scene.
     */
    private var isLastRoundScene = false

    // 跳转答题页后，将它置为true
    private var isFinishAfterStartCptGame = false

    // 最后跳转至答题页下发的pkId
    private var pkId: String? = null

    /**
     * Starts as the scene end time from the Bundle (0L if the key is missing). onNeedOvertimeGame
     * replaces it with the overtime end time, which is later passed to the answer screen.
     */
    private var sceneEndTime: Long? = extras?.getLong("sceneEndTime")
    /**
     * The one live countdown subscription. Every countdown method disposes the previous one before
     * assigning a new one.
     */
    private var countDownTask: Disposable? = null
    /**
     * Seconds still shown by the general countdown. It is decremented on each tick and can be
     * corrected by onResume.
     */
    private var currentCountDownTime = 0
    /**
     * Absolute end of the running countdown in epoch millis, used by onResume to recompute the
     * remaining seconds.
     */
    private var countdownEndTime = 0L
    /**
     * Frame index for the 5-second countdown. Ticks show 0 through countDownImgLastIndex, which is
     * six emissions, before the answer screen is opened.
     */
    private var countDownImgIndex = 0
    private val countDownImgLastIndex = 5

    // 是否5秒倒计时结束
    private var isCountDownEnd = false
    // 题目内容是否获取成功
    private var isGetQuestionContentSuccess = false

    // 加时赛的题目id
    private var questionIdList: MutableList<String>? = null

    /**
     * Registered on the shared socket manager while this screen waits. It forwards parsed messages
     * to parseMessage and turns disconnects and heartbeat timeouts into the reconnect dialog.
     */
    private val socketListener = object : BrushSocketManager.BrushSocketListener() {
        override fun onMsgSend(isSuccess: Boolean, msg: String) {
            LogUtils.d("消息发送", "isSuccess: $isSuccess, msg: $msg")
        }

        override fun onMessageParsed(messageType: Int?, messageAction: Int?, data: PKMessage?) {
            parseMessage(messageType, messageAction, data)
        }

        override fun onDisconnect(reason: String?) {
            LogUtils.d("messageLog", "连接断开，显示重连弹窗")
            LocalLogManager.getInstance().write("messageLog", "连接断开")
            ViewHandler.runOnMain {
                mView?.stopLightsAnim()
                CustomToastUtil.showErrorToast("连接断开")
                mView?.showReconnectDialog(true)
            }
        }

        // Only a heartbeat timeout opens the reconnect dialog. Timeouts for other message types
        // are just logged.
        override fun onMessageOvertime(messageType: Int) {
            LogUtils.d("messageLog", "消息超时：messageType: $messageType")
            LocalLogManager.getInstance().write("messageLog", "消息超时：messageType: $messageType")
            if (messageType == TdConfig.XIN_TIAO) {
                LogUtils.d("显示重连弹窗，type: $messageType")
                mView?.showReconnectDialog(true)
            }
        }
    }

    /**
     * Handles socket messages. Only a game-finish request changes flow, leading to the same
     * overtime or re-poll handling used for the HTTP reply.
     */
    private fun parseMessage(messageType: Int?, messageAction: Int?, data: PKMessage?) {
        when (messageType) {
            /**
             * 答题_心跳
             */
            TdConfig.XIN_TIAO -> {
                when (messageAction) {
                    TdConfig.ACTION_RESP -> {
                        LogUtils.d("收到连接心跳回调")
                        LocalLogManager.getInstance().write("messageLog", "收到连接心跳回调")
                    }
                }
            }

            /**
             * 赛事结束
             */
            TdConfig.GAME_FINISH -> {
                when (messageAction) {
                    TdConfig.ACTION_REQ -> {
                        var competitionFinishBean: RoundRankResponse? = null
                        // If the body fails to parse, the method returns without sending the
                        // acknowledgement below.
                        try {
                            competitionFinishBean =
                                Gson().fromJson(data?.body, RoundRankResponse::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CustomToastUtil.showErrorToast("赛事结束消息解析失败")
                        }
                        if (competitionFinishBean == null) {
                            return
                        }

                        // The body carries no pkId of its own here, so it is taken from the
                        // header. onNeedOvertimeGame rejects a response without one.
                        competitionFinishBean.pkId = data?.stwpkHeader?.pkId

                        // Acknowledges the finish push, echoing the header's pkId, pattern and
                        // matchId.
                        BrushSocketManager.getInstance().apply {
                            sendMsg(
                                TdConfig.GAME_FINISH,
                                TdConfig.ACTION_RESP,
                                data?.stwpkHeader?.pkId,
                                null,
                                false,
                                data?.stwpkHeader?.pattern,
                                data?.stwpkHeader?.matchId
                            )
                        }
                        // Status 3 means a tie. For any other status the ranking is requested
                        // again over HTTP instead of being read from the push.
                        if (competitionFinishBean.status == 3) {
                            onNeedOvertimeGame(competitionFinishBean)
                        } else {
                            requestPromotionRankData(true)
                        }
                    }
                }
            }

            /**
             * 错误
             */
            TdConfig.ERROR -> {
                CustomToastUtil.showErrorToast("错误：$data")
            }
        }
    }

    /**
     * Reads round and scene from the local match record, fills the titles and status text, and
     * then makes the first ranking request. Without a match record it stops before requesting,
     * leaving roundNum null.
     */
    fun init() {
        // 查询本地数据库，获取比赛的轮回和局数
        val matchBean = MatchUtils.getMatchFromDb(matchId)
        if (matchBean != null) {
            roundNum = matchBean.nowRound
            val matchRoundResponseList = matchBean.matchRoundResponseList
            var roundName: String? = null
            if (!matchRoundResponseList.isNullOrEmpty()) {
                // When several entries have the current round number, the last one wins for
                // roundName and sceneNum.
                for (r in matchRoundResponseList) {
                    if (r.roundNumber == matchBean.nowRound) {
                        roundName = r.roundName
                        sceneNum = r.nowScene
                    }
                }
                val lastRound = matchRoundResponseList.last()
                if (roundNum == lastRound?.roundNumber) {
                    val matchSceneResponseList = lastRound.matchSceneResponseList
                    if (!matchSceneResponseList.isNullOrEmpty()) {
                        isLastRoundScene =
                            sceneNum == lastRound.matchSceneResponseList?.last()?.sceneNumber
                    }
                }
            }
            val title = "第${NumberUtil.toCH(matchBean.nowRound)}轮"
            mView?.setTitles(title, roundName, matchBean.matchName)

            // Rob mode shows a "waiting for others to submit" text and the overtime area. Other
            // modes show the "all answered" text.
            if (pattern == TdConfig.PATTERN_ROB) {
                mView?.setStatusText("等待其他同学提交后结算")
            } else {
                mView?.setStatusText("恭喜你，本场题目已全部回答完毕，请耐心等待结算…", R.color.color_fff13c)
            }
            mView?.setOvertimeVisibility(pattern == TdConfig.PATTERN_ROB)
        } else {
            CustomToastUtil.showErrorToast("未获取到赛事信息")
            return
        }
        // 发请求获取轮回晋级名单
        requestPromotionRankData(true)
    }

    /**
     * Re-syncs the countdown after the screen returns, because ticks can drift while paused. For
     * example, 47,900 ms left gives 47 seconds; if the counter shows 52, the gap of 5 exceeds 2
     * and it is reset to 47. A gap of 2 or less is left alone.
     */
    fun onResume() {
        // 判断剩余倒计时是否正确，修正以当前时间为基准
        val currentTime = System.currentTimeMillis()
        countDownTask?.apply {
            if (!isDisposed) {
                // Nothing is corrected once the end time has passed. The running task then counts
                // down on its own.
                if (currentTime < countdownEndTime) {
                    val totalSecond = ((countdownEndTime - currentTime) / 1000).toInt()
                    if (abs(currentCountDownTime - totalSecond) > 2) {
                        LocalLogManager.getInstance().write("countdownLog",
                                "修正排队倒计时, 修正前：$currentCountDownTime, 修正后：$totalSecond")
                        currentCountDownTime = totalSecond
                    }
                }
            }
        }
    }

    /**
     * Fetches the round's promotion ranking and dispatches on status: 1 settled, 2 not settled, 3
     * overtime. Any other status only disables pull-to-refresh. Refresh is re-enabled on a null
     * body or an error so the user can retry.
     */
    fun requestPromotionRankData(showProgress: Boolean) {
        if (matchId.isNullOrEmpty() || roundNum == null) {
            CustomToastUtil.showErrorToast("请求参数异常")
            return
        }
        if (showProgress) {
            mView?.showProgress()
        }
        mModel.requestPromoteListData(matchId!!, roundNum!!, object: AbstractOnApiListener<RoundRankResponse>() {
            override fun onSuccess(data: RoundRankResponse?) {
                mView?.onRequestFinish()
                if (data == null) {
                    CustomToastUtil.showErrorToast("数据解析失败")
                    mView?.enableRefresh(true)
                } else {
                    mView?.enableRefresh(false)
                    when (data.status) {
                        1 -> {
                            onSettled(data)
                        }
                        2 -> {
                            onNotSettled()
                        }
                        3 -> {
                            // 需要加时赛
                            onNeedOvertimeGame(data)
                        }
                    }
                }
            }

            override fun onError(bean: RequestFailBean?) {
                mView?.enableRefresh(true)
                mView?.onRequestFinish()
                // With no network the reconnect dialog is shown with its extra flag set. Otherwise
                // the failure goes to the view's generic HTTP error handling.
                if (!NetWorkUtil.isNetworkAvailable()) {
                    mView?.showReconnectDialog(true, true)
                } else {
                    mView?.httpFailed(bean)
                }
            }
        })
    }

    // 需要加时赛
    private fun onNeedOvertimeGame(data: RoundRankResponse) {
        // Overtime replaces the scene end time with the overtime end time. The later launch uses
        // this value.
        sceneEndTime = data.extendEndTime
        mView?.setOvertimeVisibility(true)
        mView?.setStatusText("平局，即将进入加时赛")
        // Without a pkId nothing is stored and no countdown starts. Only the status text and
        // overtime visibility change.
        if (data.pkId.isNullOrEmpty()) {
            CustomToastUtil.showErrorToast("加时赛数据异常，无pkId")
            return
        }
        // 存入轮回信息，方便跳转时使用
        val competitionGameBean = CompetitionGameBean().apply {
            pkId = data.pkId
            pattern = TdConfig.PATTERN_ROB
            matchId = this@CptSettlementPresenter.matchId
            questions = data.selectTagDtoSet
        }
        pkId = data.pkId
        CptDatabaseHelper.getInstance().insertCompetitionData(competitionGameBean)
        // 拼接题目数据
        questionIdList = mutableListOf()
        // Only questions with an empty tagCode are queued for content download. Others are not
        // fetched here.
        for (question in competitionGameBean.questions) {
            if (question.tagCode.isNullOrEmpty()) {
                questionIdList?.add(question.questionId)
            }
        }
        // The content download starts before the start-time check, so it runs even when the
        // countdown cannot be scheduled.
        getQuestionContent()
        if (data.extendStartTime == null) {
            CustomToastUtil.showErrorToast("未获取到加时赛开始时间")
            return
        }
        val diffValue = data.extendStartTime!! - System.currentTimeMillis()
        // If the overtime has already started, the long countdown is skipped and the 5-second
        // countdown begins from frame 0.
        if (diffValue < 0) {
            // 当前时间在startTime之后
            if (pattern == TdConfig.PATTERN_ROB) {
                mView?.setStatusText("结算完成，加时赛继续，即将进入下一题")
            } else {
                mView?.setStatusText("匹配中，即将开始比赛")
            }
            countDownImgIndex = 0
            start5SecondsCountdown()
        } else {
            // Otherwise the general countdown runs until extendStartTime, and the 5-second
            // countdown follows. For example, 12,700 ms ahead shows 12 seconds, because integer
            // division truncates.
            countdownEndTime = data.extendStartTime!!
            currentCountDownTime = (diffValue / 1000).toInt()
            startCountdown(
                object : CountdownCallback {
                    override fun onCountdownEnd() {
                        if (pattern == TdConfig.PATTERN_ROB) {
                            mView?.setStatusText("结算完成，加时赛继续，即将进入下一题")
                        } else {
                            mView?.setStatusText("匹配中，即将开始比赛")
                        }
                        start5SecondsCountdown()
                    }
                }
            )
            mView?.startLightsAnim()
        }
    }

    /**
     * Downloads and caches the overtime question content. It and the 5-second countdown each set
     * their own flag and then try to launch, so whichever finishes second opens the answer screen.
     */
    fun getQuestionContent() {
        if (questionIdList == null) {
            CustomToastUtil.showErrorToast("没有获取到抽题数据")
            return
        }
        // An empty id list needs no download and counts as success at once.
        if (questionIdList!!.isEmpty()) {
            isGetQuestionContentSuccess = true
            if (isCountDownEnd) {
                startCptGameActivity()
            }
            return
        }
        val questionManager = QuestionManager()
        questionManager.getMergeQuestion(questionIdList, object : QuestionManager.QuestionCallBack() {
            // Both failure paths show a retry dialog. They leave isGetQuestionContentSuccess
            // false.
            override fun exception(msg: String?) {
                mView?.showReGetQuestionContentDialog("题目内容获取失败", msg ?: "")
            }

            override fun failed(dataSource: DataSource<*>?, requestFailBean: RequestFailBean?) {
                mView?.showReGetQuestionContentDialog("题目内容获取失败", "请检查网络重新连接")
            }

            override fun success(dataSource: DataSource<*>?) {
                // A success with an empty list sets no flag and shows nothing, so no launch
                // follows from it.
                if (dataSource?.dataList.isNullOrEmpty().not()) {
                    val questionList = dataSource?.dataList as MutableList<JudgeQuestion>
                    DBUtil.getJudgeQuestionTable().insertOrUpdate(questionList)
                    isGetQuestionContentSuccess = true
                    if (isCountDownEnd) {
                        startCptGameActivity()
                    }
                }
            }
        })
    }

    /**
     * Counts down to the scene end, then re-polls the ranking. The settlement socket is connected
     * in every case, including when the end time is missing.
     */
    private fun onNotSettled() {
        LocalLogManager.getInstance().write("messageLog", "未结算，场结束时间：$sceneEndTime")
        if (sceneEndTime == null) {
            CustomToastUtil.showErrorToast("未获取到比赛结束时间")
        } else {
            var diffValue = sceneEndTime!! - System.currentTimeMillis()
            // If the scene end has passed, the wait falls back to the configured submit wait time.
            // For example, a value of 180 gives a 180-second countdown before the next poll.
            if (diffValue < 0) {
                // 当前时间在结束时间之后
                diffValue = PaperDBManager.getSubmitWaitTime() * 1000L
                mView?.setStatusText("比赛已结束，等待结算中...")
                LogUtils.d("messageLog", "场结束时间已到，仍未结算，重启3分钟倒计时")
            }
            countdownEndTime = sceneEndTime!!
            currentCountDownTime = (diffValue / 1000).toInt()
            startCountdown(object : CountdownCallback {
                override fun onCountdownEnd() {
                    mView?.stopLightsAnim()
                    requestPromotionRankData(true)
                }
            })
            // 启动闪烁效果
            mView?.startLightsAnim()
        }
        startConnect()
    }

    /**
     * Ends the waiting state by cancelling the countdown and closing the socket, then shows one of
     * three results. The overall ranking is shown when the match is finished, the knockout list
     * for knockout mode, and the promotion list otherwise.
     */
    private fun onSettled(data: RoundRankResponse) {
        // 停止倒计时和结算socket
        countDownTask?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val socketManager = BrushSocketManager.getInstance().mSocketClientManager
        if (socketManager?.isConnect == true) {
                BrushSocketManager.getInstance().stopSocketConnect()
        }
        if (data.finish == true) {
            mView?.startMatchRank(matchId, roundNum, pattern)
        } else {
            if (pattern == TdConfig.PATTERN_KNOCKOUT) {
                // A null rank list is passed on as an empty list.
                mView?.showKnockoutPromotionList(matchId, roundNum, sceneNum, data.matchRankResponseList
                    ?: arrayListOf())
            } else {
                mView?.showPromotionList(matchId, roundNum, data)
            }
        }
    }

    /**
     * Runs six ticks, one second apart, starting immediately. The frame index is shown before each
     * check, so frame 5 is shown and then the launch happens. It begins from the current
     * countDownImgIndex, which only the already-started branch resets.
     */
    private fun start5SecondsCountdown() {
        // 停止计时的task
        countDownTask?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // 启动5秒倒计时
        countDownTask = getCountdownTask()
            .subscribe({
                mView?.on5SecondsCountdown(countDownImgIndex)
                if (countDownImgIndex == countDownImgLastIndex) {
                    // 5秒倒计时结束，进入答题页面
                    countDownTask?.apply {
                        if (!isDisposed) {
                            dispose()
                        }
                    }
                    // Setting this flag lets a content download that finishes later trigger the
                    // launch itself.
                    isCountDownEnd = true
                    startCptGameActivity()
                }
                countDownImgIndex++
            }, {
                CustomToastUtil.showErrorToast(it.message)
            })
    }

    // 启动答题页
    private fun startCptGameActivity() {
        if (isGetQuestionContentSuccess) {
            // Set before the parameter check. From here on, onDestroy and reConnect leave the
            // socket connected.
            isFinishAfterStartCptGame = true
            if (matchId.isNullOrEmpty()
                || roundNum == null
                || sceneEndTime == null
                || pkId == null) {
                CustomToastUtil.showErrorToast("参数异常，无法做题")
                return
            }
            mView?.nextCptExercise(matchId!!, roundNum!!, sceneEndTime!!, pkId!!)
        } else {
            mView?.setStatusText("未获取到题目内容")
        }
    }

    /**
     * Called once, when the general countdown reaches zero.
     */
    interface CountdownCallback {
        fun onCountdownEnd()
    }

    /**
     * Shows currentCountDownTime on each tick and fires the callback on the tick where it reaches
     * zero or below. Starting at 3, the ticks show 3, 2, 1, 0, and the callback runs on the fourth
     * tick, about three seconds in.
     */
    private fun startCountdown(callback: CountdownCallback) {
        // 停止计时的task
        countDownTask?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        countDownTask = getCountdownTask()
            .subscribe({
                mView?.onCountdown(currentCountDownTime)
                if (currentCountDownTime <= 0) {
                    // 计时结束
                    countDownTask?.apply {
                        if (!isDisposed) {
                            dispose()
                        }
                    }
                    callback.onCountdownEnd()
                }
                currentCountDownTime--
            }, {
                CustomToastUtil.showErrorToast(it.message)
            })
    }

    /**
     * interval with zero initial delay emits at once. Observing on the main thread keeps view
     * calls and field updates on one thread.
     */
    private fun getCountdownTask(): Observable<Long> {
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Called from the reconnect dialog. It drops any live connection (unless the answer screen was
     * launched), removes the listener, and lets startConnect register it again.
     */
    fun reConnect() {
        // 重连socket
        if (!isFinishAfterStartCptGame) {
            val socketManager = BrushSocketManager.getInstance().mSocketClientManager
            if (socketManager?.isConnect == true) {
                BrushSocketManager.getInstance().stopSocketConnect()
            }
        }

        BrushSocketManager.getInstance().removeBrushSocketListener(socketListener)
        startConnect()
    }

    /**
     * If the socket is already connected, it only attaches the listener and sends an immediate
     * heartbeat. Otherwise it asks the manager to look up a server and connect, with this listener
     * passed in. Failures open the reconnect dialog, and the manager hides the progress indicator
     * through onHideProgress.
     */
    private fun startConnect() {
        // 开始结算socket
        val socketManager = BrushSocketManager.getInstance().mSocketClientManager
        if (socketManager?.isConnect == true) {
            // 已连接时直接注册监听
            BrushSocketManager.getInstance().addBrushSocketListener(socketListener)
            // 立刻发一条连接心跳包
            BrushSocketManager.getInstance().sendHeartBeatMsg()
        } else {
            mView?.showProgress()
            BrushSocketManager.getInstance()
                .getServerId(socketListener, object : BrushSocketManager.ConnectServerListener{
                    override fun onConnectServerFailed() {
                        LogUtils.d("显示重连弹窗")
                        mView?.showReconnectDialog(false)
                    }

                    override fun onHttpFailed(failBean: RequestFailBean?) {
                        mView?.showReconnectDialog(true)
                    }

                    override fun onHideProgress() {
                        mView?.hideProgress()
                    }
                })
        }
    }

    /**
     * Cancels the countdown and detaches the listener. The socket is closed only if the answer
     * screen was never launched.
     */
    override fun onDestroy() {
        countDownTask?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        BrushSocketManager.getInstance().removeBrushSocketListener(socketListener)
        if (!isFinishAfterStartCptGame) {
            val socketManager = BrushSocketManager.getInstance().mSocketClientManager
            if (socketManager?.isConnect == true) {
                BrushSocketManager.getInstance().stopSocketConnect()
            }
        }
    }
}
