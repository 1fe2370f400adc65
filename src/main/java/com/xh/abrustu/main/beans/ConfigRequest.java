/*
 * Request bean carrying a school id and five update timestamps, one per configuration kind,
 * through plain getters and setters with no validation or logic.
 */
package com.xh.abrustu.main.beans;

public class ConfigRequest {
    /**
     * Primitive long, so a field never set reads as 0 rather than null.
     */
    private long schoolId;
    /**
     * Each *UpdateTime field is independent of the others; this class never compares or orders
     * them, it only keeps what the caller stores.
     */
    private long questionPatternUpdateTime;
    private long bookConfigResponseUpdateTime;
    private long bookLimitUpdateTime;
    private long bookRuleUpdateTime;
    private long creditRuleUpdateTime;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getQuestionPatternUpdateTime() {
        return questionPatternUpdateTime;
    }

    public void setQuestionPatternUpdateTime(long questionPatternUpdateTime) {
        this.questionPatternUpdateTime = questionPatternUpdateTime;
    }

    public long getBookConfigResponseUpdateTime() {
        return bookConfigResponseUpdateTime;
    }

    public void setBookConfigResponseUpdateTime(long bookConfigResponseUpdateTime) {
        this.bookConfigResponseUpdateTime = bookConfigResponseUpdateTime;
    }

    public long getBookLimitUpdateTime() {
        return bookLimitUpdateTime;
    }

    public void setBookLimitUpdateTime(long bookLimitUpdateTime) {
        this.bookLimitUpdateTime = bookLimitUpdateTime;
    }

    public long getBookRuleUpdateTime() {
        return bookRuleUpdateTime;
    }

    public void setBookRuleUpdateTime(long bookRuleUpdateTime) {
        this.bookRuleUpdateTime = bookRuleUpdateTime;
    }

    public long getCreditRuleUpdateTime() {
        return creditRuleUpdateTime;
    }

    public void setCreditRuleUpdateTime(long creditRuleUpdateTime) {
        this.creditRuleUpdateTime = creditRuleUpdateTime;
    }
}
