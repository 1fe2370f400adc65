/*
 * Holds per-subject figures for a student along with a list of top books and a flag kept next to
 * that list. The Integer fields stay null until they are set, unlike the book list, which its
 * getter creates on first read.
 */
package com.xh.common.bean;

import com.xh.common.db.tableBean.BookBean;

import java.util.ArrayList;
import java.util.List;

public class StudentSubjectDto {
    private Integer commonlyBookCount;

    private Integer subjectId;

    private Integer unFinishHomeWorkCount;

    private List<BookBean> topBookDtoList;

    private boolean topBookResetSign;

    public Integer getCommonlyBookCount() {
        return commonlyBookCount;
    }

    public void setCommonlyBookCount(Integer commonlyBookCount) {
        this.commonlyBookCount = commonlyBookCount;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getUnFinishHomeWorkCount() {
        return unFinishHomeWorkCount;
    }

    public void setUnFinishHomeWorkCount(Integer unFinishHomeWorkCount) {
        this.unFinishHomeWorkCount = unFinishHomeWorkCount;
    }

    public List<BookBean> getTopBookDtoList() {
        // The new list is stored in the field, so items a caller adds to the returned list stay in
        // this object and show up on later reads.
        if (topBookDtoList == null) {
            topBookDtoList = new ArrayList<>();
        }
        return topBookDtoList;
    }

    public void setTopBookDtoList(List<BookBean> topBookDtoList) {
        this.topBookDtoList = topBookDtoList;
    }

    public boolean isTopBookResetSign() {
        return topBookResetSign;
    }

    public void setTopBookResetSign(boolean topBookResetSign) {
        this.topBookResetSign = topBookResetSign;
    }
}
