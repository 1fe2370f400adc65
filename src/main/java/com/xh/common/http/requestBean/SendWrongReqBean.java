/*
 * A mutable holder filled through its setters, with no checks: nothing requires any field or ties
 * questionId to bookId, and unset numbers read 0 while unset strings read null.
 */
package com.xh.common.http.requestBean;

/**
 * Body of the question error report (POST /api/v1/errorManages).
 */
public class SendWrongReqBean {

    private String bookId;
    /**
     * An unchecked string, like the report types of the appeal bodies, not a number.
     */
    private String errorReasonType;
    private String errorDescription;
    private String packageName;
    private String questionId;
    /**
     * A long, while the other request beans here that carry a student id keep it as an int.
     */
    private long userId;
    /**
     * Free text as given; no format is checked here.
     */
    private String tagCode;
    /**
     * An int that stays 0 when setType is never called.
     */
    private int type;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getErrorReasonType() {
        return errorReasonType;
    }

    public void setErrorReasonType(String errorReasonType) {
        this.errorReasonType = errorReasonType;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
