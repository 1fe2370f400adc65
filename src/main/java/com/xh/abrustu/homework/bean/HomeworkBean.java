/*
 * Carries two lists of homework beans, one for created and one for updated homework, plus an
 * isDelete int. It has accessors only and no null defaults, so either list can come back null.
 */
package com.xh.abrustu.homework.bean;

import java.util.List;

public class HomeworkBean {
    /**
     * Stored and returned as a raw int; this class gives its values no meaning.
     */
    private int isDelete;
    private List<HomeWorkResBean> createHomeWorkList;
    private List<HomeWorkResBean> updateHomeWorkList;

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public List<HomeWorkResBean> getCreateHomeWorkList() {
        return createHomeWorkList;
    }

    public void setCreateHomeWorkList(List<HomeWorkResBean> createHomeWorkList) {
        this.createHomeWorkList = createHomeWorkList;
    }

    public List<HomeWorkResBean> getUpdateHomeWorkList() {
        return updateHomeWorkList;
    }

    public void setUpdateHomeWorkList(List<HomeWorkResBean> updateHomeWorkList) {
        this.updateHomeWorkList = updateHomeWorkList;
    }
}
