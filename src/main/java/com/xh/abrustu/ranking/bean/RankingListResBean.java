/*
 * Holds one ranking-list response: the current student's own entry in studentRank, the ranked
 * entries in studentRankDtos, and last-week, tag and rank-type fields. RankingModel's refresh
 * request receives it through a BaseResHttpCallBack<RankingListResBean> and passes it unchanged to
 * the presenter's onRefreshRankingListBack. The two nested entry types have the same twelve fields
 * and the same getters and setters, so code that copies one into the other can map them field by
 * field. Only getClassName does more than return its field.
 */
package com.xh.abrustu.ranking.bean;

import java.util.List;

public class RankingListResBean {

    /**
     * An int, so it reads 0 whenever the response or caller never set it.
     */
    private int lastWeekStudentId;
    private String lastWeekStudentName;
    /**
     * The current student's own entry, kept apart from the list. It stays null until set, so
     * callers must check it before reading its fields.
     */
    private StudentRankBean studentRank;
    private String tag;
    private String rankType;
    /**
     * Stays null until set, and may also be empty; callers should handle both before iterating.
     */
    private List<StudentRankDtosBean> studentRankDtos;

    public int getLastWeekStudentId() {
        return lastWeekStudentId;
    }

    public void setLastWeekStudentId(int lastWeekStudentId) {
        this.lastWeekStudentId = lastWeekStudentId;
    }

    public String getLastWeekStudentName() {
        return lastWeekStudentName;
    }

    public void setLastWeekStudentName(String lastWeekStudentName) {
        this.lastWeekStudentName = lastWeekStudentName;
    }

    public StudentRankBean getStudentRank() {
        return studentRank;
    }

    public void setStudentRank(StudentRankBean studentRank) {
        this.studentRank = studentRank;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<StudentRankDtosBean> getStudentRankDtos() {
        return studentRankDtos;
    }

    public void setStudentRankDtos(List<StudentRankDtosBean> studentRankDtos) {
        this.studentRankDtos = studentRankDtos;
    }

    /**
     * One student's ranking row in the top-level studentRank slot. Its fields and accessors mirror
     * StudentRankDtosBean exactly.
     */
    public static class StudentRankBean{

        private String accuracy;
        private int studentId;
        private String studentName;
        private String className;
        /**
         * Used as given; the shown code does not fix what this value counts.
         */
        private int levelOrCount;
        /**
         * A double, unlike the other numeric fields, so it can carry a fractional score.
         */
        private double integral;
        private int rank;
        private int praise;
        /**
         * A plain int that no shown code computes, so its meaning is set by whoever fills the
         * bean.
         */
        private int rankFloat;
        /**
         * Held as an int, not a boolean; nothing shown defines which values mean praised.
         */
        private int isPraise;
        private int classId;
        private int wordsCount;

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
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

        public int getLevelOrCount() {
            return levelOrCount;
        }

        public void setLevelOrCount(int levelOrCount) {
            this.levelOrCount = levelOrCount;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getRankFloat() {
            return rankFloat;
        }

        public void setRankFloat(int rankFloat) {
            this.rankFloat = rankFloat;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        /**
         * Returns an empty string in place of null, so display code can use it without a check.
         * The other String getters, such as getStudentName, can still return null.
         */
        public String getClassName(){
            return className == null ? "" : className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getWordsCount() {
            return wordsCount;
        }

        public void setWordsCount(int wordsCount) {
            this.wordsCount = wordsCount;
        }
    }

    /**
     * One row of the ranked list. The presenter's praise method takes one of these together with
     * its list position.
     */
    public static class StudentRankDtosBean {
        private String accuracy;
        private int studentId;
        private String studentName;
        private String className;
        private int levelOrCount;
        private double integral;
        private int rank;
        private int praise;
        private int rankFloat;
        /**
         * Same int flag as in StudentRankBean; no shown code checks or enforces particular values.
         */
        private int isPraise;
        private int classId;
        private int wordsCount;

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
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

        public int getLevelOrCount() {
            return levelOrCount;
        }

        public void setLevelOrCount(int levelOrCount) {
            this.levelOrCount = levelOrCount;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getRankFloat() {
            return rankFloat;
        }

        public void setRankFloat(int rankFloat) {
            this.rankFloat = rankFloat;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName(){
            // Same null-to-empty rule as StudentRankBean.getClassName, so both entry types read
            // alike.
            return className == null ? "" : className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getWordsCount() {
            return wordsCount;
        }

        public void setWordsCount(int wordsCount) {
            this.wordsCount = wordsCount;
        }
    }

}
