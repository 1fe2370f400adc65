/*
 * Pairs a tag code and a catalog id with an integer switch value, all set by the constructor and
 * changeable later through setters.
 */
package com.xh.abrustu.homepage.bean;

public class TagListBeanForSwitch {

    private String tagCode;
    private String catalogId;
    private int tagSwitch;

    public TagListBeanForSwitch(String tagCode, String catalogId, int tagSwitch) {
        this.tagCode = tagCode;
        this.catalogId = catalogId;
        this.tagSwitch = tagSwitch;
    }

    public String getTagCode() {
        // A null field reads back as an empty string so callers need no null check; the field
        // itself still holds null.
        return tagCode==null?"":tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getCatalogId() {
        return catalogId==null?"":catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getTagSwitch() {
        return tagSwitch;
    }

    public void setTagSwitch(int tagSwitch) {
        this.tagSwitch = tagSwitch;
    }
}
