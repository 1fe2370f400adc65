/*
 * Runs the waiting screen before a competition match. It queues the user through the model and
 * counts down to the server's start time. It then connects the socket and sends a match request,
 * taking the drawn questions either from the socket body or from an HTTP fetch keyed by pkId. The
 * draw is stored, any missing question content is loaded, and a 5-second countdown hands off to
 * the exercise screen through the view. Progress lives in matchStatus: 0 before match, 1 matching,
 * 2 draw received, 3 content loaded, 4 retrying. Socket callbacks, countdown ticks and content
 * callbacks all read and advance it, while one shared countDownTask serves both countdowns, so
 * starting either disposes the other.
 */
package com.xh.abrustu.competition.presenter

import android.os.Bundle

import com.google.gson.Gson
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.bean.QueueUpBean
import com.xh.abrustu.competition.helper.CptDatabaseHelper
import com.xh.abrustu.competition.model.CptMatchModel
import com.xh.abrustu.competition.model.ICptMatchModel
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.competition.view.ICptMatchView
import com.xh.abrustu.pk.BrushSocketManager
import com.xh.abrustu.pk.MatchBean
import com.xh.abrustu.pk.PKMessage
import com.xh.abrustu.pk.TdConfig
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.JudgeQuestion
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.pk.CompetitionGameBean
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.socketv2.utils.SocketLogUtils
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.LocalLogManager
import com.xh.common.util.NumberUtil
import com.xh.common.util.Utils
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.JsonUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

/**
 * 待匹配页逻辑
 *
 */
class CptMatchPresenter(val extras: Bundle?) : XhBasePresenter<ICptMatchView>() {

    /**
     * Seconds left until the server's match start. The queue-up countdown lowers it once per tick,
     * and onResume corrects it when it drifts from the wall clock.
     */
    private var currentRemainQueueUpSeconds = 0
    /**
     * Set when the 5-second countdown reaches its last frame. Content callbacks check it so the
     * exercise screen opens only after the countdown, and message timeouts after it show the
     * re-draw dialog instead of reconnecting.
     */
    private var isCountDownEnd = false
    private val mModel: ICptMatchModel
    /**
     * Ids of drawn questions whose tagCode is empty, meaning their content must still be loaded.
     * It stays null until a draw is accepted, and getQuestionContent reports that case with a
     * toast.
     */
    private var questionIdList: MutableList<String?>? = null
    /**
     * onDisconnect reacts only while this is below statusMatchSuccess, so the numeric order of the
     * status values below matters as well as their identity.
     */
    internal var matchStatus: Int = 0 //比赛状态
    internal var statusBeforeMatch = 0 //比赛状态
    private val statusMatching = 1
    private val statusMatchSuccess = 2
    private val statusGetQuestionContentSuccess = 3
    private val statusReGetQuestions = 4
    /**
     * Set when the exercise screen is requested, so onDestroy leaves the socket connected for the
     * game.
     */
    private var isFinishAfterStartCptGame = false
    /**
     * Callback of the newest content request. Older callbacks compare themselves with it and drop
     * their results, so only the latest request can change matchStatus.
     */
    private var getQuestionContentCallback: GetQuestionContentCallback? = null
    private val matchId: String?
    private val sceneEndTime: Long?
    private val pattern: Int?
    private var countDownTask: Disposable? = null
    /**
     * Frame shown by the 5-second countdown, running from 0 to countDownImgLastIndex. Because the
     * interval fires at once, frame 5 is reached on the sixth tick, about 5 seconds after the
     * start.
     */
    private var countDownImgIndex = 0
    private val countDownImgLastIndex = 5
    private var pkId: String? = null
    /**
     * Wall-clock milliseconds at which queuing ends, computed as now plus the server's relative
     * matchStartTime.
     */
    private var serverMatchStartTime = 0L
    /**
     * Registered by startConnect and retryGetCompetitionQuestions. It is removed in onDestroy, on
     * timeouts and when a draw fails.
     */
    private val socketListener = object : BrushSocketManager.BrushSocketListener() {
        override fun onConnect() {
            SocketLogUtils.matchInfo("onConnect")
            LogUtils.d("messageLog", "连接成功, 主线程：" + Utils.isMainThread())
            LocalLogManager.getInstance().write("messageLog", "连接成功")
            // The view is touched only on the main thread. The heartbeat sent here gets a reply,
            // which is what makes parseMessage send the match request.
            ViewHandler.runOnMain {
                mView?.setStatusText("正在连接服务器...")
                BrushSocketManager.getInstance().sendHeartBeatMsg()
            }
        }

        override fun onMsgSend(isSuccess: Boolean, msg: String) {
            SocketLogUtils.matchInfo("onMsgSend")
            LogUtils.d("消息发送", "isSuccess: $isSuccess, msg: $msg")

        }

        override fun onMessageParsed(messageType: Int?, messageAction: Int?, data: PKMessage?) {
            val msg = "收到消息, 主线程：" + Utils.isMainThread() + "-messageType:" + messageType + "-action:" + messageAction + "----" + JsonUtil.toJsonString(data)
            LogUtils.d("messageLog", msg)
            SocketLogUtils.matchInfo(msg)
            // parseMessage runs on whatever thread delivers this callback, without switching to
            // main.
            parseMessage(messageType, messageAction, data)
        }

        override fun onDisconnect(reason: String?) {
            SocketLogUtils.matchInfo("onDisconnect")
            LogUtils.d("messageLog", "连接断开")
            ViewHandler.runOnMain {
                // Only before a draw has been accepted does a disconnect stop the countdown and
                // offer reconnection.
                if (matchStatus < statusMatchSuccess) {
                    stopMatching()
                    CustomToastUtil.showErrorToast("连接断开")
                    LogUtils.d("显示重连弹窗")
                    mView?.showReconnectDialog(true)
                }
            }
        }

        override fun onMessageOvertime(messageType: Int) {
            // Before the 5-second countdown ends, a heartbeat or match timeout drops this listener
            // and the connection and offers reconnection. After it ends, only a match timeout
            // matters, and it offers a re-draw.
            if (!isCountDownEnd) {
                LogUtils.d("messageLog", "消息超时：messageType: $messageType")
                LocalLogManager.getInstance().write("messageLog", "消息超时：messageType: $messageType")
                if (messageType == TdConfig.XIN_TIAO || messageType == TdConfig.PI_PEI) {
                    LogUtils.d("显示重连弹窗，type: $messageType")
                    BrushSocketManager.getInstance().removeBrushSocketListener(this)
                    BrushSocketManager.getInstance().stopSocketConnect()
                    mView?.showReconnectDialog(true)
                }
            } else {
                if (messageType == TdConfig.PI_PEI) {
                    mView?.showReSelectQuestionDialog("抽题失败", "")
                }
            }
        }
    }

    init {
        matchStatus = statusBeforeMatch
        // Bundle getLong and getInt return 0 for a missing key, so sceneEndTime and pattern are
        // null only when extras itself is null.
        matchId = extras?.getString("matchId")
        sceneEndTime = extras?.getLong("sceneEndTime")
        pattern = extras?.getInt("pattern")
        mModel = CptMatchModel()
    }

    /**
     * Called by the view. A nonzero sceneStartInterval from the launch resumes an earlier
     * countdown directly; otherwise the user queues up again through the HTTP call.
     */
    fun init() {
        val matchBean = MatchUtils.getMatchFromDb(matchId)
        if (matchBean != null) {
            //设置标题
            setTitles(matchBean)

            val sceneStartInterval =  extras?.getLong("sceneStartInterval")
            if (sceneStartInterval != null && sceneStartInterval != 0L) {
                SocketLogUtils.matchInfo("恢复入场倒计时")
                onStartEnterMatchProcess(sceneStartInterval)
            } else {
                SocketLogUtils.matchInfo("执行入场流程")
                queueUp()
            }
        } else {
            SocketLogUtils.matchInfo("未获取到赛事信息")
            CustomToastUtil.showErrorToast("未获取到赛事信息")
        }
    }

    /**
     * Uses the roundName of the round whose roundNumber equals nowRound. If several rounds match,
     * the last one wins; if none match, roundName stays null.
     */
    private fun setTitles(match: PKMatch) {
        var roundName: String? = null
        match.matchRoundResponseList?.let {
            if (it.isNotEmpty()) {
                for (r in it) {
                    if (r.roundNumber == match.nowRound) {
                        roundName = r.roundName
                    }
                }
            }
        }

        val round = "第" + NumberUtil.toCH(match.nowRound) + "轮"
        mView?.setTitles(round, roundName, match.matchName)
    }

    /**
     * Stops whichever countdown currently holds countDownTask, along with the lights animation.
     */
    private fun stopMatching() {
        if (countDownTask?.isDisposed == false) {
            countDownTask?.dispose()
        }
        mView?.stopLightsAnim()
    }

    /**
     * Re-derives the remaining queue seconds from serverMatchStartTime after returning to the
     * screen, and only while the start is still ahead. For example, a counter at 40 when the clock
     * says 35 differs by 5, which is more than 2, so it jumps to 35. Gaps of 2 or less are kept.
     */
    fun onResume() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis < serverMatchStartTime) {
            // Integer division truncates, so 35 900 ms left gives 35.
            val remainSeconds = ((serverMatchStartTime - currentTimeMillis) / 1000).toInt()
            if ((currentRemainQueueUpSeconds - remainSeconds).absoluteValue > 2) {
                LocalLogManager.getInstance()
                    .write("countdownLog", "修正排队倒计时, 修正前：$currentRemainQueueUpSeconds, 修正后：$remainSeconds")
                currentRemainQueueUpSeconds = remainSeconds
            }
        }
    }

    private fun queueUp() {
        if (matchId.isNullOrEmpty()) {
            CustomToastUtil.showErrorToast("赛事id为空")
            return
        }
        //获取队伍头像或徽章地址
        val pkHeadOrBadgeUrl = PkUtils.getPkHeadOrBadgeUrl(0)

        mView?.showProgress()
        // On success the server's matchStartTime, in milliseconds until start, starts the
        // countdown. A refusal passes that value to the view, and an HTTP failure lets the user
        // exit.
        mModel.queueUp(matchId, pkHeadOrBadgeUrl, object : AbstractOnApiListener<QueueUpBean>() {
            override fun onSuccess(bean: QueueUpBean?) {
                mView?.hideProgress()
                if (bean == null) {
                    CustomToastUtil.showErrorToast("排队接口数据解析失败")
                    return
                }

                if (bean.success) {
                    SocketLogUtils.matchInfo("排队成功:${bean.matchStartTime}")
                    onStartEnterMatchProcess(bean.matchStartTime)

                } else {
                    mView?.onQueueUpFailure(bean.matchStartTime)
                }
            }

            override fun onError(bean: RequestFailBean?) {
                mView?.hideProgress()
                mView?.onQueueUpHttpFail(Utils.getHttpFailedMsg(bean))
                mView?.setEnableExit(true)
            }

        })
    }

    private fun onStartEnterMatchProcess(matchStartTime: Long) {
        mView?.setStatusText("等待进场中，即将开始匹配")

        // Example: a matchStartTime of 30 500 sets the end to now + 30 500 ms and the counter to
        // 30.
        serverMatchStartTime = System.currentTimeMillis() + matchStartTime
        currentRemainQueueUpSeconds = (matchStartTime / 1000).toInt()
        startQueueUpCountdown()
        mView?.startLightsAnim()
    }

    private fun startConnect() {
        val mSocketClientManager = BrushSocketManager.getInstance().mSocketClientManager
        // When a live client exists, the listener is re-registered and a heartbeat is sent, and
        // its reply triggers the match request. Otherwise a server is looked up and connected with
        // socketListener.
        if (mSocketClientManager == null || !mSocketClientManager.isConnect) {
            mView?.showProgress()
            BrushSocketManager.getInstance().getServerId(socketListener, object : BrushSocketManager.ConnectServerListener {
                override fun onHideProgress() {
                    mView?.hideProgress()
                }

                override fun onConnectServerFailed() {
                    LogUtils.d("显示重连弹窗")
                    mView?.showReconnectDialog(false)
                }

                override fun onHttpFailed(failBean: RequestFailBean?) {
                    mView?.showReconnectDialog(true)
                }
            })
        } else {
            BrushSocketManager.getInstance().addBrushSocketListener(socketListener)
            BrushSocketManager.getInstance().sendHeartBeatMsg()
        }
    }

    /**
     * 重新连接
     */
    fun reConnect() {
        // onDestroy cancels the pending resend, the countdown and the listener. It also closes the
        // connection unless the game started or a draw was accepted, so startConnect begins from a
        // clean state.
        onDestroy()
        startConnect()
    }

    private fun parseMessage(messageType: Int?, messageAction: Int?, data: PKMessage?) {
        if (messageType == TdConfig.XIN_TIAO) {
            if (messageAction == TdConfig.ACTION_RESP) {
                //心跳返回
                LogUtils.d("收到连接心跳回调")
                // Heartbeat replies send a match request only before matching, while matching, or
                // when retrying. Once a draw is accepted or content is loaded, they are ignored.
                if (matchStatus == statusBeforeMatch || matchStatus == statusMatching || matchStatus == statusReGetQuestions) {
                    mView?.setStatusText("服务器连接成功")
                    sendMatchMessage()
                }
            }
        } else if (messageType == TdConfig.PI_PEI) {
            LogUtils.d("messageLog", "matchStatus: $matchStatus")
            if (messageAction == TdConfig.ACTION_RESP) {
                // Headers with versionCode 3 carry only a pkId. The questions are then fetched
                // over HTTP and wrapped in a PKMessage, so the same onMatchSuccess path handles
                // them without sending an acknowledgement.
                if (data?.stwpkHeader != null && 3 == data.stwpkHeader.versionCode) {
                    LogUtils.d("messageLog", "versionCode: 3" + "---" + data.stwpkHeader.pkId)

                    // With no pkId yet, run resends the match request 1 second later. This repeats
                    // for as long as replies arrive without a pkId, until remove() cancels it.
                    data.stwpkHeader.pkId ?: let {
                        //循环等待
                        XhBaseApplication.mMainHandler.postDelayed(run, 1000)
                        return
                    }
                    if (matchId.isNullOrEmpty()) {
                        CustomToastUtil.showErrorToast("赛事id为空")
                        return
                    }
                    mModel.getCompetitionQuestions(matchId, data.stwpkHeader.pkId, object : AbstractOnApiListener<String>() {
                        override fun onSuccess(body: String) {
                            LogUtils.d("messageLog", "通道成功-----" + body)
                            SocketLogUtils.matchInfo("接口获取赛事题目成功pkId:"+data.stwpkHeader.pkId + " body:" + body);
                            val httpMessage = PKMessage(data.stwpkHeader, body)
                            if (matchStatus == statusBeforeMatch) {
                                startMatching()
                            }
                            onMatchSuccess(httpMessage, false)
                        }

                        override fun onError(bean: RequestFailBean?) {
                            LogUtils.d("messageLog", "通道失败-----" + bean?.businessErrorMsg)
                            mView?.hideProgress()
                            mView?.onQueueUpHttpFail(Utils.getHttpFailedMsg(bean))
                            mView?.setEnableExit(true)
                        }

                    })
                } else {
                    // An empty body, or the literal "null", means no questions were drawn yet. The
                    // first time, this starts the 5-second countdown while waiting; in retry mode
                    // it gives up and offers a re-draw.
                    if (data?.body.isNullOrEmpty() || data?.body == "null") {
                        if (matchStatus != statusReGetQuestions) {
                            startMatching()
                        } else {
                            //收到重试匹配响应，未获取到抽题内容
                            LogUtils.d("messageLog", "收到重试匹配响应，未获取到抽题内容")
                            LocalLogManager.getInstance().write("messageLog", "收到重试匹配响应，未获取到抽题内容")
                            BrushSocketManager.getInstance().removeBrushSocketListener(socketListener)
                            mView?.showReSelectQuestionDialog("抽题失败", "")
                        }
                    } else {
                        if (matchStatus == statusBeforeMatch) {
                            startMatching()
                        }
                        onMatchSuccess(data, false)
                    }
                }
            } else {
                // Any action other than a response is a server push carrying the draw. It is
                // handled like a response, but onMatchSuccess also sends an acknowledgement.
                if (matchStatus == statusBeforeMatch) {
                    startMatching()
                }
                onMatchSuccess(data, true)
            }
        } else if (messageType == TdConfig.ERROR) {
            CustomToastUtil.showErrorToast("错误：$data")
        }
    }

    /**
     * Each call restarts the 5-second countdown from frame 0, because startCountdown disposes any
     * running task. The empty-body branch of parseMessage can call this again while already
     * matching.
     */
    internal fun startMatching() {
        matchStatus = statusMatching
        startCountdown()
        mView?.setStatusText("匹配中，比赛即将开始")
    }

    internal fun onMatchSuccess(data: PKMessage?, needReply: Boolean) {
        // Once statusMatchSuccess is set, further draws are ignored. A body that fails to parse,
        // or parses to null, is dropped without any message.
        if (matchStatus == statusMatchSuccess) {
            return
        }
        var challenger: CompetitionGameBean? = null
        try {
            challenger = Gson().fromJson(data?.body, CompetitionGameBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (challenger == null) return
        if (!challenger.questions.isNullOrEmpty()) {
            challenger.pkId = data?.stwpkHeader?.pkId
            pkId = challenger.pkId
            // Header values take precedence, and the launch extras serve as the fallback.
            challenger.matchId = data?.stwpkHeader?.matchId ?: matchId
            challenger.pattern = data?.stwpkHeader?.pattern ?: pattern

            if (needReply) {
                // Acknowledges a pushed draw with its pkId, the launch pattern and the resolved
                // matchId.
                BrushSocketManager.getInstance()
                    .sendMsg(TdConfig.PI_PEI!!, TdConfig.ACTION_RESP!!, challenger.pkId, null, false, pattern, challenger.matchId)
            }

            // Without a non-empty pkId, nothing is stored and matchStatus is unchanged, so a later
            // draw can still be accepted.
            challenger.pkId?.takeUnless { it.isNullOrEmpty() } ?: let {
                CustomToastUtil.showErrorToast("抽题数据异常，无pkId")
                return
            }

            CptDatabaseHelper.getInstance().insertCompetitionData(challenger)
            questionIdList = ArrayList()
            // Questions that already have a tagCode are treated as complete; only those without
            // one are queued for content loading.
            for (q in challenger.questions) {
                //判题字段为空的题目需要加载题目内容
                if (q.tagCode.isNullOrEmpty()) {
                    questionIdList?.add(q.questionId)
                }
            }

            if (matchStatus == statusReGetQuestions) {
                mView?.setStatusText("重试成功，即将开始比赛")
            }

            // Must be set before getQuestionContent runs, because it can move the status straight
            // to statusGetQuestionContentSuccess when no content is needed.
            matchStatus = statusMatchSuccess
            //开始加载题目
            getQuestionContent()

            if (pattern == TdConfig.PATTERN_KNOCKOUT) {
                mView?.showOpponentInfo(challenger)
            }
        } else {
            //抽题数据异常
            CustomToastUtil.showErrorToast("抽题数据异常")
        }
    }

    /**
     * Posted by the pkId wait loop. Clearing its own pending posts first keeps at most the newly
     * posted copy queued.
     */
    private val run = Runnable {
        remove()

        sendMatchMessage()
    }

    private fun sendMatchMessage() {
        val userManager = UserManager.getInstance()
        // With no user data, no request is sent and nothing is shown to the user.
        if (userManager.isNotEmpty) {
            val matchBean = MatchBean(userManager.userId.toInt(), userManager.userName,
                null, null, null, null, null, userManager.schoolId, userManager.schoolName)
            BrushSocketManager.getInstance()
                .sendMsg(TdConfig.PI_PEI!!, TdConfig.ACTION_REQ!!, null, matchBean, pattern = pattern, matchId = matchId)
        }
    }

    /**
     * 开始5秒倒计时
     */
    private fun startCountdown() {
        // Ticks arrive at 0 through 5 seconds and show frames 0 to 5. On frame 5 the countdown
        // disposes itself and tries to open the exercise.
        if (countDownTask?.isDisposed == false) {
            countDownTask?.dispose()
        }
        countDownImgIndex = 0
        countDownTask = getCountdownTask().subscribe(
            {
                LocalLogManager.getInstance().write("countdownLog", "5秒倒计时：" + countDownImgIndex)
                mView?.on5SecondsCountdown(countDownImgIndex)
                if (countDownImgIndex == countDownImgLastIndex) {
                    if (countDownTask?.isDisposed == false) {
                        countDownTask?.dispose()
                    }

                    // Set before startCptGameActivity, so content that arrives later opens the
                    // game as soon as it is stored.
                    isCountDownEnd = true

                    startCptGameActivity()
                }
                countDownImgIndex++
            },
            {
                CustomToastUtil.showErrorToast(it.message)
            }
        )
    }

    /**
     * 开始排队倒计时
     */
    private fun startQueueUpCountdown() {
        // Shows every value down to and including 0. For example, a start of 3 shows 3, 2, 1, 0
        // and connects on the 0 tick, about 3 seconds later, leaving the counter at -1.
        if (countDownTask?.isDisposed == false) {
            countDownTask?.dispose()
        }
        countDownTask = getCountdownTask().subscribe(
            {
                LocalLogManager.getInstance().write("countdownLog", "排队倒计时：" + currentRemainQueueUpSeconds)
                mView?.onQueueUpCountdown(currentRemainQueueUpSeconds)
                if (currentRemainQueueUpSeconds <= 0) {
                    if (countDownTask?.isDisposed == false) {
                        countDownTask?.dispose()
                    }
                    startConnect()
                }
                currentRemainQueueUpSeconds--
            },
            {
                CustomToastUtil.showErrorToast(it.message)
            }
        )
    }

    private fun getCountdownTask(): Observable<Long> {
        // An initial delay of 0 makes the first tick fire immediately. Ticks are counted on the
        // computation scheduler and delivered on the main thread.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun startCptGameActivity() {
        // Opens the exercise only once content is loaded and all four launch values are present.
        // Otherwise it separates "draw received but content missing", which offers a reload, from
        // "no draw at all", which drops the listener and offers a re-draw.
        if (matchStatus == statusGetQuestionContentSuccess) {
            if (matchId == null || pattern == null || sceneEndTime == null || pkId == null) {
                CustomToastUtil.showErrorToast("参数异常，无法做题")
                return
            }

            isFinishAfterStartCptGame = true
            mView?.nextCptExercise(matchId, pattern, sceneEndTime, pkId)
        } else {
            mView?.setStatusText("未获取到题目内容")

            if (matchStatus == statusMatchSuccess) {
                LogUtils.d("messageLog", "5秒倒计时结束，未获取到题目内容")
                LocalLogManager.getInstance().write("messageLog", "5秒倒计时结束，未获取到题目内容")
                mView?.showReGetQuestionContentDialog("未获取到题目内容", "")
            } else {
                LogUtils.d("messageLog", "5秒倒计时结束，未获取到抽题内容")
                LocalLogManager.getInstance().write("messageLog", "5秒倒计时结束，未获取到抽题内容")
                BrushSocketManager.getInstance().removeBrushSocketListener(socketListener)
                mView?.showReSelectQuestionDialog("抽题失败", "")
            }
        }
    }

    fun getQuestionContent() {
        // An empty list means nothing needs loading, so the status advances at once. Otherwise a
        // new callback replaces the previous one, so stale responses are ignored.
        questionIdList?.apply {
            when {
                isEmpty() -> {
                    matchStatus = statusGetQuestionContentSuccess
                    if (isCountDownEnd) {
                        startCptGameActivity()
                    }
                }
                else -> {
                    getQuestionContentCallback = GetQuestionContentCallback()
                    QuestionManager().getMergeQuestion(questionIdList, getQuestionContentCallback)
                }
            }

        } ?: CustomToastUtil.showErrorToast("没有获取到抽题数据")
    }

    inner class GetQuestionContentCallback : QuestionManager.QuestionCallBack() {
        override fun failed(source: DataSource<*>?, bean: RequestFailBean?) {
            if (this == getQuestionContentCallback) {
                mView?.showReGetQuestionContentDialog("题目内容获取失败", "请检查网络重新连接")
            }
        }

        override fun exception(error: String?) {
            if (this == getQuestionContentCallback) {
                mView?.showReGetQuestionContentDialog("题目内容获取失败", error ?: "")
            }
        }

        override fun success(source: DataSource<*>?) {
            if (this == getQuestionContentCallback)
                source?.dataList?.run {
                    if (isNotEmpty()) {
                        // The status advances only on a non-empty result. An empty result leaves
                        // it at statusMatchSuccess, so the end of the countdown offers a reload.
                        // The cast assumes every element is a JudgeQuestion.
                        val questionList = source.dataList as MutableList<JudgeQuestion>
                        DBUtil.getJudgeQuestionTable().insertOrUpdate(questionList)
                        matchStatus = statusGetQuestionContentSuccess
                        if (isCountDownEnd) {
                            startCptGameActivity()
                        }
                    }
                }
        }
    }

    fun retryGetCompetitionQuestions() {
        mView?.setStatusText("重试中...")
        // Status 4 makes the next heartbeat reply resend the request. It also makes an empty draw
        // end with the re-draw dialog instead of restarting matching.
        matchStatus = statusReGetQuestions
        val mSocketClientManager = BrushSocketManager.getInstance().mSocketClientManager
        // Re-sends the match request directly when a client is connected; otherwise the connection
        // is rebuilt.
        if (mSocketClientManager != null && mSocketClientManager.isConnect) {
            BrushSocketManager.getInstance().addBrushSocketListener(socketListener)
            sendMatchMessage()
        } else {
            reConnect()
        }
    }

    /**
     * The connection is kept only if the game started or the status is exactly statusMatchSuccess.
     * At statusGetQuestionContentSuccess without the game having started, the connection is
     * closed.
     */
    override fun onDestroy() {
        remove()
        if (countDownTask?.isDisposed == false) {
            countDownTask?.dispose()
        }
        BrushSocketManager.getInstance().removeBrushSocketListener(socketListener)
        if (!isFinishAfterStartCptGame && matchStatus != statusMatchSuccess) {
            val mSocketClientManager = BrushSocketManager.getInstance().mSocketClientManager
            if (mSocketClientManager != null && mSocketClientManager.isConnect) {
                //需要断开连接
                BrushSocketManager.getInstance().stopSocketConnect()
            }
        }

    }

    private fun remove() {
        // Removing a runnable that was never posted does nothing. Any exception is printed and
        // swallowed.
        try {
            XhBaseApplication.mMainHandler.removeCallbacks(run)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
