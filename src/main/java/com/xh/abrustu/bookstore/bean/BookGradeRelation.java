/*
 * Plain data holder linking a book id to a grade, subject and textbook version under its own row
 * id; every field has a getter and a setter with no checks, so any value, null included, is stored
 * as given.
 */
package com.xh.abrustu.bookstore.bean;

/**
 * Row of table BOOK_GRADE_RELATION (columns as BookGradeRelationDao gives them).
 */
public class BookGradeRelation {
    private String id;
    private String bookId;
    private int gradeId;
    private int subjectId;
    private int textBookVersion;

    public BookGradeRelation(String id, String bookId, int gradeId, int subjectId, int textBookVersion) {
        this.id = id;
        this.bookId = bookId;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.textBookVersion = textBookVersion;
    }

    /**
     * Leaves the ids null and the numbers 0 until setters fill them, as when a row is built field
     * by field.
     */
    public BookGradeRelation() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTextBookVersion() {
        return textBookVersion;
    }

    public void setTextBookVersion(int textBookVersion) {
        this.textBookVersion = textBookVersion;
    }
}
