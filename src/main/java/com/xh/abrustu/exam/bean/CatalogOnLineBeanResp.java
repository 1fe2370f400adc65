/*
 * Holds the response for question categories: a list of catalog entries and a list of tags, each a
 * plain bean with getters and setters. The getters never return null. List getters return a new
 * empty list and string getters return "" when the field is unset, so callers can iterate and
 * compare without null checks. Numeric fields read as 0 when they were never set.
 */
package com.xh.abrustu.exam.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目分类
 */

public class CatalogOnLineBeanResp {

    private List<CatalogOnLineBean> catalogs;
    private List<TagOnLineBean> tagList;

    /**
     * The empty list is not stored, so items added to it while catalogs is null are lost. Call
     * setCatalogs to attach a list that the bean keeps.
     */
    public List<CatalogOnLineBean> getCatalogs() {
        AppMethodBeat.i(2101);
        if (catalogs == null) {
            ArrayList<CatalogOnLineBean> list = new ArrayList<>();
            AppMethodBeat.o(2101);
            return list;
        }
        AppMethodBeat.o(2101);
        return catalogs;
    }

    public void setCatalogs(List<CatalogOnLineBean> catalogs) {
        this.catalogs = catalogs;
    }

    /**
     * Like getCatalogs, this returns a new list each time tagList is null, and never stores it.
     */
    public List<TagOnLineBean> getTagList() {
        AppMethodBeat.i(2103);
        if (this.tagList == null) {
            ArrayList<TagOnLineBean> list = new ArrayList<>();
            AppMethodBeat.o(2103);
            return list;
        }
        AppMethodBeat.o(2103);
        return tagList;
    }

    public void setTagList(List<TagOnLineBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * It is a static nested class, so it can be created without an outer response instance.
     */
    public static class CatalogOnLineBean {

        private String catalogId;
        private int catalogIndex;
        private int leafNodeType;
        private int count;
        private String catalogName;
        /**
         * Holds another catalog's id as a string. getParentCatalogId returns "" when it is unset,
         * the same as a missing catalogId.
         */
        private String parentCatalogId;

        public String getCatalogId() {
            if (catalogId == null) {
                return "";
            }
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public int getCatalogIndex() {
            return catalogIndex;
        }

        public void setCatalogIndex(int catalogIndex) {
            this.catalogIndex = catalogIndex;
        }

        public int getLeafNodeType() {
            return leafNodeType;
        }

        public void setLeafNodeType(int leafNodeType) {
            this.leafNodeType = leafNodeType;
        }

        public String getParentCatalogId() {
            if (parentCatalogId == null) {
                return "";
            }
            return parentCatalogId;
        }

        public void setParentCatalogId(String parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCatalogName() {
            if (catalogName == null) {
                return "";
            }
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }
    }

    /**
     * It is not static, so each instance keeps a reference to an enclosing CatalogOnLineBeanResp,
     * and creating one with new needs such an instance.
     */
    public class TagOnLineBean {

        /**
         * CatalogOnLineBean has a field with the same name, and it is the only field that can tie
         * a tag to a catalog entry.
         */
        private String catalogId;
        private boolean newWord;
        private String tagCode;
        private String tagName;

        public String getCatalogId() {
            if (catalogId == null) {
                return "";
            }
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public boolean isNewWord() {
            return newWord;
        }

        public void setNewWord(boolean newWord) {
            this.newWord = newWord;
        }

        public String getTagCode() {
            if (tagCode == null) {
                return "";
            }
            return tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public String getTagName() {
            if (tagName == null) {
                return "";
            }
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
