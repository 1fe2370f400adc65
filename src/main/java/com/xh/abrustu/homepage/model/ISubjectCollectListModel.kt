/*
 * Defines the model behind a subject's collected-question list. init receives the topicDoingList
 * set and subject id; queryCollectQuestions pages results filtered by a selections bean and hands
 * them to a lambda; buildCollectQuestionBeanList combines fetched rows, the category map and
 * optional hidden-answer questions into a result, starting from curIndex.
 */
package com.xh.abrustu.homepage.model

import com.xh.abrustu.homepage.bean.CollectQuestionBuildResult
import com.xh.abrustu.networkapi.entity.ClassifyResponse
import com.xh.common.db.tableBean.StudentCollectQuestionBean
import com.xh.common.doexercise.beans.SelectQuestionBean
import com.xh.common.helper.CollectSelectionsBean
import java.util.HashMap
import java.util.HashSet

interface ISubjectCollectListModel {

    /**
     * init
     */
    fun init(topicDoingList: HashSet<String>?, subjectId: Int)

    /**
     * 查询收藏题目列表
     */
    fun queryCollectQuestions(
        page: Int, pageSize: Int,
        selectionsBean: CollectSelectionsBean,
        callback: (List<StudentCollectQuestionBean>) -> Unit
    )

    /**
     * 构建 本地收藏列表Bean
     */
    fun buildCollectQuestionBeanList(
        curIndex: Int,
        collectListData: MutableList<StudentCollectQuestionBean>,
        collectTypeMap: HashMap<String, ClassifyResponse>,
        hideAnswerQuestionList: MutableList<SelectQuestionBean>?
    ): CollectQuestionBuildResult
}
