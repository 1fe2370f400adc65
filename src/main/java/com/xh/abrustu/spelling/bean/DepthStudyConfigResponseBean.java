/*
 * Carries the depth-study configuration: integer id lists for book version, grade, stage and
 * subject, two lists of subject/version/grade/stage combinations, selected positions and a stage
 * flag. Setters store the given references and, except setStageSchool, return the bean so calls
 * chain. Nothing here links a position to a list or checks its range; that is left to callers.
 */
package com.xh.abrustu.spelling.bean;

import java.util.List;

public class DepthStudyConfigResponseBean {
    /**
     * Lists stay null until set, so callers must null-check before iterating.
     */
    private List<Integer> bookVersion;
    private List<Integer> grade;
    private List<Integer> stages;
    private List<Integer> subjectId;
    /**
     * Same element type as groupTextBookResult; the two lists are kept separately and nothing here
     * keeps them in step.
     */
    private List<GroupTextBookResult> result;
    private List<GroupTextBookResult> groupTextBookResult;
    /**
     * Positions default to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int subjectPos;
    private int gradePos;
    private int bookVersionPos;
    private int stagePos;
    private boolean stageSchool;

    public List<Integer> getBookVersion() {
        return bookVersion;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through the
     * getter.
     */
    public DepthStudyConfigResponseBean setBookVersion(List<Integer> bookVersion) {
        this.bookVersion = bookVersion;
        return this;
    }

    public List<Integer> getGrade() {
        return grade;
    }

    public DepthStudyConfigResponseBean setGrade(List<Integer> grade) {
        this.grade = grade;
        return this;
    }

    public List<Integer> getSubjectId() {
        return subjectId;
    }

    public DepthStudyConfigResponseBean setSubjectId(List<Integer> subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public List<GroupTextBookResult> getResult() {
        return result;
    }

    public DepthStudyConfigResponseBean setResult(List<GroupTextBookResult> result) {
        this.result = result;
        return this;
    }

    public List<GroupTextBookResult> getGroupTextBookResult() {
        return groupTextBookResult;
    }

    public DepthStudyConfigResponseBean setGroupTextBookResult(List<GroupTextBookResult> groupTextBookResult) {
        this.groupTextBookResult = groupTextBookResult;
        return this;
    }

    public int getSubjectPos() {
        return subjectPos;
    }

    public DepthStudyConfigResponseBean setSubjectPos(int subjectPos) {
        this.subjectPos = subjectPos;
        return this;
    }

    public int getGradePos() {
        return gradePos;
    }

    public DepthStudyConfigResponseBean setGradePos(int gradePos) {
        this.gradePos = gradePos;
        return this;
    }

    public int getBookVersionPos() {
        return bookVersionPos;
    }

    public DepthStudyConfigResponseBean setBookVersionPos(int bookVersionPos) {
        this.bookVersionPos = bookVersionPos;
        return this;
    }

    public List<Integer> getStages() {
        return stages;
    }

    public DepthStudyConfigResponseBean setStages(List<Integer> stages) {
        this.stages = stages;
        return this;
    }

    public int getStagePos() {
        return stagePos;
    }

    public DepthStudyConfigResponseBean setStagePos(int stagePos) {
        this.stagePos = stagePos;
        return this;
    }

    public boolean isStageSchool() {
        return stageSchool;
    }

    /**
     * Returns void unlike the other setters, so it must end a chain or stand as its own statement.
     */
    public void setStageSchool(boolean stageSchool) {
        this.stageSchool = stageSchool;
    }

    /**
     * One combination of subject, textbook version, grade and stage ids; its setters chain like
     * the outer bean's, e.g. new GroupTextBookResult().setSubjectId(1).setGradeId(3) leaves
     * textBookVersion and stageId at 0.
     */
    public static class GroupTextBookResult {
        private int subjectId;
        private int textBookVersion;
        private int gradeId;
        private int stageId;

        public int getGradeId() {
            return gradeId;
        }

        public GroupTextBookResult setGradeId(int gradeId) {
            this.gradeId = gradeId;
            return this;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public GroupTextBookResult setSubjectId(int subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public int getTextBookVersion() {
            return textBookVersion;
        }

        public GroupTextBookResult setTextBookVersion(int textBookVersion) {
            this.textBookVersion = textBookVersion;
            return this;
        }

        public int getStageId() {
            return stageId;
        }

        public GroupTextBookResult setStageId(int stageId) {
            this.stageId = stageId;
            return this;
        }
    }
}
