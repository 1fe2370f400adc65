/*
 * Holds one student's game or practice session as a plain data record: identifiers, book and exam
 * context, several families of score values, answer streak counters and per-question lists. It has
 * no logic beyond getters, setters and constructors. Its state is just the fields, filled either
 * through the no-argument constructor plus setters or through the long all-values constructor.
 * Several fields carry Gson @SerializedName keys, so their JSON names differ from their Java
 * names. A few getters substitute empty values for null strings and lists so callers can read them
 * without null checks, while the setters store whatever they are given.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.common.spellword.bean.WordGameResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are mutable and have no synchronization, so a bean shared between threads needs
 * outside coordination.
 */
public class StudentGameBean {
    /**
     * Boxed Long, so it stays null on a bean built with the no-argument constructor until setKId
     * is called; unlike serverId it has no JSON key override.
     */
    @Expose
    private Long kId;
    /**
     * Gson reads and writes this field under the JSON key id, so a payload's id lands here while
     * localId stays independent; both ids can be present on one bean at the same time.
     */
    @SerializedName("id")
    private String serverId;//服务器生成ID
    private String localId;//客户端本地生成ID

    private String bookId;
    private long createTime;  //进入游戏时间
    private String homeWorkId;
    private int isHomeWork;
    /**
     * The score fields from here on use the JSON keys given in their annotations (integral,
     * penddingIntegral, levelIntegral and so on); renaming a Java field leaves the JSON unchanged,
     * but editing an annotation string changes the key that is read and written.
     */
    @SerializedName("integral")
    private double score;
    @SerializedName("penddingIntegral")
    private double penddingScore;
    /**
     * Stored count; neither it nor accuracy is recomputed from questionList or correctQuestionList
     * anywhere in this class.
     */
    private int questionRight;
    private int timeConsuming;
    /**
     * Holds 0 on a bean built with the no-argument constructor, which is neither of the two listed
     * values, until a setter, the full constructor or deserialization assigns one.
     */
    @Expose
    private int status;  // 统计状态：1：可以统计，2：不可以统计
    /**
     * Kept independent of createTime; nothing here checks that updateTime is not earlier, and
     * timeConsuming is stored on its own rather than derived from the two timestamps.
     */
    private long updateTime;  //退出游戏时间，最新的主动退出游戏时间
    /*************必传字段******************/
    private int classId;
    /*************必传字段******************/

    private int studentId;

    @SerializedName("levelIntegral")
    private double upLevelScore;
    @SerializedName("penddingLevelIntegral")
    private double upLevelPenddingScore;
    /**
     * The new* doubles mirror the four score fields above under their own keys, so one bean can
     * carry both sets of values at once; nothing here computes one set from the other.
     */
    @SerializedName("newIntegral")
    private double newScore;
    @SerializedName("newLevelIntegral")
    private double newUpLevelScore;
    @SerializedName("newPenddingIntegral")
    private double newPenddingScore;
    @SerializedName("newPenddingLevelIntegral")
    private double newUpLevelPenddingScore;
    private int newQuestionRight;
    @Expose
    private int accuracy;
    @Expose
    private int failCount;   //0: 没有警告，1:第一次警告，2：第二次警告
    @Expose
    private int questionType;   //0: 自由模式，1:典题听写
    @Expose
    private int right;  //0: 错误的，1：正确的

    @Expose
    private int continuousMistakes;   //连续错误数
    @Expose
    private int continuousRights;     //连续正确答题数
    private double continuityScore;       //连续答题奖励分数
    private double surpriseScore;        //惊喜分数

    /**
     * Stored value, not computed from questionList's size; the two can disagree if only one is
     * updated.
     */
    private int questionCount;

    /**
     * Serialized under the key excerciseId exactly as spelled in the annotation, so JSON producers
     * and consumers must use that spelling for this value to be filled.
     */
    @SerializedName("excerciseId")
    private long exerciseId; //练习册id

    /**
     * The numeric versionId travels under the key bookVersion, while the separate String field
     * version has no key override; no code here links the two.
     */
    @SerializedName("bookVersion")
    private int versionId; //练习册 版本
    private int subjectId;  //练习册科目
    private int judgeCount;   //题目过错次数 这里是指的累积错误...

    /**
     * No getter here replaces a null questionList, unlike correctQuestionList, so callers of
     * getQuestionList must handle null themselves.
     */
    @Expose
    private List<StudentQuestionBean> questionList;
    @Expose
    private List<StudentQuestionBean> correctQuestionList;

    @Expose
    private List<StudentNodeBean> nodes;

    @Expose
    private boolean hasKnowledgeTree;
    @Expose
    private WordGameResponse wordGameResponse;  // 自由巩固模式结果
    @Expose
    private String bookName;
    @Expose
    private String bookType;
    @Expose
    private String version;
    @Expose
    private int finishQuestionStatus;          // 完成题库情况  0：非最后一题，1：有下一题，2：最后一题
    @Expose
    private int questionWrong;          // 巩固模式，答题错误个数

    /**
     * Kept as a preformatted String next to the int accuracy and the Integer correctRate; no code
     * here keeps the three in step.
     */
    private String showAccuracy; // 展示正确率


    private String questionInfoDto;

    private String clientVersion;

    private int examCaptureType;//考试题评测评级类型
    private String examId;//考试id

    /**
     * The list form and examNodeIdListJson are stored separately; the full constructor sets only
     * the Json string, and no method here converts between them.
     */
    private List<String> examNodeIdList;//考试考察的所有知识点id
    private String examWrongQuestionId;//考试错题id
    private List<String> lessonExists;

    private String examNodeIdListJson;//考试考察的所有知识点id json

    private boolean redo;// 再次学习

    /**
     * Boxed Integer and Double fields such as this one, sourceDifficulty, correctRate,
     * wrongCaptureType, reportCount and source may be null; unboxing one in a caller, for example
     * comparing getSource() with an int literal, throws NullPointerException.
     */
    private Integer nodeCaptureType;//知识点掌握度评价类型

    private Double sourceDifficulty;//元题目难度等级,排行榜用到
    private String sourceQuestionId;//元题目id,排行榜用到
    private String matchId;//视奸密探活动id
    private Integer correctRate;//正确率
    private boolean wrongRest;// 休息再战

    private double testExamScore;//试运行考试后的得分

    private List<ExamGameUploadedResponseBean.QuestionScoreListBean> questionScoreList;//拍题考试后的得分

    private double examScore;//拍题考试后得分

    /**
     * Starts at 1 for beans made with the no-argument constructor; the full constructor overwrites
     * it with its argument, so passing 0 there yields 0.
     */
    private int displayAnswer = 1; //前后台

    // 题目难度（快速修改显示错误题目时，返回一个对象给视图层  只有 1：正确 4:错误）
    private int overcomeStatus;

    private Integer wrongCaptureType; //错题本评测等级 UF/F/M/R/US
    private Integer reportCount;

    // 视图渲染  是否是 “本周、历史”标题
    public boolean isTitle;

    // 视图渲染  是否是空数据视图
    public boolean isEmptyDataView;

    private long weekTime;// 本周时间截取，为了本周的展示
    private int finishGameCount;// 完成次数
    private String sourceBookId;// 源题本id

    private boolean timeout;//是否计入每日任务/month analysis
    private Integer source;

    public String getSourceBookId() {
        return sourceBookId;
    }

    public void setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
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

    public List<StudentQuestionBean> getQuestionList() {
        return questionList;
    }

    /**
     * Returns this so calls can be chained, for example new
     * StudentGameBean().setQuestionList(list).setNodes(nodes); the reference is stored without
     * copying, so later changes to the caller's list show through the bean.
     */
    public StudentGameBean setQuestionList(List<StudentQuestionBean> questionList) {
        this.questionList = questionList;
        return this;
    }

    public List<StudentNodeBean> getNodes() {
        return nodes;
    }

    /**
     * Fluent like setQuestionList; these two are the only setters here that return the bean, every
     * other setter returns void and cannot be chained.
     */
    public StudentGameBean setNodes(List<StudentNodeBean> nodes) {
        this.nodes = nodes;
        return this;
    }

    /**
     * Leaves every field at its Java default except displayAnswer, whose initializer sets it to 1;
     * Gson uses a no-argument constructor like this one when one exists.
     */
    public StudentGameBean() {
    }

    /**
     * Assigns each argument to the field of the same name. It leaves questionList,
     * correctQuestionList, nodes, wordGameResponse, finishQuestionStatus, questionWrong,
     * examNodeIdList, lessonExists, testExamScore, questionScoreList, examScore, overcomeStatus
     * and the public isTitle and isEmptyDataView flags at their defaults, so those must be set
     * separately. Because many neighbouring parameters share a type, swapping two of them still
     * compiles; for example passing studentId where classId belongs gives no error.
     */
    public StudentGameBean(Long kId, String serverId, String localId, String bookId,
                           long createTime, String homeWorkId, int isHomeWork, double score,
                           double penddingScore, int questionRight, int timeConsuming, int status,
                           long updateTime, int classId, int studentId, double upLevelScore,
                           double upLevelPenddingScore, double newScore, double newUpLevelScore,
                           double newPenddingScore, double newUpLevelPenddingScore,
                           int newQuestionRight, int accuracy, int failCount, int questionType,
                           int right, int continuousMistakes, int continuousRights,
                           double continuityScore, double surpriseScore, int questionCount,
                           long exerciseId, int versionId, int subjectId, int judgeCount,
                           boolean hasKnowledgeTree, String bookName, String bookType,
                           String version, String showAccuracy, String questionInfoDto,
                           String clientVersion, int examCaptureType, String examId,
                           String examNodeIdListJson, String examWrongQuestionId, boolean redo,
                           Integer nodeCaptureType, Double sourceDifficulty, String sourceQuestionId,
                           String matchId, Integer correctRate, boolean wrongRest,
                           int displayAnswer, Integer wrongCaptureType, Integer reportCount,
                           long weekTime, int finishGameCount, String sourceBookId, boolean timeout, Integer source) {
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
        this.questionInfoDto = questionInfoDto;
        this.clientVersion = clientVersion;
        this.examCaptureType = examCaptureType;
        this.examId = examId;
        this.examNodeIdListJson = examNodeIdListJson;
        this.examWrongQuestionId = examWrongQuestionId;
        this.redo = redo;
        this.nodeCaptureType = nodeCaptureType;
        this.sourceDifficulty = sourceDifficulty;
        this.sourceQuestionId = sourceQuestionId;
        this.matchId = matchId;
        this.correctRate = correctRate;
        this.wrongRest = wrongRest;
        this.displayAnswer = displayAnswer;
        this.wrongCaptureType = wrongCaptureType;
        this.reportCount = reportCount;
        this.weekTime = weekTime;
        this.finishGameCount = finishGameCount;
        this.sourceBookId = sourceBookId;
        this.timeout = timeout;
        this.source = source;
    }

    public Long getKId() {
        return kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public int getIsHomeWork() {
        return isHomeWork;
    }

    public void setIsHomeWork(int isHomeWork) {
        this.isHomeWork = isHomeWork;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getPenddingScore() {
        return penddingScore;
    }

    public void setPenddingScore(double penddingScore) {
        this.penddingScore = penddingScore;
    }

    public int getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }

    public int getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(int timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClassId() {
        return classId;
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
        return upLevelScore;
    }

    public void setUpLevelScore(double upLevelScore) {
        this.upLevelScore = upLevelScore;
    }

    public double getUpLevelPenddingScore() {
        return upLevelPenddingScore;
    }

    public void setUpLevelPenddingScore(double upLevelPenddingScore) {
        this.upLevelPenddingScore = upLevelPenddingScore;
    }

    public double getNewScore() {
        return newScore;
    }

    public void setNewScore(double newScore) {
        this.newScore = newScore;
    }

    public double getNewUpLevelScore() {
        return newUpLevelScore;
    }

    public void setNewUpLevelScore(double newUpLevelScore) {
        this.newUpLevelScore = newUpLevelScore;
    }

    public double getNewPenddingScore() {
        return newPenddingScore;
    }

    public void setNewPenddingScore(double newPenddingScore) {
        this.newPenddingScore = newPenddingScore;
    }

    public double getNewUpLevelPenddingScore() {
        return newUpLevelPenddingScore;
    }

    public void setNewUpLevelPenddingScore(double newUpLevelPenddingScore) {
        this.newUpLevelPenddingScore = newUpLevelPenddingScore;
    }

    public int getNewQuestionRight() {
        return newQuestionRight;
    }

    public void setNewQuestionRight(int newQuestionRight) {
        this.newQuestionRight = newQuestionRight;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getContinuousMistakes() {
        return continuousMistakes;
    }

    public void setContinuousMistakes(int continuousMistakes) {
        this.continuousMistakes = continuousMistakes;
    }

    public int getContinuousRights() {
        return continuousRights;
    }

    public void setContinuousRights(int continuousRights) {
        this.continuousRights = continuousRights;
    }

    public double getContinuityScore() {
        return continuityScore;
    }

    public void setContinuityScore(double continuityScore) {
        this.continuityScore = continuityScore;
    }

    public double getSurpriseScore() {
        return surpriseScore;
    }

    public void setSurpriseScore(double surpriseScore) {
        this.surpriseScore = surpriseScore;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getJudgeCount() {
        return judgeCount;
    }

    public void setJudgeCount(int judgeCount) {
        this.judgeCount = judgeCount;
    }

    public WordGameResponse getWordGameResponse() {
        return wordGameResponse;
    }

    public void setWordGameResponse(WordGameResponse wordGameResponse) {
        this.wordGameResponse = wordGameResponse;
    }

    public int getFinishQuestionStatus() {
        return finishQuestionStatus;
    }

    public void setFinishQuestionStatus(int finishQuestionStatus) {
        this.finishQuestionStatus = finishQuestionStatus;
    }

    public int getQuestionWrong() {
        return questionWrong;
    }

    public void setQuestionWrong(int questionWrong) {
        this.questionWrong = questionWrong;
    }

    /**
     * isHasKnowledgeTree and getHasKnowledgeTree both return the same field, so either name reads
     * the value stored by setHasKnowledgeTree.
     */
    public boolean isHasKnowledgeTree() {
        return hasKnowledgeTree;
    }

    public void setHasKnowledgeTree(boolean hasKnowledgeTree) {
        this.hasKnowledgeTree = hasKnowledgeTree;
    }

    public boolean getHasKnowledgeTree() {
        return this.hasKnowledgeTree;
    }

    /**
     * Returns an empty string instead of null, so callers never see null here even though
     * setBookName(null) stores null in the field; getBookType and getVersion follow the same rule.
     */
    public String getBookName() {
        return bookName == null ? "" : bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookType() {
        return bookType == null ? "" : bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * When the field is null it returns a brand-new empty ArrayList that is not stored, so adding
     * to it does not change the bean and each call yields a different list; when the field is set
     * it returns the stored list itself, so edits through it do change the bean. AppMethodBeat.i
     * and AppMethodBeat.o bracket the method with the same id, and each return path calls o before
     * leaving so the pair stays balanced.
     */
    public List<StudentQuestionBean> getCorrectQuestionList() {
        AppMethodBeat.i(131123);
        List<StudentQuestionBean> studentQuestionBeans;
        if (correctQuestionList == null) {
            studentQuestionBeans = new ArrayList<>();
            AppMethodBeat.o(131123);
            return studentQuestionBeans;
        } else {
            studentQuestionBeans = correctQuestionList;
        }
        AppMethodBeat.o(131123);
        return studentQuestionBeans;
    }

    public void setCorrectQuestionList(List<StudentQuestionBean> correctQuestionList) {
        this.correctQuestionList = correctQuestionList;
    }

    public String getShowAccuracy() {
        return showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }

    public String getQuestionInfoDto() {
        return questionInfoDto;
    }

    public void setQuestionInfoDto(String questionInfoDto) {
        this.questionInfoDto = questionInfoDto;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public int getExamCaptureType() {
        return examCaptureType;
    }

    public void setExamCaptureType(int examCaptureType) {
        this.examCaptureType = examCaptureType;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public List<String> getExamNodeIdList() {
        return examNodeIdList;
    }

    public void setExamNodeIdList(List<String> examNodeIdList) {
        this.examNodeIdList = examNodeIdList;
    }

    public String getExamWrongQuestionId() {
        return examWrongQuestionId;
    }

    public void setExamWrongQuestionId(String examWrongQuestionId) {
        this.examWrongQuestionId = examWrongQuestionId;
    }

    public String getExamNodeIdListJson() {
        return examNodeIdListJson;
    }

    public void setExamNodeIdListJson(String examNodeIdListJson) {
        this.examNodeIdListJson = examNodeIdListJson;
    }

    public boolean getRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public Double getSourceDifficulty() {
        return sourceDifficulty;
    }

    public void setSourceDifficulty(Double sourceDifficulty) {
        this.sourceDifficulty = sourceDifficulty;
    }

    public Integer getNodeCaptureType() {
        return nodeCaptureType;
    }

    public void setNodeCaptureType(Integer nodeCaptureType) {
        this.nodeCaptureType = nodeCaptureType;
    }

    public String getSourceQuestionId() {
        return sourceQuestionId;
    }

    public void setSourceQuestionId(String sourceQuestionId) {
        this.sourceQuestionId = sourceQuestionId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public Integer getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(Integer correctRate) {
        this.correctRate = correctRate;
    }

    public boolean getWrongRest() {
        return wrongRest;
    }

    public void setWrongRest(boolean wrongRest) {
        this.wrongRest = wrongRest;
    }

    /**
     * Same null rule as getCorrectQuestionList: a null field yields a fresh unsaved empty list, a
     * set field yields the live list, and the i and o calls use one shared id on both paths.
     */
    public List<String> getLessonExists() {
        AppMethodBeat.i(131149);
        List<String> strings;
        if (lessonExists == null) {
            strings = new ArrayList<>();
            AppMethodBeat.o(131149);
            return strings;
        } else {
            strings = lessonExists;
        }
        AppMethodBeat.o(131149);
        return strings;
    }

    /**
     * Returns 0.0 until the field holds a value; since 0.0 can also be a real score, this value
     * alone cannot show whether a test exam ran.
     */
    public double getTestExamScore() {
        return testExamScore;
    }

    /**
     * Same null rule as getCorrectQuestionList, with its own id for the AppMethodBeat pair; an
     * empty result can mean either a null field or a stored empty list.
     */
    public List<ExamGameUploadedResponseBean.QuestionScoreListBean> getQuestionScoreList() {
        AppMethodBeat.i(131151);
        List<ExamGameUploadedResponseBean.QuestionScoreListBean> questionScoreListBeans;
        if (questionScoreList == null) {
            questionScoreListBeans = new ArrayList<>();
            AppMethodBeat.o(131151);
            return questionScoreListBeans;
        } else {
            questionScoreListBeans = questionScoreList;
        }
        AppMethodBeat.o(131151);
        return questionScoreListBeans;
    }

    /**
     * Kept separately from testExamScore and score; no method here derives one of them from
     * another.
     */
    public double getExamScore() {
        return examScore;
    }

    public int getDisplayAnswer() {
        return displayAnswer;
    }

    public void setDisplayAnswer(int displayAnswer) {
        this.displayAnswer = displayAnswer;
    }


    /**
     * Returns 0 on a default bean, which lies outside the 1 and 4 named in the field's comment,
     * because the full constructor does not set this field.
     */
    public int getOvercomeStatus() {
        return overcomeStatus;
    }

    public Integer getWrongCaptureType() {
        return wrongCaptureType;
    }

    public void setWrongCaptureType(Integer wrongCaptureType) {
        this.wrongCaptureType = wrongCaptureType;
    }

    public Integer getReportCount() {
        return reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }


    /**
     * Plain boolean, so it reads false both when it was never set and when it was explicitly set
     * to false.
     */
    public boolean getTimeout() {
        return this.timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }
}
