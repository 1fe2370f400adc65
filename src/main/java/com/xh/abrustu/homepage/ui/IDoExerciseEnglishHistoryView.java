/*
 * View contract for a paged history of English exercise records: a first page, appended pages, an
 * end-of-list signal, and removal of one record or of un-uploaded games given as integers.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.StudentEnglishGameBean;

import java.util.List;

public interface IDoExerciseEnglishHistoryView extends IBasicView {
    void refreshPage(List<StudentEnglishGameBean> data);

    void refreshPageMore(List<StudentEnglishGameBean> data);

    void loadMoreEnd();

    void removeData(StudentEnglishGameBean item);

    void refreshPageWhenUploaded();

    void removeUnUploadGame(List<Integer> removeList);
}
