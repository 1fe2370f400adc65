/*
 * Request body for collecting a question, carrying the student, question, subject, chosen types,
 * answer and wrong labels. Fields are filled through plain setters and read back through getters.
 */
package com.xh.abrustu.networkapi.entity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.bean.WrongLabelDto;

import java.util.ArrayList;
import java.util.List;

public class CollectRequest {
    private String studentId;
    /**
     * Boxed, so it stays null until set, unlike the primitive answerType, repeatLearnJoin and
     * masteryId, which default to 0.
     */
    private Integer collect;
    private String questionId;
    private Integer subjectId;
    private List<String> typeList;
    private int answerType;
    private String packageName;
    private String studentAnswer;
    private int repeatLearnJoin;
    /**
     * Defaults to 2 when setScene is never called.
     */
    private int scene = 2;
    private int masteryId;
    private List<WrongLabelDto> wrongLabelDto;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getMasteryId() {
        return masteryId;
    }

    public void setMasteryId(int masteryId) {
        this.masteryId = masteryId;
    }

    /**
     * Returns a new empty ArrayList when no list was set, without storing it, so elements added to
     * that returned list are lost; call setWrongLabelDto to attach labels. The early return has
     * its own AppMethodBeat.o so the tracing pair is closed on both paths.
     */
    public List<WrongLabelDto> getWrongLabelDto() {
        AppMethodBeat.i(127715);
        if (wrongLabelDto == null) {
            AppMethodBeat.o(127715);
            return new ArrayList<>();
        }
        AppMethodBeat.o(127715);
        return wrongLabelDto;
    }

    public void setWrongLabelDto(List<WrongLabelDto> wrongLabelDto) {
        this.wrongLabelDto = wrongLabelDto;
    }

    public int getRepeatLearnJoin() {
        return repeatLearnJoin;
    }

    public void setRepeatLearnJoin(int repeatLearnJoin) {
        this.repeatLearnJoin = repeatLearnJoin;
    }
}
