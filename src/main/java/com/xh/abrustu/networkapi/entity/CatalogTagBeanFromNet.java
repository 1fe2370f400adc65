package com.xh.abrustu.networkapi.entity;

/**
 * A word of the remote word library (tag), as the question service returns it; the description
 * is the word detail as a JSON string.
 */
public class CatalogTagBeanFromNet {
    private String tagCode;
    private String tagName;
    private String tagDescription;

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagDescription() {
        return tagDescription;
    }

    public void setTagDescription(String tagDescription) {
        this.tagDescription = tagDescription;
    }
}
