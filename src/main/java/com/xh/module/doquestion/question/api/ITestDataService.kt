/*
 * Reads test data for a student work scoped under a master student work. It returns blanks, topic
 * data, in-progress handwriting for given questions, and a handwriting image path delivered
 * through a callback. It does not extend IBaseDataService.
 */
package com.xh.module.doquestion.question.api

interface ITestDataService {

    /**
     * 学生自批和教师批改获取有分数的空
     *
     * @param masterStuWorkId
     * @param studentWorkId
     */
    fun getEmptyData(masterStuWorkId: String, studentWorkId: String): List<IEmptyData>?

    fun getTopicData(masterStuWorkId: String, studentWorkId: String): List<ITopicData>?

    /**
     * 获取做题手写笔记的数据,根据卷子的唯一id和题目id去取
     */
    fun getHandwritingByStuDoing(masterStuWorkId: String, studentWorkId: String, questionIds: Collection<String>): List<IHandwriting>?

    fun getHandwritingFilePath(masterWorkKey: String, workKey: String, callback: IDataCallback<String>)
}
