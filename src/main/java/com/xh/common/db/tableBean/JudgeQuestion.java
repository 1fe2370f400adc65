/*
 * Holds one question record together with its answer blanks and attached lectures, as plain fields
 * with getters and setters and no logic of its own. The full constructor fills every scalar field,
 * while the three lists (nodes, answerFiles, lectures) stay null until their setters run. Reading
 * and child questions are linked only by id strings in parentQuestionId and sonQuestionIds, and
 * nothing here resolves or checks those links. JudgeStudentBean holds instances of this class as
 * the question data for a student's answer, both singly and as a list.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;
import com.xh.common.spellword.common.db.spellwordbean.OptionContentFile;

import java.util.List;

public  class JudgeQuestion {
    /**
     * Tag nodes for the question, separate from the tagCodes string; neither the constructor nor
     * any setter derives one from the other, so callers that change one must update the other
     * themselves.
     */
    private List<StudentTagBean> nodes;
    /**
     * Long key, null after the no-arg constructor, and distinct from the string questionId below;
     * the class never relates the two.
     */
    private Long	id;
    private String	questionId; //该题目所属的题目id
    private String tagCodes;
    /**
     * With the no-arg constructor this stays 0, which is none of the listed codes, until a setter
     * or the full constructor assigns it.
     */
    private int	questionSystemType; //题目类型:单选 1,多选2,判断题3,填空题4,问答题5,阅读理解子题(包含填空/简答)6,阅读理解（总体）7,错题库错题8,其他9
    private int	questionUserType; //用户根据自身需求设定的题目类型 1.知识测试,2.单元测试,3.词汇默写,4.词汇测试,5.单词假名,6.假名汉字,7.同义词辩析,8.应用与判断
    private String	parentQuestionId; //父级题目id（阅读理解/听力专用，其他题为空）
    /**
     * Kept exactly as given; nothing in this class splits the list or checks that each child's
     * parentQuestionId points back here.
     */
    private String	sonQuestionIds; // 子题目1id,子题目2id,...(如果有多个子题目,用逗号隔开)（阅读理解/听力专用，其他题为空）
    private String	listeningUrl; //听力url
    private String	listeningName; //听力名称
    private String	drawingUrl; //绘图题配图
    /**
     * The default 0 means text, so an object built empty and then given image JSON content must
     * also have this set to 1, or readers will treat the stem as plain text.
     */
    private int	stemContentType; //题目内容类型：0.文字,1.JSON图片
    private String	stemContent; //题干内容,可根据题干类型转换
    /**
     * Works like stemContentType but for explainContent; the two types are independent, so a text
     * stem may have an image explanation.
     */
    private int	explainContentType; //解析内容类型0.文字,1.JSON图片
    private String	explainContent; //解析内容
    private int	checkType; //验证结果:0无法验证,1验证正确,2验证最后一次错误
    private int	lockInputType; //是否锁定输入:0不锁定,1锁定
    private int	verifyStatus; //是否验证:0不验证,1验证
    /**
     * Stored as given; no code here adds up the scores of answerFiles or of child questions, so
     * whoever builds a group question must keep this sum consistent.
     */
    private int	totalScores; //该题目总共的分数(如果是题组类型题目,分数为所有子题分数之和)
    private int	publishStatus; //发布状态(0,1)
    private String	sourceBookId; //来源书籍id
    private String	sourceCatalogId; //来源目录id(地方重点名校卷等都视为目录)
    private String	systemCatalogId; //系统目录id
    private int	difficulty; //难度
    private int	errorRate; //错误率
    private String	sourceBookName; //题目来源名
    private int	subjectId; //题目所属科目ID
    private int	createUserId; //出题人
    private int	modifyUserId; //操作人
    private int	questionIndex; //题号
    /**
     * Per-blank answers; the getter returns the stored reference, which is null if never set,
     * unlike the list getters of JudgeStudentBean that substitute an empty list.
     */
    private List<AnswerFilesBean> answerFiles;
    /**
     * Element type is the private nested Lecture, so code outside this class cannot declare a
     * variable of that element type.
     */
    private List<Lecture> lectures;
    @Expose
    private String answerFile2Db;
    private String description;
    /**
     * Boxed Longs like this one stay null rather than 0 when unset, so unboxing them into a
     * primitive throws a NullPointerException.
     */
    private Long source;
    private Long costTime;
    private Long schoolId;
    private String newQuestionId;
    private String otherFieldStr;

    /**
     * Arguments are positional, and many neighbouring ones share a type (runs of ints and
     * Strings), so swapping two of them still compiles and silently fills the wrong fields; the
     * three list fields are not parameters and remain null.
     */
    public JudgeQuestion(Long id, String questionId, String tagCodes, int questionSystemType, int questionUserType, String parentQuestionId, String sonQuestionIds, String listeningUrl, String listeningName, String drawingUrl, int stemContentType, String stemContent, int explainContentType, String explainContent, int checkType, int lockInputType, int verifyStatus, int totalScores, int publishStatus, String sourceBookId, String sourceCatalogId, String systemCatalogId, int difficulty, int errorRate, String sourceBookName, int subjectId, int createUserId, int modifyUserId, int questionIndex, String answerFile2Db, String description, Long source, Long costTime, Long schoolId, String newQuestionId,String otherFieldStr) {
        this.id = id;
        this.questionId = questionId;
        this.tagCodes = tagCodes;
        this.questionSystemType = questionSystemType;
        this.questionUserType = questionUserType;
        this.parentQuestionId = parentQuestionId;
        this.sonQuestionIds = sonQuestionIds;
        this.listeningUrl = listeningUrl;
        this.listeningName = listeningName;
        this.drawingUrl = drawingUrl;
        this.stemContentType = stemContentType;
        this.stemContent = stemContent;
        this.explainContentType = explainContentType;
        this.explainContent = explainContent;
        this.checkType = checkType;
        this.lockInputType = lockInputType;
        this.verifyStatus = verifyStatus;
        this.totalScores = totalScores;
        this.publishStatus = publishStatus;
        this.sourceBookId = sourceBookId;
        this.sourceCatalogId = sourceCatalogId;
        this.systemCatalogId = systemCatalogId;
        this.difficulty = difficulty;
        this.errorRate = errorRate;
        this.sourceBookName = sourceBookName;
        this.subjectId = subjectId;
        this.createUserId = createUserId;
        this.modifyUserId = modifyUserId;
        this.questionIndex = questionIndex;
        this.answerFile2Db = answerFile2Db;
        this.description = description;
        this.source = source;
        this.costTime = costTime;
        this.schoolId = schoolId;
        this.newQuestionId = newQuestionId;
        this.otherFieldStr = otherFieldStr;
    }
    /**
     * Leaves every int at 0 and every reference, lists included, at null.
     */
    public JudgeQuestion() {
    }

    public List<StudentTagBean> getNodes() {
        return nodes;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getNodes.
     */
    public void setNodes(List<StudentTagBean> nodes) {
        this.nodes = nodes;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTagCodes() {
        return tagCodes;
    }

    public void setTagCodes(String tagCodes) {
        this.tagCodes = tagCodes;
    }

    public int getQuestionSystemType() {
        return questionSystemType;
    }

    public void setQuestionSystemType(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getSonQuestionIds() {
        return sonQuestionIds;
    }

    public void setSonQuestionIds(String sonQuestionIds) {
        this.sonQuestionIds = sonQuestionIds;
    }

    public String getListeningUrl() {
        return listeningUrl;
    }

    public void setListeningUrl(String listeningUrl) {
        this.listeningUrl = listeningUrl;
    }

    public String getListeningName() {
        return listeningName;
    }

    public void setListeningName(String listeningName) {
        this.listeningName = listeningName;
    }

    public String getDrawingUrl() {
        return drawingUrl;
    }

    public void setDrawingUrl(String drawingUrl) {
        this.drawingUrl = drawingUrl;
    }

    public int getStemContentType() {
        return stemContentType;
    }

    public void setStemContentType(int stemContentType) {
        this.stemContentType = stemContentType;
    }

    public String getStemContent() {
        return stemContent;
    }

    public void setStemContent(String stemContent) {
        this.stemContent = stemContent;
    }

    public int getExplainContentType() {
        return explainContentType;
    }

    public void setExplainContentType(int explainContentType) {
        this.explainContentType = explainContentType;
    }

    public String getExplainContent() {
        return explainContent;
    }

    public void setExplainContent(String explainContent) {
        this.explainContent = explainContent;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getLockInputType() {
        return lockInputType;
    }

    public void setLockInputType(int lockInputType) {
        this.lockInputType = lockInputType;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getTotalScores() {
        return totalScores;
    }

    public void setTotalScores(int totalScores) {
        this.totalScores = totalScores;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getSourceBookId() {
        return sourceBookId;
    }

    public void setSourceBookId(String sourceBookId) {
        this.sourceBookId = sourceBookId;
    }

    public String getSourceCatalogId() {
        return sourceCatalogId;
    }

    public void setSourceCatalogId(String sourceCatalogId) {
        this.sourceCatalogId = sourceCatalogId;
    }

    public String getSystemCatalogId() {
        return systemCatalogId;
    }

    public void setSystemCatalogId(String systemCatalogId) {
        this.systemCatalogId = systemCatalogId;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(int errorRate) {
        this.errorRate = errorRate;
    }

    public String getSourceBookName() {
        return sourceBookName;
    }

    public void setSourceBookName(String sourceBookName) {
        this.sourceBookName = sourceBookName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public List<AnswerFilesBean> getAnswerFiles() {
        return answerFiles;
    }

    public void setAnswerFiles(List<AnswerFilesBean> answerFiles) {
        this.answerFiles = answerFiles;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Lecture> getLectures() {
        return lectures;
    }

    /**
     * Returns this so calls can be chained; setAnswerFile2Db below does the same, while the other
     * setters return void.
     */
    public JudgeQuestion setLectures(List<Lecture> lectures) {
        this.lectures = lectures;
        return this;
    }

    public String getAnswerFile2Db() {
        return answerFile2Db;
    }

    /**
     * Chainable like setLectures, for example question.setLectures(list).setAnswerFile2Db(json).
     */
    public JudgeQuestion setAnswerFile2Db(String answerFile2Db) {
        this.answerFile2Db = answerFile2Db;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Long getCostTime() {
        return costTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getNewQuestionId() {
        return newQuestionId;
    }

    public void setNewQuestionId(String newQuestionId) {
        this.newQuestionId = newQuestionId;
    }

    public String getOtherFieldStr() {
        return otherFieldStr;
    }

    public void setOtherFieldStr(String otherFieldStr) {
        this.otherFieldStr = otherFieldStr;
    }
    /**
     * Private nested type whose setters each return the same Lecture, so one instance can be
     * filled in a single chained expression.
     */
    private static class Lecture{
        private String lectureId;
        private String lectureUrl;
        private int lectureLength;
        /**
         * Primitive long, so an unset value reads as 0 rather than null.
         */
        private long createTime;
        private int defaultType;
        private int publicType;
        private int totalPlayTimes;
        private String userName;
        /**
         * An int here, while the outer class keeps schoolId as a Long; converting between them
         * needs an explicit cast.
         */
        private int schoolId;
        private String schoolName;


        public String getLectureId() {
            return lectureId;
        }

        /**
         * Each setter returns this, for example new Lecture().setLectureId(a).setLectureUrl(b).
         */
        public Lecture setLectureId(String lectureId) {
            this.lectureId = lectureId;
            return this;
        }

        public String getLectureUrl() {
            return lectureUrl;
        }

        public Lecture setLectureUrl(String lectureUrl) {
            this.lectureUrl = lectureUrl;
            return this;
        }

        public int getLectureLength() {
            return lectureLength;
        }

        public Lecture setLectureLength(int lectureLength) {
            this.lectureLength = lectureLength;
            return this;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Lecture setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public int getDefaultType() {
            return defaultType;
        }

        public Lecture setDefaultType(int defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public int getPublicType() {
            return publicType;
        }

        public Lecture setPublicType(int publicType) {
            this.publicType = publicType;
            return this;
        }

        public int getTotalPlayTimes() {
            return totalPlayTimes;
        }

        public Lecture setTotalPlayTimes(int totalPlayTimes) {
            this.totalPlayTimes = totalPlayTimes;
            return this;
        }

        public String getUserName() {
            return userName;
        }

        public Lecture setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public Lecture setSchoolId(int schoolId) {
            this.schoolId = schoolId;
            return this;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public Lecture setSchoolName(String schoolName) {
            this.schoolName = schoolName;
            return this;
        }
    }
    /**
     * Public, unlike Lecture, so other classes can create and read answer blanks directly.
     */
    public static class AnswerFilesBean {

        /**
         * 空白格方式
         */
        private int inputType;
        private String questionId;
        private String answerContent;
        /**
         * Boxed, so it is null when absent; unboxing getOptionNum() into an int in that case
         * throws a NullPointerException.
         */
        private Integer optionNum;
        /**
         * Primitive, so an unset score is 0, which adds nothing when scores are summed.
         */
        private int score;
        /**
         * Position of this blank among the question's answers; a new blank defaults to 0, so two
         * new blanks share index 0 until it is set.
         */
        private int index;
        private int answerContentType;
        /**
         * Option content for this blank, held as the caller's list reference and null until set.
         */
        private List<OptionContentFile> optionContentFileList;

		/**
		 * Null when not set, which matches neither listed keyboard value, so readers must handle
		 * the null case.
		 */
		private Integer mKeyboardType; // 1 -- 日文键盘  2 -- 英文键盘

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getAnswerContentType() {
            return answerContentType;
        }

        public void setAnswerContentType(int answerContentType) {
            this.answerContentType = answerContentType;
        }

        public Integer getOptionNum() {
            return optionNum;
        }

        public void setOptionNum(Integer optionNum) {
            this.optionNum = optionNum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setOptionContentFileList(List<OptionContentFile> optionContentFileList) {
            this.optionContentFileList = optionContentFileList;
        }

        public List<OptionContentFile> getOptionContentFileList() {
            return optionContentFileList;
        }

		/**
		 * Reads and writes the same mKeyboardType field with a lowercase m after get/set; a
		 * name-based bean mapper matches that exact spelling.
		 */
		public Integer getmKeyboardType() {
			return mKeyboardType;
		}

		public void setmKeyboardType(Integer mKeyboardType) {
			this.mKeyboardType = mKeyboardType;
		}
	}
}
