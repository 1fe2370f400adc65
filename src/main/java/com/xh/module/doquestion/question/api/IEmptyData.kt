/*
 * Describes one blank of a question within a student work, located by questionId, area and
 * emptyIndex. It carries revise flags, the emend state, proof marks from student or teacher, the
 * teacher's written score and the answer image offsets. Most fields are nullable, so readers must
 * treat a missing value separately from false or zero.
 */
package com.xh.module.doquestion.question.api

/**
 * 空（包括订正空）相关数据
 */
interface IEmptyData {

    /**
     * 学生自批订正时使用的字段：是否正在做学生自批订正
     */
    val isExistDoing: Boolean?

    /**
     * 教师批改会使用下面的字段：是否存在学生重做
     */
    val isExistRevise: Boolean?

    /**
     * emendState: 纠正状态，仅教师批改存在
     * 0-未纠正, 1-正确的, 2-已纠正, 3-错误的
     */
    var emendState: Int
    val isRestRevise: Boolean?
    val isLocalRevise: Boolean?

    var answerImgLeftMargin: Int?
    var answerImgTopMargin: Int?
    /**
     * area:空域（顶部、选项）
     */
    val area: Int
    /**
     * emptyIndex：空索引，从0开始
     */
    val emptyIndex: Int
    val isShowBoard: Boolean?
    /**
     * 是否展示图片(现在只有填空题使用)
     */
    val isShowImage: Boolean?

    val questionId: String

    /**
     * Writable, unlike questionId, so the holder can set which student work this blank belongs to.
     */
    var studentWorkId: String
    /**
     * 学生自批判断对错：1:有下划线，0:无下划线(特殊)
     */
    var stuProof: Int?
    /**
     * 教师批改判断对错：0:有下划线(错)，1:无下划线(对)
     */
    var tchProof: Int?
    /**
     * 教师批改填写的分数
     */
    var writeScore: Double?
    /**
     * 教师批改填写的分数
     */
    var writeScoreText: String?
}
