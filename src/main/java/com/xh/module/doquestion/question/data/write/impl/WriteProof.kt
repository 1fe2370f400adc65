/*
 * Records a manual proofreading result for one blank. It loads or creates the blank's record and
 * overwrites the student proof mark and the score, keeping both the score text and its numeric
 * form. tchProof is left untouched. The record is then always saved and logged.
 */
package com.xh.module.doquestion.question.data.write.impl

import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.question.data.write.AbstractWrite
import com.xh.module.doquestion.utils.NumberUtil
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.correct.QTStuInfo

/**
 * 一级校对ui状态缓存，校对后的缓存
 *
 */
class WriteProof : AbstractWrite() {
    private val tag = WriteProof::class.java.simpleName
    override fun onChangeByProof(
        workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo
    ) {

//        强制覆盖
        val score = entity.correctScore
        val emptyDataBean = getEmptyDataBeanOrAutoCreate(workKey, questionId, area, entity.index)
        //【覆盖】学生校对标识（人为校对）
        emptyDataBean.stuProof = entity.proofreadResult.toInt()
        // 【不变】老师校对标识
//        原始score
        emptyDataBean.writeScoreText = score
        // writeScoreText keeps the text as given, and writeScore holds its numeric form, with 0.0
        // passed as the default.
        emptyDataBean.writeScore = NumberUtil.toDouble(score, 0.0)
        //覆盖写入
        EmptyDataDaoImpl.saveData(emptyDataBean)
        // The blank number is logged 1-based, so emptyIndex 0 appears as 【1】.
        writeLog(
            workKey,
            "$tag【onChangeByProof()】保存校对结果：" +
                    "\r\n题目：$questionId，第【${emptyDataBean.emptyIndex + 1}】空，" + "校对结果：tchProof：【${emptyDataBean.tchProof}】，stuProof：【${emptyDataBean.stuProof}】"
        )
    }


}
