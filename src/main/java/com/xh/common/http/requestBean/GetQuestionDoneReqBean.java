/*
 * Holds an update time plus page and pageSize paging values; all three setters return this so they
 * can be chained.
 */
package com.xh.common.http.requestBean;

public class GetQuestionDoneReqBean {
    private long updateTime;
    /**
     * Page and pageSize both start at 0, unlike the beans here whose pageSize starts at 10.
     */
    private int page;
    private int pageSize;

    public long getUpdateTime() {
        return updateTime;
    }

    public GetQuestionDoneReqBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getPage() {
        return page;
    }

    public GetQuestionDoneReqBean setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GetQuestionDoneReqBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
