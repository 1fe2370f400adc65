package com.xh.module.doquestion.question.data.write

import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.correct.QTStuInfo

/**
 *@describe: 定义一些所有子类需要公用的方法，即同一个逻辑的位置，允许有多个实现
 */
interface IWriteData {

    /**
     * 小题整体作答后，不同区域会有不同数据变化
     */
    fun onChangeByStuDoing(workKey: String, questionId: String, area: Int, entity: QTResultEntity, systemType: Int)

    /**
     * 学生按小题单独做完（小题整体，这里没有区域字段）
     */
    fun onChangeBySubsectionStuDoing(workKey: String, questionId: String, qtQuestion: QTQuestion?)

    /**
     * 老师按小题单独反馈
     */
    fun onChangeBySubsectionTchCorrect(workKey: String, questionId: String, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo)

    /**
     * 学生按小题修改作答
     */
    fun onChangeByStuRevise(workKey: String, questionId: String, area: Int, entity: QTResultEntity)

    /**
     * 老师评阅--子区域（少数题，例如完形亦或者客观映射的题）
     */
    fun onChangeByTchCorrect(workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo)

    /**
     * 老师修改评阅
     */
    fun onChangeByTchCorrectRevise(workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo)

    /**
     * 复习题重做评阅
     */
    fun onChangeByRepeatRevise(workKey: String, questionId: String, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo)

    /**
     * 老师评阅（只处理小题整体评阅，小题评阅数据）
     */
    fun onChangeByProof(workKey: String, questionId: String, area: Int, entity: QTResultEntity, vararg stuInfoArray: QTStuInfo)

    /**
     * 每次查看抄写题参考答案
     */
    fun onChangeByShowAnswerImage(workKey: String, questionId: String, area: Int, entity: QTResultEntity)

    /**
     * 参考答案图片边距变化
     */
    fun onChangeAnswerImgMargin(workKey: String, questionId: String, area: Int, entity: QTResultEntity)
}
