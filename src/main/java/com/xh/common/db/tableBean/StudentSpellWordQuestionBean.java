/*
 * Holds one student's answer record for a spelling-word question and converts it to and from
 * StudentQuestionBean, one item or a whole list at a time. The list converters hand each element
 * to the single-item converters. Those map fields by position through long constructors and, in
 * one direction, a few setters, so each argument list must follow the target constructor's
 * parameter order. Fields the target needs but this side lacks are filled with fixed literals, and
 * fields the target lacks are dropped. Several String getters turn null into an empty string, so
 * unset values come out of a conversion as "" instead of null.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class StudentSpellWordQuestionBean {

    /**
     * Leaves every field at its Java default (null, 0 or false), so nodes, tag, readAloud and all
     * String fields start null.
     */
    public StudentSpellWordQuestionBean() {
    }

    /**
     * Sets every field except tag and nodes, which stay null. The parameter order differs from the
     * field declaration order, for example answerId comes before answerType and bookId. Many
     * adjacent parameters are ints or booleans, so two of them can be swapped without a compile
     * error.
     */
    public StudentSpellWordQuestionBean(Long id, Long gameId, String serverId, int answerId, int answerType,
            String bookId, String catalogId, int collect, boolean continuity, int crossheadCount, int crossheadRight,
            int difficulty, String parentQuestionId, String questionId, int questionType, int right, double score,
            String studentAnswer, boolean surprise, String tagCode, int type, int userType, int status,
            int wrongQuestionStatus, boolean wrongWord, int wordType, long timeConsuming, int failCount, String tagName,
            int reNewAnswerWrong, String version, String correlationQuestionId, String originalQuestionId,
            int isCorrelation, int serverIndex, Integer readAloud) {
        this.id = id;
        this.gameId = gameId;
        this.serverId = serverId;
        this.answerId = answerId;
        this.answerType = answerType;
        this.bookId = bookId;
        this.catalogId = catalogId;
        this.collect = collect;
        this.continuity = continuity;
        this.crossheadCount = crossheadCount;
        this.crossheadRight = crossheadRight;
        this.difficulty = difficulty;
        this.parentQuestionId = parentQuestionId;
        this.questionId = questionId;
        this.questionType = questionType;
        this.right = right;
        this.score = score;
        this.studentAnswer = studentAnswer;
        this.surprise = surprise;
        this.tagCode = tagCode;
        this.type = type;
        this.userType = userType;
        this.status = status;
        this.wrongQuestionStatus = wrongQuestionStatus;
        this.wrongWord = wrongWord;
        this.wordType = wordType;
        this.timeConsuming = timeConsuming;
        this.failCount = failCount;
        this.tagName = tagName;
        this.reNewAnswerWrong = reNewAnswerWrong;
        this.version = version;
        this.correlationQuestionId = correlationQuestionId;
        this.originalQuestionId = originalQuestionId;
        this.isCorrelation = isCorrelation;
        this.serverIndex = serverIndex;
        this.readAloud = readAloud;
    }

    @Expose
    private Long id;
    private String serverId;
    @Expose
    private Long gameId;
    private int answerId;
    private String questionId;
    private String bookId;
    private String catalogId;
    private int answerType;
    private int collect;
    private int difficulty;
    private int right;
    private double score;
    private String studentAnswer;
    @Expose
    private long timeConsuming;
    private int type;
    @Expose
    private int status;
    private String parentQuestionId;
    private int userType;
    private boolean continuity;
    private int wrongQuestionStatus;
    private String tagCode;
    private boolean wrongWord;
    private int wordType;
    private int crossheadCount;
    private int crossheadRight;
    private int questionType;
    private boolean surprise;
    private int failCount;
    @Expose
    private Object tag;
    @Expose
    private List<StudentTagBean> nodes;
    private String tagName;
    private int reNewAnswerWrong;
    @Expose
    private String version;
    @Expose
    private String correlationQuestionId;
    @Expose
    private String originalQuestionId;
    @Expose
    private int isCorrelation;
    @Expose
    private int serverIndex;

    /**
     * Boxed so that it can hold null. Both converters pass it through unchanged, null included.
     */
    private Integer readAloud;

    /**
     * Returns null for a null input. Otherwise it builds a StudentQuestionBean from this bean's
     * getters, then copies six more fields through setters. answerId, questionType,
     * wrongQuestionStatus, failCount, tag and nodes are not carried over.
     */
    public static StudentQuestionBean toStudentQuestionBean(StudentSpellWordQuestionBean bean) {
        if (bean == null) {
            return null;
        }
        // The literal 0, 0.0, false and null arguments fill constructor positions that take no
        // value from this bean. Because serverId, version, correlationQuestionId and
        // originalQuestionId are read through getters that replace null, unset values arrive as
        // "". Keep the argument order exactly as the target expects: crossheadCount and
        // crossheadRight are separated here by difficulty.
        StudentQuestionBean studentQuestionBean = new StudentQuestionBean(
                bean.getId(),
                bean.getGameId(),
                bean.getServerId(),
                bean.getQuestionId(),
                bean.getBookId(),
                bean.getCatalogId(),
                bean.getAnswerType(),
                bean.getCollect(),
                bean.getCrossheadCount(),
                bean.getDifficulty(),
                bean.getCrossheadRight(),
                bean.getRight(),
                bean.getScore(),
                bean.getStudentAnswer(),
                bean.getTimeConsuming(),
                bean.getType(),
                0.0,
                0,
                bean.getStatus(),
                bean.getParentQuestionId(),
                0,
                0.0,
                bean.getUserType(),
                bean.getContinuity(),
                bean.getSurprise(),
                bean.getVersion(),
                bean.getCorrelationQuestionId(),
                bean.getOriginalQuestionId(),
                bean.getIsCorrelation(),
                bean.getServerIndex(),
                0,
                false,
                0.0,
                null,
                null,
                null,
                null);

        // Set after construction rather than through the constructor. getTagCode and getTagName
        // never return null, so the copy receives "" for an unset tag.
        studentQuestionBean.setTagCode(bean.getTagCode());
        studentQuestionBean.setTagName(bean.getTagName());
        studentQuestionBean.setWrongWord(bean.getWrongWord());
        studentQuestionBean.setReNewAnswerWrong(bean.getReNewAnswerWrong());
        studentQuestionBean.setWordType(bean.getWordType());
        studentQuestionBean.setReadAloud(bean.getReadAloud());
        return studentQuestionBean;
    }

    /**
     * Returns null, not an empty list, for a null input. Otherwise it converts each element in
     * order, so the result has the same size and keeps a null element as a null entry. For
     * example, [a, null, b] becomes [A, null, B].
     */
    public static List<StudentQuestionBean> toStudentQuestionBeanList(List<StudentSpellWordQuestionBean> list) {
        if (list == null) {
            return null;
        }
        ArrayList<StudentQuestionBean> studentQuestionBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StudentSpellWordQuestionBean bean = list.get(i);
            StudentQuestionBean studentQuestionBean = toStudentQuestionBean(bean);
            studentQuestionBeanList.add(studentQuestionBean);
        }
        return studentQuestionBeanList;
    }

    /**
     * Works the reverse way from toStudentQuestionBeanList. A null list gives null, each element
     * goes through fromStudentQuestionBean, and null elements stay in their positions.
     */
    public static List<StudentSpellWordQuestionBean> fromStudentQuestionBeanList(List<StudentQuestionBean> list) {
        if (list == null) {
            return null;
        }
        ArrayList<StudentSpellWordQuestionBean> studentQuestionBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StudentQuestionBean bean = list.get(i);
            StudentSpellWordQuestionBean studentQuestionBean = fromStudentQuestionBean(bean);
            studentQuestionBeanList.add(studentQuestionBean);
        }
        return studentQuestionBeanList;
    }

    /**
     * Returns null for a null input; otherwise it builds a new bean by position. answerId is fixed
     * at -1, and wrongQuestionStatus and failCount are fixed at 0. tag and nodes stay null because
     * the constructor does not set them.
     */
    public static StudentSpellWordQuestionBean fromStudentQuestionBean(StudentQuestionBean bean) {
        if (bean == null) {
            return null;
        }
        StudentSpellWordQuestionBean studentQuestionBean = new StudentSpellWordQuestionBean(
                bean.getId(),
                bean.getGameId(),
                bean.getServerId(),
                -1,
                bean.getAnswerType(),
                bean.getBookId(),
                bean.getCatalogId(),
                bean.getCollect(),
                bean.getContinuity(),
                bean.getCrossheadCount(),
                bean.getCrossheadRight(),
                bean.getDifficulty(),
                bean.getParentQuestionId(),
                bean.getQuestionId(),
                bean.getType(),
                bean.getRight(),
                bean.getScore(),
                bean.getStudentAnswer(),
                bean.getSurprise(),
                bean.getTagCode(),
                bean.getType(),
                bean.getUserType(),
                bean.getStatus(),
                0,
                bean.isWrongWord(),
                bean.getWordType(),
                bean.getTimeConsuming(),
                0,
                bean.getTagName(),
                bean.getReNewAnswerWrong(),
                bean.getVersion(),
                bean.getCorrelationQuestionId(),
                bean.getOriginalQuestionId(),
                bean.getIsCorrelation(),
                bean.getServerIndex(),
                bean.getReadAloud());
        return studentQuestionBean;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGameId() {
        return this.gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getAnswerType() {
        return this.answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getCollect() {
        return this.collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getStudentAnswer() {
        return this.studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public long getTimeConsuming() {
        return this.timeConsuming;
    }

    public void setTimeConsuming(long timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParentQuestionId() {
        return this.parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isContinuity() {
        return this.continuity;
    }

    /**
     * Returns the same value as isContinuity; the converters call this form.
     */
    public boolean getContinuity() {
        return this.continuity;
    }

    public void setContinuity(boolean continuity) {
        this.continuity = continuity;
    }

    public int getWrongQuestionStatus() {
        return this.wrongQuestionStatus;
    }

    public void setWrongQuestionStatus(int wrongQuestionStatus) {
        this.wrongQuestionStatus = wrongQuestionStatus;
    }

    public String getTagCode() {
        // Returns "" when the field is null, but setTagCode still stores null. The stored field
        // and the getter's result can therefore differ.
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public boolean isWrongWord() {
        return wrongWord;
    }

    /**
     * Returns the same value as isWrongWord; toStudentQuestionBean calls this form.
     */
    public boolean getWrongWord() {
        return this.wrongWord;
    }

    public void setWrongWord(boolean wrongWord) {
        this.wrongWord = wrongWord;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getCrossheadCount() {
        return crossheadCount;
    }

    public void setCrossheadCount(int crossheadCount) {
        this.crossheadCount = crossheadCount;
    }

    public int getCrossheadRight() {
        return crossheadRight;
    }

    public void setCrossheadRight(int crossheadRight) {
        this.crossheadRight = crossheadRight;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public boolean isSurprise() {
        return surprise;
    }

    /**
     * Returns the same value as isSurprise; the converters call this form.
     */
    public boolean getSurprise() {
        return this.surprise;
    }

    public void setSurprise(boolean surprise) {
        this.surprise = surprise;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public List<StudentTagBean> getNodes() {
        // If the field is null, this returns a new empty list that is not stored, so items added
        // to it are lost. Use setNodes to attach a list. A stored list is returned itself, so
        // changes made through the result change this bean.
        return nodes == null ? new ArrayList<>() : nodes;
    }

    public void setNodes(List<StudentTagBean> nodes) {
        this.nodes = nodes;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getReNewAnswerWrong() {
        return reNewAnswerWrong;
    }

    public void setReNewAnswerWrong(int reNewAnswerWrong) {
        this.reNewAnswerWrong = reNewAnswerWrong;
    }

    public String getServerId() {
        // Also returns "" when serverId was never set, so callers cannot tell an unset value from
        // an empty one.
        return serverId == null ? "" : serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Returns this so calls can be chained; every other setter in this class returns void.
     */
    public StudentSpellWordQuestionBean setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCorrelationQuestionId() {
        return correlationQuestionId == null ? "" : correlationQuestionId;
    }

    public void setCorrelationQuestionId(String correlationQuestionId) {
        this.correlationQuestionId = correlationQuestionId;
    }

    public String getOriginalQuestionId() {
        return originalQuestionId == null ? "" : originalQuestionId;
    }

    public void setOriginalQuestionId(String originalQuestionId) {
        this.originalQuestionId = originalQuestionId;
    }

    public int getIsCorrelation() {
        return isCorrelation;
    }

    public void setIsCorrelation(int isCorrelation) {
        this.isCorrelation = isCorrelation;
    }

    public int getServerIndex() {
        return serverIndex;
    }

    public void setServerIndex(int serverIndex) {
        this.serverIndex = serverIndex;
    }

    /**
     * Can return null; unboxing the result into an int without a null check throws
     * NullPointerException.
     */
    public Integer getReadAloud() {
        return readAloud;
    }

    public void setReadAloud(Integer readAloud) {
        this.readAloud = readAloud;
    }
}
