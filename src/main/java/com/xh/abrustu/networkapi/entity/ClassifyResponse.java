/*
 * Holds one classification of wrong questions with chainable setters, so a caller can write new
 * ClassifyResponse().setPrimaryId(id).setTypeName(name).setChecked(true).
 */
package com.xh.abrustu.networkapi.entity;

public class ClassifyResponse {

    private boolean custom;//是否是用户自己定制
    private boolean isChecked;//是否是选中状态
    private String primaryId;
    private String typeName;
    /**
     * This class has only a getter for this field, so an instance built through these setters
     * reports 0.
     */
    private int defaultTypeOrder;//默认typeName的对应的排序
    private int questionCount = 0;//该分类下的错题数量

    public boolean isCustom() {
        return custom;
    }

    public ClassifyResponse setCustom(boolean custom) {
        this.custom = custom;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public ClassifyResponse setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public ClassifyResponse setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
        return this;
    }

    public String getTypeName() {
        return typeName;
    }

    public ClassifyResponse setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public int getDefaultTypeOrder() {
        return defaultTypeOrder;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot appear in a setter chain.
     */
    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

}
