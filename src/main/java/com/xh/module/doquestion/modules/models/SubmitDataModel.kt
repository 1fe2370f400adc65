/*
 * Gathers a paper's locally saved student answers, scores the non-objective ones from area-2
 * marking data, and submits them through a callback. start calls readData, which groups the
 * marking entries by a work-and-question key, writes each non-objective answer's handwriting to a
 * file and, when there are files, uploads them in one batch. On upload success the returned URLs
 * are written into each answer's stuReply. getSubmitParams then adds number and score from
 * resourceBeanList and wraps everything in a DoQuestionSubmitReq. The maps built in readData are
 * captured by the upload listeners, so the listeners see the scores already set on each answer.
 */
package com.xh.module.doquestion.modules.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.base.BaseRequestModel
import com.xh.module.doquestion.base.RequestCallback
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.bean.StudentQuestionBean
import com.xh.module.doquestion.bean.req.DoQuestionSubmitReq
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl
import com.xh.module.doquestion.db.impl.StudentQuestionDaoImpl
import com.xh.module.doquestion.manager.FileManager
import com.xh.module.doquestion.modules.ui.TopicUtils
import com.xh.module.doquestion.question.api.ApiWidgetQuestion
import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.utils.FileUtils
import com.xh.module.doquestion.utils.NumberUtil
import com.xh.module.doquestion.utils.UuidUtil
import com.xh.questiontype.bean.QTResultEntity
import com.xh.xhcore.common.http.strategy.LogUtils

class SubmitDataModel(paperId: String, userId: Long, resourceBeanList: List<ResourceBean>?, mCallback: RequestCallback<DoQuestionSubmitReq>?) :
    BaseRequestModel() {

    /**
     * Created once per model, so every request this instance builds carries the same localId.
     */
    private val mLocalId = UuidUtil.createLocalId()
    private val mCallback = mCallback
    private val paperId: String
    private val userId: Long
    private val resourceBeanList: List<ResourceBean>?

    private val gson: Gson by lazy { Gson() }

    /**
     * Serializes with an explicit list type so Gson keeps the QTResultEntity element type; a null
     * list gives null rather than a JSON string.
     */
    private fun toJson(list: List<QTResultEntity>?): String? {
        return list?.let {
            gson.toJson(it, object : TypeToken<List<QTResultEntity>>() {
            }.type)
        }
    }

    /**
     * Reads the stored answer back as a typed list so its entities can be edited and then
     * re-serialized with toJson.
     */
    private fun fromJson(structStr: String?): List<QTResultEntity>? {
        var list: List<QTResultEntity>? = null

        list = gson.fromJson<List<QTResultEntity>>(
            structStr,
            object : TypeToken<List<QTResultEntity>>() {
            }.type
        )
        return list
    }

    init {
        this.paperId = paperId
        this.userId = userId
        this.resourceBeanList = resourceBeanList
    }

    fun start() {
        readData()
    }

    private fun readData() {
        // 1.读取本地数据库的作业
        val stuHwFileMap = linkedMapOf<String, String>()
        val fileList = mutableListOf<String>()
        // Holds the marking entries for each studentWorkId_questionId key; only entries with area
        // 2 are collected.
        val emptyDataMap = linkedMapOf<String, MutableList<IEmptyData>?>()
        val stuQuestionMap = linkedMapOf<String, StudentQuestionBean>()
        getEmptyData(paperId)?.let {
            it.filter { emptyData ->
                emptyData.area == 2
            }.forEach { emptyData ->
                val key = getStuQuestionKey(emptyData.studentWorkId, emptyData.questionId)
                // Creates the list the first time a key is seen and appends to it afterwards, so
                // entries sharing a key accumulate rather than overwrite.
                var emptyDataList = emptyDataMap[key]
                if (emptyDataList == null) {
                    emptyDataList = mutableListOf()
                }
                emptyDataList.add(emptyData)
                emptyDataMap[key] = emptyDataList
            }
        }

        StudentQuestionDaoImpl.getInstance().queryStudentQuestionBeans(paperId)?.let {
            it.forEach {
                val paperId = it.workKey
                val questionId = it.questionId
                // Builds the key from workKey, not from the constructor paperId; it must equal
                // studentWorkId in emptyDataMap and paperId in getSubmitParams for the entries to
                // line up.
                val key = getStuQuestionKey(paperId, questionId)
                stuQuestionMap[key] = it
                val structStr = it.studentAnswer
                val isObjectiveQuestion = TopicUtils.isObjectiveQuestion(it.questionSystemType)
                if (!isObjectiveQuestion) {
                    val emptyDataList = emptyDataMap[key]
                    var totalScore: Double = 0.0
                    // Starts at 1 and changes only when a scored entry has a stuProof other than
                    // 1; the last such entry wins. Example: entries with stuProof 3 then 1 give 2,
                    // a null stuProof also gives 2, and no scored entries leave proof 1 with score
                    // 0.0.
                    var proof: Int = 1
                    emptyDataList?.forEach { data ->
                        val judgeScore = data.writeScore
                        val judgeScoreText = data.writeScoreText
                        if (judgeScore != null || judgeScoreText != null) {
                            val currentProof = data.stuProof ?: 2
                            // A numeric writeScore takes precedence; otherwise the text is
                            // converted with 0.0 passed as the fallback. Example: two entries with
                            // writeScore 2.0 and 1.5 total 3.5.
                            if (judgeScore != null) {
                                totalScore += judgeScore
                            } else {
                                totalScore += NumberUtil.toDouble(judgeScoreText, 0.0)
                            }
                            // proof 1 leaves the result unchanged, 3 is counted as 2
                            if (currentProof != 1) {
                                proof = if (currentProof != 3) currentProof else 2
                            }
                        }
                    }
                    it.proof = proof
                    it.score = totalScore
                    // The single summed score is also sent as a one-element list.
                    it.studentScoreList = mutableListOf<Double>().apply {
                        add(totalScore)
                    }

                    //不是客观题的笔迹 转换并加入队列上传
                    val filePath = FileManager.writeHandWrite2File(it.workKey, structStr)
                    fileList.add(filePath)
                    stuHwFileMap[key] = filePath
                }
            }
        }
        // Papers with only objective answers, or with no stored answers, skip the upload and
        // succeed at once.
        if (fileList.isNotEmpty()) {
            FileManager.uploadMultiBatch(fileList).setSaveOfSuccess(false)
                .setOnSuccessListener { filePathUrlMap ->
                    LogUtils.i(TAG, "作业文件上传成功，更新学生做题的笔迹文件地址")
                    stuHwFileMap.forEach { (key, filePath) ->
                        val filePathUrl = filePathUrlMap[filePath]
                        stuQuestionMap[key]?.let {
                            val isObjectiveQuestion = TopicUtils.isObjectiveQuestion(it.questionSystemType)
                            if (!isObjectiveQuestion) {
                                val stuAnswerStruct: List<QTResultEntity>? = fromJson(it.studentAnswer)
                                stuAnswerStruct?.let { struct ->
                                    struct.forEach { entity ->
                                        entity.stuReply = filePathUrl
                                    }
                                    it.studentAnswer = toJson(struct)
                                }
                            }
                        }
                    }
                    // Built after the URLs are written, so the request carries the updated
                    // studentAnswer strings.
                    val stuQuestionList = getSubmitParams(stuQuestionMap)
                    // Only paths present in the upload result are deleted.
                    filePathUrlMap.keys.forEach {
                        //删除已经上传成功的文件
                        FileUtils.deleteFile(it)
                    }
                    mCallback?.callbackSuccess(stuQuestionList)
                }.setOnProgressListener { progress, speed ->
                    val startTime = System.currentTimeMillis()
                    var factor = (System.currentTimeMillis() - startTime).div(500)
                    if (factor >= 50) {
                        factor = 49
                    }
                    mCallback?.callbackProgress((35 + factor).toInt(), speed)
                }.setOnFailedListener { _, msg ->
                    DoWorkStateDaoImpl.setCurrentDoWorkType(paperId, 14)
                    LogUtils.i(TAG, "作业文件上传失败 msg is：$msg")
                    mCallback?.callbackFail(msg)
                }.startSync()
        } else {
            LogUtils.i(TAG, "没有需要上传的作业文件")
            val stuQuestionList = getSubmitParams(stuQuestionMap)
            mCallback?.callbackSuccess(stuQuestionList)
        }
    }

    /**
     * Joins the two ids with an underscore; readData and getSubmitParams must build keys the same
     * way for their lookups to match.
     */
    private fun getStuQuestionKey(paperId: String, questionId: String): String {
        return "${paperId}_$questionId"
    }

    /**
     * 构建提交参数。
     */
    private fun getSubmitParams(stuQuestionMap: Map<String, StudentQuestionBean>): DoQuestionSubmitReq {
        // Adds the display number and topicScore to matching answers; title resources and
        // questions without a stored answer are skipped.
        resourceBeanList?.let {
            it.forEach { resource ->
                if (!resource.isTitle()) {
                    val questionId = resource.questionId
                    val key = getStuQuestionKey(paperId, questionId)
                    val stuQuestionBean = stuQuestionMap[key] ?: return@forEach
                    stuQuestionBean.number = resource.number
                    stuQuestionBean.questionScore = resource.topicScore.toString()
                }
            }
        }
        val params = DoQuestionSubmitReq()
        params.paperId = paperId
        params.studentId = userId
        params.localId = mLocalId
        // Sends every stored answer, including objective ones and ones that no resource matched.
        params.stuAnswerList = stuQuestionMap.values.toMutableList()
        return params
    }

    private fun getEmptyData(studentWorkId: String): List<IEmptyData>? {
        return ApiWidgetQuestion.getInstance().stuDataService.getEmptyData(studentWorkId)
    }

    companion object {
        private const val TAG = "SubmitDataModel"
    }
}
