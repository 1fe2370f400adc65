/*
 * Holds one student's data for one question as a plain mutable object: identifiers, the answer
 * given, scores, tag data and several flags. A caller either passes most fields at once to the
 * long constructor or starts from the empty constructor and fills fields through the setters.
 * Nothing is checked or derived on the way in; each getter returns the stored value, except five
 * String getters that turn null into "". Gson annotations decide which fields a Gson instance may
 * write or read and under which JSON key.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentQuestionBean {
    /**
     * Only fields marked with Expose take part when Gson is built with
     * excludeFieldsWithoutExposeAnnotation; unmarked fields such as serverId, questionId and score
     * are then skipped in both directions.
     */
    @Expose
    private int isCorrelation;  //是否是多小题
    @Expose
    private int serverIndex;    //题目顺序
    @Expose
    private String version;     //多小题时所属题目版本信息
    @Expose
    private String correlationQuestionId;     //多小题正题Id
    @Expose
    private String originalQuestionId;        //多小题套题Id
    @Expose
    private long timeConsuming;     //答题耗时
    @Expose
    private String tagName;        // 词性名称
    @Expose
    private int reNewAnswerWrong;   //二次作答答错标记1正确  0错误
    @Expose
    private int wordType;
    /**
     * Boxed so that null stays distinct from 0; getReadAloud can return null, and unboxing that
     * result into an int throws NullPointerException.
     */
    private Integer readAloud;//语音跟读(空为未读，1为已读,2绕过跟读)
    @Expose
    private boolean wrongWord;
    @Expose
    private String tagCode;
    @Expose
    private List<StudentTagBean> nodes;
    @Expose
    private int status;
    /**
     * Not marked with Expose, unlike status just above, so it is dropped whenever Gson is limited
     * to exposed fields.
     */
    private int type;
    @Expose
    private Long gameId;
    private String serverId;
    private int answerType;
    /**
     * The only identifier marked with Expose besides gameId.
     */
    @Expose
    private Long id;            //唯一标识(本地)
    private String questionId;     //题目id
    private String bookId;//所属书id
    private String catalogId;            //所属目录id
    private int collect;            //是否收藏
    private int crossheadCount;         //小题数量
    private int difficulty;         //难度
    private int crossheadRight;     //小题答对数
    private int right;              //回答是否正确
    private double score;              //分数
    private String studentAnswer;    //学生答案
    private double upLevelScore;        //分数提升
    private double oldUpLevelScore;        //前值分数提升
    /**
     * The JSON key questionType maps to this field, not to questionId or specialQuestionType.
     * Because the field has no Expose mark, the mapping applies only when Gson is not limited to
     * exposed fields.
     */
    @SerializedName("questionType")
    private int upLevelType;
    private String sourceBookId;//错题推荐时原属bookId
    private boolean hasMicroLecture;//是否有智能绘本
    /**
     * 用户属于什么类型
     * 0：黄金师范，1：普通学生，2：有病历类型，3：病历误差范围内的正常学生
     */
    private int userType;
    /**
     * The explicit false matches the Java default; the full constructor always overwrites it with
     * the caller's value.
     */
    private boolean continuity = false;  //是否属于波动类型的学生
    private boolean surprise = false;    //是否算正常发挥类型的学生

    private int specialQuestionType;//题目类型
    private boolean errorReport;//是否有纠错上报

    private String parentQuestionId;//父id

    private int historyAccuracy;//历史正确率

    private Double passRate;//通过率

    private String sourceQuestionId; //原题目id

    private String  primaryTags;  //下一级标签字符串

    private Integer selectType;  //审题类型

    private Integer reportStatus;  //血海战场试卷课标 0历史已处理试卷

    /**
     * Arguments are positional and many neighbours share a type (runs of int, double and String),
     * so a swapped pair still compiles and silently lands in the wrong field. Nine fields get no
     * parameter and keep their defaults: sourceBookId, hasMicroLecture, readAloud, tagName,
     * tagCode, nodes, wrongWord, reNewAnswerWrong and wordType. passRate, selectType and
     * reportStatus are boxed and may be stored as null.
     */
    public StudentQuestionBean(Long id, Long gameId, String serverId, String questionId, String bookId, String catalogId,
                               int answerType, int collect, int crossheadCount, int difficulty, int crossheadRight, int right,
                               double score, String studentAnswer, long timeConsuming,
                               int type, double upLevelScore, int upLevelType, int status, String parentQuestionId, int historyAccuracy, double oldUpLevelScore, int userType, boolean continuity, boolean surprise, String version, String correlationQuestionId, String originalQuestionId, int isCorrelation, int serverIndex,
                               int specialQuestionType, boolean errorReport, Double passRate, String sourceQuestionId, String primaryTags, Integer selectType, Integer reportStatus) {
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
        this.errorReport = errorReport;
        this.passRate = passRate;
        this.sourceQuestionId = sourceQuestionId;
        this.primaryTags = primaryTags;
        this.selectType = selectType;
        this.reportStatus = reportStatus;
    }

    /**
     * Leaves every field at its Java default: null references, zero numbers, and false booleans
     * including continuity and surprise.
     */
    public StudentQuestionBean() {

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
     * Returns this so that calls can be chained, unlike most setters here, which return void.
     */
    public StudentQuestionBean setOldUpLevelScore(double oldUpLevelScore) {
        this.oldUpLevelScore = oldUpLevelScore;
        return this;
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

    /**
     * An int flag rather than a boolean; the class does not limit which values it holds.
     */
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

    public boolean isContinuity() {
        return continuity;
    }

    public void setContinuity(boolean continuity) {
        this.continuity = continuity;
    }

    public boolean isSurprise() {
        return surprise;
    }

    public void setSurprise(boolean surprise) {
        this.surprise = surprise;
    }

    /**
     * Reads the same field as isContinuity, so both accessor styles always give the same value.
     */
    public boolean getContinuity() {
        return continuity;
    }

    /**
     * Reads the same field as isSurprise.
     */
    public boolean getSurprise() {
        return surprise;
    }

    public List<StudentTagBean> getNodes() {
        return nodes;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getNodes. Returns this for chaining.
     */
    public StudentQuestionBean setNodes(List<StudentTagBean> nodes) {
        this.nodes = nodes;
        return this;
    }

    public String getTagCode() {
        // Turns a null field into "", so callers can use the result without a null check. The
        // setter still stores null, so code that reads the field directly can see null where this
        // getter gives "".
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public boolean isWrongWord() {
        return wrongWord;
    }

    public void setWrongWord(boolean wrongWord) {
        this.wrongWord = wrongWord;
    }

    public String getTagName() {
        // Same null-to-empty rule as getTagCode; a tag name that was never set and one set to ""
        // cannot be told apart through this getter.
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

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }


    public String getVersion() {
        // Returns "" when no version was stored, including after the full constructor was given
        // null.
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCorrelationQuestionId() {
        // Same null-to-empty rule; a question with no main question id therefore reports "" rather
        // than null.
        return correlationQuestionId == null ? "" : correlationQuestionId;
    }

    public void setCorrelationQuestionId(String correlationQuestionId) {
        this.correlationQuestionId = correlationQuestionId;
    }

    public String getOriginalQuestionId() {
        // Same null-to-empty rule as the other id getters above it.
        return originalQuestionId == null ? "" : originalQuestionId;
    }

    public void setOriginalQuestionId(String originalQuestionId) {
        this.originalQuestionId = originalQuestionId;
    }

    /**
     * Kept as an int rather than a boolean, so any integer the caller stores comes back unchanged.
     */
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

    public boolean isHasMicroLecture() {
        return hasMicroLecture;
    }

    public void setHasMicroLecture(boolean hasMicroLecture) {
        this.hasMicroLecture = hasMicroLecture;
    }

    /**
     * May return null when the value was never set, because neither constructor assigns it.
     */
    public Integer getReadAloud() {
        return readAloud;
    }

    public void setReadAloud(Integer readAloud) {
        this.readAloud = readAloud;
    }


    public boolean isErrorReport() {
        return errorReport;
    }

    public void setErrorReport(boolean errorReport) {
        this.errorReport = errorReport;
    }

    /**
     * Reads the same field as isErrorReport; the two always agree.
     */
    public boolean getErrorReport() {
        return errorReport;
    }

    /**
     * May return null, because the field is boxed and the full constructor passes through whatever
     * Double it is given.
     */
    public Double getPassRate() {
        return passRate;
    }

    public void setPassRate(Double passRate) {
        this.passRate = passRate;
    }

    public String getSourceQuestionId() {
        return sourceQuestionId;
    }

    public void setSourceQuestionId(String sourceQuestionId) {
        this.sourceQuestionId = sourceQuestionId;
    }

    public String getPrimaryTags() {
        return primaryTags;
    }

    public void setPrimaryTags(String primaryTags) {
        this.primaryTags = primaryTags;
    }

    /**
     * May return null when nothing was set; unboxing the result needs a null check first.
     */
    public Integer getSelectType() {
        return selectType;
    }

    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }

    /**
     * Boxed like selectType, so a value that was never set comes back as null rather than 0.
     */
    public Integer getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }
}
