/*
 * Drives the sea-election match detail screen by loading the match detail through the model, using
 * the matchId from the launch bundle. The response is kept in detailData, and its title, summary,
 * schedule, book list, correct rate and match status are pushed to the view. A one-second Rx
 * interval advances the server's nowTime locally and moves the bottom layout through four states:
 * before start, starting soon, ongoing and ended. The chosen book index lives in selectedPosition,
 * is stored through the model, and is read by answerQuestion to build the question-selection
 * presenter. init must run first because matchId is lateinit and the actions read it; onDestroy
 * stops the timer.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.activity.CptAuditionHistoryActivity
import com.xh.abrustu.competition.bean.CptSeaElectionDetailResponse
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.abrustu.competition.bean.MatchType
import com.xh.abrustu.competition.bean.Time
import com.xh.abrustu.competition.dialog.LookCptCalenderDialog
import com.xh.abrustu.competition.model.ISeaElectionDetailModel
import com.xh.abrustu.competition.model.SeaElectionDetailModel
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.competition.view.ISeaElectionDetailView
import com.xh.abrustu.competition.view.SeaElectionDetailActivity
import com.xh.abrustu.competition.view.monthView.GameTimeBean
import com.xh.common.db.questionBean.Qualification
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.BookProxyManager
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TimeUtil
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.JsonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.sql.Date
import java.util.concurrent.TimeUnit

class SeaElectionDetailPresenter : XhBasePresenter<ISeaElectionDetailView>() {

    /**
     * Serves the detail request and also stores and reads the chosen book for each match.
     */
    private val mModel: ISeaElectionDetailModel = SeaElectionDetailModel()
    /**
     * Last successful response. It stays null until a request succeeds, and most methods return
     * early while it is null.
     */
    private var detailData: CptSeaElectionDetailResponse? = null
    /**
     * Cached result of showCommitmentState; it keeps its previous value when detailData is null.
     */
    var showCommitment = false
    lateinit var matchId: String
    /**
     * Index into detailData.bookInfoList; null when nothing is chosen, and cleared again once the
     * match has ended.
     */
    private var selectedPosition: Int? = null // 当前选中的下标
    /**
     * Countdown subscription; replaced on every bindMatchStatus and disposed when the end state is
     * reached or in onDestroy.
     */
    private var countDownTask: Disposable? = null
    /**
     * Makes the ongoing branch of setBottomLayout run its book selection and view update only once
     * per loaded response instead of on every tick.
     */
    private var isMatchOngoing = false
    /**
     * Set when the ended state is reached; from then on showCommitmentState returns false.
     */
    private var isGameEnd = false

    fun init(bundle: Bundle?) {
        LogUtils.d("修复补丁已应用")
        // A missing bundle or key leaves matchId empty, and requestData then shows an error toast
        // instead of sending a request.
        this.matchId = bundle?.getString("matchId") ?: ""
        requestData()
    }

    private fun requestData() {
        if (matchId.isEmpty()) {
            CustomToastUtil.showErrorToast("请求参数异常")
            return
        }
        mView?.showProgress()
        mModel.requestMatchDetail(matchId, object :
                AbstractOnApiListener<CptSeaElectionDetailResponse>() {
            override fun onSuccess(data: CptSeaElectionDetailResponse?) {
                mView?.hideProgress()
                // A null body is treated as a parse error, and any previously loaded detailData is
                // kept.
                if (data == null) {
                    CustomToastUtil.showErrorToast("数据解析异常")
                    return
                }
                detailData = data
                // Reset so that after a reload the ongoing state runs book selection again.
                isMatchOngoing = false
                bindData()
            }

            override fun onError(bean: RequestFailBean) {
                mView?.hideProgress()
                mView?.httpFailed(bean)
            }
        })
    }

    fun showCommitmentState(): Boolean {
        this.detailData?.let {
            // For example commitment=true, sign=false and a match not yet ended gives true;
            // signing or reaching the end gives false.
            this.showCommitment = it.commitment && !it.sign && !isGameEnd
        }
        return this.showCommitment
    }

    /**
     * 显示底部诚信公约的按钮
     */
    private fun showCommitmentBtn(): Boolean {
        // Reads only the commitment flag, unlike showCommitmentState, which also checks sign and
        // the end of the match.
        return detailData?.commitment ?: false
    }

    private fun bindData() {
        if (detailData == null) return
        bindTitle()
        bindMatchSummary()
        bindMatchTime()
        bindMatchBooks()
        detailData?.let { it ->
            mView?.setCorrectRate(it.correctRate.toString())
        }
        // Runs after bindMatchBooks because the ongoing state calls notifyBookList on the list the
        // view has just received.
        bindMatchStatus()
    }

    private fun bindTitle() {
        detailData?.let { data ->
            val startTimeStr =
                data.startTime?.let { TimeUtil.getTimeDetail(it) } ?: ""
            val endTime = data.endTime?.let { TimeUtil.getTimeDetail(it) } ?: ""
            mView?.setTitle(data.matchName, "$startTimeStr~$endTime")
        }
    }

    private fun bindMatchSummary() {
        val data = detailData ?: return
        // 报名条件
        val qualificationStr = if (!data.matchQualificationDtoList.isNullOrEmpty()) {
            val qualification = data.matchQualificationDtoList[0]
            if (qualification.type == 1) {
                qualification(qualification)
            } else {
                ""
            }
        } else {
            ""
        }

        // 排名奖励
        val rewardStr = getRewardString(data)

        val hasPoster = !data.matchPoster.isNullOrEmpty()
        mView?.bindMatchSummary(
                qualificationStr,
                rewardStr,
                data.matchDescribe,
                data.matchRule,
                hasPoster,
                showCommitmentBtn()
        )
    }

    private fun getRewardString(data: CptSeaElectionDetailResponse): String {
        val sb = StringBuilder()
        if (data.matchRewardList.isNullOrEmpty()) {
            return sb.toString()
        }
        // 排名奖励字典
        val json = PaperDBManager.getMatchRewardDtoList()
        val typeToken =
            object : TypeToken<List<MatchType>>() {}.type
        val list = JsonUtil.parseToList<MatchType>(json, typeToken)
        val sparce = SparseArray<String>()
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                sparce.put(item.type, item.typeName)
            }
        }
        // 设置排名奖励的字符串
        var i = 0
        // Entries are joined with a full-width comma. Type 5 takes the free text matchReward
        // instead of the dictionary. An unknown type appends nothing but still counts for the
        // separator, so [9,1] with 1→"A" gives "，A" and [1,5] with matchReward "B" gives "A，B".
        data.matchRewardList.forEach {
            if (i++ > 0) {
                sb.append("，")
            }
            if (it == 5) {
                sb.append(data.matchReward ?: "")
            } else {
                val type = sparce.get(it)
                if (!type.isNullOrEmpty()) {
                    sb.append(type)
                }
            }
        }
        return sb.toString()
    }

    private fun qualification(qualificationDto: Qualification): String {
        val min = qualificationDto.min
        val max = qualificationDto.max
        // Examples: min 60 and max 100 give "60≤诚信分≤100", min 60 alone gives "诚信分≥60", and max 100
        // alone gives "诚信分≤100". A min of -999999 with no max yields an empty string.
        return if (min != null && max != null) {
            "$min≤诚信分≤$max"
        } else if (min != null) {
            if (min == -999999) {
                if (max != null) "诚信分≤$max" else ""
            } else {
                "诚信分≥$min"
            }
        } else if (max != null) {
            "诚信分≤$max"
        } else {
            ""
        }
    }

    private fun bindMatchTime() {
        detailData?.let { data ->
            val endTime = data.endTime ?: 0L
            val nowTime = data.nowTime ?: 0L
            // Compares against the server's nowTime rather than the device clock. Missing values
            // default to 0, so a null endTime with a positive nowTime shows as ended.
            if (endTime < nowTime) {
                mView?.showMatchTimeEnd()
            } else {
                val timeLimit = "距结束还有：${TimeUtil.timeIntervalFromNow(endTime)}天"
                var firstSlot = ""
                var secondSlot = ""
                //时间安排文案处理
                val recentTimeList = data.recentTimeList
                // At most two upcoming slots are shown; the second stays empty when the list has
                // only one entry.
                if (!recentTimeList.isNullOrEmpty()) {
                    firstSlot = getDayTimeString(recentTimeList[0])
                    if (recentTimeList.size > 1) {
                        secondSlot = getDayTimeString(recentTimeList[1])
                    }
                }
                mView?.setMatchTime(timeLimit, firstSlot, secondSlot)
            }
        }
    }

    private fun getDayTimeString(time: Time): String {
        val startTime = time.timeFrom ?: 0L
        val endTime = time.timeTo ?: 0L
        val timeString = StringBuilder()
        val dateTime = TimeUtil.getDateAndWeek(startTime)
        // A slot that TimeUtil treats as the whole day renders as "date：全天". Any other slot
        // renders as "date：start-end" using the hour-minute form of both bounds.
        if (TimeUtil.isWholeDay(startTime, endTime)) {
            timeString.append(dateTime)
            timeString.append("：全天")
        } else {
            val startTimeString = TimeUtil.getHour2MinuFromDate(Date(startTime))
            val endTimeString = TimeUtil.getHour2MinuFromDate(Date(endTime))
            timeString.append(dateTime)
            timeString.append("：")
            timeString.append(startTimeString)
            timeString.append("-")
            timeString.append(endTimeString)
        }
        return timeString.toString()
    }

    private fun bindMatchBooks() {
        val infoList = detailData?.bookInfoList
        if (infoList.isNullOrEmpty()) return
        mView?.setBookInfoList(infoList)
        // Every book is also registered with the shared BookProxyManager, with a null subject or
        // type stored as 0.
        val proxy = BookProxyManager.getInstance()
        for (info in infoList) {
            val proxyBean = BookProxyManager.BookProxyBean()
            proxyBean.bookId = info.bookId
            proxyBean.bookName = info.bookName
            proxyBean.bookSubject = info.subjectId ?: 0
            proxyBean.bookType = info.type ?: 0
            proxy.putBook(proxyBean)
        }
    }

    fun onBookClick(position: Int) {
        selectedPosition = position
        saveSelectedBook(matchId)
    }

    private fun saveSelectedBook(matchId: String) {
        // Returns when nothing is selected; otherwise the clicked position is used directly as the
        // list index.
        val bookId = detailData?.bookInfoList?.get(selectedPosition ?: return)?.bookId
        if (bookId.isNullOrEmpty() || matchId.isEmpty()) return
        mModel.saveSelectedBook(matchId, bookId)
    }

    private fun bindMatchStatus() {
        val data = detailData ?: return
        val endTime = data.endTime ?: 0L
        val currentServerTime = data.nowTime ?: 0L
        // Called once right away so the layout is correct even when the match has already ended
        // and no timer starts.
        setBottomLayout(currentServerTime)
        if (currentServerTime >= endTime) return
        countDownTask?.dispose()
        // The interval emits 0 at once and then 1, 2, … each second. Tick n shows nowTime +
        // n*1000, so the countdown follows server time and not the device clock. Emissions arrive
        // on the main thread for the view calls, and the old task is disposed first so reloads do
        // not stack timers.
        countDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setBottomLayout(currentServerTime + it * 1000)
                }, {
                    CustomToastUtil.showErrorToast(it.message)
                })
    }

    /**
     * 设置底部view
     */
    private fun setBottomLayout(currentServerTime: Long) {
        val startTime = detailData?.startTime ?: 0L
        val endTime = detailData?.endTime ?: 0L
        when {
            // 比赛开始前五分钟
            currentServerTime < startTime - 5 * 60 * 1000 -> {
                val timeInterval = startTime - currentServerTime
                val timeLimitStr = getCountdownTimeText(timeInterval)
                mView?.setMatchStatusBeforeStart(timeLimitStr)
            }
            // 比赛开始前五钟之内
            currentServerTime < startTime -> {
                val timeInterval = startTime - currentServerTime
                val timeLimitStr = getCountdownTimeText(timeInterval)
                mView?.setMatchStatusStartSoon(timeLimitStr)
            }
            // 比赛进行中
            currentServerTime < endTime -> {
                // Entered on the first tick inside the match window, where the selected book is
                // restored and the integral shown. Later ticks change nothing.
                if (!isMatchOngoing) {
                    setSelectedBook()
                    val integral = detailData?.integral?.toInt() ?: 0
                    mView?.setMatchStatusOngoing(integral)
                    isMatchOngoing = true
                }
            }
            else -> {
                // Stops the timer and unmarks and forgets the selected book, so answerQuestion
                // then rejects the request.
                countDownTask?.dispose()
                if (selectedPosition != null) {
                    detailData?.bookInfoList?.get(selectedPosition ?: return)?.selected = false
                }
                mView?.setMatchStatusEnd()
                isGameEnd = true
                selectedPosition = null
            }
        }
    }

    private fun setSelectedBook() {
        val data = detailData
        val bookList = data?.bookInfoList
        if (matchId.isEmpty() || bookList.isNullOrEmpty()) return
        // 获取用户选择的书籍id
        val bookId = mModel.getSelectedBook(matchId)
        val position = if (!bookId.isNullOrEmpty()) {
            // indexOfFirst gives -1 when the stored book is no longer listed, and coerceAtLeast(0)
            // falls back to the first book.
            val index = bookList.indexOfFirst {
                it.bookId == bookId
            }
            index.coerceAtLeast(0)
        } else {
            0
        }
        selectedPosition = position
        bookList[position].selected = true
        // Saves the resolved choice, so a fallback to the first book also becomes the stored book.
        saveSelectedBook(matchId)
        mView?.notifyBookList(position)
    }

    private fun getCountdownTimeText(timeInterval: Long): String {
        // Days are shown above one day, hours above one hour, and minutes with seconds from one
        // minute up; otherwise only seconds. Division truncates, so 3,725,000 ms gives "1小时" and
        // 125,000 ms gives "2分5秒". Exactly 86,400,000 ms is not above one day and gives "24小时".
        val oneDay = 24 * 60 * 60 * 1000
        val oneHour = 60 * 60 * 1000
        val oneMinute = 60 * 1000
        return when {
            timeInterval > oneDay -> {
                val day = timeInterval / oneDay
                "${day}天"
            }
            timeInterval > oneHour -> {
                val hour = timeInterval / oneHour
                "${hour}小时"
            }
            timeInterval >= oneMinute -> {
                val minute = timeInterval / oneMinute
                val second = (timeInterval - oneMinute * minute) / 1000
                "${minute}分${second}秒"
            }
            else -> {
                val second = timeInterval / 1000
                "${second}秒"
            }
        }
    }

    // 点击日历事件
    fun showCalendar(activity: SeaElectionDetailActivity) {
        if (detailData == null) return
        val lookCptCalenderDialog = LookCptCalenderDialog()
        val gameTime = GameTimeBean()
        // Passes the start and end times, week days and time list to the calendar dialog.
        gameTime.startTime = detailData?.startTime!!
        gameTime.endTime = detailData?.endTime!!
        gameTime.weekBeanList = detailData?.weekDayList
        gameTime.timeList = detailData?.timeList
        lookCptCalenderDialog.setDataSource(gameTime)
        lookCptCalenderDialog.show(activity.supportFragmentManager)
    }

    // 历次成绩
    fun nextCptHistory(activity: SeaElectionDetailActivity) {
        if (matchId.isEmpty() || detailData == null) return
        // Despite its name this is an Intent, carrying matchId and matchName to the history
        // screen.
        val bundle = Intent()
        bundle.putExtra("matchId", matchId)
        bundle.putExtra("matchName", detailData?.matchName)
        bundle.setClass(activity, CptAuditionHistoryActivity::class.java)
        activity.startActivity(bundle)
    }

    // 答题
    fun answerQuestion(activity: SeaElectionDetailActivity) {
        val bookList = detailData?.bookInfoList
        if (bookList.isNullOrEmpty()) {
            CustomToastUtil.showErrorToast("书籍列表为空")
            return
        }
        // 如果没有选择要做题的书籍，需要先选择一本书籍
        val bookCount = bookList.size
        val selectedPos = selectedPosition
        // Rejects a missing or out-of-range index, for example after the ended state has cleared
        // it.
        if (selectedPos == null || selectedPos < 0 || selectedPos >= bookCount) {
            CustomToastUtil.showErrorToast("没有选择做题书籍")
            return
        }
        val bookInfo = bookList[selectedPos] ?: return
        // 海大的做题presenter
        if (matchId.isEmpty()) {
            CustomToastUtil.showErrorToast("做题参数不正确")
            return
        }
        val correctRate = detailData?.correctRate
        val wrongRest = detailData?.wrongRest
        // Both values are required by the question-selection presenter.
        if (correctRate == null || wrongRest == null) {
            CustomToastUtil.showErrorToast("做题参数不正确")
            return
        }
        val presenter = SelectQuestionForSeaElectionPresenter(
                bookInfo,
                matchId,
                correctRate,
                wrongRest
        )
        // The progress callbacks go to the activity. onChangeBookAnswerQuestion lets the question
        // presenter switch books and restart through changeBookAndAnswerQuestion.
        presenter.selectQuestion(activity, object :
                SelectQuestionForSeaElectionPresenter.SelectQuestionListener {
            override fun onShowProgress() {
                activity.showProgress()
            }

            override fun onHideProgress() {
                activity.hideProgress()
            }

            /**
             * 调用外层的【做题】方法，走修改书籍之后做题的逻辑
             */
            override fun onChangeBookAnswerQuestion(bookId: String) {
                changeBookAndAnswerQuestion(bookId)
            }
        })
    }

    /**
     * 修改书籍，并直接做题
     */
    private fun changeBookAndAnswerQuestion(bookId: String) {
        val bookList = detailData?.bookInfoList ?: return
        var newCheckIndex: Int? = null
        // If several entries share the bookId, the loop keeps the last match.
        for ((index, item) in bookList.withIndex()) {
            if (item.bookId == bookId) {
                newCheckIndex = index
            }
        }
        if (newCheckIndex == null) {
            CustomToastUtil.showErrorToast("未找到书籍")
            return
        }
        // The old flag is cleared before the new one is set, so only one book stays marked as
        // selected.
        selectedPosition?.let {
            bookList[it].selected = false
        }
        // 选择新书籍，修改并刷新列表
        bookList[newCheckIndex].selected = true
        selectedPosition = newCheckIndex
        mView?.notifyBookList(newCheckIndex)
        // 直接做题
        val activity = mView as? SeaElectionDetailActivity ?: return
        answerQuestion(activity)
    }

    fun startRankList(activity: Activity) {
        // The ranking route needs both the match id and a non-empty match name.
        if (matchId.isEmpty() || detailData?.matchName.isNullOrEmpty()) {
            CustomToastUtil.showErrorToast("参数异常，无法打开榜单")
            return
        }
        CptRouter.nextMatchAuditionRank(activity, matchId, detailData?.matchName)
    }

    fun showPoster() {
        val posterResponse = MatchPosterResponse(matchId, 5, detailData?.matchPoster)
        mView?.showPoster(posterResponse)
    }

    override fun onDestroy() {
        // Disposes only a task that is still active.
        if (countDownTask != null && !countDownTask!!.isDisposed) {
            countDownTask?.dispose()
        }
    }

    /**
     * 签署诚信公约
     */
    fun nextCommitmentLetter(activity: Activity) {
        if (detailData == null) return
        CptRouter.nextCommitmentLetter(
                activity,
                matchId,
                detailData?.commitmentInfo?.roundNumber!!
        )
    }

    /**
     * Same route as the overload above, with isShowSign passed on to the router.
     */
    fun nextCommitmentLetter(activity: Activity, isShowSign: Boolean) {
        if (detailData == null) return
        CptRouter.nextCommitmentLetter(
                activity, matchId, detailData?.commitmentInfo?.roundNumber!!, isShowSign
        )
    }

}
