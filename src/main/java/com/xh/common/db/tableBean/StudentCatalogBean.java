/*
 * Holds a student's progress on one catalog node of a book: the node and parent ids, question and
 * right-answer counts, level, a switch flag, a count and a display accuracy string. Only id
 * carries Gson's @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation writes just
 * id, while a default Gson writes every field. All getters return fields as stored except
 * getShowAccuracy.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;

public class StudentCatalogBean {
    @Expose
    private Long id;

    private String catalogId;
    private String bookId;
    private String parentCatalogId;

    /**
     * The int counters default to 0 when the no-argument constructor is used, so "no questions
     * yet" and "zero answered" look the same.
     */
    private int questionCount;
    private int questionRight;
    private int level;
    private int catalogSwitch;  //记录是否进入自由练习界面
    private int count;
    private String showAccuracy; //显示给用户看的正确率

    /**
     * Sets every field except showAccuracy, which stays null until setShowAccuracy is called.
     */
    public StudentCatalogBean(Long id, String catalogId, String bookId, String parentCatalogId, int questionCount, int questionRight, int level, int catalogSwitch, int count) {
        this.id = id;
        this.catalogId = catalogId;
        this.bookId = bookId;
        this.parentCatalogId = parentCatalogId;
        this.questionCount = questionCount;
        this.questionRight = questionRight;
        this.level = level;
        this.catalogSwitch = catalogSwitch;
        this.count = count;
    }

    public StudentCatalogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }


    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getParentCatalogId() {
        return this.parentCatalogId;
    }

    public void setParentCatalogId(String parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionRight() {
        return this.questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCatalogSwitch() {
        return (catalogSwitch);
    }

    public void setCatalogSwitch(int catalogSwitch) {
        this.catalogSwitch = catalogSwitch;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns "" for a null field without storing it, so the field itself stays null.
     */
    public String getShowAccuracy() {
        return showAccuracy == null ? "" : showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }
}
