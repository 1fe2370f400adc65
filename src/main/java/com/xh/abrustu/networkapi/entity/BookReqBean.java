/*
 * Request of a book query by subject, grade, textbook version and stage type. It has setters only;
 * any value not set stays 0.
 */
package com.xh.abrustu.networkapi.entity;

public class BookReqBean {
    private int subjectId;
    private int gradeId;
    private int textBookVersion;
    private int stageType;

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setTextBookVersion(int textBookVersion) {
        this.textBookVersion = textBookVersion;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }
}
