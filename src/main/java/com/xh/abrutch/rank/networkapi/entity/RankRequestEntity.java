/*
 * Field holder for a rank request, written only through setters; classIds is the only field with a
 * getter.
 */
package com.xh.abrutch.rank.networkapi.entity;

public class RankRequestEntity {
    private int userId;
    private int schoolId;
    /**
     * sortBy is boxed, so it stays null until it is set, while the int fields default to 0.
     */
    private Integer sortBy;
    private int mode;
    private int studentId;
    private int type;
    private String gradeId;
    private String classIds;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSortBy(Integer sortBy) {
        this.sortBy = sortBy;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }
}
