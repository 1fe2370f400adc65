/*
 * Holds a student id, a type, a name, an update time and a list of subject ids. Every setter
 * returns this, so an instance can be built in one chain.
 */
package com.xh.common.http.requestBean;

import java.util.List;

public class GetUserInfoReqBean {
    private int studentId;
    private int type;

    private String name;
    private long updateTime;
    /**
     * Stored by reference and returned as is, so it is null until set, and later changes to the
     * caller's list show through the getter.
     */
    private List<Integer> subjectIdList;

    public int getStudentId() {
        return studentId;
    }

    public GetUserInfoReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public int getType() {
        return type;
    }

    public GetUserInfoReqBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public GetUserInfoReqBean setName(String name) {
        this.name = name;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public GetUserInfoReqBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public List<Integer> getSubjectIdList() {
        return subjectIdList;
    }

    public GetUserInfoReqBean setSubjectIdList(List<Integer> subjectIdList) {
        this.subjectIdList = subjectIdList;
        return this;
    }
}
