/*
 * Holds grade, subject, term, student id, update time, class id, book version and student name.
 * Most numeric fields are boxed Integers with setter overloads taking int or Integer. Several
 * getters return int and unbox the field, so those fields must be set before they are read.
 */
package com.xh.common.http.requestBean;



public class KnowledgeGraphReqBean {
    /**
     * Each boxed field starts as null; getGrade, getSubjectId, getTerm, getStudentId and
     * getClassId unbox it, so they throw NullPointerException while it is null.
     */
    private Integer grade;
    private Integer subjectId;
    private Integer term;
    private Integer studentId;
    private long updateTime;

    private Integer classId;

    /**
     * GetBookVersion returns the Integer itself, so it yields null when unset instead of throwing.
     */
    private Integer bookVersion;

    private String studentName;

    public int getGrade() {
        return grade;
    }

    /**
     * With both overloads present, an int argument such as 3 picks this version, while an Integer
     * variable picks the boxed version, which can also store null.
     */
    public KnowledgeGraphReqBean setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * This int overload returns void, unlike setSubjectId(Integer), so a call such as
     * setSubjectId(5) cannot be chained; the same holds for setTerm(int) and setStudentId(int).
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        // A null studentName reads back as an empty string.
        return studentName == null ? "" : studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClassId() {
        return classId;
    }

    public Integer getBookVersion() {
        return bookVersion;
    }

    public KnowledgeGraphReqBean setClassId(int classId) {
        this.classId = classId;
        return this;
    }

    public KnowledgeGraphReqBean setStudentId(Integer studentId) {
        this.studentId = studentId;
        return this;
    }

    public KnowledgeGraphReqBean setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public KnowledgeGraphReqBean setTerm(Integer term) {
        this.term = term;
        return this;
    }

    public KnowledgeGraphReqBean setGrade(Integer grade) {
        this.grade = grade;
        return this;
    }

    public KnowledgeGraphReqBean setBookVersion(Integer bookVersion) {
        this.bookVersion = bookVersion;
        return this;
    }

    public KnowledgeGraphReqBean setClassId(Integer classId) {
        this.classId = classId;
        return this;
    }
}
