/*
 * Holds one wrong-question capture record as exchanged with a network API. The record carries
 * question, wrong, right and pending counts, timing values, a capture status and type, a subject,
 * and linked exercise, lecture and game data. Every member is a plain accessor pair with no checks
 * or derived values. Any agreement between the counts, such as wrong plus right against the total,
 * is left to whoever fills the object. Only the status accessors differ: they expose the int field
 * as an Integer and bracket their bodies with AppMethodBeat enter and exit calls.
 */
package com.xh.abrustu.networkapi.entity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.util.List;

public class WrongCaptureListResponse {

    /**
     * Left unset, this stays 0, as do the other primitive counts and times below.
     */
    private long updateTime;
    /**错题总题目数*/
    private int questionCount;
    /**待练习题目数*/
    private int penddingQuestionCount;
    /**错题抓取状态*/
    private int status;
    /**保存服务器练习信息*/
    private List<StudentNodeBean> exerciseList;
    /**游戏id*/
    private String gameId;
    /**创建练习时间*/
    private long createTime;
    /**练习花费时间*/
    private long timeConsuming;
    /**错题抓取类型*/
    private int wrongCaptureType;
    /**错题数*/
    private int wrongCount;
    /**正确数*/
    private int rightCount;
    /**学科 id*/
    private Integer subjectId;
    /**
     * Held as given and returned by reference, so changes a caller makes to the returned list show
     * up in this object; null until set.
     */
    private List<String> lectureQuestionList;
    private String showAccuracy;
    private int gameStatus;
    /**
     * Null until set; nothing here ties it to gameId or gameStatus, which are each set on their
     * own.
     */
    private StudentGameBean studentGameBean;
    /** 关联的报告数量 */
    private Integer reportCount;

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

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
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

    public long getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(long timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getPenddingQuestionCount() {
        return penddingQuestionCount;
    }

    public void setPenddingQuestionCount(int penddingQuestionCount) {
        this.penddingQuestionCount = penddingQuestionCount;
    }

    /**
     * Boxes the int field, so this never returns null and an unset status reads as 0; the i and o
     * calls share one id and must stay paired around the body.
     */
    public Integer getStatus() {
        AppMethodBeat.i(145341);
        Integer status = this.status;
        AppMethodBeat.o(145341);
        return status;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException instead of clearing
     * the status.
     */
    public void setStatus(Integer status) {
        AppMethodBeat.i(145343);
        this.status = status;
        AppMethodBeat.o(145343);
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCaptureType() {
        return wrongCaptureType;
    }

    public void setWrongCaptureType(int wrongCaptureType) {
        this.wrongCaptureType = wrongCaptureType;
    }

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

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public StudentGameBean getStudentGameBean() {
        return studentGameBean;
    }

    public void setStudentGameBean(StudentGameBean studentGameBean) {
        this.studentGameBean = studentGameBean;
    }

    public Integer getReportCount() {
        return reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }
}
