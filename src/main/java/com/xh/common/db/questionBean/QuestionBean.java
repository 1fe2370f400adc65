/*
 * Question model that extends QTQuestionContent with many extra fields: a student's answer record,
 * a catalog tag, exam info, sub-questions, tag relations, and display and status fields. Setting
 * the answer record through setStudentQuestionBean also passes it, together with this question, to
 * TopicUtil.correctQuestionAnswer; assignQuestionBean only stores it. getAllQuestion flattens a
 * question together with its direct sub-questions, and hasNode checks the exam info for note
 * content. Some setters return the bean for chaining while others return void, and several string
 * getters turn null into an empty string without changing the field.
 */
package com.xh.common.db.questionBean;

import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestionContent;

import java.util.ArrayList;
import java.util.List;

public class QuestionBean extends QTQuestionContent {

    private boolean isCloseAnswer;
    private boolean isTopicDoing;
    /**
     * Set in one of two ways: setStudentQuestionBean, which also runs
     * TopicUtil.correctQuestionAnswer, or assignQuestionBean, which does not.
     */
    private StudentQuestionBean mStudentQuestionBean;
    private CatalogTagBean catalogTagBean;
    private ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto;
    private List<String> oldQuestionIdList;

    /**
     * Only one level is used. getAllQuestion adds these directly and does not descend into their
     * own sub-questions.
     */
    private List<QuestionBean> sonQuestionList;
    /**
     * Boxed, so it reads null until set, and callers that unbox it need a null check first.
     */
    private Double examMarks;

    private String introduction;

    private int picStatus;
    private String newQuestionId;
    private List<TagRelationBean> tagRelationBeans;
    private int difficulty;
    private int costTime;
    private int collectType;
    private int parentIndex;
    /**
     * Untyped slot, so callers must cast whatever they read back.
     */
    private Object tag;
    private int questionUserType;
    private String sourceBookId;
    private int index;
    private String localDrawingUrl;
    private String lectureUrl;
    /**
     * 是否还没做或者没答对过
     */
    private boolean wrongOnly;
    /**
     * true有微课，false没有
     */
    private boolean hasMicroLecture;
    private String note;
    private String questionSource;
    /**
     * conquerStatus, correctStatus, scene and appeal are boxed, and their getters return null when
     * unset, unlike the int fields, which read 0.
     */
    private Integer conquerStatus;
    /**
     * 校验状态
     */
    private Integer correctStatus;
    private String typeId;
    private Integer scene;
    private Boolean appeal;
    /**
     * 默认false
     */
    private boolean showOriginQuestion;
    /**
     * 默认false
     */
    private boolean showQuestionRevised;

    public Boolean getAppeal() {
        return appeal;
    }

    public void setAppeal(Boolean appeal) {
        this.appeal = appeal;
    }

    public List<String> getOldQuestionIdList() {
        return oldQuestionIdList;
    }

    public void setOldQuestionIdList(List<String> oldQuestionIdList) {
        this.oldQuestionIdList = oldQuestionIdList;
    }

    public boolean isShowOriginQuestion() {
        return showOriginQuestion;
    }

    public void setShowOriginQuestion(boolean showOriginQuestion) {
        this.showOriginQuestion = showOriginQuestion;
    }

    public boolean isShowQuestionRevised() {
        return showQuestionRevised;
    }

    public void setShowQuestionRevised(boolean showQuestionRevised) {
        this.showQuestionRevised = showQuestionRevised;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public QuestionBean setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
        return this;
    }

    public boolean isWrongOnly() {
        return wrongOnly;
    }

    public void setWrongOnly(boolean wrongOnly) {
        this.wrongOnly = wrongOnly;
    }

    public int getIndex() {
        return index;
    }

    public QuestionBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getLectureUrl() {
        return lectureUrl;
    }

    public QuestionBean setLectureUrl(String lectureUrl) {
        this.lectureUrl = lectureUrl;
        return this;
    }

    public String getLocalDrawingUrl() {
        return localDrawingUrl;
    }

    public QuestionBean setLocalDrawingUrl(String localDrawingUrl) {
        this.localDrawingUrl = localDrawingUrl;
        return this;
    }

    public int getCollectType() {
        return collectType;
    }

    public QuestionBean setCollectType(int collectType) {
        this.collectType = collectType;
        return this;
    }

    public StudentQuestionBean getStudentQuestionBean() {
        return mStudentQuestionBean;
    }

    /**
     * The field is assigned first, so anything correctQuestionAnswer reads through this bean's
     * getter already returns the new record. Use assignQuestionBean to store a record without that
     * extra step.
     */
    public QuestionBean setStudentQuestionBean(StudentQuestionBean studentQuestionBean) {
        mStudentQuestionBean = studentQuestionBean;
        TopicUtil.correctQuestionAnswer(studentQuestionBean, this);
        return this;
    }

    public List<QuestionBean> getSonQuestionList() {
        return sonQuestionList;
    }

    public void setSonQuestionList(List<QuestionBean> sonQuestionList) {
        this.sonQuestionList = sonQuestionList;
    }

    /**
     * Stores the record only. TopicUtil is not called, so the extra step taken by
     * setStudentQuestionBean does not happen here.
     */
    public void assignQuestionBean(StudentQuestionBean studentQuestionBean) {
        mStudentQuestionBean = studentQuestionBean;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public QuestionBean setDifficulty(int difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    public String getSourceBookId() {
        // Null becomes an empty string, as in getNewQuestionId, getQuestionSource, getNote and
        // getTypeId, while the field itself stays null.
        return sourceBookId == null ? "" : sourceBookId;
    }

    public void setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
    }

    public int getCostTime() {
        return costTime;
    }

    public QuestionBean setCostTime(int costTime) {
        this.costTime = costTime;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public QuestionBean setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public String getNewQuestionId() {
        return newQuestionId == null ? "" : newQuestionId;
    }

    public void setNewQuestionId(String newQuestionId) {
        this.newQuestionId = newQuestionId;
    }

    public CatalogTagBean getCatalogTagBean() {
        return catalogTagBean;
    }

    public void setCatalogTagBean(CatalogTagBean catalogTagBean) {
        this.catalogTagBean = catalogTagBean;
    }

    public boolean isCloseAnswer() {
        return isCloseAnswer;
    }

    public void setCloseAnswer(boolean closeAnswer) {
        isCloseAnswer = closeAnswer;
    }

    public boolean isTopicDoing() {
        return isTopicDoing;
    }

    public void setTopicDoing(boolean topicDoing) {
        isTopicDoing = topicDoing;
    }

    public boolean hasMicroLecture() {
        return hasMicroLecture;
    }

    public void setHasMicroLecture(boolean hasMicroLecture) {
        this.hasMicroLecture = hasMicroLecture;
    }

    public List<TagRelationBean> getTagRelationBeans() {
        // A null field yields a new empty list that is not stored, so items added to it are lost.
        // Call setTagRelationBeans to keep a list.
        return tagRelationBeans == null ? new ArrayList<>() : tagRelationBeans;
    }

    public void setTagRelationBeans(List<TagRelationBean> tagRelationBeans) {
        this.tagRelationBeans = tagRelationBeans;
    }

    public ExamQuestionInfoEntity.QuestionInfoDto getQuestionInfoDto() {
        return questionInfoDto;
    }

    public void setQuestionInfoDto(ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto) {
        this.questionInfoDto = questionInfoDto;
    }

    public Double getExamMarks() {
        return examMarks;
    }

    public void setExamMarks(Double examMarks) {
        this.examMarks = examMarks;
    }

    public int getPicStatus() {
        return picStatus;
    }

    public void setPicStatus(int picStatus) {
        this.picStatus = picStatus;
    }

    public String getQuestionSource() {
        return questionSource == null ? "" : questionSource;
    }

    public void setQuestionSource(String questionSource) {
        this.questionSource = questionSource;
    }

    public Integer getConquerStatus() {
        return conquerStatus;
    }

    public void setConquerStatus(Integer conquerStatus) {
        this.conquerStatus = conquerStatus;
    }

    public Integer getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(Integer correctStatus) {
        this.correctStatus = correctStatus;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getScene() {
        return scene;
    }

    public void setScene(Integer scene) {
        this.scene = scene;
    }

    public String getTypeId() {
        return typeId == null ? "" : typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean hasNode() {
        // The short-circuit && means getNoteContent is called only when the dto is non-null;
        // without the dto the result is false.
        return getQuestionInfoDto() != null && !Utils.isListEmpty(getQuestionInfoDto().getNoteContent());
    }

    /**
     * Builds a fresh list on each call, with this question first and then its direct sub-questions
     * in list order. With no sub-question list, the result holds just this question. Example: a
     * parent with sons A and B gives [parent, A, B], and A's own sons are not added.
     */
    public List<QuestionBean> getAllQuestion() {
        List<QuestionBean> questionBeans = new ArrayList<>();
        questionBeans.add(this);
        if (getSonQuestionList() != null) {
            questionBeans.addAll(getSonQuestionList());
        }
        return questionBeans;
    }
}
