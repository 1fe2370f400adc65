/*
 * Holds one PK question's state as plain mutable fields, filled by the sixteen-argument
 * constructor, by setters, or by Gson, which reads tagDescription through
 * TagDescriptionJsonAdapter. Each getter returns the stored reference and each setter replaces it,
 * with no checks or copies. The letter list and the stack are therefore shared with whoever passed
 * or read them.
 */
package com.xh.common.pk;

import com.google.gson.annotations.JsonAdapter;
import com.xh.common.pk.convert.TagDescriptionJsonAdapter;

import java.util.List;
import java.util.Stack;

/**
 * Row of table PK_QUESTION_BEAN (columns as PkQuestionBeanDao gives them).
 */
public class PkQuestionBean {
    private Long kId;
    private String tagCode;
    /**
     * A Long here, while CompetitionQuestionBean keeps gId as a String, so moving a value between
     * the two needs a conversion.
     */
    private Long gId;
    /** The word detail; the server sends it as a JSON string inside the question. */
    @JsonAdapter(TagDescriptionJsonAdapter.class)
    private PkSpellingBean tagDescription;
    private String tagName;
    /**
     * Boxed like status, so an unset value is null and unboxing it throws NullPointerException.
     */
    private Integer right;
    private Integer status;
    private Long createTime;
    private Long updateTime;
    private Long timeConsuming;
    private String questionId;
    private String studentAnswer;
    private boolean systemJudge;
    private List<LetterBean> totalLetters;
    /**
     * Stack order: the letter pushed last is the first one popped.
     */
    private Stack<LetterBean> selectedLetters;
    private Long robotTimeConsuming;

    /**
     * Bypasses the JSON adapter: the PkSpellingBean passed in is stored as it is. Arguments go by
     * position, so swapping createTime, updateTime or timeConsuming, all Long, still compiles.
     */
    public PkQuestionBean(Long kId, String tagCode, Long gId, PkSpellingBean tagDescription, String tagName, Integer right, Integer status, Long createTime, Long updateTime, Long timeConsuming, String questionId, String studentAnswer, boolean systemJudge, List<LetterBean> totalLetters, Stack<LetterBean> selectedLetters, Long robotTimeConsuming) {
        this.kId = kId;
        this.tagCode = tagCode;
        this.gId = gId;
        this.tagDescription = tagDescription;
        this.tagName = tagName;
        this.right = right;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.timeConsuming = timeConsuming;
        this.questionId = questionId;
        this.studentAnswer = studentAnswer;
        this.systemJudge = systemJudge;
        this.totalLetters = totalLetters;
        this.selectedLetters = selectedLetters;
        this.robotTimeConsuming = robotTimeConsuming;
    }

    /**
     * For code that builds the bean empty and fills it afterwards; object fields start null and
     * systemJudge false.
     */
    public PkQuestionBean() {
    }

    public Long getKId() {
        return kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public Long getGId() {
        return gId;
    }

    public void setGId(Long gId) {
        this.gId = gId;
    }

    public PkSpellingBean getTagDescription() {
        return tagDescription;
    }

    /**
     * Stores the object directly; the JSON adapter plays no part in this path.
     */
    public void setTagDescription(PkSpellingBean tagDescription) {
        this.tagDescription = tagDescription;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getRight() {
        return right;
    }

    public void setRight(Integer right) {
        this.right = right;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(Long timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public boolean getSystemJudge() {
        return systemJudge;
    }

    public void setSystemJudge(boolean systemJudge) {
        this.systemJudge = systemJudge;
    }

    public List<LetterBean> getTotalLetters() {
        return totalLetters;
    }

    public void setTotalLetters(List<LetterBean> totalLetters) {
        this.totalLetters = totalLetters;
    }

    /**
     * Returns the live stack, so a pop through it removes the letter from this bean.
     */
    public Stack<LetterBean> getSelectedLetters() {
        return selectedLetters;
    }

    public void setSelectedLetters(Stack<LetterBean> selectedLetters) {
        this.selectedLetters = selectedLetters;
    }

    public Long getRobotTimeConsuming() {
        return robotTimeConsuming;
    }

    public void setRobotTimeConsuming(Long robotTimeConsuming) {
        this.robotTimeConsuming = robotTimeConsuming;
    }
}
