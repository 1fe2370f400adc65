/*
 * Holds per-question progress within a student's work: a helped flag, total time used, a revise
 * state code, answer URLs, and a local id and modification time. It is a plain mutable holder
 * exposed through ITopicData, with no checks on any value.
 */
package com.xh.module.doquestion.question.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.api.ITopicData;

import java.util.List;

/**
 * 题目数据，包括作答进度（是否帮助完成）
 */

public class TopicDataBean implements ITopicData{

    /**
     * No constructor assigns it, so it is null until setId.
     */
    private Long id;
    /**
     * 作答Id
     */
    private String studentWorkId="";
    /**
     * 试题Id
     */
    private String questionId="";

    /**
     * 作答是否做完
     */
    private boolean helped;


    /**
     * 数据修改时间
     */
    private long modifyTime=System.currentTimeMillis();

    /**
     * 作答总耗时
     */
    private long useTime;

    /**
     * 试题订正状态
     */
    private int reviseState=0;

    /**
     * 答案url列表
     */
    private List<String> answerUrlList;

    /**
     * Leaves both ids as empty strings, helped false, useTime and reviseState 0 and answerUrlList
     * null.
     */
    public TopicDataBean() {
        AppMethodBeat.i(94540);
        AppMethodBeat.o(94540);
    }

    /**
     * Sets only the two ids; modifyTime is still the construction time from its initializer.
     */
    public TopicDataBean(String studentWorkId, String questionId) {
        AppMethodBeat.i(94538);
        this.studentWorkId = studentWorkId;
        this.questionId = questionId;
        AppMethodBeat.o(94538);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getStudentWorkId() {
        return studentWorkId;
    }

    public void setStudentWorkId(String studentWorkId) {
        this.studentWorkId = studentWorkId;
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Same field as isHelped.
     */
    public boolean getHelped() {
        return helped;
    }

    public void setHelped(boolean helped) {
        this.helped = helped;
    }

    @Override
    public boolean isHelped(){
        return helped;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public long getUseTime() {
        return useTime;
    }

    @Override
    public int getReviseState() {
        return reviseState;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setReviseState(int reviseState) {
        this.reviseState = reviseState;
    }

    /**
     * Returns the stored list itself, which is null until setAnswerUrlList is called, so callers
     * must handle null and their changes to the list show through.
     */
    @Override
    public List<String> getAnswerUrlList() {
        return answerUrlList;
    }

    public void setAnswerUrlList(List<String> answerUrlList) {
        this.answerUrlList = answerUrlList;
    }

}
