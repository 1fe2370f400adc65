/*
 * Serializable record for one catalog entry: a book id, a parent id and its own catalog id, a
 * name, a position, tag codes, two counters and a delete type. Setters return the bean so calls
 * can be chained. The exception is setCatalogIndex, which returns void and so ends a chain. No
 * value is checked or defaulted, so unset strings read as null and unset ints read as 0.
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;

/**
 * 考试类别详情表
 */
public class CatalogBean implements Serializable {
    /**
     * Fixed stream version. Changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -1L;

    private String bookId;
    private String parentCatalogId;
    private String catalogId;
    private String catalogName;
    private int count;
    private int catalogIndex;
    /**
     * Kept as one string. This class neither splits nor parses it.
     */
    private String tagCodes;
    private int deleteType;
    private int totalCount;

    public int getCatalogIndex() {
        return catalogIndex;
    }

    /**
     * Unlike every other setter here, this returns void, so it cannot sit inside a chained call.
     */
    public void setCatalogIndex(int catalogIndex) {
        this.catalogIndex = catalogIndex;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public CatalogBean setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public String getBookId() {
        return bookId;
    }

    public CatalogBean setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public CatalogBean setCatalogName(String catalogName) {
        this.catalogName = catalogName;
        return this;
    }

    public int getCount() {
        return count;
    }

    public CatalogBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public CatalogBean setDeleteType(int deleteType) {
        this.deleteType = deleteType;
        return this;
    }

    public String getParentCatalogId() {
        return parentCatalogId;
    }

    public CatalogBean setParentCatalogId(String parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
        return this;
    }

    public String getTagCodes() {
        return tagCodes;
    }

    public CatalogBean setTagCodes(String tagCodes) {
        this.tagCodes = tagCodes;
        return this;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public CatalogBean setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    /**
     * Static accessor for the stream version constant, and it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
