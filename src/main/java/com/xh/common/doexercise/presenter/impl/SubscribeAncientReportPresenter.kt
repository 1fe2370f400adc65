/*
 * Drives the result screen for one finished game of a fixed book id. `init` loads the game record
 * and shows either the correct-answer view or the wrong-answer view. A correct game opened from
 * history fetches its topic list from the server, parses it off the main thread and saves it to
 * the database. Any other correct game is uploaded through the application's main server, and a
 * successful upload may post a wrong-question-corrected event. `init` must run before
 * `goWatchProblem` or `nextPiece`, because both read the record it loads, and `detach` disposes
 * the parsing subscription.
 */
package com.xh.common.doexercise.presenter.impl

import android.app.Activity

import com.google.gson.Gson
import com.xh.abrustu.homepage.bean.GetTopicListResponseBean
import com.xh.common.base.XHApplication
import com.xh.common.bean.CorrectStatusMsg
import com.xh.common.db.DBHelper
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.doexercise.contract.SubscribeAncientReportContract
import com.xh.common.doexercise.model.impl.SchoolReportModel
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.BookProxyManager
import com.xh.common.module.AppModuleFractory
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils
import com.xh.xhcore.common.base.XhBasePresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * <p>Description: 成绩页面</p>
 */
class SubscribeAncientReportPresenter : XhBasePresenter<SubscribeAncientReportContract.View>(), SubscribeAncientReportContract.Presenter {

    private val bookId = "ANCIENT_SERVICE"

    private var subscribe: Disposable? = null

    private val schoolReportModel = SchoolReportModel(bookId)

    /**
     * Computed once at construction from the constant `bookId`, then passed to every upload.
     */
    private val bookType = schoolReportModel.getBookType(bookId)

    /**
     * Stays null until `init` runs; `handleTopicListData` saves the topic list under id 0 if it is
     * still null.
     */
    private var gameId: Long? = null

    /**
     * A value of 1 marks a game opened from history (see `isFromHistory`); any other value leads
     * to an upload.
     */
    private var gameSource: Int = 0

    /**
     * Loaded in `init` and then changed on an io thread by `handleTopicListData`. Every action
     * reads it through `useGameBean`.
     */
    private var mStudentGameBean: StudentGameBean? = null


    override fun init(gameSource: Int, gameId: Long) {
        this.gameSource = gameSource
        this.gameId = gameId
        // The record is loaded before the first log, so that log can include its `localId`.
        mStudentGameBean = schoolReportModel.queryStudentEnglishGameById(gameId)
        saveLog(otherInfo = "页面进入")
        useGameBean { bean ->
            //答对
            if (bean.right == 1) {
                val isHistory = isFromHistory()
                // The second argument is true only for a game that is not from history, which is
                // the case that gets uploaded.
                mView?.initRightView(bean, !isHistory, bean.finishGameCount, BookProxyManager.getInstance().questionMaxCount)
                if (isHistory) {
                    handleGameTopicList(bean)
                } else {
                    //上传
                    uploadOneGame(bean)
                }
            } else {
                //答错
                val wrongGameNumber = schoolReportModel.getErrorCount(bean.bookId, bean.homeWorkId, bean.isHomeWork) % 5
                mView?.initErrorView(
                    bean,
                    if (wrongGameNumber == 0) 5 else wrongGameNumber,
                    5
                )
            }
        }
    }


    private fun isFromHistory(): Boolean {
        return 1 == gameSource
    }

    /**
     * 请求对局的题目列表
     */
    private fun handleGameTopicList(gameBean: StudentGameBean) {
        // Returns before `showProgress`, so a game with no `serverId` shows no spinner and no
        // topic count.
        if (gameBean.serverId.isNullOrBlank()) {
            return
        }
        mView?.showProgress()
        schoolReportModel.exeNetForGameTopicList(gameBean.serverId, gameBean.studentId, object : RequestCallBack.HttpCallBack {
            override fun success(parse: String?) {
                // An empty body or an empty JSON array only hides the spinner; nothing is parsed
                // or saved.
                if (parse.isNullOrBlank() || parse == "[]") {
                    mView?.hideProgress()
                } else {
                    handleTopicListData(parse)
                }
            }

            override fun failed(requestFailBean: RequestFailBean?) {
                mView?.let {
                    it.hideProgress()
                    it.httpFailed(requestFailBean)
                }
            }
        })
    }

    /**
     * 解析题目相关数据
     */
    private fun handleTopicListData(data: String) {
        //获取 GetTopicListResponseBeans
        subscribe = Single.fromCallable {
            //解析response数据
            val bean = Gson().fromJson(data, GetTopicListResponseBean::class.java)
            // The topic fields are copied into the held record and saved with type 6 on the io
            // thread. If no record is held, nothing is saved, but the parsed response is still
            // emitted.
            mStudentGameBean?.let { mStudentGameBean ->
                //题目列表
                mStudentGameBean.continuityScore = bean.responseBody.continuityScore
                mStudentGameBean.surpriseScore = bean.responseBody.surpriseScore
                mStudentGameBean.questionList = bean.responseBody.questionList
                mStudentGameBean.nodes = bean.responseBody.nodes
                mStudentGameBean.correctQuestionList = TopicUtil.dealCorrectQuestionList(bean.responseBody.correctQuestionList)
                //保存题目相关数据到数据库
                schoolReportModel.saveEnglishTopicList2Db(gameId ?: 0, mStudentGameBean, 6)
            }
            // `doOnSuccess` then runs on the main thread and re-reads the held record to show its
            // question count.
            bean
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                //切换 UI 展示题目数量
                useGameBean { bean ->
                    mView?.loadQuestionCount(bean)
                }
            }
            .doOnError { e ->
                CustomToastUtil.showErrorToast(e.message)
            }
            .doFinally {
                // `doFinally` hides the spinner on both success and error. Resuming with `never`
                // keeps a parse error, already shown by the toast, from reaching `subscribe()`,
                // which has no error handler.
                mView?.hideProgress()
            }.onErrorResumeNext(Single.never()).subscribe()

    }

    private fun uploadOneGame(gameBean: StudentGameBean) {
        // When the upload server is not running, the code only writes a log line; nothing is
        // uploaded and no spinner is shown.
        val mainServer = XHApplication.getXHApplication().mainServer
        if (null == mainServer) {
            saveLog("开始上传数据", "上传服务未运行")
        } else {
            saveLog("开始上传数据", "上传服务正常运行")
            mView?.showProgress()
            mainServer.exeNetForUploadOneGame(gameBean.bookId, gameBean.kId, bookType) { status, o ->
                mView?.hideProgress()
                // Status 1 is treated as success and 2 as failure; any other status only hides the
                // spinner.
                when (status) {
                    //上传成功
                    1 -> handleSuccess(o)
                    //上传失败
                    2 -> handleError(o)
                }
            }
        }
    }

    /**
     * Acts only when the upload result is a `StudentGameBean`; any other object is ignored.
     */
    private fun handleSuccess(obj: Any?) {
        (obj as? StudentGameBean)?.let { studentGameBean ->
            //标记错题重做后答对的题目
            sendWrongQuestionReAnswer(studentGameBean)
        }
    }

    private fun handleError(obj: Any?) {
        // Stays an empty string for result types other than `RequestFailBean` or `String`. A
        // `RequestFailBean` is also shown on the view and serialized with Gson for the log.
        var failInfo: String? = ""
        when (obj) {
            is RequestFailBean -> {
                mView?.httpFailed(obj)
                failInfo = Gson().toJson(obj)
            }
            is String -> failInfo = obj
        }
        val logMessage = String.format(Locale.getDefault(), "失败信息：%s\n", failInfo)
        saveLog("上传失败", logMessage)
    }

    /**
     * 标记错题重做后答对的题目
     */
    private fun sendWrongQuestionReAnswer(studentGameBean: StudentGameBean) {
        if (Utils.isReanswerWrongQuestion(studentGameBean)) {
            // Only the first stored question of this game is checked.
            val list = DBHelper.getStudentQuestion(gameId)
            val studentQuestionBean = list.firstOrNull()
            studentQuestionBean?.let {
                // The correction event is posted only for question types that need no
                // proofreading, carrying the question id and its `right` flag.
                if (TopicUtil.isNotNeedProofread(it.type)) {
                    val event = CorrectStatusMsg(it.questionId, it.right)
                    EventBusUtil.sendMsg(EventMsg("KEY_WRONG_QUESTION_CORRECT", event))
                }
            }
        }
    }

    /**
     * 去看题
     * @param activity 之前的成绩页面
     */
    override fun goWatchProblem(activity: Activity) {
        useGameBean { bean ->
            val homePageModule = AppModuleFractory.getHomePageModule()
            homePageModule.jump2WatchProblem(
                activity,
                bean.kId,
                bean.bookId,
                bean.isHomeWork,
                2,
                null,
                null,
                bean.subjectId
            )
        }
    }

    /**
     * 下一比赛
     * @param activity 之前的成绩页面
     */
    override fun nextPiece(activity: Activity) {
        useGameBean { bean ->
            val judgeBean = SelectQuestionJudgePresenter.SelectQuestionJudgeBean()
            judgeBean.bookId = bean.bookId
            judgeBean.bookName = bean.bookName
            judgeBean.weekTime = bean.weekTime
            //答错时已完成的局数减 1
            judgeBean.finishGameCount = if (bean.right == 1) bean.finishGameCount else bean.finishGameCount - 1
            // The judge presenter's progress callbacks are forwarded to this view, and the page
            // finishes after the jump.
            SelectQuestionJudgePresenter().setOnListener(object : OnJump2DoExercisePageListener {
                override fun onShowProgress() {
                    mView?.showProgress()
                }

                override fun onHideProgress() {
                    mView?.hideProgress()
                }
            }).setFinishAfterJump().selectQuestion(activity, judgeBean)
        }
    }

    private fun useGameBean(block: (bean: StudentGameBean) -> Unit) {
        // With no record loaded, the page is closed with a missing-game message instead of running
        // `block`.
        mStudentGameBean?.let { block(it) }
            ?: kotlin.run { mView?.killPage("缺少对局") }
    }

    private fun saveLog(action: String = "", otherInfo: String = "") {
        val localId = mStudentGameBean?.localId ?: ""
        // The log line carries the view's `toString` and an empty `localId` when no record is
        // held.
        Utils.saveLogOnUploading("成绩单页面（订阅古文）->$action  ${mView.toString()}", 0, bookId, "123456", localId, otherInfo)
    }

    override fun detach() {
        super.detach()
        // Disposes only a subscription that exists and is still active, so a detach before any
        // topic parsing is harmless.
        if (null != subscribe && !subscribe!!.isDisposed) {
            subscribe?.dispose()
        }
        saveLog(otherInfo = "页面退出")
    }

}
