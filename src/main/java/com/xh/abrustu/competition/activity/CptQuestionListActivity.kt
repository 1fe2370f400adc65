/*
 * Shows the question list for one competition match round and scene, taken from the launch intent,
 * in a pull-to-refresh recycler. Each refresh fetches the match entries, marks each one as a file
 * entry (layoutType 1) or a question entry (layoutType 2), and loads merged question data for the
 * question entries. It then attaches each locally queried QuestionBean and the student's answer
 * before handing the whole list to the refresh controller. Item child clicks play spelling audio,
 * open a micro-lecture dialog that downloads and plays a lecture, or open a question-and-answer
 * dialog. The activity also sends requests through an external API and handles its responses.
 */
package com.xh.abrustu.competition.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xh.abrustu.AppRouter
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptQuestionListAdapter
import com.xh.abrustu.competition.dialog.CptQuestionNumberPopWindow
import com.xh.abrustu.homepage.model.impl.TopicListModel
import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.abrustu.networkapi.entity.CptMatchQuestionRequest
import com.xh.abrustu.networkapi.entity.MatchResultInfoResponse
import com.xh.abrustu.pk.utils.StartSmoothScroller
import com.xh.abrustu.spelling.widget.SoundManager
import com.xh.brush.activity.refresh.BaseRefreshRecyclerControllerActivity
import com.xh.brush.adapter.IListAdapter
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.base.ISendRequest
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.tableBean.StudentQuestionBean
import com.xh.common.dialog.QuestionAndAnswerDialog
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.http.RequestFailBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils
import com.xh.common.widget.EmptyView
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.JsonUtil
import com.zalnerex.open.api.IXHAPI
import com.zalnerex.open.api.IXHAPIEventHandler
import com.zalnerex.open.api.XHAPIFactory
import com.zalnerex.open.base.BaseRequest
import com.zalnerex.open.base.BaseResponse
import com.zalnerex.open.msg.SendMessageToXH

/**
题目列表页面。
 */
class CptQuestionListActivity : BaseRefreshRecyclerControllerActivity<MatchResultInfoResponse>(), ISendRequest, IXHAPIEventHandler {

    /**
     * Set only by createAdapter. While it is still null, the safe call in initListener attaches no
     * item click listener.
     */
    private var pkQuestionListAdapter: CptQuestionListAdapter? = null
    /**
     * round, matchId and scene are sent with every list request. They keep these defaults when the
     * intent lacks the matching extras.
     */
    private var round = 0
    private var matchId = ""
    private var scene = 1
    private lateinit var mModel: TopicListModel
    /**
     * Replaced as a whole on each non-empty load. The click handlers and the number pop window
     * read it, so they see the last loaded entries.
     */
    var pkQuestionInfoBeanList: List<MatchResultInfoResponse> = ArrayList()
    private lateinit var questionNumberPopWindow: CptQuestionNumberPopWindow
    private var api: IXHAPI? = null
    /**
     * Last request passed to request(). onResponse forwards it when routing.
     */
    private var req: SendMessageToXH.Req? = null
    /**
     * Keeps a typed reference so initListener can attach the child click listener, then returns
     * the same instance cast to the base adapter type.
     */
    override fun createAdapter(): IListAdapter<MatchResultInfoResponse> {
        pkQuestionListAdapter = CptQuestionListAdapter(context)
        return pkQuestionListAdapter as IListAdapter<MatchResultInfoResponse>
    }

    /**
     * The new intent must be stored before handleIntent, which reads it through the intent
     * property. The matchId, round and scene extras are not re-read here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    /**
     * Does nothing while api is null. Any exception from the API is printed and swallowed, so a
     * malformed intent does not crash the page.
     */
    private fun handleIntent() {
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        // matchId and round are read only when both extras are present. The non-null assertion
        // throws if the matchId extra exists but holds null.
        if (intent.hasExtra("matchId") && intent.hasExtra("roundNum")) {
            matchId = intent.getStringExtra("matchId")!!
            round = intent.getIntExtra("roundNum", 0)
        }
        if (intent.hasExtra("nowScene")) {
            scene = intent.getIntExtra("nowScene", 1)
        }
        // The model is used only for local lookups by question id in the merge success callback.
        mModel = TopicListModel("", 0)
        questionNumberPopWindow = CptQuestionNumberPopWindow()
        (refreshController.contentView as RecyclerView).layoutManager=(LinearLayoutManager(context))
        refreshController.setEmptyView(EmptyView(this))
        // The event handler must be set before any intent or response reaches the API, so
        // onRequest and onResponse land in this activity.
        api = XHAPIFactory.createXHAPI(this)
        api?.setEventHandler(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_back).shakeClickNoMsg{
            finish()
        }
        // Every pull-to-refresh reloads the list from the network.
        setOnRefreshListener { getQuestionListData() }
        // The third argument is matched against the fixed values 1, 3 and 14 to choose an action.
        // Any other value does nothing.
        pkQuestionListAdapter?.setOnItemChildViewClickListener { view, _, position, data ->
            when (position) {
                1 -> {
                    // Data is cast to String?, so data of any other type throws here. The loader
                    // is shown and hidden by the sound manager's progress callbacks.
                    SoundManager.getInstance().startPlaySound("DEFAULT_SPELL_WORDS", data as String?, object : OnJump2DoExercisePageListener {
                        override fun onShowProgress() {
                            showLoader()
                        }

                        override fun onHideProgress() {
                            closeLoader()
                        }
                    })
                }
                //微课
                3 -> {
                    // Only QuestionBean data opens the lecture dialog. Other data is ignored.
                    if (data is QuestionBean) {
                        val questionId = data.questionId
                        onLectureClick(questionId, view)

                    }
                }
                14 -> {
                    if (data is QuestionBean) {

                        // The dialog list always starts with the clicked question. Related entries
                        // from the loaded list are then added around it.
                        val questionAndAnswerDialog = QuestionAndAnswerDialog()
                        val list: MutableList<QuestionBean> = mutableListOf(data)
                        // isFatherQuestion holds TopicUtil.isSonQuestion(data), and isSonQuestion
                        // is true when data has a non-empty sonQuestionIds. Related questions are
                        // searched only when either is true.
                        val isFatherQuestion = TopicUtil.isSonQuestion(data)
                        val isSonQuestion = !TextUtils.isEmpty(data.sonQuestionIds)
                        if (isFatherQuestion || isSonQuestion) {
                            val listSize = pkQuestionInfoBeanList.size
                            val parentId: String = data.parentQuestionId
                            val sonQuestionIds: String = data.sonQuestionIds
                            // Entries without a questionBean, such as file entries, are skipped.
                            // An entry matching parentId goes to index 0, ahead of the clicked
                            // question. Otherwise, an entry whose id occurs within the
                            // sonQuestionIds string is appended in list order.
                            for (i in 0 until listSize) {
                                val questionBean = pkQuestionInfoBeanList.get(i)
                                val childQuestionBean: QuestionBean? = questionBean.questionBean
                                if (childQuestionBean != null) {
                                    if (isFatherQuestion && childQuestionBean.questionId == parentId) {
                                        list.add(0, childQuestionBean)
                                    } else {
                                        if (isSonQuestion && sonQuestionIds.contains(childQuestionBean.questionId)) {
                                            list.add(childQuestionBean)
                                        }
                                    }
                                }
                            }
                        }
                        questionAndAnswerDialog.datas = list
                        questionAndAnswerDialog.show(supportFragmentManager)
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnTouchListener(OnImageViewTouchListener.getInstance())
        findViewById<ImageView>(R.id.iv_open_number).shakeClickNoMsg {
            // The number pop window opens only after a non-empty load, anchored to the title bar.
            if (!Utils.isListEmpty(pkQuestionInfoBeanList)) {
                questionNumberPopWindow.showQuestionNumber(this, findViewById<RelativeLayout>(R.id.title_bar), pkQuestionInfoBeanList)
            }
        }
        // A number chosen in the pop window scrolls the recycler to that position.
        questionNumberPopWindow.setOnChildViewClickListener { _, pos, _ ->
            updatePos(pos)
        }
    }

    /**
     * 点击了微课
     */
    private fun onLectureClick(questionId: String, view: View) {
        // The question id reaches the dialog through its arguments bundle. The callback is set
        // right after show, before the user can pick a lecture.
        val microLectureDialog = MicroLectureDialog()
        val bundle = Bundle()
        bundle.putString("KEY_QUESTION_ID", questionId)
        microLectureDialog.arguments = bundle
        microLectureDialog.show(supportFragmentManager, "micro_lecture")
        microLectureDialog.onLectureClickCallback = object : MicroLectureDialog.OnLectureClickCallback {
            override fun onMicroLectureClick(lectureUrl: String, lectureId: String) {
            // Each chosen lecture is downloaded and then played from the local file path. A failed
            // download shows an error toast and plays nothing.
            ResourceDownloadManager().downLectureFile(lectureUrl, object : ResourceDownloadManager.OnDownLectureFileListener {
                override fun onDownloadFinish(filePath: String) {
                    Utils.startLecturePlayer(filePath, lectureId, 1, this@CptQuestionListActivity)
                }

                override fun onDownloadFailure() {
                    CustomToastUtil.showErrorToast("微课下载失败")
                }

                override fun onShowProgress() {
                    showLoader()
                }

                override fun onHideProgress() {
                    closeLoader()
                }
            })
        }
        }

    }

    /**
     * Looks up the recycler by R.id.contentView. If it or its layout manager is missing, nothing
     * scrolls. Exceptions are printed and swallowed.
     */
    private fun updatePos(scrollPos: Int) {
        try {
            val smoothScroller = StartSmoothScroller(this)
            smoothScroller.setTargetPosition(scrollPos)
            findViewById<RecyclerView>(R.id.contentView)?.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Loads the entries and fills in question data. Every path ends by closing the loader and
     * either completing or failing the refresh.
     */
    private fun getQuestionListData() {
        showLoader()
        val userId = UserManager.getInstance().longUserId
        val request = CptMatchQuestionRequest(userId, matchId, round, scene)
        CptGameApiImpl.getCptGameApi().getMatchQuestionListData(request, object : AbstractOnApiListener<List<MatchResultInfoResponse>>() {
            override fun onSuccess(data: List<MatchResultInfoResponse>?) {
                // A null or empty result takes the else branch, which hides the number button and
                // completes with an empty list.
                if (!Utils.isListEmpty(data) && data != null) {
                    pkQuestionInfoBeanList = data
                    findViewById<ImageView>(R.id.iv_open_number).visibility = View.VISIBLE
                    val questionIds: MutableList<String> = ArrayList()
                    // questionIndex is the entry's position in the full list, file entries
                    // included. Example: [file, question, question] gives indexes 0, 1, 2, and ids
                    // are collected only for the last two. An entry where tagCode and questionId
                    // are both set, or both empty, gets neither field assigned.
                    pkQuestionInfoBeanList.forEachIndexed { index, element ->
                        val fileId: String = element.tagCode ?: ""
                        val questionId = element.questionId
                        if (!TextUtils.isEmpty(fileId) && TextUtils.isEmpty(questionId)) {
                            element.layoutType = 1
                            element.questionIndex = index
                        } else if (TextUtils.isEmpty(fileId) && !TextUtils.isEmpty(questionId)) {
                            questionIds.add(questionId!!)
                            element.layoutType = 2
                            element.questionIndex = index
                        }
                    }
                    if (!Utils.isListEmpty(questionIds)) {
                        // After success, question entries are read back from the local model by
                        // id. An entry whose id is not found keeps a null questionBean.
                        QuestionManager.getInstance().getMergeQuestion(questionIds, object : QuestionManager.QuestionCallBack() {
                            override fun failed(dataSource: DataSource<*>?, fail: RequestFailBean?) {
                                closeLoader()
                                refreshController.refreshError(Exception())
                                Utils.httpFailed(this@CptQuestionListActivity, fail)
                            }

                            override fun exception(msg: String?) {
                                closeLoader()
                                refreshController.refreshError(Exception(msg))
                                msg?.let { showToast(it) }
                            }

                            override fun success(dataSource: DataSource<*>?) {
                                closeLoader()
                                pkQuestionInfoBeanList.forEach {
                                    if (it.layoutType == 2) {
                                        val questionId = it.questionId
                                        val questionBean = mModel.queryByQuestionId(questionId)
                                        if (questionBean != null) {
                                            questionBean.setHasMicroLecture(it.lesson)
                                            it.questionBean = questionBean
                                            questionBean.tagRelationBeans = mModel.loadTagListByQuestionId(questionId)
                                            // The display index is one-based. In the example
                                            // above, the entry at questionIndex 2 shows as 3.
                                            questionBean.index = it.questionIndex + 1
                                            val questionRecord = StudentQuestionBean()
                                            // If homeExit is true, the recovered answer details
                                            // each get proofreadResult 2 and are re-serialized. If
                                            // recovery yields an empty list, or homeExit is false
                                            // or null, the raw studentAnswer string is stored
                                            // unchanged.
                                            it.homeExit?.let { homeExit ->
                                                if (homeExit) {
                                                    val lastAnswerDetails = TopicUtil.getRecoverStudentAnswerData(it.studentAnswer)
                                                    if (!Utils.isListEmpty(lastAnswerDetails)) {
                                                        lastAnswerDetails.forEach {
                                                            it.proofreadResult = 2
                                                        }
                                                        questionRecord.studentAnswer = JsonUtil.toJsonString(lastAnswerDetails)
                                                    } else {
                                                        questionRecord.studentAnswer = it.studentAnswer
                                                    }
                                                } else {
                                                    questionRecord.studentAnswer = it.studentAnswer
                                                }
                                            } ?: run{
                                                questionRecord.studentAnswer = it.studentAnswer
                                            }
                                            questionBean.studentQuestionBean = questionRecord
                                        }
                                    }
                                }

                                // The completed list includes the file entries, so the adapter
                                // receives both layout types.
                                refreshController.refreshComplete(pkQuestionInfoBeanList)
                            }
                        })
                    } else {
                        // Without question entries, no merge request is made and the list is shown
                        // as fetched.
                        closeLoader()
                        refreshController.refreshComplete(pkQuestionInfoBeanList)
                    }
                } else {
                    closeLoader()
                    findViewById<ImageView>(R.id.iv_open_number).visibility = View.GONE
                    refreshController.refreshComplete(mutableListOf<MatchResultInfoResponse>())
                }
            }

            // A network failure fails the refresh and reports the error through Utils.httpFailed.
            override fun onError(errorBean: RequestFailBean?) {
                closeLoader()
                refreshController.refreshError(Exception())
                Utils.httpFailed(this@CptQuestionListActivity, errorBean)
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Detaching the API stops event delivery to this activity. stopAll halts any spelling audio
     * started from the list.
     */
    override fun onDestroy() {
        super.onDestroy()
        api?.detach()
        SoundManager.getInstance().stopAll()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cpt_question
    }

    /**
     * Stores the request even when api is null, so a later response can still be routed with it.
     */
    override fun request(req: SendMessageToXH.Req) {
        api?.request(req)
        this.req = req
    }

    /**
     * Incoming requests are only logged. No action is taken.
     */
    override fun onRequest(request: BaseRequest) {
        LogUtils.d("onRequest", JsonUtil.toJsonString(request))
    }

    /**
     * For error code -3, AppRouter is given the last stored request, which is null if none was
     * sent. Every other code shows errorStr as a toast. All responses are logged.
     */
    override fun onResponse(response: BaseResponse) {
        if (-3 == response.errorCode) {
            AppRouter.toArespuncOld(this, req)
        } else {
            showToast(response.errorStr)
        }
        LogUtils.d("onResponse", JsonUtil.toJsonString(response))

    }

}
