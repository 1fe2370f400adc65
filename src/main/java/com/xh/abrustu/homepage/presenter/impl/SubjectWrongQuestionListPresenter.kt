/*
 * Loads and shows one subject's wrong questions page by page, then starts follow-up actions on
 * single questions. Each load copies the filters from selectionBean into filterBean and asks the
 * model for one page of wrong-question records. QuestionManager then fetches the question content,
 * and each record becomes QuestionBean rows, with any still-wrong son questions placed right after
 * their parent. Loading is a chain of callbacks: requestWrongQuestionData, processData,
 * buildWrongQuestionBeanList, downloadStudentAnswerFiles and refreshPageAfterDownloadFinish, which
 * sends new or appended rows to the view. filterBean.pageNo and curIndex carry state from page to
 * page, so onRefresh has to run before any onLoadMore.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.xh.abrustu.helper.WrongCollectHelper
import com.xh.abrustu.homepage.bean.AnswerTypeContent
import com.xh.abrustu.homepage.bean.WrongTopicBean
import com.xh.abrustu.homepage.conditionselect.SelectionsBean
import com.xh.abrustu.homepage.model.ISubjectWrongQuestionListModel
import com.xh.abrustu.homepage.model.impl.SubjectWrongQuestionListModel
import com.xh.abrustu.homepage.note.HomePageRouter
import com.xh.abrustu.homepage.ui.ISubjectWrongQuestionListView
import com.xh.abrustu.homepage.ui.impl.SubjectActivity
import com.xh.abrustu.homepage.ui.impl.WholeSubjectWrongQuestionActivity
import com.xh.abrustu.knowledgegraph.manager.DepthStudyManager
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2
import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.abrustu.spelling.widget.SoundManager
import com.xh.abrustu.wrongquestion.dialog.OldCollectListDialogFragment
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.db.tableBean.StudentCollectAnswerBean
import com.xh.common.db.tableBean.StudentQuestionBean
import com.xh.common.db.tableBean.WrongQuestionBean
import com.xh.common.doexercise.beans.SelectQuestionBean
import com.xh.common.doexercise.presenter.impl.SelectQuestionPresenterForExam
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.SendObjectionReqBean
import com.xh.common.http.requestBean.WrongQuestionFilterBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.managers.WrongQuestionManager
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.util.BookUtil
import com.xh.common.util.BrushUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TopicUtil
import com.xh.common.util.ViewUtils
import com.xh.common.widget.WrongDialog
import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.base.XhBasePresenter

/**
 * extras supplies the subject id under "KEY_SUBJECT_ID". grade is sent in error reports and to the
 * whole-subject screen.
 */
class SubjectWrongQuestionListPresenter constructor(extras: Bundle?, val grade: Int) : XhBasePresenter<ISubjectWrongQuestionListView>() {

    companion object {
        /**
         * Scene value that marks a yunzuoye record. Such records keep per-question answers in a
         * map keyed by question id and are applied through assignQuestionBean instead of a plain
         * studentQuestionBean assignment.
         */
        const val SCENE_YUNZUOYE = 1
    }

    /**
     * The model handles the remote page request, local question and tag lookups, lecture downloads
     * and saving a question before navigation.
     */
    private val mModel: ISubjectWrongQuestionListModel = SubjectWrongQuestionListModel()

    /**
     * Null only when extras is null. Bundle.getInt returns 0 for a missing key, so a missing id
     * arrives as 0, not null. The later subjectId!! calls depend on this.
     */
    val subjectId = extras?.getInt("KEY_SUBJECT_ID")
    /**
     * One instance is reused for every request. Its pageNo decides first-page versus appended
     * handling in processData, buildWrongQuestionBeanList and refreshPageAfterDownloadFinish.
     */
    private val filterBean: WrongQuestionFilterBean = WrongQuestionFilterBean()
    /**
     * Ids of questions the caller marks as in progress. Set by init and read by
     * assignStudentAnswer to fill isTopicDoing.
     */
    private var topicDoingList: HashSet<String>? = null
    /**
     * Filter selections, read again by buildFilterBean before each request. Null makes every
     * filter fall back to its default.
     */
    var selectionBean: SelectionsBean? = null
    /**
     * Running display number for top-level questions. It is reset to 1 only on page one and
     * advanced by assignStudentAnswer, so numbering continues across later pages.
     */
    private var curIndex = 0
    /**
     * Holds only the rows of the most recent page. It is replaced on every page, and later pages
     * are appended by the view, not here.
     */
    private var questionBeanList: MutableList<QuestionBean>? = null
    /**
     * Questions whose answers are hidden. Taken only from the page-one response and kept for later
     * pages.
     */
    var hideAnswerQuestionList: List<SelectQuestionBean>? = null
    /**
     * URL of the last listening file that downloaded successfully. It tells a replay of the same
     * audio apart from a switch to other audio.
     */
    private var mPlayerUrl: String? = null
    /**
     * Set by the init block at construction and passed to the view in init().
     */
    private var isKnowledgeSubject = false

    /**
     * Call once after construction. It passes the knowledge-subject flag to the view, stores the
     * in-progress ids and loads page one.
     */
    fun init(topicDoingList: HashSet<String>?) {
        mView?.setKnowledgeUIControl(isKnowledgeSubject)
        this.topicDoingList = topicDoingList
        onRefresh()
    }

    fun onRefresh() {
        filterBean.pageNo = 1
        requestWrongQuestionData()
    }

    /**
     * The page number is raised before the request. onError lowers it again, so a retried
     * load-more asks for the same page.
     */
    fun onLoadMore() {
        filterBean.pageNo += 1
        requestWrongQuestionData()
    }

    private fun requestWrongQuestionData() {
        // The check comes before onRequestStart, so a missing id never leaves the view in a
        // started state without a matching end.
        if (null == subjectId) {
            CustomToastUtil.showErrorToast("请求参数异常，科目id为空")
            return
        }
        mView?.onRequestStart()
        buildFilterBean()
        mModel.requestWrongQuestionData(subjectId, filterBean,
                object : AbstractOnApiListener<WrongTopicBean>() {
                    override fun onSuccess(data: WrongTopicBean?) {
                        mView?.onRequestEnd()
                        // A null body only shows a toast. The view gets onRequestEnd but no new
                        // rows.
                        if (data == null) {
                            CustomToastUtil.showErrorToast("数据解析失败")
                        } else {
                            processData(data)
                        }
                    }

                    override fun onError(bean: RequestFailBean) {
                        // Only load-more failures roll the page back and report onLoadMoreFailed.
                        // A page-one failure keeps pageNo at 1.
                        if (filterBean.pageNo > 1) {
                            filterBean.pageNo -= 1
                            mView?.onLoadMoreFailed()
                        }
                        mView?.onRequestEnd()
                        mView?.httpFailed(bean)
                    }
                })
    }

    /**
     * Rewrites every filter field before each request, so a cleared selection does not keep an old
     * value. Missing ints become 0, and missing times become null.
     */
    private fun buildFilterBean() {
        filterBean.appFrom = selectionBean?.appFrom ?: 0
        val scene = selectionBean?.doScene
        var sceneStr = "0"
        if (scene != null && scene.isNotEmpty()) {
            // Joins the doScene ints with commas: [1, 3] becomes "1,3". With no scenes the value
            // stays "0".
            sceneStr = scene.foldIndexed(StringBuilder(),
                    { index: Int, acc: StringBuilder, i: Int ->
                        if (index > 0) {
                            acc.append(",").append(i)
                        } else {
                            acc.append(i)
                        }
                    }).toString()
        }
        filterBean.homeWorkScene = sceneStr
        filterBean.conquerStatus = selectionBean?.conquerStatus ?: 0
        filterBean.correctStatus = selectionBean?.correctStatus ?: 0
        filterBean.hasNote = selectionBean?.hasNote ?: 0
        // timeInterval is read as start at index 0 and end at index 1.
        filterBean.startTime = selectionBean?.timeInterval?.get(0)
        filterBean.endTime = selectionBean?.timeInterval?.get(1)
    }


    private fun processData(data: WrongTopicBean) {
        // An empty page still goes through the refresh, so page one shows an empty list and a
        // later page appends nothing.
        if (data.wrongQuestionResponseList.isNullOrEmpty()) {
            questionBeanList = ArrayList()
            refreshPageAfterDownloadFinish()
            return
        }
        // The hide list is read from page one only and reused for every later page of the same
        // refresh.
        if (filterBean.pageNo == 1) {
            hideAnswerQuestionList = data.shieldResponseList
        }
        val list = ArrayList<String>()
        // Question ids are collected in response order for the merged content fetch.
        data.wrongQuestionResponseList.mapTo(list) { it.questionId }
        mView?.showProgress()
        // On success, buildWrongQuestionBeanList reads each question through
        // mModel.queryQuestionById. On exception or failure the chain stops here, and neither
        // setNewData nor addData is called.
        QuestionManager.getInstance().getMergeQuestion(list,
                object : QuestionManager.QuestionCallBack() {
                    override fun exception(msg: String) {
                        mView?.hideProgress()
                        CustomToastUtil.showErrorToast(msg)
                    }

                    override fun failed(dataSource: DataSource<*>, fail: RequestFailBean) {
                        mView?.hideProgress()
                        mView?.httpFailed(fail)
                    }

                    override fun success(dataSource: DataSource<*>) {
                        mView?.hideProgress()
                        buildWrongQuestionBeanList(data.wrongQuestionResponseList)
                    }
                })
    }

    /**
     *构建所有的题目列表，包括大小题
     */
    private fun buildWrongQuestionBeanList(list: List<WrongQuestionBean>) {
        // Numbering restarts only for page one, so later pages continue from where the previous
        // page ended.
        if (filterBean.pageNo == 1) {
            curIndex = 1
        }
        questionBeanList = ArrayList()
        val sb = StringBuilder()
        // Records whose question is not found locally are left out and gathered for one toast. Son
        // rows are added directly after their parent.
        list.forEach { item ->
            val questionId = item.questionId
            var question = mModel.queryQuestionById(questionId)
            if (null == question) {
                sb.append(questionId).append(",")
            } else {
                question.tagRelationBeans = mModel.loadTagListByQuestionId(questionId)
                question.setHasMicroLecture(item.isExistLesson)
                // A null subjectId is passed as 0 here.
                WrongQuestionManager.updateCollectStatus(subjectId ?: 0, questionId, question)
                question.conquerStatus = item.conquerStatus
                question.correctStatus = item.correctStatus
                question.note = item.note
                question.questionSource = item.code
                question.scene = item.scene
                // Must run before buildSonQuestionList. It sets the parent's index, isTopicDoing
                // and isCloseAnswer, which the sons copy, and it advances curIndex.
                assignStudentAnswer(item, questionId, question)
                questionBeanList?.add(question)
                if (!question.sonQuestionIds.isNullOrEmpty()) {
                    val sonList = buildSonQuestionList(item, question)
                    questionBeanList?.addAll(sonList)
                }
            }
        }
        // Drops the trailing comma: "a,b," becomes "a,b" before the message is shown.
        if (sb.isNotEmpty()) {
            CustomToastUtil.showErrorToast(sb.substring(0, sb.length - 1) + "未获取到题目内容")
        }
        // The page refresh happens only after the handwriting download finishes or fails.
        downloadStudentAnswerFiles(list)
    }

    /**
     *构建子小题列表
     */
    private fun buildSonQuestionList(wrongQuestionResponse: WrongQuestionBean, question: QuestionBean): ArrayList<QuestionBean> {
        // Maps each son question id to its answer string, parsed from the parent record's
        // answersContent.
        val studentAnswerMap = TopicUtil.getRecoverSpecialStudentAnswerData(
                wrongQuestionResponse.answersContent)
        val sonQuestionList = getQTSonQuestionList(question.sonQuestionIds)
        val qtList = ArrayList<QuestionBean>()
        val yunZuoYeFlag =
                wrongQuestionResponse.scene != null && wrongQuestionResponse.scene == SCENE_YUNZUOYE
        sonQuestionList.forEachIndexed { position, sonQuestion ->
            val wrongAnswer = studentAnswerMap[sonQuestion.questionId]
            // A son is kept only when its answer is missing or not fully correct. Its index
            // follows its position among the found sons, so gaps remain: if the second of three
            // sons is correct, the kept sons get 1 and 3.
            if (!isQuestionAnswerRight(wrongAnswer)) {
                sonQuestion.index = position + 1
                // assignStudentAnswer has already advanced curIndex past the parent, so curIndex -
                // 1 is the parent's display number.
                sonQuestion.parentIndex = curIndex - 1
                val studentAnswer = StudentQuestionBean()
                studentAnswer.studentAnswer = wrongAnswer
                if (yunZuoYeFlag) {
                    sonQuestion.assignQuestionBean(studentAnswer)
                } else {
                    sonQuestion.studentQuestionBean = studentAnswer
                }
                sonQuestion.isTopicDoing = question.isTopicDoing
                sonQuestion.isCloseAnswer = question.isCloseAnswer
                sonQuestion.scene = wrongQuestionResponse.scene
                qtList.add(sonQuestion)
            }
        }

        return qtList
    }


    /**
     *根据子题id获取子题列表
     */
    fun getQTSonQuestionList(sonQuestionIds: String): List<QuestionBean> {
        val list = ArrayList<QuestionBean>()
        if (TextUtils.isEmpty(sonQuestionIds)) {
            return list
        }
        val idList = sonQuestionIds.split(",")
        idList.forEach { sonId ->
            val son = mModel.queryQuestionById(sonId)
            if (son != null) {
                list.add(son)
            }
        }

        return list
    }


    /**
     * 学生答案是否全答对
     */
    private fun isQuestionAnswerRight(questionAnswer: String?): Boolean {
        // Null, empty or unparsable answers count as not right, so such sons stay in the list.
        if (questionAnswer.isNullOrEmpty()) {
            return false
        }
        val studentAnswerList = TopicUtil.getRecoverStudentAnswerData(questionAnswer)
        if (studentAnswerList.isNullOrEmpty()) {
            return false
        }
        // Right only if every parsed entry has proofreadResult 1; one entry that is not 1 makes
        // the whole answer wrong.
        return studentAnswerList.all { it.proofreadResult.toInt() == 1 }
    }

    /**
     *组装学生答案
     */
    private fun assignStudentAnswer(wrongQuestionResponse: WrongQuestionBean, questionId: String, questionBean: QuestionBean) {
        val studentAnswer = StudentQuestionBean()
        val yunZuoYeFlag =
                wrongQuestionResponse.scene != null && wrongQuestionResponse.scene == SCENE_YUNZUOYE
        // For a yunzuoye question without sons, only this question's entry of the parsed answer
        // map is applied, through assignQuestionBean. Parents with sons, and all other scenes,
        // keep the raw answersContent.
        if (yunZuoYeFlag) {
            if (questionBean.sonQuestionIds.isNullOrEmpty()) {
                val studentAnswerMap = TopicUtil.getRecoverSpecialStudentAnswerData(wrongQuestionResponse.answersContent)
                studentAnswer.studentAnswer = studentAnswerMap[questionId]
                studentAnswer.answerType = wrongQuestionResponse.answersContentType
                questionBean.assignQuestionBean(studentAnswer)
            } else {
                studentAnswer.studentAnswer = wrongQuestionResponse.answersContent
                studentAnswer.answerType = wrongQuestionResponse.answersContentType
                questionBean.studentQuestionBean = studentAnswer
            }
        } else {
            studentAnswer.studentAnswer = wrongQuestionResponse.answersContent
            studentAnswer.answerType = wrongQuestionResponse.answersContentType
            questionBean.studentQuestionBean = studentAnswer
        }

        // True only when the set is non-null, non-empty and contains this id.
        val doing = topicDoingList?.isNotEmpty() == true && topicDoingList!!.contains(
                questionId)
        // Stays null when the hide list is null, and null is treated as false further down.
        var closeAnswer = hideAnswerQuestionList?.any {
            it.getQuestionId() == questionId
        }
        if (yunZuoYeFlag) {
            // For yunzuoye records the answer is closed unless TopicUtil.isWrongBook returns true
            // for the subject. Being in the hide list closes it either way.
            closeAnswer = !TopicUtil.isWrongBook(subjectId ?: 0) || (closeAnswer == true)
        }
        // Only non-son questions take a number. Starting at 1, three parents get 1, 2 and 3, and
        // curIndex ends at 4.
        if (!TopicUtil.isSonQuestion(questionBean)) {
            questionBean.index = curIndex++
            questionBean.isTopicDoing = doing
            questionBean.isCloseAnswer = closeAnswer == true
        }
    }


    /**
     * A single manager serves every handwriting download of this presenter.
     */
    private val resourceDownloadManager = ResourceDownloadManager()

    /**
     *下载学生答案中的手写文件
     */
    private fun downloadStudentAnswerFiles(list: List<WrongQuestionBean>) {
        // Collects answer-content items from every record, flagging yunzuoye ones. Records with
        // empty answersContent add nothing, and an empty list is still passed on.
        val tmpList = ArrayList<AnswerTypeContent>()
        list.forEach { item ->
            if (!TextUtils.isEmpty(item.answersContent)) {
                val itemList = TopicUtil.getAnswerTypeContentList(item.answersContent,
                        item.answersContentType)
                if (item.scene != null && item.scene == SCENE_YUNZUOYE && itemList.isNotEmpty()) {
                    itemList.forEach { it.setYunZuoYe(true) }
                }
                tmpList.addAll(itemList)

            }
        }
        downHandWriteFile(tmpList)
    }

    /**
     * Finish and failure both refresh the page, so rows still appear when handwriting files could
     * not be fetched.
     */
    private fun downHandWriteFile(tmpList: ArrayList<AnswerTypeContent>) {
        resourceDownloadManager.downHandWriteFile(tmpList,
                object : ResourceDownloadManager.OnDownHandWriteFileListener {
                    override fun onDownloadFinish() {
                        refreshPageAfterDownloadFinish()
                    }

                    override fun onShowProgress() {
                        mView?.showProgress()
                    }

                    override fun onHideProgress() {
                        mView?.hideProgress()
                    }

                    override fun onDownloadFailure() {
                        refreshPageAfterDownloadFinish()
                    }

                })
    }

    /**
     * 下载文件完成后刷新页面
     */
    private fun refreshPageAfterDownloadFinish() {
        if (filterBean.pageNo == 1) {
            // The "more" flag compares the count of this page's top-level entries, son questions
            // excluded, with pageSize. Example: with pageSize 10, eight parents plus three sons
            // give 8, so no more is reported. An empty page gives 0, so no more.
            mView?.setNewData(questionBeanList,
                    questionBeanList?.count { !TopicUtil.isSonQuestion(it) } ?: 0 >= filterBean.pageSize)
        } else {
            mView?.addData(questionBeanList)
        }
    }

    fun playMicroLecture(questionBean: QuestionBean, activity: FragmentActivity) {
        // The listening player is closed before the lecture dialog opens.
        mView?.closeListeningPlayer()
        val microLectureDialog = MicroLectureDialog()
        val data = Bundle()
        data.putString("KEY_QUESTION_ID", questionBean.questionId)
        microLectureDialog.arguments = data
        microLectureDialog.show(activity.supportFragmentManager, "micro_lecture")
        // The callback is attached after show. Picking a lecture downloads it and opens the player
        // with the local path; a failed download gives no feedback.
        microLectureDialog.onLectureClickCallback = object : MicroLectureDialog.OnLectureClickCallback {
            override fun onMicroLectureClick(lectureUrl: String, lectureId: String) {
            mModel.downloadLecture(lectureUrl,
                    object : ResourceDownloadManager.OnDownLectureFileListener {
                        /* 下载回调成功 */
                        override fun onDownloadFinish(localPath: String) {
                            mView?.jumpMicroPlayer(localPath, lectureId)
                        }

                        /* 下载回调失败 */
                        override fun onDownloadFailure() {
                        }

                        /* 显示进度条 */
                        override fun onShowProgress() {
                            mView?.showProgress()
                        }

                        /* 关闭进度条 */
                        override fun onHideProgress() {
                            mView?.hideProgress()
                        }
                    })
        }
        }
    }

    fun collectQuestion(questionBean: QuestionBean, activity: Activity) {
        if (subjectId == 0) {
            CustomToastUtil.showInfoToast("科目Id为0")
            return
        }

        // The collect answer bean is null when the question carries no student answer.
        val studentQuestionBean = questionBean.studentQuestionBean
        val collectAnswerBean = studentQuestionBean?.let {
            StudentCollectAnswerBean().apply {
                studentAnswer = it.studentAnswer
                answerType = it.answerType
                // If the question has no scene, the bean keeps its own default scene value.
                scene = questionBean.scene ?: scene
            }
        }

        val typeId = questionBean.typeId
        val collectType = questionBean.collectType

        val questionId = questionBean.questionId
        // The trailing lambda builds the collect-list dialog for this question and shows it with
        // the value handle passes in.
        WrongCollectHelper.handle(activity,
                collectType,
                questionId,
                subjectId!!, collectAnswerBean) {
            OldCollectListDialogFragment()
                    .setQuestionId(questionBean.questionId)
                    .setCollectPrimaryId(typeId)
                    .setWrongList(false)
                    .setSubjectId(subjectId)
                    .setStudentAnswer(collectAnswerBean)
                    .show(it)
        }
    }

    /**
     * Starts the exercise flow for this question under book id "EXAM_SCIENCE", showing a loader on
     * the activity while it prepares. It throws if subjectId is null.
     */
    fun overcomeQuestion(questionBean: QuestionBean, activity: Activity) {
        val builder = SelectQuestionPresenterForExam.Builder()
        builder.setActivity(activity)
                .setBookId("EXAM_SCIENCE")
                .setExamId(null)
                .setSubjectId(subjectId!!)
                .setQuestionId(questionBean.questionId)
                .setOnStartActivityListener(object : OnJump2DoExercisePageListener {
                    override fun onShowProgress() {
                        BrushUtil.showLoader(activity)
                    }

                    override fun onHideProgress() {
                        BrushUtil.closeLoader(activity)
                    }
                })
        builder.build()
                .selectQuestion()
    }

    fun addOrShowNote(questionBeans: List<QuestionBean>?, questionBean: QuestionBean, activity: Activity) {
        // The question is saved together with the list before routing, and the note page gets its
        // display index and current note.
        TopicUtil.saveQuestion(questionBean, questionBeans)
        HomePageRouter.nextWrongQuestionNote(activity, questionBean.index, questionBean.questionId, questionBean.note, subjectId)
    }

    fun reportQuestionError(questionBean: QuestionBean, activity: Activity) {
        if (!ViewUtils.isFastClick()) {
            mView?.showToast("不要过快点击哦!")
            return
        }
        // Without a student answer no report is built and nothing is shown.
        val studentQuestion = questionBean.studentQuestionBean ?: return
        val sendObjectionReqBean = SendObjectionReqBean()
        sendObjectionReqBean.bookId = questionBean.sourceBookId
        sendObjectionReqBean.grade = grade
        sendObjectionReqBean.subjectId = subjectId ?: 0
        sendObjectionReqBean.questionId = questionBean.questionId
        sendObjectionReqBean.questionResult = studentQuestion.right
        sendObjectionReqBean.questionType = studentQuestion.type

        val wrongDialog = WrongDialog()
        wrongDialog.setSendObjectionReqBean(sendObjectionReqBean)
        val tagCode = studentQuestion.tagCode
        val questionTagCode = tagCode
        // The tag type is chosen from the answer's tagCode. With a non-empty code, a spell-words
        // book gives "wrongSpellWordType" and any other book gives "wrongChineseBaseType". An
        // empty code gives "wrongReasonType".
        val crtTag = if (!TextUtils.isEmpty(tagCode)) {
            if (BookUtil.isSpellWords(questionBean.sourceBookId)) "wrongSpellWordType" else "wrongChineseBaseType"
        } else {
            "wrongReasonType"
        }
        wrongDialog.showWrongDialog(activity, questionBean.sourceBookId, questionBean.questionId, questionTagCode, crtTag)
    }

    /**
     *播放听力音频
     */

    fun playListeningAudio(questionBean: QuestionBean) {
        val listeningUrl = questionBean.fileListeningUrl
        val valid = TextUtils.isEmpty(listeningUrl)
        if (valid) {
            ToastUtil.showToast(XhBaseApplication.mContext, "听力路径为空", 0)
            return
        }
        // Same URL as the last successful play: if it is still playing, only a toast is shown;
        // otherwise it is fetched and shown again. For a different URL, any playing audio is
        // stopped first.
        if (listeningUrl == mPlayerUrl) {//同一个
            if (mView?.isListeningPlaying() == true) {
                ToastUtil.showToast(XhBaseApplication.mContext, "正在播放听力", 0)
                return
            }
            val sourceBookId = questionBean.sourceBookId
            clickOnListeningIml(listeningUrl, sourceBookId)
        } else {//切换
            if (mView?.isListeningPlaying() == true) {
                mView?.stopListeningPlayer()
            }
            val sourceBookId = questionBean.sourceBookId
            clickOnListeningIml(listeningUrl, sourceBookId)
        }
    }

    /**
     * Each call creates its own ResourceDownloadManager. mPlayerUrl changes only after a
     * successful download, so a failed switch keeps the previous URL.
     */
    private fun clickOnListeningIml(listeningUrl: String, sourceBookId: String) {
        ResourceDownloadManager().downListenerFile(sourceBookId, listeningUrl,
                object : ResourceDownloadManager.OnDownLectureFileListener {
                    /* 下载回调成功 */
                    override fun onDownloadFinish(localPath: String) {
                        mPlayerUrl = listeningUrl
                        mView?.showListeningPlayer(localPath)
                    }

                    /* 下载回调失败 */
                    override fun onDownloadFailure() {
                        CustomToastUtil.showErrorToast("听力文件下载失败")
                    }

                    /* 显示进度条 */
                    override fun onShowProgress() {
                        mView?.showProgress()
                    }

                    /* 关闭进度条 */
                    override fun onHideProgress() {
                        mView?.hideProgress()
                    }
                })
    }

    /**
     *
     * 播放基础题音频
     */
    fun playChineseBasicAudio(questionBean: QuestionBean) {
        val fileListeningUrl = questionBean.fileListeningUrl
        if (TextUtils.isEmpty(fileListeningUrl)) {
            CustomToastUtil.showInfoToast("题目音频路径为空")
            return
        }
        // Plays straight from the question's audio URL through SoundManager. mPlayerUrl is not
        // updated, so the listening replay check does not see it.
        SoundManager.getInstance().startPlaySound("",
                fileListeningUrl,
                object : OnJump2DoExercisePageListener {
                    override fun onShowProgress() {
                        mView?.showProgress()
                    }

                    override fun onHideProgress() {
                        mView?.hideProgress()
                    }
                })
    }


    /**
     *   跳到知识点详情
     */
    fun startKnowledgePointDetailActivity(tagRelationBean: TagRelationBean, activity: Activity) {
        val intent = Intent(activity, KnowledgePointDetailActivity2::class.java)
        intent.putExtra("KEY_NODE_ID", tagRelationBean.tagCode)
        intent.putExtra("KEY_SUBJECT_ID", subjectId)
        activity.startActivity(intent)
    }

    /**
     * 重新做题
     */
    fun reanswerQuestion(questionBean: QuestionBean, activity: Activity) {
        // Same flow as overcomeQuestion, but under book id "WRONG_REPOSITORY".
        val builder = SelectQuestionPresenterForExam.Builder()
        builder.setActivity(activity)
                .setBookId("WRONG_REPOSITORY")
                .setExamId(null)
                .setSubjectId(subjectId!!)
                .setQuestionId(questionBean.questionId)
                .setOnStartActivityListener(object : OnJump2DoExercisePageListener {
                    override fun onShowProgress() {
                        BrushUtil.showLoader(activity)
                    }

                    override fun onHideProgress() {
                        BrushUtil.closeLoader(activity)
                    }
                })
        builder.build()
                .selectQuestion()
    }
    /**
     * The question is saved through the model before the whole-subject screen opens, and the
     * screen gets the subject id, or 0 if it is null, and the grade.
     */
    fun checkAllQuestions(activity: FragmentActivity, questionBean: QuestionBean) {
        mModel.saveQuestionToBeImparted(questionBean)
        val intent = Intent(activity, WholeSubjectWrongQuestionActivity::class.java)
        intent.putExtra("KEY_SUBJECT_ID", subjectId ?: 0)
        intent.putExtra("KEY_STUDENT_GRADE", grade)
        activity.startActivity(intent)
    }

    fun startSubjectActivity(activity: FragmentActivity?) {
        // A null activity returns without doing anything. The subject id goes out under the key
        // "SUBJECT_ID" as a nullable Int.
        activity ?: return
        val intent = Intent(activity, SubjectActivity::class.java)
        intent.putExtra("SUBJECT_ID", subjectId)
        activity.startActivity(intent)
    }
    /**
     * Property initializers and init blocks run in declaration order. This block comes after the
     * isKnowledgeSubject initializer, so the false default cannot overwrite the flag it sets. The
     * flag becomes true only when the depth-study subject list has an item whose id equals
     * subjectId; a null subjectId leaves it false.
     */
    init {
        val subjectList = DepthStudyManager().subjectList
        if (subjectList?.isNotEmpty() == true) {
            for (item in subjectList) {
                val itemSubjectId = item.id
                if (subjectId == null || itemSubjectId != subjectId) {
                    continue
                }
                isKnowledgeSubject = true
                break
            }
        }
    }
}
