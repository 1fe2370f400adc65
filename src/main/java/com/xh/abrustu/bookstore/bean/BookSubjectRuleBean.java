/*
 * Read-only pair of a school id and a subject id; nothing here sets either value.
 */
package com.xh.abrustu.bookstore.bean;

public class BookSubjectRuleBean {
    private int schoolId;
    private int subjectId;

    public int getSchoolId() {
        return schoolId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
