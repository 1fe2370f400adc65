/*
 * Callbacks for clicks on the summary header's download button and assignment range.
 */
package com.xh.abrustu.homework.ui.homeworkhead

interface OnSummaryClickListener {
    fun onDownloadBtnClick()

    fun onHomeworkAssignRangeClick()
}
