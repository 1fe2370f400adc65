/*
 * Holds a student id, collect type, result, package name, source book id, page and size paging,
 * and a shield flag. Every setter except setShield returns this, so shield has to be set in its
 * own statement after a chain.
 */
package com.xh.common.http.requestBean;



public class GetTopicForWrongReqBean {
    private int studentId;

    private int collectType;

    /**
     * CollectType and result are plain ints, so both read as 0 when never set.
     */
    private int result;

    private String packageName;

    /**
     * PackageName and sourceBookId are null until set and are returned unchanged.
     */
    private String sourceBookId;

    /**
     * Page and size start at 0, and the setters store any value without bounds.
     */
    private int page;
    private int size;

    /**
     * A primitive boolean that defaults to false; its getter uses the isShield form.
     */
    private boolean shield;

    public int getStudentId() {
        return studentId;
    }

    public GetTopicForWrongReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public int getCollectType() {
        return collectType;
    }

    public GetTopicForWrongReqBean setCollectType(int collectType) {
        this.collectType = collectType;
        return this;
    }

    public int getResult() {
        return result;
    }

    public GetTopicForWrongReqBean setResult(int result) {
        this.result = result;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public GetTopicForWrongReqBean setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getSourceBookId() {
        return sourceBookId;
    }

    public GetTopicForWrongReqBean setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
        return this;
    }

    public int getPage() {
        return page;
    }

    public GetTopicForWrongReqBean setPage(int page) {
        this.page = page;
        return this;
    }

    public int getSize() {
        return size;
    }

    public GetTopicForWrongReqBean setSize(int size) {
        this.size = size;
        return this;
    }


    public boolean isShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }
}
