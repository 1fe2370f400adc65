/*
 * Holds one homework as the service and the local table carry it: identity, times, teacher, book,
 * progress counts and the switches and type codes that steer how it is done. The long constructor
 * sets the first thirty-five fields in declaration order, and the empty one leaves defaults for
 * setters to fill. The transient download status is set on this side only, and the question types,
 * catalogues, tags and tag text have getters but no setters here.
 */
package com.xh.abrustu.homework.bean;

import java.util.List;

/**
 * Row of table HOME_WORK_RES_BEAN (columns as HomeWorkResBeanDao gives them).
 */
public class HomeWorkResBean {
    private String id;
    private long createTime;
    /**
     * Epoch milliseconds; the book list leaves the deadline blank when this is 0 or less.
     */
    private long endTime;
    private int teacherId;
    /**
     * Total games; the book list shows finishCount over this as the progress, e.g. 3/10.
     */
    private int gameCount;
    /**
     * Shown as the teacher line of a book list row, as bookName and homeWorkName fill the book and
     * title lines.
     */
    private String teacherName;
    private String bookId;
    private int finishCount;
    private int isFinish;
    /**
     * A long stamp like createTime; the detail and list requests also carry update times.
     */
    private long updateTime;
    private String bookName;
    private String teacherHomeWorkId;
    private int subjectId;
    private int type;
    /**
     * The only floating-point field, stored as given with no rounding here.
     */
    private double accuracy;
    private String homeWorkName;
    private int homeWorkType;
    private int questionCount;
    /**
     * One of seven booleans, all false after the empty constructor.
     */
    private boolean analysisSwitch;
    private int status;
    private int proofModel;
    /**
     * An int, separate from the boolean isTarget below; each has its own getter.
     */
    private int target;
    private int timeLong;
    private int maxCount;
    private boolean isTarget;
    private String wordQuestionType;
    private boolean wrongQuestionsSwitch;
    private boolean openStatus;
    private boolean exempt;
    private boolean redo;
    private boolean wrongRest;
    /**
     * Boxed, like homeWorkSonType and dataHomeWork, so it can be null; unboxing a null into an int
     * throws.
     */
    private Integer sourceHomeWorkType;
    /**
     * A primitive int beside finishCount; it defaults to 0, never null.
     */
    private int totalFinishCount;
    private Integer homeWorkSonType;
    private Integer dataHomeWork;

    /**
     * Arguments must follow field order; the runs of adjacent ints and booleans still compile when
     * two are swapped, silently filling the wrong fields.
     */
    public HomeWorkResBean(String id, long createTime, long endTime, int teacherId, int gameCount, String teacherName, String bookId, int finishCount, int isFinish, long updateTime, String bookName, String teacherHomeWorkId, int subjectId, int type, double accuracy, String homeWorkName, int homeWorkType, int questionCount, boolean analysisSwitch, int status, int proofModel, int target, int timeLong, int maxCount, boolean isTarget, String wordQuestionType, boolean wrongQuestionsSwitch, boolean openStatus, boolean exempt, boolean redo, boolean wrongRest, Integer sourceHomeWorkType, int totalFinishCount, Integer homeWorkSonType, Integer dataHomeWork) {
        // Each argument is stored as is, with no checks or copies.
        this.id = id;
        this.createTime = createTime;
        this.endTime = endTime;
        this.teacherId = teacherId;
        this.gameCount = gameCount;
        this.teacherName = teacherName;
        this.bookId = bookId;
        this.finishCount = finishCount;
        this.isFinish = isFinish;
        this.updateTime = updateTime;
        this.bookName = bookName;
        this.teacherHomeWorkId = teacherHomeWorkId;
        this.subjectId = subjectId;
        this.type = type;
        this.accuracy = accuracy;
        this.homeWorkName = homeWorkName;
        this.homeWorkType = homeWorkType;
        this.questionCount = questionCount;
        this.analysisSwitch = analysisSwitch;
        this.status = status;
        this.proofModel = proofModel;
        this.target = target;
        this.timeLong = timeLong;
        this.maxCount = maxCount;
        this.isTarget = isTarget;
        this.wordQuestionType = wordQuestionType;
        this.wrongQuestionsSwitch = wrongQuestionsSwitch;
        this.openStatus = openStatus;
        this.exempt = exempt;
        this.redo = redo;
        this.wrongRest = wrongRest;
        this.sourceHomeWorkType = sourceHomeWorkType;
        this.totalFinishCount = totalFinishCount;
        this.homeWorkSonType = homeWorkSonType;
        this.dataHomeWork = dataHomeWork;
    }

    /**
     * Leaves strings, lists and boxed numbers null, other numbers 0 and booleans false.
     */
    public HomeWorkResBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Read by the book list, which formats it only when above 0.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * The numerator of the list's progress text.
     */
    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getTeacherHomeWorkId() {
        return teacherHomeWorkId;
    }

    public void setTeacherHomeWorkId(String teacherHomeWorkId) {
        this.teacherHomeWorkId = teacherHomeWorkId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getHomeWorkName() {
        return homeWorkName;
    }

    public void setHomeWorkName(String homeWorkName) {
        this.homeWorkName = homeWorkName;
    }

    public int getHomeWorkType() {
        return homeWorkType;
    }

    public void setHomeWorkType(int homeWorkType) {
        this.homeWorkType = homeWorkType;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Boolean getters here take the get prefix; only wrongQuestionsSwitch and wrongRest also have
     * is-prefixed twins below.
     */
    public boolean getAnalysisSwitch() {
        return analysisSwitch;
    }

    public void setAnalysisSwitch(boolean analysisSwitch) {
        this.analysisSwitch = analysisSwitch;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProofModel() {
        return proofModel;
    }

    public void setProofModel(int proofModel) {
        this.proofModel = proofModel;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Reads the boolean isTarget, not the int that getTarget returns.
     */
    public boolean getIsTarget() {
        return isTarget;
    }

    public void setIsTarget(boolean isTarget) {
        this.isTarget = isTarget;
    }

    public String getWordQuestionType() {
        return wordQuestionType;
    }

    public void setWordQuestionType(String wordQuestionType) {
        this.wordQuestionType = wordQuestionType;
    }

    public boolean getWrongQuestionsSwitch() {
        return wrongQuestionsSwitch;
    }

    public void setWrongQuestionsSwitch(boolean wrongQuestionsSwitch) {
        this.wrongQuestionsSwitch = wrongQuestionsSwitch;
    }

    public boolean getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    public boolean getExempt() {
        return exempt;
    }

    public void setExempt(boolean exempt) {
        this.exempt = exempt;
    }

    public boolean getRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public boolean getWrongRest() {
        return wrongRest;
    }

    public void setWrongRest(boolean wrongRest) {
        this.wrongRest = wrongRest;
    }

    /**
     * May be null; assign it to an int only after a null check.
     */
    public Integer getSourceHomeWorkType() {
        return sourceHomeWorkType;
    }

    public void setSourceHomeWorkType(Integer sourceHomeWorkType) {
        this.sourceHomeWorkType = sourceHomeWorkType;
    }

    public int getTotalFinishCount() {
        return totalFinishCount;
    }

    public void setTotalFinishCount(int totalFinishCount) {
        this.totalFinishCount = totalFinishCount;
    }

    /**
     * Boxed and possibly null, like sourceHomeWorkType.
     */
    public Integer getHomeWorkSonType() {
        return homeWorkSonType;
    }

    public void setHomeWorkSonType(Integer homeWorkSonType) {
        this.homeWorkSonType = homeWorkSonType;
    }

    /**
     * Boxed and possibly null as well.
     */
    public Integer getDataHomeWork() {
        return dataHomeWork;
    }

    public void setDataHomeWork(Integer dataHomeWork) {
        this.dataHomeWork = dataHomeWork;
    }

    /** The stored download state of the homework's book; not a column, filled in on this side. */
    private transient com.xh.abrustu.bookstore.bean.FileDownloadStatus fileDownloadStatus;

    /**
     * Null until set on this side; the book list then treats the book as not downloaded and offers
     * the download.
     */
    public com.xh.abrustu.bookstore.bean.FileDownloadStatus getFileDownloadStatus() {
        return fileDownloadStatus;
    }

    public void setFileDownloadStatus(com.xh.abrustu.bookstore.bean.FileDownloadStatus fileDownloadStatus) {
        this.fileDownloadStatus = fileDownloadStatus;
    }

    /**
     * Same value as getWrongQuestionsSwitch under the is-prefixed name, so either accessor style
     * finds it.
     */
    public boolean isWrongQuestionsSwitch() {
        return wrongQuestionsSwitch;
    }

    /**
     * Same value as getWrongRest, under the is-prefixed name.
     */
    public boolean isWrongRest() {
        return wrongRest;
    }

    /** The homework's word question types, catalogues and word tags as the service sends them; not columns. */
    private List<Integer> questionTypeList;
    /**
     * Read through getCatalogs only; null when never filled.
     */
    private List<CatalogsBean> catalogs;
    /**
     * Tag beans of the common table package; null when never filled.
     */
    private List<com.xh.common.db.tableBean.TagListBean> bookTagDtoList;
    /** The list's label of what the homework asks, shown in the detail's head; not a column. */
    private String tagText;

    /**
     * No setter exists for this or the three lists, so nothing in this class sets them.
     */
    public String getTagText() {
        return tagText;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it change this bean.
     */
    public List<Integer> getQuestionTypeList() {
        return questionTypeList;
    }

    /**
     * Also the stored list itself; may be null.
     */
    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    /**
     * The stored list, or null when never filled.
     */
    public List<com.xh.common.db.tableBean.TagListBean> getBookTagDtoList() {
        return bookTagDtoList;
    }
}
