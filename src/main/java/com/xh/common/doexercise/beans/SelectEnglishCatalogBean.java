/*
 * Describes one catalog in an English selection: its id, a count, a level, a level integral, a
 * fail number and the list of question entries under it. Every setter returns this, so a bean can
 * be built in one chained expression, for example new
 * SelectEnglishCatalogBean().setCatalogId(id).setCount(5).setLevel(2).
 */
package com.xh.common.doexercise.beans;

import java.util.List;

public class SelectEnglishCatalogBean {
    private String catalogId;
    private int count;
    private int level;
    private int levelIntegral;
    private List<SelectEnglishQuestionBean> questions;

    /**
     * Set only through setFailNum and never derived from the other fields here; it is 0 until set.
     */
    private int failNum;

    public int getFailNum() {
        return failNum;
    }

    public SelectEnglishCatalogBean setFailNum(int failNum) {
        this.failNum = failNum;
        return this;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public int getCount() {
        return count;
    }

    public SelectEnglishCatalogBean setCount(int count) {
        this.count = count;
        return this;
    }

    public SelectEnglishCatalogBean setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public SelectEnglishCatalogBean setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getLevelIntegral() {
        return levelIntegral;
    }

    public SelectEnglishCatalogBean setLevelIntegral(int levelIntegral) {
        this.levelIntegral = levelIntegral;
        return this;
    }

    public List<SelectEnglishQuestionBean> getQuestions() {
        // No null guard, so an unset question list reads as null.
        return questions;
    }

    public SelectEnglishCatalogBean setQuestions(List<SelectEnglishQuestionBean> questions) {
        this.questions = questions;
        return this;
    }
}
