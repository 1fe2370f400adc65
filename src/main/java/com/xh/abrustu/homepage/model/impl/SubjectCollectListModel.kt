/*
 * Turns a page of a student's collected question records into display beans by looking each
 * question up in the local judge-question table and attaching its tags, collect-category data and
 * recorded answer. init has to run first so the in-progress id set and the subject id are in
 * place. buildCollectQuestionBeanList then walks the records in order, numbering questions through
 * the shared index field from the caller's starting value, and appends a compound question's
 * children right after it. Records whose question has no local row are skipped and their ids are
 * joined into the result's lost-id string. Paging of the records goes through StudentCollectHelper
 * with the stored subject id.
 */
package com.xh.abrustu.homepage.model.impl

import android.text.TextUtils
import com.xh.abrustu.greendao.JudgeQuestionDao
import com.xh.abrustu.greendao.StudentTagBeanDao
import com.xh.abrustu.homepage.bean.CollectQuestionBuildResult
import com.xh.abrustu.homepage.bean.CollectQuestionListBean
import com.xh.abrustu.homepage.model.ISubjectCollectListModel
import com.xh.abrustu.networkapi.entity.ClassifyResponse
import com.xh.common.db.DBUtil
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.db.tableBean.StudentCollectQuestionBean
import com.xh.common.db.tableBean.StudentQuestionBean
import com.xh.common.db.tableBean.StudentTagBean
import com.xh.common.doexercise.beans.SelectQuestionBean
import com.xh.common.helper.CollectSelectionsBean
import com.xh.common.helper.StudentCollectHelper
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils

class SubjectCollectListModel : ISubjectCollectListModel {
    /**
     * Ids of questions in an ongoing assignment; while it is null, no question is flagged as in
     * progress.
     */
    private var topicDoingList: HashSet<String>? = null
    var subjectId: Int = 0
    /**
     * Running number for the next numbered question, reset from curIndex on each build and
     * advanced in assignStudentAnswer, so after a build it is one past the last number used.
     */
    var index: Int = 0

    val helper = StudentCollectHelper()

    override fun init(topicDoingList: HashSet<String>?, subjectId: Int) {
        this.topicDoingList = topicDoingList
        this.subjectId = subjectId
    }

    /**
     * Returns null for a null or empty id or when no row matches; otherwise only the first
     * matching row is converted into a new bean.
     */
    fun queryQuestionById(questionId: String?): CollectQuestionListBean? {
        var result: CollectQuestionListBean? = null

        if (!TextUtils.isEmpty(questionId)) {
            val list = DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId))
                    .limit(1)
                    .list()

            if (!Utils.isListEmpty(list)) {
                result = CollectQuestionListBean().also {
                    Utils.convertToQuestionBean(list[0], it)
                }
            }
        }
        return result
    }

    /**
     * A null query result and an empty one both give an empty mutable list.
     */
    private fun loadTagListByQuestionId(questionId: String?): MutableList<TagRelationBean> {
        val stuTagBeanList = DBUtil.getStudentTagBeanTable().queryBuilder()
                .where(StudentTagBeanDao.Properties.QuestionId.eq(questionId))
                .list()
        return mutableListOf<TagRelationBean>().also {
            stuTagBeanList?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach { bean ->
                        it.add(StudentTagBean.toTagRelationBean(bean))
                    }
                }
            }
        }
    }

    /**
     * Ids are split on commas as they are, and ids with no local row are dropped, so the result
     * keeps the id order but can be shorter than the id list.
     */
    fun getQTSonQuestionList(sonQuestionIds: String): MutableList<CollectQuestionListBean> {
        val questionList = ArrayList<CollectQuestionListBean>()
        if (TextUtils.isEmpty(sonQuestionIds)) return questionList
        val sonQuestionIdList = sonQuestionIds.split(",")
        sonQuestionIdList.forEach { sonId ->
            val item = queryQuestionById(sonId)
            item?.let { questionList.add(it) }
        }

        return questionList
    }

    override fun buildCollectQuestionBeanList(
        curIndex: Int,
        collectListData: MutableList<StudentCollectQuestionBean>,
        collectTypeMap: HashMap<String, ClassifyResponse>,
        hideAnswerQuestionList: MutableList<SelectQuestionBean>?
    ): CollectQuestionBuildResult {
        // For example, curIndex 10 followed by three numbered questions gives them 10, 11 and 12
        // and leaves 13 in the result.
        this.index = curIndex

        val questionList = ArrayList<CollectQuestionListBean>()
        val lostQuestionIds = StringBuilder()

        collectListData.forEach { collectBean ->
            val qid = collectBean.questionId
            val questionBean = queryQuestionById(qid)
            if (questionBean == null) {
                // 数据库查询不到对应问题，记录其id
                if (lostQuestionIds.isNotEmpty()) {
                    // The comma goes only between ids, so missing ids a and b give "a,b".
                    lostQuestionIds.append(",")
                }
                lostQuestionIds.append(qid)
                return@forEach
            }
            questionBean.tagRelationBeans = loadTagListByQuestionId(qid)
            questionBean.setHasMicroLecture(collectBean.existLesson)
            questionBean.collectTime = collectBean.createTime.toLong()
            questionBean.typeId = collectBean.typeId
            // A typeId missing from collectTypeMap falls back to order 0 and an empty type name.
            questionBean.defaultTypeOrder = collectTypeMap[collectBean.typeId]?.defaultTypeOrder
                    ?: 0
            questionBean.collectTypeName = collectTypeMap[collectBean.typeId]?.typeName ?: ""
            questionBean.collectType = 1

            // Has to run before the children are built, because it advances index and sets the
            // isTopicDoing and isCloseAnswer values that buildSonQuestionList copies to each
            // child.
            assignStudentAnswer(collectBean, questionBean, hideAnswerQuestionList)
            questionList.add(questionBean)

            if (questionBean.sonQuestionIds.isNullOrEmpty()) {
                // 不是复合题，直接处理下一条
                return@forEach
            }

            // The children follow their parent directly in the flat list.
            val sonQuestionList = buildSonQuestionList(collectBean, questionBean)
            questionList.addAll(sonQuestionList)
        }

        // Carries the advanced index so the next page can continue the numbering.
        return CollectQuestionBuildResult(
            index,
            questionList,
            lostQuestionIds.toString()
        )
    }

    private fun assignStudentAnswer(
        studentCollectQuestionBean: StudentCollectQuestionBean,
        questionBean: CollectQuestionListBean,
        hideAnswerQuestionList: MutableList<SelectQuestionBean>?
    ) {
        // In scene 1 the answer is handed over through assignQuestionBean; in other scenes it is
        // stored as studentQuestionBean.
        val isScene1 = studentCollectQuestionBean.scene == 1
        with(StudentQuestionBean()) {
            this.studentAnswer = studentCollectQuestionBean.studentAnswer
            this.answerType = studentCollectQuestionBean.answerType
            if (isScene1) {
                questionBean.assignQuestionBean(this)
            } else {
                questionBean.studentQuestionBean = this
            }

            // Null when init got no set, which counts as not in progress below.
            val isTopicDoing = topicDoingList?.contains(studentCollectQuestionBean.questionId)

            // Hidden when any entry shares the question id; a null list means not hidden.
            val hideQuestion = hideAnswerQuestionList?.let { list ->
                list.any { it.questionId == studentCollectQuestionBean.questionId }
            } ?: false

            // Scene 1 outside a wrong-book subject closes the answer whatever the hide list says;
            // otherwise the hide list decides.
            val isCloseAnswer = if (isScene1 && !TopicUtil.isWrongBook(subjectId)) {
                // 非错题本的场景1题目默认收起答案
                true
            } else {
                hideQuestion
            }

            // Questions that TopicUtil treats as son questions get no number or flags here and
            // leave index unchanged.
            if (!TopicUtil.isSonQuestion(questionBean)) {
                questionBean.index = index++
                questionBean.isTopicDoing = (isTopicDoing == true)
                questionBean.isCloseAnswer = isCloseAnswer
            }
        }
    }

    private fun buildSonQuestionList(
        studentCollectQuestionBean: StudentCollectQuestionBean, questionBean: CollectQuestionListBean
    ): MutableList<CollectQuestionListBean> {
        // The stored compound answer is turned into a map keyed by child question id; a child with
        // no entry gets a null answer.
        val studentAnswerData =
            TopicUtil.getRecoverSpecialStudentAnswerData(studentCollectQuestionBean.studentAnswer)

        val sonQuestionList = getQTSonQuestionList(questionBean.sonQuestionIds)
        val isScene1 = studentCollectQuestionBean.scene == 1

        sonQuestionList.forEachIndexed { index, studentCollectionBean ->
            val studentAnswer =
                studentAnswerData[studentCollectionBean.questionId]

            // Children are numbered from 1 in the order of sonQuestionIds.
            studentCollectionBean.index = index + 1
            // this.index is the model field, which assignStudentAnswer has just advanced past the
            // parent, so minus one gives the parent's number, e.g. parent 12 makes the field 13
            // and parentIndex 12.
            studentCollectionBean.parentIndex = this.index - 1

            // Child records get only the answer, with no answerType.
            with(StudentQuestionBean()) {
                this.studentAnswer = studentAnswer
                if (isScene1) {
                    studentCollectionBean.assignQuestionBean(this)
                } else {
                    studentCollectionBean.studentQuestionBean = this
                }
            }

            studentCollectionBean.isTopicDoing = questionBean.isTopicDoing
            studentCollectionBean.isCloseAnswer = questionBean.isCloseAnswer
            studentCollectionBean.scene = studentCollectQuestionBean.scene
        }
        return sonQuestionList
    }

    override fun queryCollectQuestions(
        page: Int, pageSize: Int, selectionsBean: CollectSelectionsBean,
        callback: (List<StudentCollectQuestionBean>) -> Unit
    ) {
        // The model's subject replaces whatever subjectId the caller's selections bean held.
        selectionsBean.subjectId = subjectId
        helper.queryCollectQuestions(page, pageSize, selectionsBean, callback)
    }
}
