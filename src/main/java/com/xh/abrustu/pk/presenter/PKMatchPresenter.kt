/*
 * Drives the PK matchmaking screen over a socket channel, mostly on callbacks from
 * BrushSocketManager that are routed through socketListener into parseMessage. getServerId
 * connects; a heartbeat response then sends a match request, sends a channel reconnect, or
 * restarts the start countdown, depending on matchStatus. An accepted match request starts a
 * one-second ticker that reports elapsed time; if the elapsed time reaches the server's maximum,
 * the code falls back to HTTP AI question selection. A pushed match result or a successful AI
 * selection stores the game data and runs a five-tick countdown that ends in startPkGame.
 * matchStatus, the elapsed counters and countDownTaskList are shared by all these paths, and
 * onDestroy disposes the tickers and detaches the listener.
 */
package com.xh.abrustu.pk.presenter

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.pk.BrushSocketManager
import com.xh.abrustu.pk.MatchBean
import com.xh.abrustu.pk.PKMessage
import com.xh.abrustu.pk.PkAISelectQuestionData
import com.xh.abrustu.pk.PkMatchReconnectBean
import com.xh.abrustu.pk.PkMatchResponseBean
import com.xh.abrustu.pk.TdConfig
import com.xh.abrustu.pk.helper.PkDatabaseHelper
import com.xh.abrustu.pk.model.PKMatchModel
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.abrustu.pk.view.IPKMatchView
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.pk.PkStudentGameBean
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * extras supplies the match parameters and an optional flag that resumes an earlier matching
 * session.
 */
class PKMatchPresenter(extras: Bundle?) : XhBasePresenter<IPKMatchView>() {

    /**
     * titleName through pkType are null only when extras is null. Bundle.getInt returns 0 for a
     * missing key, so a missing key is sent as 0 in MatchBean.
     */
    private val titleName: String?

    private val hideScore: Int?

    private val subjectId: Int?

    private val grade: Int?

    private val pkType: Int?

    private var STATUS_BEFORE_MATCH = 0

    /**
     * matchStatus moves between 0 (before match), STATUS_MATCHING and STATUS_MATCH_SUCCESS, and
     * the heartbeat, cancel and exit handling all branch on it.
     */
    private val STATUS_MATCHING = 1

    private val STATUS_MATCH_SUCCESS = 2

    /**
     * 显示5秒倒计时的信号图片最大索引
     */
    private val countDownImgLastIndex = 5

    /**
     * 显示5秒倒计时的信号图片索引
     */
    private var countDownImgIndex = 0

    /**
     * Starts at 0, which equals STATUS_BEFORE_MATCH, unless the constructor finds the resume flag
     * in extras.
     */
    private var matchStatus = 0

    // 最大匹配时间
    private var maxMatchTime = 30

    // 匹配已经耗费的时间
    private var elapsedMatchTime = 0

    // 是否抽选了人机题目
    private var pveSelectionExecuted = false

    /**
     * Used only for the HTTP AI question request in requestAIQuestions.
     */
    private val mModel = PKMatchModel()

    /**
     * Holds both the matching ticker and the countdown ticker. Disposed entries stay in the list,
     * and the isDisposed check skips them on later calls.
     */
    private val countDownTaskList = arrayListOf<Disposable>()

    /**
     * The same instance is registered in getServerId and removed in onDestroy, so reConnect can
     * detach it and then attach it again.
     */
    private val socketListener: BrushSocketManager.BrushSocketListener

    init {
        socketListener = object : BrushSocketManager.BrushSocketListener() {

            override fun onMsgSend(isSuccess: Boolean, msg: String) {
                LogUtils.d("消息发送", "isSuccess: $isSuccess, msg: $msg")
            }

            // Every parsed message goes through parseMessage, which dispatches on type and action.
            override fun onMessageParsed(messageType: Int?, messageAction: Int?, data: PKMessage?) {
                parseMessage(messageType, messageAction, data)
            }

            // Stops the tickers and the matching animation before offering the reconnect dialog,
            // so no ticker keeps counting while the channel is down.
            override fun onDisconnect(reason: String?) {
                LogUtils.d("messageLog", "连接断开")
                ViewHandler.runOnMain {
                    CustomToastUtil.showErrorToast("连接断开")
                    stopMatching()
                    LogUtils.d("显示重连弹窗")
                    mView?.showReconnectDialog(true)
                }
            }

            // Heartbeat, channel reconnect and cancel timeouts each end matching and show the
            // reconnect dialog, then return. A match request timeout is handled differently below.
            override fun onMessageOvertime(messageType: Int) {
                LogUtils.d("messageLog", "消息超时：messageType: $messageType")
                if (TdConfig.XIN_TIAO != null && messageType == TdConfig.XIN_TIAO) {
                    // 心跳消息
                    stopMatching()
                    LogUtils.d("显示重连弹窗，type: $messageType")
                    mView?.showReconnectDialog(true)
                    return
                }

                if (TdConfig.MATCH_RECONNECT != null && messageType == TdConfig.MATCH_RECONNECT) {
                    // 通道重连消息
                    stopMatching()
                    LogUtils.d("显示重连弹窗，type: $messageType")
                    mView?.showReconnectDialog(true)
                    return
                }

                if (TdConfig.CANCEL_MATCH != null && messageType == TdConfig.CANCEL_MATCH) {
                    // 退出消息
                    stopMatching()
                    LogUtils.d("显示重连弹窗，type: $messageType")
                    mView?.showReconnectDialog(true)
                    return
                }

                // No dialog here. The fresh heartbeat's response reaches parseMessage, which
                // resends the match request while matchStatus is still before match, or sends a
                // channel reconnect while it is matching.
                if (TdConfig.PI_PEI != null && messageType == TdConfig.PI_PEI) {
                    // 匹配消息
                    stopMatching()
                    // 立刻发送心跳
                    BrushSocketManager.getInstance().sendHeartBeatMsg()
                }
            }
        }
        this.titleName = extras?.getString("KEY_PK_TITLE_NAME")
        this.hideScore = extras?.getInt("KEY_PK_HIDE_SCORE")
        this.subjectId = extras?.getInt("KEY_SUBJECT_ID")
        this.grade = extras?.getInt("KEY_STUDENT_GRADE")
        this.pkType = extras?.getInt("KEY_PK_TYPE")
        // Only an explicit true switches to matching. The first heartbeat response then sends
        // MATCH_RECONNECT instead of a new match request.
        if (extras?.getBoolean("KEY_MATCH_STATUS") == true) {
            matchStatus = STATUS_MATCHING
        }
    }

    /**
     * Leaves matchStatus unchanged. Callers that need another state set it themselves.
     */
    private fun stopMatching() {
        // 取消计时
        stopAllCountDownTask()
        // 停止动画
        mView?.stopMatching()
    }

    private fun stopAllCountDownTask() {
        if (countDownTaskList.isNotEmpty()) {
            for (disposable in countDownTaskList) {
                if (!(disposable.isDisposed)) {
                    disposable.dispose()
                }
            }
        }
    }

    /**
     * @param messageType 消息类型
     * @param messageAction 消息请求响应动作
     * @param data 消息数据
     */
    private fun parseMessage(messageType: Int?, messageAction: Int?, data: PKMessage?) {
        // Heartbeat responses decide the next step: send the first match request, rejoin the
        // matching channel, or, once a match has succeeded, restart the five-tick countdown.
        if (messageType == TdConfig.XIN_TIAO) {
            if (messageAction == TdConfig.ACTION_RESP) {
                LogUtils.d("收到连接心跳回调")
                if (STATUS_BEFORE_MATCH == matchStatus) {
                    // 还未请求过匹配
                    sendMatchMessage()
                } else if (STATUS_MATCHING == matchStatus) {
                    // 发送通道重连
                    val instance = BrushSocketManager.getInstance()
                    instance.sendMsg(TdConfig.MATCH_RECONNECT, TdConfig.ACTION_REQ, null, null)
                } else {
                    startCountdownOf5Sec()
                }
            }
        } else if (messageType == TdConfig.PI_PEI) {
            // A RESP here acknowledges our own match request. Any other action on PI_PEI is
            // treated as the server pushing the match result.
            if (messageAction == TdConfig.ACTION_RESP) {
                var pkMatchBean: PkMatchResponseBean?
                try {
                    // A parse failure leaves pkMatchBean null, and the response is then ignored
                    // without any feedback.
                    pkMatchBean = Gson().fromJson(data?.body, PkMatchResponseBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    pkMatchBean = null
                }
                if (pkMatchBean != null) {
                    if (pkMatchBean.success == true) {
                        // 开始记录匹配时间，已经匹配时间超过最大匹配时间调用人机抽题
                        maxMatchTime = pkMatchBean.matchMaxTime ?: 30
                        elapsedMatchTime = 0
                        onMatchStart()
                    } else {
                        CustomToastUtil.showInfoToast(pkMatchBean.msg)
                        // Only this server message closes the page. Other rejections just show
                        // their message.
                        if (pkMatchBean.msg?.contains("用户存在未完成的对战") == true) {
                            // 存在未完成的对战，退出页面
                            mView?.exit()
                        }
                    }
                }
            } else {
                if (data != null) {
                    // A repeated push after success is ignored, so the game is not stored twice
                    // and no second countdown starts.
                    if (STATUS_MATCH_SUCCESS == matchStatus) {
                        // 已经匹配成功
                        return
                    } else {
                        matchStatus = STATUS_MATCH_SUCCESS
                        // 停止计时
                        stopAllCountDownTask()
                        val jsonObject = Gson()
                        var pkStudentGameBean: PkStudentGameBean?
                        try {
                            pkStudentGameBean = jsonObject.fromJson(data.body, PkStudentGameBean::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            pkStudentGameBean = null
                        }
                        LogUtils.d("PKTime", "通道时间" + pkStudentGameBean?.createTime)

                        // 发送消息
                        BrushSocketManager.getInstance().sendMsg(TdConfig.PI_PEI, TdConfig.ACTION_RESP, pkStudentGameBean?.pkId, null, false)
                        // Because run is inline, the return below leaves parseMessage entirely.
                        // matchStatus stays at success and no countdown starts.
                        run {
                            if (pkStudentGameBean == null) {
                                CustomToastUtil.showErrorToast("抽题数据解析失败")
                                return
                            }
                            // 显示对方标题
                            val users = pkStudentGameBean.users
                            // longUserId is narrowed with toInt to compare against each user's Int
                            // userId.
                            val userId = if (UserManager.getInstance().isNotEmpty()) UserManager.getInstance().longUserId else null

                            // Every user whose id differs from ours sets the selected title. With
                            // the usual two users that is the opponent, and with more users the
                            // last one wins.
                            if (users != null && users.isNotEmpty() && users.size >= 2 && userId != null) {
                                for (pkStudentBean in users) {
                                    if (pkStudentBean?.userId == userId.toInt()) {
                                        // 自身，不显示
                                    } else {
                                        // 显示在界面上
                                        mView?.setSelectedTitle(pkStudentBean!!.title)
                                    }
                                }
                            }
                            mView?.onMatchingSuccess()
                            // 存储pk数据
                            val instance = PkDatabaseHelper.getInstance()
                            // The game data is stored before the countdown, whose last tick calls
                            // startPkGame.
                            instance.insertPkData(pkStudentGameBean)
                            startCountdownOf5Sec() // 匹配完成开始倒计时
                        }
                    }
                }
            }
        } else if (messageType == TdConfig.MATCH_RECONNECT) {
            // A successful reconnect resumes counting from the server's matchTime instead of 0.
            // For example, matchTime 12 with matchMaxTime 30 triggers the AI fallback on the
            // ticker's 19th tick, about 18 seconds later.
            if (messageAction == TdConfig.ACTION_RESP) {
                var pkMatchReconnectBean: PkMatchReconnectBean?
                try {
                    pkMatchReconnectBean = Gson().fromJson<PkMatchReconnectBean>(data?.body, PkMatchReconnectBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    pkMatchReconnectBean = null
                }
                if (pkMatchReconnectBean != null) {
                    if (pkMatchReconnectBean.success == true) {
                        // 开始记录匹配时间，已经匹配时间超过最大匹配时间调用人机抽题
                        elapsedMatchTime = pkMatchReconnectBean.matchTime?.toInt() ?: 0
                        maxMatchTime = pkMatchReconnectBean.matchMaxTime ?: 30
                        onMatchStart()
                    } else {
                        // 通道重连失败
                        // 停止通道重连动画
                        stopMatching()
                        LogUtils.d("重连失败，重发匹配请求")
                        sendMatchMessage()
                    }
                }
            }
        } else if (messageType == TdConfig.CANCEL_MATCH) {
            // The cancel result is handled only when it arrives with ACTION_REQ. Once a match has
            // succeeded, the result is ignored.
            if (messageAction == TdConfig.ACTION_REQ) {
                if (STATUS_MATCH_SUCCESS == matchStatus) {
                    // 已经匹配成功
                    return
                }
                // 取消匹配回调
                var deleteSuccess = false
                // An empty body, a missing success field or malformed JSON all leave deleteSuccess
                // false, which shows the cannot-exit dialog.
                if (data?.body?.isNotEmpty() == true) {
                    try {
                        deleteSuccess = JsonParser().parse(data?.body).asJsonObject["success"].asBoolean
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (deleteSuccess) {
                    // 取消匹配成功，直接退出
                    mView?.exit()
                } else {
                    // 取消匹配失败，显示取消失败弹窗
                    mView?.showCanNotExitDialog(true)
                }
            }
        } else if (messageType == TdConfig.ERROR) {
            // The message is shown with the string form of data.
            CustomToastUtil.showErrorToast("错误：$data")
        }
    }

    /**
     * 获取serverId并连接服务
     */
    fun getServerId() {
        // The listener's onHideProgress closes this progress indicator.
        mView?.showProgress()

        BrushSocketManager.getInstance().getServerId(socketListener, object : BrushSocketManager.ConnectServerListener {
            override fun onConnectServerFailed() {
                LogUtils.d("显示重连弹窗")
                mView?.showReconnectDialog(false)
            }

            override fun onHttpFailed(failBean: RequestFailBean?) {
                mView?.showReconnectDialog(true)
                mView?.httpFailed(failBean)
            }

            override fun onHideProgress() {
                mView?.hideProgress()
            }
        })
    }

    /**
     * Nothing is sent when no user is logged in, so matching never starts.
     */
    private fun sendMatchMessage() {
        // 发送pk匹配请求
        if (UserManager.getInstance().isNotEmpty()) {

            val userId = UserManager.getInstance().userId.toInt()
            val userName = UserManager.getInstance().userName

            val pkBean = MatchBean(
                userId, userName, hideScore, titleName, subjectId, pkType, grade
            )
            val instance = BrushSocketManager.getInstance()
            instance.sendMsg(TdConfig.PI_PEI, TdConfig.ACTION_REQ, null, pkBean)
        }
    }

    /**
     * Each call subscribes a new ticker and adds it to countDownTaskList, so stopAllCountDownTask
     * can dispose it later.
     */
    private fun onMatchStart() {
        // 通知界面开始匹配
        mView?.onStartMatching()
        // 开始记录匹配时间
        matchStatus = STATUS_MATCHING

        var disposable = getCountdownTask()
                .subscribe({
                    // The check runs before the increment. With elapsed 0 and max 30, ticks report
                    // 0 through 29, and the 31st tick, about 30 seconds in, starts AI selection.
                    // pveSelectionExecuted keeps it from running twice.
                    if (elapsedMatchTime >= maxMatchTime && !pveSelectionExecuted) {
                        // 调用人机抽选
                        requestAIQuestions()
                    }
                    // The post-increment sends the value before it was increased, so the view
                    // shows 0, 1, 2 and so on.
                    mView?.onMatching(elapsedMatchTime++)
                }) { throwable ->
                    CustomToastUtil.showErrorToast(throwable.message)
                }

        countDownTaskList.add(disposable)
    }

    /**
     * Setting success first makes later pushes ignored, makes canExit return true and stops
     * onDestroy from closing the socket again. The socket is stopped here because the opponent
     * becomes the server's robot.
     */
    private fun requestAIQuestions() {
        matchStatus = STATUS_MATCH_SUCCESS
        BrushSocketManager.getInstance().stopSocketConnect()
        pveSelectionExecuted = true

        // Writes the trigger values to PaperDB under KEY_PK_PVE_LOG, overwriting the previous
        // entry.
        PaperDBManager.writeString("KEY_PK_PVE_LOG", "调用人机抽题：elapsedMatchTime：$elapsedMatchTime, " +
                "maxMatchTime: $maxMatchTime, pveSelectionExecuted: $pveSelectionExecuted")
        // 关闭动画
        stopMatching()
        mView?.setSelectedTitle("旗鼓相当的对手")
        // 显示进度
        mView?.showProgress()
        mModel.selectAIQuestions(object : RequestCallBack.HttpCallBack {
            override fun success(parse: String?) {
                mView?.hideProgress()
                var data: PkAISelectQuestionData?
                try {
                    data = Gson().fromJson<PkAISelectQuestionData>(parse, PkAISelectQuestionData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    data = null
                }

                // On a parse failure the exit button is enabled again so the user can leave the
                // screen.
                if (data == null) {
                    mView?.setExitButtonEnabled(true)
                    CustomToastUtil.showErrorToast("抽题失败")
                } else {
                    // robotFail means the server could not provide a robot match, which is
                    // reported by its own dialog.
                    if (data.robotFail) {
                        mView?.showAIMatchFailDialog()
                    } else {
                        // subjectId comes from extras, because it is not taken from the AI
                        // response.
                        data.subjectId = subjectId
                        val helper = PkDatabaseHelper.getInstance()
                        // The countdown starts only if the helper accepts the data. Otherwise the
                        // user is allowed to leave.
                        if (helper.initPkStudentGameBean(data)) {
                            mView?.onMatchingSuccess()
                            startCountdownOf5Sec() // 匹配完成开始倒计时
                        } else {
                            mView?.setExitButtonEnabled(true)
                        }
                    }
                }
            }

            override fun failed(requestFailBean: RequestFailBean?) {
                mView?.setExitButtonEnabled(true)
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)
            }
        })

    }

    /**
     * Exit stays disabled during the countdown. Ticks at 0 to 5 seconds show indices 0 to 5. At
     * index 5 every ticker is disposed and startPkGame runs, and index 5 is still reported after
     * that in the same tick.
     */
    private fun startCountdownOf5Sec() {
        mView?.setExitButtonEnabled(false)

        countDownImgIndex = 0
        var disposable = getCountdownTask()
                .subscribe({
                    if (countDownImgIndex == countDownImgLastIndex) {
                        stopAllCountDownTask()
                        mView?.startPkGame()
                    }
                    mView?.on5SecondsCountdown(countDownImgIndex++)
                }) { throwable ->
                    CustomToastUtil.showErrorToast(throwable.message)
                }
        countDownTaskList.add(disposable)
    }

    /**
     * 定时任务
     */
    private fun getCountdownTask(): Observable<Long> {
        // The first value is emitted immediately and then one each second. Values are delivered on
        // the main thread, so subscribers can touch mView directly.
        return Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Parses the cached TITLE_CONFIG JSON and fills each title's url from PkUtils.pkPictureMap by
     * imgId. A parse error returns null, and an imgId with no map entry sets url to null.
     */
    fun getPkMatchingViewTitleList(): List<PkHomeEntity.TitleBean>? {
        val titleConfig = PaperDBManager.read("TITLE_CONFIG")
        var titleBeanList: List<PkHomeEntity.TitleBean>?
        try {
            titleBeanList = Gson().fromJson(titleConfig, object : TypeToken<List<PkHomeEntity.TitleBean>>() {

            }.type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val pkPictureMap = PkUtils.pkPictureMap
        if (titleBeanList != null && titleBeanList.isNotEmpty() && pkPictureMap.isNotEmpty()) {
            val list = titleBeanList
            for (titleBean in list) {
                titleBean.url = pkPictureMap[titleBean.imgId]
            }
        }
        return titleBeanList
    }

    /**
     * 重连服务器
     */
    fun reConnect() {
        // 重连只需要，把之前的监听取消，再重连就可以走获取serverId流程

        onDestroy() // 取消socket监听

        getServerId()
    }

    /**
     * 取消匹配
     */
    fun cancelMatch() {
        if (UserManager.getInstance().isNotEmpty()) {

            val userId = UserManager.getInstance().userId.toInt()
            val userName = UserManager.getInstance().userName
            val pkBean = MatchBean(
                userId, userName, hideScore, titleName, subjectId, pkType, grade
            )
            val instance = BrushSocketManager.getInstance()
            instance.sendMsg(TdConfig.CANCEL_MATCH, TdConfig.ACTION_REQ, null, pkBean)
        }
    }

    /**
     * Returns false only while matching with a connected socket. In that case cancelMatch is the
     * way out, because the server must confirm the cancellation.
     */
    fun canExit(): Boolean {
        if (STATUS_MATCHING == matchStatus) {
            // 匹配中才需要判断socket连接状态
            val socketClientManager = BrushSocketManager.getInstance().mSocketClientManager

            if (socketClientManager == null || !socketClientManager.isConnect) {
                return true
            }
        } else {
            // 未匹配、已匹配都可以直接退出
            return true
        }

        return false
    }

    /**
     * 页面关闭，停止
     */
    override fun onDestroy() {
        stopAllCountDownTask()
        // After a match succeeds the socket is left open for the game itself. Otherwise an open
        // connection is stopped.
        if (matchStatus != STATUS_MATCH_SUCCESS) {
            val socketClientManager = BrushSocketManager.getInstance().mSocketClientManager
            if (socketClientManager != null && socketClientManager.isConnect) {
                BrushSocketManager.getInstance().stopSocketConnect()
            }
        }

        BrushSocketManager.getInstance().removeBrushSocketListener(socketListener)
    }
}
