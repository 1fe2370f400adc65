/*
 * Holds one student's result for a Chinese-basics game session and converts it to and from
 * StudentGameBean. Gson annotations choose which fields map to JSON and under which keys. The
 * static converters copy matching values by position through each bean's large constructor. They
 * fill the rest of the other bean with 0, null, false or empty strings, then copy a few fields
 * with setters after construction. Several getters turn a null field into an empty string or an
 * empty list, and the converters read through those getters, so those nulls are not passed on.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is set on its own through the constructor or a setter; the class keeps no relation
 * between, say, questionRight, questionWrong and questionCount.
 */
public class StudentChineseBasicGameBean {
    @Expose
    private Long kId;

    @SerializedName("id")
    private String serverId; //服务器id
    private String localId; //本地id
    private String homeWorkId;
    private String bookId;

    @Expose
    private String bookName;         // 选择教材的名称
    @Expose
    private String bookType;         // 选择教材的类型
    @Expose
    private String version;       // 选择教材的版本

    private long createTime;
    private long updateTime;

    private int isHomeWork;

    @Expose
    private int perfect;           // 是否完美过关
    @Expose
    private int status;            // 完成状态
    @Expose
    private int finishQuestionStatus;      // 是否完成
    @Expose
    private int questionType;       // 一节课的类型
    private int questionCount;   // 学生完成的题目量
    private int questionRight;   // 答对的题量
    private int questionWrong;   // 答错的题量
    private int timeConsuming;   // 答完题目的用时
    private int subjectId;         // 学科
    private int studentId;         // 学生id
    private int classId;            // 班级id
    /**
     * accuracy is an int and showAccuracy a separate string; nothing in this class derives one
     * from the other, so both must be set.
     */
    @Expose
    private int accuracy;          // 正确率
    private String showAccuracy;          // 显示的正确率

    /**
     * Starts at 1 only for objects made with the no-argument constructor; the full constructor
     * overwrites it with whatever the caller passes, including 0.
     */
    private int displayAnswer = 1; //今日答案显示

    private double integral;       // 完成游戏得到的积分

    /**
     * No converter copies this list or progressList, so both stay null on beans built by
     * fromStudentGameBean.
     */
    @Expose
    private List<String> perfectList;         // 当前题目类型下完美过关的题型
    @Expose
    private List<String> progressList;      // 在“过关追击”游戏中进度最高的关卡

    private int bookSkillIntegrals;  // 书籍知识树的积分
    private int unitSkillIntegral;  // 单元知识树的积分
    private int totalIntegral;    // 全部的知识树的积分
    private int bookIntegral;       // 书籍能力树的积分
    private int unitIntegral;       // 单元能力树的积分
    private boolean redo;
    /**
     * fromStudentGameBean sets both string fields to empty strings, and the getters also report
     * null as an empty string, so callers cannot tell an unset value from an empty one.
     */
    private String perfectListStr; // 当前题目类型下完美过关的题型
    private String progressListStr; // 在“过关追击”游戏中进度最高的关卡

    /**
     * Gson reads and writes this under the key "bookVersion"; the converters carry it across with
     * getVersionId, apart from the text field version.
     */
    @SerializedName("bookVersion")
    private int versionId; //书本版本id

    @Expose
    private boolean hasKnowledgeTree;//是否有知识树

    /**
     * Only toStudentGameBean and fromStudentGameBean convert this list, through
     * StudentChineseBasicQuestionBean; transformToStudentGameBean leaves it out.
     */
    @Expose
    private List<StudentChineseBasicQuestionBean> questionList;

    /**
     * Leaves every field at its Java default except displayAnswer, which starts at 1; Gson uses a
     * no-argument constructor like this one when it can.
     */
    public StudentChineseBasicGameBean() {
    }

    /**
     * Parameters are positional and many share a type, so swapping two ints or two Strings still
     * compiles; the order differs from the field declarations, e.g. accuracy is sixth and
     * homeWorkId eighth. perfectList, progressList and questionList are not parameters and stay
     * null.
     */
    public StudentChineseBasicGameBean(Long kId, String serverId, String localId,
                                       long createTime, long updateTime, int accuracy, int bookSkillIntegrals,
                                       String homeWorkId, double integral, int isHomeWork, int perfect,
                                       int questionCount, int timeConsuming, int unitSkillIntegral,
                                       int questionRight, int classId, int studentId, int questionType,
                                       int status, int finishQuestionStatus, String bookId, int versionId,
                                       int subjectId, int questionWrong, int totalIntegral, int bookIntegral,
                                       int unitIntegral, String perfectListStr, String progressListStr,
                                       boolean hasKnowledgeTree, String bookName, String bookType,
                                       String version, String showAccuracy, boolean redo, int displayAnswer) {
        this.kId = kId;
        this.serverId = serverId;
        this.localId = localId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.accuracy = accuracy;
        this.bookSkillIntegrals = bookSkillIntegrals;
        this.homeWorkId = homeWorkId;
        this.integral = integral;
        this.isHomeWork = isHomeWork;
        this.perfect = perfect;
        this.questionCount = questionCount;
        this.timeConsuming = timeConsuming;
        this.unitSkillIntegral = unitSkillIntegral;
        this.questionRight = questionRight;
        this.classId = classId;
        this.studentId = studentId;
        this.questionType = questionType;
        this.status = status;
        this.finishQuestionStatus = finishQuestionStatus;
        this.bookId = bookId;
        this.versionId = versionId;
        this.subjectId = subjectId;
        this.questionWrong = questionWrong;
        this.totalIntegral = totalIntegral;
        this.bookIntegral = bookIntegral;
        this.unitIntegral = unitIntegral;
        this.perfectListStr = perfectListStr;
        this.progressListStr = progressListStr;
        this.hasKnowledgeTree = hasKnowledgeTree;
        this.bookName = bookName;
        this.bookType = bookType;
        this.version = version;
        this.showAccuracy = showAccuracy;
        this.redo = redo;
        this.displayAnswer = displayAnswer;
    }

    /**
     * Builds a StudentGameBean from the scalar fields only. It has no null check, so a null
     * argument throws NullPointerException at the first getter. It passes 0 in the 28th argument,
     * where toStudentGameBean passes getPerfect(), and it copies neither the question list nor
     * finishQuestionStatus.
     */
    public static StudentGameBean transformToStudentGameBean(StudentChineseBasicGameBean studentChineseGameBean) {
        // Arguments map by position into StudentGameBean's 61-parameter constructor; slots this
        // bean has no value for get 0, null or false. Text values come through getters, so a null
        // bookName, bookType, version or showAccuracy arrives as an empty string.
        StudentGameBean studentGameBean = new StudentGameBean(studentChineseGameBean.getKId(), studentChineseGameBean.getServerId(), studentChineseGameBean.getLocalId(),
                studentChineseGameBean.getBookId(), studentChineseGameBean.getCreateTime(), studentChineseGameBean.getHomeWorkId(), studentChineseGameBean.getIsHomeWork(),
                studentChineseGameBean.getIntegral(), 0, studentChineseGameBean.getQuestionRight(), studentChineseGameBean.getTimeConsuming(), studentChineseGameBean.getStatus(),
                studentChineseGameBean.getUpdateTime(), studentChineseGameBean.getClassId(), studentChineseGameBean.getStudentId(), 0, 0, 0,
                0, 0, 0, 0, studentChineseGameBean.getAccuracy(), 0, studentChineseGameBean.getQuestionType(),
                0, 0, 0, 0, 0, studentChineseGameBean.getQuestionCount(), 0,
                studentChineseGameBean.getVersionId(), studentChineseGameBean.getSubjectId(), 0, studentChineseGameBean.getHasKnowledgeTree(), studentChineseGameBean.getBookName()
                , studentChineseGameBean.getBookType(), studentChineseGameBean.getVersion(), studentChineseGameBean.getShowAccuracy(), null, null, 0, null
                , null, null, studentChineseGameBean.getRedo(), null, null, null, null, null, false, studentChineseGameBean.displayAnswer, null, null, 0, 0, null, false, null);
        // Copies questionWrong onto the result after construction; without this line the result
        // keeps whatever StudentGameBean's constructor put there.
        studentGameBean.setQuestionWrong(studentChineseGameBean.getQuestionWrong());
        return studentGameBean;
    }

    /**
     * Converts each element in order with transformToStudentGameBean into a new ArrayList of the
     * same size. An empty input gives an empty list. A null list throws NullPointerException in
     * the loop, and so does any null element, since transformToStudentGameBean does not check for
     * null.
     */
    public static List<StudentGameBean> transformToStudentGameBeanList(List<StudentChineseBasicGameBean> studentChineseGameBeanList) {
        List<StudentGameBean> result = new ArrayList<>();
        for (StudentChineseBasicGameBean bean : studentChineseGameBeanList) {
            StudentGameBean gameBeanResult = transformToStudentGameBean(bean);
            result.add(gameBeanResult);
        }
        return result;
    }

    /**
     * Reverse mapping from the general game bean; a null input returns null. Some values change
     * name on the way: getScore fills integral and getContinuousRights fills perfect.
     * bookSkillIntegrals, unitSkillIntegral, totalIntegral, bookIntegral and unitIntegral are set
     * to 0 and both list strings to empty, so a round trip through StudentGameBean does not keep
     * them.
     */
    public static StudentChineseBasicGameBean fromStudentGameBean(StudentGameBean studentGameBean) {
        if (null == studentGameBean) {
            return null;
        }
        StudentChineseBasicGameBean result = new StudentChineseBasicGameBean(studentGameBean.getKId(), studentGameBean.getServerId(), studentGameBean.getLocalId()
                , studentGameBean.getCreateTime(), studentGameBean.getUpdateTime(), studentGameBean.getAccuracy(), 0, studentGameBean.getHomeWorkId()
                , studentGameBean.getScore(), studentGameBean.getIsHomeWork(), studentGameBean.getContinuousRights(), studentGameBean.getQuestionCount()
                , studentGameBean.getTimeConsuming(), 0, studentGameBean.getQuestionRight(), studentGameBean.getClassId()
                , studentGameBean.getStudentId(), studentGameBean.getQuestionType(), studentGameBean.getStatus(), 0, studentGameBean.getBookId(), studentGameBean.getVersionId()
                , studentGameBean.getSubjectId(), studentGameBean.getQuestionWrong(), 0, 0, 0, "", ""
                , studentGameBean.getHasKnowledgeTree(), studentGameBean.getBookName(), studentGameBean.getBookType(), studentGameBean.getVersion()
                , studentGameBean.getShowAccuracy(), studentGameBean.getRedo(), studentGameBean.getDisplayAnswer());
        // The converted list holds StudentChineseBasicQuestionBean objects, as setQuestionList
        // requires, in place of the general question beans of the source.
        result.setQuestionList(StudentChineseBasicQuestionBean.fromStudentQuestionBeanList(studentGameBean.getQuestionList()));
        // The constructor call passes 0 for finishQuestionStatus, so it is copied here afterwards;
        // dropping this line leaves it at 0.
        result.setFinishQuestionStatus(studentGameBean.getFinishQuestionStatus());
        return result;
    }

    /**
     * Full conversion to StudentGameBean. A null input returns null. Otherwise it uses the same
     * positional mapping as transformToStudentGameBean, except that perfect goes in the 28th
     * argument. The question list, finishQuestionStatus and questionWrong are copied with setters
     * after construction.
     */
    public static StudentGameBean toStudentGameBean(StudentChineseBasicGameBean studentChineseBasicGameBean) {
        if (null == studentChineseBasicGameBean) {
            return null;
        }
        StudentGameBean result = new StudentGameBean(studentChineseBasicGameBean.getKId(), studentChineseBasicGameBean.getServerId(), studentChineseBasicGameBean.getLocalId()
                , studentChineseBasicGameBean.getBookId(), studentChineseBasicGameBean.getCreateTime(), studentChineseBasicGameBean.getHomeWorkId(), studentChineseBasicGameBean.getIsHomeWork()
                , studentChineseBasicGameBean.getIntegral(), 0, studentChineseBasicGameBean.getQuestionRight(), studentChineseBasicGameBean.getTimeConsuming()
                , studentChineseBasicGameBean.getStatus(), studentChineseBasicGameBean.getUpdateTime(), studentChineseBasicGameBean.getClassId()
                , studentChineseBasicGameBean.getStudentId(), 0, 0, 0
                , 0, 0, 0, 0, studentChineseBasicGameBean.getAccuracy(), 0, studentChineseBasicGameBean.getQuestionType()
                , 0, 0, studentChineseBasicGameBean.getPerfect(), 0, 0, studentChineseBasicGameBean.getQuestionCount(), 0
                , studentChineseBasicGameBean.getVersionId(), studentChineseBasicGameBean.getSubjectId(), 0, studentChineseBasicGameBean.getHasKnowledgeTree(), studentChineseBasicGameBean.getBookName()
                , studentChineseBasicGameBean.getBookType(), studentChineseBasicGameBean.getVersion(), studentChineseBasicGameBean.getShowAccuracy(), null, null, 0, null
                , null, null, studentChineseBasicGameBean.getRedo(), null, null, null, null, null, false, studentChineseBasicGameBean.displayAnswer, null, null, 0, 0, null, false, null);
        // getQuestionList has no null fallback, so a null questionList on this bean is handed to
        // toStudentQuestionBeanList as null.
        result.setQuestionList(StudentChineseBasicQuestionBean.toStudentQuestionBeanList(studentChineseBasicGameBean.getQuestionList()));
        result.setFinishQuestionStatus(studentChineseBasicGameBean.getFinishQuestionStatus());
        result.setQuestionWrong(studentChineseBasicGameBean.getQuestionWrong());
        return result;
    }

    public List<StudentChineseBasicQuestionBean> getQuestionList() {
        return questionList;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public StudentChineseBasicGameBean setQuestionList(List<StudentChineseBasicQuestionBean> questionList) {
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
        return this.studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getPerfect() {
        return this.perfect;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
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

    public int getFinishQuestionStatus() {
        return this.finishQuestionStatus;
    }

    public void setFinishQuestionStatus(int finishQuestionStatus) {
        this.finishQuestionStatus = finishQuestionStatus;
    }

    public int getBookSkillIntegrals() {
        return this.bookSkillIntegrals;
    }

    public void setBookSkillIntegrals(int bookSkillIntegrals) {
        this.bookSkillIntegrals = bookSkillIntegrals;
    }

    public int getUnitSkillIntegral() {
        return this.unitSkillIntegral;
    }

    public void setUnitSkillIntegral(int unitSkillIntegral) {
        this.unitSkillIntegral = unitSkillIntegral;
    }

    public int getQuestionWrong() {
        return this.questionWrong;
    }

    public void setQuestionWrong(int questionWrong) {
        this.questionWrong = questionWrong;
    }

    public int getBookIntegral() {
        return this.bookIntegral;
    }

    public void setBookIntegral(int bookIntegral) {
        this.bookIntegral = bookIntegral;
    }

    public int getUnitIntegral() {
        return this.unitIntegral;
    }

    public void setUnitIntegral(int unitIntegral) {
        this.unitIntegral = unitIntegral;
    }

    public int getTotalIntegral() {
        return this.totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    /**
     * Reports a null field as an empty string; the stored field itself stays null.
     */
    public String getPerfectListStr() {
        return this.perfectListStr == null ? "" : this.perfectListStr;
    }

    public void setPerfectListStr(String perfectListStr) {
        this.perfectListStr = perfectListStr;
    }

    public String getProgressListStr() {
        return this.progressListStr == null ? "" : this.progressListStr;
    }

    public void setProgressListStr(String progressListStr) {
        this.progressListStr = progressListStr;
    }

    /**
     * When the field is null, a fresh empty ArrayList is returned on every call and never stored,
     * so items added to it are lost; call setPerfectList to keep a list.
     */
    public List<String> getPerfectList() {
        return this.perfectList == null ? new ArrayList<>() : perfectList;
    }

    public void setPerfectList(List<String> perfectList) {
        this.perfectList = perfectList;
    }

    /**
     * Same null rule as getPerfectList: the empty list returned for a null field is new on each
     * call and is not kept.
     */
    public List<String> getProgressList() {
        return this.progressList == null ? new ArrayList<>() : progressList;
    }

    public void setProgressList(List<String> progressList) {
        this.progressList = progressList;
    }

    public double getIntegral() {
        return this.integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * isHasKnowledgeTree and getHasKnowledgeTree both read the same field; the converters use
     * getHasKnowledgeTree.
     */
    public boolean isHasKnowledgeTree() {
        return this.hasKnowledgeTree;
    }

    public void setHasKnowledgeTree(boolean hasKnowledgeTree) {
        this.hasKnowledgeTree = hasKnowledgeTree;
    }

    /**
     * As with the other text getters, null becomes an empty string; the converters read bookName,
     * bookType, version and showAccuracy only through these getters, so the other bean never
     * receives null for them.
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
     * Named getRedo rather than isRedo; the converters call this name to copy the flag in both
     * directions.
     */
    public boolean getRedo() {
        return this.redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    /**
     * The conversions to StudentGameBean read the displayAnswer field directly rather than through
     * this getter; both give the same value.
     */
    public int getDisplayAnswer() {
        return this.displayAnswer;
    }

    public void setDisplayAnswer(int displayAnswer) {
        this.displayAnswer = displayAnswer;
    }
}
