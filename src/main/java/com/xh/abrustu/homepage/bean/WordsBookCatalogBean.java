/*
 * Describes one words-book catalogue entry: id, parent id, name and an integer switch, plus four
 * optional linked beans and a word-meaning flag. The three string getters turn null into an empty
 * string, while every other getter returns the stored value unchanged. No method ties the fields
 * together, so whoever fills an entry decides which linked beans are set and keeps them consistent
 * with id and name.
 */
package com.xh.abrustu.homepage.bean;

import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;

public class WordsBookCatalogBean {
    private String id;
    private String parentId;
    private String name;
    private int itemSwitch;

    /**
     * This and the three linked beans below start as null and their getters have no fallback, so
     * callers must check for null before use.
     */
    private CatalogBean catalogBean;
    private WordsCatalogListBean wordsCatalogListBean;
    private CatalogTagBean catalogTagBean;
    private TagListBean tagListBean;

    /**
     * Starts at -1 rather than 0, so a count that was never set can be told apart from a real
     * count of zero words.
     */
    private int wordsCount = -1;

    /**
     * False until setWordMeaningSwitch is called; it is separate from the integer itemSwitch.
     */
    private boolean wordMeaningSwitch;


    public String getId() {
        // Null reads back as an empty string, so an entry whose id was never set returns the same
        // value as one whose id was set to an empty string.
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId==null?"":parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemSwitch() {
        return itemSwitch;
    }

    public void setItemSwitch(int itemSwitch) {
        this.itemSwitch = itemSwitch;
    }

    public CatalogBean getCatalogBean() {
        return catalogBean;
    }

    public void setCatalogBean(CatalogBean catalogBean) {
        this.catalogBean = catalogBean;
    }

    public WordsCatalogListBean getWordsCatalogListBean() {
        return wordsCatalogListBean;
    }

    public void setWordsCatalogListBean(WordsCatalogListBean wordsCatalogListBean) {
        this.wordsCatalogListBean = wordsCatalogListBean;
    }

    public CatalogTagBean getCatalogTagBean() {
        return catalogTagBean;
    }

    public void setCatalogTagBean(CatalogTagBean catalogTagBean) {
        this.catalogTagBean = catalogTagBean;
    }

    public TagListBean getTagListBean() {
        return tagListBean;
    }

    public void setTagListBean(TagListBean tagListBean) {
        this.tagListBean = tagListBean;
    }

    public boolean isWordMeaningSwitch() {
        return wordMeaningSwitch;
    }

    public void setWordMeaningSwitch(boolean wordMeaningSwitch) {
        this.wordMeaningSwitch = wordMeaningSwitch;
    }

    public int getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(int wordsCount) {
        this.wordsCount = wordsCount;
    }
}
