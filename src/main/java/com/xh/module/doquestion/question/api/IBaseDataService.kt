/*
 * Declares the data operations shared by the student and teacher services. These cover reading
 * handwriting and blank data, getting a handwriting image path through a callback, and three
 * deletions keyed by work key.
 */
package com.xh.module.doquestion.question.api

interface IBaseDataService {
    fun getHandwriting(workKeys: Set<String>): List<IHandwriting>

    fun getEmptyData(studentWorkId: String): List<IEmptyData>

    fun getHandwritingFilePath(workKey: String, callback: IDataCallback<String>)

    /**
     * 删除work相关所有的数据
     *
     * @param workKeys
     */
    fun deleteData(workKeys: Collection<String>, isTchCorrect: Boolean?)

    /**
     * 删除所有的题目答题数据(原题的和订正用的题)
     *
     * @param workKeys
     */
    fun deleteAllCorrectData(workKeys: Collection<String>, isTchCorrect: Boolean?)

    /**
     * 删除所有的题目订正相关数据
     *
     * @param workKeys
     */
    fun deleteReviseData(workKeys: Collection<String>, isTchCorrect: Boolean?)
}
