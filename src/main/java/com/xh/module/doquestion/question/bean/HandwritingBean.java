/*
 * Holds one handwriting answer for a blank: the work key, question id, blank index, area, a
 * handwriting type code and its content, plus a local id and modification time. Only the fields
 * marked @Expose take part in Gson output when Gson is built to require that annotation, which
 * leaves id and modifyTime out. It can be built empty, from explicit values, or by copying any
 * IHandwriting, and reports workKey as its transform key.
 */
package com.xh.module.doquestion.question.bean;

import com.google.gson.annotations.Expose;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.api.IHandwriting;
import com.xh.module.doquestion.question.api.ITransform;

/**
 * 空题手写数据
 */

public class HandwritingBean implements IHandwriting,ITransform<String> {
    private Long id;
    /**
     * 作答Id
     */
    @Expose
    private String workKey="";

    /**
     * 试题id
     */
    @Expose
    private String questionId="";
    /**
     * 答案索引
     */
    @Expose
    private int emptyIndex;
    /**
     * 答案所处区域
     */
    @Expose
    private int area;
    /**
     * 答案类型
     */
    @Expose
    private int handwritingType;
    /**
     * 答案内容
     */
    @Expose
    private String content;
    /**
     * 修改时间
     */
    private long modifyTime=System.currentTimeMillis();

    /**
     * Leaves workKey and questionId as empty strings, content null and the int fields 0.
     */
    public HandwritingBean() {
        AppMethodBeat.i(94421);
        AppMethodBeat.o(94421);
    }

    /**
     * Copies the six IHandwriting values as returned, so a null workKey or content from the source
     * replaces the defaults; id stays null and modifyTime is this object's construction time
     * rather than the source's.
     */
    public HandwritingBean(IHandwriting handwriting){
        AppMethodBeat.i(94411);
        this.workKey = handwriting.getWorkKey();
        this.questionId = handwriting.getQuestionId();
        this.emptyIndex = handwriting.getEmptyIndex();
        this.area = handwriting.getArea();
        this.handwritingType =handwriting.getHandwritingType();
        this.content = handwriting.getContent();
        AppMethodBeat.o(94411);
    }

    /**
     * Takes every value as given, with no check on area or handwritingType.
     */
    public HandwritingBean(String workKey, String questionId, int emptyIndex, int area, int handwritingType, String content) {
        AppMethodBeat.i(94417);
        this.workKey = workKey;
        this.questionId = questionId;
        this.emptyIndex = emptyIndex;
        this.area = area;
        this.handwritingType = handwritingType;
        this.content = content;
        AppMethodBeat.o(94417);
    }

    @Override
    public String getWorkKey() {
        return workKey;
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public int getEmptyIndex() {
        return emptyIndex;
    }

    @Override
    public int getArea() {
        return area;
    }

    @Override
    public int getHandwritingType() {
        return handwritingType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWorkKey(String workKey) {
        this.workKey = workKey;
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

    public void setHandwritingType(int handwritingType) {
        this.handwritingType = handwritingType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Reports workKey as the transform key; an empty string until set when built by the no-arg
     * constructor.
     */
    @Override
    public String getTransformKey() {
        return workKey;
    }

    /**
     * Renders every field including id and modifyTime, with the string fields wrapped in single
     * quotes; a null content prints as null.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(94445);
        final StringBuilder sb = new StringBuilder("HandwritingBean{");
        sb.append("id=").append(id);
        sb.append(", workKey='").append(workKey).append('\'');
        sb.append(", questionId='").append(questionId).append('\'');
        sb.append(", emptyIndex=").append(emptyIndex);
        sb.append(", area=").append(area);
        sb.append(", handwritingType=").append(handwritingType);
        sb.append(", content='").append(content).append('\'');
        sb.append(", modifyTime=").append(modifyTime);
        sb.append('}');
        AppMethodBeat.o(94445);
        return sb.toString();
    }

}
