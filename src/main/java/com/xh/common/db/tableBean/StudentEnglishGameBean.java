/*
 * Holds one student's English game record as a flat data bean that Gson can fill from JSON, and
 * converts it to and from the general StudentGameBean. Both static converters copy values through
 * the other class's full constructor in a single positional call. They then convert the question
 * list separately with StudentEnglishQuestionBean's list helpers. fromEnglishStudentGameBean
 * applies toStudentGameBean to each element of a list. Beyond that, state lives only in private
 * fields with plain getters and setters, four of which turn a null string into an empty one.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class StudentEnglishGameBean
{
    /**
     * Gson maps this list under its Java field name, since there is no SerializedName. On a
     * converted bean it holds whatever StudentEnglishQuestionBean's list helper returned for the
     * source list.
     */
    @Expose
    private List<StudentEnglishQuestionBean> questionList;
    
    /**
     * Maps the JSON key id onto serverId. localId, declared further down, is a separate identifier
     * with no Gson annotation, and both converters copy the two independently.
     */
    @SerializedName("id")
    private String serverId;// 服务器端返回的id

    /**
     * score, upLevelScore, versionId and exerciseId carry SerializedName but not Expose. Whether
     * Gson reads or writes them therefore depends on whether the Gson instance was built to keep
     * only exposed fields.
     */
    @SerializedName("integral")
    private double score;// "积分" },

    /**
     * Expose with empty parentheses behaves the same as plain Expose, because serialize and
     * deserialize both default to true.
     */
    @Expose()
    @SerializedName("penddingIntegral")
    private double penddingScore;// "第一次提交的未确认积分" },
 
    
    @SerializedName("levelIntegral")
    private double upLevelScore;// "能转化出的小猪积分" },
    
    @SerializedName("bookVersion")
    private int versionId;// 课本版本id

    @SerializedName("excerciseId")
    private long exerciseId;// 随堂练唯一Id

    @Expose
    @SerializedName("newIntegral")
    private double newScore;// 最新答对完成的积分（未确认）

    @Expose
    @SerializedName("newLevelIntegral")
    private double newUpLevelScore;// 最新答对完成的可转化小猪

    @Expose
    @SerializedName("newPenddingIntegral")
    private double newPenddingScore;// 最新答对未完成的积分（未确认）

    @Expose
    @SerializedName("newPenddingLevelIntegral")
    private double newUpLevelPenddingScore;// 最新答对未完成的可转化小猪

    @Expose
    private int newQuestionRight;// 当前容易做对的题库数量

    @Expose
    private int status;
    @Expose()
    private int continuousMistakes;// 连续错了几轮

    @Expose
    private int continuousRights;// 连续做对几题

    @Expose()
    private int right;
    
    @Expose()
    @SerializedName("penddingLevelIntegral")
    private double upLevelPenddingScore;// "第一次提交的未确认能转化的小猪" },

    @Expose
    private boolean hasKnowledgeTree;
    @Expose
    private String bookName; // 课本名称
    @Expose
    private String bookType;// 课本类型
    @Expose
    private String version;// 版本名称
    
    
    /**
     * Boxed, so it can be null, as on a bean made with the no-argument constructor. Both
     * converters pass it through getKId and setKId-free constructor arguments without unboxing it.
     */
    @Expose
    private Long kId;
    /**
     * From here down the fields have no Gson annotation. A Gson set to keep only exposed fields
     * skips them, while a default Gson maps them under their Java names.
     */
    private String localId;
    private String bookId;
    private long createTime;
    private String homeWorkId;
    private int isHomeWork;
    private int questionRight;
    private int timeConsuming;
    private long updateTime;
    private int classId;
    private int studentId;
    private int accuracy;
    private int failCount; // 提交次数
    private int questionType;
    private double continuityScore;
    private double surpriseScore;
    private int questionCount;
    private int subjectId;
    private int judgeCount;
    private String showAccuracy;
    private boolean redo; // 是否订正
    private String matchId;
    /**
     * Starts at 1 because field initializers run before any constructor body. The no-argument
     * constructor keeps 1, but the full constructor overwrites it, so a converted bean takes the
     * source's value even when that value is 0.
     */
    private int displayAnswer=1;
    /**
     * Boxed Integer, so it may be null. toStudentGameBean does not pass it to the StudentGameBean
     * constructor, so within this class only fromStudentGameBean carries this count between the
     * two bean types.
     */
    private Integer reportCount;// 单词发音打分次数
    private long weekTime;//周期

    private int finishGameCount;//完成人数
    private String sourceBookId;// 随堂练题目是哪个书练出来的
    private boolean timeout;// 前端有效性校验

    public String getSourceBookId() {
        return sourceBookId;
    }

    public void setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
    }

    /**
     * Returns null for a null argument. Otherwise it copies every value the full constructor
     * accepts from the StudentGameBean, then sets the converted question list on the new bean.
     */
    public static StudentEnglishGameBean fromStudentGameBean(StudentGameBean gameBean) {
        // The same id goes to AppMethodBeat.i and to each matching AppMethodBeat.o, and every
        // return path calls o first, so the trace entry and exit stay paired even on the early
        // null return.
        AppMethodBeat.i(143063);
        if (gameBean == null) {
            AppMethodBeat.o(143063);
            return null;
        }
        
        // Arguments are positional and must follow the constructor's parameter order exactly.
        // Neighbouring values of the same type, such as score and penddingScore or classId and
        // studentId, would still compile if swapped but would land in the wrong fields.
        StudentEnglishGameBean bean = new StudentEnglishGameBean(gameBean.getKId(),gameBean.getServerId(),gameBean.getLocalId(),
                gameBean.getBookId(),gameBean.getCreateTime(),gameBean.getHomeWorkId(),gameBean.getIsHomeWork(),gameBean.getScore(),
                gameBean.getPenddingScore(),gameBean.getQuestionRight(),gameBean.getTimeConsuming(),gameBean.getStatus(),
                gameBean.getUpdateTime(),gameBean.getClassId(),gameBean.getStudentId(),gameBean.getUpLevelScore(),
                gameBean.getUpLevelPenddingScore(),gameBean.getNewScore(),gameBean.getNewUpLevelScore(),gameBean.getNewPenddingScore(),
                gameBean.getNewUpLevelPenddingScore(),gameBean.getNewQuestionRight(),gameBean.getAccuracy(),gameBean.getFailCount(),
                gameBean.getQuestionType(),gameBean.getRight(),gameBean.getContinuousMistakes(),gameBean.getContinuousRights(),
                gameBean.getContinuityScore(),gameBean.getSurpriseScore(),gameBean.getQuestionCount(),gameBean.getExerciseId(),
                gameBean.getVersionId(),gameBean.getSubjectId(),gameBean.getJudgeCount(),gameBean.getHasKnowledgeTree(),
                gameBean.getBookName(),gameBean.getBookType(),gameBean.getVersion(),gameBean.getShowAccuracy(),
                gameBean.getRedo(),gameBean.getMatchId(),gameBean.getDisplayAnswer(),gameBean.getReportCount(),gameBean.getWeekTime(),
                gameBean.getFinishGameCount(),gameBean.getSourceBookId(),gameBean.getTimeout());

        // The constructor has no question-list parameter, so the list is set afterwards. The
        // setter's returned this is not used here.
        bean.setQuestionList(StudentEnglishQuestionBean.fromStudentQuestionBeanList(gameBean.getQuestionList()));
        AppMethodBeat.o(143063);
        return bean;
    }

    /**
     * Returns null for a null argument. Otherwise it builds a StudentGameBean through a
     * constructor that takes more arguments than this class supplies. The literal null, 0 and
     * false values fill those extra positions, and the question list is converted afterwards.
     */
    public static StudentGameBean toStudentGameBean(StudentEnglishGameBean gameBean) {
        AppMethodBeat.i(143065);
        if (gameBean == null) {
            AppMethodBeat.o(143065);
            return null;
        }
        
        // Only redo, matchId, displayAnswer, weekTime, finishGameCount, sourceBookId and timeout
        // come from this bean after getShowAccuracy. matchId and displayAnswer are read straight
        // from the fields, which gives the same values as their getters. Because getBookName,
        // getBookType, getVersion and getShowAccuracy never return null, an unset bookName arrives
        // as "" rather than null.
        StudentGameBean bean = new StudentGameBean(gameBean.getKId(),gameBean.getServerId(),gameBean.getLocalId(),
                gameBean.getBookId(),gameBean.getCreateTime(),gameBean.getHomeWorkId(),gameBean.getIsHomeWork(),gameBean.getScore(),
                gameBean.getPenddingScore(),gameBean.getQuestionRight(),gameBean.getTimeConsuming(),gameBean.getStatus(),
                gameBean.getUpdateTime(),gameBean.getClassId(),gameBean.getStudentId(),gameBean.getUpLevelScore(),
                gameBean.getUpLevelPenddingScore(),gameBean.getNewScore(),gameBean.getNewUpLevelScore(),gameBean.getNewPenddingScore(),
                gameBean.getNewUpLevelPenddingScore(),gameBean.getNewQuestionRight(),gameBean.getAccuracy(),gameBean.getFailCount(),
                gameBean.getQuestionType(),gameBean.getRight(),gameBean.getContinuousMistakes(),gameBean.getContinuousRights(),
                gameBean.getContinuityScore(),gameBean.getSurpriseScore(),gameBean.getQuestionCount(),gameBean.getExerciseId(),
                gameBean.getVersionId(),gameBean.getSubjectId(),gameBean.getJudgeCount(),gameBean.getHasKnowledgeTree(),
                gameBean.getBookName(),gameBean.getBookType(),gameBean.getVersion(),gameBean.getShowAccuracy(),
                null, null, 0, null,
                null, null,
                gameBean.getRedo(), null,
                null, null,
                gameBean.matchId, null,
                false, gameBean.displayAnswer,
                null, null,
                gameBean.getWeekTime(),gameBean.getFinishGameCount(),
                gameBean.getSourceBookId(),gameBean.getTimeout(),null);
        // Set after construction for the same reason as in fromStudentGameBean. A null
        // questionList is handed to toStudentQuestionBeanList unchanged.
        bean.setQuestionList(StudentEnglishQuestionBean.toStudentQuestionBeanList(gameBean.getQuestionList()));
        AppMethodBeat.o(143065);
        return bean;
    }

    /**
     * Leaves every field at its Java default except displayAnswer, which is 1, and questionList,
     * which stays null. Gson can use this constructor to create an instance before assigning
     * fields.
     */
    public StudentEnglishGameBean() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks and no copying, so
     * Strings, the Long and the Integer are stored as given, including null. questionList is not a
     * parameter and stays null until setQuestionList is called.
     */
    public StudentEnglishGameBean(Long kId, String serverId, String localId, String bookId, long createTime, String homeWorkId, int isHomeWork, double score, double penddingScore, int questionRight, int timeConsuming, int status, long updateTime, int classId, int studentId, double upLevelScore, double upLevelPenddingScore, double newScore, double newUpLevelScore, double newPenddingScore, double newUpLevelPenddingScore, int newQuestionRight, int accuracy, int failCount, int questionType, int right, int continuousMistakes, int continuousRights, double continuityScore, double surpriseScore, int questionCount, long exerciseId, int versionId, int subjectId, int judgeCount, boolean hasKnowledgeTree, String bookName, String bookType, String version, String showAccuracy, boolean redo, String matchId, int displayAnswer, Integer reportCount, long weekTime, int finishGameCount,String sourceBookId,boolean timeout) {
        this.kId = kId;
        this.serverId = serverId;
        this.localId = localId;
        this.bookId = bookId;
        this.createTime = createTime;
        this.homeWorkId = homeWorkId;
        this.isHomeWork = isHomeWork;
        this.score = score;
        this.penddingScore = penddingScore;
        this.questionRight = questionRight;
        this.timeConsuming = timeConsuming;
        this.status = status;
        this.updateTime = updateTime;
        this.classId = classId;
        this.studentId = studentId;
        this.upLevelScore = upLevelScore;
        this.upLevelPenddingScore = upLevelPenddingScore;
        this.newScore = newScore;
        this.newUpLevelScore = newUpLevelScore;
        this.newPenddingScore = newPenddingScore;
        this.newUpLevelPenddingScore = newUpLevelPenddingScore;
        this.newQuestionRight = newQuestionRight;
        this.accuracy = accuracy;
        this.failCount = failCount;
        this.questionType = questionType;
        this.right = right;
        this.continuousMistakes = continuousMistakes;
        this.continuousRights = continuousRights;
        this.continuityScore = continuityScore;
        this.surpriseScore = surpriseScore;
        this.questionCount = questionCount;
        this.exerciseId = exerciseId;
        this.versionId = versionId;
        this.subjectId = subjectId;
        this.judgeCount = judgeCount;
        this.hasKnowledgeTree = hasKnowledgeTree;
        this.bookName = bookName;
        this.bookType = bookType;
        this.version = version;
        this.showAccuracy = showAccuracy;
        this.redo = redo;
        this.matchId = matchId;
        this.displayAnswer = displayAnswer;
        this.reportCount = reportCount;
        this.weekTime = weekTime;
        this.finishGameCount = finishGameCount;
        this.sourceBookId = sourceBookId;
        this.timeout=timeout;
    }
    
    public long getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(long weekTime) {
        this.weekTime = weekTime;
    }
    
    public int getFinishGameCount() {
        return finishGameCount;
    }

    public void setFinishGameCount(int finishGameCount) {
        this.finishGameCount = finishGameCount;
    }
    
    /**
     * Despite the from prefix, this turns a list of this class into StudentGameBean objects by
     * calling toStudentGameBean on each element in order. A null list gives null, and an empty
     * list gives a new empty list. A null element gives a null entry, so [a, null] becomes
     * [converted a, null], still two long.
     */
    public static List<StudentGameBean> fromEnglishStudentGameBean(List<StudentEnglishGameBean> englishGameList) {
        AppMethodBeat.i(143070);
        if (englishGameList == null) {
            AppMethodBeat.o(143070);
            return null;
        }
        // A new ArrayList is built, so the caller's list is only read, never changed, and the
        // result's size always equals the input's.
        List<StudentGameBean> gameList = new ArrayList<>();
        for (int i=0;i<englishGameList.size();i++){
            gameList.add(toStudentGameBean(englishGameList.get(i)));
        }
        AppMethodBeat.o(143070);
        return gameList;
    }

    public List<StudentEnglishQuestionBean> getQuestionList() {
        return questionList;
    }


    /**
     * Returns this so calls can be chained. Both converters use it as a plain setter and ignore
     * the returned value.
     */
    public StudentEnglishGameBean setQuestionList(List<StudentEnglishQuestionBean> questionList) {
        this.questionList = questionList;
        return this;
    }

    public Long getKId() {
        return this.kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public String getServerId() {
        return this.serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getLocalId() {
        return this.localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHomeWorkId() {
        return this.homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public int getIsHomeWork() {
        return this.isHomeWork;
    }

    public void setIsHomeWork(int isHomeWork) {
        this.isHomeWork = isHomeWork;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getPenddingScore() {
        return this.penddingScore;
    }

    public void setPenddingScore(double penddingScore) {
        this.penddingScore = penddingScore;
    }

    public int getQuestionRight() {
        return this.questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }

    public int getTimeConsuming() {
        return this.timeConsuming;
    }

    public void setTimeConsuming(int timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClassId() {
        return this.classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public double getUpLevelScore() {
        return this.upLevelScore;
    }

    public void setUpLevelScore(double upLevelScore) {
        this.upLevelScore = upLevelScore;
    }

    public double getUpLevelPenddingScore() {
        return this.upLevelPenddingScore;
    }

    public void setUpLevelPenddingScore(double upLevelPenddingScore) {
        this.upLevelPenddingScore = upLevelPenddingScore;
    }

    public double getNewScore() {
        return this.newScore;
    }

    public void setNewScore(double newScore) {
        this.newScore = newScore;
    }

    public double getNewUpLevelScore() {
        return this.newUpLevelScore;
    }

    public void setNewUpLevelScore(double newUpLevelScore) {
        this.newUpLevelScore = newUpLevelScore;
    }

    public double getNewPenddingScore() {
        return this.newPenddingScore;
    }

    public void setNewPenddingScore(double newPenddingScore) {
        this.newPenddingScore = newPenddingScore;
    }

    public double getNewUpLevelPenddingScore() {
        return this.newUpLevelPenddingScore;
    }

    public void setNewUpLevelPenddingScore(double newUpLevelPenddingScore) {
        this.newUpLevelPenddingScore = newUpLevelPenddingScore;
    }

    public int getNewQuestionRight() {
        return this.newQuestionRight;
    }

    public void setNewQuestionRight(int newQuestionRight) {
        this.newQuestionRight = newQuestionRight;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFailCount() {
        return this.failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getContinuousMistakes() {
        return this.continuousMistakes;
    }

    public void setContinuousMistakes(int continuousMistakes) {
        this.continuousMistakes = continuousMistakes;
    }

    public int getContinuousRights() {
        return this.continuousRights;
    }

    public void setContinuousRights(int continuousRights) {
        this.continuousRights = continuousRights;
    }

    public double getContinuityScore() {
        return this.continuityScore;
    }

    public void setContinuityScore(double continuityScore) {
        this.continuityScore = continuityScore;
    }

    public double getSurpriseScore() {
        return this.surpriseScore;
    }

    public void setSurpriseScore(double surpriseScore) {
        this.surpriseScore = surpriseScore;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getVersionId() {
        return this.versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public long getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getJudgeCount() {
        return this.judgeCount;
    }

    public void setJudgeCount(int judgeCount) {
        this.judgeCount = judgeCount;
    }

    /**
     * Reads the same field as getHasKnowledgeTree further down; toStudentGameBean reads it through
     * the get form.
     */
    public boolean isHasKnowledgeTree() {
        return this.hasKnowledgeTree;
    }

    public void setHasKnowledgeTree(boolean hasKnowledgeTree) {
        this.hasKnowledgeTree = hasKnowledgeTree;
    }

    /**
     * Unlike most getters here, this returns an empty string instead of null. getBookType,
     * getVersion and getShowAccuracy do the same, so callers never see null from these four even
     * when the field was never set.
     */
    public String getBookName() {
        return this.bookName == null ? "" : this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public boolean getHasKnowledgeTree() {
        return this.hasKnowledgeTree;
    }

    public String getBookType() {
        return this.bookType == null ? "" : this.bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getVersion() {
        return this.version == null ? "" : this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getShowAccuracy() {
        return this.showAccuracy == null ? "" : this.showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }

    /**
     * Named get rather than is, and this is the form both converters call when copying redo.
     */
    public boolean getRedo() {
        return this.redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Returns 1 on a bean from the no-argument constructor until setDisplayAnswer or Gson assigns
     * another value.
     */
    public int getDisplayAnswer() {
        return displayAnswer;
    }

    public void setDisplayAnswer(int displayAnswer) {
        this.displayAnswer = displayAnswer;
    }


    /**
     * May return null, because reportCount is an Integer with no default. A caller that unboxes it
     * to int must check for null first or it will throw a NullPointerException.
     */
    public Integer getReportCount() {
        return reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }

    /**
     * Read by toStudentGameBean when building a StudentGameBean; fromStudentGameBean takes the
     * value from the source bean's own getTimeout.
     */
    public boolean getTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }
}
