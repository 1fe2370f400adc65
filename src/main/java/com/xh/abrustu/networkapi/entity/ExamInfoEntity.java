/*
 * Holds one exam's results and a list of per-node analysis rows as mutable fields with getters and
 * setters. Apart from setter calls, only the constructor gives a field a value, creating an empty
 * node list so a fresh object can be iterated without a null check; every other field starts at
 * the Java default for its type. Boxed fields (Integer, Long, Float) read as null when unset,
 * while the primitive ones read as 0 or false, so for those an unset value cannot be told apart
 * from a real zero. Node rows are inner, not static, classes and are bound to an enclosing exam
 * object.
 */
package com.xh.abrustu.networkapi.entity;

import java.util.ArrayList;
import java.util.List;

public class ExamInfoEntity {
    private String examId;
    private String examName;
    private Long examTime;
    private Integer schoolRank;
    /**
     * Boxed Float, so an unset score is null; compare or unbox it only after a null check.
     */
    private Float score;
    private Integer classRank;
    private Integer totalRank;
    private Integer wrongQuestionCount;
    private Integer weaknessNodeCount;
    private Integer captureCount;
    private List<NodeAnalyzeDtoList> nodeAnalyzeDtoList;
    /**
     * Primitive int, so it reads 0 until set; contrast the boxed consolidateStatus, which reads
     * null.
     */
    private int assignStatus;

    public boolean isSubQuestionStatus() {
        return subQuestionStatus;
    }

    public void setSubQuestionStatus(boolean subQuestionStatus) {
        this.subQuestionStatus = subQuestionStatus;
    }

    /**
     * Primitive boolean, false until setSubQuestionStatus(true) is called.
     */
    private boolean subQuestionStatus;

    private Integer consolidateStatus;

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    private Integer subjectId;

    public int getCaptureCountWrongQuestion() {
        return captureCountWrongQuestion;
    }

    public void setCaptureCountWrongQuestion(int captureCountWrongQuestion) {
        this.captureCountWrongQuestion = captureCountWrongQuestion;
    }

    /**
     * captureCountWrongQuestion and captureSuccessCount are primitive ints, unlike the boxed
     * captureCount, so both read 0 rather than null when never set.
     */
    private int captureCountWrongQuestion;

    public int getCaptureSuccessCount() {
        return captureSuccessCount;
    }

    public void setCaptureSuccessCount(int captureSuccessCount) {
        this.captureSuccessCount = captureSuccessCount;
    }

    private int captureSuccessCount;

    /**
     * Starts the node list empty so getNodeAnalyzeDtoList returns a usable list on a new instance;
     * other fields keep their defaults.
     */
    public ExamInfoEntity() {
        nodeAnalyzeDtoList = new ArrayList<>();
    }

    public Integer getSchoolRank() {
        return schoolRank;
    }

    public void setSchoolRank(Integer schoolRank) {
        this.schoolRank = schoolRank;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Long getExamTime() {
        return examTime;
    }

    public void setExamTime(Long examTime) {
        this.examTime = examTime;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Integer getClassRank() {
        return classRank;
    }

    public void setClassRank(Integer classRank) {
        this.classRank = classRank;
    }

    public Integer getTotalRank() {
        return totalRank;
    }

    public void setTotalRank(Integer totalRank) {
        this.totalRank = totalRank;
    }

    public Integer getWrongQuestionCount() {
        return wrongQuestionCount;
    }

    public void setWrongQuestionCount(Integer wrongQuestionCount) {
        this.wrongQuestionCount = wrongQuestionCount;
    }

    public Integer getWeaknessNodeCount() {
        return weaknessNodeCount;
    }

    public void setWeaknessNodeCount(Integer weaknessNodeCount) {
        this.weaknessNodeCount = weaknessNodeCount;
    }

    public Integer getCaptureCount() {
        return captureCount;
    }

    public void setCaptureCount(Integer captureCount) {
        this.captureCount = captureCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this entity.
     */
    public List<NodeAnalyzeDtoList> getNodeAnalyzeDtoList() {
        return nodeAnalyzeDtoList;
    }


    /**
     * Replaces the list wholesale with no null check; passing null means getNodeAnalyzeDtoList
     * returns null afterwards.
     */
    public void setNodeAnalyzeDtoList(List<NodeAnalyzeDtoList> nodeAnalyzeDtoList) {
        this.nodeAnalyzeDtoList = nodeAnalyzeDtoList;
    }

    public Integer getConsolidateStatus() {
        return consolidateStatus;
    }

    public void setConsolidateStatus(Integer consolidateStatus) {
        this.consolidateStatus = consolidateStatus;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(int assignStatus) {
        this.assignStatus = assignStatus;
    }

    /**
     * Non-static inner class: each row holds a hidden reference to an ExamInfoEntity and, outside
     * this class, must be created as exam.new NodeAnalyzeDtoList().
     */
    public class NodeAnalyzeDtoList {
        private String nodeId;
        private String nodeName;
        /**
         * The rate and mastery values are boxed Doubles with no range check here, so null marks a
         * value that was never set.
         */
        private Double errorRate;
        private Double examMastery;
        private Double examAvgMastery;
        /**
         * finishCapture and captureCount here are per node and separate from the exam-level
         * captureCount.
         */
        private Integer finishCapture;
        private Integer captureCount;
        private Long updateTime;

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public Double getErrorRate() {
            return errorRate;
        }

        public void setErrorRate(Double errorRate) {
            this.errorRate = errorRate;
        }

        public Double getExamMastery() {
            return examMastery;
        }

        public void setExamMastery(Double examMastery) {
            this.examMastery = examMastery;
        }

        public Double getExamAvgMastery() {
            return examAvgMastery;
        }

        public void setExamAvgMastery(Double examAvgMastery) {
            this.examAvgMastery = examAvgMastery;
        }

        public Integer getFinishCapture() {
            return finishCapture;
        }

        public void setFinishCapture(Integer finishCapture) {
            this.finishCapture = finishCapture;
        }

        public Integer getCaptureCount() {
            return captureCount;
        }

        public void setCaptureCount(Integer captureCount) {
            this.captureCount = captureCount;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }
    }


}
