/*
 * Declares the data operations behind study records: paging record lists from the server, fetching
 * one game's data, saving game and question data locally per book type, reading game nodes by kId,
 * finding a homework's uploaded game local ids, and reading local records. Remote results arrive
 * through listener or callback objects, while the local saves and reads return directly.
 */
package com.xh.abrustu.homepage.model

import com.xh.abrustu.homepage.model.impl.StudyRecordsModel
import com.xh.common.bean.StudyRecordBean
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.http.RequestCallBack
import com.xh.common.listener.AbstractOnApiListener

interface IStudyRecordsModel {

    /**
     * 请求学习记录数据
     */
    fun requestStudyRecordList(
        page: Int,
        pageSize: Int,
        listener: StudyRecordsModel.RecordsResponseCallback
    )

    /**
     *请求对应游戏的数据
     */
    fun requestStudentGame(gameId: String, listener: AbstractOnApiListener<StudentGameBean>)

    /**
     *存储游戏数据在本地
     */
    fun saveGameData(data: StudentGameBean, bookType: Int): Boolean

    /**
     *存储游戏题目数据在本地
     */
    fun saveGameQuestions(bookType: Int, data: StudentGameBean)

    /**
     *根据kid获取对应游戏的节点
     */
    fun getGameNodes(kId: Long): List<String>?

    /**
     *getHomeworkUploadedGameLoacalId
     */
    fun getHomeworkUploadedGameLoacalIds(
        homeWorkId: String,
        callback: RequestCallBack.HttpCallBack
    )

    /**
     * Takes the same bookType argument as the save methods, alongside the game bean to remove.
     */
    fun deleteOneGameBean(studentGameBean: StudentGameBean, bookType: Int)

    /**
     * 获取保存在本地的学习记录列表
     */
    fun getLocalData(): List<StudyRecordBean>

}
