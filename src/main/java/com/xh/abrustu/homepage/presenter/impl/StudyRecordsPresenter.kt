/*
 * Drives the study-records screen: it pages study records from the model, uploads a single unsent
 * game, resumes practice on a game, and opens a game's question list or report screen. The list
 * path starts at onRefresh or onLoadMore, which both funnel into getStudyRecordList. The shared
 * page counter decides whether a response replaces the list (with locally stored records placed
 * first) or is appended to it. The upload path and the navigation path both resolve a book type
 * first through getBookType and only continue inside its callback. Every view call goes through
 * the nullable mView, so a detached view just skips the UI update.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.homepage.bean.GetTopicListResponseBean
import com.xh.abrustu.homepage.model.IStudyRecordsModel
import com.xh.abrustu.homepage.model.impl.StudyRecordsModel
import com.xh.abrustu.homepage.ui.IStudyRecordsView
import com.xh.abrustu.homework.db.HomeWorkDaoHelper
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean
import com.xh.common.base.XHApplication
import com.xh.common.bean.StudyRecordBean
import com.xh.common.bean.StudyRecordResponse
import com.xh.common.chinesebasics.ui.impl.ChineseBasicOthersSchoolReportActivity
import com.xh.common.chinesebasics.ui.impl.ChineseBasicsHistoryQuestionsActivity
import com.xh.common.constants.QuestionTypeMap
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.doexercise.model.impl.SchoolReportModel
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter
import com.xh.common.doexercise.presenter.impl.SelectQuestionPresenterForExam
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.module.AppModuleFractory
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity
import com.xh.common.spellword.ui.impl.SpellWordTopicListActivity
import com.xh.common.util.BookUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.DataPointsBuriedUtils
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.common.util.LocalLogManager
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.JsonUtil

import java.util.Locale

/**
 * 「学习记录」的Presenter
 */
class StudyRecordsPresenter : XhBasePresenter<IStudyRecordsView>() {

    /**
     * Source of both the remote record pages and the locally stored games; every list, upload and
     * navigation path in this presenter reads or writes through it.
     */
    val mModel: IStudyRecordsModel = StudyRecordsModel()

    /**
     * Number of records requested per page; sent unchanged with every request.
     */
    private val pageSize: Int = 30
    /**
     * 1-based page index shared by refresh and load-more; the response callbacks read it when the
     * reply arrives to tell a first page from a later one.
     */
    private var page: Int = 1


    /**
     * 刷新 -> 请求首屏数据。
     */
    fun onRefresh() {
        // Resetting to 1 makes the callback take the replace-list branch, which also re-reads
        // local data and the record start time.
        page = 1
        getStudyRecordList()
    }

    /**
     * 读取本地数据。
     */
    private fun loadLocalData(){
        // Local-only fallback used when the first page cannot be fetched; the start-time header is
        // hidden because only the server response supplies timeOnline and count.
        mView?.hideRecordStartTime()
        val localData = mModel.getLocalData()
        // Copied into a fresh mutable list so the view never receives the model's own collection.
        val dataList = mutableListOf<StudyRecordBean>()
        dataList.addAll(localData)
        mView?.setDataList(dataList)
    }

    /**
     * 分页加载更多
     */
    fun onLoadMore() {
        // Incremented before the request; the failure branches roll it back, so after a failed
        // page 3 the index returns to 2 and the next load-more asks for page 3 again.
        page++
        getStudyRecordList()
    }

    /**
     * 获取学习记录
     */
    private fun getStudyRecordList() {
        // Both callbacks branch on page: page 1 replaces the list or falls back to local data, and
        // later pages append or undo the increment.
        mModel.requestStudyRecordList(page, pageSize, object : StudyRecordsModel.RecordsResponseCallback {
            override fun onSuccess(data: StudyRecordResponse?) {
                // A null body is handled like an error for paging, but unlike onError it does not
                // call httpFailed.
                if(data == null){
                    if(page == 1){
                        loadLocalData()
                        mView?.onRefreshComplete()
                    }else{
                        // Undo the optimistic increment from onLoadMore so the same page is
                        // requested on retry.
                        page--
                        mView?.onLoadMoreFailed()
                    }
                    return
                }
                if(page == 1){
                    onRefreshSuccess(data)
                }else{
                    // A page with a null record list is appended as empty; the view is still told
                    // the load finished.
                    onLoadMoreSuccess(data.learningRecordDtoList ?: mutableListOf())
                }
            }

            override fun onError(bean: RequestFailBean?) {
                // On page 1 the user still sees local games; on later pages the list already shown
                // is kept.
                if(page == 1){
                    loadLocalData()
                    mView?.onRefreshComplete()
                }else{
                    page--
                    mView?.onLoadMoreFailed()
                }

                // Reported for both page 1 and later pages, after the list state has been settled.
                mView?.httpFailed(bean)
            }

        })
    }

    /**
     * 刷新成功的处理逻辑
     * data 学习记录的数据
     */
    private fun onRefreshSuccess(data: StudyRecordResponse) {
        // The header values come only from a successful first page.
        mView?.setRecordStartTime(data.timeOnline, data.count)

        // Local games are added ahead of the remote records, so unsent items appear at the top of
        // the refreshed list.
        val localData = mModel.getLocalData()
        val dataList = mutableListOf<StudyRecordBean>()
        dataList.addAll(localData)

        val remoteData = data.learningRecordDtoList
        // A null or empty remote list leaves only the local entries.
        if(remoteData.isNullOrEmpty().not()){
            dataList.addAll(remoteData!!)
        }

        mView?.setDataList(dataList)
    }

    /**
     * 加载更多成功的处理逻辑
     * data 下一页学习记录的数据
     */
    private fun onLoadMoreSuccess(data: List<StudyRecordBean>) {
        // Appends without touching local entries; those were added once, on page 1.
        mView?.addDataList(data)
    }


    /**
     * 上传该局的数据
     */
    fun uploadOneGame(studentGameBean: StudentGameBean?) {
        // A null game is ignored silently, with no progress or toast.
        if (studentGameBean == null) return

        // The upload continues only if a book type is found; if the QuestionManager lookup fails,
        // the callback never fires and the upload stops there.
        getBookType(studentGameBean, object : BookTypeCallback{
            override fun onReturnBookType(bookType: Int) {
                // Progress is shown here and is hidden by whichever later step ends the upload:
                // duplicate found, server failure, missing service or upload result.
                mView?.showProgress()

                // 检查重复上传
                checkIfHomeworkUploaded(studentGameBean, bookType)
            }
        })
    }


    /**
     * 获取书籍类型，可能需要用到题管接口，因此需用回调
     */
    private fun getBookType(studentGameBean: StudentGameBean, callback: BookTypeCallback){
        // Resolution order: the wrong-question repository is forced to type 1, then a non-zero
        // stored bookType is used, then BookUtil's lookup by bookId; 0 means no type was found.
        var bookType = 0

        // True only when the stored string is non-empty and parses to a non-zero Int, e.g. "3"
        // gives true and "0" gives false.
        val isBookTypeEmpty = (!studentGameBean.bookType.isNullOrEmpty() && studentGameBean.bookType.toInt() != 0)

        bookType = if (BookUtil.isWrongRepository(studentGameBean.bookId)) {
            1
        } else {
            if (isBookTypeEmpty) {
                studentGameBean.bookType.toInt()
            } else {
                BookUtil.getBookType(studentGameBean.bookId)
            }
        }

        // A known type returns synchronously, so the caller's callback runs before this method
        // returns.
        if(bookType != 0){
            callback.onReturnBookType(bookType)
        }else{
            // 书籍类型未知时通过题管接口查询
            mView?.showProgress()
            // After the lookup succeeds, the type is read again from BookUtil, which is expected
            // to know it by then; the callback gets whatever value that returns, even 0.
            QuestionManager.getInstance().getBookType(studentGameBean.bookId,
                    object : QuestionManager.QuestionCallBack() {
                        override fun success(dataSource: DataSource<*>?) {
                            mView?.hideProgress()
                            callback.onReturnBookType(BookUtil.getBookType(studentGameBean.bookId))
                        }

                        // Failure and exception paths hide the progress but never call the
                        // callback, so the caller's flow ends here.
                        override fun failed(dataSource: DataSource<*>?, requestFailBean: RequestFailBean) {
                            mView?.hideProgress()
                            mView?.httpFailed(requestFailBean)
                        }

                        override fun exception(msg: String) {
                            mView?.hideProgress()
                            CustomToastUtil.showInfoToast(msg)
                        }
                    })
        }


    }



    /**
     * 检查作业是否已经上传过
     */
    private fun checkIfHomeworkUploaded(studentGameBean: StudentGameBean, bookType: Int) {
        // Only homework games are checked against the server; other games go straight to upload.
        val homeWorkId = studentGameBean.homeWorkId

        if (homeWorkId.isNullOrEmpty()){
            uploadOneGameImpl(studentGameBean, bookType)
            return
        }

        Utils.saveLogOnUploading("学习记录页开始上传", null,
                studentGameBean.bookId, studentGameBean.homeWorkId, studentGameBean.localId, null)

        // The server reply is treated as raw text, and the game counts as uploaded when that text
        // contains its localId.
        mModel.getHomeworkUploadedGameLoacalIds(homeWorkId, object : RequestCallBack.HttpCallBack {
            override fun success(parse: String) {
                if (parse.contains(studentGameBean.localId)) {
                    mView?.hideProgress()
                    CustomToastUtil.showInfoToast("该局已上传")
                    Utils.saveLogOnUploading("学习记录页上传失败", null,
                            studentGameBean.bookId, studentGameBean.homeWorkId, studentGameBean.localId,
                            "该局已上传")
                    
                    //  已上传，更新本地状态，防止再次上传
                    studentGameBean.status = 8

                    // Status is changed before deletion, so the model receives the bean already
                    // marked 8.
                    mModel.deleteOneGameBean(studentGameBean, bookType)

                    // Reloads from page 1 so the removed game drops out of the list.
                    onRefresh()
                } else {
                    // 作业没有上传过，则直接上传
                    uploadOneGameImpl(studentGameBean, bookType)
                }

            }

            // A failed check ends the upload; the game stays local and the serialized failure is
            // logged against the homework.
            override fun failed(requestFailBean: RequestFailBean) {
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)

                val errMsg = Gson().toJson(requestFailBean)
                Utils.saveLogOnUploading("学习记录页上传失败", null,
                        studentGameBean.bookId, studentGameBean.homeWorkId, studentGameBean.localId, errMsg)
            }
        })
    }


    /**
     * 发起上传
     */
    internal fun uploadOneGameImpl(studentGameBean: StudentGameBean, bookType: Int) {
        // The upload runs through the application's main server object; when it is absent, the
        // progress is cleared and the attempt ends with a toast.
        val mainServer = XHApplication.getXHApplication().mainServer
        if (mainServer == null) {
            mView?.hideProgress()
            CustomToastUtil.showErrorToast("上传服务未运行")
            return
        }

        mainServer.exeNetForUploadOneGame(
            studentGameBean.bookId, studentGameBean.kId, bookType
        ) { resultCode, result ->
            mView?.hideProgress()

            // Only result codes 1 and 2 are handled; for any other code the progress is hidden and
            // nothing else happens.
            when (resultCode) {
                1 -> {
                    mView?.onUploadSuccess()
                    onUploadSuccess(result, bookType)
                }
                2 -> {
                    mView?.onUploadFailed()
                    // The failure detail is JSON for a RequestFailBean, the text itself for a
                    // String, and empty otherwise; only the RequestFailBean case is also shown
                    // through httpFailed.
                    val errInfo =
                            if (result is RequestFailBean) {
                                mView?.httpFailed(result)
                                Gson().toJson(result)
                            } else if (result is String) {
                                result
                            } else ""

                    // Failure logs are written only for homework games, matching the logging in
                    // checkIfHomeworkUploaded.
                    if (studentGameBean.homeWorkId.isNullOrEmpty().not()) {
                        val failMsg = String.format(Locale.getDefault(), "失败信息：%s\n", errInfo)
                        Utils.saveLogOnUploading("学习记录页面上传失败", null,
                                studentGameBean.bookId, studentGameBean.homeWorkId, studentGameBean.localId,
                                failMsg
                        )
                    }
                }
            }
        }
    }

    /**
     * 上传成功
     */
    private fun onUploadSuccess(obj: Any?, bookType: Int) {
        //上传成功
        val bean = obj as? StudentGameBean ?: return

        // A result that is not a StudentGameBean returns above without refreshing. For a bean,
        // status is set to 5 on the returned object before the event and tracking calls read it.
        bean.status = 5


        // 处理作业结束消息
        if (TextUtils.isEmpty(bean.homeWorkId).not()) {
            // Sends the homework id over the event bus so that listeners for KEY_FINISH_HOME_WORK
            // can react to the homework.
            val eventMsg = EventMsg("KEY_FINISH_HOME_WORK")
            eventMsg.`object` = bean.homeWorkId
            EventBusUtil.sendMsg(eventMsg)

            Utils.saveLogOnUploading("学习记录页上传成功", null, bean.bookId, bean.homeWorkId, bean.localId, null)
        }

        // 上传后埋点
        val gameNameByGameType: String = TopicUtil.getGameNameByGameType(bean.isHomeWork)
        // The tracking event uses the bean's own string bookType, not the resolved Int bookType
        // passed to this method.
        DataPointsBuriedUtils.setUploadOneGame(
                bean.localId, QuestionTypeMap.getSubjectName(bean.subjectId),  bean.bookType,
                gameNameByGameType)


        // The extra dialog check applies only to knowledge books; with no nodes it just refreshes
        // and returns.
        if (BookUtil.isKnowledge(bookType)) {
            val nodes = bean.nodes
            if (nodes.isNullOrEmpty()) {
                onRefresh()
                return
            }

            // Nodes are non-empty at this point, so the result depends on the loop: alert codes
            // [3, 5] show the dialog, while [3, 0] stops at 0 and shows nothing.
            val hasNode = nodes.size > 0
            var hasZeroAlertCode = false
            for (node in nodes) {
                if (node.alertCode == 0) {
                    hasZeroAlertCode = true
                    break
                }
            }
            // 所有知识点的 alertCode 均不为 0 时显示提示弹窗
            if (hasNode && !hasZeroAlertCode) {
                mView?.showTipsDialog()
            }
        }

        // Reached by every bean result, with or without the dialog, so the list reflects the new
        // upload state.
        onRefresh()

    }

    /**
     * 点击「继续训练」 -> 去答题
     */
    fun continuePractice(recordBean: StudyRecordBean, mActivity: FragmentActivity) {
        // Records without a local game bean cannot be resumed and are ignored.
        val studentGameBean = recordBean.studentGameBean ?: return

        val isReanswerWrongQuestion: Boolean = Utils.isReanswerWrongQuestion(studentGameBean)

        // Exam-science books and re-answered wrong questions use the exam builder, which needs
        // examId and examWrongQuestionId; all other games use the judge presenter.
        if (BookUtil.isExamScience(studentGameBean.bookId) || isReanswerWrongQuestion) {
            selectQuestionsForExam(mActivity, studentGameBean)
        } else {
            startSelectQuestion(studentGameBean, mActivity)
        }

    }

    /**
     * 理综考试，错题精讲、考试 出题
     */
    private fun selectQuestionsForExam(mActivity: FragmentActivity,
                                       studentGameBean: StudentGameBean) {
        // The unfinished-game dialog is skipped because the user is explicitly continuing this
        // game.
        val presenter =
                SelectQuestionPresenterForExam.Builder()
                        .setActivity(mActivity)
                        .setBookId(studentGameBean.bookId)
                        .setExamId(studentGameBean.examId)
                        .setSubjectId(studentGameBean.subjectId)
                        .setQuestionId(studentGameBean.examWrongQuestionId)
                        .setSkipUnFinishDialog(true)
                        .setOnStartActivityListener(object : OnJump2DoExercisePageListener {
                            override fun onShowProgress() {
                                mView?.showProgress()
                            }

                            override fun onHideProgress() {
                                mView?.hideProgress()
                            }

                        }).build()
        presenter.selectQuestion()
    }

    /**
     * 出题
     */
    private fun startSelectQuestion(studentGameBean: StudentGameBean, mActivity: FragmentActivity) {
        // The selection bean is filled from the stored game so the new session continues the same
        // book, subject and game type.
        val selectBean = SelectQuestionJudgePresenter.SelectQuestionJudgeBean()

        selectBean.setDirectlyDoExercise(true)
        selectBean.bookId = studentGameBean.bookId
        selectBean.bookName = studentGameBean.bookName
        selectBean.type = studentGameBean.isHomeWork
        selectBean.setStudyRecordGameType(studentGameBean.isHomeWork)
        selectBean.subjectId = studentGameBean.subjectId
        // With nodeCaptureType 1 the game's own nodes are loaded by kId and passed on; for other
        // values nodeList is left unset.
        if (studentGameBean.nodeCaptureType == 1) {
            val nodes = mModel.getGameNodes(studentGameBean.kId)
            selectBean.nodeList = nodes
        }

        val versionStr: String =
                "StudyRecordsPresenter->versionId:${studentGameBean.versionId}" +
                        " bookId:${studentGameBean.bookId}"
        LocalLogManager.getInstance().write("bookVersion", versionStr)
        // The version is logged before it is applied, so the log records what this session was
        // started with.
        selectBean.bookVersion = studentGameBean.versionId

        // For homework this value is later overwritten by setHomeworkParams with the homework's
        // own wrongRest.
        selectBean.isWrongRest = studentGameBean.wrongRest

        val homeworkId: String? = studentGameBean.homeWorkId
        selectBean.homeWorkId = homeworkId

        // Homework games need a local homework lookup before selection starts, which makes that
        // path asynchronous.
        if (homeworkId.isNullOrEmpty().not()) {
            // 有作业，获取作业的ID，准备出题
            setHomeworkParams(selectBean, homeworkId!!, mActivity)
            return
        } else {
            startSelectQuestionImpl(mActivity, selectBean)
        }
    }

    /**
     * Shared by both paths; the progress display is driven by the judge presenter through the
     * listener.
     */
    private fun startSelectQuestionImpl(mActivity: FragmentActivity,
                                        selectBean: SelectQuestionJudgePresenter.SelectQuestionJudgeBean) {
        SelectQuestionJudgePresenter()
                .setOnListener(object : OnJump2DoExercisePageListener {
                    override fun onShowProgress() {
                        mView?.showProgress()
                    }

                    override fun onHideProgress() {
                        mView?.hideProgress()
                    }
                })
                .selectQuestion(mActivity, selectBean)

    }

    /**
     * The local homework record supplies the remaining count, the type and the wrongRest flag that
     * the selection needs.
     */
    private fun setHomeworkParams(selectBean: SelectQuestionJudgePresenter.SelectQuestionJudgeBean,
                                  homeworkId: String, mActivity: FragmentActivity) {
        // 本地查询作业信息
        HomeWorkDaoHelper().loadHomeWorkById(homeworkId) {
            if (it == null) {
                // TODO 本地未查到作业数据的问题需要跟进
                ViewHandler.runOnMain{
                    CustomToastUtil.showErrorToast("未找到局关联的作业")
                }
                return@loadHomeWorkById
            }
            // Remaining games, e.g. gameCount 10 with finishCount 4 gives homeworkNum 6.
            selectBean.homeworkNum = it.gameCount - it.finishCount
            selectBean.homeworkType = it.homeWorkType
            selectBean.isWrongRest = it.wrongRest
            ViewHandler.runOnMain{
                startSelectQuestionImpl(mActivity, selectBean)
            }

        }
    }

    /**
     * 题目列表页跳转
     * @param gameId 服务端GameId
     */
    fun toQuestionListActivity(gameId: String?, activity: FragmentActivity) {
        // Same fetch as the report path; only the final screen differs.
        requestRecordGame(gameId, true, activity)
    }

    /**
     *  跳转到报告页
     */
    fun toReportCardActivity(gameId: String?, activity: FragmentActivity) {
        requestRecordGame(gameId, false, activity)
    }

    /**
     * 题目列表页跳转
     * @param gameId 服务端GameId
     * @param toQuestionList 如果为ture，则跳转到题目列表页，否则跳转到报告页
     */
    fun requestRecordGame(gameId: String?, toQuestionList: Boolean, activity: FragmentActivity) {
        // A null or empty server id returns before any progress is shown.
        if (gameId.isNullOrEmpty()) return

        mView?.showProgress()
        // Every exit hides the progress except the question-list path, which keeps it until the
        // topic-list request in requestGameQuestions finishes.
        mModel.requestStudentGame(gameId, object : AbstractOnApiListener<StudentGameBean>() {
            override fun onSuccess(data: StudentGameBean?) {
                if (data == null) {
                    mView?.hideProgress()
                    CustomToastUtil.showErrorToast("接口数据异常")
                    return
                }

                // The fetched server game goes through the same book-type resolution as uploads.
                getBookType(data, object : BookTypeCallback{
                    override fun onReturnBookType(bookType: Int) {
                        onGetBookType(data, bookType, toQuestionList, activity)
                    }

                })

            }

            override fun onError(bean: RequestFailBean) {
                mView?.hideProgress()
                mView?.httpFailed(bean)
            }
        })
    }

    /**
     * The game must be saved locally first, since the target screens are opened with its kId and
     * bookId; if saving fails, nothing is opened and no message is shown.
     */
    internal fun onGetBookType(data: StudentGameBean, bookType: Int, toQuestionList: Boolean, activity: FragmentActivity) {
        // 保存局数据到本地
        val isSaveDataSuccess = mModel.saveGameData(data, bookType)
        if (isSaveDataSuccess.not()) {
            mView?.hideProgress()
            return
        }

        // 跳转
        if (toQuestionList) {
            requestGameQuestions(bookType, data, activity)
        } else {
            mView?.hideProgress()
            startReportCardActivity(bookType, data, activity)
        }
    }

    /**
     * 请求接口，获取当前游戏的所有题目
     */
    private fun requestGameQuestions(bookType: Int, data: StudentGameBean, activity: FragmentActivity) {
        // The topic list is fetched with the game's serverId and studentId through a model bound
        // to its bookId.
        val schoolReportModel = SchoolReportModel(data.bookId)
        schoolReportModel.exeNetForGameTopicList(data.serverId, data.studentId, object : RequestCallBack.HttpCallBack {
            override fun success(parse: String?) {
                mView?.hideProgress()
                if (parse.isNullOrEmpty()) {
                    CustomToastUtil.showErrorToast("接口数据为空")
                    return
                }

                // A parse failure is logged and ends the flow; the progress was already hidden
                // above.
                val topicListBean: GetTopicListResponseBean = try {
                    Gson().fromJson(parse, GetTopicListResponseBean::class.java)
                } catch (e: Exception) {
                    LogUtils.e(e)
                    return
                }

                // Questions and nodes are attached to the bean before it is saved, so the stored
                // game includes them.
                data.questionList = topicListBean.responseBody.questionList
                data.nodes = topicListBean.responseBody.nodes

                // 保存开始答题的所有数据
                mModel.saveGameQuestions(bookType, data)

                // 跳转题目列表页
                startQuestionListActivity(bookType, data, activity)
            }

            override fun failed(requestFailBean: RequestFailBean) {
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)
            }
        })
    }


    /**
     * 启动题目列表页
     */
    private fun startQuestionListActivity(bookType: Int, data: StudentGameBean, activity: FragmentActivity) {
        // Spell-word and Chinese-basic books have their own list screens; every other type goes
        // through the homepage module.
        if (BookUtil.isSpellWords(bookType)) {
            // 单词听写
            val intent = Intent(activity, SpellWordTopicListActivity::class.java)
            startSpellOrChineshQuestionListActivity(intent, data, activity)
        } else if (BookUtil.isChineseBasic(bookType)) {
            // 字词听写
            val intent = Intent(activity, ChineseBasicsHistoryQuestionsActivity::class.java)
            startSpellOrChineshQuestionListActivity(intent, data, activity)
        } else {
            // 其他类型跳题目列表页
            val scoreListString = if (data.examCaptureType == 2) Gson().toJson(data.questionScoreList) else null

            // 游戏类型 4 按 2 处理
            val isHomeWork = if (data.isHomeWork == 4) 2 else data.isHomeWork

            val homePageModule = AppModuleFractory.getHomePageModule()
            // Assumes the homepage module is registered; a null module throws here.
            homePageModule!!.jump2WatchProblem(
                activity, data.kId, data.bookId, isHomeWork, 2,
                data.lessonExists, scoreListString, 0
            )
        }
    }

    /**
     * Both list screens get the same extras, with the game id passed as a Long parsed from kId and
     * topic type 2.
     */
    private fun startSpellOrChineshQuestionListActivity(intent: Intent, data: StudentGameBean, activity: FragmentActivity) {
        intent.putExtra("KEY_GAME_ID", data.kId.toLong())
        intent.putExtra("KEY_BOOK_ID", data.bookId)
        intent.putExtra("KEY_TOPIC_TYPE", 2)
        activity.startActivity(intent)
    }

    /**
     * 启动报告卡页
     */
    private fun startReportCardActivity(bookType: Int, item: StudentGameBean, activity: FragmentActivity) {
        // The intent starts with the knowledge-graph class as the default; later branches may
        // replace it with setClass.
        val intent = Intent(activity, KnowledgeGraphSchoolReportActivity::class.java)
        // Exam-science is decided by bookId before bookType, so those books get the exam report
        // even if their type is spell-word or Chinese-basic.
        if (BookUtil.isExamScience(item.bookId)) {
            startExamReportActivity(item, activity)
            return
        }
        if (BookUtil.isSpellWords(bookType)) {
            //单词听写
            intent.setClass(activity, SpellWordOthersSchoolReportActivity::class.java)
            intent.putExtra("KEY_GAME_SERVER_ID", item.serverId)
        } else if (BookUtil.isChineseBasic(bookType)) {
            //字词听写
            intent.setClass(activity, ChineseBasicOthersSchoolReportActivity::class.java)
            intent.putExtra("KEY_GAME_SERVER_ID", item.serverId)
        } else {
            // Among the remaining types, game type 2 opens the strengthen report and everything
            // else keeps the knowledge-graph report.
            if (item.isHomeWork == 2) {
                intent.setClass(activity, StrengthenSchoolReportActivity::class.java);
            } else {
                intent.setClass(activity, KnowledgeGraphSchoolReportActivity::class.java)
            }
        }
        // These extras are added for every non-exam report; only the dictation screens also
        // receive the server game id.
        intent.putExtra("KEY_SUBJECT_ID", item.subjectId)
        intent.putExtra("KEY_GAME_TYPE", item.isHomeWork)
        intent.putExtra("KEY_HOME_WORK_ID", item.homeWorkId)
        intent.putExtra("KEY_GAME_ID", item.kId.toLong())
        intent.putExtra("KEY_BOOK_ID", item.bookId)

        intent.putExtra("KEY_GAME_SOURCE", 1)
        activity.startActivity(intent)
    }

    private fun startExamReportActivity(item: StudentGameBean, activity: FragmentActivity) {
        // The exam report screen takes a JSON snapshot of the game, shaped as an exam upload
        // response, not a saved game id.
        val gameBean = buildExamUploadedResponseBean(item)

        val intent = Intent(activity, ExamSchoolReportActivity::class.java)
        intent.putExtra("KEY_EXAM_ID", item.examId)
        intent.putExtra("KEY_EXAM_RESPONSE_JSON", JsonUtil.toJsonString(gameBean))
        intent.putExtra("KEY_GAME_SOURCE", 1)
        intent.putExtra("KEY_GAME_TYPE", 2)
        intent.putExtra("KEY_SUBJECT_ID", item.subjectId)
        intent.putExtra("KEY_GAME_ID", item.kId.toLong())
        // The book id extra is the fixed value "EXAM_SCIENCE", not item.bookId, and the game type
        // is fixed at 2.
        intent.putExtra("KEY_BOOK_ID", "EXAM_SCIENCE")
        activity.startActivity(intent)
    }

    /**
     * 转换为考试上报成功之后的返回类型，跳报告
     */
    private fun buildExamUploadedResponseBean(item: StudentGameBean): ExamGameUploadedResponseBean {
        // Copies fields from the saved game into the uploaded-response shape; the pending count is
        // the pending score truncated to Int, and status comes from overcomeStatus.
        val gameBean = ExamGameUploadedResponseBean()
        gameBean.gameId = item.serverId
        gameBean.accuracy = item.showAccuracy
        gameBean.createTime = item.createTime
        gameBean.exerciseList = item.nodes
        gameBean.lectureQuestionList = item.lessonExists
        gameBean.penddingQuestionCount = item.upLevelPenddingScore.toInt()
        gameBean.questionCount = item.questionCount
        gameBean.rightCount = item.questionRight
        gameBean.timeConsuming = item.timeConsuming
        gameBean.wrongCount = item.questionWrong
        gameBean.examCaptureType = item.examCaptureType
        gameBean.examScore = item.examScore
        gameBean.testExamScore = item.testExamScore
        gameBean.questionScoreList = item.questionScoreList
        gameBean.status = item.overcomeStatus
        return gameBean
    }

    /**
     * Called at most once per getBookType call, and only when a type is available; it is never
     * called on lookup failure, so any progress or follow-up must be handled inside it.
     */
    interface BookTypeCallback{
        fun onReturnBookType(bookType: Int)
    }
}
