/*
 * Holds one student's answer to a question for judging: the answer text, the answer mode, question
 * and book ids, HP values, appeal state and teacher result. The question and blank results are
 * kept twice, as raw JSON strings and as parsed objects, and nothing in this class keeps the two
 * forms in step. The full constructor takes the JSON strings and leaves the parsed objects and
 * subjectId unset. The two list getters never return null and give a new empty list instead, so
 * writes to that list are not kept.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.xh.common.bean.RefereeQuestionResult;

import java.util.ArrayList;
import java.util.List;

public class JudgeStudentBean {
    private String	studentAnswer; //学生答案
    private int	answerType; //答题方式：0.阅读，1.听写，2.跟读，3.一般绘图，4.坐标绘图,5.组合套人阅卷,6.其他
    private String	bookId; //答题所属书籍id
    /**
     * Gson maps the JSON key "id" onto this field, so JSON with a "judgeId" key is not read into
     * it.
     */
    @SerializedName("id")
    private String	judgeId; //答题记录id
    private String	questionId; //学生所做的题目的Id
    private int	studentId; // 答题用户id,为0说明是模拟作答
    private String studentName; //学生姓名
    @Expose
    private Long kId; //本地数据库id
    private int	hp; //作答时的总血量
    /**
     * Set independently of hp; nothing here checks that the remaining HP stays at or below the
     * total.
     */
    private int surplusHp; //作答时的剩余血量
    /**
     * Raw question JSON; questionResult is a separate field and is not parsed from this string by
     * any code in this class.
     */
    private String judegeQuestionJson; //题目json
    private JudgeQuestion questionResult;
    /**
     * Primitive, so after the no-arg constructor it reads as false (no appeal) rather than
     * unknown.
     */
    private boolean	appeal; // 判断是否申诉
    private Integer oldTeacherResult;
    private Integer reportType;
    private String description;
    /**
     * Raw form of blankDtos; setting one does not update the other.
     */
    private String blankDtosJson;
    private List<RefereeQuestionResult> blankDtos;
    private List<JudgeQuestion> questionResultList;
    private Integer subjectId;
    private Boolean detectionSign;
    private Integer dataJudge;

    /**
     * Fills every field except questionResult, blankDtos, questionResultList and subjectId, which
     * stay null; the first argument is kId, ahead of the answer fields.
     */
    public JudgeStudentBean(Long kId,String studentAnswer, int answerType, String bookId, String judgeId, String questionId, int studentId, String studentName, int hp, int surplusHp, String judegeQuestionJson, boolean appeal, Integer oldTeacherResult, Integer reportType, String description, String blankDtosJson, Boolean detectionSign, Integer dataJudge) {
        this.kId = kId;
        this.studentAnswer = studentAnswer;
        this.answerType = answerType;
        this.bookId = bookId;
        this.judgeId = judgeId;
        this.questionId = questionId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.hp = hp;
        this.surplusHp = surplusHp;
        this.judegeQuestionJson = judegeQuestionJson;
        this.appeal = appeal;
        this.oldTeacherResult = oldTeacherResult;
        this.reportType = reportType;
        this.description = description;
        this.blankDtosJson = blankDtosJson;
        this.detectionSign = detectionSign;
        this.dataJudge = dataJudge;
    }
    public JudgeStudentBean() {
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getJudgeId() {
        return judgeId;
    }

    public void setJudgeId(String judgeId) {
        this.judgeId = judgeId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Same field as getKId and setKId further down; both spellings exist side by side, so a rename
     * must keep both.
     */
    public Long getkId() {
        return kId;
    }

    public void setkId(Long kId) {
        this.kId = kId;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getSurplusHp() {
        return surplusHp;
    }

    public void setSurplusHp(int surplusHp) {
        this.surplusHp = surplusHp;
    }

    public JudgeQuestion getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(JudgeQuestion questionResult) {
        this.questionResult = questionResult;
    }

    public String getJudegeQuestionJson() {
        return judegeQuestionJson;
    }

    public void setJudegeQuestionJson(String judegeQuestionJson) {
        this.judegeQuestionJson = judegeQuestionJson;
    }

    public Long getKId() {
        return kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public List<JudgeQuestion> getQuestionResultList() {
        // When the field is null, this returns a new empty ArrayList without storing it, so
        // getQuestionResultList().add(q) is lost; store changes through setQuestionResultList
        // instead.
        return questionResultList==null? new ArrayList<JudgeQuestion>():questionResultList;
    }

    public void setQuestionResultList(List<JudgeQuestion> questionResultList) {
        this.questionResultList = questionResultList;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isAppeal() {
        return appeal;
    }

    public void setAppeal(boolean appeal) {
        this.appeal = appeal;
    }

    public Integer getOldTeacherResult() {
        return oldTeacherResult;
    }

    public void setOldTeacherResult(Integer oldTeacherResult) {
        this.oldTeacherResult = oldTeacherResult;
    }

    /**
     * Returns the same value as isAppeal.
     */
    public boolean getAppeal() {
        return appeal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBlankDtosJson() {
        return blankDtosJson;
    }

    public void setBlankDtosJson(String blankDtosJson) {
        this.blankDtosJson = blankDtosJson;
    }

    public List<RefereeQuestionResult> getBlankDtos() {
        // Same null handling as getQuestionResultList: an unset list yields a new empty ArrayList
        // each call, and additions to it are not kept.
        return blankDtos==null?new ArrayList<RefereeQuestionResult>():blankDtos;
    }

    public void setBlankDtos(List<RefereeQuestionResult> blankDtos) {
        this.blankDtos = blankDtos;
    }

    public Boolean getDetectionSign() {
        return detectionSign;
    }

    public void setDetectionSign(Boolean detectionSign) {
        this.detectionSign = detectionSign;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public Integer getDataJudge() {
        return dataJudge;
    }

    public void setDataJudge(Integer dataJudge) {
        this.dataJudge = dataJudge;
    }
}
