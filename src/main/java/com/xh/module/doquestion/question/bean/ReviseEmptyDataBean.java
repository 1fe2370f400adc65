/*
 * Holds per-blank answer state with the same fields and accessors as EmptyDataBean: identifiers,
 * area, display and revise flags, annotation values, a written score and its text, and
 * answer-image margins. Instances are created empty, from identifiers and area, or by copying any
 * IEmptyData. Unlike EmptyDataBean, the copy unboxes isShowImage, isRestRevise and isLocalRevise
 * directly, so the source must return non-null for all three. getTransformKey reports
 * studentWorkId.
 */
package com.xh.module.doquestion.question.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.api.IEmptyData;
import com.xh.module.doquestion.question.api.ITransform;

/**
 * 订正空题数据
 */

public class ReviseEmptyDataBean implements IEmptyData,ITransform<String> {

    /**
     * No constructor assigns it, so it stays null until setId.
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
     * 第几空
     */
    private int emptyIndex;
    /**
     * 空属于那个区域(1、2、3)
     */
    private int area;
    /**
     * 是否显示图片
     */
    private boolean showImage;
    /**
     * 是否存在做题痕迹
     */
    private Boolean existDoing;
    /**
     * 是否存在修改
     */
    private Boolean existRevise;
    /**
     * 老师批注
     */
    private Integer tchProof;
    /**
     * 学生批注
     */
    private Integer stuProof;
    /**
     * Construction time in epoch milliseconds; the copy constructor leaves it at this value
     * instead of reading one from the source.
     */
    private long modifyTime=System.currentTimeMillis();

    /**
     * 空题的笔记分数
     */
    private Double writeScore;//分数
    /**
     * 空题的笔记分数文本
     */
    private String writeScoreText;

    /**
     * 是否显示批注板块
     */
    private Boolean isShowBoard;

    /**
     * 批注状态
     */
    private int emendState;

    /**
     * 整体层面修改状态
     */
    private boolean reviseState;

    /**
     * 本地保存修改状态
     */
    private boolean localRestState;

    /**
     * 批注单空答案图片距离左边距
     */
    private Integer answerImgLeftMargin;

    /**
     * 批注单空答案图片距离上边距
     */
    private Integer answerImgTopMargin;

    /**
     * Leaves both ids as empty strings, emptyIndex, area and emendState at 0, primitive flags
     * false and boxed fields null.
     */
    public ReviseEmptyDataBean() {
        AppMethodBeat.i(94474);
        AppMethodBeat.o(94474);
    }

    /**
     * Copies every IEmptyData value except id and modifyTime. The Boolean results for image
     * display and the two revise states are auto-unboxed into primitive fields, so a null from any
     * of them throws NullPointerException here; the other Boolean and Integer values keep null.
     */
    public ReviseEmptyDataBean(IEmptyData emptyData){
        AppMethodBeat.i(94470);
        this.studentWorkId = emptyData.getStudentWorkId();
        this.questionId = emptyData.getQuestionId();
        this.emptyIndex = emptyData.getEmptyIndex();
        int area = emptyData.getArea();
        // only the known areas 1, 2 and 3 are taken over
        switch (area){
            // No default branch: a source area of 0 or 4 matches nothing and leaves area at 0.
            case 1:
                this.area = 1;
                break;
            case 2:
                this.area = 2;
                break;
            case 3:
                this.area = 3;
                break;
        }
        // Unboxed directly, so a source returning null throws here, whereas EmptyDataBean maps
        // null to false.
        this.showImage = emptyData.isShowImage();
        this.existDoing = emptyData.isExistDoing();
        this.existRevise = emptyData.isExistRevise();
        this.tchProof = emptyData.getTchProof();
        this.stuProof = emptyData.getStuProof();
        this.writeScore=emptyData.getWriteScore();
        this.writeScoreText=emptyData.getWriteScoreText();
        this.isShowBoard=emptyData.isShowBoard();
        this.emendState=emptyData.getEmendState();
        // isRestRevise fills reviseState and isLocalRevise fills localRestState, mirroring the
        // getters below, so a copy of this bean keeps both states.
        this.reviseState=emptyData.isRestRevise();
        this.localRestState=emptyData.isLocalRevise();
        this.answerImgLeftMargin=emptyData.getAnswerImgLeftMargin();
        this.answerImgTopMargin=emptyData.getAnswerImgTopMargin();
        AppMethodBeat.o(94470);
    }

    /**
     * Stores area without the 1-to-3 filtering of the copy constructor, so 5 stays 5; all other
     * fields keep defaults.
     */
    public ReviseEmptyDataBean(String studentWorkId, String questionId, int emptyIndex, int area) {
        AppMethodBeat.i(94459);
        this.studentWorkId = studentWorkId;
        this.questionId = questionId;
        this.emptyIndex = emptyIndex;
        this.area = area;
        AppMethodBeat.o(94459);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getEmptyIndex() {
        return emptyIndex;
    }

    @Override
    public int getArea() {
        return area;
    }

    /**
     * Boxes the primitive field, so the result is never null, unlike isExistDoing.
     */
    @Override
    public Boolean isShowImage() {
        AppMethodBeat.i(94478);
        Boolean b = showImage;
        AppMethodBeat.o(94478);
        return b;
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

    public void setEmptyIndex(int emptyIndex) {
        this.emptyIndex = emptyIndex;
    }

    public void setArea(int area) {
        this.area = area;
    }

    /**
     * Same field as isShowImage, as a primitive.
     */
    public boolean getShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setExistDoing(Boolean existDoing) {
        this.existDoing = existDoing;
    }

    public void setExistRevise(Boolean existRevise) {
        this.existRevise = existRevise;
    }

    public void setTchProof(Integer tchProof) {
        this.tchProof = tchProof;
    }

    public void setStuProof(Integer stuProof) {
        this.stuProof = stuProof;
    }

    @Override
    public Boolean isExistDoing() {
        return existDoing;
    }

    @Override
    public Boolean isExistRevise() {
        return existRevise;
    }

    @Override
    public Integer getTchProof() {
        return tchProof;
    }

    @Override
    public Integer getStuProof() {
        return stuProof;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Same field as isExistDoing, possibly null.
     */
    public Boolean getExistDoing() {
        return existDoing;
    }

    public Boolean getExistRevise() {
        return existRevise;
    }

    @Override
    public String getWriteScoreText() {
        return writeScoreText;
    }

    @Override
    public Double getWriteScore() {
        return writeScore;
    }

    public void setWriteScore(Double writeScore) {
        this.writeScore = writeScore;
    }

    public void setWriteScoreText(String writeScoreText) {
        this.writeScoreText = writeScoreText;
    }

    /**
     * Reports studentWorkId as the transform key; an empty string until set after the no-arg
     * constructor.
     */
    @Override
    public String getTransformKey() {
        return studentWorkId;
    }

    public void setShowBoard(Boolean showBoard) {
        isShowBoard = showBoard;
    }

    @Override
    public Boolean isShowBoard() {
        return isShowBoard;
    }

    /**
     * Prints the score, board, emend and both revise states in addition to the identifying fields,
     * but not the two image margins.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(94506);
        final StringBuilder sb = new StringBuilder("ReviseEmptyDataBean{");
        sb.append("id=").append(id);
        sb.append(", studentWorkId='").append(studentWorkId).append('\'');
        sb.append(", questionId='").append(questionId).append('\'');
        sb.append(", emptyIndex=").append(emptyIndex);
        sb.append(", area=").append(area);
        sb.append(", showImage=").append(showImage);
        sb.append(", existDoing=").append(existDoing);
        sb.append(", existRevise=").append(existRevise);
        sb.append(", tchProof=").append(tchProof);
        sb.append(", stuProof=").append(stuProof);
        sb.append(", writeScore=").append(writeScore);
        sb.append(", writeScoreText='").append(writeScoreText).append('\'');
        sb.append(", isShowBoard=").append(isShowBoard);
        sb.append(", emendState=").append(emendState);
        sb.append(", reviseState=").append(reviseState);
        sb.append(", localRestState=").append(localRestState);
        sb.append(", modifyTime=").append(modifyTime);
        sb.append('}');
        AppMethodBeat.o(94506);
        return sb.toString();
    }

    public boolean isReviseState() {
        return reviseState;
    }

    public void setReviseState(boolean reviseState) {
        this.reviseState = reviseState;
    }

    /**
     * Same value as isReviseState; isRestRevise returns it boxed.
     */
    public boolean getReviseState() {
        return reviseState;
    }

    /**
     * Reports reviseState under the IEmptyData name isRestRevise; boxing means it is never null.
     */
    @Override
    public Boolean isRestRevise() {
        AppMethodBeat.i(94512);
        Boolean b = reviseState;
        AppMethodBeat.o(94512);
        return b;
    }

    @Override
    public int getEmendState() {
        return emendState;
    }

    public void setEmendState(int emendState) {
        this.emendState = emendState;
    }

    public boolean isLocalRestState() {
        return localRestState;
    }

    public void setLocalRestState(boolean localRestState) {
        this.localRestState = localRestState;
    }

    /**
     * Reports localRestState under the IEmptyData name isLocalRevise; boxing means it is never
     * null.
     */
    @Override
    public Boolean isLocalRevise() {
        AppMethodBeat.i(94521);
        Boolean b = localRestState;
        AppMethodBeat.o(94521);
        return b;
    }

    /**
     * Same value as isLocalRestState.
     */
    public boolean getLocalRestState(){
        return localRestState;
    }

    @Override
    public Integer getAnswerImgLeftMargin() {
        return answerImgLeftMargin;
    }

    public void setAnswerImgLeftMargin(Integer answerImgLeftMargin) {
        this.answerImgLeftMargin = answerImgLeftMargin;
    }

    @Override
    public Integer getAnswerImgTopMargin() {
        return answerImgTopMargin;
    }

    public void setAnswerImgTopMargin(Integer answerImgTopMargin) {
        this.answerImgTopMargin = answerImgTopMargin;
    }
}
