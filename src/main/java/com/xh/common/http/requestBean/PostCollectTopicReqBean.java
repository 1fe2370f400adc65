/*
 * Holds a book id, student id, package name, question id, collect type and repeatLearnJoin. All
 * six setters return this, so the instance can be filled in a single chain.
 */
package com.xh.common.http.requestBean;



public class PostCollectTopicReqBean {
    /**
     * The String fields start as null, and their getters return them unchanged.
     */
    private String bookId;

    /**
     * An int, so an unset studentId reads as 0.
     */
    private int studentId;

    private String packageName;

    private String questionId;

    /**
     * CollectType and repeatLearnJoin are plain ints, so both read as 0 when never set.
     */
    private int collectType;

    private int repeatLearnJoin;

    public String getBookId() {
        return bookId;
    }

    public PostCollectTopicReqBean setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public int getStudentId() {
        return studentId;
    }

    public PostCollectTopicReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public PostCollectTopicReqBean setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public PostCollectTopicReqBean setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    public int getCollectType() {
        return collectType;
    }

    public PostCollectTopicReqBean setCollectType(int collectType) {
        this.collectType = collectType;
        return this;
    }

    public int getRepeatLearnJoin() {
        return repeatLearnJoin;
    }

    public PostCollectTopicReqBean setRepeatLearnJoin(int repeatLearnJoin) {
        this.repeatLearnJoin = repeatLearnJoin;
        return this;
    }
}
