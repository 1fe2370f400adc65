/*
 * Holds one typed entry as plain fields: dictionaryId, paramType, an int id, a name and an int
 * status, set through the five-argument constructor or the setters.
 */
package com.xh.common.db.tableBean;

/**
 * Row of table QUESTION_USER_TYPE_BEAN (columns as QuestionUserTypeBeanDao gives them).
 */
public class QuestionUserTypeBean {
    private String dictionaryId;
    private String paramType;
    /**
     * Here id is a primitive int, unlike the Long ids of the other row classes, so it is never
     * null and reads 0 until set; status likewise reads 0.
     */
    private int id;
    private String name;
    private int status;

    /**
     * Argument order matches field order, dictionaryId first.
     */
    public QuestionUserTypeBean(String dictionaryId, String paramType, int id, String name, int status) {
        this.dictionaryId = dictionaryId;
        this.paramType = paramType;
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public QuestionUserTypeBean() {
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
