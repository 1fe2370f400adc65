/*
 * Supplies data for the wrong-question list: a remote analysis request for the current user, local
 * question and tag lookups, collect posting, lecture download, and a single stored question under
 * KEY_IMPART_DATA. The class is open so WholeSubjectWrongQuestionModel can extend it and read that
 * stored question back.
 */
package com.xh.abrustu.homepage.model.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.xh.abrustu.greendao.JudgeQuestionDao
import com.xh.abrustu.greendao.StudentTagBeanDao
import com.xh.abrustu.homepage.bean.WrongTopicBean
import com.xh.abrustu.homepage.model.ISubjectWrongQuestionListModel
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.db.DBUtil
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.db.tableBean.StudentTagBean
import com.xh.common.http.RequestCallBack
import com.xh.common.http.requestBean.WrongQuestionFilterBean
import com.xh.common.http.requests.BookManagerRequest
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.user.UserManager
import com.xh.common.util.Utils

open class SubjectWrongQuestionListModel : ISubjectWrongQuestionListModel {

    /**
     * With no logged-in user id nothing is sent and the listener is never called.
     */
    override fun requestWrongQuestionData(subjectId: Int, filterBean: WrongQuestionFilterBean, listener: AbstractOnApiListener<WrongTopicBean>) {
        val userId = UserManager.getInstance().userId
        if (!userId.isNullOrEmpty()) {
            // The user id fills both path slots, e.g. user u1 and subject 3 give
            // /api/v1/question/user/u1/student/u1/subjectId/3/wrong/question/analysis.
            BaseBrushApiImpl().getRequest("SA101010", buildString {
                append("/api/v1/question/user/")
                append(userId)
                append("/student/")
                append(userId)
                append("/subjectId/")
                append(subjectId)
                append("/wrong/question/analysis")
            }, filterBean, listener)

        }
    }

    /**
     * Null for an empty id or no matching row; only the first row is converted.
     */
    override fun queryQuestionById(questionId: String?): QuestionBean? {
        var result: QuestionBean? = null

        if (!TextUtils.isEmpty(questionId)) {
            val list = DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId))
                    .limit(1)
                    .list()

            if (!Utils.isListEmpty(list)) {
                result = Utils.toQuestionBean(list[0])
            }
        }
        return result
    }

    /**
     * Gives an empty list when the question has no tags.
     */
    override fun loadTagListByQuestionId(questionId: String?): MutableList<TagRelationBean> {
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

    override fun postCollectTopic(collectType: Int, questionId: String?, sourceBookId: String?, httpCallBack: RequestCallBack.HttpCallBack) {
        BookManagerRequest.postCollectTopic(collectType, questionId, sourceBookId, httpCallBack)
    }

    override fun downloadLecture(lectureUrl: String?, listener: ResourceDownloadManager.OnDownLectureFileListener) {
        // Each call uses a new ResourceDownloadManager.
        ResourceDownloadManager().downLectureFile(lectureUrl, listener)
    }

    /**
     * One slot only: each save overwrites the question stored earlier.
     */
    override fun saveQuestionToBeImparted(questionBean: QuestionBean) {
        PaperDBManager.writeString("KEY_IMPART_DATA", Gson().toJson(questionBean))
    }
}
