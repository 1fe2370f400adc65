package com.xh.abrustu.homepage.model

import com.xh.abrustu.homepage.bean.WrongTopicBean
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.http.RequestCallBack
import com.xh.common.http.requestBean.WrongQuestionFilterBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.ResourceDownloadManager

/**
 *错题 题目列表
 */
interface ISubjectWrongQuestionListModel {

    /**
     *获取错题数据
     */
    fun requestWrongQuestionData(
        subjectId: Int,
        filterBean: WrongQuestionFilterBean,
        listener: AbstractOnApiListener<WrongTopicBean>
    )

    /**
     *下载讲解文件
     */
    fun downloadLecture(
        lectureUrl: String?,
        listener: ResourceDownloadManager.OnDownLectureFileListener
    )

    /**
     * 根据QuestionId 查询 QuestionBean
     */
    fun queryQuestionById(questionId: String?): QuestionBean?

    /**
     * 加载标签
     */
    fun loadTagListByQuestionId(questionId: String?): List<TagRelationBean>

    /**
     * 提交一个收藏行为
     */
    fun postCollectTopic(
        collectType: Int,
        questionId: String?,
        sourceBookId: String?,
        httpCallBack: RequestCallBack.HttpCallBack
    )

    /**
     * @param questionBean 需要保存的 struct question
     * 保存到 待讲解
     */
    fun saveQuestionToBeImparted(questionBean: QuestionBean)
}
