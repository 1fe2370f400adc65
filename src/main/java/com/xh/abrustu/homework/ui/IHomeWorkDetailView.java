/*
 * Declares the callbacks a homework-detail screen offers: show or hide progress, fill the title,
 * creation time and summary head, show or clear the list of attempt records after a successful or
 * failed load, restyle or hide the do-homework button, and switch on a redo mode.
 */
package com.xh.abrustu.homework.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface IHomeWorkDetailView extends IBasicView {
    void showProgressBar();

    void hideProgressBar();

    void updateHomeworkRange();

    void setHomeworkTitle(String title);

    void setDownloadButtonVisibility(boolean[] data);

    void showGrayHead();

    void setCreateTime(String time);

    void onRefreshHomeWorkQuestionListSuccess(List<StudentGameBean> list);

    void onRefreshHomeWorkQuestionListFailed(RequestFailBean bean, List<StudentGameBean> list);

    void onNoDoingHomeWorkRecord();

    void removeEmptyView();

    void refreshDoHomeWork(boolean unDone, String title);

    void setDoHomeWorkLayoutVisible(boolean visible);

    void refreshPageWhenUploaded();

    void setRedoMode();
}
