/*
 * Carries the values recorded for one answered question (ids, counters, scores, answer text, time
 * and status flags) and copies them to and from StudentQuestionBean, one at a time or as lists.
 * Each copy reads the source's getters in a fixed order and passes the results positionally to the
 * target's long constructor. The two constructors' parameter orders are therefore the only link
 * between the two types. Because three string getters return an empty string instead of null, a
 * null version or question id in the source arrives as an empty string in the copy.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StudentEnglishQuestionBean {
    /**
     * Not a constructor parameter, so neither conversion sets it; a bean built by
     * fromStudentQuestionBean starts with null here until setSourceBookId is called.
     */
    private String sourceBookId;
    @Expose
    private Long id;
    @Expose
    private Long gameId;
    private String serverId;
    private String questionId;
    private String bookId;
    private String catalogId;
    private int answerType;
    private int collect;
    private int crossheadCount;
    private int difficulty;
    private int crossheadRight;
    private int right;
    private double score;
    private String studentAnswer;
    @Expose
    private long timeConsuming;
    private int type;
    private double upLevelScore;
    /**
     * Gson reads and writes this field under the JSON key questionType, while Java code still uses
     * the getUpLevelType and setUpLevelType names.
     */
    @SerializedName("questionType")
    private int upLevelType;
    @Expose
    private int status;
    private String parentQuestionId;
    private int historyAccuracy;
    private double oldUpLevelScore;
    private int userType;
    private boolean continuity;
    private boolean surprise;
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

    private int specialQuestionType;
    /**
     * A boxed Integer, unlike the other counters, so it can hold null, and getReportStatus may
     * return null to callers that unbox it.
     */
    private Integer reportStatus;

    /**
     * Arguments are assigned strictly by position, and many neighbours share a type (for example
     * answerType, collect, crossheadCount, difficulty and crossheadRight are all int). Swapping
     * two of them in a call still compiles but stores values in the wrong fields. Both conversion
     * methods depend on this exact order.
     */
    public StudentEnglishQuestionBean(Long id, Long gameId, String serverId, String questionId, String bookId,
                                      String catalogId, int answerType, int collect, int crossheadCount,
                                      int difficulty, int crossheadRight, int right, double score,
                                      String studentAnswer, long timeConsuming, int type, double upLevelScore,
                                      int upLevelType, int status, String parentQuestionId, int historyAccuracy,
                                      double oldUpLevelScore, int userType, boolean continuity, boolean surprise,
                                      String version, String correlationQuestionId,
                                      String originalQuestionId, int isCorrelation, int serverIndex,int specialQuestionType,Integer reportStatus) {
        this.id = id;
        this.gameId = gameId;
        this.serverId = serverId;
        this.questionId = questionId;
        this.bookId = bookId;
        this.catalogId = catalogId;
        this.answerType = answerType;
        this.collect = collect;
        this.crossheadCount = crossheadCount;
        this.difficulty = difficulty;
        this.crossheadRight = crossheadRight;
        this.right = right;
        this.score = score;
        this.studentAnswer = studentAnswer;
        this.timeConsuming = timeConsuming;
        this.type = type;
        this.upLevelScore = upLevelScore;
        this.upLevelType = upLevelType;
        this.status = status;
        this.parentQuestionId = parentQuestionId;
        this.historyAccuracy = historyAccuracy;
        this.oldUpLevelScore = oldUpLevelScore;
        this.userType = userType;
        this.continuity = continuity;
        this.surprise = surprise;
        this.version = version;
        this.correlationQuestionId = correlationQuestionId;
        this.originalQuestionId = originalQuestionId;
        this.isCorrelation = isCorrelation;
        this.serverIndex = serverIndex;
        this.specialQuestionType = specialQuestionType;
        this.reportStatus = reportStatus;
    }

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false); Gson uses a no-argument
     * constructor like this one when it creates instances.
     */
    public StudentEnglishQuestionBean() {
    }
    public String getSourceBookId() {
        return sourceBookId;
    }
    public void setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
    }

    public double getOldUpLevelScore() {
        return oldUpLevelScore;
    }

    /**
     * Unlike the other setters, this one returns the bean itself, so calls can be chained, as in
     * bean.setOldUpLevelScore(2.5).setId(7L).
     */
    public StudentEnglishQuestionBean setOldUpLevelScore(double oldUpLevelScore) {
        this.oldUpLevelScore = oldUpLevelScore;
        return this;
    }


    /**
     * Returns null for a null source. Otherwise it builds a new bean whose fields are read through
     * the source's getters, so any defaulting those getters do is carried into the copy.
     */
    public static StudentEnglishQuestionBean fromStudentQuestionBean(StudentQuestionBean origin) {
        if (origin == null) {
            return null;
        }
        // Getter order must match this class's constructor parameter order one for one. For
        // example, the fourteenth argument, getStudentAnswer(), lands in studentAnswer only
        // because studentAnswer is the fourteenth parameter.
        StudentEnglishQuestionBean result = new StudentEnglishQuestionBean(origin.getId(), origin.getGameId(), origin.getServerId(),
                origin.getQuestionId(), origin.getBookId(), origin.getCatalogId(), origin.getAnswerType(),
                origin.getCollect(), origin.getCrossheadCount(), origin.getDifficulty(), origin.getCrossheadRight(),
                origin.getRight(), origin.getScore(), origin.getStudentAnswer(), origin.getTimeConsuming(),
                origin.getType(), origin.getUpLevelScore(), origin.getUpLevelType(), origin.getStatus(),
                origin.getParentQuestionId(), origin.getHistoryAccuracy(), origin.getOldUpLevelScore(), origin.getUserType(),
                origin.getContinuity(), origin.getSurprise(),
                origin.getVersion(), origin.getCorrelationQuestionId(), origin.getOriginalQuestionId(),
                origin.getIsCorrelation(), origin.getServerIndex(),origin.getSpecialQuestionType(),origin.getReportStatus());

        return result;
    }

    /**
     * Returns null for a null source. Because getVersion, getCorrelationQuestionId and
     * getOriginalQuestionId never return null, a bean with a null version produces a
     * StudentQuestionBean built with version "" rather than null.
     */
    public static StudentQuestionBean toStudentQuestionBean(StudentEnglishQuestionBean origin) {
        if (origin == null) {
            return null;
        }
        // The first thirty-one arguments come from origin. Every StudentQuestionBean constructor
        // parameter after specialQuestionType receives the fixed values false, 0.0 and then four
        // nulls, whatever the source holds.
        StudentQuestionBean result = new StudentQuestionBean(origin.getId(), origin.getGameId(), origin.getServerId(),
                origin.getQuestionId(), origin.getBookId(), origin.getCatalogId(), origin.getAnswerType(),
                origin.getCollect(), origin.getCrossheadCount(), origin.getDifficulty(), origin.getCrossheadRight(),
                origin.getRight(), origin.getScore(), origin.getStudentAnswer(), origin.getTimeConsuming(),
                origin.getType(), origin.getUpLevelScore(), origin.getUpLevelType(), origin.getStatus(),
                origin.getParentQuestionId(), origin.getHistoryAccuracy(), origin.getOldUpLevelScore(), origin.getUserType(),
                origin.getContinuity(), origin.getSurprise(),
                origin.getVersion(), origin.getCorrelationQuestionId(), origin.getOriginalQuestionId(),
                origin.getIsCorrelation(), origin.getServerIndex(),origin.getSpecialQuestionType(),false,0.0,null,null,null,null);
        return result;
    }

    /**
     * Never returns null: when Utils.isListEmpty reports the input empty, a fresh empty ArrayList
     * is returned. Otherwise the result is sized to the input and built in the same order.
     */
    public static List<StudentEnglishQuestionBean> fromStudentQuestionBeanList(List<StudentQuestionBean> origin) {
        if (Utils.isListEmpty(origin)) {
            return new ArrayList<>();
        }
        List<StudentEnglishQuestionBean> result = new ArrayList<>(origin.size());
        // A null element in the input becomes a null element in the output, since
        // fromStudentQuestionBean returns null for it. Positions therefore line up, and a
        // three-element input with a null in the middle gives a three-element result with a null
        // in the middle.
        for (int i = 0; i < origin.size(); i++) {
            result.add(fromStudentQuestionBean(origin.get(i)));
        }
        return result;
    }

    /**
     * Mirror of fromStudentQuestionBeanList. It returns a new empty list for empty input, keeps
     * element order, and maps null elements to null entries through toStudentQuestionBean.
     */
    public static List<StudentQuestionBean> toStudentQuestionBeanList(List<StudentEnglishQuestionBean> origin) {
        if (Utils.isListEmpty(origin)) {
            return new ArrayList<>();
        }
        List<StudentQuestionBean> result = new ArrayList<>(origin.size());
        for (int i = 0; i < origin.size(); i++) {
            result.add(toStudentQuestionBean(origin.get(i)));
        }
        return result;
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

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public int getCrossheadCount() {
        return crossheadCount;
    }

    public void setCrossheadCount(int crossheadCount) {
        this.crossheadCount = crossheadCount;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getCrossheadRight() {
        return crossheadRight;
    }

    public void setCrossheadRight(int crossheadRight) {
        this.crossheadRight = crossheadRight;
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

    public double getUpLevelScore() {
        return upLevelScore;
    }

    public void setUpLevelScore(double upLevelScore) {
        this.upLevelScore = upLevelScore;
    }

    public int getUpLevelType() {
        return upLevelType;
    }

    public void setUpLevelType(int upLevelType) {
        this.upLevelType = upLevelType;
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

    public int getHistoryAccuracy() {
        return historyAccuracy;
    }

    public void setHistoryAccuracy(int historyAccuracy) {
        this.historyAccuracy = historyAccuracy;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * isContinuity and getContinuity further down read the same field. The conversion methods call
     * the get form, so removing either form can break callers that use it.
     */
    public boolean isContinuity() {
        return continuity;
    }

    public void setContinuity(boolean continuity) {
        this.continuity = continuity;
    }

    /**
     * Same pairing as continuity: isSurprise and getSurprise both return the surprise field.
     */
    public boolean isSurprise() {
        return surprise;
    }

    public void setSurprise(boolean surprise) {
        this.surprise = surprise;
    }

    public boolean getContinuity() {
        return continuity;
    }

    public boolean getSurprise() {
        return surprise;
    }

    /**
     * Turns a stored null into "", so callers and the conversions never see null here, while the
     * field itself stays null until set.
     */
    public String getCorrelationQuestionId() {
        return correlationQuestionId == null ? "" : correlationQuestionId;
    }

    public void setCorrelationQuestionId(String correlationQuestionId) {
        this.correlationQuestionId = correlationQuestionId;
    }

    /**
     * Same null-to-empty rule as getCorrelationQuestionId. After setVersion(null), getVersion()
     * returns "" and a converted copy stores "".
     */
    public String getVersion() {
        return version ==null?"":version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns "" in place of null, matching the other two id-style string getters used by the
     * conversions.
     */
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

    public int getSpecialQuestionType() {
        return specialQuestionType;
    }

    public void setSpecialQuestionType(int specialQuestionType) {
        this.specialQuestionType = specialQuestionType;
    }

    /**
     * May return null because the field is boxed; fromStudentQuestionBean passes this value, null
     * included, straight into the constructor.
     */
    public Integer getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }
}
