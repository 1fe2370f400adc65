/*
 * Links a question to one tag, holding the tag's code, position, type, name, main type and delete
 * flag alongside the question's owner type. The string getters never return null and give an empty
 * string for an unset field, while the int fields are 0 until set; unlike QuestionPropertyBean,
 * the setters return void and cannot be chained.
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;

public class TagRelationBean implements Serializable {
    private static final long serialVersionUID = -1;

    private String questionId;
    private String tagRelationId;
    private String tagCode;
    private int tagCodeIndex;
    private int tagType;
    private String tagName;
    private int mainType;
    private int deleteType;
    private int questionUserType; //title属于哪个用户；区分问题类型:0库题目 1工作人员 2 辅导老师 3 自己

    public TagRelationBean() {
    }


    /**
     * An empty string lets callers compare or concatenate without null checks, but an unset id and
     * an explicitly empty id then look the same; the same holds for the other string getters.
     */
    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTagRelationId() {
        return tagRelationId == null ? "" : tagRelationId;
    }

    public void setTagRelationId(String tagRelationId) {
        this.tagRelationId = tagRelationId;
    }

    public String getTagCode() {
        return tagCode == null ? "" : tagCode;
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
        return tagName == null ? "" : tagName;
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

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

}
