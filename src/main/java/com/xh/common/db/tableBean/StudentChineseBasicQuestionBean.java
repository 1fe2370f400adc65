/*
 * Holds one student's record for a basic question: ids, answer state, counts, score, timing, tag
 * data and correlation ids. Static converters map it to and from StudentQuestionBean, either one
 * object or a whole list. A null input gives null, and list conversion keeps the order, so a null
 * element becomes a null entry. Several getters return an empty string or a new empty list instead
 * of null. Each converter and getNodes opens with AppMethodBeat.i and calls AppMethodBeat.o with
 * the same number before every return, including the early null returns.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class StudentChineseBasicQuestionBean {
    @Expose
    private Long id;
    @Expose
    private Long gameId;
    /**
     * Read through getServerId, which turns null into an empty string.
     */
    private String serverId;
    /**
     * Not passed to StudentQuestionBean, and set to -1 when built by fromStudentQuestionBean.
     */
    private int answerId;
    private int answerType;
    private String bookId;
    private String catalogId;
    private int collect;
    private boolean continuity;
    private int crossheadCount;
    private int crossheadRight;
    private int difficulty;
    private String parentQuestionId;
    private String questionId;
    /**
     * toStudentQuestionBean never reads this field. fromStudentQuestionBean fills it from the
     * source's getType, the same value it puts in type.
     */
    private int questionType;
    private int right;
    private double score;
    private String studentAnswer;
    private boolean surprise;
    private String tagCode;         //标签code
    private int type;
    private int userType;
    @Expose
    private int status;
    private int wrongQuestionStatus;//错题集状态
    private boolean wrongWord;
    private int wordType;
    @Expose
    private long timeConsuming;
    private int failCount;//失败次数
    private String tagName;//标签名
    private int reNewAnswerWrong;
    @Expose
    private String version;
    /**
     * 关联题id
     */
    @Expose
    private String correlationQuestionId;
    /**
     * 原始题id
     */
    @Expose
    private String originalQuestionId;
    /**
     * 是否为关联题
     */
    @Expose
    private int isCorrelation;
    /**
     * 服务端在请求中的流水号
     */
    @Expose
    private int serverIndex;
    @Expose
    private List<StudentTagBean> nodes;
    @Expose
    private Object tag;

    /**
     * Assigns every field in declared order except nodes and tag, which stay null. Thirty-five
     * arguments of similar types sit next to each other, so swapping two ints or Strings still
     * compiles and silently mixes up fields.
     */
    public StudentChineseBasicQuestionBean(Long id, Long gameId, String serverId, int answerId, int answerType, String bookId, String catalogId, int collect, boolean continuity, int crossheadCount, int crossheadRight, int difficulty, String parentQuestionId, String questionId, int questionType, int right, double score, String studentAnswer, boolean surprise, String tagCode, int type, int userType, int status, int wrongQuestionStatus, boolean wrongWord, int wordType, long timeConsuming, int failCount, String tagName, int reNewAnswerWrong, String version, String correlationQuestionId, String originalQuestionId, int isCorrelation, int serverIndex) {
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
    }

    /**
     * Leaves every field at its Java default: null references, 0 numbers and false booleans.
     */
    public StudentChineseBasicQuestionBean() {
    }

    /**
     * The whole argument list is built from getters. The getters for serverId, tagCode, tagName,
     * version and the two correlation ids turn null into an empty string, so those values arrive
     * non-null. Positions with no source field here are filled with literal 0, 0D, false or null.
     * answerId, questionType, wrongQuestionStatus, failCount, nodes and tag are not carried over.
     */
    public static StudentQuestionBean toStudentQuestionBean(StudentChineseBasicQuestionBean bean) {
        AppMethodBeat.i(138213);
        if (bean == null) {
            AppMethodBeat.o(138213);
            return null;
        }
        // The argument order follows the StudentQuestionBean constructor, not this class's field
        // order: questionId comes fourth and crossheadRight comes after difficulty.
        StudentQuestionBean studentQuestionBean = new StudentQuestionBean(bean.getId(), bean.getGameId(), bean.getServerId(), bean.getQuestionId(),
                bean.getBookId(), bean.getCatalogId(), bean.getAnswerType(), bean.getCollect(), bean.getCrossheadCount(),
                bean.getDifficulty(), bean.getCrossheadRight(), bean.getRight(), bean.getScore(), bean.getStudentAnswer(),
                bean.getTimeConsuming(), bean.getType(), 0D, 0, bean.getStatus(), bean.getParentQuestionId(),
                0, 0D, bean.getUserType(), bean.getContinuity(), bean.getSurprise(), bean.getVersion(), bean.getCorrelationQuestionId(),
                bean.getOriginalQuestionId(), bean.getIsCorrelation(), bean.getServerIndex(), 0, false, 0D, null, null, null, null);
        // These five values go through setters after construction because the constructor call has
        // no slot for them.
        studentQuestionBean.setTagCode(bean.getTagCode());
        studentQuestionBean.setTagName(bean.getTagName());
        studentQuestionBean.setWrongWord(bean.getWrongWord());
        studentQuestionBean.setReNewAnswerWrong(bean.getReNewAnswerWrong());
        studentQuestionBean.setWordType(bean.getWordType());
        AppMethodBeat.o(138213);
        return studentQuestionBean;
    }

    /**
     * For example, a list of three with a null in the middle gives three entries with a null in
     * the middle. An empty list gives a new empty list, while a null list gives null.
     */
    public static List<StudentQuestionBean> toStudentQuestionBeanList(List<StudentChineseBasicQuestionBean> chineseBasicQuestionBeanList) {
        AppMethodBeat.i(138218);
        if(chineseBasicQuestionBeanList == null) {
            AppMethodBeat.o(138218);
            return null;
        }
        List<StudentQuestionBean> questionBeanList = new ArrayList<>();
        // Uses index access with get(i), so each step costs whatever the source list's get costs.
        for (int i = 0; i < chineseBasicQuestionBeanList.size(); i++) {
            questionBeanList.add(toStudentQuestionBean(chineseBasicQuestionBeanList.get(i)));
        }
        AppMethodBeat.o(138218);
        return questionBeanList;
    }

    /**
     * Mirrors toStudentQuestionBeanList in the other direction: same order, null elements kept as
     * null, and null input returns null.
     */
    public static List<StudentChineseBasicQuestionBean> fromStudentQuestionBeanList(List<StudentQuestionBean> studentQuestionBeans) {
        AppMethodBeat.i(138223);
        if(studentQuestionBeans == null) {
            AppMethodBeat.o(138223);
            return null;
        }
        List<StudentChineseBasicQuestionBean> studentChineseBasicQuestionBeans = new ArrayList<>();
        for (int i = 0; i < studentQuestionBeans.size(); i++) {
            studentChineseBasicQuestionBeans.add(fromStudentQuestionBean(studentQuestionBeans.get(i)));
        }
        AppMethodBeat.o(138223);
        return studentChineseBasicQuestionBeans;
    }

    /**
     * answerId gets -1, and wrongQuestionStatus and failCount get 0, because the source supplies
     * no values for them. The source's getType fills both the questionType and type parameters.
     * nodes and tag stay null.
     */
    public static StudentChineseBasicQuestionBean fromStudentQuestionBean(StudentQuestionBean studentQuestionBean) {
        AppMethodBeat.i(138230);
        if(studentQuestionBean == null) {
            AppMethodBeat.o(138230);
            return null;
        }
        // Arguments follow the 35-parameter constructor above in order. The -1 is answerId and the
        // two bare 0 values are wrongQuestionStatus and failCount.
        StudentChineseBasicQuestionBean studentChineseBasicQuestionBean = new StudentChineseBasicQuestionBean(studentQuestionBean.getId(), studentQuestionBean.getGameId(), studentQuestionBean.getServerId(),
                -1, studentQuestionBean.getAnswerType(), studentQuestionBean.getBookId(), studentQuestionBean.getCatalogId(), studentQuestionBean.getCollect(),
                studentQuestionBean.getContinuity(), studentQuestionBean.getCrossheadCount(),studentQuestionBean.getCrossheadRight(), studentQuestionBean.getDifficulty(),
                studentQuestionBean.getParentQuestionId(), studentQuestionBean.getQuestionId(), studentQuestionBean.getType(), studentQuestionBean.getRight(), studentQuestionBean.getScore(),
                studentQuestionBean.getStudentAnswer(), studentQuestionBean.getSurprise(),studentQuestionBean.getTagCode(), studentQuestionBean.getType(), studentQuestionBean.getUserType(),
                studentQuestionBean.getStatus(), 0, studentQuestionBean.isWrongWord(), studentQuestionBean.getWordType(), studentQuestionBean.getTimeConsuming(),
                0, studentQuestionBean.getTagName(), studentQuestionBean.getReNewAnswerWrong(), studentQuestionBean.getVersion(), studentQuestionBean.getCorrelationQuestionId(),
                studentQuestionBean.getOriginalQuestionId(), studentQuestionBean.getIsCorrelation(), studentQuestionBean.getServerIndex());
        AppMethodBeat.o(138230);
        return studentChineseBasicQuestionBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public long getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(long timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Both isContinuity and getContinuity return the same field. The converters use getContinuity.
     */
    public boolean isContinuity() {
        return continuity;
    }

    public boolean getContinuity() {
        return continuity;
    }

    public void setContinuity(boolean continuity) {
        this.continuity = continuity;
    }

    public int getWrongQuestionStatus() {
        return wrongQuestionStatus;
    }

    public void setWrongQuestionStatus(int wrongQuestionStatus) {
        this.wrongQuestionStatus = wrongQuestionStatus;
    }

    public String getTagCode() {
        // Returns an empty string when the field is null, so callers need no null check. The field
        // itself may still be null.
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    /**
     * isWrongWord and getWordWord-style getWrongWord both read the same field.
     * fromStudentQuestionBean reads the source with isWrongWord, and toStudentQuestionBean writes
     * with getWrongWord.
     */
    public boolean isWrongWord() {
        return wrongWord;
    }

    public boolean getWrongWord() {
        return wrongWord;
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

    /**
     * isSurprise and getSurprise return the same field.
     */
    public boolean isSurprise() {
        return surprise;
    }

    public boolean getSurprise() {
        return surprise;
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

    /**
     * When nodes is null, this returns a new empty list that is not stored. Items added to it are
     * lost unless setNodes is called. A non-null list is returned as the same instance, so changes
     * to it change the bean.
     */
    public List<StudentTagBean> getNodes() {
        AppMethodBeat.i(138262);
        List<StudentTagBean> studentTagBeans = this.nodes == null ? new ArrayList<StudentTagBean>() : this.nodes;
        AppMethodBeat.o(138262);
        return studentTagBeans;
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
        return this.serverId == null ? "" : this.serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Returns this, so the call can be chained right after construction.
     */
    public StudentChineseBasicQuestionBean setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public String getVersion() {
        // Null becomes an empty string, and toStudentQuestionBean passes that on.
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

    /**
     * An int flag rather than a boolean. Both converters copy it unchanged.
     */
    public int getIsCorrelation() {
        return isCorrelation;
    }

    public void setIsCorrelation(int isCorrelation) {
        this.isCorrelation = isCorrelation;
    }

    public int getServerIndex() {
        // Copied unchanged in both directions by the converters.
        return serverIndex;
    }

    public void setServerIndex(int serverIndex) {
        this.serverIndex = serverIndex;
    }

}
