/*
 * Loads a paper's question list and question details for the do-question module, either from the
 * local DAOs or from the app and question-bank HTTP services, and submits answers. Callers first
 * call getPagerQuestionsByPagerId to get a PaperQuestionInfoBean (ordered ids plus per-question
 * scores), then pass it to getQuestion. getQuestion uses those scores to split each question's
 * score across its blanks. Network results are saved through the DAOs before they are emitted, so
 * a later call with loadLocalData = true can serve the same data offline. Every network flow goes
 * through catchXhNetTip with a failure message.
 */
package com.xh.module.doquestion.modules.models

import com.google.gson.reflect.TypeToken
import com.xh.module.doquestion.base.BaseRequestModel
import com.xh.module.doquestion.bean.PaperQuestionBean
import com.xh.module.doquestion.bean.PaperQuestionInfoBean
import com.xh.module.doquestion.bean.PaperQuestionRes
import com.xh.module.doquestion.bean.QuestionBean
import com.xh.module.doquestion.bean.QuestionInfoBean
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.SubmitQuestionBeanRes
import com.xh.module.doquestion.bean.req.DoQuestionSubmitReq
import com.xh.module.doquestion.bean.req.QuestionListReq
import com.xh.module.doquestion.db.impl.PaperQuestionBeanDaoImpl
import com.xh.module.doquestion.db.impl.QuestionBeanDaoImpl
import com.xh.module.doquestion.helper.TopicHelper
import com.xh.module.doquestion.modules.ui.TopicUtils
import com.xh.module.doquestion.utils.ScoreUtil
import com.yzy.http.ApiRequestHelper
import com.yzy.http.HttpRequestMethod
import com.yzy.http.extension.catchXhNetTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.comparisons.compareValues

class QuestionModel: BaseRequestModel() {
    /**
     * 通过试卷id 获取试卷中的 题目列表
     */
    fun getPagerQuestionsByPagerId(paperId: String, loadLocalData: Boolean = false): Flow<PaperQuestionInfoBean> {
        if(loadLocalData){//有本地缓存时直接返回
            // The query result is cast to a nullable bean, so a missing paper gives null and the
            // code falls through to the network request.
            val questionBean =  PaperQuestionBeanDaoImpl.getInstance().query(paperId) as PaperQuestionBean?
            if(!questionBean?.paperQuestions.isNullOrEmpty()){
                // The !! cannot fail here, because a null bean or a null list would have made
                // isNullOrEmpty true.
                return flow { emit(getTopicIdsList(questionBean!!.paperQuestions)) }
            }
        }
        return requestPagerQuestionsByPagerId(paperId)
    }
    private fun requestPagerQuestionsByPagerId(paperId: String): Flow<PaperQuestionInfoBean>{
        // The URL and request are built inside the checkUserId block, which supplies the userId
        // path segment.
        return checkUserId { userId ->
            val url = String.format("/api/v1/user/%s/paper/%s/questions", userId, paperId)
            val mRequest = getApiRequestWithAppService(HttpRequestMethod.GET, url)
            val type: Type = object : TypeToken<List<PaperQuestionRes>>() {}.type
            flow { emit(ApiRequestHelper.sendAsSuspend<List<PaperQuestionRes>>(mRequest, type)) }
                .catchXhNetTip("获取试卷题目列表失败")
                .map {
                    val bean = PaperQuestionBean()
                    bean.paperId = paperId
                    bean.paperQuestions = it
                    // The raw response list is saved before it is mapped, so the local path later
                    // rebuilds the same PaperQuestionInfoBean from it.
                    PaperQuestionBeanDaoImpl.getInstance().save(bean)
                    getTopicIdsList(it)
                }
                .flowOn(Dispatchers.IO)
        }
    }
    private fun getTopicIdsList(respBean: List<PaperQuestionRes>?):PaperQuestionInfoBean{
        // Only entries with type 0 are kept, ordered by sortIndex, so that order becomes the order
        // of the topic ids.
        val questionRes = respBean?.filter {
            it.type == 0
        }?.sortedBy { it.sortIndex }

        // LinkedHashSet keeps insertion order and drops repeated ids. For a repeated id, the map
        // keeps the score of the last entry.
        val topicIds = LinkedHashSet<String>()
        val sortTopicIdsList = ArrayList<String?>()
        val topicsScoreMap = LinkedHashMap<String,QuestionInfoBean>()
        questionRes?.forEach {
            // Entries with a null questionId are left out of both the id set and the score map.
            it.questionId?.let { questionId ->
                topicIds.add(questionId)
                // The paper entry's right value becomes the question's local score, which
                // requestQuestion reads back by questionId.
                topicsScoreMap[questionId] = QuestionInfoBean(it.right)
            }
            sortTopicIdsList.add(it.questionId)
        }
        return PaperQuestionInfoBean(topicIds, topicsScoreMap)
    }
    /*======================================================题目列表================================================*/
    fun getQuestion(topicInfo: PaperQuestionInfoBean,loadLocalData: Boolean = false): Flow<List<ResourceBean>> {
        val topicIds = topicInfo.topicIds

        if(loadLocalData){//有本地缓存时直接返回
            val queryQuestionBeans = QuestionBeanDaoImpl.getQuestionList(topicIds)
            val sortQuestionBeanList = TopicUtils.sortByQuestionId(topicIds.toList(), queryQuestionBeans)
            // If the cache yields nothing, the code falls through to the network request instead
            // of emitting an empty list.
            if(!sortQuestionBeanList.isNullOrEmpty()){
                val resList = ArrayList<ResourceBean>()
                sortQuestionBeanList.forEach{
                    val one = ResourceBean()
                    one.questionBean = it
                    resList.add(one)
                }
                return flow { emit(resList) }
            }
        }
        return requestQuestion(topicInfo, topicIds)
            .map {
                // Results are first ordered by questionIndex and then passed, with the paper's id
                // order, to the same TopicUtils.sortByQuestionId call used on the cached path.
                val sortedBeanList = it.sortedWith(Comparator { a, b -> compareValues(a.questionIndex, b.questionIndex) })
                val sortQuestionBeanList = TopicUtils.sortByQuestionId(topicIds.toList(), sortedBeanList)

                val resList = ArrayList<ResourceBean>()
                // A null result from the sort helper produces an empty list.
                sortQuestionBeanList?.forEach {
                    val one = ResourceBean()
                    one.questionBean = it
                    resList.add(one)
                }
                resList
            }
            .flowOn(Dispatchers.IO)
    }
    private fun requestQuestion(topicInfo: PaperQuestionInfoBean, questionIds: Set<String>): Flow<List<QuestionBean>>{
        val apiRequest = getApiRequestWithTiKuService(HttpRequestMethod.POST, "/api/v4/questions/queryQuestions")
            .setParams(QuestionListReq(questionIds.toMutableSet()))
        val type: Type = object : TypeToken<List<QuestionBean>>() {}.type
        // The request body carries the whole id set, so one call fetches every question of the
        // paper.
        return flow { emit(ApiRequestHelper.sendAsSuspend<List<QuestionBean>>(apiRequest, type)) }
            .catchXhNetTip("获取题目数据失败")
            .map {
                val topicsScoreMap =  topicInfo.topicInfoMap
                // Stems are decrypted before the save on the last lines, so cached questions
                // already hold the decrypted text.
                it.forEach { question ->
                    question.stemContent = TopicHelper.decrypt(question.stemContent)
                    //处理填空题分值
                     val answerFiles = question.answerFiles
                     val loadsBean =  topicsScoreMap[question.questionId]
                    // A question with no map entry gets 0.0 and therefore uses the network scores.
                    var score = loadsBean?.score ?: 0.0
                    if(score > 0.0){//本地分值有效时按填空数平分，最后一空补足余数
                        if(!answerFiles.isNullOrEmpty()) {
                            val countAverage = ScoreUtil.average(score, answerFiles.size)
                            val lastIndex = answerFiles.size - 1
                            answerFiles.forEachIndexed { index, answerFile ->
                                answerFile.setBlankScore(if (lastIndex == index) score - countAverage * index else countAverage)
                            }
                        }
                    }else{//无有效本地分值时直接使用网络给的分值
                        answerFiles?.forEach { answerFile ->
                            answerFile.setBlankScore(answerFile.score.toDouble())
                        }
                        // With no valid local score, the question total comes from the server's
                        // totalScores instead.
                        score = question.totalScores.toDouble()
                    }
                    question.topicScore = score
                }
                // The list is saved after scores are assigned, so cached questions carry
                // topicScore and the blank scores.
                QuestionBeanDaoImpl.getInstance().save(it)
                it
            }
            .flowOn(Dispatchers.IO)
    }
    /*=================================================上传答案=============================================*/
    fun onSubmitDoQuestion(params: DoQuestionSubmitReq): Flow<SubmitQuestionBeanRes> {
        // The submit request body is the given DoQuestionSubmitReq, and the parsed
        // SubmitQuestionBeanRes is emitted as it is, with no local save.
        return checkUserId { userId ->
            val url = String.format("/api/v1/user/%s/submit", userId)
            val mRequest = getApiRequestWithAppService(
                HttpRequestMethod.POST,
                url
            ).setParams(params)
            val type: Type = object : TypeToken<SubmitQuestionBeanRes>() {}.type
            flow { emit(ApiRequestHelper.sendAsSuspend<SubmitQuestionBeanRes>(mRequest, type)) }
                .catchXhNetTip("上交做题失败")

        }
    }

}
