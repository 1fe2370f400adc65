/*
 * Serializable record of a question: stem, explanation, answers, scores, catalogue placement and
 * authoring metadata, mostly kept as plain fields with getters and setters. A composite question
 * links to its sub-questions in two ways. One is the comma-joined sonQuestionIds string. The other
 * is a child list that getChild loads from the question database by this question's id and then
 * caches in the bean. getSonTopicIds prefers the loaded children and falls back to the stored
 * string when there are none. getSonQuestionIdList builds on that result.
 */
package com.xh.module.doquestion.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.db.impl.QuestionBeanDaoImpl;
import com.xh.module.doquestion.utils.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {
    /**
     * Keep this value fixed so instances serialized earlier still deserialize; changing it makes
     * reading them throw InvalidClassException.
     */
    private static final long serialVersionUID = 1470847500400299157L;

    public List<AnswerFilesBean> getAnswerFiles() {
        return answerFiles;
    }

    public void setAnswerFiles(List<AnswerFilesBean> answerFiles) {
        // Stores the caller's list itself, so later changes to that list show through
        // getAnswerFiles.
        this.answerFiles = answerFiles;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Boxed like costTime and schoolId, so it is null until set, and unboxing it into a long then
     * throws NullPointerException.
     */
    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Long getCostTime() {
        return costTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }


    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getNewQuestionId() {
        return newQuestionId;
    }

    public void setNewQuestionId(String newQuestionId) {
        this.newQuestionId = newQuestionId;
    }

    public List<QuestionBean> getChild() {
        // Loads only while the cache is null: an empty list returned by the lookup is kept and
        // never re-queried, but a null result leaves the field null, so the next call queries
        // again.
        AppMethodBeat.i(78316);
        if (child == null) {
            // Runs the database lookup on whatever thread calls getChild, using the current
            // questionId.
            this.child = QuestionBeanDaoImpl.getChildQuestionList(questionId);
        }
        AppMethodBeat.o(78316);
        return child;
    }

    /**
     * 小题Ids由逗号拼接成的字符串，无子题目时同sonQuestionIds
     *
     * @return 小题Ids
     */
    public String getSonTopicIds() {
        AppMethodBeat.i(78323);
        // Goes through getChild, so the first call here may trigger the database load.
        List<QuestionBean> qb = getChild();
        if (qb == null || qb.isEmpty()) {
            // No children were found, so the stored string is returned as is, which is null if it
            // was never set.
            String sonQuestionIds = getSonQuestionIds();
            AppMethodBeat.o(78323);
            return sonQuestionIds;

        } else {
            StringBuilder sb = new StringBuilder();
            // The comma goes only between entries: children with ids q1, q2 and q3 give
            // "q1,q2,q3", with no trailing comma, and a single child gives just its id.
            for (int i = 0; i < qb.size(); i++) {
                sb.append(qb.get(i).questionId);
                if (i < qb.size() - 1) {
                    sb.append(",");
                }
            }
            String result = sb.toString();
            AppMethodBeat.o(78323);
            return result;
        }
    }

    /**
     * 同getSonTopicIds 但ids由逗号拼接成的字符串转换成list
     *
     * @return list 小题Ids
     */
    public List<String> getSonQuestionIdList() {
        AppMethodBeat.i(78326);
        // Builds on getSonTopicIds, so it follows the same child-first rule and may also trigger
        // the database load.
        List<String> list = CommonUtil.string2ListWithEmptyCheck(getSonTopicIds());
        AppMethodBeat.o(78326);
        return list;
    }

    private int questionSystemType;//题目系统来源
    private int questionUserType;//用户来源
    /**
     * Starts as an empty string rather than null; a child whose id was later set to null would
     * still appear as the text null in getSonTopicIds, because StringBuilder appends null that
     * way.
     */
    private String questionId = "";
    private String tagCodes;// 题目标签
    private int subjectId;
    /**
     * 组合题父节点id
     */
    private String parentQuestionId;
    //如果有子题目，则为子题目ID，逗号隔开
    private String sonQuestionIds;
    //听力文件
    private String listeningUrl;
    private String listeningName;
    /**
     * 画板图片地址
     */
    private String drawingUrl;
    /**
     * 题干类型
     */
    private int stemContentType;
    /**
     * 题干内容
     */
    private String stemContent;
    /**
     * 解析类型
     */
    private int explainContentType;
    /**
     * 解析内容
     */
    private String explainContent;
    /**
     * 检查类型
     */
    private int checkType;
    /**
     * 录入类型
     */
    private int lockInputType;
    /**
     * 审核状态
     */
    private int verifyStatus;
    /**
     * 题目总分
     */
    private int totalScores;
    /**
     * 发布状态
     */
    private int publishStatus;
    private String sourceBookId;
    private String sourceBookName;
    private String sourceCatalogId;
    private String systemCatalogId;
    private int questionIndex;
    /**
     * 难度等级
     */
    private int difficulty;
    /**
     * 错误率
     */
    private int errorRate;
    /**
     * 创建人
     */
    private int createUserId;
    /**
     * 更新人
     */
    private int modifyUserId;
    /**
     * 答案信息
     */
    private List<AnswerFilesBean> answerFiles;
    /**
     * 描述
     */
    private String description;
    /**
     * 题目来源
     */
    private Long source;
    /**
     * 耗时
     */
    private Long costTime;
    /**
     * 新题id
     */
    private String newQuestionId;
    /**
     * 学校id
     */
    private Long schoolId;
    //  题目分数
    private double topicScore;


    /**
     * Null means not yet loaded. The field is not transient, so a loaded list is serialized with
     * the bean, and a deserialized copy reuses it without querying.
     */
    private List<QuestionBean> child;

    public String getTagCodes() {
        return tagCodes;
    }

    public void setTagCodes(String tagCodes) {
        this.tagCodes = tagCodes;
    }

    public int getQuestionSystemType() {
        return questionSystemType;
    }

    public void setQuestionSystemType(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getSonQuestionIds() {
        return sonQuestionIds;
    }

    public void setSonQuestionIds(String sonQuestionIds) {
        // Has no effect on getSonTopicIds once getChild has found child questions, since the
        // loaded children take precedence.
        this.sonQuestionIds = sonQuestionIds;
    }

    public String getListeningUrl() {
        return listeningUrl;
    }

    public void setListeningUrl(String listeningUrl) {
        this.listeningUrl = listeningUrl;
    }

    public String getListeningName() {
        return listeningName;
    }

    public void setListeningName(String listeningName) {
        this.listeningName = listeningName;
    }

    public String getDrawingUrl() {
        return drawingUrl;
    }

    public void setDrawingUrl(String drawingUrl) {
        this.drawingUrl = drawingUrl;
    }

    public int getStemContentType() {
        return stemContentType;
    }

    public void setStemContentType(int stemContentType) {
        this.stemContentType = stemContentType;
    }

    public String getStemContent() {
        return stemContent;
    }

    public void setStemContent(String stemContent) {
        this.stemContent = stemContent;
    }

    public int getExplainContentType() {
        return explainContentType;
    }

    public void setExplainContentType(int explainContentType) {
        this.explainContentType = explainContentType;
    }

    public String getExplainContent() {
        return explainContent;
    }

    public void setExplainContent(String explainContent) {
        this.explainContent = explainContent;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getLockInputType() {
        return lockInputType;
    }

    public void setLockInputType(int lockInputType) {
        this.lockInputType = lockInputType;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getTotalScores() {
        return totalScores;
    }

    public void setTotalScores(int totalScores) {
        this.totalScores = totalScores;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getSourceBookId() {
        return sourceBookId;
    }

    public void setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
    }

    public String getSourceCatalogId() {
        return sourceCatalogId;
    }

    public void setSourceCatalogId(String sourceCatalogId) {
        this.sourceCatalogId = sourceCatalogId;
    }

    public String getSystemCatalogId() {
        return systemCatalogId;
    }

    public void setSystemCatalogId(String systemCatalogId) {
        this.systemCatalogId = systemCatalogId;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(int errorRate) {
        this.errorRate = errorRate;
    }


    public String getSourceBookName() {
        return sourceBookName;
    }

    public void setSourceBookName(String sourceBookTile) {
        this.sourceBookName = sourceBookTile;
    }


    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        // Changing the id does not clear a child list that getChild has already cached, so the
        // children of the old id keep being returned.
        this.questionId = questionId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    /**
     * Kept separately from the integer totalScores; neither value is derived from the other or
     * from the answer scores anywhere in this class.
     */
    public double getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(double topicScore) {
        this.topicScore = topicScore;
    }

}
