/*
 * Plain mutable holder pairing a student id with an opponent's progress and question time, filled
 * by Gson from JSON whose keys match the field names exactly.
 */
package com.xh.common.pk;

public class PkUserProgressBean {

    /**
     * studentId : 82
     * rivalProgress : 60
     * rivalQuestionTime : 0
     */

    private Long studentId;
    /**
     * Boxed types mean a key absent from the JSON leaves the field null, not 0.
     */
    private Integer rivalProgress;
    private Long rivalQuestionTime;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Integer getRivalProgress() {
        return rivalProgress;
    }

    public void setRivalProgress(Integer rivalProgress) {
        this.rivalProgress = rivalProgress;
    }

    public Long getRivalQuestionTime() {
        return rivalQuestionTime;
    }

    public void setRivalQuestionTime(Long rivalQuestionTime) {
        this.rivalQuestionTime = rivalQuestionTime;
    }
}
