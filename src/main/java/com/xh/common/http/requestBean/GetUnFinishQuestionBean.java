/*
 * Holds a single long update time, 0 until set; setUpdateTime returns this for chaining.
 */
package com.xh.common.http.requestBean;



public class GetUnFinishQuestionBean {
    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public GetUnFinishQuestionBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
