/*
 * Extends BaseCodeBean with a list of picked question entries and an int failNum. The outer
 * setters return this for chaining, while the nested entry uses plain void setters. Each entry
 * records catalog and question ids, several int codes and scores, a tag code and a nullable
 * readAloud.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

/**
 * 抽出的题目包装类
 */
public class PickQuestionWrapBean extends BaseCodeBean {

    private List<PickQuestionBean> responseBody;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int failNum;

    public List<PickQuestionBean> getResponseBody() {
        // Returns null when no list was set; unlike some getters in this package, it does not
        // substitute an empty list.
        return responseBody;
    }

    public PickQuestionWrapBean setResponseBody(List<PickQuestionBean> responseBody) {
        this.responseBody = responseBody;
        return this;
    }

    public int getFailNum() {
        return failNum;
    }

    public PickQuestionWrapBean setFailNum(int failNum) {
        this.failNum = failNum;
        return this;
    }

    public static class PickQuestionBean {
        private String catalogId;
        private String questionId;
        private int type;
        private int questionUserType;
        private int levelIntegral;
        private int accuracy;
        private int questionType;
        private String tagCode;
        private int skilledValue;
        /**
         * Declared as Integer rather than int, so it can stay null; assigning an unset value to an
         * int variable unboxes it and throws NullPointerException.
         */
        private Integer readAloud;

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getQuestionUserType() {
            return questionUserType;
        }

        public void setQuestionUserType(int questionUserType) {
            this.questionUserType = questionUserType;
        }

        public int getLevelIntegral() {
            return levelIntegral;
        }

        public void setLevelIntegral(int levelIntegral) {
            this.levelIntegral = levelIntegral;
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

        public String getTagCode() {
            // Only tagCode among this entry's strings is null-guarded: an unset tag reads as "",
            // while catalogId and questionId return null when unset.
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public int getSkilledValue() {
            return skilledValue;
        }

        public void setSkilledValue(int skilledValue) {
            this.skilledValue = skilledValue;
        }

        public Integer getReadAloud() {
            return readAloud;
        }

        public void setReadAloud(Integer readAloud) {
            this.readAloud = readAloud;
        }
    }
}
