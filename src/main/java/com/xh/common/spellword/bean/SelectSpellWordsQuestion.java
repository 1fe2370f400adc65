package com.xh.common.spellword.bean;

/**
 * Describes one question chosen for spelling-word practice: catalog id, question id, user type,
 * skilled value, tag code, wrong-word flag and read-aloud value. The String getters turn null into
 * "". skilledValue and readAloud are boxed and may be null.
 */
public class SelectSpellWordsQuestion {
    private String catalogId;
    private String questionId;
    private int questionUserType;
    /**
     * May be null. Unboxing it into an int, for example by assigning getSkilledValue() to an int,
     * throws NullPointerException.
     */
    private Integer skilledValue;
    private String tagCode;
    private boolean wrongWord;
    /**
     * Boxed like skilledValue, so it can also be null and throw the same exception when unboxed.
     */
    private Integer readAloud;


    public String getCatalogId() {
        return catalogId == null ? "" : catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public Integer getSkilledValue() {
        return skilledValue;
    }

    public void setSkilledValue(Integer skilledValue) {
        this.skilledValue = skilledValue;
    }

    public String getTagCode() {
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public boolean isWrongWord() {
        return wrongWord;
    }

    public void setWrongWord(boolean wrongWord) {
        this.wrongWord = wrongWord;
    }

    public Integer getReadAloud() {
        return readAloud;
    }

    public void setReadAloud(Integer readAloud) {
        this.readAloud = readAloud;
    }
}
