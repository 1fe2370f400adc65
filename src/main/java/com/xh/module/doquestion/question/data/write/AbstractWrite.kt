/*
 * Base for writers that react to student and teacher events on a question. Every IWriteData
 * callback here is an empty no-op, so subclasses override only the events they handle. Subclasses
 * get two helpers for the per-blank EmptyDataBean. The first fetches or creates the bean through
 * EmptyDataDaoImpl, passing emptyIndex before area. The second, updateEmptyData, applies a new
 * proof and score and returns null when nothing changed.
 */
package com.xh.module.doquestion.question.data.write

import android.text.TextUtils
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.question.bean.EmptyDataBean
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.correct.QTStuInfo
import com.xh.xhcore.common.http.strategy.LogUtils

/**
 *@describe: 写入数据的抽象类
 */
open class AbstractWrite : IWriteData {

    /**
     * 获取或自动生成小格数据bean
     */
    protected fun getEmptyDataBeanOrAutoCreate(workKey: String, questionId: String, area: Int, emptyIndex: Int): EmptyDataBean =
            EmptyDataDaoImpl.getEmptyDataBeanOrAutoCreate(workKey, questionId, emptyIndex, area)

    /**
     * 再次更新小格判分数据至缓存
     */
    protected fun updateEmptyData(emptyData: EmptyDataBean, proof: Int, correctScore: String?,
                                  score: Double): EmptyDataBean? {
        val tchProof: Int? = emptyData.tchProof
        // An update happens when no proof is stored yet, the proof differs, or the score text
        // differs (two nulls count as equal). For example, with stored proof 1 and text "2", proof
        // 1 with "3" updates. Proof 1 with "2" returns null even if the numeric score differs.
        if (tchProof == null || tchProof != proof || !TextUtils.equals(correctScore, emptyData.writeScoreText)) {
            emptyData.tchProof = proof
            // Score -1.0 clears the written score. A changed proof with the stored score text
            // keeps that score.
            if (score == -1.0) {
                // Clears both the numeric and the text score, so a later call with the same proof
                // and a null correctScore counts as unchanged.
                emptyData.writeScore = null
                emptyData.writeScoreText = null
            } else {
                emptyData.writeScore = score
                emptyData.writeScoreText = correctScore
            }
            // Returns the same bean, changed in place; nothing here saves it, so persisting it is
            // left to the caller.
            return emptyData
        } else return null
    }

    /**
     * 小题整体作答后，不同区域会有不同数据变化(先不考虑作答换不同区域的情况)
     */
    override fun onChangeByStuDoing(workKey: String, questionId: String, area: Int, entity: QTResultEntity, systemType: Int) {
    }

    /**
     * 学生按小题单独做完
     */
    override fun onChangeBySubsectionStuDoing(workKey: String, questionId: String, qtQuestion: QTQuestion?) {
    }

    /**
     * 老师按小题单独反馈
     */
    override fun onChangeBySubsectionTchCorrect(workKey: String, questionId: String, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo) {
    }

    /**
     * 学生按小题修改作答
     */
    override fun onChangeByStuRevise(workKey: String, questionId: String, area: Int, entity: QTResultEntity) {
    }

    /**
     * 老师评阅--子区域（少数题，例如完形亦或者客观映射的题）
     */
    override fun onChangeByTchCorrect(workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo) {
    }

    /**
     * 老师修改评阅
     */
    override fun onChangeByTchCorrectRevise(workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo) {
    }

    /**
     * 复习题重做评阅
     */
    override fun onChangeByRepeatRevise(workKey: String, questionId: String, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo) {
    }

    /**
     * 每次查看抄写题参考答案
     */
    override fun onChangeByShowAnswerImage(workKey: String, questionId: String, area: Int, entity: QTResultEntity) {
    }

    /**
     * 老师评阅（只处理小题整体评阅，小题评阅数据）
     */
    override fun onChangeByProof(workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo) {
    }

    override fun onChangeAnswerImgMargin(workKey: String, questionId: String, area: Int, entity: QTResultEntity) {
    }

    /**
     * All subclasses log under the AbstractWrite tag; a null workKey is printed as "null".
     */
    protected fun writeLog(workKey:String?, content: String) {
        LogUtils.i("AbstractWrite", "workKey is：$workKey , content is：$content")
    }
}
