/*
 * Holds one tag attached to a question and converts it into a TagRelationBean. The conversion
 * copies mainType, tagCode, tagName and tagCodeIndex and leaves id and questionId behind.
 */
package com.xh.common.db.tableBean;

import com.xh.common.db.questionBean.TagRelationBean;

public class StudentTagBean {
    private Long id;
    private String questionId;
    private int mainType;
    private String tagCode;
    private int tagCodeIndex;
    private String tagName;

    /**
     * The argument must be non-null because its getters are called without a check. Each call
     * returns a new TagRelationBean.
     */
    public static TagRelationBean toTagRelationBean(StudentTagBean bean) {
        TagRelationBean tagRelationBean = new TagRelationBean();
        tagRelationBean.setMainType(bean.getMainType());
        tagRelationBean.setTagCode(bean.getTagCode());
        tagRelationBean.setTagName(bean.getTagName());
        tagRelationBean.setTagCodeIndex(bean.getTagCodeIndex());
        return tagRelationBean;
    }

    /**
     * Sets all six fields. The no-argument constructor leaves them null or 0.
     */
    public StudentTagBean(Long id, String questionId, int mainType,
                          String tagCode, int tagCodeIndex, String tagName) {
        this.id = id;
        this.questionId = questionId;
        this.mainType = mainType;
        this.tagCode = tagCode;
        this.tagCodeIndex = tagCodeIndex;
        this.tagName = tagName;
    }

    public StudentTagBean() {
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    /**
     * Returns null when unset, unlike StudentSpellWordQuestionBean.getTagCode, which returns "".
     */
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

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

}
