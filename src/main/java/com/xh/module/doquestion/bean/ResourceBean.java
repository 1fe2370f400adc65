/*
 * Adapts one question record (QuestionBean) into a list item and a question source for the
 * question screens. Nearly every IQuestionInfo and IQuestionStem getter reads from the wrapped
 * questionBean and returns "", 0 or null when none is set, so callers need no null check on the
 * bean. The int field isTitle is the multi-item type the adapter reads, while the boolean
 * isTitle() is fixed at false. Display flags (match case, show answer, show similar questions) are
 * plain fields set by callers. Child items are collected in a list that is created on demand.
 */
package com.xh.module.doquestion.bean;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.module.doquestion.manager.QuestionUserTypeFactory;
import com.xh.module.doquestion.question.api.IQuestionAnswer;
import com.xh.module.doquestion.question.api.IQuestionInfo;
import com.xh.module.doquestion.question.api.IQuestionStem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One object serves as both the question info and its own stem, so getStem hands back this
 * instance.
 */
public class ResourceBean implements Serializable, MultiItemEntity, IQuestionInfo, IQuestionStem {

    private static final long serialVersionUID = 5725236122953577491L;
    private int position;

    /**
     * Starts as an empty string rather than null, although setNumber can store any value, null
     * included.
     */
    private String number = "";
    private String questionOriNumber = "";
    private QuestionBean questionBean;
    private String titleId;
    /**
     * Returned unchanged by getItemType, so this int picks the adapter layout; it is unrelated to
     * the boolean isTitle() below.
     */
    private int isTitle;
    /**
     * Stays null until addChild or setChildList runs, so getChildList can return null.
     */
    private List<ResourceBean> childList;
    private boolean matchCase = false;
    private boolean showAnswer = false;
    private boolean showSimilarQuestion = false;

    /**
     * Fixed at false whatever the isTitle field holds.
     */
    public boolean isTitle() {
        return false;
    }

    /**
     * Null children are ignored, the list is built on the first add, and duplicates are kept in
     * insertion order.
     */
    public void addChild(ResourceBean resourceBean) {
        if (null == resourceBean) {
            return;
        }
        if (null == childList) {
            childList = new ArrayList<>();
        }
        childList.add(resourceBean);
    }

    @Override
    public int getQuestionLayoutType() {
        // Constant layout type 1 for every instance.
        return 1;
    }

    // The layout type is fixed, so the value is ignored.
    public void setQuestionLayoutType(int questionLayoutType) {

    }

    public void setMatchCase(boolean matchCase) {
        this.matchCase = matchCase;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQuestionOriNumber() {
        return questionOriNumber;
    }

    public void setQuestionOriNumber(String questionOriNumber) {
        this.questionOriNumber = questionOriNumber;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public int getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(int isTitle) {
        this.isTitle = isTitle;
    }

    public List<ResourceBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ResourceBean> childList) {
        this.childList = childList;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public void setShowSimilarQuestion(boolean showSimilarQuestion) {
        this.showSimilarQuestion = showSimilarQuestion;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getOriQuestionNumber() {
        return questionOriNumber;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public String getUserType() {
        // The numeric user type (0 when no questionBean is set) is mapped through the factory, and
        // a null or empty result becomes "".
        String questionUserType = QuestionUserTypeFactory.get().getQuestionUserType(getQuestionUserType());
        if (TextUtils.isEmpty(questionUserType)) {
            return "";
        }
        return questionUserType;
    }

    @Override
    public long getScore() {
        // No questionBean yields a score of 0.
        return null != questionBean ? questionBean.getTotalScores() : 0;
    }

    @Override
    public double getTopicScore() {
        return null != questionBean ? questionBean.getTopicScore() : 0d;
    }

    @Override
    public boolean isMatchCase() {
        return matchCase;
    }

    @Override
    public Boolean isShowAnswer() {
        // The primitive is autoboxed, so this Boolean is never null.
        return showAnswer;
    }

    @Override
    public String getCatalogId() {
        // Unlike the other String getters, this one yields null rather than "" when no
        // questionBean is set.
        return null != questionBean ? questionBean.getSystemCatalogId() : null;
    }

    @Override
    public List<IQuestionAnswer> getAnswers() {
        // A new list is built on each call, so a caller adding to or removing from it leaves the
        // bean's answer files untouched; the result is empty when there is no questionBean or no
        // answer files.
        List<IQuestionAnswer> answerList = new ArrayList<>();
        if (null != questionBean) {
            List<AnswerFilesBean> answerFiles = questionBean.getAnswerFiles();
            if (null != answerFiles) {
                answerList.addAll(answerFiles);
            }
        }
        return answerList;
    }

    @Override
    public Set<String> getChildQuestionIds() {
        // Returns null rather than an empty set.
        return null;
    }

    @Override
    public String getQuestionId() {
        return null != questionBean ? questionBean.getQuestionId() : "";
    }

    @Override
    public String getParentId() {
        return null != questionBean ? questionBean.getParentQuestionId() : "";
    }

    @Override
    public IQuestionStem getStem() {
        // The stem getters below read from the same questionBean as the info getters.
        return this;
    }

    @Override
    public String getStemContent() {
        return null != questionBean ? questionBean.getStemContent() : "";
    }

    @Override
    public int getStemContentType() {
        return null != questionBean ? questionBean.getStemContentType() : 0;
    }

    @Override
    public String getDrawingUrl() {
        return null != questionBean ? questionBean.getDrawingUrl() : "";
    }

    @Override
    public String getListeningUrl() {
        return null != questionBean ? questionBean.getListeningUrl() : "";
    }

    @Override
    public String getExplainContent() {
        return null != questionBean ? questionBean.getExplainContent() : "";
    }

    @Override
    public int getExplainContentType() {
        return null != questionBean ? questionBean.getExplainContentType() : 0;
    }

    @Override
    public String getSonQuestionIds() {
        return null != questionBean ? questionBean.getSonQuestionIds() : "";
    }

    @Override
    public int getSystemType() {
        return null != questionBean ? questionBean.getQuestionSystemType() : 0;
    }

    @Override
    public int getQuestionUserType() {
        return null != questionBean ? questionBean.getQuestionUserType() : 0;
    }

    @Override
    public int getSubjectId() {
        return null != questionBean ? questionBean.getSubjectId() : 0;
    }

    @Override
    public boolean isShowSimilarQuestion() {
        return showSimilarQuestion;
    }

    @Override
    public int getItemType() {
        // The item type is the isTitle field, for example 1 when setIsTitle(1) was called.
        return isTitle;
    }

    /**
     * Not part of either interface, and 0 when no questionBean is set.
     */
    public int getQuestionIndex() {
        return null != questionBean ? questionBean.getQuestionIndex() : 0;
    }
}
