/*
 * Contract for homework summary headers: it exposes the view, holds a click listener, and
 * refreshes the download and range state.
 */
package com.xh.abrustu.homework.ui.homeworkhead

import android.view.View

interface HomeworkHeadView {
    fun getView(): View

    var clickListener: OnSummaryClickListener?

    // 刷新下载的按钮的状态
    fun updateDownloadBtnStatus(bookDownloadStatus: Array<Boolean>)

    // 更新作业范围
    fun updateHomeworkRange()
}
