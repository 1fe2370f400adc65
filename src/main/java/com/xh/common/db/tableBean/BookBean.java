/*
 * Describes one book as shown to a student: identity, cover and subject, question and praise
 * counts, class ranks, scores and timing, plus two catalog lists and display state such as
 * accuracy text, a progress bar maximum, per-item download flags and a batch download result. The
 * long constructor fills only the scalar fields and leaves the catalog lists and display state to
 * setters. Getters treat null unevenly: some create and keep a default, one returns a throwaway
 * empty list, and others return null as is. Gson annotations control how id, teacherCatalogStr and
 * orders map to JSON.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.xh.abrustu.batchdownload.BatchDownloadResult;

import java.util.ArrayList;
import java.util.List;

public class BookBean {
    @Expose
    private Long id;
    private String bookId;
    private String bookName;
    private int questionCount;
    private int praiseCount;
    private int questionRight;
    private int questionWas;
    private int lastWeekQuestion;
    private int lastWeekClassRank;
    private double totalScore;
    private int status;
    private int type;
    private long updateTime;
    private int classRank;
    private int thisWeekClassRank;
    private int questionRate;
    /**
     * level, orders and useTime are boxed and may be null; unboxing a null from getLevel or
     * getOrders into an int throws NullPointerException, whereas getUseTime replaces null with 0.
     */
    private Integer level;
    private int subject;
    private String bookCoverUrl;
    private long libraryBookVersion;
    private boolean recommend;
    /**
     * Maps the JSON key order onto the field orders, so renaming the field does not change the
     * name used in JSON.
     */
    @SerializedName("order")
    private Integer orders;
    private Long useTime;
    @Expose
    private String teacherCatalogStr;//老師目录
    private Integer questionMaster;        // 是否可执行题目列表弹框
    private int totalWords;


    /**
     * Arguments are assigned by position to the field of the same name, so callers must keep this
     * exact order; studentCatalog, teacherCatalogs and the display fields are not set here and
     * stay null or 0.
     */
    public BookBean(Long id, String bookId, String bookName, int questionCount, int praiseCount,
                    int questionRight, int questionWas, int lastWeekQuestion, int lastWeekClassRank,
                    double totalScore, int status, int type, long updateTime, int classRank,
                    int thisWeekClassRank, int questionRate, Integer level, int subject,
                    String bookCoverUrl, long libraryBookVersion, boolean recommend,
                    Integer orders, Long useTime, String teacherCatalogStr, Integer questionMaster,int totalWords) {
        this.id = id;
        this.bookId = bookId;
        this.bookName = bookName;
        this.questionCount = questionCount;
        this.praiseCount = praiseCount;
        this.questionRight = questionRight;
        this.questionWas = questionWas;
        this.lastWeekQuestion = lastWeekQuestion;
        this.lastWeekClassRank = lastWeekClassRank;
        this.totalScore = totalScore;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.classRank = classRank;
        this.thisWeekClassRank = thisWeekClassRank;
        this.questionRate = questionRate;
        this.level = level;
        this.subject = subject;
        this.bookCoverUrl = bookCoverUrl;
        this.libraryBookVersion = libraryBookVersion;
        this.recommend = recommend;
        this.orders = orders;
        this.useTime = useTime;
        this.teacherCatalogStr = teacherCatalogStr;
        this.questionMaster = questionMaster;
        this.totalWords = totalWords;
    }

    public BookBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }

    public int getQuestionWas() {
        return questionWas;
    }

    public void setQuestionWas(int questionWas) {
        this.questionWas = questionWas;
    }

    public int getLastWeekQuestion() {
        return lastWeekQuestion;
    }

    public void setLastWeekQuestion(int lastWeekQuestion) {
        this.lastWeekQuestion = lastWeekQuestion;
    }

    public int getLastWeekClassRank() {
        return lastWeekClassRank;
    }

    public void setLastWeekClassRank(int lastWeekClassRank) {
        this.lastWeekClassRank = lastWeekClassRank;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClassRank() {
        return classRank;
    }

    public void setClassRank(int classRank) {
        this.classRank = classRank;
    }

    public int getThisWeekClassRank() {
        return thisWeekClassRank;
    }

    public void setThisWeekClassRank(int thisWeekClassRank) {
        this.thisWeekClassRank = thisWeekClassRank;
    }

    public int getQuestionRate() {
        return questionRate;
    }

    public void setQuestionRate(int questionRate) {
        this.questionRate = questionRate;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getBookCoverUrl() {
        return bookCoverUrl;
    }

    public void setBookCoverUrl(String bookCoverUrl) {
        this.bookCoverUrl = bookCoverUrl;
    }

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }

    /**
     * getRecommend and isRecommend both return the same recommend field, so either accessor name
     * yields the same value.
     */
    public boolean getRecommend() {
        return this.recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public Integer getOrders() {
        return this.orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public String getTeacherCatalogStr() {
        return teacherCatalogStr;
    }

    public void setTeacherCatalogStr(String teacherCatalogStr) {
        this.teacherCatalogStr = teacherCatalogStr;
    }

    public Integer getQuestionMaster() {
        return questionMaster;
    }

    public void setQuestionMaster(Integer questionMaster) {
        this.questionMaster = questionMaster;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

    public boolean isRecommend() {
        return recommend;
    }

    private List<WordsCatalogListBean> studentCatalog;

    /**
     * Returns a new empty list without storing it when the field is null, so items added to that
     * returned list are lost; getTeacherCatalogs instead keeps its created list, and
     * getStudentCatalogs returns null.
     */
    public List<WordsCatalogListBean> getStudentCatalog() {
        return studentCatalog == null ? new ArrayList<>() : studentCatalog;
    }

    public void setStudentCatalog(List<WordsCatalogListBean> studentCatalog) {
        this.studentCatalog = studentCatalog;
    }

    private List<WordsCatalogListBean> teacherCatalogs;

    public List<WordsCatalogListBean> getTeacherCatalogs() {
        // The list is created once and stored, so later calls and any additions share that
        // instance even if nothing was ever set.
        if (teacherCatalogs == null) {
            teacherCatalogs = new ArrayList<>();
        }
        return teacherCatalogs;
    }

    public void setTeacherCatalogs(List<WordsCatalogListBean> teacherCatalogs) {
        this.teacherCatalogs = teacherCatalogs;
    }

    private String showAccuracy;
    private int progressMaxValue;
    /**
     * getBookDownloadStatus returns this array itself, so changing an element through it changes
     * the bean's state directly; the field is null until set.
     */
    private boolean[] bookDownloadStatus;
    private BatchDownloadResult batchDownloadResult;

    public String getShowAccuracy() {
        return showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }

    public int getProgressMaxValue() {
        return progressMaxValue;
    }

    public void setProgressMaxValue(int progressMaxValue) {
        this.progressMaxValue = progressMaxValue;
    }

    public boolean[] getBookDownloadStatus() {
        return bookDownloadStatus;
    }

    public void setBookDownloadStatus(boolean[] bookDownloadStatus) {
        this.bookDownloadStatus = bookDownloadStatus;
    }

    public BatchDownloadResult getBatchDownloadResult() {
        return batchDownloadResult;
    }

    public void setBatchDownloadResult(BatchDownloadResult batchDownloadResult) {
        this.batchDownloadResult = batchDownloadResult;
    }

    /**
     * Reads the same field as getStudentCatalog but without the empty-list default, so it may
     * return null.
     */
    public List<WordsCatalogListBean> getStudentCatalogs() {

        return studentCatalog;
    }

    /**
     * Writes the same field as setStudentCatalog but returns this for chaining.
     */
    public BookBean setStudentCatalogs(List<WordsCatalogListBean> studentCatalogs) {
        this.studentCatalog = studentCatalogs;
        return this;
    }


    public Long getUseTime() {
        // A null, whether never set or passed to setUseTime, is replaced by 0 and stored, so the
        // field is non-null after the first read; for example setUseTime(null) followed by
        // getUseTime() yields 0L.
        if (useTime == null) {
            useTime = 0l;
        }
        return useTime;
    }

    public BookBean setUseTime(Long useTime) {
        this.useTime = useTime;
        return this;
    }
}
