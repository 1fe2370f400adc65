/*
 * A collected question as the server returns it: question, subject, type list, collect flag,
 * times, the student's answer, answer type and scene. It is read through getters only. The times
 * are boxed Longs and may be null, unlike the int fields, which read 0 when unset.
 */
package com.xh.abrustu.networkapi.entity;

import java.util.List;

public class CollectQuestionResp {
    private String questionId;
    private int subjectId;
    private List<String> typeList;
    private int collect;
    /**
     * May be null; check it before unboxing.
     */
    private Long createTime;
    private Long updateTime;
    private String studentAnswer;
    private int answerType;
    private int scene;

    public String getQuestionId() {
        return questionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public int getCollect() {
        return collect;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public int getScene() {
        return scene;
    }
}
