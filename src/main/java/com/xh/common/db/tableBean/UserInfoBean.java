/*
 * Carries one user's details and counters as a single object. The 22-argument constructor fills
 * the stored fields from id through tianYi in declaration order; every getter and setter only
 * reads or assigns one field, with no checks. The trailing fields qiWang, bookClass, newStudent
 * and gradeVersionSubjectList have getters but no setters, so within this class they stay false, 0
 * or null; the other four lists can be set and read.
 */
package com.xh.common.db.tableBean;

import com.xh.common.bean.GradeVersionSubject;
import com.xh.common.bean.StudentClassInfoDtoEntity;
import com.xh.common.bean.StudentSubjectDto;

import java.util.List;

/**
 * Row of table USER_INFO_BEAN (columns as UserInfoBeanDao gives them).
 */
public class UserInfoBean {
    private Long id;
    /**
     * questionCount and the other counters through type are Integer, not int, so each may be null
     * when never set; unboxing one into an int then throws NullPointerException, so a caller must
     * check for null first.
     */
    private Integer questionCount;
    private Integer todayQuestionCount;
    private Integer hp;
    private Integer surplusHp;
    private Integer credit;
    private Integer questionRight;
    private Integer praiseCount;
    private Integer type;
    private Long updateTime;
    private Integer studentId;
    private String studentName;
    /**
     * schoolId, classId, enrollYear, grade and justice are primitive ints: they read 0 until set,
     * so a 0 here cannot be told apart from a value that was never given.
     */
    private int schoolId;
    private String schoolName;
    private int classId;
    private String className;
    private int enrollYear;
    private int grade;
    private int justice;
    private Long taskPoint;
    /**
     * The constructor and setter keep the AncientInfoDto reference they are given rather than a
     * copy, so later changes to that object show through this bean.
     */
    private AncientInfoDto ancientInfoDto;
    /**
     * tianYi is a Boolean with three states, true, false and null; testing getTianYi() directly in
     * a condition unboxes it and throws NullPointerException when it is null.
     */
    private Boolean tianYi;
    // Sent with the user info and kept elsewhere (books in their table, classes and subjects in
    // PaperDB); not columns of this table.
    private boolean qiWang;
    private int bookClass;
    private boolean newStudent;
    private List<GradeVersionSubject> gradeVersionSubjectList;
    /**
     * books and bookUpdateVersionDtoList both hold BookBean elements; their setters store the
     * given list itself, so a caller that later edits its list also edits this bean's.
     */
    private List<BookBean> books;
    private List<BookBean> bookUpdateVersionDtoList;
    private List<StudentClassInfoDtoEntity> studentClassDtoList;
    private List<StudentSubjectDto> studentSubjectDtoList;

    /**
     * qiWang, bookClass, newStudent and the five list fields are not parameters, so a bean built
     * here starts with them false, 0 or null.
     */
    public UserInfoBean(Long id, Integer questionCount, Integer todayQuestionCount, Integer hp, Integer surplusHp, Integer credit, Integer questionRight, Integer praiseCount, Integer type, Long updateTime, Integer studentId, String studentName, int schoolId, String schoolName, int classId, String className, int enrollYear, int grade, int justice, Long taskPoint, AncientInfoDto ancientInfoDto, Boolean tianYi) {
        this.id = id;
        this.questionCount = questionCount;
        this.todayQuestionCount = todayQuestionCount;
        this.hp = hp;
        this.surplusHp = surplusHp;
        this.credit = credit;
        this.questionRight = questionRight;
        this.praiseCount = praiseCount;
        this.type = type;
        this.updateTime = updateTime;
        this.studentId = studentId;
        this.studentName = studentName;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.classId = classId;
        this.className = className;
        this.enrollYear = enrollYear;
        this.grade = grade;
        this.justice = justice;
        this.taskPoint = taskPoint;
        this.ancientInfoDto = ancientInfoDto;
        this.tianYi = tianYi;
    }

    public UserInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Integer getTodayQuestionCount() {
        return todayQuestionCount;
    }

    public void setTodayQuestionCount(Integer todayQuestionCount) {
        this.todayQuestionCount = todayQuestionCount;
    }

    public Integer getHp() {
        return hp;
    }

    public void setHp(Integer hp) {
        this.hp = hp;
    }

    public Integer getSurplusHp() {
        return surplusHp;
    }

    public void setSurplusHp(Integer surplusHp) {
        this.surplusHp = surplusHp;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public Integer getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(Integer questionRight) {
        this.questionRight = questionRight;
    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getEnrollYear() {
        return enrollYear;
    }

    public void setEnrollYear(int enrollYear) {
        this.enrollYear = enrollYear;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getJustice() {
        return justice;
    }

    public void setJustice(int justice) {
        this.justice = justice;
    }

    public Long getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(Long taskPoint) {
        this.taskPoint = taskPoint;
    }

    /**
     * Returns null when neither the constructor nor setAncientInfoDto supplied an object, so
     * callers reading its fields must check first.
     */
    public AncientInfoDto getAncientInfoDto() {
        return ancientInfoDto;
    }

    public void setAncientInfoDto(AncientInfoDto ancientInfoDto) {
        this.ancientInfoDto = ancientInfoDto;
    }

    public Boolean getTianYi() {
        return tianYi;
    }

    public void setTianYi(Boolean tianYi) {
        this.tianYi = tianYi;
    }
    public boolean isQiWang() {
        return qiWang;
    }

    public int getBookClass() {
        return bookClass;
    }

    public boolean isNewStudent() {
        return newStudent;
    }

    /**
     * Nothing in this class assigns this list, so it returns null unless the field was filled from
     * outside; iterate only after a null check.
     */
    public List<GradeVersionSubject> getGradeVersionSubjectList() {
        return gradeVersionSubjectList;
    }

    /**
     * Hands out the stored list itself, so adding or removing books through it changes this bean.
     */
    public List<BookBean> getBooks() {
        return books;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }

    public List<BookBean> getBookUpdateVersionDtoList() {
        return bookUpdateVersionDtoList;
    }

    public void setBookUpdateVersionDtoList(List<BookBean> bookUpdateVersionDtoList) {
        this.bookUpdateVersionDtoList = bookUpdateVersionDtoList;
    }

    public List<StudentClassInfoDtoEntity> getStudentClassDtoList() {
        return studentClassDtoList;
    }

    public void setStudentClassDtoList(List<StudentClassInfoDtoEntity> studentClassDtoList) {
        this.studentClassDtoList = studentClassDtoList;
    }

    /**
     * Like the other list getters, returns null until setStudentSubjectDtoList stores a list.
     */
    public List<StudentSubjectDto> getStudentSubjectDtoList() {
        return studentSubjectDtoList;
    }

    /**
     * Stores the given list as is; passing null clears it, and later getter calls then return
     * null.
     */
    public void setStudentSubjectDtoList(List<StudentSubjectDto> studentSubjectDtoList) {
        this.studentSubjectDtoList = studentSubjectDtoList;
    }
}
