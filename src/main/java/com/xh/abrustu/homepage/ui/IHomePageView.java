/*
 * View contract for the home page, through which a presenter pushes the student's profile figures,
 * the subject list, badge and statistics text, swipe-refresh and empty states, and the
 * batch-download flow from service binding through progress, failure and disk-space dialogs. It
 * also reads values back from the view: the hosting Activity, whether a forced update is set, and
 * the subject list the adapter currently holds.
 */
package com.xh.abrustu.homepage.ui;

import android.app.Activity;

import com.xh.abrustu.ancient.bean.AncientWeekFinishPopBean;
import com.xh.abrustu.batchdownload.BatchDownloadBindCallback;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.common.base.IBasicView;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.db.tableBean.AncientInfoDto;
import com.xh.common.db.tableBean.BookBean;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface IHomePageView extends IBasicView {
    void setEnergyNum(int num);
    void setName(String name);
    void setTaskScore(Long score);
    void setCreditRating(int rating);
    void refreshPage(List<StudentSubjectDto> subjects);
    void notifyAllData();
    void notifyHead(AncientInfoDto ancientInfoDto);
    void loadBadge(String unReadCount);
    void setTopicNumStatistics(String content);

    Activity getActivity();

    void setBatchDownload(int category, int count);

    void setJudgePortraits();

    void showAncientWeekFinishDialog(AncientWeekFinishPopBean ancientWeekFinishPopBean);

    void setTodayNum(int todayNum);
    boolean isForceUpdate();
    void hideSwipeRefreshView();
    void showSwipeRefreshView();
    void setPraiseCount(Integer praiseCount);
    void notifyItemChange(int position);
    void notifyItemRemove(int position);
    void showEmptyView(boolean refresh, String error);

    /**
     * Unlike the setters, this returns data from the view, so a presenter can read the subjects
     * already shown before it notifies a change or removal by position.
     */
    List<StudentSubjectDto> getAdapterList();

    void bindBatchDownloadService(BatchDownloadBindCallback batchDownloadBindCallback);
    void initBatchDownloadProgressDialog(List<BookBean> allBookList);
    /**
     * The results come as a ConcurrentHashMap of BatchDownloadResult keyed by string, which
     * permits concurrent writes while the view reads it.
     */
    void updateBatchDownloadProgressDialog(List<BookBean> books,ConcurrentHashMap<String, BatchDownloadResult> result);
    void showBatchDownloadFailureDialog();
    void showDiskSpaceNotEnoughDialog();
    void showBatchDownloadingDialog();
    void showBatchDownloadDialog(String packageChapterAllDownloadStr);
    void showAddBookToDownloadTaskToast();
    void notifyBatchDownloadingProgress(String bookId);
    void notifyBatchProgressAll(String percent);
    void showCanNotDoExerciseDialog3();
}
