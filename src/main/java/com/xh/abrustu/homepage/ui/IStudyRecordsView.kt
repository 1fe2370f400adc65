/*
 * Callbacks the study-records presenter drives: the header summary, refresh and paged loading of
 * StudyRecordBean lists, a tips dialog, and feedback on upload results.
 */
package com.xh.abrustu.homepage.ui

import com.xh.common.base.IBasicView
import com.xh.common.bean.StudyRecordBean

interface IStudyRecordsView : IBasicView {

    fun setRecordStartTime(timeOnline: Long, count: Int)
    fun hideRecordStartTime()
    fun onRefreshComplete()
    fun onLoadMoreFailed()
    fun setDataList(studyRecordList: List<StudyRecordBean>)
    fun addDataList(data: List<StudyRecordBean>)
    fun showTipsDialog()
    fun onUploadSuccess()
    fun onUploadFailed()
}
