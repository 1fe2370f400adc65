/*
 * Holds one student's spell-word game result and converts it to and from the general
 * StudentGameBean, with each question converted through StudentSpellWordQuestionBean. Fields are
 * filled by the full constructor, by setters, or by Gson from JSON. The static converters copy the
 * fields both types share and pass literal zeros, nulls or empty strings for the rest. As a
 * result, values held on only one side come back as defaults after a round trip. Several String
 * getters and both String-list getters return empty values in place of null, so callers reading
 * through them need no null checks.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Field types decide behaviour on missing data: the primitive counters and flags default to 0 or
 * false, while kId, the Strings and the Lists stay null until something sets them.
 */
public class StudentSpellWordGameBean {
    /**
     * Gson reads and writes this field under the JSON key "id"; localId has no annotation and uses
     * its own field name.
     */
    @SerializedName("id")
    private String serverId;
    private String localId;
    @Expose
    private Long kId;
    @Expose
    private String bookName;
    private String bookId;
    private int subjectId;
    private long createTime;
    private String homeWorkId;
    private int isHomeWork;
    @Expose
    private int perfect;
    /**
     * The only double field. fromStudentGameBean fills it from entity.getScore(), and both
     * converters to StudentGameBean pass it on through getIntegral().
     */
    private double integral;
    @Expose
    private boolean hasKnowledgeTree;
    private int questionRight;
    private int timeConsuming;
    private long updateTime;
    private int classId;
    private int studentId;
    @Expose
    private int accuracy;
    @Expose
    private int questionType;
    private int bookIntegral;
    private int questionCount;
    /**
     * Gson maps the JSON key "bookVersion" to this field.
     */
    @SerializedName("bookVersion")
    private int versionId;
    @Expose
    private int finishQuestionStatus;

    private int questionWrong;
    private int unitIntegral;
    private int bookSkillIntegrals;
    private int unitSkillIntegral;
    /**
     * Kept separately from perfectList and progressList; nothing in this class converts between
     * the string and list forms, and fromStudentGameBean sets both strings to "".
     */
    private String perfectListStr;
    private String progressListStr;
    @Expose
    private List<String> perfectList;
    @Expose
    private List<String> progressList;
    @Expose
    private List<StudentSpellWordQuestionBean> questionList;
    @Expose
    private int status;
    private int totalIntegral;
    @Expose
    private String bookType;
    @Expose
    private String version;
    private String showAccuracy;
    private boolean redo;
    /**
     * The default of 1 survives only through the no-arg constructor, which Gson also uses, so JSON
     * lacking the key leaves 1; the full constructor always overwrites it.
     */
    private int displayAnswer = 1;

    /**
     * Leaves every field at its default except displayAnswer, which stays 1; used when fields are
     * filled afterwards by setters or Gson.
     */
    public StudentSpellWordGameBean() {
    }

    /**
     * Copies each argument into its field. questionList, perfectList and progressList are not
     * parameters, so they stay null until set afterwards, as fromStudentGameBean does for
     * questionList. Argument order differs from field order and many neighbours are int, so
     * swapped arguments still compile.
     */
    public StudentSpellWordGameBean(Long kId, String serverId, String localId, long createTime,
                                    long updateTime, int accuracy, int bookSkillIntegrals, String homeWorkId,
                                    double integral, int isHomeWork, int perfect, int questionCount,
                                    int timeConsuming, int unitSkillIntegral, int questionRight,
                                    int classId, int studentId, int questionType, int status,
                                    int finishQuestionStatus, String bookId, int versionId,
                                    int subjectId, int questionWrong, int totalIntegral, int bookIntegral,
                                    int unitIntegral, String perfectListStr, String progressListStr,
                                    boolean hasKnowledgeTree, String bookName, String bookType,
                                    String version, String showAccuracy,
                                    boolean redo, int displayAnswer) {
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
     * No null check: null data throws NullPointerException. Unlike toStudentGameBean it passes 0
     * where that method passes getPerfect(), and it copies neither the question list nor
     * finishQuestionStatus, so the result carries only summary fields.
     */
    public static StudentGameBean transformToStudentGameBean(StudentSpellWordGameBean data) {
        StudentGameBean newData = new StudentGameBean(data.getKId(), data.getServerId(),
                data.getLocalId(), data.getBookId(), data.getCreateTime(), data.getHomeWorkId(),
                data.getIsHomeWork(), data.getIntegral(), 0D, data.getQuestionRight(),
                data.getTimeConsuming(), data.getStatus(), data.getUpdateTime(), data.getClassId(),
                data.getStudentId(), 0D, 0D, 0D, 0D, 0D, 0D, 0, data.getAccuracy(),
                0, data.getQuestionType(), 0, 0, 0, 0D, 0D, data.getQuestionCount(), 0L,
                data.getVersionId(), data.getSubjectId(), 0, data.getHasKnowledgeTree(), data.getBookName()
                , data.getBookType(), data.getVersion(), data.getShowAccuracy(), null, null, 0,
                null, null, null, data.getRedo(), null, null, null, null, null, false, data.displayAnswer, null, null, 0L, 0, null, false, null);
        // questionWrong is not passed to the constructor, so it is copied by setter after
        // construction.
        newData.setQuestionWrong(data.getQuestionWrong());
        return newData;
    }

    /**
     * Converts each element in order through transformToStudentGameBean into a new list. An empty
     * list gives an empty list; a null list or a null element throws NullPointerException.
     */
    public static List<StudentGameBean> transformToStudentGameBeanList(List<StudentSpellWordGameBean> list) {
        List<StudentGameBean> spokenGameBeans = new ArrayList<>();
        for (StudentSpellWordGameBean data : list) {
            spokenGameBeans.add(transformToStudentGameBean(data));
        }
        return spokenGameBeans;
    }

    /**
     * Returns null for null input. Maps entity.getScore() to integral and
     * entity.getContinuousRights() to perfect. bookSkillIntegrals, unitSkillIntegral,
     * totalIntegral, bookIntegral and unitIntegral become 0, and both list strings become "", so
     * those values read back as 0 and "" after a round trip through toStudentGameBean.
     */
    public static StudentSpellWordGameBean fromStudentGameBean(StudentGameBean entity) {
        if (entity == null) {
            return null;
        }
        StudentSpellWordGameBean gameBean = new StudentSpellWordGameBean(entity.getKId(), entity.getServerId(),
                entity.getLocalId(), entity.getCreateTime(), entity.getUpdateTime(), entity.getAccuracy(),
                0, entity.getHomeWorkId(), entity.getScore(), entity.getIsHomeWork(),
                entity.getContinuousRights(), entity.getQuestionCount(), entity.getTimeConsuming(),
                0, entity.getQuestionRight(), entity.getClassId(), entity.getStudentId(), entity.getQuestionType(),
                entity.getStatus(), 0, entity.getBookId(), entity.getVersionId(), entity.getSubjectId(),
                entity.getQuestionWrong(), 0, 0, 0,
                "", "", entity.getHasKnowledgeTree(), entity.getBookName(), entity.getBookType(),
                entity.getVersion(), entity.getShowAccuracy(), entity.getRedo(), entity.getDisplayAnswer());
        // Set after construction because the constructor has no list parameter; each question is
        // converted by StudentSpellWordQuestionBean.
        gameBean.setQuestionList(StudentSpellWordQuestionBean.fromStudentQuestionBeanList(entity.getQuestionList()));
        // The constructor received 0 for finishQuestionStatus; this overwrites it with the
        // entity's value.
        gameBean.setFinishQuestionStatus(entity.getFinishQuestionStatus());
        return gameBean;
    }

    /**
     * Null-safe counterpart of transformToStudentGameBean, taking the same arguments except
     * getPerfect() in place of one zero. It also carries over the converted question list,
     * finishQuestionStatus and questionWrong, which that method does not.
     */
    public static StudentGameBean toStudentGameBean(StudentSpellWordGameBean entity) {
        if (entity == null) {
            return null;
        }
        StudentGameBean gameBean = new StudentGameBean(entity.getKId(), entity.getServerId(),
                entity.getLocalId(), entity.getBookId(), entity.getCreateTime(), entity.getHomeWorkId(),
                entity.getIsHomeWork(), entity.getIntegral(), 0D, entity.getQuestionRight(),
                entity.getTimeConsuming(), entity.getStatus(), entity.getUpdateTime(), entity.getClassId(),
                entity.getStudentId(), 0D, 0D, 0D, 0D, 0D, 0D, 0, entity.getAccuracy(),
                0, entity.getQuestionType(), 0, 0, entity.getPerfect(), 0D, 0D, entity.getQuestionCount(), 0L,
                entity.getVersionId(), entity.getSubjectId(), 0, entity.getHasKnowledgeTree(), entity.getBookName()
                , entity.getBookType(), entity.getVersion(), entity.getShowAccuracy(), null, null, 0,
                null, null, null, entity.getRedo(), null, null, null,
                null, null, false, entity.displayAnswer, null, null, 0L, 0, null, false, null);
        gameBean.setQuestionList(StudentSpellWordQuestionBean.toStudentQuestionBeanList(entity.getQuestionList()));
        gameBean.setFinishQuestionStatus(entity.getFinishQuestionStatus());
        gameBean.setQuestionWrong(entity.getQuestionWrong());
        return gameBean;
    }

    /**
     * Returns the stored list itself, possibly null, unlike getPerfectList and getProgressList.
     */
    public List<StudentSpellWordQuestionBean> getQuestionList() {
        return questionList;
    }

    /**
     * Returns this so calls can be chained; the other setters return void. The list is stored by
     * reference, so later changes by the caller show through.
     */
    public StudentSpellWordGameBean setQuestionList(List<StudentSpellWordQuestionBean> questionList) {
        this.questionList = questionList;
        return this;
    }

    /**
     * May return null; unboxing the result to long without a check throws NullPointerException.
     */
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

    /**
     * An int rather than a boolean; every converter passes it through unchanged.
     */
    public int getIsHomeWork() {
        return isHomeWork;
    }

    public void setIsHomeWork(int isHomeWork) {
        this.isHomeWork = isHomeWork;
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

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getPerfect() {
        return perfect;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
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

    public int getFinishQuestionStatus() {
        return finishQuestionStatus;
    }

    public void setFinishQuestionStatus(int finishQuestionStatus) {
        this.finishQuestionStatus = finishQuestionStatus;
    }

    public int getBookSkillIntegrals() {
        return bookSkillIntegrals;
    }

    public void setBookSkillIntegrals(int bookSkillIntegrals) {
        this.bookSkillIntegrals = bookSkillIntegrals;
    }

    public int getUnitSkillIntegral() {
        return unitSkillIntegral;
    }

    public void setUnitSkillIntegral(int unitSkillIntegral) {
        this.unitSkillIntegral = unitSkillIntegral;
    }

    public int getQuestionWrong() {
        return questionWrong;
    }

    public void setQuestionWrong(int questionWrong) {
        this.questionWrong = questionWrong;
    }

    public int getBookIntegral() {
        return bookIntegral;
    }

    public void setBookIntegral(int bookIntegral) {
        this.bookIntegral = bookIntegral;
    }

    public int getUnitIntegral() {
        return unitIntegral;
    }

    public void setUnitIntegral(int unitIntegral) {
        this.unitIntegral = unitIntegral;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    /**
     * Null reads as "", so callers can't tell an unset value from an empty one; the setter stores
     * null as given.
     */
    public String getPerfectListStr() {
        return perfectListStr == null ? "" : perfectListStr;
    }

    public void setPerfectListStr(String perfectListStr) {
        this.perfectListStr = perfectListStr;
    }

    public String getProgressListStr() {
        return progressListStr == null ? "" : progressListStr;
    }

    public void setProgressListStr(String progressListStr) {
        this.progressListStr = progressListStr;
    }

    /**
     * When unset, returns a new empty list that is not stored, so adding to it leaves the bean
     * unchanged; call setPerfectList to keep entries.
     */
    public List<String> getPerfectList() {
        if (perfectList == null) {
            return new ArrayList<>();
        }
        return perfectList;
    }

    public void setPerfectList(List<String> perfectList) {
        this.perfectList = perfectList;
    }

    /**
     * Same rule as getPerfectList: a null field yields a fresh, unstored empty list.
     */
    public List<String> getProgressList() {
        if (progressList == null) {
            return new ArrayList<>();
        }
        return progressList;
    }

    public void setProgressList(List<String> progressList) {
        this.progressList = progressList;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * Returns the same field as getHasKnowledgeTree; the converters call that other getter.
     */
    public boolean isHasKnowledgeTree() {
        return hasKnowledgeTree;
    }

    public void setHasKnowledgeTree(boolean hasKnowledgeTree) {
        this.hasKnowledgeTree = hasKnowledgeTree;
    }
    /**
     * Because null becomes "" here and the converters read through this getter, a StudentGameBean
     * built from this bean gets "" rather than null for bookName.
     */
    public String getBookName() {
        return bookName == null ? "" : bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public boolean getHasKnowledgeTree() {
        return hasKnowledgeTree;
    }

    /**
     * Null becomes ""; the converters pass this value on, as with bookName.
     */
    public String getBookType() {
        return bookType == null ? "" : bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    /**
     * Null becomes ""; the converters pass this value on, as with bookName.
     */
    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Null becomes ""; the converters pass this value on, so an unset value reaches
     * StudentGameBean as "".
     */
    public String getShowAccuracy() {
        return showAccuracy == null ? "" : showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }

    /**
     * The accessor the converters use to carry redo across in both directions.
     */
    public boolean getRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    /**
     * The converters to StudentGameBean read displayAnswer directly from the field rather than
     * through this getter; fromStudentGameBean reads the entity's getter.
     */
    public int getDisplayAnswer() {
        return displayAnswer;
    }

    public void setDisplayAnswer(int displayAnswer) {
        this.displayAnswer = displayAnswer;
    }
}
