/*
 * Holds three default list positions, for subject, grade and book version, in one object whose
 * setters return it so all three can be set in a single chained call.
 */
package com.xh.abrustu.spelling.bean;

/**
 * 默认选择的相关数据
 */
public class DepthStudyConfigDefaultSelectBean {

    /**
     * Unset positions read as 0.
     */
    private int subjectPos;//科目选中位置
    private int gradePos;//年级选中位置
    private int bookVersionPos;//教材版本选中位置

    public int getSubjectPos() {
        return subjectPos;
    }

    public DepthStudyConfigDefaultSelectBean setSubjectPos(int subjectPos) {
        this.subjectPos = subjectPos;
        return this;
    }

    public int getGradePos() {
        return gradePos;
    }

    public DepthStudyConfigDefaultSelectBean setGradePos(int gradePos) {
        this.gradePos = gradePos;
        return this;
    }

    public int getBookVersionPos() {
        return bookVersionPos;
    }

    public DepthStudyConfigDefaultSelectBean setBookVersionPos(int bookVersionPos) {
        this.bookVersionPos = bookVersionPos;
        return this;
    }
}
