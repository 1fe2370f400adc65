/*
 * Serializable answer entry for one question that satisfies the question-answer interface mostly
 * by returning its own fields. A few interface methods are derived rather than stored. The
 * keyboard type maps unset to -1. The option count and the question id are each exposed under two
 * getter names. The bean always reports that it has no original question id.
 */
package com.xh.module.doquestion.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.api.IQuestionAnswer;

import java.io.Serializable;
import java.util.List;

public class AnswerFilesBean implements IQuestionAnswer, Serializable {

    /**
     * Keep this value fixed so instances serialized earlier still deserialize; a different value
     * makes reading them throw InvalidClassException.
     */
    private static final long serialVersionUID = -6055365474079963307L;

    private int optionNum;
    private int answerContentType;// 答案内容类型
    private int index;// 题目顺序
    private String answerContent;// 答案内容
    private String questionId;
    private long score;
    /**
     * Boxed so that null can mean unset; getKeyboard turns that null into -1 for callers of the
     * interface.
     */
    private Integer mKeyboardType;//自定义键盘需要的参数 null表示未设置
    private int inputType;

    private List<OptionContentFile> optionContentFileList;
    //填空题 每空小题分数
    private double blankScore;

    @Override
    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getAnswerContentType() {
        return answerContentType;
    }

    public void setAnswerContentType(int answerContentType) {
        this.answerContentType = answerContentType;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    @Override
    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Integer getKeyboardType() {
        return mKeyboardType;
    }

    public void setKeyboardType(Integer keyboardType) {
        mKeyboardType = keyboardType;
    }

    public List<OptionContentFile> getOptionContentFileList() {
        return optionContentFileList;
    }

    public void setOptionContentFileList(List<OptionContentFile> optionContentFileList) {
        this.optionContentFileList = optionContentFileList;
    }

    @Override
    public int getOptionsNum() {
        // Reads the same field as getOptionNum, so setOptionNum changes what both getters return.
        return optionNum;
    }

    @Override
    public int getKeyboard() {
        AppMethodBeat.i(77722);
        // Null is checked before unboxing, so an unset type gives -1 instead of a
        // NullPointerException; a type set to 3 gives 3.
        int keyboard = mKeyboardType == null ? -1 : mKeyboardType;
        AppMethodBeat.o(77722);
        return keyboard;
    }

    @Override
    public String getOrgQuestionId() {
        // Returns the plain question id even though hasOrgQuestionId reports false.
        return questionId;
    }

    @Override
    public double getBlankScore() {
        return blankScore;
    }

    public void setBlankScore(double blankScore) {
        this.blankScore = blankScore;
    }

    @Override
    public boolean hasOrgQuestionId() {
        // Constant false, whatever questionId holds.
        return false;
    }
}
