/*
 * Loads the collected questions of one subject page by page, filtered by the conditions in
 * collectConditionSelector, and hands them to the view. A query runs through a chain of callbacks:
 * queryData asks the model for one page, processData flags which questions have micro-lectures,
 * requestQuestionContent fetches the merged question content, buildCollectQuestionBeanList turns
 * the records into list beans, and the handwritten answer files are downloaded before refreshPage
 * updates the view. The fields page, curIndex and questionBeanList carry state between these
 * steps, and a failure at the micro-lecture or content step rolls the page back through
 * onRequestFailed. collectTypeMap is filled from CollectTypeManager whenever it notifies this
 * observer, and collect-type edit and delete events either patch rows in place or reload the list.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.text.TextUtils

import com.xh.abrustu.homepage.bean.AnswerTypeContent
import com.xh.abrustu.homepage.bean.CollectQuestionBuildResult
import com.xh.abrustu.homepage.bean.CollectQuestionListBean
import com.xh.abrustu.homepage.conditionselect.CollectConditionSelector
import com.xh.abrustu.homepage.interfaces.CollectTypeObserver
import com.xh.abrustu.homepage.model.ISubjectCollectListModel
import com.xh.abrustu.homepage.model.impl.SubjectCollectListModel
import com.xh.abrustu.homepage.ui.ISubjectCollectListView
import com.xh.abrustu.microlecture.LectureCallBack
import com.xh.abrustu.networkapi.entity.CollectEventMsg
import com.xh.abrustu.networkapi.entity.ClassifyResponse
import com.xh.common.db.tableBean.StudentCollectQuestionBean
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.questionmanager.DataSource
import com.xh.common.questionmanager.QuestionManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TopicUtil
import com.xh.xhcore.common.base.XhBasePresenter

class SubjectCollectListPresenter : XhBasePresenter<ISubjectCollectListView>(),
    CollectTypeObserver {
    private val mModel: ISubjectCollectListModel = SubjectCollectListModel()
    /**
     * One-based page number: onLoadMore raises it before querying and onRequestFailed lowers it
     * again, so the next load-more asks for the same page.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Running index passed to the model when building beans; it is reset to 1 on the first page
     * and then replaced by the value the model returns, so later pages carry on from where the
     * previous one stopped.
     */
    private var curIndex = 0
    var collectConditionSelector: CollectConditionSelector? = null
    private var questionBeanList: List<CollectQuestionListBean>? = null

    /**
     * Collect types keyed by primaryId; entries are only added or overwritten, never cleared.
     */
    private var collectTypeMap: HashMap<String, ClassifyResponse> = HashMap()
    private val resourceDownloadManager: ResourceDownloadManager = ResourceDownloadManager()

    init {
        // Registering at construction makes onUpdate refill collectTypeMap whenever the manager's
        // type list changes.
        CollectTypeManager.getInstance().registerObserver(this)
    }

    fun init(topicDoingList: HashSet<String>?, subjectId: Int) {
        mModel.init(topicDoingList, subjectId)
    }

    fun initCollectTypes() {
        val collectTypeList: List<ClassifyResponse>? =
            CollectTypeManager.getInstance().getCollectTypeList()
        // A null or empty list leaves the existing map entries as they are.
        if (collectTypeList.isNullOrEmpty()) {
            return
        }
        for (response: ClassifyResponse in collectTypeList) {
            val id: String? = response.primaryId
            if (!id.isNullOrEmpty()) {
                collectTypeMap[id!!] = response
            }
        }
    }

    override fun onUpdate() {
        initCollectTypes()
    }

    fun onRefresh() {
        page = 1
        queryData()
    }

    fun onLoadMore() {
        page++
        queryData()
    }

    private fun queryData() {
        collectConditionSelector ?: return
        mModel.queryCollectQuestions(
            page, pageSize, collectConditionSelector!!.selectionsBean
        ) { collectListData: List<StudentCollectQuestionBean> ->
            if (collectListData.isEmpty()) {
                refreshPage(ArrayList())
            } else {
                processData(collectListData.toMutableList())
            }
        }
    }


    /**
     * Ids are gathered in record order, skipping null or empty ones; the micro-lecture request
     * gets them as a set, while the content request gets the full list.
     */
    private fun processData(collectListData: List<StudentCollectQuestionBean>) {
        val questionIdList: ArrayList<String> = ArrayList()
        for (bean: StudentCollectQuestionBean in collectListData) {
            val questionId: String? = bean.questionId
            if (!questionId.isNullOrEmpty()) {
                questionIdList.add(questionId!!)
            }
        }
        TopicUtil.requestQuestionMicroLecture(
            questionIdList.toMutableSet(),
            object : LectureCallBack {
                override fun onSuccess(questionsHasMicroLecture: List<String>?) {
                    // A null list counts as a parse error and is handled like a failed request.
                    if (questionsHasMicroLecture == null) {
                        CustomToastUtil.showErrorToast("接口数据解析异常")
                        onRequestFailed()
                        return
                    }

                    //查询题目存在微课信息成功
                    val loopSet = LinkedHashSet<String>()
                    for (s in questionsHasMicroLecture) {
                        loopSet.add(s)
                    }
                    for (bean: StudentCollectQuestionBean in collectListData) {
                        val exists = loopSet.contains(bean.getQuestionId())
                        bean.existLesson = exists
                    }

                    requestQuestionContent(collectListData, questionIdList)
                }

                override fun onFinish() {
                    // Called when the micro-lecture request finishes, so the refresh indicator
                    // stops even though the content request may still be running.
                    mView?.onRefreshComplete()
                }

                override fun onFailed(requestFailBean: RequestFailBean?) {
                    mView?.httpFailed(requestFailBean)
                    onRequestFailed()
                }

            })
    }

    /**
     * On page 1 the view is cleared and told there is no more data; on later pages the page number
     * is rolled back so the failed page can be retried.
     */
    private fun onRequestFailed() {
        if (page == 1) {
            mView?.setNewData(ArrayList(), true)
        } else {
            page--
            mView?.onLoadMoreFailed()
        }

    }

    private fun requestQuestionContent(
        collectListData: List<StudentCollectQuestionBean>,
        questionIdList: List<String>
    ) {
        // The progress shown here is hidden in every one of the three callbacks below.
        mView?.showProgress()
        QuestionManager.getInstance().getMergeQuestion(
            questionIdList, object : QuestionManager.QuestionCallBack() {
                override fun exception(msg: String) {
                    mView?.hideProgress()
                    CustomToastUtil.showErrorToast(msg)
                    onRequestFailed()
                }

                override fun failed(
                    dataSource: DataSource<*>,
                    requestFailBean: RequestFailBean
                ) {
                    mView?.hideProgress()
                    mView?.httpFailed(requestFailBean)
                    onRequestFailed()
                }

                override fun success(dataSource: DataSource<*>) {
                    mView?.hideProgress()
                    buildCollectQuestionBeanList(collectListData)
                }
            }
        )
    }

    private fun buildCollectQuestionBeanList(collectListData: List<StudentCollectQuestionBean>) {
        if (page == 1) {
            curIndex = 1
        }
        // The view's hidden-answer list is passed along with the records; if the view is gone it
        // is null.
        val build: CollectQuestionBuildResult =
            mModel.buildCollectQuestionBeanList(
                curIndex,
                collectListData.toMutableList(), collectTypeMap, mView?.getHideAnswerQuestionList()?.toMutableList()
            )
        // Questions without content are only reported in a toast; the rest of the page is still
        // shown.
        if (build.noQuestionContentIds.isNotEmpty()) {
            CustomToastUtil.showErrorToast(build.noQuestionContentIds.toString() + "未获取到题目内容")
        }
        curIndex = build.curIndex
        // Stored in a field so the download callbacks can read it once the files are ready.
        questionBeanList = build.questionBeanList
        downloadStudentAnswerFiles(collectListData)
    }

    private fun downloadStudentAnswerFiles(questionList: List<StudentCollectQuestionBean>) {
        val list = ArrayList<AnswerTypeContent>()
        for (bean: StudentCollectQuestionBean in questionList) {
            if (TextUtils.isEmpty(bean.studentAnswer)) {
                continue
            }
            val tmpList: List<AnswerTypeContent>? =
                TopicUtil.getAnswerTypeContentList(bean.studentAnswer, bean.answerType)
            list.addAll(tmpList!!)
            // Answers from scene 1 are flagged after being added to the list; list holds the same
            // objects, so the downloader sees the flag.
            if (bean.scene == 1 && tmpList.isNotEmpty()) {
                for (answerTypeContent: AnswerTypeContent in tmpList) {
                    answerTypeContent.setYunZuoYe(true)
                }
            }
        }
        downHandWriteFile(list)
    }

    private fun downHandWriteFile(tmpList: java.util.ArrayList<AnswerTypeContent>) {
        resourceDownloadManager.downHandWriteFile(
            tmpList,
            object : ResourceDownloadManager.OnDownHandWriteFileListener {
                // Finish and failure both refresh the page, so a failed file download still shows
                // the built list.
                override fun onDownloadFinish() {
                    refreshPage(questionBeanList ?: ArrayList())
                }

                override fun onDownloadFailure() {
                    refreshPage(questionBeanList ?: ArrayList())
                }

                override fun onShowProgress() {
                    mView?.showProgress()
                }

                override fun onHideProgress() {
                    mView?.hideProgress()
                }

            })
    }

    private fun refreshPage(collectBeanList: List<CollectQuestionListBean>) {
        if (page == 1) {
            // The second argument says whether the list is complete: for example, 7 items on page
            // 1 gives 7 < 10, so no further page is expected.
            mView?.setNewData(collectBeanList, collectBeanList.size < pageSize)
        } else {
            mView?.addData(collectBeanList)
        }
    }

    // 修改
    fun modifyQuestionCollectType(
        collectEvent: CollectEventMsg,
        updateCollectTypeMap: Boolean = false
    ) {
        // Applies a change of a question's collect type: the row is updated when no type filter is
        // set or the filter includes the new type, and otherwise the question is removed because
        // it no longer matches the filter.
        val questionId: String? = collectEvent.questionId
        val collectTypeId: String? = collectEvent.primaryId
        if (questionId.isNullOrEmpty() || collectTypeId.isNullOrEmpty() || collectConditionSelector == null) {
            return
        }
        if (updateCollectTypeMap) {
            // With updateCollectTypeMap set, the event's type is stored first, so a type that is
            // not yet in the map can still be shown.
            collectTypeMap[collectTypeId] = collectEvent.response
        }
        val typeSelected: Boolean = collectConditionSelector!!.selectionsBean.typeIdList.isNullOrEmpty()
                || collectConditionSelector!!.selectionsBean.typeIdList!!.contains(collectTypeId)
        if (typeSelected) { //如果收藏后的收藏类型被选中
            updateQuestionCollectType(questionId, collectTypeId)
        } else { // 如果收藏后的收藏类型没有被选中
            mView?.removeQuestionFromList(questionId)
        }
    }

    // 更新题目的收藏类型显示
    private fun updateQuestionCollectType(questionId: String, collectTypeId: String) {
        // An unknown type id leaves the row unchanged.
        val classifyResponse: ClassifyResponse = collectTypeMap[collectTypeId] ?: return
        mView?.updateQuestionCollectType(
            questionId,
            collectTypeId,
            classifyResponse.typeName,
            classifyResponse.defaultTypeOrder
        )
    }

    // 收藏类型删除回调
    fun onCollectTypeDeleted(collectEvent: CollectEventMsg) {
        val typeIdList: List<String?>? =
            collectConditionSelector?.selectionsBean?.typeIdList
        val deleteId: String? = collectEvent.primaryId
        // 筛选条件为空，或者筛选条件包含被删除的收藏类型，就刷新一次页面数据
        if (typeIdList.isNullOrEmpty() || typeIdList.contains(deleteId)) {
            onRefresh()
        }
    }
}
