/*
 * Holds one relation between a question and a tag: the relation and question ids, the question
 * user type, the tag code with its index, and the tag type, name, main type and delete type. It
 * has only getters and setters, with no checks, so it keeps whatever values a caller or
 * deserializer stores.
 */
package com.xh.module.doquestion.bean;

import java.io.Serializable;

public class TagRelationBean implements Serializable {
    private static final long serialVersionUID = -585850657622941677L;

    /**
     * The String fields stay null until they are set.
     */
    private String tagRelationId;
    private String questionId;
    /**
     * The int fields default to 0 when they are never set.
     */
    private int questionUserType;
    private String tagCode;
    /**
     * Stored next to tagCode and read and written separately from it, with no link checked between
     * them.
     */
    private int tagCodeIndex;
    private int tagType;
    private String tagName;
    private int mainType;
    private int deleteType;

    public String getTagRelationId() {
        return tagRelationId;
    }

    public void setTagRelationId(String tagRelationId) {
        this.tagRelationId = tagRelationId;
    }

    public String getQuestionId() {
        return questionId;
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

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public int getTagCodeIndex() {
        return tagCodeIndex;
    }

    public void setTagCodeIndex(int tagCodeIndex) {
        this.tagCodeIndex = tagCodeIndex;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(int deleteType) {
        this.deleteType = deleteType;
    }
}
