/*
 * Carries one game's transcript: subject, question and answer counts, lecture question ids, times,
 * game id, status, exercise nodes, accuracy text and capture type. It is built through the full
 * constructor, or through the empty one plus setters, and ExamGameUploadedResponseBean extends it.
 * Only getWrongCaptureType adds logic, defaulting a missing value to 1.
 */
package com.xh.abrustu.main.beans;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.util.List;

//弱点题本bean
public class WrongTranscript {

    private int subjectId;
    private int penddingQuestionCount;
    private List<String> lectureQuestionList;
    /**
     * No code here keeps wrongCount plus rightCount equal to questionCount; each count is stored
     * as given.
     */
    private int wrongCount;//错题数量
    private int questionCount;//总题数
    private long createTime;
    private int timeConsuming;
    private String gameId;
    private int status;
    private int rightCount;
    private List<StudentNodeBean> exerciseList;//返回几节点对象
    private String showAccuracy;
    private long updateTime;
    private Integer wrongCaptureType;

    /**
     * Argument order differs from field order: penddingQuestionCount comes first and subjectId
     * twelfth, after showAccuracy; wrongCount and questionCount are adjacent ints, so swapping
     * them still compiles.
     */
    public WrongTranscript(int penddingQuestionCount, List<String> lectureQuestionList, int wrongCount, int questionCount, long createTime, int timeConsuming, String gameId, int status, int rightCount, List<StudentNodeBean> exerciseList, String showAccuracy, int subjectId, long updateTime, Integer wrongCaptureType) {
        this.penddingQuestionCount = penddingQuestionCount;
        this.lectureQuestionList = lectureQuestionList;
        this.wrongCount = wrongCount;
        this.questionCount = questionCount;
        this.createTime = createTime;
        this.timeConsuming = timeConsuming;
        this.gameId = gameId;
        this.status = status;
        this.rightCount = rightCount;
        // Lists are stored by reference, so later changes to the caller's list show up here.
        this.exerciseList = exerciseList;
        this.showAccuracy = showAccuracy;
        this.subjectId = subjectId;
        this.updateTime = updateTime;
        this.wrongCaptureType = wrongCaptureType;
    }

    /**
     * Leaves every field at its default (ints and longs 0, references null), so
     * getWrongCaptureType then returns 1.
     */
    public WrongTranscript() {

    }

    public int getPenddingQuestionCount() {
        return penddingQuestionCount;
    }

    public void setPenddingQuestionCount(int penddingQuestionCount) {
        this.penddingQuestionCount = penddingQuestionCount;
    }

    public List<String> getLectureQuestionList() {
        return lectureQuestionList;
    }

    public void setLectureQuestionList(List<String> lectureQuestionList) {
        this.lectureQuestionList = lectureQuestionList;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(int timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    /**
     * Returns the field as is, null if unset, unlike GameCommitResponseBean.getExerciseList, which
     * falls back to an empty list.
     */
    public List<StudentNodeBean> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<StudentNodeBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public String getShowAccuracy() {
        return showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }


    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getWrongCaptureType() {
        AppMethodBeat.i(133555);
        // Null reads as 1, so passing null to the setter or to the full constructor makes this
        // getter return 1; any stored value, including 0, is returned unchanged.
        Integer result = (wrongCaptureType == null) ? 1 : wrongCaptureType;
        AppMethodBeat.o(133555);
        return result;
    }

    public void setWrongCaptureType(Integer wrongCaptureType) {
        this.wrongCaptureType = wrongCaptureType;
    }
}
