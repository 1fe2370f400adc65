/*
 * Extends BaseCodeBean with a grouped list of WrongQuestionBean entries and an int failNum, both
 * set through chained setters that return this. Each entry holds catalog and question ids plus
 * five int fields: type, questionUserType, levelIntegral, accuracy and questionType.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

/**
 * 错题本包装类
 */
public class WrongQuestionWrapBean extends BaseCodeBean {

    /**
     * The outer list holds groups and each inner list holds entries, so reading one entry takes
     * two indexes, as in getResponseBody().get(0).get(1) for the second entry of the first group;
     * the getter returns null if nothing was set.
     */
    private List<List<WrongQuestionBean>> responseBody;
    private int failNum;

    public List<List<WrongQuestionBean>> getResponseBody() {
        return responseBody;
    }

    public WrongQuestionWrapBean setResponseBody(List<List<WrongQuestionBean>> responseBody) {
        this.responseBody = responseBody;
        return this;
    }

    public int getFailNum() {
        return failNum;
    }

    public WrongQuestionWrapBean setFailNum(int failNum) {
        this.failNum = failNum;
        return this;
    }

    /**
     * Has the same fields as PickQuestionWrapBean.PickQuestionBean minus tagCode, skilledValue and
     * readAloud, with void setters and no null guards, so unset ids read as null.
     */
    public static class WrongQuestionBean {
        private String catalogId;
        private String questionId;
        private int type;
        private int questionUserType;
        private int levelIntegral;
        private int accuracy;
        private int questionType;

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
    }
}
