/*
 * Gates a question draw for a match behind a chain of checks, then fetches the drawn questions and
 * opens an exercise screen. The caller starts everything with selectQuestion. Control then runs
 * through the platform control check and then syncChecks. Next comes checkBookConfig, which
 * fetches the config only when it is missing, and then getRemoteQuestions, parseContent,
 * parseQuestionAndSave and getQuestionContentFromServer, ending at startDoExerciseActivity. The
 * listener gets onShowProgress at the start, and each exit path in this chain calls
 * onHideProgress, except the early returns when the activity is gone. mActivity is shared by every
 * step, is set in selectQuestion and is cleared when the activity's decor view detaches.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.BookInfo
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao
import com.xh.abrustu.greendao.StudentGameBeanDao
import com.xh.abrustu.main.callback.GetKnowledgeTreeConfigCallback
import com.xh.abrustu.main.callback.GetTeatchIdsCallback
import com.xh.common.base.AppManager
import com.xh.common.base.XHApplication
import com.xh.common.constants.AppStatusCode
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.StudentEnglishGameBean
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.doexercise.model.impl.SelectEnglishQuestionJudgeModel
import com.xh.common.doexercise.model.impl.SelectQuestionJudgeModel
import com.xh.common.doexercise.ui.impl.DoAncientExerciseActivity
import com.xh.common.doexercise.ui.impl.DoExerciseActivity
import com.xh.common.doexercise.ui.impl.KnowledgeGraphContinuousMistakeActivity
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requests.ConfigManagerRequest
import com.xh.common.http.requests.GameManagerRequest
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.module.AppModuleFractory
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.rules.ScoreLevelRule
import com.xh.common.science.DoExerciseScienceActivity
import com.xh.common.util.BookUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.common.util.PreferenceUtil
import com.xh.common.util.StringUtils
import com.xh.common.util.Utils
import com.xh.common.widget.SelectQuestionJudgeDialog
import com.zalnerex.service.control.ControlDialog
import com.zalnerex.service.control.ControlServer

import io.reactivex.disposables.Disposable

/**
 * bookInfo.bookId must be non-null, or construction throws in init; matchId keys every database
 * query and request below.
 */
class SelectQuestionForSeaElectionPresenter(val bookInfo: BookInfo, val matchId: String,
                                            val correctRate: Int, val wrongRest: Boolean) {

    /**
     * These three are copied from bookInfo once in init; a null type or subjectId becomes 0.
     */
    private val bookId: String
    private val bookType: Int
    private val subjectId: Int

    /**
     * Async callbacks test this for null so that they do nothing after the window has detached.
     */
    private var mActivity: Activity? = null
    private var mListener: SelectQuestionListener? = null

    /**
     * Disposed by the detach listener if it is still active.
     */
    private var disposable: Disposable? = null

    init {
        bookId = bookInfo.bookId!!
        bookType = bookInfo.type ?: 0
        subjectId = bookInfo.subjectId ?: 0
    }

    /**
     * Entry point, which must run before anything else because it supplies the activity and
     * listener that every later step uses.
     */
    fun selectQuestion(activity: Activity, listener: SelectQuestionListener) {

        // A repeat call inside the double-click window returns silently, so the listener gets no
        // show or hide call.
        if (Utils.isFastDoubleClickForSecond("sea_select_questions")) {
            return
        }

        this.mListener = listener
        this.mActivity = activity

        // 监听 context detach 状态，以释放 disposable
        setDetachListener()

        // Progress is shown before any check, which is why every failing branch below hides it
        // again.
        this.mListener?.onShowProgress()

        checkPlatformControl()
    }

    /**
     * Each call to selectQuestion that passes the guard adds another listener to the same decor
     * view, and none is removed here.
     */
    private fun setDetachListener() {
        mActivity?.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // default empty
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (disposable != null && !disposable!!.isDisposed) {
                    disposable?.dispose()
                }
                mActivity = null
            }
        })
    }

    private fun checkPlatformControl() {
        // When checkControlAndShow returns false, the checks run at once. When it returns true,
        // progress is hidden and the flow waits for the dialog: onSure shows progress again and
        // resumes, while onExit quits the app.
        if (!ControlServer.getInstance().checkControlAndShow(mActivity!!, XHApplication.sPackageName, object : ControlDialog.ControlCallBack {
                    override fun onSure() {
                        mListener?.onShowProgress()

                        syncChecks()

                    }

                    override fun onExit() {
                        mListener?.onHideProgress()

                        AppManager.getAppManager().appExit()
                    }
                })) {

            syncChecks()

        } else {
            mListener?.onHideProgress()
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails hides progress and stops the
     * draw. The checks in this class show their own dialog or screen before returning false.
     */
    private fun syncChecks() {
        // 检查是否强制升级
        if (Utils.isForceUpdate(mActivity)) {
            mListener?.onHideProgress()
            return
        }

        // 不在可用时间段
        if (!Utils.checkIfInUsableTimePeriod(mActivity)) {
            mListener?.onHideProgress()
            return
        }

        // 检查是否触发连错禁玩规则
        if (wrongRest && !checkContinuousMistakes()) {
            mListener?.onHideProgress()
            return
        }

        // 检查对应的本地单机游戏
        if (!checkNotFinishedGames()) {
            mListener?.onHideProgress()
            return
        }

        // 检测本场比赛未上传的游戏
        if (!checkNotUploadGames()) {
            mListener?.onHideProgress()
            return
        }

        checkBookConfig()
    }

    /**
     * Returns true when there is no lockout record for this match and subject. The key uses the
     * raw bookInfo.subjectId, not the 0-defaulted field. The lockout lasts five minutes after
     * mistakeTime.
     */
    private fun checkContinuousMistakes(): Boolean {

        val mistakeMap = PaperDBManager.getMatchContinuousMistake()
        val record = mistakeMap[matchId + "_" + bookInfo.subjectId] ?: return true

        val mistakeTime = record.mistakeTime
        val limitTime = mistakeTime + 5 * 60 * 1000

        val time = System.currentTimeMillis()
        // Both ends are excluded. For example, mistakeTime 1,000,000 gives limitTime 1,300,000, so
        // 1,150,000 blocks, while 1,000,000 or 1,300,000 lets the draw proceed.
        if (time in (mistakeTime + 1)..(limitTime - 1)) {
            // Science and knowledge books get a dedicated countdown screen, and other books get a
            // countdown dialog. Both cases return false.
            if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
                startContinuousMistakeActivity(record.mistakeCount, limitTime, record.gameId)
            } else {
                val dialogTitle = StringUtils.loadStringRes(R.string.do_exercise_title_can_not_do_exercise)
                val dialogBtn = StringUtils.loadStringRes(R.string.judge_sure_btn_energy_enough)
                SelectQuestionJudgeDialog.showCustomCenterDialogWithCountdownTimeMessage(mActivity, dialogTitle, limitTime, bookId, dialogBtn, null)
            }
            return false
        }

        return true
    }

    /**
     * limitTime is passed as the end of the lockout so that the screen can count down to it.
     */
    private fun startContinuousMistakeActivity(mistakeCount: Int, limitTime: Long, gameId: Long) {
        if (mActivity == null) {
            return
        }

        val intent = Intent(mActivity, KnowledgeGraphContinuousMistakeActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("KEY_GAME_ID", gameId)
        bundle.putString("KEY_BOOK_ID", bookId)
        bundle.putString("KEY_BOOK_NAME", bookInfo.bookName)
        bundle.putInt("KEY_MISTAKE_NUM", mistakeCount)   // 错误次数
        bundle.putLong("KEY_CONTINUOUS_MISTAKE", limitTime)
        bundle.putInt("KEY_GAME_TYPE", 5)
        bundle.putInt("KEY_SUBJECT_ID", subjectId)
        bundle.putBoolean("KEY_HOMEWORK_WRONG", wrongRest)
        intent.putExtras(bundle)
        mActivity!!.startActivity(intent)
    }

    /**
     * Returns true only when no status-1 game exists for this match. A game for this same book is
     * resumed directly, and a game for another book prompts a switch through
     * onChangeBookAnswerQuestion. Both cases stop the draw.
     */
    private fun checkNotFinishedGames(): Boolean {

        val studentGameBean = queryNotFinishGame()
        if (studentGameBean != null) {
            if (studentGameBean.bookId == bookId) {
                startDoExerciseActivity()

            } else {
                val dialogMsg = studentGameBean.bookName + "还有未完成局，是否现在继续做？"
                SelectQuestionJudgeDialog.showCustomCenterDialog(mActivity, "", dialogMsg, "确定")
                { _, _ ->
                    mListener?.onChangeBookAnswerQuestion(studentGameBean.bookId)
                }
            }
        }

        return studentGameBean == null
    }

    /**
     * The regular game table is searched first, and the English table only if that finds nothing.
     * The English result, which may be null, is converted to the common bean type.
     */
    private fun queryNotFinishGame(): StudentGameBean? {
        var studentGameBean: StudentGameBean? = DBUtil.getStudentGameTable().queryBuilder()
                .where(StudentGameBeanDao.Properties.MatchId.eq(matchId),
                        StudentGameBeanDao.Properties.Status.eq(1))
                .limit(1)
                .unique()

        if (studentGameBean != null) {
            return studentGameBean
        }

        val englishGameBean = DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.MatchId.eq(matchId),
                        StudentEnglishGameBeanDao.Properties.Status.eq(1))
                .limit(1)
                .unique()
        studentGameBean = StudentEnglishGameBean.toStudentGameBean(englishGameBean)
        return studentGameBean
    }

    /**
     * Counts games with status 2, 3 or 4 for this match across both tables, and any nonzero total
     * blocks the draw.
     */
    private fun checkNotUploadGames(): Boolean {

        val countForBook = DBUtil.getStudentGameTable().queryBuilder()
                .where(StudentGameBeanDao.Properties.MatchId.eq(matchId),
                        StudentGameBeanDao.Properties.Status.`in`(2, 3, 4))
                .buildCount().count()

        val countForEnglish = DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.MatchId.eq(matchId),
                        StudentEnglishGameBeanDao.Properties.Status.`in`(2, 3, 4))
                .buildCount().count()

        val count = countForBook + countForEnglish

        if (count > 0) {
            showExistNotUploadGameDialog()
        }

        return count == 0L
    }

    /**
     * The dialog's button leads to the not-yet-uploaded screen of the referee area module.
     */
    private fun showExistNotUploadGameDialog() {

        if (mActivity == null) {
            return
        }

        val title = StringUtils.loadStringRes(R.string.has_not_yet_upload_game)
        val msg = StringUtils.loadStringRes(R.string.has_not_yet_upload_game_msg)
        val btnText = StringUtils.loadStringRes(R.string.go_to_upload)

        SelectQuestionJudgeDialog.showCustomDialog(mActivity, title, msg, btnText) { _, _ ->
            AppModuleFractory.getRefereeAreaModule().turnToNotYetUploadActivity(mActivity, true)
        }
    }

    /**
     * The config counts as present exactly when ScoreLevelRule returns a non-null renew config for
     * bookId.
     */
    private fun judgeBookConfigExist(): Boolean {
        return ScoreLevelRule.getRenewStudentBookConfig(bookId) != null
    }

    /**
     * A missing config is fetched once, and its presence is checked again after the fetch before
     * the draw continues.
     */
    private fun checkBookConfig() {
        if (!judgeBookConfigExist()) {
            getConfigInfo()

        } else {
            getRemoteQuestions()
        }
    }

    /**
     * On success the body is stored through PreferenceUtil. Its dynamicConfigResponse and
     * teacherIds members are then passed to their callbacks when they are not JsonNull. An empty
     * body or any parse exception shows the config-failure dialog.
     */
    private fun getConfigInfo() {
        ConfigManagerRequest.getConfigInfoV3(object : RequestCallBack.HttpCallBack {
            override fun success(parse: String) {
                if (TextUtils.isEmpty(parse)) {
                    showGetBookConfigFailedDialog()
                    return
                }

                try {
                    val parser = JsonParser()
                    PreferenceUtil.exeNetGetConfigInfoIml(parse, parser)

                    val result = parser.parse(parse).asJsonObject
                    if (result["dynamicConfigResponse"] !is JsonNull) {
                        GetKnowledgeTreeConfigCallback(null).success(result["dynamicConfigResponse"].toString())
                    }
                    if (result["teacherIds"] !is JsonNull) {
                        GetTeatchIdsCallback(null).success(result["teacherIds"].toString())
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    showGetBookConfigFailedDialog()
                    return
                }

                // The draw goes on only if the fetched data actually produced the book config.
                if (judgeBookConfigExist()) {
                    getRemoteQuestions()
                } else {
                    showGetBookConfigFailedDialog()
                }
            }

            // A network failure hides progress and leaves the error display to Utils.httpFailed.
            override fun failed(requestFailBean: RequestFailBean) {
                mListener?.onHideProgress()

                Utils.httpFailed(mActivity, requestFailBean)
            }
        })
    }

    /**
     * The dialog's button does nothing beyond dismissing it.
     */
    private fun showGetBookConfigFailedDialog() {
        mListener?.onHideProgress()

        val title = StringUtils.loadStringRes(R.string.do_exercise_title_book_config_exist)
        val msg = StringUtils.loadStringRes(R.string.do_exercise_info_book_config_exist)
        val btnLabel = StringUtils.loadStringRes(R.string.do_exercise_ok_I_know)
        SelectQuestionJudgeDialog.showCustomDialog(mActivity, title, msg, btnLabel) { _, _ -> }
    }

    /**
     * Both callbacks return without hiding progress when the activity has detached. An empty body
     * is reported as an empty-draw toast.
     */
    private fun getRemoteQuestions() {
        GameManagerRequest.selectQuestionForSeaElectionMatch(matchId, bookId, object : AbstractOnApiListener<String>() {
            override fun onSuccess(result: String?) {
                if (mActivity == null) {
                    return
                }
                if (result.isNullOrEmpty()) {
                    mListener?.onHideProgress()
                    CustomToastUtil.showErrorToast("抽题内容为空")
                    return
                }

                parseContent(result)
            }

            override fun onError(bean: RequestFailBean) {
                if (mActivity == null) {
                    return
                }
                mListener?.onHideProgress()
                Utils.httpFailed(mActivity, bean)
            }
        })
    }

    /**
     * The response must be a JSON object with code, bookType and message, or the format-error
     * toast is shown. The local bookType shadows the field: the response's value picks the save
     * model here, while the field still picks the exercise screen later.
     */
    private fun parseContent(content: String?) {

        val code: Int
        val bookType: Int
        val message: String

        try {
            val jsonObject = JsonParser().parse(content).asJsonObject
            code = jsonObject.get("code").asInt
            bookType = jsonObject.get("bookType").asInt
            message = jsonObject.get("message").asString
        } catch (e: Exception) {
            CustomToastUtil.showErrorToast("抽题数据格式异常")
            mListener?.onHideProgress()
            return
        }

        // Zero is the success code, the same value as CODE_SELECT_QUESTION_SUCCESS.
        if (code == 0) {
            parseQuestionAndSave(bookType, content)
        } else {
            mListener?.onHideProgress()

            // The dialog's title and button text come from the code, and its message comes from
            // the server. Only code 102 also posts EVENT_JUMP_TO_HOME_WORK when the button is
            // pressed.
            SelectQuestionJudgeDialog.showCustomNoCancelDialog(mActivity, AppStatusCode.getDialogTitle(code), message, AppStatusCode.getDialogCancelText(mActivity, code))
            { _, _ ->

                if (code == 102) {
                    EventBusUtil.sendMsg(EventMsg("EVENT_JUMP_TO_HOME_WORK"))
                }
            }
        }
    }

    /**
     * Types 1 and 3 use the general model, and types 2 and 5 use the English model. Any other type
     * leaves bookIds null, which ends in the "no data" toast.
     */
    private fun parseQuestionAndSave(type: Int, result: String?) {
        var bookIds : List<String>? = null
        if (type == 1 || type == 3) {
            val model = SelectQuestionJudgeModel()
            bookIds = model.saveSeaElectionMatchQuestions(result, type, bookId)
        } else if (type == 2 || type == 5) {
            val model = SelectEnglishQuestionJudgeModel()
            bookIds = model.saveSeaElectionMatchQuestions(result, type, bookId)
        }

        if (bookIds.isNullOrEmpty()) {
            mListener?.onHideProgress()
            CustomToastUtil.showErrorToast("未获取到抽题数据")
            return
        }

        getQuestionContentFromServer(bookIds)
    }

    /**
     * The ids returned by the save step are merged into question content, and only success goes on
     * to launch the exercise.
     */
    private fun getQuestionContentFromServer(bookIds: List<String>) {
        QuestionManager.getInstance().getMergeQuestion(bookIds, object : QuestionManager.QuestionCallBack() {
            override fun exception(msg: String) {
                mListener?.onHideProgress()
                CustomToastUtil.showErrorToast("获取题目内容失败，原因：$msg")
            }

            override fun failed(dataSource: DataSource<*>, bean: RequestFailBean) {
                mListener?.onHideProgress()
                CustomToastUtil.showErrorToast("获取题目内容失败, 网络异常")
            }

            override fun success(dataSource: DataSource<*>) {
                startDoExerciseActivity()
            }
        })
    }

    /**
     * Pattern 3 is checked first and selects the ancient-text screen regardless of book type.
     * Otherwise the science screen is used for science or knowledge books, and DoExerciseActivity
     * for everything else.
     */
    private fun startDoExerciseActivity() {

        if (mActivity == null) {
            return
        }

        var intent: Intent
        intent = Intent(mActivity, DoExerciseActivity::class.java)

        val pattern = bookInfo.questionPattern
        if (pattern != null && pattern == 3) {
            intent.setClass(mActivity!!, DoAncientExerciseActivity::class.java)

        } else if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            intent = Intent(mActivity, DoExerciseScienceActivity::class.java)
        }

        // The extras are added after the class is chosen, so every screen gets the same set.
        intent.putExtra("KEY_MATCH_ID", matchId)
        intent.putExtra("KEY_BOOK_NAME", bookInfo.bookName)
        intent.putExtra("KEY_BOOK_ID", bookId)
        intent.putExtra("KEY_BOOK_TYPE", bookType)
        intent.putExtra("KEY_GAME_TYPE", 5)
        intent.putExtra("KEY_SUBJECT_ID", subjectId)
        intent.putExtra("KEY_HOMEWORK_WRONG", wrongRest)
        intent.putExtra("KEY_CORRECT_RATE", correctRate)

        if (mActivity != null) {
            mActivity!!.startActivity(intent)
        }

        // Progress is hidden even if the activity has gone and no screen was started.
        mListener?.onHideProgress()
    }

    /**
     * Callbacks to the caller: the progress pair brackets each draw attempt, and
     * onChangeBookAnswerQuestion asks the caller to switch to the book that has an unfinished
     * game.
     */
    interface SelectQuestionListener {
        fun onShowProgress()
        fun onHideProgress()
        fun onChangeBookAnswerQuestion(bookId: String)
    }

    companion object {
        const val CODE_SELECT_QUESTION_SUCCESS = 0
    }
}
