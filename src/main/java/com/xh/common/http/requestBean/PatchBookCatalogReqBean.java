/*
 * Holds a book id, a type, a class id, a library book version, a list of catalog entries and a
 * list of TagListBeanForSwitch tags. Each CatalogListBean pairs a catalog id with a switch value,
 * plus an optional tag code and word flag. All setters return void, so values are set one
 * statement at a time.
 */
package com.xh.common.http.requestBean;

import com.xh.abrustu.homepage.bean.TagListBeanForSwitch;

import java.util.ArrayList;
import java.util.List;


public class PatchBookCatalogReqBean {


    private String bookId;

    private int type;

    /**
     * Returned by reference with no null fallback, unlike tagList, so callers must check for null
     * before iterating it.
     */
    private List<CatalogListBean> catalogList;

    private int classId;

    private List<TagListBeanForSwitch> tagList;

    private long libraryBookVersion;

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CatalogListBean> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<CatalogListBean> catalogList) {
        this.catalogList = catalogList;
    }


    public List<TagListBeanForSwitch> getTagList() {
        // A null tagList yields a new empty list that is not stored, so items added to it are
        // lost; attach tags with setTagList.
        return tagList == null ? new ArrayList<TagListBeanForSwitch>() : tagList;
    }

    public void setTagList(List<TagListBeanForSwitch> tagList) {
        this.tagList = tagList;
    }

    public static class CatalogListBean {

        /**
         * The no-argument constructor leaves catalogId null and catalogSwitch 0. The two-argument
         * constructor sets both, and with either one tagCode and word start as null and false.
         */
        public CatalogListBean(){}

        public CatalogListBean (String catalogId, int catalogSwitch){
            this.catalogId = catalogId;
            this.catalogSwitch = catalogSwitch;
        }
        private String catalogId;

        private String tagCode;

        private boolean word;

        private int catalogSwitch;


        public String getTagCode() {
            // A null tagCode reads back as an empty string.
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }


        public boolean isWord() {
            return word;
        }

        public void setWord(boolean word) {
            this.word = word;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public int getCatalogSwitch() {
            return catalogSwitch;
        }

        public void setCatalogSwitch(int catalogSwitch) {
            this.catalogSwitch = catalogSwitch;
        }
    }
}
