/*
 * View contract for a paged exercise history: first and further pages, end of paging, time and
 * range text updates, removal of un-uploaded games, and a refresh after upload.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

public interface IDoExerciseHistoryView extends IBasicView {
    void refreshPage(List<StudentGameBean> data);

    void refreshPageMore(List<StudentGameBean> data);

    void loadMoreEnd();

    void updateStartEndTime();

    void removeUnUploadGame(List<Integer> removeList);

    void updateRangeText(String s);

    void refreshPageWhenUploaded();
}
