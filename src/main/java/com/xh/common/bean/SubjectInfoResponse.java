/*
 * Response bean describing one subject: counts of deleted books and unfinished homework, status,
 * hp, subject id, two string lists and two book lists. Every getter replaces a null field with a
 * default, 0 for Integer fields and a new empty ArrayList for lists, and stores that default back
 * in the field. Reads therefore never return null, and later reads return the same instance. The
 * setters accept null, which the next get turns back into the default.
 */
package com.xh.common.bean;

import com.xh.common.db.tableBean.BookBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectInfoResponse {
    /**
     * Holds a list of strings, not a number.
     */
    private List<String> commonlyBookCount;
    private Integer deleteBookCount;
    private Integer hp;
    private Integer status;
    private Integer subjectId;
    private List<String> unCommonlyBookCount;
    private Integer unFinishHomeWorkCount;
    private List<BookBean> bookStudentResponseList;
    private List<BookBean> topBookDtoList;

    public List<String> getCommonlyBookCount() {
        if (commonlyBookCount == null) {
            commonlyBookCount = new ArrayList<>();
        }
        return commonlyBookCount;
    }

    public void setCommonlyBookCount(List<String> commonlyBookCount) {
        this.commonlyBookCount = commonlyBookCount;
    }

    public Integer getDeleteBookCount() {
        // Writing the default back means a read changes the object: once read, this field holds 0
        // rather than null if the bean is serialized afterwards.
        if (deleteBookCount == null) {
            deleteBookCount = 0;
        }
        return deleteBookCount;
    }

    public void setDeleteBookCount(Integer deleteBookCount) {
        this.deleteBookCount = deleteBookCount;
    }

    public Integer getHp() {
        if (hp == null) {
            hp = 0;
        }
        return hp;
    }

    public void setHp(Integer hp) {
        this.hp = hp;
    }

    public Integer getStatus() {
        if (status == null) {
            status = 0;
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSubjectId() {
        if (subjectId == null) {
            subjectId = 0;
        }
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public List<String> getUnCommonlyBookCount() {
        if (unCommonlyBookCount == null) {
            unCommonlyBookCount = new ArrayList<>();
        }
        return unCommonlyBookCount;
    }

    public void setUnCommonlyBookCount(List<String> unCommonlyBookCount) {
        this.unCommonlyBookCount = unCommonlyBookCount;
    }

    public Integer getUnFinishHomeWorkCount() {
        if (unFinishHomeWorkCount == null) {
            unFinishHomeWorkCount = 0;
        }
        return unFinishHomeWorkCount;
    }

    public void setUnFinishHomeWorkCount(Integer unFinishHomeWorkCount) {
        this.unFinishHomeWorkCount = unFinishHomeWorkCount;
    }

    public List<BookBean> getBookStudentResponseList() {
        // The created list is kept, so items added to the returned list stay attached to this
        // response.
        if (bookStudentResponseList == null) {
            bookStudentResponseList = new ArrayList<>();
        }
        return bookStudentResponseList;
    }

    public void setBookStudentResponseList(List<BookBean> bookStudentResponseList) {
        this.bookStudentResponseList = bookStudentResponseList;
    }

    public List<BookBean> getTopBookDtoList() {
        if (topBookDtoList == null) {
            topBookDtoList = new ArrayList<>();
        }
        return topBookDtoList;
    }

    public void setTopBookDtoList(List<BookBean> topBookDtoList) {
        this.topBookDtoList = topBookDtoList;
    }
}
