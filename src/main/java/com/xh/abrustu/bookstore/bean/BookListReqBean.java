/*
 * Holds the filters of a book list query (grade, subject, package name, school and teacher ids).
 * Callers can only write them, since the class has setters and no getters.
 */
package com.xh.abrustu.bookstore.bean;

public class BookListReqBean {
    private int gradeId;
    private int subjectId;
    private String packageName;
    private String schoolId;
    private int[] teacherIdList;

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show here.
     */
    public void setTeacherIdList(int[] teacherIdList) {
        this.teacherIdList = teacherIdList;
    }
}
