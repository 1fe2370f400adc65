/*
 * Contract for the homework list's data source: refreshing from a request bean, loading history
 * and new homework by from/till bounds, computing those bounds for load-more and refresh,
 * reporting a homework's file download status, and disposing resources.
 */
package com.xh.abrustu.homework.model;

import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.homework.bean.HomeWorkListReqBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.base.IBaseModel;

public interface IHomeWorkModel extends IBaseModel {

    void refreshHomeWorkList(HomeWorkListReqBean bean);

    void loadHistoryHomeWork(long fromId, long tillId, boolean isRefresh);

    void loadNewHomeWork(long fromId, long tillId, boolean isRefresh);

    long[] getLoadMoreHomeworkTimes(boolean isRefresh);

    long[] getRefreshHomeworkTimes(boolean isRefresh);

    void dispose();

    FileDownloadStatus getHomeworkFileDownloadStatus(HomeWorkResBean bean);
}
