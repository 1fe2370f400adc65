/*
 * Records which homework was deleted and when. Sorting a list of these puts the most recent
 * deletion first.
 */
package com.xh.abrustu.homework.bean;

/**
 *  作业删除记录的数据结构
 */
public class HomeWorkDeleteListBean implements Comparable<HomeWorkDeleteListBean>{

    private String homeWorkId;//作业id（删除的作业id）
    private long deleteTime;//作业删除时间

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    @Override
    public int compareTo(HomeWorkDeleteListBean homeWorkResBean) {
        // The arguments are swapped to give descending order: with this at 200 and the other at
        // 100, Long.compare(100, 200) is -1, so this sorts first.
        return Long.compare(homeWorkResBean.deleteTime, this.deleteTime);
    }
}
