/*
 * Teacher-side operations that work across many student works at once. They read and save
 * handwriting by question, area, blank and type; read blanks that carry proof results or scores;
 * read reset revisions; and create new proof records. Many methods accept nullable collections and
 * return nullable lists, so callers must handle a null result.
 */
package com.xh.module.doquestion.question.api

import com.xh.module.doquestion.question.bean.HandwritingBean

/**
 * Extends the base service, so the single-key getHandwriting, getEmptyData and
 * getHandwritingFilePath stay available beside the multi-key overloads declared here.
 */
interface ITchDataService : IBaseDataService {
    /**
     * Takes a list of student work ids and, unlike the base version, may return null.
     */
    fun getEmptyData(studentWorkIds: List<String>): List<IEmptyData>?

    fun getResetStuWorkId(studentWorkIds: Set<String>?, questionId: String?): Set<String>?

    fun saveHandwriting(workKeys: Collection<String>?, questionId: String?, area: Int, emptyIndex: Int, handwritingType: Int, content: String?)

    /**
     * Uses the same filters as getHandwriting below, except emptyIndex, which this method does not
     * take.
     */
    fun getHandWritingAll(workKeys: Collection<String>?, questionId: String?, area: Int, handwritingType: Int): List<IHandwriting>?

    fun getHandwriting(workKeys: Collection<String>?, questionId: String?, area: Int, emptyIndex: Int, handwritingType: Int): List<IHandwriting>?

    fun getHandwritingFilePath(workKeys: List<String>, callback: IDataCallback<Map<String, String>>)

    /**
     * 教师批改
     * 保存手写笔记数据
     *
     * @param been
     */
    fun saveAll(been: List<HandwritingBean>?)
    /**
     * 学生自批和教师批改获取有分数的空
     *
     * @param studentWorkIds
     * @param questionId
     */
    fun getProofreadByTch(studentWorkIds: Set<String>?, questionId: String?): List<IEmptyData>?

    /**
     * 学生自批和教师批改获取有分数的空
     *
     * @param studentWorkIds stuWorkId,topScore
     * @param questionId
     */
    fun getProofreadByTch(studentWorkIds: Map<String, Int>?, questionId: String?): List<IEmptyData>?

    /**
     * 学生自批和教师批改获取有分数的空
     *
     * @param studentWorkIds
     */
    fun getProofreadByTch(studentWorkIds: List<String>): List<IEmptyData>?

    fun getTopicData(studentWorkIds: List<String>): Map<String, List<ITopicData>>?
    /**
     * 重选订正的数据
     * @param studentWorkIds
     * @param questionId
     */
    fun getResetReviseByTch(studentWorkIds: Collection<String>?, questionId: String?): List<IEmptyData>?

    fun getResetReviseByTch(studentWorkIds: Collection<String>?): List<IEmptyData>?

    fun getProofreadByTch(studentWorkIds: Set<String>?, questionId: String?, emptyIndex: Int?): List<IEmptyData>?

    fun createNewProofread(studentWorkIds: Collection<String>?, questionId: String?, emptyIndex: Int?, proofResult: Int, writeScore: Double?, writeScoreText: String?)
}
