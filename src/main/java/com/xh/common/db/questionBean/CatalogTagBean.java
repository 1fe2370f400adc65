/*
 * Serializable tag record tied to a catalog by catalogId, holding a name, code, type, description,
 * position and delete type. Every setter returns the bean for chaining. getTagName is the only
 * getter that substitutes a value: it returns an empty string in place of null.
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;

/**
 * 标签表
 */
public class CatalogTagBean implements Serializable {
    /**
     * Same fixed version as CatalogBean. Changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = -1L;
    private String catalogTagId;

    private String catalogId;

    /**
     * 标签名称
     */
    private String tagName;

    /**
     * 标签编码
     */
    private String tagCode;

    /**
     * 标签类型
     */
    private int tagType;

    /**
     * 标签描述
     */
    private String tagDescription;
    /**
     * Primitive fields, so they read 0 until set and can never be null.
     */
    private int catalogTagIndex;
    private int deleteType;

    public String getCatalogTagId() {
        return catalogTagId;
    }

    public CatalogTagBean setCatalogTagId(String catalogTagId) {
        this.catalogTagId = catalogTagId;
        return this;
    }

    public int getCatalogTagIndex() {
        return catalogTagIndex;
    }

    public CatalogTagBean setCatalogTagIndex(int catalogTagIndex) {
        this.catalogTagIndex = catalogTagIndex;
        return this;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public CatalogTagBean setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    /**
     * Callers can use the result without a null check, but an unset name and an empty name look
     * the same here. getTagCode and getTagDescription still return null when unset.
     */
    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public CatalogTagBean setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }

    public String getTagCode() {
        return tagCode;
    }

    public CatalogTagBean setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    public int getTagType() {
        return tagType;
    }

    public CatalogTagBean setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    public String getTagDescription() {
        return tagDescription;
    }

    public CatalogTagBean setTagDescription(String tagDescription) {
        this.tagDescription = tagDescription;
        return this;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public CatalogTagBean setDeleteType(int deleteType) {
        this.deleteType = deleteType;
        return this;
    }
}
