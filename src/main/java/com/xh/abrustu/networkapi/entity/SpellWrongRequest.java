/*
 * Request carrying an id, a type and one word's tag code, name and description, the same tag
 * fields CatalogTagBeanFromNet holds. It is filled through setters only.
 */
package com.xh.abrustu.networkapi.entity;

public class SpellWrongRequest {
    private String id;
    private int type;
    private String tagCode;
    private String tagName;
    private String tagDescription;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagDescription(String tagDescription) {
        this.tagDescription = tagDescription;
    }
}
